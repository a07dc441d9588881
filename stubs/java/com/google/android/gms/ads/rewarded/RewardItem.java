// Stand-in for the Google Mobile Ads SDK interface RewardItem: the reward a rewarded ad grants. No
// ad server here, loads never fill, so no reward is ever granted.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
