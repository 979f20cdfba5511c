/*
 * Receives playback events for a loaded reward video. Every callback logs, and only onRewardVerify
 * does anything more. It reaches the RewardVideoAdManager through owner.owner to read that
 * manager's callback and rewardParam.
 */
package com.org.xykj.rewardad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoLoadListener owner;

    RewardVideoInteractionListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.owner = rewardVideoLoadListener;
    }

    @Override
    public void onAdShow() {
        Log.d("headlines", "Callback --> rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("headlines", "Callback --> rewardVideoAd bar click");
    }

    @Override
    public void onAdClose() {
        Log.d("headlines", "Callback --> rewardVideoAd close");
    }

    @Override
    public void onVideoComplete() {
        Log.d("headlines", "Callback --> rewardVideoAd complete");

    }

    @Override
    public void onVideoError() {
        Log.e("headlines", "Callback --> rewardVideoAd error");

    }

    /**
     * The reward event fires only when rewardVerify is true and a callback was given. A false
     * verification or a null callback is only logged. rewardParam, the string given to the
     * manager's constructor, goes back unchanged so the caller can tell which request earned the
     * reward.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        String errorInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
        Log.e("headlines", "Callback --> " + errorInfo);
        if (rewardVerify && this.owner.owner.callback != null) {
            // 通知调用方发放奖励
            this.owner.owner.callback.onEvent(0x9001, this.owner.owner.rewardParam, 1);
        }

    }

    @Override
    public void onSkippedVideo() {
        Log.e("headlines", "Callback --> rewardVideoAd has onSkippedVideo");

    }
}
