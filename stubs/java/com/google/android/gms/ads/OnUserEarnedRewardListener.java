// Stand-in for the Google Mobile Ads SDK interface OnUserEarnedRewardListener: told when a rewarded
// ad grants its reward. No ad server here, loads never fill, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
