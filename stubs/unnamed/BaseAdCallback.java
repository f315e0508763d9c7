/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd, with its OnNativeAdLoadedListener.
 */
package unnamed;

public class BaseAdCallback {

    public interface NativeAdLoadedListener {

        void onNativeAdLoaded(BaseAdCallback nativeAd);
    }
}
