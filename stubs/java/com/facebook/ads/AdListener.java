// Stand-in for the Audience Network SDK interface AdListener: load results of a banner. No ad
// server here, loads never fill, so only onError is ever called.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
