package com.bytedance.sdk.openadsdk;

import java.util.Map;

/**
 * Stand-in for the ad SDK's native ad, which that SDK hands to the host: only the members that
 * the library calls.
 */
public interface TTNativeAd {
    Map<String, Object> getMediaExtraInfo();
}
