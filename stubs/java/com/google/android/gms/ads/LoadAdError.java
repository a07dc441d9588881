// Stand-in for the Google Mobile Ads SDK class LoadAdError: the error a failed load reports. No ad
// server here, loads never fill, so every load ends with one of these.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
