/*
 * Manages one interaction express ad slot through AdInterface, with the load, render and reload
 * steps split across listener classes. load sets loading, and InteractionLoadListener stores the
 * ad, binds its listeners and sets loaded; show renders that ad, and InteractionAdListener
 * displays it when the render succeeds. close, reached from dismissal or render failure, drops the
 * view and the ad and starts the next load. The loading and rendering flags keep show from issuing
 * a second load or render while one is in progress.
 */
package com.org.xykj.a.interaction;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.ad.AdEventListener;
import com.org.xykj.ad.AdInterface;
import com.org.xykj.ad.AdSdk;

public class InteractionAd implements AdInterface {
    Context context = null;
    /**
     * Set when a load succeeds; the render listener logs the time elapsed since then.
     */
    long loadTime = 0;
    private String codeId = "";
    String slotTag = "";
    boolean shown = false;
    TTNativeExpressAd expressAd;
    boolean loaded = false;
    private int width = 0;
    private int height = 0;
    private boolean rendering = false;
    /**
     * Count of failed-load retries, managed by InteractionLoadListener.
     */
    int retryCount = 0;
    private TTAdNative adNative;
    AdEventListener callback = null;
    boolean loading = false;
    View expressView = null;

    public InteractionAd(Context ctx, String id, String tag, AdEventListener listener) {
        context = ctx;
        codeId = id;
        slotTag = tag;
       callback = listener;
        //判断是否具备权限
        if (!PermissionHelper.getInstance().checkPermissions()) {
            AdSdk.getAdManager().requestPermissionIfNecessary(context);
        }
        //创建TTAdNative对象
        adNative = AdSdk.getAdManager().createAdNative(ctx);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Accepted size in dp, with 60 dp removed and height 1.5 times width, e.g. 1080 px at
        // density 3.0 gives 300 by 450.
        width = (int)(displayMetrics.widthPixels / displayMetrics.density) - 60;
        height = (int)(width * 1.5);
    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
    }
    @Override
    public void show() {
        // While loading or rendering, show does nothing; when no ad is held it only starts a load,
        // so a later show is needed to display it.
        if(loading) {
            return;
        }
        if(rendering) {
            return;
        }
        if(expressAd != null) {
            rendering = true;
            // The ad is displayed in InteractionAdListener.onRenderSuccess, not here.
            expressAd.render();

        } else {
            load();
        }
    }

    public void removeExpressView() {
        if (expressView != null) {
            ViewGroup parent = (ViewGroup) expressView.getParent();
            parent.removeView(expressView);
            expressView = null;
        }
    }

    @Override
    public void load() {
        Log.e("headlines", "loadAd --> TTNativeInteractionAd");
        loading = true;
        AdSlot adSlot = buildAdSlot();
        //调用loadInteractionExpressAd请求广告
        adNative.loadInteractionExpressAd(adSlot, new InteractionLoadListener(this));
    }

    @Override
    public void close() {
        // Only a render begun by show is torn down; a repeated close returns here because the
        // first one cleared rendering.
        if(!rendering) {
            return;
        }
        rendering = false;
        removeExpressView();
        if(expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        loaded = false;
        // Reloads right away so a next ad is prepared; isReady stays false until it arrives.
        load();
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    private void bindDislike(TTNativeExpressAd ad) {
        DislikeInfo info = ad.getDislikeInfo();
        // Without filter words no custom dialog is bound to the ad.
        if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {
            return;
        }
        DislikeDialog dialog = new DislikeDialog(context, info);
        dialog.setFilterWordCallback(new FilterWordCallbackImpl(this));
        dialog.setPromptCallback(new PersonalizationCallbackImpl(this));
        ad.setDislikeDialog(dialog);
    }

    final void bindListeners(TTNativeExpressAd ad) {
        //设置渲染监听
        ad.setExpressInteractionListener(new InteractionAdListener(this));
        bindDislike(ad);
        //设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new InteractionDownloadListener(this));
    }
}
