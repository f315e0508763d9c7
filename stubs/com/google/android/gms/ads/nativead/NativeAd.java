/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd, with its OnNativeAdLoadedListener.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
