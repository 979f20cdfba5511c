/*
 * Shows short or timed toasts built on the application context, and falls back to a log line when
 * no toast can be made.
 */
package com.org.xykj.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtils {
    /**
     * Last toast created; it is reused only when a later call passes a null context.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String msg, int duration) {

        Toast toast = makeToast(context);
        if (null != toast) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    @SuppressLint("ShowToast")
    private static Toast makeToast(final Context context) {
        // A null context reuses the previous toast, or yields null if none was ever made, which
        // sends the message to the log instead.
        if (context == null) {
            return toast;
        }
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

}
