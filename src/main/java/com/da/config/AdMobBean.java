/*
 * Loads, caches and shows Google Mobile Ads of one kind: interstitial, rewarded interstitial,
 * native, rewarded or app-open, picked by the type string kept in the base AdBean. updateAd and
 * loadAd gate each request on daily counters, a per-request interval and AdManager switches, then
 * start a load whose callback records success or failure in status (or secondAppOpenState for the
 * second app-open slot). checkAd, obtainAd and showAd later read the cached ads, and the
 * fullscreen callbacks report to loadListener and, for some types, schedule a reload 2 s after
 * dismissal. For type "app_open" the instance also tracks the foreground activity and the process
 * lifecycle, so returning to the foreground runs showAdIfAvailable through a chain of checks.
 */
package com.da.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

import unnamed.AdBean;
import unnamed.AdConfig;
import unnamed.AdError;
import unnamed.AdCallback;
import unnamed.AdListenerAdapter;
import unnamed.AdLog;
import unnamed.AdManager;
import unnamed.BuildFlags;
import unnamed.CollectionUtils;

/**
 * Acts as both a process lifecycle observer and an activity callback, but setType registers it as
 * either only when the type is "app_open"; other types never receive these events.
 */
public class AdMobBean extends AdBean implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Read once from BuildFlags when the class loads; when false, showAdIfAvailable, checkAd,
     * loadAd, obtainAd and updateAd return before requesting or returning any ad.
     */
    public static final boolean debugEnabled = BuildFlags.debug;
    public InterstitialAd interstitialAd;

    /**
     * Slot 1 loads from adId and is tracked by status and startTime; slot 2 below loads from pid
     * and is tracked by secondAppOpenState, cacheTime and secondAppOpenLoadTime.
     */
    public AppOpenAd appOpenAd1;
    public AppOpenAd appOpenAd2;
    /**
     * Takes the same values as status for slot 2: "none", "loading", "suc" or "fail"; only "none",
     * "fail" or a stale "suc" let updateAd request again.
     */
    public String secondAppOpenState = "none";
    /**
     * These flags let each slot report its request time to analytics at most once per instance,
     * since nothing here sets them back to true.
     */
    public boolean firstAppOpenReportPending = true;
    public boolean secondAppOpenReportPending = true;
    public Context context;
    /**
     * Shared by the interstitial, the rewarded interstitial and app-open slot 1, so it cannot tell
     * which ad fired it except through the type field.
     */
    public AdListenerAdapter firstFullScreenCallback = new AdListenerAdapter() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            if (loadListener != null) {
                loadListener.onAdClosed(AdMobBean.this);
            }
            // interstitialShowing is static, so a visible interstitial from any instance makes
            // showAdIfAvailable refuse app-open ads until this dismissal clears it.
            if (TextUtils.equals("interstitial", type)) {
                interstitialShowing = false;
            }

            // Dropped after the close so later events from this instance do not reach the caller
            // whose ad is finished.
            loadListener = null;
            // Only app-open and rewarded interstitial reload themselves, 2000 ms later on the
            // AdManager handler; an interstitial waits for an outside updateAd or loadAd call.
            if (TextUtils.equals(type, "app_open") || TextUtils.equals(type, "reward_interstitial")) {
                AdManager.getInstance(AdManager.application).getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateAd(AdManager.application);
                    }
                }, 2000);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            AdLog.log("AdBean", "onAdFailedToShowFullScreenContent: 开屏1失败 " + adError);
            // Putting status back to "none" makes the next updateAd pass its status check and load
            // again.
            status = "none";
        }

        /** Called when fullscreen content is shown. */
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            AdLog.log("AdBean", "onAdShowedFullScreenContent 开屏1成功 " + type + " " + Integer.toHexString(AdMobBean.this.hashCode()));
            // All three references are cleared because the callback is shared, so whichever ad
            // just showed can never be shown twice and checkAd stops reporting it ready.
            interstitialAd = null;
            rewardedInterstitialAd = null;
            appOpenAd1 = null;
            if (loadListener != null) {
                loadListener.onAdShowed(AdMobBean.this);
            }
            if (TextUtils.equals("interstitial", type)) {
                interstitialShowing = true;
            }
            status = "none";
            // With startTime at -1, now minus startTime exceeds any configured interval, so the
            // next updateAd can request at once.
            startTime = -1;

            // Feeds the daily show count that loadAd and updateAd compare with
            // AdManager.dailyShowMax.
            AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
        }
    };
    /**
     * On failure marks "fail" and counts an unfilled request; on success keeps the ad, attaches
     * the shared fullscreen callback before it can be shown, and hands off to the base class's
     * onAdLoadSuccess.
     */
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // "fail" is one of the states that lets the next loadAd or updateAd retry.
            status = "fail";
            AdLog.log("AdBean", "onAdFailedToLoad " + loadAdError.getCause() + " " + loadAdError.getCode() + " " + loadAdError.getMessage() + " " + loadAdError.getDomain() + AdMobBean.this.toString());
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            super.onAdLoaded(ad);
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(firstFullScreenCallback);

            onAdLoadSuccess();
        }

    };
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Same flow as the interstitial callback, storing a rewarded interstitial instead.
     */
    public RewardedInterstitialAdLoadCallback rewardedInterstitialLoadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            status = "fail";
            AdLog.log("AdBean", "onAdFailedToLoad " + loadAdError.getCode() + loadAdError.getMessage() + " " + loadAdError.getDomain() + AdMobBean.this.toString());
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");
        }

        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            super.onAdLoaded(ad);
            rewardedInterstitialAd = ad;
            rewardedInterstitialAd.setFullScreenContentCallback(firstFullScreenCallback);

            onAdLoadSuccess();
        }
    };
    /**
     * Stays 0 until slot 2 first loads, so isSecondAppOpenStale counts a never-loaded slot as
     * stale because the difference is the whole epoch time.
     */
    public long secondAppOpenLoadTime;
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback1 = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            status = "fail";
            AdLog.log("AdBean", "onAdFailedToLoad 开屏1" + loadAdError.getCode() + loadAdError.getMessage() + " " + loadAdError.getDomain());
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");

            //上报失败埋点
            if (startTime > 0 && firstAppOpenReportPending) {
                MobclickAgent.onEvent(AdManager.application, "openapp_ad_req_time", String.valueOf(-1));
                firstAppOpenReportPending = false;
            }
        }

        @Override
        public void onAdLoaded(@NonNull AppOpenAd ad) {
            super.onAdLoaded(ad);
            appOpenAd1 = ad;

            //统计广告请求耗时
            long currentTime = System.currentTimeMillis();
            int reqTime;
            if (startTime > 0 && firstAppOpenReportPending) {
                // Rounds the elapsed milliseconds up to whole seconds: 2300 ms gives 2 + 1 = 3,
                // while exactly 2000 ms gives 2 + 0 = 2.
                reqTime = (int) ((currentTime - startTime) / 1000 + ((currentTime - startTime) % 1000 > 0 ? 1 : 0));//向上取整
                MobclickAgent.onEvent(AdManager.application, "openapp_ad_req_time", reqTime + "");
                // Clearing startTime after the report keeps the interval gate in updateAd from
                // delaying the next slot 1 request.
                startTime = -1;
                firstAppOpenReportPending = false;
            }
            onAdLoadSuccess();
        }
    };
    /**
     * Used only for slot 2; it leaves status and slot 1 alone and always schedules a reload 2000
     * ms after dismissal.
     */
    public AdListenerAdapter secondFullScreenCallback = new AdListenerAdapter() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            if (loadListener != null) {
                loadListener.onAdClosed(AdMobBean.this);
            }
            loadListener = null;

            AdManager.getInstance(AdManager.application).getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAd(AdManager.application);
                }
            }, 2000);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            AdLog.log("AdBean", "onAdFailedToShowFullScreenContent: 开屏2失败 " + adError);
            secondAppOpenState = "none";
        }

        /** Called when fullscreen content is shown. */
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            AdLog.log("AdBean", "onAdShowedFullScreenContent 开屏2成功 " + Integer.toHexString(AdMobBean.this.hashCode()));
            appOpenAd2 = null;
            if (loadListener != null) {
                loadListener.onAdShowed(AdMobBean.this);
            }
            secondAppOpenState = "none";
            // cacheTime plays startTime's role for slot 2; -1 lets the next updateAd pass both the
            // app-open interval gate and the slot 2 interval check.
            cacheTime = -1;

            AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
        }
    };
    /**
     * Unlike slot 1, this callback sets its own state to "suc", counts a filled request and stamps
     * secondAppOpenLoadTime, which isSecondAppOpenStale uses to age the ad out after one hour.
     */
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback2 = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            secondAppOpenState = "fail";
            AdLog.log("AdBean", "onAdFailedToLoad 开屏广告2 " + "失败" + loadAdError.getCode() + loadAdError.getMessage() + " " + loadAdError.getDomain());
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");

            //上报失败埋点
            if (cacheTime > 0 && secondAppOpenReportPending) {
                MobclickAgent.onEvent(AdManager.application, "openapp_ad_req_time", String.valueOf(-1));
                secondAppOpenReportPending = false;
            }
        }

        @Override
        public void onAdLoaded(@NonNull AppOpenAd ad) {
            super.onAdLoaded(ad);
            appOpenAd2 = ad;
            secondAppOpenState = "suc";
            secondAppOpenLoadTime = System.currentTimeMillis();
            AdLog.log("AdBean", "onAdLoadSuc 开屏广告2 " + "成功" + Integer.toHexString(AdMobBean.this.hashCode()) + " " + Thread.currentThread());
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_filled");
            //统计广告请求耗时
            long currentTime = System.currentTimeMillis();
            int reqTime;
            if (cacheTime > 0 && secondAppOpenReportPending) {
                // Same round-up as slot 1, measured from cacheTime: 4001 ms reports 5 seconds.
                reqTime = (int) ((currentTime - cacheTime) / 1000 + ((currentTime - cacheTime) % 1000 > 0 ? 1 : 0));//向上取整
                MobclickAgent.onEvent(AdManager.application, "openapp_ad_req_time", reqTime + "");
                cacheTime = -1;
                secondAppOpenReportPending = false;
            }
            onAdLoadSuccess();
        }
    };

    /**
     * Newly loaded ads go to the front and obtainAd removes from the front, so the newest native
     * ad is handed out first; each loadAds call asks for up to 3.
     */
    public final LinkedList<NativeAd> nativeAds = new LinkedList<>();
    public AdLoader nativeAdLoader;
    public final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {

        @Override
        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
            // Runs for each ad that arrives, so one three-ad request can call onAdLoadSuccess
            // three times.
            onAdLoadSuccess();
            nativeAds.addFirst(unifiedNativeAd);
        }
    };
    public RewardedAd rewardedAd;
    /**
     * Forwards show and close to loadListener only; status and the cached ad were already reset in
     * showAd, and no reload is scheduled here.
     */
    public final AdListenerAdapter rewardFullScreenCallback = new AdListenerAdapter() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            if (loadListener != null) {
                loadListener.onAdClosed(AdMobBean.this);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            if (loadListener != null) {
                loadListener.onAdShowed(AdMobBean.this);
            }
        }
    };
    /**
     * Receives events from the native AdLoader; it reads the context field set by loadAd or
     * updateAd, and the close and load handlers use it without a null check.
     */
    public AdListener nativeAdListener = new AdListener() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (loadListener != null) {
                loadListener.onAdClicked(AdMobBean.this);
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (loadListener != null) {
                loadListener.onAdClosed(AdMobBean.this);
            }
            // A closed native ad marks the slot "none" and clears startTime so the next update can
            // fetch a replacement at once.
            status = "none";
            startTime = -1;
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ad_close"));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            //加载失败标记
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ad_load_succee", false).apply();
            AdLog.log("AdBean", "onAdFailedToLoad: native 失败 " + loadAdError);
            status = "fail";
            Intent intent = new Intent("ad_load_failed");
            // The error text rides in the broadcast so local receivers can see why the native load
            // failed.
            intent.putExtra("ad_load_failed_error_code", loadAdError.toString());
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (loadListener != null) {
                loadListener.onAdShowed(AdMobBean.this);
            }
            // After an impression the status goes to "none", which allows a refill on the next
            // updateAd.
            status = "none";
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            //加载成功标记
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ad_load_succee", true).apply();
            onAdLoadSuccess();
        }
    };

    /**
     * Static and shared across instances: set true when an interstitial shows, false when it is
     * dismissed.
     */
    public static boolean interstitialShowing = false;
    /**
     * -1 means no recorded click; showAdIfAvailable will not show while it is negative, and onStop
     * resets it to -1 when the screen is off.
     */
    public static long clickAppItemTime = -1;
    /**
     * Set when the process stops; showAdIfAvailable requires enough time between this and the next
     * start.
     */
    public long lastStopTime = -1;
    /**
     * The activity an app-open ad is shown over, kept current by the started, resumed and
     * destroyed callbacks.
     */
    public Activity currentActivity;

    @Override
    public void setType(String type) {
        super.setType(type);
        // Registration happens only for "app_open", which is what turns foreground changes into
        // showAdIfAvailable calls.
        if (TextUtils.equals(type, "app_open")) {
            AdManager.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    public static void setClickAppItemTime(long clickAppItemTime) {
        AdMobBean.clickAppItemTime = clickAppItemTime;

    }

    /**
     * Stale when the load time is negative or more than 3600000 ms (one hour) old: a slot loaded
     * 61 minutes ago is stale, one loaded 59 minutes ago is not.
     */
    public boolean isSecondAppOpenStale(Context context) {
        return secondAppOpenLoadTime < 0 || System.currentTimeMillis() - secondAppOpenLoadTime > 3600000;
    }

    /**
     * 展示appopen广告
     */
    public void showAdIfAvailable() {
        if (!debugEnabled) {
            return;
        }

        // While AdManager.autoLoad is set, no app-open ad is shown or reloaded from here.
        if (AdManager.autoLoad) {
            return;
        }

        // If neither slot holds a usable ad, nothing is shown and a reload is scheduled 2000 ms
        // later instead.
        if (isAppOpenReady()) {
            String name;
            if (currentActivity != null) {
                name = currentActivity.getLocalClassName();
            } else {
                name = "";
            }
            AdLog.log("AdBean", "showAdIfAvailable: " + name + " " + clickAppItemTime);

            long onStartTime = System.currentTimeMillis();
            // The configured minutes are turned into milliseconds, so with 2 minutes a return
            // after 90000 ms (less than 120000) shows nothing; skipNetworkCheck bypasses this and
            // the frequency check.
            if (!AdManager.skipNetworkCheck && (onStartTime - lastStopTime) < AdConfig.getOpenAppUseThirdAppMin(AdManager.application) * 60000.0F) {
                return;
            }

            if (interstitialShowing) {
                return;
            }

            // A negative value means no click has been recorded since the reset in onStop, so no
            // ad is shown.
            if (clickAppItemTime < 0) {
                return;
            }

            //频率控制
            if (!AdManager.skipNetworkCheck && !AdConfig.canShowPopupNow(AdManager.application)) {
                return;
            }

            if (AdManager.appOpenDisabled) {
                return;
            }

            // Screens where an app-open ad is not shown: one activity by full name, names ending
            // in AddItemActivity or OpActivity, and the ads library's own AdActivity, so an
            // app-open ad does not open over another ad.
            if (TextUtils.equals("com.launcher.theme.store.ThemeDownloadActivity", name)) {
                return;
            }

            if (name != null && name.endsWith("AddItemActivity")) {
                return;
            }
            if (name != null && name.endsWith("OpActivity")) {
                return;
            }

            if (TextUtils.equals("com.google.android.gms.ads.AdActivity", name)) {
                return;
            }

            // Slot 1 is preferred; slot 2 is used only when slot 1 is not usable, and its callback
            // is re-attached just before showing.
            if (TextUtils.equals("suc", status) && appOpenAd1 != null && !isExpired(null)) {
                AdLog.log("AdBean", "showAdIfAvailable: 展示开屏广告 1");
                appOpenAd1.setFullScreenContentCallback(firstFullScreenCallback);
                appOpenAd1.show(currentActivity);
            } else if (TextUtils.equals("suc", secondAppOpenState) && appOpenAd2 != null && !isSecondAppOpenStale(null)) {
                AdLog.log("AdBean", "showAdIfAvailable: 展示开屏广告 2");
                appOpenAd2.setFullScreenContentCallback(secondFullScreenCallback);
                appOpenAd2.show(currentActivity);
            }

            // The branch conditions match isAppOpenReady, so one of them has run before the show
            // time is recorded for frequency control.
            AdConfig.recordPopupShowTime(AdManager.application);
        } else {
            AdManager.getInstance(AdManager.application).getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAd(AdManager.application);
                }
            }, 2000);
        }
    }

    public final boolean isAppOpenReady() {
        // && binds tighter than ||, so this is true when either slot is complete: "suc" state, an
        // ad present and not aged out.
        return TextUtils.equals("suc", status) && appOpenAd1 != null && !isExpired(null) || TextUtils.equals("suc", secondAppOpenState) && appOpenAd2 != null && !isSecondAppOpenStale(null);
    }

    @Override
    public boolean checkAd() {
        if (!debugEnabled) {
            return false;
        }
        // When a chained nextAd exists, readiness is decided entirely by it and this instance's
        // own cache is ignored.
        if (nextAd != null) {
            return nextAd.checkAd();
        }
        super.checkAd();
        if (interstitialAd != null && TextUtils.equals("suc", status)) {
            return true;
        }
        if (rewardedInterstitialAd != null && TextUtils.equals("suc", status)) {
            return true;
        }
        // A native slot is ready only while its queue still holds at least one ad.
        if (TextUtils.equals("suc", status) && CollectionUtils.isNotEmpty(nativeAds)) {
            return true;
        }
        if (rewardedAd != null && TextUtils.equals("suc", status)) {
            return true;
        }
        // Checked after the other types, so an app-open instance is judged by its two slots
        // through isAppOpenReady.
        if (TextUtils.equals("app_open", type)) {
            return isAppOpenReady();
        }
        return false;
    }

    @Override
    public void loadAd(Context context) {
        // The base loadAd runs before every gate here; app-open has no branch below, so app-open
        // ads load only through updateAd.
        super.loadAd(context);
        if (!debugEnabled) {
            return;
        }
        if (nextAd != null) {
            return;
        }
        // The caller's context is replaced by the application context before it is stored.
        context = context.getApplicationContext();
        // The native ad listener reads this field.
        this.context = context;

        //广告统计数字
        int totalDEC = AdManager.getDailyCount(context, "daily_click_ad");
        int totalDES = AdManager.getDailyCount(context, "daily_show_ad");
        int totalDRA = AdManager.getDailyCount(context, "daily_req_ad_filled") +
                AdManager.getDailyCount(context, "daily_req_ad_no_filled");
        // Returns only when all three daily totals are over their limits; if requests are over the
        // limit but shows are not, loading continues.
        if (totalDRA > AdManager.dailyReqMax && totalDES > AdManager.dailyShowMax && totalDEC > AdManager.dailyClickMax) {
            return;
        }

        //每次请求间隔
        long intervalAdReq = AdConfig.getEachAdReqIntervalD30s(context) * 1000L;
        // The configured value is in seconds: 30 becomes 30000 ms, so a request started 10 s ago
        // blocks this one, while startTime -1 never blocks.
        if ((System.currentTimeMillis() - startTime) < intervalAdReq) {
            return;
        }

        if (!AdManager.shouldShowAds(context)) {
            return;
        }
        if (!AdManager.adsEnabled) {
            return;
        }
        if (TextUtils.equals(type, "interstitial")) {
            // A slot in "loading" is never re-requested; only "fail", "none" or an expired "suc"
            // start a new load.
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;
                // In test mode a fixed unit id replaces adId for this request.
                if (AdManager.testMode) {
                    id = "ca-app-pub-3940256099942544/1033173712";
                }

                InterstitialAd.load(context, id, adRequest, interstitialLoadCallback);
                startTime = System.currentTimeMillis();
                status = "loading";
            }
        } else if (TextUtils.equals(type, "reward_interstitial")) {
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;
                if (AdManager.testMode) {
                    id = "ca-app-pub-3940256099942544/5354046379";
                }
                RewardedInterstitialAd.load(context, id, adRequest, rewardedInterstitialLoadCallback);
            }
        } else if (TextUtils.equals(type, "native")) {
            // Native also reloads when no loader exists yet, or when the queue is empty and the
            // loader is idle, so a drained queue refills even while status is "suc".
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context)) || nativeAdLoader == null || (nativeAds.size() == 0 && !nativeAdLoader.isLoading())) {
                String id = adId;
                AdLoader.Builder builder = new AdLoader.Builder(context, id);
                builder.forNativeAd(nativeAdLoadedListener);
                builder.withAdListener(nativeAdListener);

                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.setOption(1);
                NativeAdOptions adOptions = optionsBuilder.build();

                builder.withNativeAdOptions(adOptions);
                nativeAdLoader = builder.build();
                // Asks for up to 3 ads in one request; each one arrives separately at
                // nativeAdLoadedListener.
                nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                status = "loading";
            }
        } else if (TextUtils.equals(type, "reward")) {
            // Reloads when no rewarded ad is cached, even if status is "suc"; status is set to
            // "loading" before the load call rather than after.
            if (rewardedAd == null || TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                //加载激励广告
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;

                status = "loading";
                RewardedAd.load(context, id, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        setRewardedAd(AdMobBean.this, null);
                        status = "fail";
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        setRewardedAd(AdMobBean.this, rewardedAd);
                        status = "suc";
                        getRewardedAd(AdMobBean.this).setFullScreenContentCallback(getRewardFullScreenCallback(AdMobBean.this));
                    }
                });
            }
        }
    }

    @Override
    public Object obtainAd() {
        if (!debugEnabled) {
            return null;
        }
        if (nextAd != null) {
            return nextAd.obtainAd();
        }
        super.obtainAd();
        if (TextUtils.equals(type, "interstitial") && interstitialAd != null) {
            return interstitialAd;
        } else if (TextUtils.equals(type, "native") && CollectionUtils.isNotEmpty(nativeAds)) {
            return nativeAds.removeFirst();
        }

        return null;
    }

    @Override
    public boolean showAd(final Activity activity, final AdCallback callback) {
        boolean isOK = false;
        if (rewardedAd != null) {
            isOK = true;
            loadListener = callback;
            // Status and startTime are reset before showing so the next updateAd can load a
            // replacement without waiting out the interval.
            status = "none";
            startTime = -1;

            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    if (loadListener != null) {
                        loadListener.onRewarded(AdMobBean.this);
                    }
                }
            });
            // A shown ad is not offered again.
            rewardedAd = null;
        }
        return isOK;
    }

    @Override
    public void updateAd(Context context) {
        this.context = context;
        if (!debugEnabled) {
            return;
        }
        if (nextAd != null) {
            return;
        }
        context = context.getApplicationContext();
        //广告统计数字
        int totalDEC = AdManager.getDailyCount(context, "daily_click_ad");
        int totalDES = AdManager.getDailyCount(context, "daily_show_ad");
        int totalDRA = AdManager.getDailyCount(context, "daily_req_ad_filled") +
                AdManager.getDailyCount(context, "daily_req_ad_no_filled");
        if (totalDRA > AdManager.dailyReqMax && totalDES > AdManager.dailyShowMax && totalDEC > AdManager.dailyClickMax) {
            return;
        }

        if (!AdManager.shouldShowAds(context)) {
            return;
        }

        if (!AdManager.adsEnabled) {
            return;
        }

        //每次请求间隔
        long intervalAdReq = AdConfig.getEachAdReqIntervalD30s(context) * 1000L;
        if (TextUtils.equals(type, "app_open")) {
            // For app-open it returns only when both slots were requested within the interval:
            // with 30 s, slot 1 asked 10 s ago and slot 2 asked 40 s ago, it goes on and only slot
            // 2 can load.
            if ((System.currentTimeMillis() - startTime) < intervalAdReq && System.currentTimeMillis() - cacheTime < intervalAdReq) {
                return;
            }
        } else if ((System.currentTimeMillis() - startTime) < intervalAdReq) {
            return;
        }

        AdLog.log("AdBean", "updateAd " + this.toString());
        if (TextUtils.equals(type, "interstitial")) {
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;
                if (AdManager.testMode) {
                    id = "ca-app-pub-3940256099942544/1033173712";
                }

                InterstitialAd.load(context, id, adRequest, interstitialLoadCallback);
                startTime = System.currentTimeMillis();
                status = "loading";
            }
        } else if (TextUtils.equals(type, "reward_interstitial")) {
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;
                if (AdManager.testMode) {
                    id = "ca-app-pub-3940256099942544/5354046379";
                }
                RewardedInterstitialAd.load(context, id, adRequest, rewardedInterstitialLoadCallback);
                status = "loading";
            }
        } else if (TextUtils.equals(type, "app_open")) {
            /**
             * 加载开屏广告1
             */
            if (System.currentTimeMillis() - startTime > intervalAdReq) {
                // Slot 1 reloads only from "fail", "none" or an expired "suc", after its own
                // interval since startTime.
                if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String id = adId;
                    if (AdManager.testMode) {
                        id = "ca-app-pub-3940256099942544/3419835294";
                    }
                    // If load throws, the slot goes back to "none" instead of staying at
                    // "loading", and the exception is sent to analytics.
                    try {
                        AppOpenAd.load(context, id, adRequest, 1, appOpenLoadCallback1);
                        status = "loading";
                        startTime = System.currentTimeMillis();
                    } catch (Exception ie) {
                        status = "none";
                        MobclickAgent.reportError(context, ie);
                    }
                }
            }
            /**
             * 加载开屏广告2
             */
            if (TextUtils.isEmpty(pid) || "0".equals(pid)) {
                return;
            }
            // Slot 2 is reached only when pid is non-empty and not "0"; it has its own interval,
            // measured from cacheTime.
            if ((System.currentTimeMillis() - cacheTime) > intervalAdReq) {
                if (TextUtils.equals(secondAppOpenState, "fail") || TextUtils.equals(secondAppOpenState, "none") || (TextUtils.equals(secondAppOpenState, "suc") && isSecondAppOpenStale(context))) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String id = pid;
                    if (AdManager.testMode) {
                        id = "ca-app-pub-3940256099942544/3419835294";
                    }
                    try {
                        AppOpenAd.load(context, id, adRequest, 1, appOpenLoadCallback2);
                        secondAppOpenState = "loading";
                        // cacheTime serves as slot 2's request timestamp for the interval gates
                        // and the request-time report.
                        cacheTime = System.currentTimeMillis();
                    } catch (Exception ie) {
                        secondAppOpenState = "none";
                        MobclickAgent.reportError(context, ie);

                    }
                }
            }
        } else if (TextUtils.equals(type, "native")) {
            // Same refill rule as loadAd's native branch; each new loader replaces the previous
            // one in nativeAdLoader.
            if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context)) || nativeAdLoader == null || (nativeAds.size() == 0 && !nativeAdLoader.isLoading())) {
                String id = adId;
                AdLoader.Builder builder = new AdLoader.Builder(context, id);
                builder.forNativeAd(nativeAdLoadedListener);
                builder.withAdListener(nativeAdListener);

                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.setOption(1);
                NativeAdOptions adOptions = optionsBuilder.build();

                builder.withNativeAdOptions(adOptions);
                nativeAdLoader = builder.build();
                nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                status = "loading";
            }
        } else if (TextUtils.equals(type, "reward")) {
            if (rewardedAd == null || TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired(context))) {
                //加载激励广告
                AdRequest adRequest = new AdRequest.Builder().build();
                String id = adId;

                status = "loading";
                RewardedAd.load(context, id, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        setRewardedAd(AdMobBean.this, null);
                        status = "fail";
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        setRewardedAd(AdMobBean.this, rewardedAd);
                        status = "suc";
                        getRewardedAd(AdMobBean.this).setFullScreenContentCallback(getRewardFullScreenCallback(AdMobBean.this));
                    }
                });
            }
        }
    }

    /**
     * Static accessors that take the instance explicitly; each setter returns the value it stored.
     */
    public static boolean setInterstitialShowing(boolean interstitialShowing) {
        AdMobBean.interstitialShowing = interstitialShowing;
        return interstitialShowing;
    }

    public static InterstitialAd getInterstitialAd(AdMobBean adMobBean) {
        return adMobBean.interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(AdMobBean adMobBean, InterstitialAd interstitialAd) {
        adMobBean.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static RewardedInterstitialAd getRewardedInterstitialAd(AdMobBean adMobBean) {
        return adMobBean.rewardedInterstitialAd;
    }

    public static RewardedInterstitialAd setRewardedInterstitialAd(AdMobBean adMobBean, RewardedInterstitialAd rewardedInterstitialAd) {
        adMobBean.rewardedInterstitialAd = rewardedInterstitialAd;
        return rewardedInterstitialAd;
    }

    public static AppOpenAd setAppOpenAd1(AdMobBean adMobBean, AppOpenAd appOpenAd) {
        adMobBean.appOpenAd1 = appOpenAd;
        return appOpenAd;
    }

    public static AppOpenAd setAppOpenAd2(AdMobBean adMobBean, AppOpenAd appOpenAd) {
        adMobBean.appOpenAd2 = appOpenAd;
        return appOpenAd;
    }

    public static String setSecondAppOpenState(AdMobBean adMobBean, String secondAppOpenState) {
        adMobBean.secondAppOpenState = secondAppOpenState;
        return secondAppOpenState;
    }

    public static LinkedList getNativeAds(AdMobBean adMobBean) {
        return adMobBean.nativeAds;
    }

    public static Context getContext(AdMobBean adMobBean) {
        return adMobBean.context;
    }

    public static RewardedAd getRewardedAd(AdMobBean adMobBean) {
        return adMobBean.rewardedAd;
    }

    public static RewardedAd setRewardedAd(AdMobBean adMobBean, RewardedAd rewardedAd) {
        adMobBean.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    public static AdListenerAdapter getRewardFullScreenCallback(AdMobBean adMobBean) {
        return adMobBean.rewardFullScreenCallback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume update the tracked activity, so it follows whichever activity came
        // to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the current reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!AdManager.isInitialized()) {
            return;
        }

        // On one device brand with screen-state checks on, the show is posted to the decor view
        // with zero delay so it runs after the current start work; a failure there is only
        // printed.
        if (BuildFlags.checkScreenState && currentActivity != null && "realme".equalsIgnoreCase(Build.BRAND)) {
            try {
                currentActivity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdIfAvailable();
                    }
                }, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showAdIfAvailable();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Recorded on every stop so the next showAdIfAvailable can measure time spent in the
        // background.
        lastStopTime = System.currentTimeMillis();
        //屏幕熄灭时重置点击时间
        if (BuildFlags.checkScreenState) {
            try {
                WindowManager windowManager = (WindowManager) AdManager.application.getSystemService(Context.WINDOW_SERVICE);
                // If the display is off when the process stops, the click time goes back to -1 and
                // app-open ads are disabled, which stops showAdIfAvailable at its appOpenDisabled
                // check.
                int displayStatus = windowManager.getDefaultDisplay().getState();

                if (displayStatus == Display.STATE_OFF) {
                    setClickAppItemTime(-1);
                    AdManager.setAppOpenDisabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
