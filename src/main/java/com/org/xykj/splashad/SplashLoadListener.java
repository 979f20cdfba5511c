/*
 * Receives the result of one splash ad request. It keeps the manager and context that started it
 * so the view can be attached to that context's activity.
 */
package com.org.xykj.splashad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    final SplashAdManager manager;
    final Context context;

    SplashLoadListener(SplashAdManager manager,Context context) {
        this.manager=manager;
        this.context=context;
    }

    @Override
    public void onError(int code, String message) {
        // Every outcome clears loading, so a later loadSplashAd can try again after an error or a
        // timeout.
        manager.loading=false;
        Log.d("TTSlashAd", String.valueOf(message));
    }

    @Override
    public void onTimeout() {
        manager.loading=false;
        Log.d("TTSlashAd", "开屏广告加载超时");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("TTSlashAd", "开屏广告请求成功");
        manager.loading=false;
        // A null ad leaves splashView untouched, so the next loadSplashAd can still go ahead.
        if (ad == null) {
            return;
        }
        //获取SplashView
        this.manager.splashView=ad.getSplashView();
        //把SplashView 添加到当前Activity中
        if(this.manager.splashView!=null) {
            manager.addSplashView(this.context,this.manager.splashView);
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        // 下载类广告
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new SplashDownloadListener(this)); // 注册下载监听器
        }
    }
}
