// Stand-in for the WeChat SDK's API factory (a sign-in service is not rebuilt here): it makes the
// stand-in API.
package c.d.b.a.f;

import android.content.Context;

public class e_2 {

    public static b_2 a(Context context, String appId, boolean checkSignature) {
        return new WxApiStandIn(context, appId);
    }
}
