package com.org.xykj.ad.banner;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Logs clicks, shows and render time since load. On render success it keeps the view and attaches
 * it to the activity; a failed render closes the banner, which loads the next one.
 */
class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAd banner;

    BannerInteractionListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("headlines", "loadBannerExpressAd --> Clicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("headlines", "loadBannerExpressAd --> Show");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e("headlines", "loadBannerExpressAd render fail:" + (System.currentTimeMillis() - banner.loadStartTime));
        // Ends the render that show() started, so the next show() can render the next ad.
        banner.close();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("headlines", "loadBannerExpressAd render suc:" + (System.currentTimeMillis() - banner.loadStartTime));
        // Kept so close can remove it from its parent later.
        banner.adView = view;
        banner.addToContent(view);
    }
}
