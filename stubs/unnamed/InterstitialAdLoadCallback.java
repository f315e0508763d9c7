/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
 */
package unnamed;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd2 ad) {}

    public void onAdFailedToLoad(AdLoadError error) {}
}
