/*
 * Receives render and interaction events for FlowAdManager's express ad; only a successful render
 * acts, handing the rendered view to the manager, which adds it to the activity's content, while a
 * failed render is only logged.
 */
package com.org.xykj.a.express;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    ExpressInteractionListener(FlowAdManager owner) {
        this.owner = owner;
    }

    final FlowAdManager owner;

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e("ExpressView", "render fail:");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("ExpressView", "render suc:");
        // Must be stored before showExpressView runs, since that method attaches expressView
        // itself.
        owner.expressView = view;
        owner.showExpressView();
    }

}
