/*
 * Handles a shown splash ad: clicks and displays are only logged, while a skip or the end of the
 * countdown removes the overlaid view through the load listener's manager.
 */
package com.org.xykj.splashad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashLoadListener owner;

    SplashInteractionListener(SplashLoadListener splashLoadListener) {
        this.owner = splashLoadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("TTSlashAd", "开屏广告点击");

    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("TTSlashAd", "开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        Log.d("TTSlashAd", "开屏广告跳过");
        // removeSplashView does nothing on a second call, so it does no harm if both skip and
        // time-over fire.
        owner.manager.removeSplashView();
    }

    @Override
    public void onAdTimeOver() {
        Log.d("TTSlashAd", "开屏广告倒计时结束");
        owner.manager.removeSplashView();
    }

}
