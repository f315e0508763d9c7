/*
 * Reads and writes advertising and push settings kept in two SharedPreferences files and the
 * default preferences, and caches a recommendation JSON in external cache storage. tryRequestData
 * queues a background fetchConfig, which downloads text from requestUrl and hands it to
 * applyConfigJson to store the settings, then stamps the request time and preloads ads. The
 * getters and canShowPopupNow later read those stored values, each with a built-in default. The
 * install time that the new-user check needs is recorded by getDefaultPrimaryVersion on its first
 * call. recommendJson is shared with a background task and is read and written only under lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置
 */
public class AdConfig {
    /**
     * Guards recommendJson between the background reader in loadRecommendJson and callers on other
     * threads.
     */
    public static final Object lock = new Object();
    public static String recommendJson;
    /**
     * Zero means the version code has not been read yet; getVersionCode fills it on the first
     * successful lookup.
     */
    public static int cachedVersionCode = 0;
    /**
     * While this is empty, fetchConfig returns at once, so no configuration is downloaded.
     */
    public static String requestUrl = "";

    /**
     * Returns the limit stored by applyConfigJson, or 20 if that key was never written; the
     * ad_req_max and ad_show_max getters below work the same way with defaults 200 and 80.
     */
    public static int getAdClickMax(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int value = 20;
        if (prefs.contains("ad_click_max")) {
            value = prefs.getInt("ad_click_max", 20);
        }
        return value;
    }

    public static int getAdReqMax(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int value = 200;
        if (prefs.contains("ad_req_max")) {
            value = prefs.getInt("ad_req_max", 200);
        }
        return value;
    }

    public static int getAdShowMax(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int value = 80;
        if (prefs.contains("ad_show_max")) {
            value = prefs.getInt("ad_show_max", 80);
        }
        return value;
    }

