/*
 * Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAdLoadCallback.
 */
package unnamed;

public abstract class RewardedInterstitialLoadCallback {

    public void onAdLoaded(RewardedInterstitialAd ad) {}

    public void onAdFailedToLoad(AdLoadError error) {}
}
