/*
 * Guards one-time initialization of the ad SDK and hands out its manager. init must run before any
 * getAdManager call, which throws a RuntimeException until then, and repeated init calls are
 * ignored because of the flag.
 */
package com.org.xykj.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdk {

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false.
     */
    private static boolean initialized = false;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig(Context context) {
        // Builds the SDK settings: app id and name, TextureView rendering, notifications, debug
        // output, multi-process support and the network types allowed for direct downloads.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")                            // 在穿山甲申请的APP ID
                .useTextureView(true)                            // 是否使用TextureView，否则SurfaceView
                .appName("极速消消乐")   // 应用名称
                .titleBarTheme(1)
                .allowShowNotify(true)                           // 是否允许显示通知栏
                .debug(true)
                .directDownloadNetworkType(4, 3, 5)              // 允许直接下载的网络状态集合
                .supportMultiProcess(true)                       // 是否支持多进程
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }

    public static void init(Context context) {
        initSdk(context);
    }

}
