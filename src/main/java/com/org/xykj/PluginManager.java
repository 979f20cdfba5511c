/*
 * Lazily created singleton holding PluginService objects whose class names come from the
 * serviceClassPath array in the project.json asset. attachGLView loads that list, so it must run
 * before any other method, since each forwarding method walks the list and would fail while it is
 * unset. Each lifecycle method calls the same hook on every service in list order. initServices
 * hands the services the context.
 */
package com.org.xykj;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.org.xykj.base.PluginService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {

    private static PluginManager instance;

    public static PluginManager getInstance() {
        if (PluginManager.instance == null) {
            PluginManager.instance = new PluginManager();
        }
        return PluginManager.instance;
    }

    private Context context = null;
    private List<PluginService> services;

    /**
     * Each name must be a class with a public no-argument constructor that implements
     * PluginService. A failure stops the loop but keeps the services built so far, e.g. if the
     * third name fails, the first two stay loaded; a later call replaces the whole list.
     */
    public void loadServices() {
        List<PluginService> list = new ArrayList<>();
        try {
            // An unreadable asset yields an empty string, which JSONObject rejects, leaving the
            // list empty.
            String projectStr = readAsset(this.context,"project.json");
            JSONObject serviceList = new JSONObject(projectStr);
            JSONArray array = serviceList.getJSONArray("serviceClassPath");

            if(array == null) {
                return;
            }

            for (int i = 0, len = array.length(); i < len; i ++) {
                String path = array.getString(i);
                Class service = Class.forName(path);
                list.add((PluginService) service.newInstance());
            }
        }
        catch (Exception error) {
            error.printStackTrace();
        }
        this.services = list;
    }

    public void onBackPressed() {
        // Services run in the order their names appear in project.json.
        for (PluginService service : this.services) {
            service.onBackPressed();
        }
    }

    public void onDestroy() {
        for (PluginService service : this.services) {
            service.onDestroy();
        }
    }

    public void onPause() {
        for (PluginService service : this.services) {
            service.onPause();
        }
    }

    public void onRestart() {
        for (PluginService service : this.services) {
            service.onRestart();
        }
    }

    public void onResume() {
        for (PluginService service : this.services) {
            service.onResume();
        }
    }

    public void onStart() {
        for (PluginService service : this.services) {
            service.onStart();
        }
    }

    public void onStop() {
        for (PluginService service : this.services) {
            service.onStop();
        }
    }

    /**
     * Needs the list from attachGLView; the context given here also replaces the one kept for
     * asset reads.
     */
    public void initServices(Context context) {
        this.context = context;
        for (PluginService service : this.services) {
            service.init(context);
        }
    }

    /**
     * Lines are joined without separators and the result trimmed; on IOException the partial text
     * is cleared, so an empty string comes back.
     */
    private String readAsset(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(am.open(fileName))))
        {
            String line = null;
            while((line = bufReader.readLine()) != null)
            {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            sb.delete(0, sb.length());
        }
        return sb.toString().trim();
    }

    public void onSaveInstanceState(Bundle outState) {
        for (PluginService service : this.services) {
            service.onSaveInstanceState(outState);
        }
    }

    public void attachGLView(GLSurfaceView view, Context context) {
        // Stored first because loadServices reads the asset through this context; each freshly
        // loaded service then gets the new GL view.
        this.context = context;
        loadServices();
        for (PluginService service : this.services) {
            service.onGLViewCreated(view);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PluginService service : this.services) {
            service.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent data) {
        for (PluginService service : this.services) {
            service.onNewIntent(data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (PluginService service : this.services) {
            service.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (PluginService service : this.services) {
            service.onRestoreInstanceState(savedInstanceState);
        }
    }
}
