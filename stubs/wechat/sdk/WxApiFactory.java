// Stand-in for the WeChat SDK's API factory (a sign-in service is not rebuilt here).
package wechat.sdk;

import android.content.Context;

public class WxApiFactory {

    public static IWxApi createWxApi(Context context, String appId, boolean checkSignature) {
        return new WxApiStandIn(context, appId);
    }
}
