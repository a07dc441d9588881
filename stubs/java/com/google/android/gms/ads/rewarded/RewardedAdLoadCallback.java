// Stand-in for the Google Mobile Ads SDK class RewardedAdLoadCallback: the result of
// RewardedAd.load. No ad server here, loads never fill, so only onAdFailedToLoad is called.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
