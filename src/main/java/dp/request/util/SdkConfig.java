/*
 * Holds the host-set values that request building reads each time, as static fields with no
 * locking.
 */
package dp.request.util;

import com.bytedance.sdk.dp.IDPPrivacyController;

/**
 * What the host sets before requests run: the sign key, the partner and, optionally, a privacy
 * controller.
 */
public final class SdkConfig {
    /**
     * The key that SignUtils.sign combines with each request's nonce and timestamp.
     */
    public static String signKey;
    public static String partner;
    /**
     * When left null, requests send is_teenager "0".
     */
    public static IDPPrivacyController privacyController;

    /**
     * Used when the host sets no privacy controller: teenager mode is off.
     */
    public static final class DefaultPrivacyController implements IDPPrivacyController {
        public static DefaultPrivacyController instance;

        @Override
        public boolean isTeenagerMode() {
            return false;
        }
    }
}
