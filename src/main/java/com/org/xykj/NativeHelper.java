/*
 * Static bridge that the script side calls by action name: the sdkDoFor methods take an action
 * string and a data string, answer quick queries directly and hand UI work to AppActivity's
 * Handler as messages whose codes the activity's callback switches on. postNotify goes the other
 * way, queuing a script callback on the GL thread. The static fields are read from AppActivity
 * when this class first loads, so nothing here may be used before AppActivity.onCreate has set its
 * instance.
 */
package com.org.xykj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.org.xykj.ad.AdManager;
import com.org.xykj.network.WeChatLoginHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NativeHelper {

    private static AppActivity app = AppActivity.getInstance();
    /**
     * Posting to this Handler moves work from the calling thread onto the main thread.
     */
    private static Handler mHandler = AppActivity.getInstance().mHandler;

    /**
     * Message codes; ActivityMessageCallback switches on these same constants, so each must stay
     * unique.
     */
    public static final int OPENAD = 4096;
    public static final int  CLOSEAD = 4098;



    public static final int OPEN_WEBVIEW = 12288;

    public static final int TOAST_LONG_REQUEST = 20481;
    public static final int EXIT_GAME = 20482;
    public static final int  OPENORIGINAD= 4097;
    public static final int  OPEN_VIBRATOR = 8192;
    public static void postNotify(final String event, final String data){
        app.runOnGLThread(new JsCallbackRunnable(event, data));
    }

    /**
     * True only when there is an active network that reports itself available; false when there is
     * no ConnectivityManager or no active network.
     */
    public static Boolean isNetworkConnected(Context context) {
        Boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isConnected;
        }

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            isConnected = true;
        }
        return isConnected;
    }


    /**
     * Queued as TOAST_LONG_REQUEST, so the toast is shown on the Handler's thread, not the
     * caller's.
     */
    public static void showToast(String msg) {

        Message message = mHandler.obtainMessage();
        message.what = TOAST_LONG_REQUEST;
        message.obj = msg;
        message.sendToTarget();
    }

    /**
     * Returns 0 for every action.
     */
    public static int sdkDoForInt(String str, String data) {
        return 0;
    }

    public static String sdkDoForStr(String str, String data) {
        return "";
    }

    public static boolean sdkDoForBool(String str, String data) {
        // Only isAdReady is handled, with data passed to AdManager; any other action gives false.
        // str must not be null here or in the other sdkDoFor methods.
        if (str.equals("isAdReady")) {
           return AdManager.isAdReady(data);
        }
        return false;
    }

    public static void sdkDoForVoid(String str, String data) {
        // Every action is logged; unknown ones do nothing else.
        Log.d("NativeHelper", "DoForVoid====str=>" + str + "==data=>" + data);
        if (str.equals("umEvent")) {
            // data must hold string fields key and value; a parse error is swallowed, so a bad
            // payload sends no event.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String key = jsonObject.getString("key");
                String value = jsonObject.getString("value");
                MobclickAgent.onEvent(app, key, value);
            } catch (Exception ex) {

            }
        } else if (str.equals("umEventMap")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String key = jsonObject.getString("key");
                String value = jsonObject.getString("value");
              // Here value is itself JSON text, e.g. {"key":"level","value":"{\"id\":3}"} sends
              // event level with map id="3", since getString turns a number into its text.
              JSONObject valueObject = new JSONObject(value);
              Map<String, String> map = new HashMap<String, String>();

              Iterator<String> keys = valueObject.keys();
              while (keys.hasNext()) {
                  String mapKey = keys.next();
                  String mapValue = valueObject.getString(mapKey);
                  // 将键值对添加到Map中
                  map.put(mapKey, mapValue);
              }
                MobclickAgent.onEvent(app, key,map);
            } catch (Exception ex) {

            }
        }  else if (str.equals("openAd")) {
            // The ad, vibrate, web view and exit actions only queue a message and return at once;
            // the work runs later on the main thread.
            Message message = mHandler.obtainMessage();
            message.what = OPENAD;
            message.obj = data;
            message.sendToTarget();
        } else if (str.equals("openOriginAd")) {
            Message message = mHandler.obtainMessage();
            message.what = OPENORIGINAD;
            message.obj = data;
            message.sendToTarget();
        } else if (str.equals("closeAd")) {
            Message message = mHandler.obtainMessage();
            message.what = CLOSEAD;
            message.obj = data;
            message.sendToTarget();
        } else if(str.equals("openvibrator")) {
            Message message = mHandler.obtainMessage();
            message.what = OPEN_VIBRATOR;
            message.obj = data;
            message.sendToTarget();
        } else if(str.equals("openwebview")) {
            Message message = mHandler.obtainMessage();
            message.what = OPEN_WEBVIEW;
            message.obj = data;
            message.sendToTarget();
        }else if(str.equals("rangersLoginSuccess")) {
            // Runs directly on the caller's thread, unlike the queued actions.
            app.loginWithWechat();
        } else if( str.equals("wxlogin")) {
            WeChatLoginHelper.login();
        } else if( str.equals("exitgame") ) {//退出
            Message message = mHandler.obtainMessage();
            message.what = EXIT_GAME;
            message.obj = data;
            message.sendToTarget();
        }
    }

}
