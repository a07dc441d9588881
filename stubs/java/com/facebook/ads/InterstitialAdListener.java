// Stand-in for the Audience Network SDK interface InterstitialAdListener: load and display events
// of an interstitial. No ad server here, loads never fill, so only onError is ever called.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
