/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd: AdManager checks for it and calls
 * show(). Nothing in this build makes one, and no listener is set on it: show() only returns true.
 */
package com.facebook.ads;

public class InterstitialAd {

    /**
     * Shows nothing; the Audience Network SDK displays a loaded ad.
     */
    public boolean show() {
        return true;
    }
}
