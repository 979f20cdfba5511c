package com.org.xykj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.org.xykj.a.express.FlowAdManager;
import com.org.xykj.a.interaction.DislikeDialog;
import com.org.xykj.a.interaction.InteractionAd;
import com.org.xykj.ad.AdManager;
import com.org.xykj.ad.banner.BannerAd;
import com.org.xykj.jsxxl.R;
import com.org.xykj.splashad.SplashAdManager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 10: the scripts ask for ads through NativeHelper, the ad SDK stand-in answers. */
public class AdJobsTest extends AppTestBase {

    private static void command(String command, String adName) {
        NativeHelper.sdkDoForVoid(command, "{\"adname\":\"" + adName + "\"}");
        idle(1);
    }

    private static Object ad(String codeId) throws Exception {
        return ((Map<?, ?>) get(AdManager.class, "adMap")).get(codeId);
    }

    @Test
    public void splashAdShowsUntilItsCountdownEndsAndComesBackAfterMoreThanAMinuteAway() throws Exception {
        answerPermissions();
        View splash = topView();
        assertSame(splash, get(SplashAdManager.getInstance(), "splashView"));
        idle(5);
        assertNull(splash.getParent());
        controller.pause().stop().restart().resume();
        idle(1);
        assertEquals(1, count(logs("TTSlashAd"), "开屏广告请求成功"));
        controller.pause();
        set(activity, "lastActiveTime", System.currentTimeMillis() / 1000 - 61);
        controller.resume();
        idle(1);
        assertEquals(2, count(logs("TTSlashAd"), "开屏广告请求成功"));
    }

