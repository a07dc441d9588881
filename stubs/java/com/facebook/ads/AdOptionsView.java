// Stand-in for the Audience Network SDK class AdOptionsView: the AdChoices icon of a native ad. No
// ad server here, loads never fill; this is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
