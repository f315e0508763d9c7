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

    public void onAdShowedFullScreenContent() {}

    /**
     * Called when an ad cannot be shown.
     */
    public void onAdFailedToShowFullScreenContent(@RecentlyNonNull final AdError adError) {}

    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() { }
}
