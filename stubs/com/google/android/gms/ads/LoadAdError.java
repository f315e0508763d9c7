/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in loads never fail, so none is
 * made.
 */
package com.google.android.gms.ads;

import unnamed.AdError;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
