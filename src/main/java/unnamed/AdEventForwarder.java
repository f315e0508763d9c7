/*
 * Passes load events from an AdEventListener on to a RewardedAdLoadCallback. On a successful load
 * the callback receives the RewardedAd held since construction. On a load error the callback
 * receives the LoadAdError obtained from the error parcel. Both paths skip silently when the
 * callback is null, and integer-code failures are not forwarded at all.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.zzbcr;

public final class AdEventForwarder extends AdEventListener {
    public final RewardedAdLoadCallback callback;
    public final RewardedAd rewardedAd;

    public AdEventForwarder(RewardedAdLoadCallback rewardedAdLoadCallback, RewardedAd rewardedAd) {
        this.callback = rewardedAdLoadCallback;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdFailedToLoad(int i) {
    }

    @Override
    public final void onAdLoaded() {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.callback;
        if (rewardedAdLoadCallback != null) {
            rewardedAdLoadCallback.onRewardedAdLoaded(this.rewardedAd);
        }
    }

    @Override
    public final void onAdLoadError(zzbcr errorParcel) {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.callback;
        if (rewardedAdLoadCallback != null) {
            LoadAdError loadError = errorParcel.b();
            rewardedAdLoadCallback.onRewardedAdFailedToLoad(loadError);
        }
    }
}
