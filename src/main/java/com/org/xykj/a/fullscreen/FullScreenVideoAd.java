/*
 * Wraps one full-screen video ad slot behind AdInterface, loading ahead and showing only a cached
 * ad. The constructor stores the context, slot id, user data and event listener and creates the
 * SDK loader. load marks loading and hands the result to a FullScreenLoadListener, which sets
 * fullScreenAd and later ready. Showing an ad consumes it and starts the next load at once, so one
 * ad is normally held in reserve; the listener classes reach the package-private fields directly.
 */
package com.org.xykj.a.fullscreen;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.Utils.ToastUtils;
import com.org.xykj.Utils.ToolUtils;
import com.org.xykj.ad.AdEventListener;
import com.org.xykj.ad.AdInterface;
import com.org.xykj.ad.AdSdk;

public class FullScreenVideoAd implements AdInterface {

    Context context = null;
    boolean downloading = false;
    private String codeId = "";
    String userData = "";
    TTFullScreenVideoAd fullScreenAd;
    boolean ready = false;
    private TTAdNative adNative;
    AdEventListener callback = null;
    boolean loading = false;


    public FullScreenVideoAd(Context ctx, String id, String data, AdEventListener listener) {
        context = ctx;
        codeId = id;
        userData = data;
        callback = listener;
        //判断是否具备权限
        if (!PermissionHelper.getInstance().checkPermissions()) {
            AdSdk.getAdManager().requestPermissionIfNecessary(context);
        }
        //创建TTAdNative对象
        adNative = AdSdk.getAdManager().createAdNative(ctx);
    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .build();
    }

    @Override
    public void show() {
        showAdIfReady();
    }

    public void showAdIfReady() {
        if(fullScreenAd != null && ready) {
            fullScreenAd.showFullScreenVideoAd(ToolUtils.getActivity(context), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the ad and flag before loading means that a second show while the next ad
            // loads gets the toast instead of reusing the ad just played.
            fullScreenAd = null;
            ready = false;
            load();
        } else {
            if(!loading) {
                load();
            } else {
                ToastUtils.showToast(context, "广告正在加载中");
            }
        }
    }

    @Override
    public void load() {
        Log.e("headlines", "loadAd --> TTFSVideoAd");
        loading = true;
        AdSlot adSlot = buildAdSlot();
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(this));
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isReady() {
        return ready;
    }
}
