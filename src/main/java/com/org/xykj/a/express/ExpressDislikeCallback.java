/*
 * Handles the dislike menu that FlowAdManager binds to its express ad: picking a reason shows a
 * toast naming it and tears down the ad and its view, while cancelling only shows a toast.
 */
package com.org.xykj.a.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.org.xykj.Utils.ToastUtils;

class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    ExpressDislikeCallback(FlowAdManager owner) {
        this.owner = owner;
    }

    final FlowAdManager owner;

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ToastUtils.showToast(owner.context, "点击 " + value);
        //用户选择不喜欢原因后，移除广告展示
        owner.destroy();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(owner.context, "点击取消 ");
    }
}
