// Stand-in for the Audience Network SDK class RewardedVideoAd: a full-screen rewarded video. No ad
// server here, loads never fill: loadAd reports onError on the main looper, the ad is never loaded
// and show() does nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {

    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        RewardedVideoAdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(this, new AdError(1001, "No fill: no ad server here")));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing was ever loaded, so there is no valid ad to show. */
    public boolean isAdInvalidated() {
        return true;
    }

    public void show() {
    }

    /** The load settings, also their own builder. */
    public static class RewardedVideoLoadAdConfig {
        RewardedVideoAdListener listener;

        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }
}
