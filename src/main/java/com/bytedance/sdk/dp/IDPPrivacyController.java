/*
 * Declares the privacy query that the SDK puts to the host.
 */
package com.bytedance.sdk.dp;

/**
 * Implemented by the host app to tell the SDK its privacy settings.
 */
public interface IDPPrivacyController {
    /**
     * Read each time request params are built; true is sent as is_teenager "1".
     */
    boolean isTeenagerMode();
}
