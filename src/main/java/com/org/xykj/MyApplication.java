/*
 * Runs once per process before any Activity and sets up Umeng analytics, the device-info SDK and
 * the ad SDK in that order, with verbose logging and debug mode on.
 */
package com.org.xykj;

import android.app.Application;
import android.util.Log;

import com.org.xykj.ad.AdSdk;
import com.umeng.commonsdk.UMConfigure;

import device.info.DeviceInfoSdk;
import device.info.SdkConfig;

public class MyApplication extends Application {
  @Override
    public void onCreate() {
        super.onCreate();

      UMConfigure.setLogEnabled(true);
      UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "csj", UMConfigure.DEVICE_TYPE_PHONE, "");

    // 上报分析器第一入口
        initRangersSdk();
        AdSdk.init(this);
    }

    private void initRangersSdk() {
        Log.e("==eeeeeeeeeeeeee=1=","2221222222");
        SdkConfig config = new SdkConfig(
                "YOUR_RANGERS_APP_ID",
                "10086001"
        );
        config.setLogLevel(0);
        // Sends SDK log output to Logcat under the tag Rangers, with the throwable.
        config.setLogger((s, e) -> Log.e("Rangers", s,e));
        config.setDebugMode(true);
        config.setEnabled(true);
        // Called only after every setting above, so the SDK starts with them applied.
        DeviceInfoSdk.init(this, config);
        Log.e("==eeeeeeeeeeeeee=2=","222222222");
    }

}
