/*
 * Drives each ad slot end to end under Robolectric. A test starts the activity through AppTestBase
 * and usually grants the permissions so the ads load. It then sends script commands through
 * NativeHelper and checks the content view, the toasts and counts of log lines per tag. Private
 * state of AdManager, SplashAdManager and the loaded ads is read by reflection. Main-looper time
 * moves only inside idle, so each assertion depends on the seconds idled before it.
 */
package com.org.xykj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.a.express.FlowAdManager;
import com.org.xykj.a.interaction.DislikeDialog;
import com.org.xykj.a.interaction.InteractionAd;
import com.org.xykj.ad.AdManager;
import com.org.xykj.ad.banner.BannerAd;
import com.org.xykj.jsxxl.R;
import com.org.xykj.splashad.SplashAdManager;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 10: the scripts ask for ads through NativeHelper, the ad SDK stand-in answers. */
public class AdJobsTest extends AppTestBase {

    /**
     * Wraps the ad name in the JSON the scripts send, e.g. openAd with "banner" sends
     * {"adname":"banner"}, then runs one second of main-looper time so posted work has happened
     * before the caller asserts.
     */
    private static void command(String command, String adName) {
        NativeHelper.sdkDoForVoid(command, "{\"adname\":\"" + adName + "\"}");
        idle(1);
    }

    private static Object ad(String codeId) throws Exception {
        // Looks up AdManager's static adMap by code id. The tests use 945000003 for the
        // interstitial slot and 945000004 for the banner slot.
        return ((Map<?, ?>) get(AdManager.class, "adMap")).get(codeId);
    }

    @Test
    public void splashAdShowsUntilItsCountdownEndsAndComesBackAfterMoreThanAMinuteAway() throws Exception {
        answerPermissions();
        View splash = topView();
        assertSame(splash, get(SplashAdManager.getInstance(), "splashView"));
        // Five idle seconds let the splash countdown run out, so the splash view is detached.
        idle(5);
        assertNull(splash.getParent());
        // A full pause-to-resume cycle right away must not request a second splash, so the success
        // count stays 1.
        controller.pause().stop().restart().resume();
        idle(1);
        assertEquals(1, count(logs("TTSlashAd"), "开屏广告请求成功"));
        controller.pause();
        set(activity, "lastActiveTime", System.currentTimeMillis() / 1000 - 61);
        // lastActiveTime holds epoch seconds, so subtracting 61 makes the app see more than a
        // minute away. The resume then requests a second splash, and the count becomes 2.
        controller.resume();
        idle(1);
        assertEquals(2, count(logs("TTSlashAd"), "开屏广告请求成功"));
    }

    @Test
    public void adsAreSetUpOnceAndNoSecondSplashIsRequestedWhileOneLoadsOrShows() {
        // Permissions are never answered here, and the calls that hide the splash and set up the
        // ads are repeated. Each load line must still appear once.
        activity.hideSplash();
        activity.hideSplash();
        idle(1);
        AdManager.init();
        AdManager.loadAdsFromConfig();
        idle(1);
        assertEquals(1, count(logs("TTSlashAd"), "开屏广告请求成功"));
        assertEquals(1, count(logs("headlines"), "loadAd --> TTRVideoAd"));
        assertEquals(1, count(logs("headlines"), "loadAd --> TTBannerAd!"));
    }

    @Test
    public void isAdReadyFirstStartsLoadingThenAnswersTrueOnceLoaded() {
        for (String name : new String[]{"rvideo", "banner"}) {
            // The first query answers false and starts the load, and one idle second later the
            // same name answers true. An unknown name stays false.
            assertFalse(NativeHelper.sdkDoForBool("isAdReady", name));
            idle(1);
            assertTrue(NativeHelper.sdkDoForBool("isAdReady", name));
        }
        assertFalse(NativeHelper.sdkDoForBool("isAdReady", "nosuchad"));
    }

    @Test
    public void rewardVideoShowsOnceRewardsTheScriptsWhenWatchedNotWhenSkippedAndLoadsTheNext() {
        answerPermissions();
        // This first open is sent without idling, so the open made by command reaches the slot
        // while the first is in progress. Only one show is logged, and the second open gets the
        // toast checked below.
        NativeHelper.sdkDoForVoid("openAd", "{\"adname\":\"rvideo\"}");
        command("openAd", "rvideo");
        assertEquals(1, count(logs("headlines"), "rewardVideoAd show"));
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        idle(5);
        // Watching to the end reports ('rvideo','1') to the scripts exactly once, and the next
        // video is ready again afterwards.
        assertEquals(1, count(logs("Cocos2dxJsBridge"), "window.HPlatform.OCCallBack('rvideo','1')"));
        assertTrue(AdManager.isAdReady("rvideo"));
        command("openAd", "rvideo");
        tapClose(topView());
        idle(5);
        assertEquals(1, count(logs("headlines"), "rewardVideoAd has onSkippedVideo"));
        // After the skip, the count of any OCCallBack line is still 1, so a skipped video sends no
        // reward.
        assertEquals(1, count(logs("Cocos2dxJsBridge"), "OCCallBack"));
    }

