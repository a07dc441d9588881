// Stand-in for the Audience Network SDK interface NativeAdListener: load events of a native ad. No
// ad server here, loads never fill, so only onError is ever called.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
