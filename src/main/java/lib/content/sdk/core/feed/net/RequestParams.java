/*
 * Holds what a caller sets for one feed request; DpRequestHelper.buildRequestParams turns these
 * fields into form fields.
 */
package lib.content.sdk.core.feed.net;

/**
 * What a feed request asks for. The optional values are sent only when not empty.
 */
public class RequestParams {
    public String category;
    public String scene;
    public String groupIds;
    public String requestType;
    public String unionAdReq;
    public String preGids;
    public String skipAdUnion;
    /**
     * Also makes the parsed result keep its raw items for caching.
     */
    public boolean isPreload;
}