    @Test
    public void fullScreenVideoShowsOnceAndLoadsTheNext() {
        answerPermissions();
        NativeHelper.sdkDoForVoid("openAd", "{\"adname\":\"fsvideo\"}");
        command("openAd", "fsvideo");
        assertEquals(1, count(logs("headlines"), "FullVideoAd show"));
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        // Same double open as the reward video: one show, one toast, and a replacement is loaded.
        assertTrue(AdManager.isAdReady("fsvideo"));
    }

    @Test
    public void interstitialShowsOnTheActivityAndGoesOnCloseAdOrTheUsersDismiss() {
        answerPermissions();
        int views = content().getChildCount();
        command("openAd", "interaction");
        View ad = topView();
        assertEquals(views + 1, content().getChildCount());
        command("closeAd", "interaction");
        assertNull(ad.getParent());
        command("openAd", "interaction");
        ad = topView();
        tapClose(ad);
        assertNull(ad.getParent());
        // Three loads: the first after the permission answer, then one after each of the two
        // closes.
        assertEquals(3, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
    }

    @Test
    public void interstitialDislikeDialogListsTheLeafReasonsAndThePrompt() throws Exception {
        answerPermissions();
        command("openAd", "interaction");
        topView().performLongClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        // The dislike info is read from the loaded ad's private expressAd field so the expected
        // texts come from the same object the dialog was built from.
        DislikeInfo info = ((TTNativeExpressAd) get(ad("945000003"), "expressAd")).getDislikeInfo();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        // Three rows are listed, and row 1 shows the first option of filter word 1 rather than the
        // word itself.
        assertEquals(3, list.getAdapter().getCount());
        TextView second = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals(info.getFilterWords().get(1).getOptions().get(0).getName(), second.getText().toString());
        TextView prompt = dialog.findViewById(R.id.tv_personalize_prompt);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(info.getPersonalizationPrompt().getName(), prompt.getText().toString());
        // Picking a row dismisses the dialog.
        list.performItemClick(second, 1, 1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerSitsAtTheBottomAndGoesOnCloseAdOrDislikeThenLoadsAgain() throws Exception {
        answerPermissions();
        command("openAd", "banner");
        View ad = topView();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        command("closeAd", "banner");
        assertNull(ad.getParent());
        command("openAd", "banner");
        // The reason is read before the close tap because the close replaces the loaded ad; the
        // toast is "点击 " followed by filter word 0's name.
        String reason = ((TTNativeExpressAd) get(ad("945000004"), "expressAd")).getDislikeInfo().getFilterWords().get(0).getName();
        ad = topView();
        tapClose(ad);
        idle(1);
        assertEquals("点击 " + reason, ShadowToast.getTextOfLatestToast());
        assertNull(ad.getParent());
        // Three banner loads: the first, then one after closeAd and one after the dislike.
        assertEquals(3, count(logs("headlines"), "loadAd --> TTBannerAd!"));
    }

    @Test
    public void flowAdSitsAtTheBottomGoesOnlyOnItsOwnCloseAdOrDislikeAndToastsLoadErrors() {
        answerPermissions();
        command("openOriginAd", "flow");
        View ad = topView();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // closeAd for the banner must leave the flow ad attached; only closeAd with "flow" removes
        // it.
        command("closeAd", "banner");
        assertNotNull(ad.getParent());
        command("closeAd", "flow");
        assertNull(ad.getParent());
        command("openOriginAd", "flow");
        ad = topView();
        tapClose(ad);
        assertNull(ad.getParent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("点击 "));
        // An empty code id makes the load fail, and the failure is shown as a toast starting "load
        // error : ".
        FlowAdManager.getInstance().loadAd(activity, "");
        idle(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
    }

    @Test
    public void adsLoadedForAContextWithoutAnActivityAreNotShownAndGoWithoutACrash() {
        // The application context is not an Activity, so the loads complete without showing
        // anything. show, close and destroy must then run without throwing.
        Context app = activity.getApplicationContext();
        SplashAdManager.getInstance().loadSplashAd(app);
        FlowAdManager.getInstance().loadAd(app, "945000005");
        BannerAd banner = new BannerAd(app, "945000004", "banner", null);
        banner.load();
        idle(1);
        banner.show();
        banner.close();
        FlowAdManager.getInstance().destroy();
        idle(5);
        SplashAdManager.getInstance().loadSplashAd(app);
        idle(1);
        // Each splash load with the application context still logs a request success, two in all.
        assertEquals(2, count(logs("TTSlashAd"), "开屏广告请求成功"));
    }

    @Test
    public void aRenderThatFailsLetsTheNextOpenAdShowANewAd() throws Exception {
        answerPermissions();
        idle(5);
        for (String[] slot : new String[][]{{"interaction", "945000003"}, {"banner", "945000004"}}) {
            // The app's own interaction listener is taken from the loaded ad and then cleared on
            // the ad, so the open below cannot reach it on its own.
            TTNativeExpressAd loaded = (TTNativeExpressAd) get(ad(slot[1]), "expressAd");
            TTNativeExpressAd.ExpressAdInteractionListener app = (TTNativeExpressAd.ExpressAdInteractionListener) get(loaded, "listener");
            loaded.setExpressInteractionListener(null);
            command("openAd", slot[0]);
            // The render failure, with code 107, is delivered by hand to the app's listener.
            app.onRenderFail(null, "render error", 107);
            idle(1);
            int views = content().getChildCount();
            command("openAd", slot[0]);
            // After the failed render, a new open must attach exactly one more view; the slot name
            // labels the failure.
            assertEquals(slot[0], views + 1, content().getChildCount());
        }
    }

    @Test
    public void aClickOnEachShownAdIsLoggedAndItsDownloadTooAndVideosToastOncePerDownloadRun() {
        answerPermissions();
        // This clicks the splash on top; five idle seconds then let its download lines be logged.
        topView().performClick();
        idle(5);
        for (String name : new String[]{"rvideo", "fsvideo"}) {
            command("openAd", name);
            int toasts = ShadowToast.shownToastCount();
            topView().performClick();
            // The first click on a video raises the download toast once, and the second click adds
            // exactly one more toast.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("下载中，点击下载区域暂停", ShadowToast.getTextOfLatestToast());
            topView().performClick();
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            idle(5);
        }
        command("openAd", "interaction");
        topView().performClick();
        command("openAd", "banner");
        topView().performClick();
        command("openOriginAd", "flow");
        topView().performClick();
        // Entries 2 to 5 of the TTSlashAd lines must be the click followed by the three download
        // states, in that order.
        assertEquals(List.of("开屏广告点击", "下载中..", "下载完成...", "安装完成..."), logs("TTSlashAd").subList(2, 6));
        assertEquals(4, count(logs("DML"), "onInstalled"));
        for (String line : new String[]{"rewardVideoAd bar click", "FullVideoAd bar click", "TTNativeInteractionAd onAdClicked",
                "interaction ad installed", "loadBannerExpressAd --> Clicked", "banner installed"}) {
            assertTrue(line, count(logs("headlines"), line) > 0);
        }
        // The flow ad's download listener logs "flow ad installed" exactly once.
        assertEquals(1, count(logs("ExpressView"), "flow ad installed"));
    }

    @Test
    public void mistakesEndInALogLine() {
        answerPermissions();
        command("openAd", "nosuchad");
        command("closeAd", "nosuchad");
        NativeHelper.sdkDoForVoid("openAd", "{bad");
        idle(1);
        // Both commands for an unknown name log the code-id line, so there are 2. closeAd logs its
        // line once, and the malformed JSON produces the one openAd line.
        assertEquals(2, count(logs("TTAdManager"), "===getAdCodeId===》"));
        assertEquals(1, count(logs("TTAdManager"), "==closeAd=="));
        assertEquals(1, count(logs("TTAdManager"), "==openAd=="));
    }

    @Test
    public void loadErrorsAreRetriedFiveTimesThenTheCountResets() {
        // An empty code id makes every banner and interstitial load fail.
        BannerAd banner = new BannerAd(activity, "", "b", null);
        InteractionAd interaction = new InteractionAd(activity, "", "i", null);
        for (int round = 1; round <= 2; round++) {
            banner.load();
            interaction.load();
            idle(1);
            // Each round logs six loads, the first plus five retries. Round 1 reaches 6 and round
            // 2 reaches 12, so the retry count is reset after the fifth retry.
            assertEquals(6 * round, count(logs("headlines"), "loadAd --> TTBannerAd!"));
            assertEquals(6 * round, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
        }
    }

    @Test
    public void closeBeforeARenderDoesNothing() {
        answerPermissions();
        command("closeAd", "banner");
        command("closeAd", "interaction");
        // Closing before anything was rendered must not start a reload, so each load count stays
        // 1.
        assertEquals(1, count(logs("headlines"), "loadAd --> TTBannerAd!"));
        assertEquals(1, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
    }
}
