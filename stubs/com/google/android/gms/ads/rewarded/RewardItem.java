/*
 * Stand-in for the Google Mobile Ads SDK's RewardItem; the code reads none of it.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
