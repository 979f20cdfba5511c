/*
 * Turns the ad SDK's download callbacks for a banner ad into debug lines under the headlines tag,
 * one per download state. Progress states add current/total bytes and the app name, and the others
 * add only the app name.
 */
package com.org.xykj.ad.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs download states for a download-type banner ad.
 */
class BannerDownloadListener implements TTAppDownloadListener {
    final BannerAd banner;

    BannerDownloadListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onIdle() {
        Log.d("headlines", "banner download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // For 300 of 900 bytes of app X this logs "banner downloading: 300/900 X".
        Log.d("headlines", "banner downloading: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("headlines", "banner download paused: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("headlines", "banner download failed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("headlines", "banner download finished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // AdJobsTest checks that "banner installed" appears under headlines after the banner is
        // clicked.
        Log.d("headlines", "banner installed: " + appName);
    }
}
