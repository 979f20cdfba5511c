/*
 * Drives InteractionAd once rendering finishes. A successful render shows the ad as an interaction
 * pop-up in the context's activity and records its view. A dismissal or a failure closes the ad,
 * which also starts a reload, and a dismissal also reports event 0x9003 with the slot tag to the
 * app's listener; clicks and shows are only logged.
 */
package com.org.xykj.a.interaction;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.Utils.ToolUtils;

class InteractionAdListener implements TTNativeExpressAd.AdInteractionListener {
    InteractionAdListener(InteractionAd owner) {
        this.owner = owner;
    }

    final InteractionAd owner;

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("headlines", "Callback --> TTNativeInteractionAd onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("headlines", "Callback --> TTNativeInteractionAd onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e("headlines", "TTNativeInteractionAd render fail:" + (System.currentTimeMillis() - owner.loadTime));
        // Ends the render that show() started, so the next show() can render the next ad.
        owner.close();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("headlines", "TTNativeInteractionAd render suc:" + (System.currentTimeMillis() - owner.loadTime));
        owner.expressAd.showInteractionExpressAd(ToolUtils.getActivity(owner.context));
        // Recorded so that removeExpressView, called from close, can detach this view later.
        owner.expressView=view;
    }

    @Override
    public void onAdDismiss() {
        Log.d("headlines", "Callback --> TTNativeInteractionAd onAdDismiss");
        owner.close();
        if(owner.callback != null) {
            owner.callback.onEvent(0x9003, owner.slotTag, 0);
        }
    }
}
