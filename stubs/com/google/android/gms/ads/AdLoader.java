/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader for native ads: loadAds reports one native ad
 * loaded, posted to the main thread. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public final NativeAd.OnNativeAdLoadedListener loadedListener;

    public AdLoader(NativeAd.OnNativeAdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        // Always reports one ad, whatever the request or count; the SDK fetches over the network
        // and can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadedListener.onNativeAdLoaded(new NativeAd()));
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        public NativeAd.OnNativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loadedListener);
        }
    }
}
