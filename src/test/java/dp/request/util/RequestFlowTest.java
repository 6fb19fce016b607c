/*
 * Runs DpRequestHelper's feed and action requests end to end against a ContentServer on the
 * loopback address, with Robolectric supplying the Android context and connectivity. setUp points
 * HttpRequest.server, the sign key, the partner and the stored access token at a fresh server, so
 * every request passes its check unless a test changes one of them. The feed and digg helpers hand
 * an Answer to DpRequestHelper and block until its callback fires; each test then checks that
 * answer and the events the helper logged.
 */
package dp.request.util;

import static dp.request.util.DpRequestHelperTest.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import contentserver.ContentServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.content.sdk.core.feed.callback.ResultCallback;
import lib.content.sdk.core.feed.http.HttpRequest;
import lib.content.sdk.core.feed.model.FeedItem;
import lib.content.sdk.core.feed.net.RequestParams;
import lib.content.sdk.core.feed.result.ActionResult;
import lib.content.sdk.core.feed.result.FeedResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The feed and action requests, against the content-server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFlowTest {
    private ContentServer server;
    private ConnectivityManager connectivity;

    /** Waits for the one answer of a request. */
    static final class Answer<T> implements ResultCallback<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        int code;
        String msg;
        T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(int code, String msg, T result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
            done.countDown();
        }

        /**
         * Fails the test instead of hanging when no callback comes within 20 seconds, and returns
         * this so that feed and digg can hand back the filled answer.
         */
        Answer<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, which reloads items.json, so a digg in one test never shows
        // in another. These three strings must match the values set below, or every request gets
        // ret 1.
        server = new ContentServer("key", "partner", "token");
        HttpRequest.server = server.address();
        DpRequestHelper.appContext = RuntimeEnvironment.getApplication();
        SdkConfig.signKey = "key";
        SdkConfig.partner = "partner";
        DpRequestHelper.getSharedPrefs().putString("access_token", "token");
        connectivity = (ConnectivityManager) DpRequestHelper.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The success test expects this connected Wi-Fi network to be logged as ac "wifi";
        // offlineFailsWithoutSending replaces it with a disconnected one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.close();
        HttpRequest.server = null;
    }

    private static Answer<FeedResult> feed(String category) throws InterruptedException {
        RequestParams params = new RequestParams();
        params.category = category;
        Answer<FeedResult> answer = new Answer<>();
        DpRequestHelper.requestFeed(answer, params);
        return answer.await();
    }

    private static Answer<ActionResult> digg(long groupId) throws InterruptedException {
        Answer<ActionResult> answer = new Answer<>();
        DpRequestHelper.sendActionRequest("video", "digg", groupId, answer);
        return answer.await();
    }

    @Test
    public void feedArrivesParsedAndLogged() throws Exception {
        Answer<FeedResult> answer = feed("video");
        assertEquals(0, answer.code);
        FeedResult result = answer.result;
        assertEquals(3, result.getItems().size());
        FeedItem first = result.getItems().get(0);
        assertEquals(7001L, first.groupId);
        assertEquals("v7001", first.videoModel.videoId);
        assertTrue(result.getItems().get(1).isAd());
        assertEquals("feed_v2", result.getExtra().abtest);

        assertEquals("wifi", event("group_request").getString("ac"));
        // For the three items, one of which is an ad, the success event must report size 2 and
        // ad_size 1, and its req_id must match the parsed result's.
        JSONObject success = event("group_request_success");
        assertEquals(result.reqId, success.getString("req_id"));
        assertEquals(2, success.getInt("size"));
        assertEquals(1, success.getInt("ad_size"));
    }

    @Test
    public void wrongTokenIsRefused() throws Exception {
        // The server compares access_token with "token", so "stale" fails its check with ret 1.
        // The answer is expected to carry that code and an empty but non-null item list.
        DpRequestHelper.getSharedPrefs().putString("access_token", "stale");
        Answer<FeedResult> answer = feed("video");
        assertEquals(1, answer.code);
        assertTrue(answer.result.getItems().isEmpty());
        assertEquals(1, event("group_request_fail").getInt("err_code"));
    }

    @Test
    public void offlineFailsWithoutSending() throws Exception {
        // With no connection the request must fail with -4 before anything is sent: there is no
        // group_request event, the result is null, and the fail event logs ac "none".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Answer<FeedResult> answer = feed("video");
        assertEquals(-4, answer.code);
        assertNull(answer.result);
        assertNull(event("group_request"));
        JSONObject fail = event("group_request_fail");
        assertEquals(-4, fail.getInt("err_code"));
        assertEquals("none", fail.getString("ac"));
    }

    @Test
    public void noServerListeningFailsWithNoConnection() throws Exception {
        // Stopping the server leaves nothing listening on its port, so the connection itself fails
        // and the helper must report -1.
        server.close();
        Answer<FeedResult> answer = feed("video");
        assertEquals(-1, answer.code);
        assertEquals("网络异常", answer.msg);
        assertNull(answer.result);
        assertEquals(-1, event("group_request_fail").getInt("err_code"));
    }

    @Test
    public void actionCountsUp() throws Exception {
        // The server adds one to digg_count on the item whose group_id matches, in the same data
        // the feed is served from, so the third video item must come back with 13.
        assertEquals(0, digg(7003).code);
        assertEquals(13, feed("video").result.getItems().get(2).diggCount);
    }

    @Test
    public void actionOnUnknownItemIsRefused() throws Exception {
        // When no item's group_id matches, the server's action falls through to ret 22, which must
        // show both as the callback code and in the parsed result.
        Answer<ActionResult> answer = digg(9999);
        assertEquals(22, answer.code);
        assertEquals(22, answer.result.getRet());
    }
}
