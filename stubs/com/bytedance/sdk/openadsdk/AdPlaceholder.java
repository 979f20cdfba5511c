// Stand-in for the ad SDK (an ad service is not rebuilt here): an ad's view is a plain solid-colour
// placeholder with the word "AD" and the ad's code id on it, and a small close mark with a word.
// A tap on the close mark is the user's close, a tap on the rest of the ad the user's click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class AdPlaceholder {
    static final String CLOSE_TAG = "close";
    static final long DOWNLOAD_BYTES = 4 * 1024 * 1024;

    static FrameLayout create(Context context, String codeId, int color, String closeWord,
                              View.OnClickListener onClose, View.OnClickListener onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(150);
        view.setOnClickListener(onClick);
        TextView text = new TextView(context);
        text.setText("AD " + codeId);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText(closeWord);
        close.setTag(CLOSE_TAG);
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        close.setTextSize(16);
        close.setPadding(16, 4, 16, 4);
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    /** The download a click on a download ad starts, reported to the app's listener if it set one. */
    static void download(TTAppDownloadListener listener, String codeId) {
        if (listener == null) {
            return;
        }
        String fileName = codeId + ".apk";
        String appName = "app " + codeId;
        listener.onIdle();
        listener.onDownloadActive(DOWNLOAD_BYTES, DOWNLOAD_BYTES / 2, fileName, appName);
        listener.onDownloadActive(DOWNLOAD_BYTES, DOWNLOAD_BYTES, fileName, appName);
        listener.onDownloadFinished(DOWNLOAD_BYTES, fileName, appName);
        listener.onInstalled(fileName, appName);
    }
}
