/*
 * Handles the banner's dislike dialog: a chosen reason is shown as a toast and the banner is
 * closed, which removes it and loads the next one. Showing or cancelling the dialog does nothing.
 */
package com.org.xykj.ad.banner;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.org.xykj.Utils.ToastUtils;

class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final BannerAd banner;

    DislikeListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Prefixes the chosen reason with "点击 " and uses the banner's context for the toast.
        ToastUtils.showToast(banner.context, "点击 " + value);
        // 用户选择不喜欢原因后，移除广告展示

        banner.close();

    }

    @Override
    public void onCancel() {

    }
}
