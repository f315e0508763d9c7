/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd: a load reports loaded; a show reports shown,
 * then the reward, then dismissed (see FullScreenAd). No network.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import unnamed.FullScreenAd;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The reward is an empty RewardItem; the SDK's carries an amount and a type.
        present(rewardListener);
    }
}
