package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * 
 * A listener for receiving notifications during the lifecycle of an ad.
 * All callbacks do nothing by default.
 *
 */
public abstract class AdListenerAdapter {

    /**
     * Called when an ad is received.
     */
    public void onAdLoaded() {}

    public void onAdOpened() {}

    /**
     * Called when an ad cannot be loaded.
     */
    public void onAdFailedToLoad(@RecentlyNonNull final l8 adError) {}

    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    public void onAdClicked() {}

    public void onAdClosed() { }
}
