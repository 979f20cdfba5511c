/*
 * Static registry that turns a JSON asset of ad slots into ad objects and routes show, close and
 * readiness requests to them by name. init(Context) must come first: it stores the context,
 * creates the map and reads adcsjconfig.json, whose top-level keys are the names callers pass and
 * whose values carry adCodeId, adtype and adname. loadAd builds one AdInterface per code id from
 * the adtype, gives it the shared NotifyEventListener and starts its load, and later calls reuse
 * that instance. Flow ads bypass the map and go through FlowAdManager.
 */
package com.org.xykj.ad;

import android.content.Context;
import android.util.Log;

import com.org.xykj.Utils.ToolUtils;
import com.org.xykj.ad.banner.BannerAd;
import com.org.xykj.a.express.FlowAdManager;
import com.org.xykj.a.fullscreen.FullScreenVideoAd;
import com.org.xykj.a.interaction.InteractionAd;
import com.org.xykj.rewardad.RewardVideoAdManager;
import com.org.xykj.splashad.SplashAdManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class AdManager {
    /**
     * Whole config as one string; it stays "" until init(Context) runs or when the asset can't be
     * read, and then every lookup returns null.
     */
    private static String adConfigJson = "";

    private static Context context;

    private static AdEventListener listener = new NotifyEventListener();
    /**
     * Keyed by adCodeId rather than by ad name, so two config entries with the same code id share
     * one instance.
     */
    private static HashMap<String, AdInterface> adMap;

    public static void init(Context context) {

        AdManager.context = context;
        adMap = new HashMap<String, AdInterface>();
        adConfigJson = ToolUtils.readAssetFile(AdManager.context,"adcsjconfig.json");
    }

    public static JSONObject getAdConfig(String adName) {
        // The config is parsed again on each lookup; a missing name or a malformed file is logged
        // and returns null, as does an empty config.
        if (!adConfigJson.equals("")) {
            try {
                JSONObject jsonData = new JSONObject(adConfigJson);
                return jsonData.getJSONObject(adName);
            } catch (Exception e) {
                Log.e("TTAdManager","===getAdCodeId===》 "+e.getMessage());
            }
        }
        return null;
    }

    public static boolean isAdReady(String adname) {
        JSONObject adObj = getAdConfig(adname);
        if (adObj != null) {
            try {
                String adCodeId = adObj.getString("adCodeId");
                // The first query for a slot only creates it and starts loading it, then reports
                // false; readiness can become true on a later call.
                if (!adMap.containsKey(adCodeId)) {
                    loadAd(adObj);
                    return false;
                }
                AdInterface adInterface = adMap.get(adCodeId);
                // A slot that is not ready gets another load request before its readiness is read
                // again, so polling this method also retries loading.
                if (!adInterface.isReady()) {
                    adInterface.load();
                }
                return adInterface.isReady();
            } catch (Exception e) {
                Log.e("TTAdManager", "==getAdIsReady==" + e.getMessage());
            }
        }
        return false;
    }

    public static int getAdType(String adName) {
        // Maps the config's adtype string to the event codes AdEventListener lists, e.g. "banner"
        // to 0x9004; any other string gives -1.
        if (adName.equals("rvideo")) {
            return 0x9001;
        } else if (adName.equals("fsvideo")) {
            return 0x9002;
        } else if (adName.equals("interaction")) {
            return 0x9003;
        } else if (adName.equals("banner")) {
            return 0x9004;
        } else if (adName.equals("flow")) {
            return 0x9005;
        }
        return -1;
    }

    /**
     * Expects JSON such as {"adname":"..."}; if the slot has no instance yet, this call only loads
     * it, and a second call is needed to show it.
     */
    public static void openAd(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String adName = obj.getString("adname");
            JSONObject adObj = getAdConfig(adName);
            if (adObj != null) {
                String adCodeId = adObj.getString("adCodeId");
                AdInterface adInterface = adMap.get(adCodeId);
                if (adInterface != null) {
                    adInterface.show();
                } else {
                    loadAd(adObj);
                }
            }
        }catch (Exception e) {
            Log.e("TTAdManager", "==openAd==" + e.getMessage());
        }

    }

    public static void showAdPage(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String adName = obj.getString("adname");
            JSONObject adObj = getAdConfig(adName);
            if (adObj != null) {
                String adCodeId = adObj.getString("adCodeId");
                // Flow slots are not kept in the map; each request hands the code id to
                // FlowAdManager to load.
                FlowAdManager.getInstance().loadAd(context,adCodeId);
            }
        }catch (Exception e) {
            Log.e("TTAdManager", "==openAd==" + e.getMessage());
        }

    }

    public static void closeAd(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String adName = obj.getString("adname");
            JSONObject adObj = getAdConfig(adName);
            String adCodeId = adObj.getString("adCodeId");
            String adType = adObj.getString("adtype");
            // Flow ads are torn down through FlowAdManager, other types close their stored
            // instance, and an unknown name ends in the catch with only a log entry.
            int eventType = getAdType(adType);
            if(eventType == 0x9005)
                FlowAdManager.getInstance().destroy();
            else {
                AdInterface adInterface = adMap.get(adCodeId);
                if (adInterface != null)
                    adInterface.close();
            }
        }catch (Exception e) {
            Log.e("TTAdManager", "==closeAd==" + e.getMessage());
        }

    }

    /**
     * Must follow init(Context), since it uses the stored context and map; it starts the splash ad
     * and then preloads every configured slot.
     */
    public static void init() {
        SplashAdManager.getInstance().loadSplashAd(context);
        loadAdsFromConfig();
    }

    public static void loadAdsFromConfig() {

        // Any existing entry, including one created earlier by isAdReady or openAd, makes the
        // whole preload skip.
        if (adMap.size() >0) { // 去重
            return;
        }

        try {
            JSONObject jsonData = new JSONObject(AdManager.adConfigJson);
            Log.d("TTAdManager","=jsonData="+jsonData.toString());
            Iterator<String> iterator = jsonData.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                JSONObject adObj = jsonData.getJSONObject(key);
                loadAd(adObj);
            }
        } catch (Exception e) {
            Log.e("TTAdManager","=initPerLoadAd="+e.getMessage());
        }

    }

    /**
     * A banner needs AdSdk.init to have run, because its constructor asks AdSdk for the SDK
     * manager, which throws otherwise; that exception ends in the catch below.
     */
    public static void loadAd(JSONObject adObj) {
        try {
            String adCodeId = adObj.getString("adCodeId");
            String adType = adObj.getString("adtype");
            String adName = adObj.getString("adname");
            AdInterface adInterface = null;
            boolean registered = adMap.containsKey(adCodeId);
            Log.d("headlines","===flag==="+registered);
            if (!registered) {
                Log.d("headlines","===adType==="+adType);
                int eventType = getAdType(adType);
                Log.d("headlines","===adType==="+eventType);
                // Only these four types get an instance; "flow" and unknown types leave
                // adInterface null, so nothing is stored or loaded.
                if (eventType == 0x9001) {
                    adInterface = new RewardVideoAdManager(context,adCodeId,adName,listener);
                    adMap.put(adCodeId, adInterface);
                }else if (eventType == 0x9002) {
                    adInterface = new FullScreenVideoAd(context,adCodeId,adName,listener);
                    adMap.put(adCodeId, adInterface);
                }else if (eventType == 0x9003) {
                    adInterface = new InteractionAd(context,adCodeId,adName,listener);
                    adMap.put(adCodeId, adInterface);
                }else if (eventType == 0x9004) {
                    adInterface = new BannerAd(context,adCodeId,adName,listener);
                    adMap.put(adCodeId, adInterface);
                }
            }else {
                adInterface = adMap.get(adCodeId);
            }
            if (adInterface != null)
                adInterface.load();
        } catch (Exception e) {
            Log.e("TTAdManager-loadAd", "-----e-----" + e.getMessage());
        }
    }

}