    /**
     * applyConfigJson writes this key on every run, falling back to 5.0, so the default here only
     * matters before the first config is applied.
     */
    public static float getOpenAppUseThirdAppMin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return prefs.getFloat("openapp_ad_use_third_app_min_d5", 5.0f);
    }

    /**
     * Stays -1 until getDefaultPrimaryVersion has run once; shouldShowForNewUser calls that method
     * first so the timestamp exists.
     */
    public static long getCurrentVersionInstallTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("key_current_version_install_time", -1L);
    }

    public static int getDefaultPrimaryVersion(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int version = prefs.getInt("key_default_primary_version", -1);
        // The first call, with the key absent, stores the current version code together with now
        // as the install time; later calls return the stored code unchanged, even after the app is
        // updated.
        if (version == -1) {
            version = getVersionCode(context);
            prefs.edit()
                    .putInt("key_default_primary_version", version)
                    .putLong("key_current_version_install_time", System.currentTimeMillis())
                    .apply();
        }
        return version;
    }

    /**
     * applyConfigJson writes this value on every run, defaulting to 30.
     */
    public static int getEachAdReqIntervalD30s(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return prefs.getInt("each_ad_req_interval_d30s", 30);
    }

    /**
     * The file read is handed to TaskExecutor, so the value returned is whatever recommendJson
     * holds when the lock is taken here. That can be null on the first call or a value from an
     * earlier load; the task replaces it once its read finishes.
     */
    public static String loadRecommendJson(Context context){
        TaskExecutor.execute(() -> {
            File cacheDir = context.getExternalCacheDir();
            StringBuilder sb = new StringBuilder();
            if (cacheDir != null) {
                File daCacheDir = new File(cacheDir, "da_cache");
                File jsonFile = new File(daCacheDir, "da_mix.json");
                // A missing or zero-length file leaves sb empty, so recommendJson becomes the
                // empty string.
                if (jsonFile.exists() && jsonFile.length() > 0) {
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new FileReader(jsonFile));
                        String line;
                        // isEmpty covers both null at end of file and a blank line, so reading
                        // stops at the first empty line; lines are joined with no separator.
                        while (!TextUtils.isEmpty(line = reader.readLine())) {
                            sb.append(line);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        StreamUtils.closeQuietly(reader);
                    }
                }
            }
            synchronized (lock) {
                recommendJson = sb.toString();
            }
        });
        synchronized (lock) {
            return recommendJson;
        }

    }

    public static int getAdOurAppShowoutRandomFactor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return prefs.getInt("ad_ourapp_showout_ramdon_factor", 20);
    }

    public static String getPushSourcePkgname(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_launcher_pref", Context.MODE_PRIVATE);
        return prefs.getString("push_source_pkgname", "");
    }

    /**
     * Returns the cached code when it is above zero; if the lookup fails the cache stays 0, 0 is
     * returned, and the next call tries again.
     */
    public static int getVersionCode(Context context) {
        if (cachedVersionCode > 0) {
            return cachedVersionCode;
        } else {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    cachedVersionCode = info.versionCode;
                }
            } catch (Throwable e) {
            }
            return cachedVersionCode;
        }
    }

    /**
     * True only when the pkg_name from the last applied config equals this app's package; before
     * any config the empty default never matches a real package name.
     */
    public static boolean isSamePackage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        String pkgName = "";
        if (prefs.contains("pkg_name")) {
            pkgName = prefs.getString("pkg_name", "");
        }
        return TextUtils.equals(pkgName, context.getPackageName());
    }

    /**
     * The threshold is in minutes: with the default 1.0 the recorded install time must be more
     * than 60000 ms in the past.
     */
    public static boolean shouldShowForNewUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", 4);
        float minInstallTime = 1.0f;
        if (prefs.contains("da_show_for_new_user_min_d1")) {
            minInstallTime = prefs.getFloat("da_show_for_new_user_min_d1", 1.0f);
        }
        // Called for its side effect: on the very first call it records now as the install time,
        // so the comparison below returns false straight afterwards.
        getDefaultPrimaryVersion(context);
        long installTime = getCurrentVersionInstallTime(context);
        return System.currentTimeMillis() - installTime > minInstallTime * 60.0f * 1000.0f;
    }

    /**
     * Keys inside the has checks are written only when present, so absent ones keep earlier stored
     * values; settings read with opt calls and a default are written on every call.
     */
    public static void applyConfigJson(Context context, String configJson) throws JSONException {
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        // The replacements run over the whole text, values included, before parsing; text that is
        // not a JSON object throws JSONException to the caller.
        String processedJson = configJson.replace("~", "_").replace("/", "_");
        JSONObject ads = new JSONObject(processedJson);
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int adOurAppShowoutRandomFactor = ads.optInt("ad_ourapp_showout_ramdon_factor", 20);
        if (ads.has("ad_all_popup_interval_min")) {
            float value = (float) ads.optDouble("ad_all_popup_interval_min");
            editor.putFloat("ad_all_popup_interval_min", value);
        }
        if (ads.has("pkg_name")) {
            editor.putString("pkg_name", ads.optString("pkg_name"));
        }
        if (ads.has("ad_req_max")) {
            editor.putInt("ad_req_max", ads.optInt("ad_req_max", 200));
        }
        if (ads.has("ad_show_max")) {
            editor.putInt("ad_show_max", ads.optInt("ad_show_max", 80));
        }
        if (ads.has("ad_click_max")) {
            editor.putInt("ad_click_max", ads.optInt("ad_click_max", 20));
        }
        if (ads.has("request_ad_at_startup_f")) {
            editor.putBoolean("request_ad_at_startup_f", ads.optInt("request_ad_at_startup_f", 1) == 1);
        }
        if (ads.has("da_show_for_new_user_min_d1")) {
            editor.putFloat("da_show_for_new_user_min_d1", (float) ads.optDouble("da_show_for_new_user_min_d1"));
        }
        if (ads.has("ad_day_time_frame")) {
            editor.putString("ad_day_time_frame", ads.optString("ad_day_time_frame"));
        }
        float useAppOpenAdThirdAppMin = (float) ads.optDouble("openapp_ad_use_third_app_min_d5", 5.0d);
        int openAdReqSecond = ads.optInt("openapp_ad_req_sec_d5", 5);
        if (ads.has("ad_all_popup_nigh_interval_min")) {
            editor.putFloat("ad_all_popup_nigh_interval_min", (float) ads.optDouble("ad_all_popup_nigh_interval_min"));
        }
        if (ads.has("drawer_native_ad_big_small_d11")) {
            editor.putString("drawer_native_ad_big_small_d11", ads.optString("drawer_native_ad_big_small_d11", "1:1"));
        }
        int adOurRecentsShow = ads.optInt("ad_our_recents_show", 1);
        int eachAdReqInterval = ads.optInt("each_ad_req_interval_d30s", 30);
        String transPkgName = ads.optString("trans_s_pkgn", "");
        String transLink = ads.optString("trans_t_link", "");
        String transMsg = ads.optString("trans_msg", "");
        // da_mix moves out of preferences into the cache file; the remove clears any copy held in
        // prefs.
        String daMixJson = ads.optString("da_mix", "");
        editor.remove("da_mix");
        editor.putFloat("openapp_ad_use_third_app_min_d5", useAppOpenAdThirdAppMin);
        editor.putInt("openapp_ad_req_sec_d5", openAdReqSecond);
        editor.putInt("ad_ourapp_showout_ramdon_factor", adOurAppShowoutRandomFactor);
        editor.putInt("ad_our_recents_show", adOurRecentsShow);
        editor.putInt("each_ad_req_interval_d30s", eachAdReqInterval);
        editor.putString("trans_s_pkgn", transPkgName);
        editor.putString("trans_t_link", transLink);
        editor.putString("trans_msg", transMsg);
        editor.apply();
        // An empty or absent da_mix leaves the previous cache file in place.
        if (!TextUtils.isEmpty(daMixJson)) {
            saveRecommendJson(context, daMixJson);
        }
        // An absent conf_version reads as 0, which equals the stored default, so no reset happens
        // while neither side has a version.
        int confVersion = ads.optInt("conf_version");
        String pkgName = ads.optString("push_source_pkgname", "");
        String targetLink = ads.optString("push_target_link", "");
        String versionName = ads.optString("push_version_name", "");
        String title = ads.optString("push_title", "");
        String msg = ads.optString("push_msg", "");
        String button = ads.optString("push_button", "");
        // Every push key below is overwritten on each call, so a config without push fields turns
        // the earlier push values into their empty or default values.
        String everydayOnetime = ads.optString("push_everyday_onetime", "onetime");
        boolean canClose = TextUtils.equals("y", ads.optString("push_can_close_y_n", "y"));
        SharedPreferences pushPrefs = context.getSharedPreferences("push_launcher_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pushEditor = pushPrefs.edit();
        // A conf_version different from the stored one resets the push last-show time to -1 and is
        // stored.
        if (prefs.getInt("conf_version", 0) != confVersion) {
            setPushLastShowTime(context, -1L);
            prefs.edit().putInt("conf_version", confVersion).apply();
        }
        pushEditor.putString("push_source_pkgname", pkgName);
        pushEditor.putString("push_target_link", targetLink);
        pushEditor.putString("push_version_name", versionName);
        pushEditor.putString("push_title", title);
        pushEditor.putString("push_msg", msg);
        pushEditor.putString("push_button", button);
        pushEditor.putBoolean("push_can_close_y_n", canClose);
        pushEditor.putString("push_everyday_onetime", everydayOnetime);
        pushEditor.apply();
    }

    /**
     * Blocks on the network download, so it must not run on the main thread.
     */
    @WorkerThread
    public static void fetchConfig(Context context) {
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastReqTimes = prefs.getLong("last_req_times", -1L);
        // 43200000 ms is 12 hours; with no earlier request lastReqTimes is -1, so the difference
        // always exceeds it.
        if (currentTime - lastReqTimes < 43200000) {
            return;
        }
        try {
            String res = UrlFetcher.fetchText(requestUrl, new Bundle());
            applyConfigJson(context, res);
            // The timestamp is written only after applyConfigJson returns, so a failed download or
            // parse keeps the old time and the next call retries.
            prefs.edit()
                    .putLong("last_req_times", currentTime)
                    .apply();
            AdManager.getInstance(context).preloadAds(context);
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is saved when external cache storage is unavailable.
     */
    public static void saveRecommendJson(Context context, String json) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File daCacheDir = new File(cacheDir, "da_cache");
            File jsonFile = new File(daCacheDir, "da_mix.json");
            BuildFlags.writeToFile(jsonFile, json);
        }
    }

    /**
     * canShowPopupNow measures its minimum gap from this timestamp.
     */
    public static void recordPopupShowTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        prefs.edit()
                .putLong("pref_ad_popup_show_time", System.currentTimeMillis())
                .apply();
    }

    public static void setPushLastShowTime(Context context, long timeMillis) {
        SharedPreferences pushPrefs = context.getSharedPreferences("push_launcher_pref", Context.MODE_PRIVATE);
        pushPrefs.edit()
                .putLong("push_last_show_time", timeMillis)
                .apply();
    }

    /**
     * Returns false for new users; otherwise it picks a day or night minimum gap, in minutes, from
     * the stored time frame and allows a popup once that gap has passed since recordPopupShowTime.
     */
    public static boolean canShowPopupNow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", 4);
        if (!shouldShowForNewUser(context)) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        float defaultDayInterval = 1.0f;
        float adInterval = 0.2f;

        String timeFrame = prefs.getString("ad_day_time_frame", "9-18");
        // A frame such as "9-18" splits into start and end hours; parsing stops at the first
        // failure, so any hour not yet parsed keeps its default of 9 or 18.
        String[] frames = timeFrame.split("-");
        int startHour = 9;
        int endHour = 18;
        try {
            startHour = Integer.parseInt(frames[0]);
            endHour = Integer.parseInt(frames[1]);
        } catch (Exception e) {
        }

        // The current hour plus one is compared with the frame: with "9-18", 8:30 gives 9 (day
        // gap), 18:10 gives 19 (night gap) and 23:00 gives 24 (night gap).
        if (hourOfDay + 1 < startHour || hourOfDay + 1 > endHour) {
            try {
                // getFloat throws if the key holds a value of another type; the catch falls back
                // to the default.
                adInterval = prefs.getFloat("ad_all_popup_nigh_interval_min", 0.2f);
            } catch (Exception e) {
                adInterval = 0.2f;
            }
        } else {
            try {
                adInterval = prefs.getFloat("ad_all_popup_interval_min", defaultDayInterval);
            } catch (Exception e) {
                adInterval = defaultDayInterval;
            }
        }

        // With no popup shown yet, -1 makes the gap huge, so the check passes; the night default
        // of 0.2 min needs 12000 ms and the day default of 1.0 min needs 60000 ms.
        long lastPopupTime = prefs.getLong("pref_ad_popup_show_time", -1L);
        long timeDiff = currentTime - lastPopupTime;
        return !(timeDiff < adInterval * 60.0f * 1000.0f);
    }

    /**
     * Queues a fetch when test mode is on, the cache file is missing, or more than 12 hours have
     * passed; nothing happens when external cache storage is unavailable.
     */
    public static void tryRequestData(Context context) {
        AdLog.log("DaMixggService", "tryReqData");
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        long lastReqTimes = prefs.getLong("last_req_times", -1L);
        File cacheDir = context.getExternalCacheDir();

        if (cacheDir != null) {
            File daCacheDir = new File(cacheDir, "da_cache");
            File jsonFile = new File(daCacheDir, "da_mix.json");
            if (AdManager.testMode || !jsonFile.exists() || System.currentTimeMillis() - lastReqTimes > 43200000) {
                // fetchConfig still applies its own 12-hour check against last_req_times, so test
                // mode or a missing file alone does not force a download; the task is given the
                // application context rather than the caller's.
                TaskExecutor.submit(() -> fetchConfig(appContext), null);
            }
        }
    }

}
