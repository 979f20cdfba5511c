/*
 * Checks what the activity does at start and in response to the permission request. It verifies
 * the view stack, the keep-screen-on flag, the request code and the start-up log lines. It then
 * checks how the splash and ad loading depend on the answer.
 */
package com.org.xykj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.org.xykj.ad.AdManager;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsSplashAndAsksPermissionsThenTheAnswerCreatesTheAds() {
        // The activity's frame holds the GL surface at index 0 and the splash image above it at
        // index 1.
        ViewGroup frame = (ViewGroup) content().getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(frame.getChildAt(1) instanceof ImageView);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1001, asking for three permissions.
        assertEquals(1001, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(logs("SdkPluginService").containsAll(List.of("onGLViewCreated", "init AppActivity")));
        assertTrue(logs("UMConfigure").get(0).contains("YOUR_UMENG_APP_KEY"));
        assertTrue(logs("WxApi").contains("registerApp YOUR_WECHAT_APP_ID"));

        answerPermissions();

        // Granting the permissions removes the splash image, leaving only the GL surface, and all
        // four ad slots are ready.
        assertEquals(1, frame.getChildCount());
        for (String name : new String[]{"rvideo", "fsvideo", "interaction", "banner"}) {
            assertTrue(name, AdManager.isAdReady(name));
        }
    }

    @Test
    public void permissionsGrantedBeforeStartAreNotAskedForAndTheSplashGoesAtOnce() throws Exception {
        // The started activity is torn down so it can be built again once the three permissions
        // are already granted.
        controller.pause().stop().destroy();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        startApp();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // No request is made, and the frame holds only the GL surface, so the splash went at once.
        assertEquals(1, ((ViewGroup) content().getChildAt(0)).getChildCount());
    }

    @Test
    public void anotherRequestCodeLeavesTheSplash() {
        // Any request code other than 1001 is ignored, so the splash stays and no ad loads.
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        assertEquals(2, ((ViewGroup) content().getChildAt(0)).getChildCount());
        assertFalse(AdManager.isAdReady("rvideo"));
    }
}
