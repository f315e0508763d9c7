/*
 * Keeps ad settings in SharedPreferences and refreshes them from a remote endpoint at most once
 * every 12 hours. startIfNeeded starts the service when the stored last_req_times stamp is old
 * enough. onHandleIntent checks that stamp again, fetches requestUrl through HttpClient and passes
 * the reply to parseResponse, which writes the values into the mix_ad_pref file. The static
 * getters read those values back; they usually let mix_ad_pref override the charging_version_name
 * file and fall back to fixed defaults. canShowPopupAd combines these settings with stored show
 * times to space out popups, and requestUrl must be set before the service runs or nothing is
 * fetched.
 */
package com.garnolia.ad.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrefHelper;
import unnamed.HttpClient;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MixAdIntentService extends IntentService {
    /**
     * Endpoint used by onHandleIntent. While it is empty the service skips the request and leaves
     * last_req_times unchanged, so the next startIfNeeded call starts the service again.
     */
    public static String requestUrl = "";

    public MixAdIntentService() {
        this("MixAdService");
    }

    public MixAdIntentService(String name) {
        super(name);
    }

    /**
     * Resolves the request cap in two layers. charging_version_name supplies its value if it has
     * the key, otherwise 200 is used, and mix_ad_pref then overrides that when it holds the key.
     * For example, charging_version_name = 150 with no mix_ad_pref entry gives 150, while
     * mix_ad_pref = 300 gives 300 either way. Because each getInt is guarded by contains, its
     * default argument is never what comes back.
     */
    public static int getAdReqMax(Context context) {
        int adReqMax;
        SharedPreferences sharedPreferences = context.getSharedPreferences("charging_version_name", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("ad_req_max")) {
            adReqMax = sharedPreferences.getInt("ad_req_max", 200);
        } else {
            adReqMax = 200;
        }
        sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        return sharedPreferences.contains("ad_req_max") ? sharedPreferences.getInt("ad_req_max", 200) : adReqMax;
    }

    /**
     * Same two-layer lookup as getAdReqMax, for the show cap, with 80 as the fallback when neither
     * file has ad_show_max.
     */
    public static int getAdShowMax(Context context) {
        int adShowMax;
        SharedPreferences sharedPreferences = context.getSharedPreferences("charging_version_name", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("ad_show_max")) {
            adShowMax = sharedPreferences.getInt("ad_show_max", 80);
        } else {
            adShowMax = 80;
        }
        sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        return sharedPreferences.contains("ad_show_max") ? sharedPreferences.getInt("ad_show_max", 80) : adShowMax;
    }

    /**
     * Same layering for the click cap, with a fallback of 20. parseResponse stores this key
     * through optInt without a fallback, so a non-numeric JSON value arrives here as 0.
     */
    public static int getAdClickMax(Context context) {
        int adClickMax;
        SharedPreferences sharedPreferences = context.getSharedPreferences("charging_version_name", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("ad_click_max")) {
            adClickMax = sharedPreferences.getInt("ad_click_max", 20);
        } else {
            adClickMax = 20;
        }
        sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        return sharedPreferences.contains("ad_click_max") ? sharedPreferences.getInt("ad_click_max", 20) :
                adClickMax;
    }

    /**
     * Reads only mix_ad_pref and yields 0 until parseResponse has stored
     * warm_start_openscreenad_interval_time.
     */
    public static int getWarmStartIntervalTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mix_ad_pref",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("warm_start_openscreenad_interval_time", 0);
    }

    /**
     * Returns -1 until getDefaultPrimaryVersion has run once, since that method is what stamps
     * key_current_version_install_time in the default preferences.
     */
    public static long getCurrentVersionInstallTime(Context context) {
        SharedPreferences mDefaultPreference = PreferenceManager.getDefaultSharedPreferences(context);

        return mDefaultPreference.getLong("key_current_version_install_time", -1);
    }

    /**
     * -1 marks "never recorded". The first call stores the current version code and the current
     * time as install time in a single commit, and later calls return the stored code unchanged.
     * If getVersionCode yields 0, then 0 is stored, and since it is not -1 it is kept from then
     * on.
     */
    public static int getDefaultPrimaryVersion(Context context) {
        SharedPreferences mDefaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
        int version = mDefaultPreference.getInt("key_default_primary_version", -1);
        if (version == -1) {
            version = getVersionCode(context);
            mDefaultPreference.edit().putInt("key_default_primary_version", version).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
        }
        return version;
    }

    /**
     * Raw ad_mix JSON text saved by parseResponse, or an empty string before the first successful
     * fetch.
     */
    public static String getAdMix(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("ad_mix", "");
    }

    /**
     * Process-wide cache for getVersionCode; 0 means not yet resolved.
     */
    public static int cachedVersionCode = 0;

    public static int getVersionCode(Context mContext) {
        // Only a positive cached value short-circuits, so after a failed lookup left 0 the package
        // manager is queried again on the next call.
        if (cachedVersionCode > 0)
            return cachedVersionCode;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                cachedVersionCode = packageInfo.versionCode;
            }
        } catch (Throwable tr) {

        }
        // Any Throwable from the lookup is swallowed, so callers get 0 instead of an exception
        // when the package info cannot be read.
        return cachedVersionCode;
    }

    /**
     * Compares the configured pkg_name with this app's package, with mix_ad_pref overriding
     * charging_version_name. When neither file has the key, result stays the empty string, which
     * never equals a real package name, so the answer is false.
     */
    public static boolean checkPkgName(Context context) {
        String result = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences("charging_version_name", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("pkg_name")) {
            result = sharedPreferences.getString("pkg_name", "");
        }
        sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        result = sharedPreferences.contains("pkg_name") ? sharedPreferences.getString(
                "pkg_name", "") : result;
        if (TextUtils.equals(result, context.getPackageName())) {
            return true;
        }
        return false;

    }

    /**
     * Decides whether enough minutes have passed since the recorded install time. The threshold
     * comes from ad_show_for_new_user_min, defaults to 1, and mix_ad_pref wins over
     * charging_version_name. For example, a threshold of 1.5 needs more than 90,000 ms, so a user
     * 60 seconds past install gets false.
     */
    public static boolean shouldShowForNewUser(Context mContext) {
        float minined = 1;
        SharedPreferences sp = mContext.getSharedPreferences("charging_version_name", Context.MODE_MULTI_PROCESS);
        if (sp.contains("ad_show_for_new_user_min")) {
            minined = sp.getFloat("ad_show_for_new_user_min", 1);
        }

        sp = mContext.getSharedPreferences("mix_ad_pref", Context.MODE_MULTI_PROCESS);
        if (sp.contains("ad_show_for_new_user_min")) {
            minined = sp.getFloat("ad_show_for_new_user_min", 1);
        }
        // Called for its side effect: on a first run it stores the install time, so the read below
        // does not return -1.
        int updateCode = getDefaultPrimaryVersion(mContext);
        long start = getCurrentVersionInstallTime(mContext);

        long leftTime = System.currentTimeMillis() - start;
        // The float minutes times 60 * 1000 allows fractional thresholds; 0.2 means about 12,000
        // ms.
        return leftTime > minined * 60 * 1000;
    }

    /**
     * 记录锁屏广告展示时间
     * @param context
     */
    public static void recordChargingAdShowTime(Context context) {
        // Passes the current time under the same file and key names that canShowPopupAd later
        // reads as one of its two cool-down stamps.
        PrefHelper.getInstance(context)
                .putLong("charging_version_name", "last_show_charging_ad_time", System.currentTimeMillis());

    }

    /**
     * 记录提醒界面广告展示时间
     * @param context
     */
    public static void recordPopupShowTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("charging_version_name", Context.MODE_PRIVATE);
        // commit writes synchronously, so a canShowPopupAd call made right after this already sees
        // the new stamp.
        sharedPreferences.edit().putLong("pref_ad_popup_show_time", System.currentTimeMillis()).commit();
    }

    /**
     * 是否可以展示提醒界面
     * @param mContext
     */
    public static boolean canShowPopupAd(Context mContext) {
        // Popup gate. It returns false inside the new-user window, then picks a day or night
        // interval in minutes. It then requires both the last charging ad show and the last popup
        // show to be at least that old, and the same interval guards both stamps.
        float minined = 1;
        SharedPreferences charging_sharedPreferences = mContext.getSharedPreferences("charging_version_name", Context.MODE_MULTI_PROCESS);
        SharedPreferences mix_sharedPreferences = mContext.getSharedPreferences("mix_ad_pref", Context.MODE_MULTI_PROCESS);
        if (!MixAdIntentService.shouldShowForNewUser(mContext)) {
            return false;
        }

        // now is taken once so both elapsed-time checks below measure against the same instant.
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int time = calendar.get(Calendar.HOUR_OF_DAY);
        String timeFrame = "9-18";
        if (charging_sharedPreferences.contains("ad_day_time_frame")) {
            timeFrame = charging_sharedPreferences.getString("ad_day_time_frame", "9-18");
        }
        if (mix_sharedPreferences.contains("ad_day_time_frame")) {
            timeFrame = mix_sharedPreferences.getString("ad_day_time_frame", "9-18");
        }

        // The frame is parsed as "start-end" hours. A value without a dash still sets startTime
        // and then throws on tf[1], which is caught, so "10" yields start 10 and end 18. A
        // non-numeric start keeps both defaults.
        String[] tf = timeFrame.split("-");
        int startTime = 9;
        int endTime = 18;
        try {
            startTime = Integer.parseInt(tf[0]);
            endTime = Integer.parseInt(tf[1]);
        } catch (Exception ignored) {
        }
        // The day test uses the hour plus one. With 9-18, hour 9 gives 10 > 9 and 10 < 18, so 9:00
        // counts as day, while hour 17 gives 18 < 18, which is false, so the night interval
        // applies from 17:00. Day thus covers hours 9 through 16.
        if (time + 1 > startTime && time + 1 < endTime) {
            minined = 1;
            try {
                // The day interval defaults to 1 minute, and a mix_ad_pref value overrides one
                // from charging_version_name.
                float interval = 1;
                if (charging_sharedPreferences.contains("ad_all_popup_interval_min")) {
                    interval = charging_sharedPreferences.getFloat("ad_all_popup_interval_min", 1);
                }
                if (mix_sharedPreferences.contains("ad_all_popup_interval_min")) {
                    interval = mix_sharedPreferences.getFloat("ad_all_popup_interval_min", 1);
                }
                minined = interval;
            } catch (Exception ignored) {
            }
        } else {
            // The night interval defaults to 0.2 minutes, about 12 seconds, and is overridden the
            // same way.
            minined = (float) 0.2;
            try {
                float interval = (float) 0.2;
                if (charging_sharedPreferences.contains("ad_all_popup_nigh_interval_min")) {
                    interval = charging_sharedPreferences.getFloat("ad_all_popup_nigh_interval_min", (float) 0.2);
                }
                if (mix_sharedPreferences.contains("ad_all_popup_nigh_interval_min")) {
                    interval = mix_sharedPreferences.getFloat("ad_all_popup_nigh_interval_min", (float) 0.2);
                }
                minined = interval;
            } catch (Exception ignored) {
            }
        }

        // A missing stamp reads as -1, which makes leftTime roughly now, so this check passes.
        long start = charging_sharedPreferences.getLong("last_show_charging_ad_time", -1);
        long leftTime = now - start;
        //60000  1min
        if (leftTime < minined * 60 * 1000) {
            return false;
        }

        // Popup stamp written by recordPopupShowTime. With the 1-minute day interval, a popup
        // shown 45 seconds ago gives 45,000 < 60,000, so the method returns false.
        long lastShowTime = charging_sharedPreferences.getLong("pref_ad_popup_show_time", -1);
        leftTime = now - lastShowTime;
        if (leftTime < minined * 60 * 1000) {
            return false;
        }

        return true;
    }

    /**
     * Starts this service when the last config request is at least 12 hours old.
     */
    public static void startIfNeeded(Context context) {
        // 12 * 60 * 60 * 1000 is 43,200,000 ms, well inside int range. A missing last_req_times
        // reads as -1, so the first call starts the service.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        if (System.currentTimeMillis() - sharedPreferences.getLong("last_req_times", -1) >= 12 * 60 * 60 * 1000) {
            Intent intent = new Intent(context, MixAdIntentService.class);
            intent.setPackage(context.getPackageName());
            try {
                // startService can throw, for example when background starts are not allowed. The
                // exception is only printed, so this refresh is skipped until a later call.
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onHandleIntent(@Nullable Intent intent) {
        // Runs on the IntentService worker thread, so the blocking HttpClient.request call stays
        // off the main thread.
        Log.i("MixAdService", "onHandleIntent: " + requestUrl);
        if (!TextUtils.isEmpty(requestUrl)) {
            SharedPreferences mSharedPreferences = getSharedPreferences("mix_ad_pref", MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long start = mSharedPreferences.getLong("last_req_times", -1);
            // The 12-hour check is repeated because several start intents can be queued before the
            // first one stores a new stamp; once the stamp is written, the remaining queued
            // intents skip the request.
            if (now - start >= 12 * 60 * 60 * 1000) {
                try {
                    Bundle param = new Bundle();
                    Log.i("MixAdService", "onHandleIntent: 1111" );
                    String response = HttpClient.request(requestUrl, param);
                    Log.i("MixAdService", "onHandleIntent: " + response );
                    // Semicolons in the reply are turned into colons before parsing.
                    parseResponse(response.replace(";",":"));
                    // The stamp is written only after parseResponse returns, so a failed request
                    // or a JSON error leaves it unchanged and the next startIfNeeded retries.
                    mSharedPreferences.edit().putLong("last_req_times", now).commit();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("MixAdService", "onHandleIntent: 1111",e);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("MixAdService", "onHandleIntent: 222",e);
                }
            }
        }


    }

    /**
     * Expects a top-level JSON object whose ad_mix field is itself JSON text, after every "~" and
     * "/" in the reply has been mapped to "_". If ad_mix is missing, optString gives an empty
     * string and new JSONObject throws a JSONException, which reaches the caller before anything
     * is written.
     */
    public final void parseResponse(String response) throws JSONException {
        // Empty or null input returns without touching the preferences.
        if (TextUtils.isEmpty(response)) return;
        String data = response.replace("~", "_").replace("/", "_");
        JSONObject json = new JSONObject(data);
        String ad_mix = json.optString("ad_mix", "");
        Log.i("MixAdService", "parseResponse: " + ad_mix );
        JSONObject ad_mix_json = new JSONObject(ad_mix);
        SharedPreferences sesa = getSharedPreferences("mix_ad_pref", MODE_PRIVATE);
        SharedPreferences.Editor edit = sesa.edit();
        // Reverses the mapping for this one value by turning every "_" into "~". So "a~b" comes
        // back as "a~b", but a "/" or an "_" that was already in the reply also ends up as "~".
        String ad_g_appid = ad_mix_json.optString("ad_g_appid", "").replace("_", "~");
        // These three values are always written, using 1, 20 and 1 when the JSON lacks them.
        int ad_native_click_area_only_button_f = ad_mix_json.optInt("ad_native_click_area_only_button_f", 1);
        int ad_ourapp_showout_ramdon_factor = ad_mix_json.optInt("ad_ourapp_showout_ramdon_factor", 20);
        int in_id_ad_show_random_1_5 = ad_mix_json.optInt("in_id_ad_show_random_1_5", 1);

        // Keys from here on are written only when present, so a value from an earlier fetch
        // survives when a later reply omits it.
        if (ad_mix_json.has("pkg_name"))
            edit.putString("pkg_name", ad_mix_json.optString("pkg_name"));
        // The -1 fallback applies only when the field exists but is not numeric.
        if (ad_mix_json.has("ad_req_max"))
            edit.putInt("ad_req_max", ad_mix_json.optInt("ad_req_max", -1));
        if (ad_mix_json.has("ad_show_max"))
            edit.putInt("ad_show_max", ad_mix_json.optInt("ad_show_max", -1));
        if (ad_mix_json.has("ad_click_max"))
            edit.putInt("ad_click_max", ad_mix_json.optInt("ad_click_max"));

        if (ad_mix_json.has("request_ad_at_startup_f"))
            edit.putBoolean("request_ad_at_startup_f", ad_mix_json.optBoolean("request_ad_at_startup_f"));
        if (ad_mix_json.has("ad_show_for_new_user_min"))
            edit.putFloat("ad_show_for_new_user_min", (float) ad_mix_json.optDouble("ad_show_for_new_user_min"));
        if (ad_mix_json.has("ad_day_time_frame"))
            edit.putString("ad_day_time_frame", ad_mix_json.optString("ad_day_time_frame"));
        if (ad_mix_json.has("ad_all_popup_interval_min"))
            edit.putFloat("ad_all_popup_interval_min", (float) ad_mix_json.optDouble("ad_all_popup_interval_min"));
        if (ad_mix_json.has("ad_all_popup_nigh_interval_min"))
            edit.putFloat("ad_all_popup_nigh_interval_min", (float) ad_mix_json.optDouble("ad_all_popup_nigh_interval_min"));

        //暖启动开屏间隔时间
        if(ad_mix_json.has("warm_start_openscreenad_interval_time"))
            edit.putInt("warm_start_openscreenad_interval_time", ad_mix_json.optInt("warm_start_openscreenad_interval_time"));

        // All edits go out in one synchronous commit, so readers never see half of a reply
        // applied. ad_mix is kept as raw text for getAdMix.
        edit.putString("ad_g_appid", ad_g_appid)
                .putString("ad_mix", ad_mix)
                .putInt("ad_native_click_area_only_button_f", ad_native_click_area_only_button_f)
                .putInt("ad_ourapp_showout_ramdon_factor", ad_ourapp_showout_ramdon_factor)
                .putInt("in_id_ad_show_random_1_5", in_id_ad_show_random_1_5).commit();
    }

}
