// Stand-in for the Google Mobile Ads SDK class AdRequest: the settings of one ad request. No ad
// server here, loads never fill, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
