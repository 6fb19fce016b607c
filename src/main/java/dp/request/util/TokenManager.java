/*
 * Reads the access token from the SDK's preferences afresh on each call, through a single shared
 * instance.
 */
package dp.request.util;

/**
 * The access token, kept in the SDK's preferences under "access_token".
 */
public final class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * "" when no token is kept.
     */
    public String getAccessToken() {
        // Not cached, so a token written with getSharedPrefs().putString is seen by the next
        // request.
        return DpRequestHelper.getSharedPrefs().getString("access_token", "");
    }
}
