// Stand-in for the Audience Network SDK interface RewardedVideoAdListener: load and playback events
// of a rewarded video. No ad server here, loads never fill, so only onError is ever called.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
