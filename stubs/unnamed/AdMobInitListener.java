/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
 */
package unnamed;

public interface AdMobInitListener {

    void onInitialized(AdMobInitStatus status);
}
