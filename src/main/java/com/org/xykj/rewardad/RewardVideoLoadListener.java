/*
 * Handles the outcome of one reward-video load started by RewardVideoAdManager.load and writes the
 * result into that manager's fields.
 */
package com.org.xykj.rewardad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * RewardVideo ad load listener
 */
class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final RewardVideoAdManager owner;

    RewardVideoLoadListener(RewardVideoAdManager rewardVideoAdManager) {
        this.owner = rewardVideoAdManager;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("headlines", "loadRewardVideoAd --> Callback --> onError: " + code + ", " + message);
        // Clears only loading, so the next showOrLoad can retry. The ad fields are left as they
        // were.
        this.owner.loading = false;
    }

    @Override
    public void onRewardVideoCached() {
        // 视频缓存完成，可以展示
        Log.e("headlines", "loadRewardVideoAd --> Callback --> onRewardVideoCached");
        this.owner.rewardReady=true;
    }


    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.e("headlines", "loadRewardVideoAd --> Callback --> onRewardVideoAdLoad");
        this.owner.loading = false;
        // Resets rewardReady so the new ad can't be shown before onRewardVideoCached sets it. This
        // relies on that callback arriving after this one.
        this.owner.rewardReady=false;
        this.owner.rewardVideoAd = ad;
        // Both listeners get this load listener, which is how they reach the manager.
        this.owner.rewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        this.owner.rewardVideoAd.setDownloadListener(new RewardVideoDownloadListener(this));
    }
}
