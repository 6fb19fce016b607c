/*
 * Declares the two outcomes that a request reports to its caller.
 */
package lib.content.sdk.core.feed.callback;

/**
 * Gets the answer of a request. The result is null where there is none, e.g. when no answer came.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    /**
     * code is the server's ret or a transport code such as -1; result is also passed when the
     * server answered.
     */
    void onError(int code, String msg, T result);
}
