/*
 * Holds static state for a login request sent through wxApi. registerApp must run first because it
 * assigns wxApi, which checkWxInstalled and login both dereference. login sets both flags after
 * sending the request, and nothing in this class clears them.
 */
package com.org.xykj.network;

import c.d.b.a.d.c_2;
import c.d.b.a.f.b_2;
import c.d.b.a.f.e_2;

import com.org.xykj.AppActivity;
import com.org.xykj.NativeHelper;

public class WeChatLoginHelper {
    public static b_2 wxApi;
    public static boolean loginRequested = false;
    public static boolean loginPending = false;
    private static AppActivity activity = AppActivity.getInstance();

    /**
     * Shows a toast when wxApi.a() is false but returns true either way, so login always goes on.
     */
    public static boolean checkWxInstalled() {
        if (!wxApi.a()) {
            NativeHelper.showToast("请先安装微信");
        }
        return true;
    }

    public static void registerApp() {
        wxApi = e_2.a(activity, "YOUR_WECHAT_APP_ID",false);
        wxApi.a("YOUR_WECHAT_APP_ID");
    }
    public static void login() {
        if (!checkWxInstalled()) {
            return;
        }
        c_2 req = new c_2();
        req.c_4 = "snsapi_userinfo";
        req.d = "wx_login_code";
        wxApi.a(req);
        loginRequested = true;
        loginPending = true;
    }

}
