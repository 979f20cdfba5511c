/*
 * Hosts the Cocos2d-x game as the app's main Activity, keeps a static reference to itself for the
 * static helpers, and forwards lifecycle events to PluginManager and, on pause and resume, to the
 * analytics SDKs. On creation it lays a full-screen splash image over the game, asks for
 * permissions, and removes the splash and initializes ads only when the permission result with
 * request code 1001 arrives. Script requests reach it through mHandler, whose callback calls the
 * static exitApp, vibrate and openWebView methods. A pause longer than a minute triggers ad
 * initialization again on resume.
 */
package com.org.xykj;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.org.xykj.Utils.PermissionHelper;
import com.org.xykj.Utils.WebViewActivity;
import com.org.xykj.ad.AdManager;
import com.org.xykj.jsxxl.R;
import com.org.xykj.network.WeChatLoginHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import device.info.DeviceInfoSdk;
import device.info.SdkLogin;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set at the start of onCreate; the static helpers and NativeHelper read it, so they need
     * onCreate to have run first.
     */
    static AppActivity instance;

    public static AppActivity getInstance() {
        return AppActivity.instance;
    }

    /**
     * Seconds since the epoch at splash start or at the last pause; onResume measures the idle
     * time against it.
     */
    private long lastActiveTime = 0;

    private IWXAPI wxApi;

    private ImageView splashView = null;

    public Activity currentActivity = null;

    /**退出App*/
    static void exitApp() {
        AppActivity app = AppActivity.getInstance();
        app.finish();
        // finish alone would leave the process alive; System.exit ends it straight away.
        System.exit(0);
    }

    static void vibrate() {
       Log.d("ddd", "vibrate");
        AppActivity app = AppActivity.getInstance();
        android.os.Vibrator vibrator = (android.os.Vibrator) app.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 100 milliseconds.
        vibrator.vibrate(100);
    }

    public void initSplash() {
        showSplash();
        // Starts the idle timer here so a resume within the first minute does not re-init ads.
        lastActiveTime = System.currentTimeMillis() / 1000; // 用秒计时
        PermissionHelper.getInstance().requestPermissions();
    }

    private void showSplash()
    {
        splashView = new ImageView(this);
        splashView.setImageDrawable(this.getResources().getDrawable(R.drawable.bg_splash_vigame));
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The image is added to the inherited root layout, so it covers the game view until
        // hideSplash removes it.
        this.mFrameLayout.addView(splashView);
    }

    public void loginWithWechat() {
        SdkLogin.login("wechat", true);
    }

    public void hideSplash()
    {
        // A second call skips the removal but still runs AdManager.init.
        if(splashView != null) {
            this.mFrameLayout.removeView(splashView);
            splashView = null;
        }

        AdManager.init();
    }

    /**
     * Expects JSON with string fields url and title, e.g. {"url":"...","title":"Help"}; bad JSON
     * or a missing field is caught and logged, and no page opens.
     */
    static void openWebView(String msg) {
      try {
          JSONObject jsonObject = new JSONObject(msg);
          String url = jsonObject.getString("url");
          String title = jsonObject.getString("title");
         Intent intent = new Intent(instance, WebViewActivity.class);
          // 创建Bundle对象，并添加数据
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          bundle.putString("title", title);
          // 将Bundle对象添加到Intent中
          intent.putExtra("urlData", bundle);

          // 启动目标Activity
          AppActivity.getInstance().startActivity(intent);
      } catch (Exception e) {
          Log.e("TTAdManager", "==openAd==" + e.getMessage());
      }
    }

    /**
     * Built during construction on the main thread, so its messages are handled on the main
     * thread's Looper.
     */
    public Handler mHandler = new Handler(new ActivityMessageCallback(this));


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivity.instance = this;
        // When this instance is not the root of its task, setup stops here, though instance
        // already points at it.
        if (!isTaskRoot()) {
            return;
        }
        // Walks the service list that attachGLView loads, so onCreateView must already have run.
        PluginManager.getInstance().initServices(this);
        AdManager.init(this);
        PermissionHelper.getInstance().setContext(this);
        initSplash();

        //注册微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        WeChatLoginHelper.registerApp();
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /******** Plugin ********/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Plugins see the back press before super, as with configuration changes and state save or
        // restore; the other forwards call super first.
        PluginManager.getInstance().onBackPressed();
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PluginManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        PluginManager.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        PluginManager.getInstance().attachGLView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PluginManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PluginManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceInfoSdk.onPause(this);
        PluginManager.getInstance().onPause();
        MobclickAgent.onPause(this);
        lastActiveTime = System.currentTimeMillis() / 1000;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceInfoSdk.onResume(this);
        PluginManager.getInstance().onResume();
        MobclickAgent.onResume(this);

        long currentTime = System.currentTimeMillis() / 1000;
        // E.g. paused at 1000 s and resumed at 1061 s gives 61 > 60, so ads are re-initialized; a
        // gap of exactly 60 s does not.
        boolean isOverTime = (currentTime - lastActiveTime) > 60;
        if (isOverTime) {
            AdManager.init();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        PluginManager.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        PluginManager.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginManager.getInstance().onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results)
    {
        // the splash stays until the permission request has been answered
        if(requestCode == 1001) {
            this.hideSplash();
        }
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
