// Stand-in for the ad SDK (an ad service is not rebuilt here): an express ad (banner, interstitial or
// flow) whose render gives its placeholder view. A tap on its close mark is the user's close, a tap on
// the rest of it the user's click, a long press opens the custom dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    static final int INTERACTION_TYPE_DOWNLOAD = 4;

    final String codeId;
    private final float width;
    private final float height;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;
    TTAppDownloadListener downloadListener;
    int slideIntervalTime;
    private boolean destroyed = false;

    TTNativeExpressAd(Context context, String codeId, int type, float width, float height) {
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        int color = type == TTAdNative.TYPE_BANNER ? Color.rgb(0x15, 0x65, 0xC0)
                : type == TTAdNative.TYPE_INTERACTION ? Color.rgb(0x6A, 0x1B, 0x9A) : Color.rgb(0x2E, 0x7D, 0x32);
        view = AdPlaceholder.create(context, codeId, color, "×", v -> onUserClose(), v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE_DOWNLOAD);
            }
            AdPlaceholder.download(downloadListener, codeId);
        });
        view.setOnLongClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
            return true;
        });
    }

    private void onUserClose() {
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            // This reports the first fixed reason without showing any dialog, unlike the SDK,
            // where the user picks a reason in its dislike dialog.
            dislikeCallback.onSelected(0, getDislikeInfo().getFilterWords().get(0).getName(), false);
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalTime = millis;
    }

    public int getInteractionType() {
        // This is always the download type 4 here, while the SDK gives each ad's own interaction
        // type.
        return INTERACTION_TYPE_DOWNLOAD;
    }

    public void render() {
        if (!destroyed && listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        activity.addContentView(view, params);
        if (listener != null) {
            listener.onAdShow(view, INTERACTION_TYPE_DOWNLOAD);
        }
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return callback -> dislikeCallback = callback;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        // The reasons are fixed for every ad and rebuilt on each call, while the SDK takes them
        // from the loaded ad.
        FilterWord second = new FilterWord("不感兴趣");
        second.addOption(new FilterWord("内容重复"));
        second.addOption(new FilterWord("内容质量差"));
        return new DislikeInfo(new ArrayList<>(Arrays.asList(new FilterWord("看过了"), second)),
                new PersonalizationPrompt("个性化广告说明"));
    }

    public void destroy() {
        // This only stops later render calls, and the view and listeners stay as they are, unlike
        // the SDK, which releases the ad.
        destroyed = true;
    }
}
