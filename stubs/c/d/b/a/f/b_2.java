// Stand-in for the WeChat SDK's API (a sign-in service is not rebuilt here): a() answers whether
// WeChat is installed, a(appId) registers the app, a(request) hands an auth request over.
package c.d.b.a.f;

import c.d.b.a.d.c_2;

public interface b_2 {
    boolean a();

    boolean a(String appId);

    boolean a(c_2 request);
}
