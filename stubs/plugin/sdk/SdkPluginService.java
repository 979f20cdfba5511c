// Stand-in for the SDK plug-ins that a build lists in assets/project.json "serviceClassPath": it
// logs each call that PluginManager forwards to it.
package plugin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import com.org.xykj.base.PluginService;

/**
 * Each callback writes one info line under the tag "SdkPluginService" and does nothing else; init
 * adds the context's simple class name, onActivityResult the request and result codes, and
 * onNewIntent the intent.
 */
public class SdkPluginService implements PluginService {
    private static final String TAG = "SdkPluginService";

    @Override
    public void init(Context context) {
        Log.i(TAG, "init " + context.getClass().getSimpleName());
    }

    @Override
    public void onGLViewCreated(GLSurfaceView view) {
        Log.i(TAG, "onGLViewCreated");
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState");
    }
}
