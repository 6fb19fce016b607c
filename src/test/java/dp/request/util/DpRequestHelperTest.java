/*
 * Tests DpRequestHelper's offline parts under Robolectric: URL tagging, video preloading and cache
 * checks, ad extras, preferences, error messages, event logging, signed request params, the luck
 * hook and response parsing. Each test sets its inputs through the SDK's static state. It then
 * checks the results directly, or through the EventLogger lines that ShadowLog keeps. setUp resets
 * the shared statics before every test, because they would otherwise carry over between tests in
 * this class.
 */
package dp.request.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import lib.content.common.CommonUtils;
import lib.content.sdk.core.feed.model.FeedItem;
import lib.content.sdk.core.feed.net.RequestParams;
import lib.content.sdk.core.feed.result.FeedResult;
import lib.content.sdk.core.feed.result.LoginResult;
import lib.content.sdk.core.feed.result.extra.FeedExtra;
import lib.content.sdk.core.feed.util.SignUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The helper's calls that need no server, each as a host app makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DpRequestHelperTest {
    private static final String VIDEO_URL = "http://video.test/1.mp4";

    @Before
    public void setUp() {
        // Preferences, device reads and the luck view all need the context. The privacy controller
        // is cleared so that is_teenager starts at "0".
        DpRequestHelper.appContext = RuntimeEnvironment.getApplication();
        SdkConfig.signKey = "key";
        SdkConfig.partner = "partner";
        SdkConfig.privacyController = null;
    }

    /** The params of the last logged event of that name, or null. */
    static JSONObject event(String name) throws JSONException {
        // Each match overwrites the last, so the newest matching event wins; a test can call a
        // reporter several times and read its latest line.
        JSONObject found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            JSONObject line = new JSONObject(item.msg);
            if (name.equals(line.getString("event"))) {
                found = line.getJSONObject("params");
            }
        }
        return found;
    }

    @Test
    public void appendStartTimeAddsItOnce() {
        String url = DpRequestHelper.appendStartTime("http://a.test/p?x=1");
        assertTrue(url, url.matches("http://a\\.test/p\\?x=1&startTime=\\d+"));
        // Applying it again to a URL that already has startTime returns the URL unchanged.
        assertEquals(url, DpRequestHelper.appendStartTime(url));
    }

    @Test
    public void preloadVideoStartsTheEngineAndQueuesTheUrlUnderItsHash() {
        // Each ad is built from nested lambdas that yield a video URL; the second call passes an
        // empty URL.
        DpRequestHelper.preloadVideo(() -> () -> VIDEO_URL);
        DpRequestHelper.preloadVideo(() -> () -> "");
        // Only one preload line is expected, so the empty URL queues nothing. The key is the fixed
        // hash that this URL maps to.
        assertEquals(Arrays.asList("preload key=0f403172f7467659bf29716238c18923 url=" + VIDEO_URL + " size=819200"),
                ShadowLog.getLogsForTag("TTVideoEngine").stream().map(item -> item.msg).toList());
    }

    @Test
    public void videoUrlAndCacheState() {
        TTDrawFeedAd ad = () -> () -> VIDEO_URL;
        assertEquals(VIDEO_URL, DpRequestHelper.getVideoUrl2(ad));
        // An ad whose video yields null has no URL and counts as not cached.
        assertNull(DpRequestHelper.getVideoUrl2(() -> null));
        assertTrue(DpRequestHelper.isVideoCached(ad));
        assertFalse(DpRequestHelper.isVideoCached(() -> null));
        // Writes the SDK's own preferences file, DPSdkSp, directly. With cache_enabled false, even
        // an ad that has a URL reports not cached.
        DpRequestHelper.appContext.getSharedPreferences("DPSdkSp", Context.MODE_PRIVATE).edit().putBoolean("cache_enabled", false).commit();
        assertFalse(DpRequestHelper.isVideoCached(ad));
    }

    @Test
    public void adExtraInfoAndRequestId() {
        // Each lambda implements its ad type by returning the ad's media extra map.
        TTNativeAd nativeAd = () -> Map.of("request_id", "r1");
        TTNativeExpressAd expressAd = () -> Map.of("request_id", "r2", "rit", 7);
        assertEquals(Map.of("open_ad_request_id", "r1"), DpRequestHelper.buildOpenAdExtraMap(nativeAd));
        // An express ad's rit is passed on as open_ad_rit, while a native ad without rit gets only
        // the request id.
        assertEquals(Map.of("open_ad_request_id", "r2", "open_ad_rit", 7), DpRequestHelper.buildOpenAdExtraMap(expressAd));
        // Anything that is not a known ad type gives null, and a null ad gives an empty request
        // id.
        assertNull(DpRequestHelper.buildOpenAdExtraMap("not an ad"));
        assertEquals("r1", DpRequestHelper.getRequestId(nativeAd));
        assertEquals("", DpRequestHelper.getRequestId(null));
    }

    @Test
    public void sharedPrefsAreTheSdksAndClearingDropsThemWithTheToken() {
        // getSharedPrefs writes to the file named DPSdkSp, as the direct read below shows.
        DpRequestHelper.getSharedPrefs().putString("access_token", "t1");
        assertEquals("t1", DpRequestHelper.appContext.getSharedPreferences("DPSdkSp", Context.MODE_PRIVATE).getString("access_token", null));
        DpRequestHelper.appContext.getSharedPreferences("host", Context.MODE_PRIVATE).edit().putString("k", "v").commit();

        // Clearing empties only the SDK's file: the token reads back as "", while the host's own
        // file keeps its value.
        DpRequestHelper.clearSharedPrefs();

        assertEquals("", TokenManager.getInstance().getAccessToken());
        assertEquals("v", DpRequestHelper.appContext.getSharedPreferences("host", Context.MODE_PRIVATE).getString("k", null));
    }

    @Test
    public void errorMessages() {
        // -4 maps to a message of its own; an unlisted code such as 12345 falls back to the
        // generic message.
        assertEquals("网络不可用", DpRequestHelper.getErrorMessage(-4));
        assertEquals("未知错误", DpRequestHelper.getErrorMessage(12345));
    }

    @Test
    public void requestFailureIsLogged() throws JSONException {
        RequestParams params = new RequestParams();
        params.category = "video";
        // The exception's message is carried into err_extra, along with the code and the category.
        DpRequestHelper.reportRequestFail(params, 12, "req", 999, "服务器错误", new IllegalStateException("boom"));
        JSONObject event = event("group_request_fail");
        assertEquals("video", event.getString("category"));
        assertEquals(999, event.getInt("err_code"));
        assertTrue(event.getString("err_extra").contains("boom"));
    }

    @Test
    public void requestSuccessSplitsAdsOnlyInAdModeOne() throws JSONException {
        RequestParams params = new RequestParams();
        params.category = "video";
        FeedResult result = new FeedResult();
        result.items = new ArrayList<>();
        // Two items carry ad markup, and null and "" both count as content, giving 3 content items
        // and 2 ads.
        for (String adm : new String[]{null, "<ad/>", "", "<ad/>", null}) {
            FeedItem item = new FeedItem();
            item.adm = adm;
            result.items.add(item);
        }
        result.extra = new FeedExtra();
        result.extra.adMode = 1;
        DpRequestHelper.reportRequestSuccess(params, 5, "req", result);
        JSONObject event = event("group_request_success");
        assertEquals(3, event.getInt("size"));
        assertEquals(2, event.getInt("ad_size"));

        // In any other mode nothing is split: all 5 items count toward size and ad_size is 0.
        result.extra.adMode = 0;
        DpRequestHelper.reportRequestSuccess(params, 5, "req", result);
        event = event("group_request_success");
        assertEquals(5, event.getInt("size"));
        assertEquals(0, event.getInt("ad_size"));

        // With no extra block, ad_mode is logged as -1, and the new req_id replaces the old one.
        result.extra = null;
        DpRequestHelper.reportRequestSuccess(params, 5, "req2", result);
        event = event("group_request_success");
        assertEquals("req2", event.getString("req_id"));
        assertEquals(-1, event.getInt("ad_mode"));
    }

    @Test
    public void requestParamsAreSignedWithTheValuesTheySend() {
        DpRequestHelper.getSharedPrefs().putString("access_token", "t1");
        RequestParams params = new RequestParams();
        params.category = "video";
        Map<String, String> m = DpRequestHelper.buildRequestParams(params);
        // The signature is rebuilt from the nonce and timestamp that were actually sent, using the
        // sign key from SdkConfig.
        assertEquals(SignUtils.sign(m.get("nonce"), "key", m.get("timestamp")), m.get("signature"));
        // Pins the order-free rule: b, c, a are sorted and joined into "abc" before hashing.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SignUtils.sign("b", "c", "a"));
        assertEquals("t1", m.get("access_token"));
        assertEquals("partner", m.get("partner"));
        assertEquals("video", m.get("category"));
        // resolution is the width and height joined by *, e.g. 1080*1920.
        assertTrue(m.get("resolution").matches("\\d+\\*\\d+"));
        // timestamp is in seconds, so it is compared with the current time divided by 1000, within
        // a minute.
        assertTrue(Math.abs(Long.parseLong(m.get("timestamp")) - System.currentTimeMillis() / 1000) < 60);
    }

    @Test
    public void requestParamsOptionalValuesAndTeenagerFlag() {
        RequestParams params = new RequestParams();
        params.category = "video";
        params.scene = "";
        Map<String, String> m = DpRequestHelper.buildRequestParams(params);
        // An empty scene is left out just like a null one, and is_preload is absent while
        // isPreload is false.
        assertFalse(m.containsKey("scene"));
        assertFalse(m.containsKey("is_preload"));
        assertEquals("0", m.get("is_teenager"));

        params.scene = "home";
        params.preGids = "1,2";
        params.isPreload = true;
        // A privacy controller given as a lambda turns is_teenager to "1"; with isPreload set,
        // custom_count is sent as "1".
        SdkConfig.privacyController = () -> true;
        m = DpRequestHelper.buildRequestParams(params);
        assertEquals("home", m.get("scene"));
        assertEquals("1,2", m.get("pre_gids"));
        assertEquals("1", m.get("custom_count"));
        assertEquals("1", m.get("is_teenager"));
    }

    @Test
    public void luckViewComesFromTheHostsCallback() {
        DpRequestHelper.luckCallback = null;
        assertNull(DpRequestHelper.obtainLuckView(DpRequestHelper.appContext, 1));
        View view = new View(DpRequestHelper.appContext);
        DpRequestHelper.luckCallback = (context, groupId) -> groupId == 7 ? view : null;
        assertSame(view, DpRequestHelper.obtainLuckView(DpRequestHelper.appContext, 7));
        // Reset so the static callback does not leak into other tests.
        DpRequestHelper.luckCallback = null;
    }

    @Test
    public void feedResponseAndItemsAreParsed() throws JSONException {
        // The ids are strings in the JSON and are parsed into longs. The first cover image is
        // empty, and the first url_list entry has an empty URL.
        JSONObject json = new JSONObject("{ret:0,msg:'ok',req_id:'r',extra:{abtest:'b'},data:["
                + "{group_id:'11',item_id:'12',title:'T',digg_count:4,cover_image_list:[{},{url:'c',url_list:[{url:''},{url:'u'}]}],"
                + "video_detail:{video_duration:2.5,video_list:[{main_url:'m'}]},video_model:{video_id:'v'},user_info:{name:'n'},music:{title:'s'}},"
                + "{group_id:'13',item_id:'14',adm:'<ad/>'}]}");
        FeedResult result = DpRequestHelper.parseFeedResponse(true, json);
        assertEquals(0, result.getRet());
        assertEquals("r", result.reqId);
        // extra has no ad_mode, so adMode falls back to -1.
        assertEquals(-1, result.getExtra().adMode);
        assertEquals("b", result.getExtra().abtest);
        // With preload true, both raw entries are kept.
        assertEquals(2, result.rawData.length());
        FeedItem item = result.getItems().get(0);
        assertEquals(11L, item.groupId);
        assertEquals(4, item.diggCount);
        // The entry gives no cell_type, so it gets -1.
        assertEquals(-1, item.cellType);
        // The empty cover image is dropped and only non-empty URLs are kept, leaving one image
        // with ["u"].
        assertEquals(1, item.coverImages.size());
        assertEquals(Arrays.asList("u"), item.coverImages.get(0).urlList);
        assertEquals(2.5f, item.videoDetail.duration, 0f);
        assertEquals("m", item.videoDetail.videoList.get(0).mainUrl);
        assertEquals("v", item.videoModel.videoId);
        assertEquals("n", item.userInfo.name);
        assertEquals("s", item.music.title);
        assertFalse(item.isAd());
        assertTrue(result.getItems().get(1).isAd());

        // A null answer still gives a result, with an empty item list but no extra block.
        FeedResult empty = DpRequestHelper.parseFeedResponse(false, null);
        assertTrue(empty.getItems().isEmpty());
        assertNull(empty.getExtra());
        // Without preload, the raw entries are not kept.
        assertNull(DpRequestHelper.parseFeedResponse(false, json).rawData);
    }

    @Test
    public void actionAndLoginResponsesAreParsed() throws JSONException {
        assertEquals(22, DpRequestHelper.parseActionResponse(new JSONObject("{ret:22,msg:'m',req_id:'r'}")).getRet());
        // Login data maps access_token, expires_in, user_id and user_type onto LoginData; a null
        // answer gives no result at all.
        LoginResult login = DpRequestHelper.parseLoginResponse(
                new JSONObject("{ret:0,data:{access_token:'t',expires_in:3600,user_id:'u',user_type:2}}"));
        assertEquals("t", login.loginData.token);
        assertEquals(3600L, login.loginData.expire);
        assertEquals("u", login.loginData.openId);
        assertEquals(2, login.loginData.userType);
        assertNull(DpRequestHelper.parseLoginResponse(null));
    }

    @Test
    public void jsonReadsGiveDefaultsForNullObjectsAndMissingKeys() {
        // Each reader is checked on a null object and on an object that lacks the key, and both
        // must give the same default.
        for (JSONObject json : new JSONObject[]{null, new JSONObject()}) {
            assertEquals("", CommonUtils.getString(json, "k"));
            assertEquals(0, CommonUtils.getInt(json, "k"));
            assertEquals(0L, CommonUtils.getLong(json, "k"));
            assertFalse(CommonUtils.getBoolean(json, "k"));
            assertNull(CommonUtils.getJsonObject(json, "k"));
            assertNull(CommonUtils.getJsonArray(json, "k"));
            assertEquals(-1, CommonUtils.optInt(json, "k", -1));
            assertNull(CommonUtils.optString(json, "k", null));
            assertEquals(1.5, CommonUtils.optDouble(json, "k", 1.5), 0);
        }
    }
}
