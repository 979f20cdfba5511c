/*
 * Completes FlowAdManager.loadAd: on success it keeps the first returned ad, binds its listeners
 * and starts rendering, whose result arrives in ExpressInteractionListener; on error it only shows
 * a toast with the code and message.
 */
package com.org.xykj.a.express;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.Utils.ToastUtils;

import java.util.List;

class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    ExpressLoadListener(FlowAdManager owner) {
        this.owner = owner;
    }

    final FlowAdManager owner;

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(owner.context, "load error : " + code + ", " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty or null result returns early and leaves the manager's previous expressAd
        // untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        owner.expressAd = list.get(0);
        owner.bindListeners(owner.expressAd);
        owner.expressAd.render();
    }
}
