// Stand-in for the Audience Network SDK class AudienceNetworkAds: SDK setup. No ad server here,
// loads never fill, so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
