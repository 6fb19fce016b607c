/*
 * Holds a feed item's poster, its duration read from video_duration (e.g. 2.5) and its playable
 * URLs.
 */
package lib.content.sdk.core.feed.model;

import java.util.List;

public class VideoDetail {
    public String posterUrl;
    public float duration;
    public List<VideoItem> videoList;
}
