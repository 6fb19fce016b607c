/*
 * Turns an HTTP answer to an item action into an ActionResult and routes it by ret. A ret of 0
 * goes to onSuccess; any other value goes to onError with the server's message and the result.
 */
package lib.content.sdk.core.feed.net;

import dp.request.util.DpRequestHelper;
import lib.content.sdk.core.feed.callback.ResultCallback;
import lib.content.sdk.core.feed.http.ResponseHandler;
import lib.content.sdk.core.feed.result.ActionResult;

import org.json.JSONObject;

/**
 * Parses the answer to an action on an item and hands it to the callback.
 */
public class ActionResponseHandler implements ResponseHandler {
    private final ResultCallback<ActionResult> callback;

    public ActionResponseHandler(ResultCallback<ActionResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json) {
        ActionResult result = DpRequestHelper.parseActionResponse(json);
        // Parsing still runs when no callback was given; the result is then dropped.
        if (callback == null) {
            return;
        }
        if (result.getRet() == 0) {
            callback.onSuccess(result);
        } else {
            callback.onError(result.getRet(), result.msg, result);
        }
    }

    @Override
    public void onFailure(int code, Throwable e) {
        if (callback != null) {
            // A transport failure has no result, so null is passed and the message is looked up
            // from the code.
            callback.onError(code, DpRequestHelper.getErrorMessage(code), null);
        }
    }
}
