// Stand-in for the WeChat SDK's API under its other name (a sign-in service is not rebuilt here).
package wechat.sdk;

import c.d.b.a.f.b_2;

public interface IWxApi extends b_2 {
}
