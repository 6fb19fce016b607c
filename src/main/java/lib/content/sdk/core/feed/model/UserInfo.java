/*
 * Holds the avatar, home page and name of a feed item's author.
 */
package lib.content.sdk.core.feed.model;

public class UserInfo {
    public String avatarUrl;
    public String homePage;
    public String name;
}
