/*
 * Implements every AdCallback event as an empty method, so a subclass that needs only, say,
 * onRewarded overrides just that one.
 */
package unnamed;

/**
 * Every callback is a no-op, so callers override only the events they need.
 */
public class RewardAdListener implements AdCallback {

    @Override
    public void onAdLoaded(AdBean adBean) {}

    @Override
    public void onAdShowed(AdBean adBean) {}

    @Override
    public void onAdClosed(AdBean adBean) {}

    @Override
    public void onAdClicked(AdBean adBean) {}

    @Override
    public void onRewarded(AdBean adBean) {}
}
