/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader for native ads: loadAds reports one native ad
 * loaded, posted to the main thread. No network.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    public final BaseAdCallback.NativeAdLoadedListener loadedListener;

    public NativeAdLoader(BaseAdCallback.NativeAdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        new Handler(Looper.getMainLooper()).post(() -> loadedListener.onNativeAdLoaded(new BaseAdCallback()));
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        public BaseAdCallback.NativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder setNativeAdLoadedListener(BaseAdCallback.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(NativeAdCallback adListener) {
            return this;
        }

        public Builder setNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(loadedListener);
        }
    }
}
