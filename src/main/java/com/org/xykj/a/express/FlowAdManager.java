/*
 * Loads one express ad sized to the screen width and pins it to the bottom of the hosting activity
 * once it has rendered. loadAd records the context and slot id, sizes the request and starts the
 * load; ExpressLoadListener then binds listeners and renders, and ExpressInteractionListener
 * stores the view and calls showExpressView. A single shared instance holds the state, which these
 * listener classes read and write through package-private fields. destroy removes the view and
 * releases the ad, and it also runs when the user picks a dislike reason.
 */
package com.org.xykj.a.express;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.Utils.ToolUtils;
import com.org.xykj.ad.AdSdk;

public class FlowAdManager {
    /**
     * Created on the first getInstance call, without synchronization.
     */
    private static FlowAdManager instance;

    Context context = null;
    private String codeId = "";
    TTNativeExpressAd expressAd;
    boolean expressReady = false;
    private int leftMargin = 0;
    private int width = 0;
    private int height = 0;
    View expressView = null;

    /**
     * Width is the screen width in dp set by loadAd; height is 0 on every request, because loadAd
     * resets it and nothing else sets it.
     */
    private AdSlot buildAdSlot() {
        //创建广告请求参数AdSlot
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setIsAutoPlay(true)
                .setExpressViewAcceptedSize(width, height)
                .build();
    }

    public void showExpressView() {
        // Full width with its own height, anchored to the bottom of the activity's content area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = leftMargin;
        Activity activity = ToolUtils.getActivity(context);
        if(activity != null) {
            // When the context does not resolve to an activity, the view is never attached;
            // removeExpressView allows for that.
            activity.addContentView(expressView, params);
        }
    }

    public void removeExpressView() {
        if (expressView != null) {
            // No parent when showExpressView found no activity to add it to.
            ViewGroup parent = (ViewGroup) expressView.getParent();
            if (parent != null) {
                parent.removeView(expressView);
            }
            expressView = null;
        }
    }

    public static FlowAdManager getInstance() {
        if (instance == null) {
            instance = new FlowAdManager();
        }
        return instance;
    }

    public void loadAd(Context ctx, String id) {
        context = ctx;
        codeId = id;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Converts pixels to dp, e.g. 1080 px at density 3.0 gives 360.
        width = (int)(displayMetrics.widthPixels / displayMetrics.density);
        height = 0;
        leftMargin = 0;

        // Asks for permissions when they are missing, but the ad request below goes ahead either
        // way.
        if (!PermissionHelper.getInstance().checkPermissions()) {
            AdSdk.getAdManager().requestPermissionIfNecessary(context);
        }
        //创建TTAdNative对象
        TTAdNative adNative = AdSdk.getAdManager().createAdNative(ctx);
        //创建广告请求参数AdSlot
        AdSlot adSlot = buildAdSlot();
        //调用loadNativeExpressAd请求广告
        adNative.loadNativeExpressAd(adSlot, new ExpressLoadListener(this));
    }

    private void bindDislike(TTNativeExpressAd ad) {
        Activity activity = ToolUtils.getActivity(context);
        ad.setDislikeCallback(activity, new ExpressDislikeCallback(this));
    }

    final void bindListeners(TTNativeExpressAd ttNativeExpressAd) {
        //设置渲染监听
        ttNativeExpressAd.setExpressInteractionListener(new ExpressInteractionListener(this));
        bindDislike(ttNativeExpressAd);
        //设置下载监听
        if (ttNativeExpressAd.getInteractionType() != 4) {
            return;
        }
        ttNativeExpressAd.setDownloadListener(new ExpressDownloadListener(this));
    }

    public void destroy() {
        removeExpressView();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
