/*
 * Logs the download stages of an app promoted by a splash ad and changes no manager state.
 */
package com.org.xykj.splashad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class SplashDownloadListener implements TTAppDownloadListener {
    final SplashLoadListener owner;
    /**
     * Per-listener flag. A new listener is made for each loaded download ad, so the "downloading"
     * log appears once per ad rather than on every progress call.
     */
    boolean downloadStarted = false;

    SplashDownloadListener(SplashLoadListener splashLoadListener) {
        this.owner = splashLoadListener;
        this.downloadStarted = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadStarted) {
            Log.d("TTSlashAd", "下载中..");
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("TTSlashAd", "下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("TTSlashAd", "下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("TTSlashAd", "下载完成...");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("TTSlashAd", "安装完成...");
    }

    @Override
    public void onIdle() {
    }
}
