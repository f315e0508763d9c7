/*
 * Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener.
 */
package unnamed;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
