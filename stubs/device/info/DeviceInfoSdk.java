// Small replacement for the device-info analytics SDK (it can't be had here): it keeps the config
// and reports page resume and pause through the config's logger.
package device.info;

import android.content.Context;

public class DeviceInfoSdk {
    static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        report("init appId=" + config.appId + " channel=" + config.channel);
    }

    public static void onResume(Context context) {
        report("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        report("onPause " + context.getClass().getSimpleName());
    }

    static void report(String message) {
        if (config != null && config.enabled && config.logger != null) {
            config.logger.log(message, null);
        }
    }
}
