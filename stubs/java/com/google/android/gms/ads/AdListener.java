// Stand-in for the Google Mobile Ads SDK class AdListener: load events of a banner or native ad. No
// ad server here, loads never fill, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
