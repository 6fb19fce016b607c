/*
 * Holds a feed item's video model JSON together with its video id and duration.
 */
package lib.content.sdk.core.feed.model;

import org.json.JSONObject;

public class VideoModel {
    public JSONObject json;
    public String videoId;
    public float duration;
}
