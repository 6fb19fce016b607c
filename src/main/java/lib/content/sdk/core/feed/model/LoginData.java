/*
 * Carries the login answer's token, its lifetime, and the user's id and type, all fixed at
 * construction.
 */
package lib.content.sdk.core.feed.model;

public class LoginData {
    public final String token;
    /**
     * Taken from expires_in, e.g. 3600.
     */
    public final long expire;
    public final String openId;
    public final int userType;

    public LoginData(String token, long expire, String openId, int userType) {
        this.token = token;
        this.expire = expire;
        this.openId = openId;
        this.userType = userType;
    }
}
