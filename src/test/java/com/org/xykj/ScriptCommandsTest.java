/*
 * Exercises the script commands other than ads, through NativeHelper: analytics events, vibration,
 * the web page, login calls, callbacks to the scripts and network state. It also checks that the
 * activity lifecycle reaches the plug-ins and analytics, plug-in loading from a built asset
 * archive, and fetchUrl against a local HTTPS server. Results are observed through shadows,
 * started intents and counts of log lines per tag.
 */
package com.org.xykj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.org.xykj.Utils.WebViewActivity;
import com.org.xykj.jsxxl.R;
import com.org.xykj.network.NetworkUtil;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 to 22: the scripts' other commands, the web page, logins, analytics and lifecycle. */
public class ScriptCommandsTest extends AppTestBase {
    /**
     * Gives each test a fresh directory for the plug-in archive and the key store.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void analyticsEventsReachUmengWithTheValueOrTheMapAndBadJsonSendsNothing() {
        NativeHelper.sdkDoForVoid("umEvent", "{\"key\":\"k\",\"value\":\"v\"}");
        NativeHelper.sdkDoForVoid("umEventMap", "{\"key\":\"lv\",\"value\":\"{\\\"n\\\":\\\"3\\\"}\"}");
        NativeHelper.sdkDoForVoid("umEventMap", "{\"key\":\"lv\",\"value\":\"{bad\"}");
        NativeHelper.sdkDoForVoid("umEvent", "{\"key\":\"k\"}");
        // The first line comes from the activity's own resume. umEventMap parses its value as JSON
        // into a map, here {n=3}. The bad JSON and the event without a value add nothing.
        assertEquals(List.of("onResume AppActivity", "onEvent k = v", "onEvent lv = {n=3}"), logs("MobclickAgent"));
    }

    @Test
    public void openvibratorVibrates100Milliseconds() {
        NativeHelper.sdkDoForVoid("openvibrator", "");
        idle(1);
        // The vibrator shadow records the 100-millisecond duration of the last vibration.
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void openwebviewShowsTheTitledPageThatOnlyATapOnItsCloseControlEnds() {
        NativeHelper.sdkDoForVoid("openwebview", "{\"url\":\"https://example.com/\",\"title\":\"Help\"}");
        idle(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Help", ((TextView) page.findViewById(R.id.title_id)).getText().toString());
        WebView web = page.findViewById(R.id.WV_Id);
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The back key is consumed and the page keeps running.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
        View close = page.findViewById(R.id.close_id);
        int[] at = new int[2];
        close.getLocationInWindow(at);
        // A real down and up at the centre of the close control, sent through the decor view,
        // exercises the touch path instead of calling performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + close.getWidth() / 2f, at[1] + close.getHeight() / 2f, 0));
        }
        idle(1);
        assertTrue(page.isFinishing());
    }

    @Test
    public void openwebviewWithoutTitleOrUrlOpensNothing() {
        NativeHelper.sdkDoForVoid("openwebview", "{\"url\":\"https://example.com/\"}");
        NativeHelper.sdkDoForVoid("openwebview", "{\"title\":\"Help\"}");
        idle(1);
        // Each call missing a key logs a "No value for" line under openAd, two in all.
        assertEquals(2, count(logs("TTAdManager"), "==openAd==No value for"));
        // The first read takes any one queued start, and the assertion requires nothing further
        // queued.
        shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wxloginToastsWithoutWeChatAndSendsTheAuthRequestEitherWay() {
        NativeHelper.sdkDoForVoid("wxlogin", "");
        idle(1);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the next call raise no toast.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        ShadowToast.reset();
        NativeHelper.sdkDoForVoid("wxlogin", "");
        idle(1);
        assertEquals(0, ShadowToast.shownToastCount());
        // The auth request is logged for both calls, with and without the package.
        assertEquals(2, count(logs("WxApi"), "scope=snsapi_userinfo state=wx_login_code"));
    }

    @Test
    public void rangersLoginSuccessReportsAWeChatLogin() {
        NativeHelper.sdkDoForVoid("rangersLoginSuccess", "");
        assertEquals(1, count(logs("Rangers"), "login type=wechat success=true"));
    }

    @Test
    public void showToastPostNotifyAndTheFixedAnswersReachTheUserAndTheScripts() {
        NativeHelper.showToast("hello");
        // Escaping, worked through: the text it's \ a, newline, b, carriage return arrives as
        // 'it\'s \\ a\nb\r'. The quote is escaped, the backslash doubled, and the line breaks
        // become \n and \r.
        NativeHelper.postNotify("ev", "it's \\ a\nb\r");
        idle(1);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("evalString: window.HPlatform.OCCallBack('ev','it\\'s \\\\ a\\nb\\r')"), logs("Cocos2dxJsBridge"));
        // The int and String variants answer 0 and the empty string here.
        assertEquals(0, NativeHelper.sdkDoForInt("level", "1"));
        assertEquals("", NativeHelper.sdkDoForStr("name", "x"));
    }

    @Test
    public void unknownCommandsDoNothing() {
        int messages = logs("NativeHelper").size();
        NativeHelper.sdkDoForVoid("nosuchcommand", "{}");
        idle(1);
        assertFalse(NativeHelper.sdkDoForBool("nosuchcommand", "rvideo"));
        // The void and bool calls for the unknown command add exactly one NativeHelper line
        // between them.
        assertEquals(messages + 1, logs("NativeHelper").size());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void isNetworkConnectedFollowsTheActiveNetwork() {
        assertTrue(NativeHelper.isNetworkConnected(activity));
        // With no active network info, the answer becomes false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NativeHelper.isNetworkConnected(activity));
    }

    @Test
    public void everyLifecycleEventReachesThePlugInsAndPauseResumeTheAnalytics() {
        // Each callback the plug-ins receive is triggered at least once before the final destroy.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        activity.onActivityResult(5, 0, null);
        activity.onConfigurationChanged(new Configuration());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        activity.onRestoreInstanceState(state);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        List<String> calls = logs("SdkPluginService");
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult 5 0",
                "onConfigurationChanged", "onSaveInstanceState", "onRestoreInstanceState", "onBackPressed", "onDestroy"}) {
            assertTrue(call, count(calls, call) > 0);
        }
        // Analytics records each resume and pause of the activity in order: the start-up resume,
        // then two pause/resume pairs ending in the final pause.
        assertEquals(List.of("onResume AppActivity", "onPause AppActivity", "onResume AppActivity", "onPause AppActivity"),
                logs("MobclickAgent"));
        assertEquals(2, count(logs("Rangers"), "onPause AppActivity"));
    }

    @Test
    public void pluginLoadingStopsAtTheFirstBadClassAndAMissingListGivesNone() throws Exception {
        // The archive's project.json lists a loadable class, a missing one, then the loadable one
        // again.
        File apk = folder.newFile("plugins.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/project.json"));
            zip.write("{\"serviceClassPath\":[\"plugin.sdk.SdkPluginService\",\"no.such.Service\",\"plugin.sdk.SdkPluginService\"]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Builds an AssetManager over the zip file, so getAssets finds assets/project.json in it.
        AssetManager listed = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        for (AssetManager assets : new AssetManager[]{listed, new AssetManager.Builder().build()}) {
            int before = logs("SdkPluginService").size();
            PluginManager plugins = new PluginManager();
            // Only getAssets is overridden, so the plug-in manager reads the archive while other
            // calls go to the activity.
            plugins.attachGLView(null, new ContextWrapper(activity) {
                @Override
                public AssetManager getAssets() {
                    return assets;
                }
            });
            plugins.onPause();
            // The listed archive yields two new plug-in log lines across attach and pause, and the
            // empty assets yield none.
            assertEquals(assets == listed ? 2 : 0, logs("SdkPluginService").size() - before);
        }
    }

    @Test
    public void fetchUrlDeliversTheBodyOfAnHttps200Only() throws Exception {
        File keys = new File(folder.getRoot(), "keys.p12");
        char[] password = "secret".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store is used as trust material, so the client accepts the server's own
        // certificate.
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // Connections that use the default HTTPS socket factory now trust the local server.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 lets the system choose a free port, read back below.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        AtomicInteger served = new AtomicInteger();
        server.createContext("/", exchange -> {
            byte[] body = "one\r\ntwo".getBytes(StandardCharsets.UTF_8);
            // Only the path /ok answers 200; every other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            served.incrementAndGet();
        });
        server.start();
        List<Message> received = new ArrayList<>();
        // The handler's message is copied with Message.obtain before being stored in the list.
        Handler handler = new Handler(Looper.getMainLooper(), message -> received.add(Message.obtain(message)));
        String base = "://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The three fetches are an HTTPS 404, a plain-HTTP request to the TLS port, and an
            // HTTPS 200 tagged 3.
            NetworkUtil.fetchUrl(handler, "https" + base + "/missing", 1);
            NetworkUtil.fetchUrl(handler, "http" + base + "/ok", 2);
            NetworkUtil.fetchUrl(handler, "https" + base + "/ok", 3);
            // Polls for up to 100 rounds of 100 ms. It stops once a message has arrived, the
            // server has answered twice and two MicroMsg.NetworkUtil lines exist, running the
            // looper each round so posted messages are delivered.
            for (int i = 0; i < 100 && (received.isEmpty() || served.get() < 2 || logs("MicroMsg.NetworkUtil").size() < 2); i++) {
                Thread.sleep(100);
                idle(0);
            }
            // A further 300 ms with one more looper run lets any late message arrive before the
            // count is checked.
            Thread.sleep(300);
            idle(0);
        } finally {
            server.stop(0);
        }
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).what);
        // The body "one\r\ntwo" is delivered line by line, each line ending in "\n", giving
        // "one\ntwo\n".
        assertEquals("one\ntwo\n", received.get(0).getData().getString("result"));
    }
}
