/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback.
 */
package unnamed;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd ad) {}

    public void onAdFailedToLoad(AdLoadError error) {}
}
