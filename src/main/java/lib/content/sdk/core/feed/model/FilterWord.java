package lib.content.sdk.core.feed.model;

/**
 * A filter word of an item; parseFeedItem reads its values and keeps none.
 */
public class FilterWord {
}
