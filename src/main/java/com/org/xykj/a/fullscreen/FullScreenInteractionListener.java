/*
 * Reports the end of a full-screen video to the app's AdEventListener. A skip and a close both
 * send event 0x9002 with the ad's user data and 0, so the listener cannot tell the two apart; all
 * other playback events are only logged.
 */
package com.org.xykj.a.fullscreen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    FullScreenInteractionListener(FullScreenLoadListener owner) {
        this.owner = owner;
    }

    final FullScreenLoadListener owner;

    @Override
    public void onAdShow() {
        Log.d("headlines", "Callback --> FullVideoAd show");
    }

    //视频播放完成回调
    @Override
    public void onVideoComplete() {
        Log.d("headlines", "Callback --> FullVideoAd complete");
    }

    //视频跳过回调
    @Override
    public void onSkippedVideo() {
        Log.d("headlines", "Callback --> FullVideoAd skipped");
        // callback is null when the ad was built without a listener.
        if(owner.owner.callback != null) {
            owner.owner.callback.onEvent(0x9002, owner.owner.userData, 0);
        }
    }

    //广告的下载条被点击回调
    @Override
    public void onAdVideoBarClick() {
        Log.d("headlines", "Callback --> FullVideoAd bar click");
    }

    //广告关闭回调
    @Override
    public void onAdClose() {
        Log.d("headlines", "Callback --> FullVideoAd close");
        if(owner.owner.callback != null) {
            owner.owner.callback.onEvent(0x9002, owner.owner.userData, 0);
        }
    }
}
