// Stand-in for the ad SDK (an ad service is not rebuilt here): a video plays as a full-screen
// placeholder over the activity for 5 s, then ends; a tap on its close mark skips it, a tap on the
// rest of it is the user's click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class VideoPlayback {
    static final long PLAY_MILLIS = 5000;

    private final View view;
    private boolean over = false;

    VideoPlayback(Activity activity, String codeId, int color, Runnable onClick, Runnable onEnd, Runnable onSkip) {
        view = AdPlaceholder.create(activity, codeId, color, "×", v -> finish(onSkip), v -> onClick.run());
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> finish(onEnd), PLAY_MILLIS);
    }

    private void finish(Runnable then) {
        if (!over) {
            over = true;
            ((ViewGroup) view.getParent()).removeView(view);
            then.run();
        }
    }
}
