// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward): the reward passed to onRewarded.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
