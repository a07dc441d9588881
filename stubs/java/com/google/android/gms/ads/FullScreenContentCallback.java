// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback: events of a shown
// full-screen ad. No ad server here, loads never fill, so no ad is ever shown and none is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
