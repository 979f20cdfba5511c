/*
 * Context helpers that find the Activity behind a possibly wrapped context and read a text asset
 * into one string, which AdManager uses to load its ad configuration.
 */
package com.org.xykj.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.util.Log;

import com.org.xykj.AppActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ToolUtils {
    private static AppActivity appActivity = AppActivity.getInstance();
    public static Activity getActivity(Context context) {
        // Activity is itself a ContextWrapper, so it must be tested first or the unwrapping would
        // step past it; the method returns null once the chain ends at a non-wrapper, as with the
        // application context.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static String readAssetFile(Context context, String filename) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(filename), "utf-8"))) {

            String line;

            while ((line = br.readLine()) != null) {

                // Lines are trimmed and joined without separators, so "  {\"a\":\n  1}" becomes
                // "{\"a\":1}"; a missing file returns "", and a read that fails midway returns
                // what was read so far.
                sb.append(line.trim());

            }

        } catch (IOException e) {
            Log.d("ToolUtils","=e="+e.getMessage());
        }

        return sb.toString();

    }
}
