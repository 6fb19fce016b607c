/*
 * Runs one end-to-end pass of the SDK against a local ContentServer inside a Robolectric test. It
 * first puts the app context, a connected Wi-Fi network, the sign key, the partner and the token
 * into the SDK's static state, and points HttpRequest at the server. It then fetches a feed and
 * prints its items and the EventLogger lines. Next it sends a digg for the first item and fetches
 * the feed again to show the new count. Each request becomes a blocking call: the callback, which
 * fires on HttpRequest's background thread, completes a CompletableFuture that the caller waits
 * on.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import contentserver.ContentServer;

import dp.request.util.DpRequestHelper;
import dp.request.util.SdkConfig;

import java.util.concurrent.CompletableFuture;

import lib.content.sdk.core.feed.callback.ResultCallback;
import lib.content.sdk.core.feed.http.HttpRequest;
import lib.content.sdk.core.feed.model.FeedItem;
import lib.content.sdk.core.feed.net.RequestParams;
import lib.content.sdk.core.feed.result.ActionResult;
import lib.content.sdk.core.feed.result.FeedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host app's part, under Robolectric: requests the feed of a category (system property
 * "category", "video" by default) from the content-server stand-in, prints it and its events,
 * then diggs the first item and prints the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedExample {
    /** Prints the answer and hands it on. */
    static <T> ResultCallback<T> printing(CompletableFuture<T> answer) {
        // Both paths complete the future, so the caller's get() returns even on failure. On an
        // error the result can be null, as it is for a transport failure.
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.complete(result);
            }

            @Override
            public void onError(int code, String msg, T result) {
                // The code and message come from the handler, e.g. code 999 for a non-2xx status
                // or -1 when the connection fails.
                System.out.println("error " + code + ": " + msg);
                answer.complete(result);
            }
        };
    }

    static FeedResult requestFeed(String category) throws Exception {
        RequestParams params = new RequestParams();
        params.category = category;
        CompletableFuture<FeedResult> answer = new CompletableFuture<>();
        DpRequestHelper.requestFeed(printing(answer), params);
        // get() blocks this thread until the callback completes the future on HttpRequest's own
        // thread. It returns null when the request failed before any JSON was read.
        return answer.get();
    }

    @Test
    public void run() throws Exception {
        // The server is built with the same key, partner and token that are set below, so the
        // signatures and the token match. Try-with-resources closes the server when the run ends.
        try (ContentServer server = new ContentServer("example-key", "example-partner", "example-token")) {
            // The context is set first because the preferences, the connectivity lookup and the
            // device reads below all go through it.
            DpRequestHelper.appContext = RuntimeEnvironment.getApplication();
            ConnectivityManager connectivity = (ConnectivityManager) DpRequestHelper.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Fakes an active, connected Wi-Fi network, so CommonUtils.isNetworkAvailable is true
            // and getNetworkType gives "wifi".
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            SdkConfig.signKey = "example-key";
            SdkConfig.partner = "example-partner";
            // Stored in the SDK's preferences, where TokenManager reads it for each request.
            DpRequestHelper.getSharedPrefs().putString("access_token", "example-token");
            // Redirects every HttpRequest to the local server and keeps each URL's path and query.
            HttpRequest.server = server.address();

            // Run with -Dcategory=... to ask for another category.
            String category = System.getProperty("category", "video");
            FeedResult feed = requestFeed(category);
            // A failed request gives null, and an empty feed has no first item to digg, so both
            // end the run quietly.
            if (feed == null || feed.getItems().isEmpty()) {
                return;
            }
            System.out.println("feed " + category + ": req_id " + feed.reqId + ", ad_mode " + feed.getExtra().adMode);
            for (FeedItem item : feed.getItems()) {
                System.out.println("  " + item.groupId + "  " + item.title + (item.isAd() ? "  [ad]" : ""));
            }
            // The request logged its events through EventLogger under the tag "EventLogger", and
            // Robolectric's ShadowLog keeps them for reading back.
            for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("EventLogger")) {
                System.out.println("event " + line.msg);
            }

            FeedItem first = feed.getItems().get(0);
            CompletableFuture<ActionResult> digg = new CompletableFuture<>();
            // The action answer comes back through the same printing callback as the feed; ret 0
            // means the digg was accepted.
            DpRequestHelper.sendActionRequest(category, "digg", first.groupId, printing(digg));
            System.out.println("digg " + first.groupId + ": ret " + digg.get().getRet());
            // A fresh request is needed because the items already held are not updated. groupId is
            // a long, so == compares values.
            for (FeedItem item : requestFeed(category).getItems()) {
                if (item.groupId == first.groupId) {
                    System.out.println("  " + item.groupId + " now has " + item.diggCount + " diggs");
                }
            }
        }
    }
}
