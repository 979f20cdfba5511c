/*
 * Holds one shared helper that checks and requests three runtime permissions: phone state,
 * external storage write and fine location. It must first be bound to an Activity through
 * setContext, since both methods cast the stored context to Activity. checkPermissions reports
 * whether the system would show a rationale for any of the three, and BannerAd uses that answer to
 * decide whether the ad SDK asks for its own permissions. requestPermissions asks for the ones not
 * yet granted or, when all three are held, hides the splash through AppActivity.
 */
package com.org.xykj.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.org.xykj.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private Context context;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation happen once.
     */
    private static class Holder {
        private static final PermissionHelper INSTANCE = new PermissionHelper();
    }

    public static PermissionHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean checkPermissions() {
        // Returns true on the first permission whose rationale flag is set, and the later checks
        // are skipped.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_PHONE_STATE);

        if (!showRationale)
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!showRationale)
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION);

        return showRationale;
    }

    public void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Only ungranted permissions are requested, and the answer reaches the activity's
        // onRequestPermissionsResult under request code 1001.
        if (!permissionList.isEmpty()) {
            String[] permissions = new String[permissionList.size()];
            ActivityCompat.requestPermissions((Activity) context, permissionList.toArray(permissions), 1001);
        } else {
            // With all three already granted no dialog appears, and the splash is hidden straight
            // away.
            AppActivity.getInstance().hideSplash();

        }
    }
}
