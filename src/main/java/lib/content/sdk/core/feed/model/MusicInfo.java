/*
 * Holds a feed item's music title and album cover.
 */
package lib.content.sdk.core.feed.model;

public class MusicInfo {
    public String albumCover;
    public String title;
}
