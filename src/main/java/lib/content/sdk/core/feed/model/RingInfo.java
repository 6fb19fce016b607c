/*
 * Holds a feed item's ring icon, title and title link.
 */
package lib.content.sdk.core.feed.model;

public class RingInfo {
    public String iconLink;
    public String title;
    public String titleLink;
}
