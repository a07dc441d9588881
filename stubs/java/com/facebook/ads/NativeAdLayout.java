// Stand-in for the Audience Network SDK class NativeAdLayout: the container a native ad is laid
// out in, placed in layouts. No ad server here, loads never fill; it is a plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
