// Stand-in for the ad SDK (an ad service is not rebuilt here): the dislike choice that a banner or flow
// ad reports when the user closes it.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);
}
