// Stand-in for the Audience Network SDK class AdSize: the banner sizes the app asks for. No ad
// server here, loads never fill, so a size changes nothing.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
