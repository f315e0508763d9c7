/*
 * The one who asks for an ad receives each stage of that ad's life as a call: loaded, shown,
 * clicked, closed and rewarded.
 */
package unnamed;

/**
 * The events of one ad that reach its caller, each with the bean that sent it.
 */
public interface AdCallback {

    void onAdLoaded(AdBean adBean);

    void onAdShowed(AdBean adBean);

    void onAdClosed(AdBean adBean);

    void onAdClicked(AdBean adBean);

    void onRewarded(AdBean adBean);
}
