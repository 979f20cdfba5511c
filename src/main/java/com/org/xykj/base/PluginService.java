package com.org.xykj.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * A plug-in listed in assets/project.json "serviceClassPath". PluginManager creates each one with
 * its no-arg constructor and forwards the activity's lifecycle to it.
 */
public interface PluginService {

    void init(Context context);

    void onGLViewCreated(GLSurfaceView view);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
