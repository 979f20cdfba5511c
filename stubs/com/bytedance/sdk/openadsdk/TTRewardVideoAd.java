// Stand-in for the ad SDK (an ad service is not rebuilt here): a cached reward video; shown, it plays
// over the activity and, unless skipped, ends with the reward verified.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    final String codeId;
    private RewardAdInteractionListener listener;
    TTAppDownloadListener downloadListener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (listener == null) {
            return;
        }
        RewardAdInteractionListener shown = listener;
        new VideoPlayback(activity, codeId, Color.rgb(0xBF, 0x36, 0x0C), () -> {
            shown.onAdVideoBarClick();
            AdPlaceholder.download(downloadListener, codeId);
        }, () -> {
            shown.onVideoComplete();
            // The reward outcome is fixed in this stub: verified, amount 1, name "reward", error
            // code 0. The real SDK reports the reward amount and name set on the ad request.
            shown.onRewardVerify(true, 1, "reward", 0, "");
            shown.onAdClose();
        }, () -> {
            shown.onSkippedVideo();
            shown.onAdClose();
        });
        shown.onAdShow();
    }
}
