/*
 * Tracks a full-screen video ad's app download through the downloading flag on FullScreenVideoAd,
 * which it reaches through the load listener's owner. The flag makes the long toast about pausing
 * appear once per active download rather than on every progress callback, and the flag is cleared
 * when the download goes idle. Pause, failure, finish and install are only logged.
 */
package com.org.xykj.a.fullscreen;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.org.xykj.Utils.ToastUtils;

class AppDownloadListener implements TTAppDownloadListener {
    AppDownloadListener(FullScreenLoadListener owner) {
        this.owner = owner;
    }

    final FullScreenLoadListener owner;

    @Override
    public void onIdle() {
        owner.owner.downloading = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        // onDownloadActive fires repeatedly with progress; this check shows the toast only on the
        // first call after the flag was last cleared, and since pause and failure do not clear it,
        // resuming shows no new toast.
        if(!owner.owner.downloading) {
            owner.owner.downloading = true;
            ToastUtils.showToastWithDuration(owner.owner.context, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
    }
}
