/*
 * showInContainer always returns false, leaves the container as it is and never calls the
 * callback, so callers must handle the case with no ad.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A cross-promotion ad (source "zmob"); pidNumber is its pid as a number.
 */
public class ZmobAd extends AdBean {
    public int pidNumber;

    /**
     * The cross-promotion views are not in this build, so nothing is shown.
     */
    public static boolean showInContainer(Activity activity, ViewGroup container, ZmobAd ad, AdCallback callback) {
        return false;
    }
}
