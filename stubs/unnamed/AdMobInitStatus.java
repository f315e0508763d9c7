/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus; the code reads none of it.
 */
package unnamed;

public class AdMobInitStatus {
}
