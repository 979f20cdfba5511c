/*
 * Turns the ad SDK's download callbacks for an interaction ad into debug lines under the headlines
 * tag, the tag the other ad classes' lines also use. Progress states print current/total bytes and
 * the app name, and the other states print only the app name.
 */
package com.org.xykj.a.interaction;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs download states for a download-type interaction ad.
 */
class InteractionDownloadListener implements TTAppDownloadListener {
    final InteractionAd owner;

    InteractionDownloadListener(InteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
        Log.d("headlines", "interaction ad download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // For 512 of 2048 bytes of app X this logs "interaction ad downloading: 512/2048 X".
        Log.d("headlines", "interaction ad downloading: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("headlines", "interaction ad download paused: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("headlines", "interaction ad download failed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("headlines", "interaction ad download finished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // AdJobsTest looks for "interaction ad installed" among the headlines lines after a click
        // on the interstitial.
        Log.d("headlines", "interaction ad installed: " + appName);
    }
}
