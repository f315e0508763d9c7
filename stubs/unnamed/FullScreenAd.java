/*
 * Stand-in for the part the Google Mobile Ads SDK's full-screen ads (interstitial, rewarded,
 * rewarded interstitial, app open) share: a show reports shown, then the reward when there is a
 * reward listener (unless a test closes it first), then dismissed, posted to the main thread. No
 * network.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    public AdListenerAdapter callback;
    /** Set by a test: the user closes the ad before it pays its reward. */
    public static boolean closedBeforeReward;

    public void setFullScreenContentCallback(AdListenerAdapter callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Needs setFullScreenContentCallback first: a null callback throws here, while the SDK
            // shows an ad without one.
            callback.onAdShowedFullScreenContent();
            if (rewardListener != null && !closedBeforeReward) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
