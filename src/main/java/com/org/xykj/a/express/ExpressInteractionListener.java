package com.org.xykj.a.express;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    ExpressInteractionListener(FlowAdManager a) {
        owner = a;
    }

    final FlowAdManager owner;

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {

    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        Log.e("ExpressView", "render fail:");
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        Log.e("ExpressView", "render suc:");
        // Store the rendered view first, because showExpressView() adds expressView to the
        // activity.
        owner.expressView = view;
        owner.showExpressView();
    }

}
