/*
 * Holds a login answer, whose loginData is filled from the answer's data object.
 */
package lib.content.sdk.core.feed.result;

import lib.content.sdk.core.feed.model.LoginData;

public class LoginResult extends BaseResult {
    public LoginData loginData;
}
