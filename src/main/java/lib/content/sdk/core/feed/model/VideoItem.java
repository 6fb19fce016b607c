/*
 * Holds one playable URL of a video and that file's hash.
 */
package lib.content.sdk.core.feed.model;

public class VideoItem {
    public String mainUrl;
    public String fileHash;
}
