/*
 * Fetches a list of recommended apps from a remote endpoint, keeps the raw JSON in shared
 * preferences and downloads each app's logo and large resource into a per-package folder under the
 * external cache. startRequest decides whether to launch the service. onHandleIntent repeats the
 * 12-hour check, posts the request and stores the response and the request time, then
 * processResponse walks the JSON and calls cacheResource. loadCachedRecommendations rebuilds
 * AppInfo objects from the stored response, and getLogoFile and getBigResourceFile locate the
 * cached files the activity shows.
 */
package com.garnolia.ad.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdSettings;
import unnamed.AdvertisingIds;
import unnamed.HttpClient;
import unnamed.IoUtils;
import unnamed.Logger;

public class AppRecommendIntentService extends IntentService {

    /**
     * Expects an array of objects mapping arbitrary keys to app objects, e.g.
     * [{"a":{"pkgname":"x.y"}}]; non-object entries and values are skipped, and each app object
     * under any key yields one AppInfo. An empty list comes back when nothing is stored; malformed
     * stored JSON throws JSONException to the caller.
     */
    public static ArrayList<AppInfo> loadCachedRecommendations(Context context) throws JSONException {
        SharedPreferences sf = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        String responseString = sf.getString("recommend_data", "");
        ArrayList<AppInfo> appInfoArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(responseString)) {
            JSONArray arr = new JSONArray(responseString);
            for (int i = 0; i<arr.length(); i++) {

                JSONObject entry = arr.optJSONObject(i);
                if (entry==null) {
                    continue;
                }

                Iterator<String> it = entry.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject object = entry.optJSONObject(key);
                    if (object==null) {
                        continue;
                    }
                    String appName     = object.optString("appname");
                    String packageName = object.optString("pkgname");
                    String description = object.optString("app_description");
                    String logoUrl     = object.optString("icon");
                    String resourceUrl = object.optString("big_resource");
                    String trackLink   = object.optString("tracklink");

                    // Skip apps that are already installed
                    try {
                        // A non-null launch intent means the package is installed and launchable;
                        // if the lookup throws, the app is kept.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent!=null) {
                            continue;
                        }
                    } catch (Exception ignore){}

                    appInfoArrayList.add(new AppInfo(appName, logoUrl, packageName, trackLink, description, resourceUrl));
                }
            }
        }
        return appInfoArrayList;
    }

    /**
     * This no-arg constructor is the one the system calls; TAG becomes the name of the
     * IntentService worker thread.
     */
    public AppRecommendIntentService() {
        this(TAG);
    }

    public AppRecommendIntentService(String name) {
        super(name);
    }

    public static void startRequest(Context context) {

        SharedPreferences sf = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        // -1 when no request was ever made, so the elapsed time is always past the threshold.
        long lastReqTime = sf.getLong("last_req_times", -1L);
        boolean hasCache = sf.contains("recommend_data");
        boolean timesPassed = System.currentTimeMillis()- lastReqTime>43200000L;
        // Any one condition starts the service: forced by config, no stored response, or the
        // 12-hour window has passed.
        if (AdConfig.alwaysRequest || !hasCache || timesPassed) {
            Intent intent = new Intent(context, AppRecommendIntentService.class);
            try {
                // startService can throw, for instance when background starts are not allowed; the
                // failure is only logged.
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onHandleIntent(@Nullable Intent intent) {
        Logger.log(TAG, "onHandleIntent");

        String url = "https://203.0.113.10:8002/personal_ads/new_get_offer.php";
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SharedPreferences sf = getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        long currTimes = System.currentTimeMillis();
        // Same key startRequest checked; intents queued behind a successful request within the
        // window stop here.
        long lastReqTimes = sf.getLong("last_req_times", -1L);
        // Request at most every 12 hours unless forced
        if (!AdConfig.alwaysRequest && currTimes-lastReqTimes<43200000L) {
            return;
        }

        try {
            Bundle param = new Bundle();
            String gaid = AdvertisingIds.getGaid(getApplicationContext());
            param.putString("application", "appName");
            param.putString("placement_id", "recommend");
            param.putString("gaid", gaid);

            // The request carries a fixed application and placement value plus the advertising id.
            String responseString = HttpClient.post(url, param);
            Logger.log(TAG, "onHandleIntent: " + responseString);
            // An empty body or an empty JSON array leaves the previous data and request time
            // untouched, so the next call retries instead of waiting 12 hours.
            if (!TextUtils.isEmpty(responseString) &&!TextUtils.equals("[]", responseString)) {

                // Time and body are saved before processing, so a failure while downloading
                // resources does not trigger another request inside the window.
                sf.edit().putLong("last_req_times", currTimes)
                        .putString("recommend_data", responseString)
                        .commit();

                processResponse(responseString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void processResponse(String response) {

        ArrayList<AppInfo> appInfoArrayList = new ArrayList<>();
        AdSettings setting = AdConfig.getInstance(this).getSettings();
        // Without settings only the first array entry is read; the limit counts array entries, not
        // apps, and one entry can hold several apps.
        int maxCount = setting==null? 1:setting.maxCount;
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONArray arr = new JSONArray(response);
                for (int i = 0; i<arr.length() && i<maxCount; i++) {

                    JSONObject entry = arr.optJSONObject(i);
                    if (entry==null) {
                        continue;
                    }

                    Iterator<String> it = entry.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        JSONObject object = entry.optJSONObject(key);
                        if (object==null) {
                            continue;
                        }
                        String appName     = object.optString("appname");
                        String packageName = object.optString("pkgname");
                        String description = object.optString("app_description");
                        String logoUrl     = object.optString("icon");
                        String resourceUrl = object.optString("big_resource");
                        String trackLink   = object.optString("tracklink");

                        // Skip apps that are already installed
                        try {
                            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                            if (intent!=null) {
                                continue;
                            }
                        } catch (Exception ignore){}

                        // A missing URL gives an empty string whose Uri has no http scheme, so
                        // cacheResource does nothing for it; files already on disk are not
                        // downloaded again.
                        cacheResource(this, packageName, Uri.parse(logoUrl), "logo");
                        cacheResource(this, packageName, Uri.parse(resourceUrl), "big_resource");
                        appInfoArrayList.add(new AppInfo(appName, logoUrl, packageName, trackLink, description, resourceUrl));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first file in the package folder whose name starts with big_resource, whatever
     * extension cacheResource gave it; null when there is no external cache, the folder is
     * missing, or the path leaves the cache root.
     */
    @Nullable public static File getBigResourceFile(Context context, String pkgName){
        File dir = context.getExternalCacheDir();
        if (dir!=null) {
            File base = new File(dir, "zmob_cache");
            // pkgName is joined into the path as given, so isWithin resolves both paths and
            // rejects names such as ../x that land outside zmob_cache.
            dir = new File(dir+File.separator + "zmob_cache"+File.separator+pkgName);
            if (!isWithin(base, dir)) {
                return null;
            }
            if (dir.exists()) {
                File[] files = dir.listFiles();
                for (int i = 0; i<files.length; i++) {
                    if (files[i].getName().startsWith("big_resource")) {
                        return files[i];
                    }
                }
            }
        }
        return null;
    }

    @Nullable public static File getLogoFile(Context context, String pkgName){
        File dir = context.getExternalCacheDir();
        if (dir!=null) {
            File base = new File(dir, "zmob_cache");
            // Unlike getBigResourceFile, this returns the fixed logo.png path without checking
            // that it exists.
            dir = new File(dir+File.separator + "zmob_cache"+File.separator+pkgName+File.separator+"logo.png");
            if (!isWithin(base, dir)) {
                return null;
            }
            return dir;
        }
        return null;
    }

    public static void cacheResource(Context context, String pkgName, Uri uri, String pre) {
        File dir = context.getExternalCacheDir();
        if (dir==null) {
            return;
        }
        File base = new File(dir, "zmob_cache");
        dir = new File(dir.getPath()+File.separator+"zmob_cache"+File.separator+pkgName);
        if (!isWithin(base, dir)) {
            return;
        }
        dir.mkdirs();
        String path = dir.getPath();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // File name keeps the extension of the remote resource
            String str = uri.getPath();
            if (str.endsWith("png")) {
                pre = pre + ".png";
            } else if (str.endsWith("gif")) {
                pre = pre + ".gif";
            } else if (str.endsWith("mp4")) {
                pre = pre + ".mp4";
            }

            File target = new File(path + File.separator + pre);
            // An existing file is taken as complete, which is why short downloads are deleted
            // below.
            if (target.exists()) {
                return;
            }
            Log.i(TAG, "cacheResource: " + target.getPath() + " " + uri);
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            int bytesCopied = 0;
            long length = -1;
            try {
                connection = (HttpURLConnection)new URL(uri.toString()).openConnection();
                connection.setDoInput(true);
                connection.setConnectTimeout(6000);
                connection.connect();
                // -1 when the server sends no length, which turns off the size check below.
                length = connection.getContentLength();
                inputStream = connection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If connecting failed, inputStream is still null, nothing is copied and the zero-byte
            // file is deleted by the check at the end.
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(target);
                // copyStream closes both streams itself before returning.
                bytesCopied = copyStream(inputStream, outputStream);
                if (bytesCopied!=length && length!=-1) {
                    Log.e(TAG, "Download incomplete bytesCopied="
                            + bytesCopied + ", length" + length);
                }
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(outputStream);
                IoUtils.close(inputStream);
                if (connection!=null) {
                    connection.disconnect();
                }
            }
            // A failed or short download is not kept, so the next call fetches it again.
            if (bytesCopied==0 || (bytesCopied!=length && length!=-1)) {
                target.delete();
            }
        }
    }

    /**
     * Canonical paths resolve .. segments and symlinks first; the trailing separator keeps a
     * sibling such as zmob_cache2 from matching zmob_cache. Any IOException counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(basePath) || path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 8192-byte chunks and returns the bytes copied; a read or write error stops the
     * copy, is logged, and the partial count is returned. Both streams, including the caller's,
     * are closed on every path.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) {
        int length = 0;
        final int bufferSize = 8192;
        byte[] buf = new byte[bufferSize];
        BufferedInputStream inputStream1 = new BufferedInputStream(inputStream, bufferSize);
        BufferedOutputStream outputStream1 = new BufferedOutputStream(outputStream, bufferSize);
        try {
            int read;
            while ((read = inputStream1.read(buf, 0, bufferSize)) != -1) {
                outputStream1.write(buf, 0, read);
                length += read;
            }
            outputStream1.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream1.close();
                inputStream1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    private static final String TAG = "RecommonIntent";

    /**
     * Serializable so it can travel as the activity's extra_data extra; fields come from the
     * appname, icon, pkgname, tracklink, app_description and big_resource values of a response
     * object.
     */
    public static class AppInfo implements Serializable {
        public String title;
        public String iconUrl;
        public String pkgName;
        public String trackLink;
        public String description;
        public String bigResourceUrl;

        public AppInfo(String title, String iconUrl, String pkgName, String trackLink, String description, String bigResourceUrl) {
            this.title = title;
            this.iconUrl = iconUrl;
            this.pkgName = pkgName;
            this.trackLink = trackLink;
            this.description = description;
            this.bigResourceUrl = bigResourceUrl;
        }
    }
}
