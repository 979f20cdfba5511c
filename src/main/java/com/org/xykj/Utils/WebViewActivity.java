/*
 * Opens a web address in a WebView with JavaScript enabled, under a title bar with a close icon.
 * The starting intent must carry a Bundle extra "urlData" holding "url" and "title". The back key
 * is swallowed, so the close icon, through WebViewCloseListener, is the way out.
 */
package com.org.xykj.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.org.xykj.jsxxl.R;

public class WebViewActivity extends Activity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.WV_Id);
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle bundle = getIntent().getBundleExtra("urlData");
        String url = bundle.getString("url");
        webView.loadUrl(url);

        String title = bundle.getString("title");
        TextView titleTxt = findViewById(R.id.title_id);
        titleTxt.setText(title);
        ImageView closeImg = findViewById(R.id.close_id);
        closeImg.setOnClickListener(new WebViewCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back entirely, so the page neither goes back in its history nor
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
