/*
 * Stand-in for the Google Mobile Ads SDK's AdListener as the native ad loader takes it.
 */
package unnamed;

public abstract class NativeAdCallback {

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdShown() {}

    public void onAdLoaded() {}
}
