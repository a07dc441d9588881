// Stand-in for the Google Mobile Ads SDK class InterstitialAdLoadCallback: the result of
// InterstitialAd.load. No ad server here, loads never fill, so only onAdFailedToLoad is called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
