/*
 * Runs on the thread of the Handler it is attached to and turns each message code posted by
 * NativeHelper into an ad, vibration, exit, web view or toast call. The message obj carries the
 * string payload passed through from the script side.
 */
package com.org.xykj;

import android.os.Handler;
import android.os.Message;

import com.org.xykj.Utils.ToastUtils;
import com.org.xykj.ad.AdManager;

class ActivityMessageCallback implements Handler.Callback {
    final AppActivity activity;

    ActivityMessageCallback(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes not listed here fall through and are ignored.
        switch (msg.what) {
  
            case NativeHelper.OPENAD:
                AdManager.openAd((String) msg.obj);
                break;
            case NativeHelper.OPENORIGINAD:
                AdManager.showAdPage((String) msg.obj);
                break;
            case NativeHelper.CLOSEAD:
                //关闭广告

                AdManager.closeAd((String) msg.obj);
                break;
            case NativeHelper.OPEN_VIBRATOR:
                AppActivity.vibrate();
                break;
            case NativeHelper.EXIT_GAME:
                AppActivity.exitApp();
                break;
            case NativeHelper.OPEN_WEBVIEW:
                AppActivity.openWebView((String)msg.obj);
                break;

            case NativeHelper.TOAST_LONG_REQUEST:
                ToastUtils.showToast(AppActivity.instance, (String) msg.obj);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }
}
