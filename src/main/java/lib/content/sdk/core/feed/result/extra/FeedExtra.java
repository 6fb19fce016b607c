/*
 * Holds the extra block of a feed answer; abtest is kept exactly as the answer gives it.
 */
package lib.content.sdk.core.feed.result.extra;

public class FeedExtra {
    /**
     * 1 splits the items into content and ads; -1 when the response gives none.
     */
    public int adMode;
    public String abtest;
}
