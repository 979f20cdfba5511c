// Stand-in for the ad SDK (an ad service is not rebuilt here): keeps the config and hands out the one
// ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.d("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName + " debug=" + config.debug);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
