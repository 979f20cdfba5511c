package com.org.xykj.a.interaction;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class InteractionLoadListener implements TTAdNative.NativeExpressAdListener {
    InteractionLoadListener(InteractionAd owner) {
        this.owner = owner;
    }

    final InteractionAd owner;

    @Override
    public void onError(int code, String message) {
        Log.e("headlines", "loadInteractionExpressAd --> Callback --> onError: " + code + ", " + message);
        owner.loading = false;
        // Up to 5 retries follow the first failure, so at most 6 requests; the count then resets
        // for the next round, as it does on a load that succeeds.
        if(owner.retryCount < 5) {
            owner.retryCount++;
            owner.load();
        } else {
            owner.retryCount = 0;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        Log.e("headlines", "loadInteractionExpressAd --> Callback --> onNativeExpressAdLoad");
        owner.loading = false;
        if (list == null || list.size() == 0) {
            return;
        }
        // loaded is set only when a usable ad arrives; an empty list just clears loading.
        owner.loaded = true;
        owner.retryCount = 0;
        owner.expressAd = list.get(0);
        owner.bindListeners(owner.expressAd);
        // Load time is the base for the render-duration logs.
        owner.loadTime = System.currentTimeMillis();
    }
}
