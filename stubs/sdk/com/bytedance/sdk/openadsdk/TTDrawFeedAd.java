package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's draw ad, which that SDK hands to the host: only the members that the
 * library calls.
 */
public interface TTDrawFeedAd {
    CustomVideo getCustomVideo();

    interface CustomVideo {
        String getVideoUrl();
    }
}
