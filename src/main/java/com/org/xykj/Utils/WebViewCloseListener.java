/*
 * Click handler for the web page's close icon that finishes the activity it was created with.
 */
package com.org.xykj.Utils;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewActivity activity;
    WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