    @Test
    public void adsAreSetUpOnceAndNoSecondSplashIsRequestedWhileOneLoadsOrShows() {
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
            assertFalse(NativeHelper.sdkDoForBool("isAdReady", name));
            idle(1);
            assertTrue(NativeHelper.sdkDoForBool("isAdReady", name));
        }
        assertFalse(NativeHelper.sdkDoForBool("isAdReady", "nosuchad"));
    }

    @Test
    public void rewardVideoShowsOnceRewardsTheScriptsAndLoadsTheNext() {
        answerPermissions();
        NativeHelper.sdkDoForVoid("openAd", "{\"adname\":\"rvideo\"}");
        command("openAd", "rvideo");
        assertEquals(1, count(logs("headlines"), "rewardVideoAd show"));
        assertEquals(1, count(logs("Cocos2dxJsBridge"), "window.HPlatform.OCCallBack('rvideo','1')"));
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.isAdReady("rvideo"));
    }

    @Test
    public void fullScreenVideoShowsOnceAndLoadsTheNext() {
        answerPermissions();
        NativeHelper.sdkDoForVoid("openAd", "{\"adname\":\"fsvideo\"}");
        command("openAd", "fsvideo");
        assertEquals(1, count(logs("headlines"), "FullVideoAd show"));
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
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
        ad.performClick();
        assertNull(ad.getParent());
        assertEquals(3, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
    }

    @Test
    public void interstitialDislikeDialogListsTheLeafReasonsAndThePrompt() throws Exception {
        answerPermissions();
        command("openAd", "interaction");
        topView().performLongClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        DislikeInfo info = ((TTNativeExpressAd) get(ad("945000003"), "expressAd")).getDislikeInfo();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        assertEquals(3, list.getAdapter().getCount());
        TextView second = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals(info.getFilterWords().get(1).getOptions().get(0).getName(), second.getText().toString());
        TextView prompt = dialog.findViewById(R.id.tv_personalize_prompt);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(info.getPersonalizationPrompt().getName(), prompt.getText().toString());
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
        String reason = ((TTNativeExpressAd) get(ad("945000004"), "expressAd")).getDislikeInfo().getFilterWords().get(0).getName();
        ad = topView();
        ad.performClick();
        idle(1);
        assertEquals("点击 " + reason, ShadowToast.getTextOfLatestToast());
        assertNull(ad.getParent());
        assertEquals(3, count(logs("headlines"), "loadAd --> TTBannerAd!"));
    }

    @Test
    public void flowAdSitsAtTheBottomGoesOnlyOnItsOwnCloseAdOrDislikeAndToastsLoadErrors() {
        answerPermissions();
        command("openOriginAd", "flow");
        View ad = topView();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        command("closeAd", "banner");
        assertNotNull(ad.getParent());
        command("closeAd", "flow");
        assertNull(ad.getParent());
        command("openOriginAd", "flow");
        ad = topView();
        ad.performClick();
        assertNull(ad.getParent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("点击 "));
        FlowAdManager.getInstance().loadAd(activity, "");
        idle(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
    }

    @Test
    public void downloadStatesAreLoggedAndVideosToastOncePerDownloadRun() throws Exception {
        answerPermissions();
        command("openOriginAd", "flow");
        for (Object[] holder : new Object[][]{{ad("945000001"), "rewardVideoAd"}, {ad("945000002"), "fullScreenAd"}}) {
            TTAppDownloadListener listener = (TTAppDownloadListener) get(get(holder[0], (String) holder[1]), "downloadListener");
            int toasts = ShadowToast.shownToastCount();
            listener.onDownloadActive(10, 1, "f.apk", "app");
            listener.onDownloadActive(10, 2, "f.apk", "app");
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("下载中，点击下载区域暂停", ShadowToast.getTextOfLatestToast());
            listener.onIdle();
            listener.onDownloadActive(10, 3, "f.apk", "app");
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        }
        Object splash = Class.forName("com.org.xykj.splashad.SplashDownloadListener").getDeclaredConstructors()[0];
        ((java.lang.reflect.Constructor<?>) splash).setAccessible(true);
        for (Object listener : new Object[]{get(ad("945000001"), "rewardVideoAd"), get(ad("945000002"), "fullScreenAd"),
                get(ad("945000003"), "expressAd"), get(ad("945000004"), "expressAd"), get(FlowAdManager.getInstance(), "expressAd"),
                ((java.lang.reflect.Constructor<?>) splash).newInstance((Object) null)}) {
            TTAppDownloadListener states = listener instanceof TTAppDownloadListener
                    ? (TTAppDownloadListener) listener : (TTAppDownloadListener) get(listener, "downloadListener");
            int lines = ShadowLog.getLogs().size();
            states.onDownloadPaused(10, 4, "f.apk", "app");
            states.onDownloadFailed(10, 4, "f.apk", "app");
            states.onDownloadFinished(10, "f.apk", "app");
            states.onInstalled("f.apk", "app");
            assertEquals(lines + 4, ShadowLog.getLogs().size());
        }
    }

    @Test
    public void mistakesEndInALogLine() {
        answerPermissions();
        command("openAd", "nosuchad");
        command("closeAd", "nosuchad");
        NativeHelper.sdkDoForVoid("openAd", "{bad");
        idle(1);
        assertEquals(2, count(logs("TTAdManager"), "===getAdCodeId===》"));
        assertEquals(1, count(logs("TTAdManager"), "==closeAd=="));
        assertEquals(1, count(logs("TTAdManager"), "==openAd=="));
    }

    @Test
    public void loadErrorsAreRetriedFiveTimesThenTheCountResets() {
        BannerAd banner = new BannerAd(activity, "", "b", null);
        InteractionAd interaction = new InteractionAd(activity, "", "i", null);
        for (int round = 1; round <= 2; round++) {
            banner.load();
            interaction.load();
            idle(1);
            assertEquals(6 * round, count(logs("headlines"), "loadAd --> TTBannerAd!"));
            assertEquals(6 * round, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
        }
    }

    @Test
    public void closeBeforeARenderDoesNothing() {
        answerPermissions();
        command("closeAd", "banner");
        command("closeAd", "interaction");
        assertEquals(1, count(logs("headlines"), "loadAd --> TTBannerAd!"));
        assertEquals(1, count(logs("headlines"), "loadAd --> TTNativeInteractionAd"));
    }
}
