package unnamed;

/**
 * Adds no members. It is an abstract subtype of InterstitialAd2.
 */
public abstract class AbstractAdTask extends InterstitialAd2 {
}
