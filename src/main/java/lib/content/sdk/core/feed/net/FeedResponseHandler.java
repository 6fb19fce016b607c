/*
 * Bridges one feed HTTP request to its caller. It parses the JSON, times the request, reports a
 * success or failure event through DpRequestHelper, and only then calls back. The event is
 * reported even when the callback is null.
 */
package lib.content.sdk.core.feed.net;

import dp.request.util.DpRequestHelper;
import lib.content.sdk.core.feed.callback.ResultCallback;
import lib.content.sdk.core.feed.http.ResponseHandler;
import lib.content.sdk.core.feed.result.FeedResult;

import org.json.JSONObject;

/**
 * Parses a feed answer, logs it as a success or a failure and hands it to the callback.
 */
public class FeedResponseHandler implements ResponseHandler {
    private final RequestParams params;
    private final ResultCallback<FeedResult> callback;
    /**
     * costTime runs from this handler's construction to the answer, so it includes any time that
     * passed before the request was enqueued.
     */
    private final long startTime = System.currentTimeMillis();

    public FeedResponseHandler(RequestParams params, ResultCallback<FeedResult> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json) {
        // isPreload decides whether the raw items are kept: true keeps rawData, false leaves it
        // null.
        FeedResult result = DpRequestHelper.parseFeedResponse(params.isPreload, json);
        long costTime = System.currentTimeMillis() - startTime;
        if (result.getRet() == 0) {
            // Reporting comes first, so the event is already logged when onSuccess runs.
            DpRequestHelper.reportRequestSuccess(params, costTime, result.reqId, result);
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            // A server-side failure keeps its reqId, unlike a transport failure below.
            DpRequestHelper.reportRequestFail(params, costTime, result.reqId, result.getRet(), result.msg, null);
            if (callback != null) {
                callback.onError(result.getRet(), result.msg, result);
            }
        }
    }

    @Override
    public void onFailure(int code, Throwable e) {
        String msg = DpRequestHelper.getErrorMessage(code);
        // Without an answer there is no reqId, so null is reported along with the exception.
        DpRequestHelper.reportRequestFail(params, System.currentTimeMillis() - startTime, null, code, msg, e);
        if (callback != null) {
            callback.onError(code, msg, null);
        }
    }
}
