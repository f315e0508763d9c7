/*
 * Builds a list of ad slots from a JSON config, shows them, and keeps per-day request, show and
 * click counters in the "damixgg_pref" preferences file. The singleton's constructor caches the
 * app and loads the config into allAds, adsByPlace and adsByPid. It then resets the counters on a
 * new day and reads the daily limits into static fields. Lookup methods walk allAds in its
 * priority order, return the first ready ad and schedule staggered reloads for the rest on the
 * shared Handler. showCrossPromo sends a chosen ad to the show method for its source and records
 * the show time only when something was displayed.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.da.config.AdMobBean;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    /**
     * Daily request limit read from AdConfig in the constructor; it is static, so it holds the
     * value read by the last AdManager built.
     */
    public static int dailyReqMax;

    public static int dailyShowMax;

    public static int dailyClickMax;

    /**
     * Set only as the constructor's last step, so it stays false while construction runs or if an
     * earlier uncaught step throws.
     */
    public static boolean initialized = false;

    public static boolean adsEnabled = true;

    /**
     * Makes shouldShowAds return true, logs AdMob shows and forces a cross-promo chance of 1 in
     * findNextAd; together with useTestIds it swaps in the built-in test config.
     */
    public static boolean testMode = false;

    /**
     * When set, findReadyAd and findNextAd skip the AdConfig.canShowPopupNow gate.
     */
    public static boolean skipNetworkCheck = false;

    /**
     * Cached installer result; once true, shouldShowAds stops querying the PackageManager.
     */
    public static boolean installedFromPlayStore = false;

    public static boolean autoLoad = true;

    public static boolean noAds = false;

    public static boolean appOpenDisabled = false;

    /**
     * Forces a cross-promo chance of 1 in findNextAd; together with testMode it also replaces the
     * loaded config JSON.
     */
    public static boolean useTestIds = false;

	/**
	 * Created on the constructing thread, so that thread needs a Looper; every staggered reload
	 * below is posted here.
	 */
	public Handler handler;

    /**
     * Built lazily by getInstance; the constructor does not set it itself.
     */
    public static AdManager instance;
    public static Application application;
    /**
     * Read from "ad_priority_source"; "0" or any unrecognised value keeps allAds in config order.
     */
    public String prioritySource = "0";

    /**
     * Guards the single MobileAds.initialize call made from loadConfig.
     */
    public boolean adMobInitialized;

    /**
     * Maps a place name to its ads in config order; an empty map tells the lazy callers to load
     * the config.
     */
    public HashMap<String, ArrayList<AdBean>> adsByPlace = new HashMap<>();

    /**
     * Holds the first ad seen for each pid; later ads with the same pid are linked to it instead
     * of replacing it.
     */
    public HashMap<String, AdBean> adsByPid = new HashMap<>();
    /**
     * Every kept ad, reordered by prioritySource at the end of loadConfig; the lookup methods scan
     * it front to back.
     */
    public ArrayList<AdBean> allAds = new ArrayList<>();

    public AdManager(Context context) {
        // The Application is cached only when the application context is one; otherwise
        // application stays null and the delayed AppStartup call receives null.
        if (application == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                application = (Application) appContext;
            }
        }

        AdConfig.tryRequestData(context);

        handler = new Handler();
        // Runs on the handler five seconds after construction, using whatever application was
        // cached above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppStartup.start(application);
            }
        }, 5000);

        // Always true for a fresh instance; a JSONException leaves the maps empty, so preloadAds
        // and loadAdsFor retry the parsing later.
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (Exception e) {

            }
        }

        SdkInitializer.init(context);
        resetDailyCountsIfNewDay(context);
        dailyReqMax = AdConfig.getAdReqMax(context);
        dailyShowMax = AdConfig.getAdShowMax(context);
        dailyClickMax = AdConfig.getAdClickMax(context);
        // Called only to fill the installedFromPlayStore cache; its return value is dropped.
        shouldShowAds(context);

        initialized = true;
    }

    /**
     * Reads the current count (0 if absent), adds one and writes it straight back through
     * PrefsEditor.putIntNow; a null context is ignored.
     */
    public static void incrementDailyCount(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences sharepreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int dailyCount = sharepreferences.getInt(key, 0);
        dailyCount++;
        PrefsEditor.getInstance(context).putIntNow("damixgg_pref", key, dailyCount);
    }

    /**
     * Returns true when noAds or testMode is set, and otherwise only when the installer is the
     * Play Store package "com.android.vending". A failed or null installer lookup counts as not
     * from the store and is tried again on the next call.
     */
    public static boolean shouldShowAds(Context context) {
        if (!installedFromPlayStore) {
            try {
                PackageManager packageManager = context.getPackageManager();
                String installerPackage = packageManager.getInstallerPackageName(context.getPackageName());
                if (TextUtils.equals(installerPackage, "com.android.vending")) {
                    installedFromPlayStore = true;
                }
            } catch (Exception e) {

            }
        }
        if (noAds) {
            return true;
        }
        if (testMode) {
            return true;
        }
        return installedFromPlayStore;
    }

    /**
     * Returns 0 for a null context or for a key never written.
     */
    public static int getDailyCount(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharepreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return sharepreferences.getInt(key, 0);
    }

    /**
     * The first caller's context builds the instance; any context passed later is ignored.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Looks for the running app process with the given pid. Returns the package name when no
     * ActivityManager is available, and null when the process list is null or has no match.
     */
    public static String getProcessName(Context context, int pID) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if(am == null) {
            return context.getPackageName();
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if(processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.pid == pID) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAppOpenDisabled(boolean disable) {
        AdLog.log("AdBean", "setAppOpenDisable " + disable);
        appOpenDisabled = disable;
    }

    /**
     * Compares Calendar.DAY_OF_YEAR with the stored "upload_current_day". A stored 0 means first
     * run and only records today. A different day, for example stored 365 and today 1, stores
     * today and removes the four daily counters in one applied batch.
     */
    public static void resetDailyCountsIfNewDay(Context context) {
        SharedPreferences sharepreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int currentDay = sharepreferences.getInt("upload_current_day", 0);
        int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay == 0) {
            PrefsEditor.getInstance(context).putIntNow("damixgg_pref", "upload_current_day", nowDay);
        } else if (nowDay != currentDay) {
            PrefsEditor pref = PrefsEditor.getInstance(context);
            pref.putInt("damixgg_pref", "upload_current_day", nowDay);
            pref.remove("damixgg_pref", "daily_click_ad");
            pref.remove("damixgg_pref", "daily_show_ad");
            pref.remove("damixgg_pref", "daily_req_ad_no_filled");
            pref.remove("damixgg_pref", "daily_req_ad_filled");
            pref.apply("damixgg_pref");
        }
    }

    /**
     * Shows only ads typed "interstitial" and expects obtainAd to return an AdMob InterstitialAd;
     * a wrong type or a failing show is swallowed and reported as false.
     */
    public final boolean showInterstitialAd(AdBean adBean, Activity activity, ViewGroup cpContainer) {
        boolean showed = false;
        if ("interstitial".equals(adBean.type)) {
            try {
                com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) adBean.obtainAd();
                if (ad != null) {
                    ad.show(activity);
                    showed = true;
                    if (testMode) AdLog.log("AdBean", "addAdMob: show");
                }
            } catch (Exception e) {

            }
        }
        return showed;
    }

    /**
     * Same contract for the Facebook SDK: any object from obtainAd that is not its InterstitialAd
     * gives false.
     */
    public final boolean showFacebookInterstitial(AdBean adBean, Context context, ViewGroup container) {
        boolean showed = false;
        if (TextUtils.equals("interstitial", adBean.type)) {
            try {
                Object ad = adBean.obtainAd();
                if (ad instanceof InterstitialAd) {
                    ((InterstitialAd) ad).show();
                    showed = true;
                }
            } catch (Exception e) {

            }
        }
        return showed;
    }

    /**
     * Matches place against each ad's type, not its place, and returns the first ready match in
     * allAds order. Not-ready matches met before it are reloaded with loadAd at 2, 4, 6 s and so
     * on, counting only matching ads.
     */
    public AdBean findReadyAd(final Context context, String place, boolean checkFrequency) {
        if (allAds.size() <= 0) {
            return null;
        }
        // checkFrequency false or skipNetworkCheck bypasses the canShowPopupNow gate; otherwise a
        // closed gate returns null before any reload is scheduled.
        boolean skipCheck = skipNetworkCheck || !checkFrequency;
        if (!skipCheck) {
            if (!AdConfig.canShowPopupNow(context)) {
                return null;
            }
        }
        int index = 1;
        for (final AdBean ad : allAds) {
            if (TextUtils.equals(ad.type, place)) {
                if (ad.checkAd()) {
                    return ad;
                } else if (handler != null) {
                    // stagger reloads of the ads that are not ready yet
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ad.loadAd(context);
                            } catch (Exception e) {

                            }
                        }
                    }, index * 2000);
                }
                index++;
            }
        }
        return null;
    }

    /**
     * Frequency-gated form of findNextAd.
     */
    public AdBean getNextAd(Context context) {
        return findNextAd(context, true);
    }

    /**
     * Returns the first ready AdMob or Facebook interstitial in allAds order. "zmob" ads are set
     * aside: the last ready one becomes the cross-promo candidate and not-ready ones are refreshed
     * with updateAd. Every other ad passed over, ready or not, gets loadAd. The delay grows by 2 s
     * per ad passed, ready zmob ads excluded, so with no zmob ads the third ad waits 6 s.
     */
    public final AdBean findNextAd(final Context context, boolean checkFrequency) {
        if (allAds.size() <= 0) {
            return null;
        }
        boolean skipCheck = skipNetworkCheck || !checkFrequency;
        if (!skipCheck) {
            if (!AdConfig.canShowPopupNow(context)) {
                return null;
            }
        }
        int index = 1;
        AdBean crossAd = null;
        int randomValue = 1;
        for (final AdBean ad : allAds) {
            if (TextUtils.equals(ad.source, "zmob")) {
                if (ad.checkAd()) {
                    crossAd = ad;
                    continue;
                } else if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ad.updateAd(context);
                            } catch (Exception e) {

                            }
                        }
                    }, index * 2000);
                }
            } else {
                if ((TextUtils.equals(ad.source, "admob") || TextUtils.equals(ad.source, "fb"))
                        && TextUtils.equals(ad.type, "interstitial") && ad.checkAd()) {
                    return ad;
                }
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ad.loadAd(context);
                            } catch (Exception e) {

                            }
                        }
                    }, index * 2000);
                }
            }
            index++;
        }
        // a ready cross-promotion ad is returned with a chance of 1 / randomValue
        if (crossAd != null) {
            // The test flags force the factor to 1, so a ready cross-promo ad is always returned;
            // a factor of 0 or below never returns it. With a factor of 3, nextInt(3) yields 0, 1
            // or 2 and only 0 returns the ad.
            randomValue = AdConfig.getAdOurAppShowoutRandomFactor(context);
            if (useTestIds || testMode) {
                randomValue = 1;
            }
            if (randomValue > 0) {
                Random rnd = new Random();
                if (rnd.nextInt(randomValue) == 0) {
                    return crossAd;
                }
            }
        }
        return null;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Appends parsed ads to the existing collections instead of replacing them, which is why
     * callers invoke it only while adsByPlace is empty; below API 16 it does nothing.
     */
    public final void loadConfig(Context context) throws JSONException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        String json = AdConfig.loadRecommendJson(context);
        // In this mode the JSON from AdConfig is discarded in favour of the built-in string.
        if (testMode && useTestIds) {
            json = "{\n" + "    \"ad_g_appid\":\"ca-app-pub-0000000000000000~0000000000\",\n" + "    \"ad_priority_source\":admob,\n" + "    \"ad_cache_f\":1,\n" + "    \"ads_v3\":[\n" + "      { \n" + "        \"ad_place\":reward_1,\n" + "        \"ad_pid\":\"admob_reward\",\n" + "        \"ad_source\":admob,\n" + "        \"ad_type\":reward},\n" + "      { \n" + "        \"ad_place\":app_open,\n" + "        \"ad_pid\":\"admob_cy2\",\n" + "        \"ad_pid_2\":\"admob_cy2\",\n" + "        \"ad_source\":admob,\n" + "        \"ad_type\":app_open},\n" + "      { \n" + "        \"ad_place\":cy3,\n" + "        \"ad_pid\":\"admob_cy3\",\n" + "        \"ad_source\":admob,\n" + "        \"ad_type\":interstitial},\n" + "      { \n" + "        \"ad_place\":reward_cy1,\n" + "        \"ad_pid\":\"admob_reward_cy1\",\n" + "        \"ad_source\":admob,\n" + "        \"ad_type\":reward_interstitial},\n" + "      ]\n" + "    }";
        }
        if (!TextUtils.isEmpty(json)) {
            JSONObject jObject = new JSONObject(json);
            prioritySource = jObject.optString("ad_priority_source");
            // MobileAds is initialised at most once per instance here, and only when
            // AdMobBean.debugEnabled is set; the completion callback ignores the status.
            if (!adMobInitialized && AdMobBean.debugEnabled) {
                adMobInitialized = true;
                MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });
            }
            // The ad array comes from the first non-empty key in the order "vo", "ads_v3",
            // "ads_v2", "ads". With none present, nothing is added and the reordering below is
            // skipped.
            String adsJson = jObject.optString("vo");
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = jObject.optString("ads_v3");
            }
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = jObject.optString("ads_v2");
            }
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = jObject.optString("ads");
            }
            if (TextUtils.isEmpty(adsJson)) {
                return;
            }
            // Entries that are not JSON objects are skipped; optString gives an empty string for
            // any missing field.
            JSONArray adsArray = new JSONArray(adsJson);
            for (int i = 0; i < adsArray.length(); i++) {
                JSONObject jObj = adsArray.optJSONObject(i);
                if (jObj != null) {
                    String place = jObj.optString("ad_place");
                    String source = jObj.optString("ad_source");
                    String type = jObj.optString("ad_type");
                    String pid = jObj.optString("ad_pid");
                    // A missing "ad_req_tongyi" counts as 1, so an ad is enabled unless the value
                    // is 0 or negative.
                    boolean enabled = jObj.optInt("ad_req_tongyi", 1) > 0;
                    String adid = jObj.optString("ad_pid_2");
                    // AdMob ids are stored with underscores in the config: "a_b_c" becomes "a/b/c"
                    // for both pid and ad_pid_2.
                    if (TextUtils.equals(source, "admob")) {
                        pid = pid.replace("_", "/");
                        adid = adid.replace("_", "/");
                    }
                    AdBean.Builder builder = new AdBean.Builder();
                    builder.setSource(source);
                    builder.setPid(pid);
                    builder.setAdId(adid);
                    builder.setPlace(place);
                    builder.setType(type);
                    builder.setEnabled(enabled);
                    AdBean adBean = builder.build();
                    // A null build result and the banner or native_banner types are dropped before
                    // anything is stored.
                    if (adBean != null && !TextUtils.equals("banner", adBean.type) && !TextUtils.equals("native_banner", adBean.type)) {
                        String packageName = context.getPackageName();
                        // the listed launcher packages skip Facebook ads
                        if (!TextUtils.equals(packageName, "launcher.super.p.launcher") && !TextUtils.equals(packageName, "com.s9launcher.galaxy.launcher") && !TextUtils.equals(packageName, "com.s10launcher.galaxy.launcher") && !TextUtils.equals(packageName, "com.model.x.launcher") && !TextUtils.equals(packageName, "com.model.s10.launcher") && !TextUtils.equals(packageName, "com.model.creative.launcher")) {
                        } else if (TextUtils.equals("fb", adBean.source)) {
                            continue;
                        }
                        // app-open ads are only kept in the main process
                        if (TextUtils.equals("app_open", adBean.type)) {
                            // If the process lookup throws, the ad is kept. A null process name
                            // never equals the package name, so in that case the ad is dropped.
                            try {
                                String processName = getProcessName(context, android.os.Process.myPid());
                                if (!TextUtils.equals(processName, context.getPackageName())) {
                                    continue;
                                }
                            } catch (Exception e) {

                            }
                        }
                        // Each kept ad goes into all three collections. A duplicate pid is chained
                        // to the first ad with that pid through setNextAd, and adsByPid keeps
                        // pointing at that first ad.
                        allAds.add(adBean);
                        AdBean linkAd = adsByPid.get(adBean.pid);
                        if (linkAd != null) {
                            adBean.setNextAd(linkAd);
                        } else {
                            adsByPid.put(adBean.pid, adBean);
                        }
                        ArrayList<AdBean> placeAds = adsByPlace.get(place);
                        if (placeAds == null) {
                            placeAds = new ArrayList<>();
                            adsByPlace.put(place, placeAds);
                        }
                        placeAds.add(adBean);
                    }
                }
            }
        }
        if (allAds.size() > 1) {
            if (TextUtils.equals(prioritySource, "0")) {
            } else if (TextUtils.equals(prioritySource, "admob") || TextUtils.equals(prioritySource, "fb")) {
                // Collections.sort is stable, so ads of the priority source move to the front and
                // all other sources keep their relative order. For example, with "fb", [admob1,
                // fb1, other, fb2] becomes [fb1, fb2, admob1, other].
                Collections.sort(allAds, new Comparator<AdBean>() {
                    @Override
                    public int compare(AdBean adBean1, AdBean adBean2) {
                        if (TextUtils.equals(adBean1.source, adBean2.source)) return 0;
                        if (TextUtils.equals(adBean1.source, prioritySource)) return -1;
                        return TextUtils.equals(adBean2.source, prioritySource) ? 1 : 0;
                    }
                });
            } else if (TextUtils.equals(prioritySource, "admob_fb") || TextUtils.equals(prioritySource, "fb_admob")) {
                boolean admobFirst = TextUtils.equals(prioritySource, "admob_fb");
                ArrayList<AdBean> fbAds = new ArrayList<>();
                ArrayList<AdBean> admobAds = new ArrayList<>();
                ArrayList<AdBean> otherAds = new ArrayList<>();
                for (int i = 0; i < allAds.size(); i++) {
                    AdBean ad = allAds.get(i);
                    if (TextUtils.equals("fb", ad.source)) {
                        fbAds.add(ad);
                    } else if (TextUtils.equals("admob", ad.source)) {
                        admobAds.add(ad);
                    } else {
                        otherAds.add(ad);
                    }
                }
                // The list is rebuilt from the three buckets. With "admob_fb", AdMob [A1, A2, A3],
                // Facebook [F1] and other [Z] give A1, F1, A2, A3, Z.
                allAds.clear();
                // interleave AdMob and Facebook ads, the other sources go last
                for (int i = 0; i < Math.max(admobAds.size(), fbAds.size()); i++) {
                    if (admobFirst) {
                        if (i < admobAds.size()) allAds.add(admobAds.get(i));
                        if (i < fbAds.size()) allAds.add(fbAds.get(i));
                    } else {
                        if (i < fbAds.size()) allAds.add(fbAds.get(i));
                        if (i < admobAds.size()) allAds.add(admobAds.get(i));
                    }
                }
                allAds.addAll(otherAds);
            }
        }
    }

    /**
     * Falls back to the frequency-gated getNextAd when no ad is given, then picks the show method
     * by source. The popup time is recorded only after a successful show; otherwise null is
     * returned, including for unknown sources.
     */
    public AdBean showCrossPromo(AdBean adBean, Activity activity, ViewGroup cpContainer) {
        if (adBean == null) {
            try {
                adBean = getNextAd(activity);
            } catch (Exception e) {

            }
        }
        boolean showed = false;
        if (adBean != null) {
            switch (adBean.source) {
                case "fb":
                    showed = showFacebookInterstitial(adBean, activity, cpContainer);
                    break;
                case "admob":
                    showed = showInterstitialAd(adBean, activity, cpContainer);
                    break;
                case "zmob":
                    // A "zmob" ad is cast to ZmobAd and shown inside cpContainer.
                    showed = ZmobAd.showInContainer(activity, cpContainer, (ZmobAd) adBean, null);
                    break;
            }
        }
        if (!showed) {
            return null;
        }
        AdConfig.recordPopupShowTime(activity);
        return adBean;
	}

    /**
     * Only the first ad of "reward_1", then the first of "reward_2", is tried. If the first one is
     * ready, its showAd result is returned as it is, even when false, with no fallback.
     */
    public boolean showRewardAd(Activity activity, AdCallback callback) {
        if (allAds.size() <= 0) {
            return false;
        }
        List<AdBean> rewards = adsByPlace.get("reward_1");
        if (CollectionUtils.isNotEmpty(rewards)) {
            AdBean ad = rewards.get(0);
            if (ad.checkAd()) {
                return ad.showAd(activity, callback);
            }
        }
        rewards = adsByPlace.get("reward_2");
        if (CollectionUtils.isNotEmpty(rewards)) {
            AdBean ad = rewards.get(0);
            if (ad.checkAd()) {
                return ad.showAd(activity, callback);
            }
        }
        return false;
    }

    /**
     * Loads the config if needed, then queues updateAd for each not-ready ad at 0, 2, 4 s and so
     * on; unlike the lookup methods, the first delay is zero. Any Exception or Error is swallowed.
     */
    public void preloadAds(final Context context) {
        try {
            if (adsByPlace.size() == 0) {
                try {
                    loadConfig(context);
                } catch (Exception e) {

                }
            }
            if (allAds.size() > 0) {
                int index = 0;
                for (final AdBean ad : allAds) {
                    if (!ad.checkAd()) {
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ad.updateAd(context);
                                    } catch (Exception e) {

                                    }
                                }
                            }, index * 2000);
                        }
                        index++;
                    }
                }
            }
        } catch (Exception | Error e) {
        }

	}

    /**
     * Refreshes the enabled ads of one place at once with updateAd, in config order. One throwing
     * ad stops the rest of that place, and an unknown place does nothing.
     */
    public void loadAdsFor(Context context, String place) {
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (Exception e) {

            }
        }
        try {
            ArrayList<AdBean> ads = adsByPlace.get(place);
            if (ads != null) {
                for (AdBean ad : ads) {
                    if (ad.enabled) {
                        ad.updateAd(context);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
