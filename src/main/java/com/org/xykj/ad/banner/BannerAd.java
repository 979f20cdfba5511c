/*
 * Shows a banner for one code id at the bottom of the screen. load asks the SDK for express
 * banners through BannerLoadListener, which keeps the first ad and binds the interaction, dislike
 * and download listeners. show then renders that ad, and on render success
 * BannerInteractionListener attaches its view to the activity content. close detaches the view,
 * destroys the ad and loads the next one; render failure and a dislike choice also lead to close.
 * The loading and rendering flags stop show from overlapping a pending load or render.
 */
package com.org.xykj.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.Utils.ToolUtils;
import com.org.xykj.ad.AdEventListener;
import com.org.xykj.ad.AdInterface;
import com.org.xykj.ad.AdSdk;

public class BannerAd implements AdInterface {

    Context context = null;
    TTNativeExpressAd expressAd = null;

    private String codeId = "";

    private String adName = "";
    /**
     * Becomes true on the first successful load, and close does not clear it.
     */
    boolean ready = false;

    private int expressWidth = 0;
    private int expressHeight = 0;

    /**
     * Set when an ad arrives; render timings are logged relative to this value.
     */
    long loadStartTime = 0;

    boolean pendingShow = false;
    View adView = null;
    private boolean rendering = false;

    /**
     * Consecutive failed loads, counted and reset by BannerLoadListener.
     */
    int retryCount = 0;
    private TTAdNative adNative;
    private AdEventListener listener = null;

    boolean loading = false;

    public BannerAd(Context context, String adCodeid,String adName,AdEventListener listener) {
        this.context = context;
        this.codeId = adCodeid;
        this.adName = adName;
        this.listener = listener;

        // When no rationale is due for any of the three permissions, the SDK is allowed to request
        // the permissions it needs.
        if (!PermissionHelper.getInstance().checkPermissions()) {
            AdSdk.getAdManager().requestPermissionIfNecessary(context);
        }

        adNative = AdSdk.getAdManager().createAdNative(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp for the slot size, e.g. 1080 px at density
        // 3.0 gives 360.
        expressWidth = (int) (widthPixels / density);
        expressHeight = 0;
    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
    }

    @Override
    public void load() {
        Log.d("headlines", "loadAd --> TTBannerAd!");
        loading = true;
        AdSlot adSlot = buildAdSlot();
        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this));

    }

    @Override
    public void show() {
        // A show is ignored while a load or render is in progress; with no loaded ad it starts a
        // load instead, and a later show is needed to render.
        if (loading) {
            return;
        }
        if (rendering){
            return;
        }
        if (expressAd != null) {
            rendering = true;
            expressAd.render();
        } else {
            load();
        }
    }

   public void removeAdView() {
        if (adView != null) {
            // adView is set after render success; addToContent attached it only if it found an activity.
            ViewGroup viewGroup = (ViewGroup) adView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(adView);
            }
            adView = null;
        }
    }

    @Override
    public void close() {
        // Closing before anything was rendered does nothing, so no reload is triggered.
        if (!rendering)
            return;
        removeAdView();
        rendering = false;
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        // Starts loading the replacement at once so the next show has an ad.
        load();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void addToContent(View adView) {
        final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The view takes full width and its own height and is pinned to the bottom of the
        // activity's content frame; with no Activity behind the context it is not attached.
        flp.gravity = Gravity.BOTTOM;
        Activity activity =  ToolUtils.getActivity(context);
        if (activity != null) {
            activity.addContentView(adView, flp);
        }
    }

    private void setupDislike(TTNativeExpressAd ad) {
        Activity activity =  ToolUtils.getActivity(context);
        TTAdDislike dislike = ad.getDislikeDialog(activity);
        if (dislike != null) {

            dislike.setDislikeInteractionCallback(new DislikeListener(this));
        }
    }
    void bindAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new BannerInteractionListener(this));
        //使用默认模板中默认dislike弹出样式
        setupDislike(ad);
        // The download listener is attached only when the interaction type is 4.
        if (ad.getInteractionType() != 4) {
            return;
        }
        // 下载监听
        ad.setDownloadListener(new BannerDownloadListener(this));
    }

}
