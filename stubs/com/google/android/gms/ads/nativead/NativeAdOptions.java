/*
 * Stand-in for the Google Mobile Ads SDK's NativeAdOptions; the options change nothing here.
 */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {

        public Builder setOption(int option) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
