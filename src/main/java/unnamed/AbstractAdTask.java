package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Adds no members. It is an abstract subtype of InterstitialAd.
 */
public abstract class AbstractAdTask extends InterstitialAd {
}
