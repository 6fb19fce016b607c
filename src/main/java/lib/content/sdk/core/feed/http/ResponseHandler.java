/*
 * Declares how HttpRequest hands back a parsed JSON answer or a numbered failure.
 */
package lib.content.sdk.core.feed.http;

import org.json.JSONObject;

/**
 * Gets the JSON answer of an HttpRequest, or its failure: -1 no connection, -2 a body that is not
 * JSON, -3 an empty body, 999 an HTTP error status. Called on the request's background thread.
 */
public interface ResponseHandler {
    void onResponse(JSONObject json);

    /**
     * e is null for the empty-body case.
     */
    void onFailure(int code, Throwable e);
}
