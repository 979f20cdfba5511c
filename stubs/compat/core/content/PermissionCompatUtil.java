// Stand-in for a permission helper the app names: it hands on to androidx's ContextCompat.
package compat.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionCompatUtil {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
