/*
 * Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd: a load reports loaded. No
 * network.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }
}
