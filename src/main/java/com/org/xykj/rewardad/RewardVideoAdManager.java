/*
 * Loads and shows reward-video ads for one ad slot and passes reward events to an AdEventListener.
 * load starts a request whose RewardVideoLoadListener stores the ad and clears loading. The ad can
 * be shown only once that listener sets rewardReady on caching. showOrLoad shows a cached ad and
 * then starts the next load at once. The package-private fields are state that the listener
 * classes read and write directly.
 */
package com.org.xykj.rewardad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.org.xykj.ad.AdEventListener;
import com.org.xykj.ad.AdInterface;
import com.org.xykj.ad.AdSdk;
import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.Utils.ToastUtils;
import com.org.xykj.Utils.ToolUtils;

public class RewardVideoAdManager implements AdInterface {
    /**
     * context
     */
    Context context = null;
    /**
     * Ad slot Id
     */
    private String codeId = "";

    String rewardParam = "";

    boolean rewardReady = false;
    boolean downloadTipShown = false;

    TTRewardVideoAd rewardVideoAd;

    AdEventListener callback = null;

    /**
     * AdNative manager
     */
    private TTAdNative adNative;

    boolean loading = false;

    /**
     * Asks for permissions only when the helper reports them missing, then creates the ad loader
     * that every later load uses. The loader is never recreated.
     */
    public RewardVideoAdManager(Context context, String codeId, String param, AdEventListener callback) {
        this.context = context;
        this.codeId = codeId;
        this.rewardParam = param;
        this.callback = callback;

        if (!PermissionHelper.getInstance().checkPermissions()) {
            AdSdk.getAdManager().requestPermissionIfNecessary(this.context);
        }
        this.adNative = AdSdk.getAdManager().createAdNative(this.context);

    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(500, 500)
                .build();
    }

    @Override
    public void show() {
        this.showOrLoad();
    }

    @Override
    public boolean isReady(){
        return this.rewardReady;
    }

    /**
     * 展示已缓存的广告，否则加载广告
     */
    public void showOrLoad() {

        // Both checks are needed. Between the load callback and the cache callback, rewardVideoAd
        // is set but rewardReady is false, so a call in that window reaches the else branch. Since
        // loading is already false by then, it starts another load.
        if (rewardVideoAd != null && this.rewardReady) {
            rewardVideoAd.showRewardVideoAd(ToolUtils.getActivity(context), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "TTRewardVideoAd");
            // Clearing the reference and the flag before load means an ad that was shown can't be
            // shown a second time.
            rewardVideoAd = null;
            this.rewardReady = false;

            load();
        } else {
            if (this.loading) {
                ToastUtils.showToast(this.context, "广告正在加载中");
            } else {
                load();
            }
        }
    }

    @Override
    public void load() {
        Log.e("headlines", "loadAd --> TTRVideoAd");
        // Set before the request so that showOrLoad shows a toast instead of loading again. The
        // load listener clears it on load or on error.
        this.loading = true;
        AdSlot adSlot = this.buildAdSlot();
        int type=adSlot.getAdType();
        System.out.println("=====loadAd========="+"rewardvideo==="+type);
        this.adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
    }

    @Override
    public void close() {

    }

}
