// Stand-in for the ad SDK (an ad service is not rebuilt here): a cached full-screen video; shown, it
// plays over the activity until it ends or is skipped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdVideoBarClick();

        void onAdClose();
    }

    final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // Without an interaction listener this stub shows nothing, and the scene arguments are
        // ignored, while the SDK shows the video either way.
        if (listener == null) {
            return;
        }
        FullScreenVideoAdInteractionListener shown = listener;
        new VideoPlayback(activity, codeId, Color.rgb(0x4E, 0x34, 0x2E), () -> {
            shown.onAdVideoBarClick();
            AdPlaceholder.download(downloadListener, codeId);
        }, () -> {
            shown.onVideoComplete();
            shown.onAdClose();
        }, () -> {
            shown.onSkippedVideo();
            shown.onAdClose();
        });
        shown.onAdShow();
    }
}
