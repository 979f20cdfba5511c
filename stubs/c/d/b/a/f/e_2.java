// Stand-in for the WeChat SDK's API factory (a sign-in service is not rebuilt here): it hands on
// to wechat.sdk.WxApiFactory, which makes the same stand-in API.
package c.d.b.a.f;

import android.content.Context;

import wechat.sdk.WxApiFactory;

public class e_2 {

    public static b_2 a(Context context, String appId, boolean checkSignature) {
        return WxApiFactory.createWxApi(context, appId, checkSignature);
    }
}
