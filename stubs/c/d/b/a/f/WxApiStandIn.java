// Stand-in for the WeChat SDK's API (a sign-in service is not rebuilt here): it asks the package
// manager whether the WeChat app is installed, registers the app id and logs each auth request.
package c.d.b.a.f;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import c.d.b.a.d.c_2;

class WxApiStandIn implements b_2 {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String TAG = "WxApi";

    private final Context context;
    private String registeredAppId;

    WxApiStandIn(Context context, String appId) {
        this.context = context;
        this.registeredAppId = appId;
    }

    @Override
    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean a(String appId) {
        registeredAppId = appId;
        Log.i(TAG, "registerApp " + appId);
        return true;
    }

    @Override
    public boolean a(c_2 request) {
        Log.i(TAG, "sendReq appId=" + registeredAppId + " scope=" + request.c_4 + " state=" + request.d);
        return a();
    }
}
