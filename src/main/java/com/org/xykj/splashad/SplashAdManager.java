/*
 * Loads one splash ad at a time and lays its view over the current activity. loadSplashAd starts a
 * request only when no splash view is held and none is loading. SplashLoadListener then stores and
 * attaches the view, and SplashInteractionListener removes it on skip or when the countdown ends,
 * which lets the next load through. getInstance creates the shared manager on its first call.
 */
package com.org.xykj.splashad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.org.xykj.ad.AdSdk;
import com.org.xykj.Utils.ToolUtils;

public class SplashAdManager {
    private static SplashAdManager instance = null;
    /**
     * AdNative manager
     */
    private TTAdNative adNative;
    /**
     * log tag
     */
    private final String tag="TTSlashAd";
    /**
     * Ad slot Id
     */
    private String codeId = "YOUR_SPLASH_CODE_ID";
    /**
     * load timeout setting
     */
    private final int timeoutMillis = 3000;

    /**
     * Non-null from a successful load until removeSplashView runs. While it is set, loadSplashAd
     * does nothing, even if addSplashView found no activity to attach it to.
     */
    View splashView=null;

    /**
     * Set when a request starts and cleared by every SplashLoadListener outcome: error, timeout or
     * load.
     */
    boolean loading=false;

    /**
     * 加载开屏广告
     */
    public void loadSplashAd(Context context) {
        if(this.splashView==null && !this.loading) {
            this.loading=true;
            // A new loader is made for each request from the given context, and 3000 ms is passed
            // as the load timeout.
            adNative = AdSdk.getAdManager().createAdNative(context);
            AdSlot adSlot = buildAdSlot();
            this.adNative.loadSplashAd(adSlot, new SplashLoadListener(this, context), timeoutMillis);
        }
    }

    final void removeSplashView(){
        if(this.splashView!=null){
            // The parent is the content container the view was added to in addSplashView, none when
            // that found no activity. Nulling splashView afterwards makes a second call do nothing.
            ViewGroup vg = (ViewGroup) this.splashView.getParent();
            if (vg != null) {
                vg.removeView(this.splashView);
            }
            this.splashView = null;
        }
    }

    /**
     * 把开屏广告View添加到当前Activity
     */
    final void addSplashView(final Context context,View view) {
        // MATCH_PARENT in both directions makes the view cover the whole content area, on top of
        // the activity's existing content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Activity activity=ToolUtils.getActivity(context);
        if(activity!=null) {
            activity.addContentView(view,lp);
        }
    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }


    public SplashAdManager() {
    }
    public static SplashAdManager getInstance(){
        if(instance==null){
            instance = new SplashAdManager();
        }
        return instance;
    }
}
