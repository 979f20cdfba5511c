/*
 * Receives banner load results for one BannerAd and writes its state directly: it clears loading,
 * retries failures and stores the loaded ad.
 */
package com.org.xykj.ad.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final BannerAd banner;

    BannerLoadListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onError(int code, String message) {
        // Starting from a count of 0, the first request and five retries make six failed requests,
        // after which the count returns to 0 and no further load is made.
        Log.e("headlines", "loadBannerExpressAd --> Callback --> onError: " + code + ", " + message);
        // Cleared before retrying so that show() is not blocked and load() can set it again.
        banner.loading = false;
        // Up to five immediate retries; after the fifth failure, or a load that succeeds, the count
        // resets so a later load starts fresh.
        if (banner.retryCount < 5) {
            banner.retryCount++;
            banner.load();
        } else {
            banner.retryCount = 0;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Log.e("headlines", "loadBannerExpressAd --> Callback --> onNativeExpressAdLoad");
        banner.loading = false;
        // An empty result keeps the previous ad and readiness and starts no retry.
        if (ads == null || ads.size() == 0) {
            return;
        }
        banner.expressAd = ads.get(0);
        banner.ready = true;
        banner.retryCount = 0;
        // The interval is in milliseconds, so 30 * 1000 gives 30 seconds between slides.
        banner.expressAd.setSlideIntervalTime(30 * 1000);
        // Listeners are bound here, before any show() calls render, so render results reach
        // BannerInteractionListener.
        banner.bindAd(banner.expressAd);
        banner.loadStartTime = System.currentTimeMillis();
    }
}
