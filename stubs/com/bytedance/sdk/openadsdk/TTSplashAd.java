// Stand-in for the ad SDK (an ad service is not rebuilt here): a splash ad whose view is a full-screen
// placeholder; a tap on its close mark skips the ad, else its countdown ends 5 s after the listener is
// set. A tap on the rest of it is the user's click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    static final long COUNTDOWN_MILLIS = 5000;

    private final View view;
    private AdInteractionListener listener;
    TTAppDownloadListener downloadListener;
    private boolean finished = false;

    TTSplashAd(Context context, String codeId) {
        view = AdPlaceholder.create(context, codeId, Color.rgb(0x00, 0x69, 0x5C), "跳过", v -> {
            if (!finished && listener != null) {
                finished = true;
                listener.onAdSkip();
            }
        }, v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
            AdPlaceholder.download(downloadListener, codeId);
        });
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTNativeExpressAd.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(view, getInteractionType()));
        handler.postDelayed(() -> {
            if (!finished) {
                finished = true;
                listener.onAdTimeOver();
            }
        }, COUNTDOWN_MILLIS);
    }
}
