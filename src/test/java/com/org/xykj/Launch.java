/*
 * Runs the app for manual exploration instead of asserting anything. It grants any permission
 * request and idles six seconds. If the calls property names a file, each of its lines is handled
 * in turn by run and followed by three idle seconds. run plays a host action or calls a static
 * NativeHelper method by reflection. settle then prints new toasts, dialog changes and started
 * activities. The fields toasts and shownDialog carry what was already printed from one settle to
 * the next.
 */
package com.org.xykj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.org.xykj.jsxxl.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric plays Android, builds AppActivity and answers its permission
 * request as a user granting it. With -Dcalls=FILE each line "method command data" is then called
 * on NativeHelper as the game's scripts do; the host lines pause, resume, wait SECONDS, tap (the
 * close mark of the ad on top of the content), click and longpress (the view on top) and pick N (the
 * shown dialog's list item) play the user's part.
 */
public class Launch extends AppTestBase {
    /**
     * Count of toasts already printed; settle prints only the latest toast, and only when the
     * count has grown.
     */
    private int toasts = 0;
    /**
     * Dialog currently reported as shown; settle prints its closing once and clears this field.
     */
    private Dialog shownDialog;

    @BeforeClass
    public static void logToStandardOutput() {
        // Routes every log line to standard output, so the app's log lines appear next to the
        // printed calls.
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No request is recorded when nothing needed asking for, and then nothing is granted.
        if (request != null) {
            System.out.println("> permissions " + Arrays.toString(request.requestedPermissions) + " granted");
            answerPermissions();
        }
        settle(6);
        String calls = System.getProperty("calls");
        if (calls == null || calls.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            // Blank lines and lines starting with "#" are skipped. The check runs before trimming,
            // so a line with spaces before "#" is still run.
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                run(line.trim());
                settle(3);
            }
        }
    }

    private void run(String line) throws Exception {
        // The line splits into at most two parts, the command word and the rest, so JSON holding
        // spaces stays whole.
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : null;
        View top = topView();
        switch (parts[0]) {
            case "pause":
                controller.pause().stop();
                return;
            case "resume":
                controller.restart().resume();
                return;
            case "wait":
                // the app measures time away by the wall clock
                Thread.sleep(Long.parseLong(rest) * 1000);
                // Looper time is advanced by the same number of seconds as the real sleep.
                settle(Long.parseLong(rest));
                return;
            case "tap":
                View close = top.findViewWithTag("close");
                (close != null ? close : top).performClick();
                return;
            case "click":
                top.performClick();
                return;
            case "longpress":
                top.performLongClick();
                return;
            case "pick":
                ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
                // The item click uses the picked index as the position, a null view and id 0.
                list.performItemClick(null, Integer.parseInt(rest), 0);
                return;
        }
        // The first public NativeHelper method whose name matches is invoked; getMethods gives no
        // defined order, so which of several same-named methods runs is not fixed.
        for (Method method : NativeHelper.class.getMethods()) {
            if (method.getName().equals(parts[0])) {
                Class<?>[] types = method.getParameterTypes();
                // The rest splits into at most as many words as there are parameters, so the last
                // String gets the remainder. For example, "sdkDoForVoid openAd
                // {"adname":"rvideo"}" gives openAd and the JSON.
                String[] words = rest == null ? new String[0] : rest.split("\\s+", types.length);
                Object[] args = new Object[types.length];
                for (int i = 0, w = 0; i < types.length; i++) {
                    // A Context parameter gets the activity and uses no word. Parameters beyond
                    // the supplied words get null.
                    args[i] = types[i] == Context.class ? activity : (w < words.length ? words[w++] : null);
                }
                // The target is null, so only static methods can run.
                Object answer = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("< " + answer);
                }
                return;
            }
        }
        System.out.println("< no such method: " + parts[0]);
    }

    /** Runs the main looper for the given seconds of the clock, then shows what the user sees. */
    private void settle(long seconds) {
        idle(seconds);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("< toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A dialog printed earlier and no longer showing is reported closed exactly once.
        if (shownDialog != null && !shownDialog.isShowing()) {
            shownDialog = null;
            System.out.println("< dialog closed");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A newly shown dialog is printed with each list row and, if visible, the personalisation
        // prompt.
        if (dialog != shownDialog && dialog != null && dialog.isShowing()) {
            shownDialog = dialog;
            ListView list = findList(dialog.getWindow().getDecorView());
            StringBuilder items = new StringBuilder();
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                items.append(" [").append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(']');
            }
            TextView prompt = dialog.findViewById(R.id.tv_personalize_prompt);
            System.out.println("< dialog:" + items + (prompt != null && prompt.isShown() ? " prompt: " + prompt.getText() : ""));
        }
        // Every started activity is printed with its urlData bundle and then built, so a page such
        // as the web view runs too. A class that cannot be loaded is printed instead.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            System.out.println("< started " + started.getComponent().getShortClassName() + " " + started.getBundleExtra("urlData"));
            try {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            } catch (ClassNotFoundException e) {
                System.out.println("< " + e);
            }
        }
    }

    /**
     * Searches depth first and returns the first ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
