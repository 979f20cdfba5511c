/*
 * Logs each download stage for an app promoted by a reward-video ad. The first active-progress
 * call shows a long toast once, guarded by downloadTipShown on the owning RewardVideoAdManager,
 * which it reaches through owner.owner. onIdle clears the flag so the next download shows the tip
 * again. Because the flag lives on the manager, every ad that manager loads shares it.
 */
package com.org.xykj.rewardad;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.org.xykj.Utils.ToastUtils;

class RewardVideoDownloadListener implements TTAppDownloadListener {
    /**
     * The load listener that created this one. Its owner field is the manager whose context and
     * flag are used here.
     */
    final RewardVideoLoadListener owner;

    RewardVideoDownloadListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.owner=rewardVideoLoadListener;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadActive==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
        // This check limits the toast to the first active call until onIdle resets the flag.
        if (!owner.owner.downloadTipShown) {
            owner.owner.downloadTipShown = true;
            ToastUtils.showToastWithDuration(this.owner.owner.context, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadPaused===totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFailed==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFinished==totalBytes="+totalBytes+",fileName="+fileName+",appName="+appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("DML", "onInstalled==,fileName="+fileName+",appName="+appName);
    }

    @Override
    public void onIdle() {
        owner.owner.downloadTipShown = false;
    }

}
