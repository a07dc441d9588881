// Stand-in for the Google Mobile Ads SDK class AdSize: the banner sizes the app asks for. No ad
// server here, loads never fill, so a size changes nothing.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
