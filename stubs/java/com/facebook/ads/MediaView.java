// Stand-in for the Audience Network SDK class MediaView: the image or video area of a native ad,
// placed in layouts. No ad server here, loads never fill; this is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
