/*
 * Turns the ad SDK's download callbacks for a flow ad into one debug line per state under the
 * ExpressView tag. Active and paused lines show progress as current/total bytes plus the app name,
 * while the failed, finished and installed lines show only the app name.
 */
package com.org.xykj.a.express;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs download states for a download-type flow ad.
 */
class ExpressDownloadListener implements TTAppDownloadListener {
    final FlowAdManager owner;

    ExpressDownloadListener(FlowAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
        Log.d("ExpressView", "flow ad download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // With 1024 of 4096 bytes done for app X, this logs "flow ad downloading: 1024/4096 X";
        // AdJobsTest counts the installed line below under ExpressView, so its tag and text must
        // stay as they are.
        Log.d("ExpressView", "flow ad downloading: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("ExpressView", "flow ad download paused: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("ExpressView", "flow ad download failed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("ExpressView", "flow ad download finished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("ExpressView", "flow ad installed: " + appName);
    }
}
