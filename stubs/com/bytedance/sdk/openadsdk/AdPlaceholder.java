// Stand-in for the ad SDK (an ad service is not rebuilt here): an ad's view is a plain solid-colour
// placeholder with the word "AD" and the ad's code id on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

class AdPlaceholder {

    static TextView create(Context context, String codeId, int color) {
        TextView view = new TextView(context);
        view.setText("AD " + codeId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setBackgroundColor(color);
        return view;
    }
}
