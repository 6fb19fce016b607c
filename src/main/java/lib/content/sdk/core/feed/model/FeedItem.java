/*
 * Holds the parsed values of one feed entry as public fields, with the entry's JSON kept in
 * rawJson. Whether the item is an ad depends on adm alone.
 */
package lib.content.sdk.core.feed.model;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * One item of a feed, as DpRequestHelper.parseFeedItem fills it.
 */
public class FeedItem {
    public JSONObject rawJson;
    public long groupId;
    public long itemId;
    public String videoId;
    public int groupSource;
    public String tag;
    public String title;
    public String source;
    public String articleUrl;
    public long publishTime;
    public int shareCount;
    public boolean hasVideo;
    public int videoWatchCount;
    public int videoDuration;
    /**
     * Counts are as of this response; after an action, a new feed request is needed to see them
     * change.
     */
    public int diggCount;
    public int commentCount;
    public String commentUrl;
    public int coverMode;
    public int category;
    public String categoryName;
    public String firstFramePoster;
    /**
     * -1 when the entry gives no cell type.
     */
    public int cellType;
    public List<CoverImage> coverImages;
    public List<FilterWord> filterWords;
    public UserInfo userInfo;
    public VideoDetail videoDetail;
    public VideoModel videoModel;
    public MusicInfo music;
    public RingInfo ring;
    public String adm;
    public float rankScore;

    /**
     * An item is an ad when it carries ad markup.
     */
    public boolean isAd() {
        // Null and "" both mean no ad, so an item with adm "" counts as content.
        return !TextUtils.isEmpty(adm);
    }
}
