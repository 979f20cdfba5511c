// Stand-in for the ad SDK (an ad service is not rebuilt here): every load answers later on the main thread,
// with an error for an empty code id, else with placeholder ads that keep the slot's code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    static final int TYPE_BANNER = 1;
    static final int TYPE_INTERACTION = 2;
    static final int TYPE_NATIVE_EXPRESS = 3;
    static final int TYPE_SPLASH = 4;
    static final int TYPE_REWARD_VIDEO = 5;
    static final int TYPE_FULL_SCREEN_VIDEO = 6;
    static final int ERROR_EMPTY_CODE_ID = -1;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, TYPE_BANNER, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, TYPE_INTERACTION, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, TYPE_NATIVE_EXPRESS, listener);
    }

    /**
     * timeoutMillis is ignored and onTimeout is never called here, unlike the SDK, which reports a
     * timeout when no splash ad arrives in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        answer(slot, TYPE_SPLASH, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, TYPE_REWARD_VIDEO, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, TYPE_FULL_SCREEN_VIDEO, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
            listener.onFullScreenVideoCached();
        });
    }

    private void loadExpress(AdSlot slot, int type, NativeExpressAdListener listener) {
        answer(slot, type, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // This always gives max(1, adCount) ads, so a count of 0 still gives one and 3 gives
            // exactly 3, while the SDK may return fewer.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot.codeId, type, slot.expressWidth, slot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Answers after the load call returns: an error for an empty code id, else the loaded ads. */
    private void answer(AdSlot slot, int type, BiConsumer<Integer, String> onError, Runnable onLoad) {
        slot.adType = type;
        handler.post(() -> {
            // Only an empty code id fails here, with the stub's own code -1, and no request is
            // made.
            if (slot.codeId.isEmpty()) {
                onError.accept(ERROR_EMPTY_CODE_ID, "empty code id");
            } else {
                onLoad.run();
            }
        });
    }
}
