/*
 * Stand-in for the Google Mobile Ads SDK's RewardItem; the code reads none of it.
 */
package unnamed;

public class RewardItem {
}
