/*
 * Receives the result of FullScreenVideoAd.load. On load it clears the loading flag, stores the ad
 * and attaches its interaction and download listeners; it marks the ad ready only once the video
 * is cached, and on error it only clears loading.
 */
package com.org.xykj.a.fullscreen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    FullScreenLoadListener(FullScreenVideoAd owner) {
        this.owner = owner;
    }

    final FullScreenVideoAd owner;

    @Override
    public void onError(int code, String message) {
        Log.e("headlines", "loadFullScreenVideoAd --> Callback --> onError: " + code + ", " + message);
        owner.loading = false;
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e("headlines", "loadFullScreenVideoAd --> Callback --> onFullScreenVideoCached");
        owner.ready = true;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e("headlines", "loadFullScreenVideoAd --> Callback --> onFullScreenVideoAdLoad");
        owner.loading = false;
        owner.fullScreenAd = ad;
        // ready is reset here and set only in onFullScreenVideoCached, so showAdIfReady waits for
        // the cached video and not just the loaded ad.
        owner.ready = false;


        owner.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        ad.setDownloadListener(new AppDownloadListener(this));
    }
}
