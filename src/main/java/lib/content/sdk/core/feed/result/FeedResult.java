/*
 * Holds a parsed feed answer: the items, the extra block and, for a preload, the raw item array.
 */
package lib.content.sdk.core.feed.result;

import java.util.List;

import lib.content.sdk.core.feed.model.FeedItem;
import lib.content.sdk.core.feed.result.extra.FeedExtra;

import org.json.JSONArray;

public class FeedResult extends BaseResult {
    /**
     * Empty rather than null when the answer had no data, as with a null JSON.
     */
    public List<FeedItem> items;
    public FeedExtra extra;
    /**
     * The unparsed items, kept only for a response that is to be cached.
     */
    public JSONArray rawData;

    public List<FeedItem> getItems() {
        return items;
    }

    public FeedExtra getExtra() {
        return extra;
    }
}
