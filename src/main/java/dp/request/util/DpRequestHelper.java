/*
 * Builds, signs and sends the HTTP requests for a content feed and for item actions, parses their
 * JSON replies into feed, action and login result objects, and reports request outcomes as
 * analytics events. requestFeed checks connectivity, logs a request event, fills the form body
 * from buildRequestParams and hands the reply to FeedResponseHandler; parseFeedResponse and
 * parseFeedItem turn a reply body into FeedItem objects. Video ads can be preloaded into the video
 * engine by a hash of their URL. Static state is shared across calls: appContext must be set
 * before any method that reads network type, device identifiers, screen size or preference files,
 * and luckCallback supplies optional views.
 */
package dp.request.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.content.common.CommonUtils;
import lib.content.sdk.core.base.video.VideoEngineHelper;
import lib.content.sdk.core.feed.callback.ResultCallback;
import lib.content.sdk.core.feed.http.HttpRequest;
import lib.content.sdk.core.feed.log.EventLogger;
import lib.content.sdk.core.feed.model.CoverImage;
import lib.content.sdk.core.feed.model.FeedItem;
import lib.content.sdk.core.feed.model.FilterWord;
import lib.content.sdk.core.feed.model.LoginData;
import lib.content.sdk.core.feed.model.MusicInfo;
import lib.content.sdk.core.feed.model.RingInfo;
import lib.content.sdk.core.feed.model.UserInfo;
import lib.content.sdk.core.feed.model.VideoDetail;
import lib.content.sdk.core.feed.model.VideoItem;
import lib.content.sdk.core.feed.model.VideoModel;
import lib.content.sdk.core.feed.net.ActionResponseHandler;
import lib.content.sdk.core.feed.net.FeedResponseHandler;
import lib.content.sdk.core.feed.net.RequestParams;
import lib.content.sdk.core.feed.result.ActionResult;
import lib.content.sdk.core.feed.result.FeedResult;
import lib.content.sdk.core.feed.result.LoginResult;
import lib.content.sdk.core.feed.result.extra.FeedExtra;
import lib.content.sdk.core.feed.setting.SettingsManager;
import lib.content.sdk.core.feed.util.AppInfo;
import lib.content.sdk.core.feed.util.DeviceInfo;
import lib.content.sdk.core.feed.util.ScreenUtils;
import lib.content.sdk.core.feed.util.SignUtils;
import lib.content.sdk.core.feed.util.SpHelper;
import lib.kit.text.outline.StringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工具类
 */
public final class DpRequestHelper {
    /**
     * Application context read by the network, device-id, screen and shared-preference code below;
     * it is dereferenced without a null check in several places, so it must be assigned before
     * those methods run.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Optional provider for obtainLuckView; when it is null that method returns null.
     */
    public static DPLuck.Callback luckCallback;
    public static IDPLuckListener luckListener;
    public static IDPLuckListener luckListenerPreload;
    public static IDPLuckListener luckListenerBackup;

    /**
     * Adds a startTime query parameter holding the current epoch milliseconds, unless the text
     * "startTime=" already appears anywhere in the URL string. For example, "feed?id=5" becomes
     * "feed?id=5&startTime=<now>", and a URL that already has startTime comes back unchanged apart
     * from Uri normalisation.
     */
    @NonNull
    public static String appendStartTime(String url) {
        Uri uri = Uri.parse(url);
        if(!uri.toString().contains("startTime=")) {
            uri = uri.buildUpon().appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).build();
        }
        return uri.toString();
    }



    /**
     * Queues the ad's custom video URL in the video engine, keyed by a hash of the URL so the same
     * URL maps to the same task. Returns without doing anything when the ad, its custom video or
     * its URL is missing. The engine is initialised first because addTask is a static engine call.
     */
    public static void preloadVideo(TTDrawFeedAd ad) {
        String url = getVideoUrl2(ad);
        if (TextUtils.isEmpty(url)) return;
        String key = SignUtils.hashKey(url);
        VideoEngineHelper.ensureInit();
        TTVideoEngine.addTask(key, null, url, 819200L);
    }

    /**
     * The result comes from the cache setting alone: true only when the ad has a non-empty video
     * URL and caching is enabled. The engine's cache is not checked for this key.
     */
    public static boolean isVideoCached(TTDrawFeedAd ad) {
        if (TextUtils.isEmpty(getVideoUrl2(ad))) return false;
        return SettingsManager.getInstance().isCacheEnabled();
    }

    /**
     * Null-safe lookup of the custom video URL; it returns null for a null ad or an ad without
     * custom video.
     */
    public static String getVideoUrl2(TTDrawFeedAd ad) {
        if (ad == null) return null;
        if (ad.getCustomVideo() == null) return null;
        return ad.getCustomVideo().getVideoUrl();
    }

    /**
     * Copies the ad's media extra info with every key prefixed by "open_ad_", so {"request_id":
     * "r1"} becomes {"open_ad_request_id": "r1"}. Returns null for a null ad, an object that is
     * neither ad type, missing extra info, or any failure during the copy.
     */
    public static Map<String, Object> buildOpenAdExtraMap(Object ad) {
        if (ad == null) return null;
        Map<String, Object> mediaExtraInfo = null;
        // The express type is tested first, so an object that is both types is read as an express
        // ad.
        if (ad instanceof TTNativeExpressAd) {
            mediaExtraInfo = ((TTNativeExpressAd) ad).getMediaExtraInfo();
        } else if (ad instanceof TTNativeAd) {
            mediaExtraInfo = ((TTNativeAd) ad).getMediaExtraInfo();
        }
        if (mediaExtraInfo != null) {
            Map<String, Object> extra = new HashMap<>();
            // A throwable while iterating drops the partly built map and falls through to return
            // null, rather than returning a partial copy.
            try {
                for (Map.Entry<String, Object> entry : mediaExtraInfo.entrySet()) {
                    extra.put("open_ad_" + entry.getKey(), entry.getValue());
                }
                return extra;
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Returns "" for a null ad, an unsupported type or missing extra info. When the map exists but
     * has no "request_id", String.valueOf(null) gives the four-character text "null", not "".
     */
    public static String getRequestId(Object ad) {
        if (ad == null) return "";
        Map<String, Object> mediaExtraInfo = null;
        if (ad instanceof TTNativeExpressAd) {
            mediaExtraInfo = ((TTNativeExpressAd) ad).getMediaExtraInfo();
        } else if (ad instanceof TTNativeAd) {
            mediaExtraInfo = ((TTNativeAd) ad).getMediaExtraInfo();
        }
        if (mediaExtraInfo == null) return "";
        return String.valueOf(mediaExtraInfo.get("request_id"));
    }

    /**
     * Opens the private preference store named "DPSdkSp"; clearSharedPrefs matches this file
     * because its lowercase name contains "dpsdk".
     */
    public static SpHelper getSharedPrefs() {
        return SpHelper.get("DPSdkSp", Context.MODE_PRIVATE);
    }

    /**
     * Maps a result code to a Chinese message. Codes 0, 1, 22, 26 and 999 are server-side results;
     * -1 to -4 are local failures, and requestFeed uses -4 when no network is available. Any other
     * code gets the generic unknown-error text.
     */
    public static String getErrorMessage(int code) {
        String msg;
        switch (code) {
            case 0:
                msg = "成功";
                break;
            case 1:
                msg = "access_token验证失败";
                break;
            case 22:
                msg = "缺少必要参数";
                break;
            case 26:
                msg = "请求频繁";
                break;
            case -2:
                msg = "数据解析异常";
                break;
            case -3:
                msg = "数据返回为空";
                break;
            case -1:
                msg = "网络异常";
                break;
            case -4:
                msg = "网络不可用";
                break;
            case 999:
                msg = "服务器错误";
                break;
            default:
                msg = "未知错误";
                break;
        }
        return msg;
    }

    /**
     * 反馈请求失败
     */
    public static void reportRequestFail(RequestParams params, long costTime, String reqId, int errorCode, String errorMsg, Throwable e) {
        // Nothing is logged without params, because the event's category comes from them.
        if (params == null) {
            return;
        }
        // err_extra holds the full stack trace text when a throwable is given, and null otherwise;
        // a failure while printing the trace leaves it null.
        String stack = null;
        if (e != null) {
            try {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                stack = writer.toString();
            } catch (Throwable ignore) {
            }
        }
        // The event carries the category, current network type, elapsed time, request id and error
        // code and message; requestFeed's offline path passes cost 0 and a null request id.
        EventLogger logger = new EventLogger(params.category, "group_request_fail");
        logger.putString("category", params.category);
        logger.putString("ac", CommonUtils.getNetworkType(appContext));
        logger.putLong("cost_time", costTime);
        logger.putString("req_id", reqId);
        logger.putInt("err_code", errorCode);
        logger.putString("err_msg", errorMsg);
        logger.putString("err_extra", stack);
        logger.send();
    }

    /**
     * 反馈请求成功
     */
    public static void reportRequestSuccess(RequestParams params, long costTime, String reqId, FeedResult result) {
        if (params == null) {
            return;
        }
        // Expects a non-null result. parseFeedResponse fills extra only when the response carries
        // an "extra" object; without one the ad mode is -1, as for a missing ad_mode.
        FeedExtra extra = result.getExtra();
        int adMode = extra == null ? -1 : extra.adMode;

        int size = 0;
        int adSize = 0;
        // Only ad mode 1 splits the items into content and ads. For example, five items with two
        // ads give size 3 and ad_size 2 in mode 1, but size 5 and ad_size 0 in any other mode,
        // including -1.
        if (adMode == 1) {
            if (!result.getItems().isEmpty()) {
                for (FeedItem item : result.getItems()) {
                    if (item.isAd()) {
                        adSize++;
                    } else {
                        size++;
                    }
                }
            }
        } else {
            size = result.getItems().size();
        }
        EventLogger logger = new EventLogger(params.category, "group_request_success");
        logger.putString("category", params.category);
        logger.putString("ac", CommonUtils.getNetworkType(appContext));
        logger.putLong("cost_time", costTime);
        logger.putString("req_id", reqId);
        logger.putInt("size", size);
        logger.putInt("ad_size", adSize);
        logger.putInt("ad_mode", adMode);
        logger.send();
    }

    /**
     * Removes every preference file whose name contains "dpsdk" in any letter case. Errors for a
     * single file are ignored so the loop goes on, and any outer error ends the method silently.
     */
    public static void clearSharedPrefs() {
        Context context = appContext;
        try {
            File file;
            // From API 24 the data directory is read directly. Older releases lack getDataDir, so
            // it is reached as the parent of the databases directory, which is the parent of a
            // database path; the name "1" only serves to build that path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File dir = context.getDataDir();
                file = new File(dir, "shared_prefs");
            } else {
                File dir = context.getDatabasePath("1").getParentFile().getParentFile();
                file = new File(dir, "shared_prefs");
            }
            File[] files = file.listFiles();
            if(files != null) {
                for (File item : files) {
                    try {
                        // The preference name is the file name without ".xml"; for example
                        // "DPSdkSp.xml" becomes "DPSdkSp".
                        if (item.getName().toLowerCase().contains("dpsdk") && item.exists() && item.isFile() && context != null) {
                            String name = item.getName().replace(".xml", "");
                            // deleteSharedPreferences removes both the file and the in-memory
                            // instance. Below API 24 the cached instance is cleared first and the
                            // file is then deleted, so the store no longer holds the old values.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                context.deleteSharedPreferences(name);
                            } else {
                                context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
                                CommonUtils.deleteFile(item);
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Builds the form fields for a feed request. params must be non-null because params.category
     * is read directly. Identifiers and device fields come from the static DeviceInfo helpers, and
     * optional fields are added only when they are non-empty.
     */
    public static Map<String, String> buildRequestParams(RequestParams params) {
        Map<String, String> m = new HashMap<>();
        String uuid = DeviceInfo.getUuid();
        String nonce = SignUtils.createNonce();
        // The nonce and timestamp that go into the signature are also sent as their own fields,
        // together with the access token from TokenManager.
        String timestamp = StringHelper.toTimestamp(TimeSource.current, 1000L);
        String signature = SignUtils.sign(nonce, SdkConfig.signKey, timestamp);
        String accessToken = TokenManager.getInstance().getAccessToken();

        m.put("need_video_model", "1");
        m.put("sdk_version", "2.4.1.2");
        m.put("vod_version", TTVideoEngine.getEngineVersion());
        m.put("signature", signature);
        m.put("timestamp", timestamp);
        m.put("nonce", nonce);
        m.put("partner", CommonUtils.getPartner(params.category));
        m.put("access_token", accessToken);
        m.put("category", params.category);
        // The telephony lookup runs only while no IMEI is cached, and the result is stored in
        // DeviceInfo for later calls. Any throwable, such as a missing-permission failure, is
        // swallowed and leaves the field as it was.
        if (TextUtils.isEmpty(DeviceInfo.imei)) {
            try {
                TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    DeviceInfo.imei = tm.getDeviceId();
                    DeviceInfo.subscriberId = tm.getSubscriberId();
                }
            } catch (Throwable ignore) {
            }
        }
        m.put("imei", DeviceInfo.imei);
        m.put("dt", DeviceInfo.getDeviceType());
        m.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        m.put("ac", CommonUtils.getNetworkType(appContext));
        m.put("uuid", uuid);
        m.put("oaid", DeviceInfo.getOaid());
        m.put("openudid", DeviceInfo.getOpenUdid());
        m.put("imsi", DeviceInfo.getImsi());
        m.put("type", String.valueOf(DeviceInfo.getType(appContext)));
        m.put("os", "Android");
        m.put("os_version", DeviceInfo.getOsVersion());
        // The brand is cached in DeviceInfo the first time it is found empty.
        if (TextUtils.isEmpty(DeviceInfo.brand)) {
            DeviceInfo.brand = Build.BRAND;
        }
        m.put("device_brand", DeviceInfo.brand);
        m.put("clientVersion", AppInfo.getVersion());
        Locale locale = Locale.getDefault();
        // Screen size is refreshed before formatting; for example, a 1080 by 2400 screen gives
        // "1080*2400", formatted with the default locale.
        ScreenUtils.init(appContext);
        m.put("resolution", String.format(locale, "%d*%d", ScreenUtils.screenWidth, ScreenUtils.screenHeight));
        m.put("allow_stick", "1");
        if (!TextUtils.isEmpty(params.scene)) {
            m.put("scene", params.scene);
        }
        if (!TextUtils.isEmpty(params.groupIds)) {
            m.put("group_ids", params.groupIds);
        }

        // fall back to the default controller when none was configured
        IDPPrivacyController privacyController = SdkConfig.privacyController;
        // The default controller is created lazily, once, and kept in a static field, so later
        // requests reuse the same instance.
        if (privacyController == null) {
            if (SdkConfig.DefaultPrivacyController.instance == null) {
                SdkConfig.DefaultPrivacyController.instance = new SdkConfig.DefaultPrivacyController();
            }
            privacyController = SdkConfig.DefaultPrivacyController.instance;
        }
        m.put("is_teenager", privacyController.isTeenagerMode() ? "1" : "0");

        // A preload request adds is_preload=1 and custom_count=1.
        if(params.isPreload) {
            m.put("is_preload", "1");
            m.put("custom_count", "1");
        }

        // Each of the four optional request fields is sent only when its value is non-empty.
        if (!TextUtils.isEmpty(params.requestType)) {
            m.put("request_type", params.requestType);
        }
        if (!TextUtils.isEmpty(params.unionAdReq)) {
            m.put("union_ad_req", params.unionAdReq);
        }
        if (!TextUtils.isEmpty(params.preGids)) {
            m.put("pre_gids", params.preGids);
        }
        if (!TextUtils.isEmpty(params.skipAdUnion)) {
            m.put("skip_ad_union", params.skipAdUnion);
        }

        return m;
    }

    /**
     * 执行刷新
     */
    public static void requestFeed(ResultCallback<FeedResult> callback, @NonNull RequestParams params) {
        // When the network is unavailable, the failure event and the callback both get code -4
        // with its message, and no HTTP request is built.
        boolean isConnected = CommonUtils.isNetworkAvailable(appContext);
        if (!isConnected) {
            reportRequestFail(params, 0, null, -4, getErrorMessage(-4), null);
            if (callback != null) {
                callback.onError(-4, getErrorMessage(-4), null);
            }
            return;
        }

        // The group_request event is logged before the request is queued, so it is sent for every
        // online attempt whatever the outcome.
        if (params != null) {
            EventLogger logger = new EventLogger(params.category, "group_request");
            logger.putString("category", params.category);
            logger.putString("ac", CommonUtils.getNetworkType(appContext));
            logger.send();
        }

        String url = "https://mercury-sdk.snssdk.com/data/stream/v3/";

        HttpRequest request = new HttpRequest();
        request.url = url;
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", SignUtils.getSalt());
        // The form body, signature and device fields all come from buildRequestParams; the Salt
        // header comes from SignUtils.
        request.params = buildRequestParams(params);
        // The request is queued rather than run here, so the caller's callback is reached later
        // through FeedResponseHandler.
        request.enqueue(new FeedResponseHandler(params, callback));
    }

    /**
     * 执行操作
     */
    public static void sendActionRequest(String category, String action, long groupId,
                                         ResultCallback<ActionResult> callback) {
        String baseUri = "https://mercury-sdk.snssdk.com";
        String path = "/data/stream/item_action/v1/";

        HttpRequest request = new HttpRequest();
        request.url = baseUri + path;
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Salt", SignUtils.getSalt());

        // Action requests carry the same signing fields as feed requests, but no device fields and
        // no connectivity check. The group id is sent in decimal text form.
        String nonce = SignUtils.createNonce();
        String timestamp = StringHelper.toTimestamp(TimeSource.current, 1000L);
        String signature = SignUtils.sign(nonce, SdkConfig.signKey, timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "2.4.1.2");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("partner", CommonUtils.getPartner(category));
        params.put("access_token", TokenManager.getInstance().getAccessToken());
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);

        request.params = params;
        request.enqueue(new ActionResponseHandler(callback));
    }

    /**
     * The callback is read into a local once, so the null check and the call use the same
     * reference even if the static field changes in between.
     */
    public static View obtainLuckView(Context context, int groupId) {
        DPLuck.Callback callback = luckCallback;
        if (callback != null) {
            return callback.getLuckView(context, groupId);
        }
        return null;
    }

    /**
     * Reads ret, msg and req_id, and an optional "extra" object whose ad_mode defaults to -1, then
     * parses every element of "data" into a FeedItem in array order. The items list is always
     * created, so a reply without data gives an empty list, not null.
     */
    public static FeedResult parseFeedResponse(boolean cacheResponse, JSONObject json) {
        FeedResult result = new FeedResult();
        if (json != null) {
            result.setRet(CommonUtils.getInt(json, "ret"));
            result.msg = CommonUtils.getString(json, "msg");
            result.reqId = CommonUtils.getString(json, "req_id");
            JSONObject extraJson = CommonUtils.getJsonObject(json, "extra");
            if (extraJson != null) {
                FeedExtra extra = new FeedExtra();
                extra.adMode = CommonUtils.optInt(extraJson, "ad_mode", -1);
                extra.abtest = CommonUtils.optString(extraJson, "abtest", null);
                result.extra = extra;
            }
        }
        result.items = new ArrayList<>();
        JSONArray data = CommonUtils.getJsonArray(json, "data");
        // The raw data array is kept on the result only when the caller asks for the reply to be
        // cached.
        if (cacheResponse) {
            result.rawData = data;
        }
        if (data != null) {
            // Elements that are not objects give null from optJSONObject and are still passed to
            // parseFeedItem, so one item is added per array slot.
            for (int i = 0, count = data.length(); i < count; i++) {
                JSONObject itemJson = data.optJSONObject(i);
                FeedItem item = parseFeedItem(itemJson);
                result.getItems().add(item);
            }
        }
        return result;
    }

    /**
     * Only ret, msg and req_id are stored on the result.
     */
    public static ActionResult parseActionResponse(JSONObject json) {
        ActionResult result = new ActionResult();
        result.setRet(CommonUtils.getInt(json, "ret"));
        result.msg = CommonUtils.getString(json, "msg");
        result.reqId = CommonUtils.getString(json, "req_id");
        CommonUtils.getString(json, "action_exist");
        CommonUtils.getInt(json, "digg_count");
        CommonUtils.getInt(json, "bury_count");
        return result;
    }

    /**
     * Returns null for a null body. Otherwise the token, expiry, user id and user type are read
     * from the nested "data" object into a new LoginData.
     */
    public static LoginResult parseLoginResponse(JSONObject json) {
        LoginResult result = null;
        if (json != null) {
            result = new LoginResult();
            result.setRet(CommonUtils.getInt(json, "ret"));
            result.msg = CommonUtils.getString(json, "msg");
            result.reqId = CommonUtils.getString(json, "req_id");
            JSONObject data = CommonUtils.getJsonObject(json, "data");
            String token = CommonUtils.getString(data, "access_token");
            long expire = CommonUtils.getLong(data, "expires_in");
            String openId = CommonUtils.getString(data, "user_id");
            int userType = CommonUtils.getInt(data, "user_type");
            result.loginData = new LoginData(token, expire, openId, userType);
        }
        return result;
    }


    /**
     * Turns one feed entry into a FeedItem and keeps the source JSON in rawJson. Nested lists such
     * as cover images, cover URLs, filter words and video lists stay null until their first
     * element is added, and nested objects stay null when their key is absent.
     */
    public static FeedItem parseFeedItem(JSONObject json) {
        FeedItem item = new FeedItem();
        item.rawJson = json;

        String groupId = CommonUtils.getString(json, "group_id");
        String itemId = CommonUtils.getString(json, "item_id");

        // Both ids are parsed with Long.valueOf, which throws NumberFormatException on null or
        // non-numeric text. That exception is not caught here, so it reaches the caller.
        item.groupId = Long.valueOf(groupId);
        item.itemId = Long.valueOf(itemId);
        item.videoId = CommonUtils.getString(json, "video_id");
        item.groupSource = CommonUtils.getInt(json, "group_source");
        item.tag = CommonUtils.getString(json, "tag");
        item.title = CommonUtils.getString(json, "title");
        item.source = CommonUtils.getString(json, "source");
        item.articleUrl = CommonUtils.getString(json, "article_url");
        item.publishTime = CommonUtils.getLong(json, "publish_time");

        CommonUtils.getLong(json, "behot_time");
        CommonUtils.getString(json, "abstract");
        CommonUtils.getString(json, "share_url");
        item.shareCount = CommonUtils.getInt(json, "share_count");
        item.hasVideo = CommonUtils.getBoolean(json, "has_video");
        item.videoWatchCount = CommonUtils.getInt(json, "video_watch_count");
        item.videoDuration = CommonUtils.getInt(json, "video_duration");
        CommonUtils.getInt(json, "tip");
        CommonUtils.getString(json, "label");
        item.diggCount = CommonUtils.getInt(json, "digg_count");
        CommonUtils.getInt(json, "bury_count");
        item.commentCount = CommonUtils.getInt(json, "comment_count");
        item.commentUrl = CommonUtils.getString(json, "comment_url");
        item.coverMode = CommonUtils.getInt(json, "cover_mode");

        // Defaults for missing keys: category becomes 0 and cell_type becomes -1.
        item.category = CommonUtils.optInt(json, "category", 0);
        item.categoryName = CommonUtils.getString(json, "category_name");

        item.firstFramePoster = CommonUtils.getString(json, "first_frame_poster");
        item.cellType = CommonUtils.optInt(json, "cell_type", -1);


        JSONArray coverJsonArray = CommonUtils.getJsonArray(json, "cover_image_list");
        if (coverJsonArray != null) {
            for (int i = 0, count = coverJsonArray.length(); i < count; i++) {
                JSONObject coverJson = coverJsonArray.optJSONObject(i);
                CoverImage coverItem = null;
                // Null or empty cover objects are skipped. A cover's url_list collects only
                // non-empty "url" values, in order.
                if (coverJson != null && coverJson.length() > 0) {
                    coverItem = new CoverImage();
                    coverItem.url = CommonUtils.getString(coverJson, "url");
                    coverItem.uri = CommonUtils.getString(coverJson, "uri");
                    coverItem.width = CommonUtils.getInt(coverJson, "width");
                    coverItem.height = CommonUtils.getInt(coverJson, "height");
                    JSONArray urlList = CommonUtils.getJsonArray(coverJson, "url_list");
                    if (urlList != null) {
                        for (int j = 0, jCount = urlList.length(); j < jCount; j++) {
                            JSONObject urlJson = urlList.optJSONObject(j);
                            String url = CommonUtils.getString(urlJson, "url");
                            if (!TextUtils.isEmpty(url)) {
                                if (coverItem.urlList == null) {
                                    coverItem.urlList = new ArrayList<>();
                                }
                                coverItem.urlList.add(url);
                            }
                        }
                    }
                }
                if (coverItem != null) {
                    if (item.coverImages == null) {
                        item.coverImages = new ArrayList<>();
                    }
                    item.coverImages.add(coverItem);
                }
            }
        }

        // Each non-null filter-word entry adds a new FilterWord to the list.
        JSONArray filterWordJsonArray = CommonUtils.getJsonArray(json, "filter_words");
        if (filterWordJsonArray != null) {
            for (int i = 0, count = filterWordJsonArray.length(); i < count; i++) {
                JSONObject filterWordJson = filterWordJsonArray.optJSONObject(i);
                FilterWord filterWord = null;
                if (filterWordJson != null) {
                    filterWord = new FilterWord();
                    CommonUtils.getString(filterWordJson, "id");
                    CommonUtils.getString(filterWordJson, "name");
                    CommonUtils.getBoolean(filterWordJson, "is_selected");
                }
                if (filterWord != null) {
                    if (item.filterWords == null) {
                        item.filterWords = new ArrayList<>();
                    }
                    item.filterWords.add(filterWord);
                }
            }
        }

        // The user, video, music and ring blocks each build their object only when the key holds
        // an object, and the item field is set to null otherwise.
        JSONObject userInfoJson = CommonUtils.getJsonObject(json, "user_info");
        UserInfo userInfo = null;
        if (userInfoJson != null) {
            userInfo = new UserInfo();
            userInfo.avatarUrl = CommonUtils.getString(userInfoJson, "avatar_url");
            CommonUtils.getString(userInfoJson, "description");
            CommonUtils.getBoolean(userInfoJson, "follow");
            CommonUtils.getInt(userInfoJson, "follower_count");
            userInfo.homePage = CommonUtils.getString(userInfoJson, "home_page");
            CommonUtils.getLong(userInfoJson, "media_id");
            userInfo.name = CommonUtils.getString(userInfoJson, "name");
            CommonUtils.getString(userInfoJson, "user_id");
            CommonUtils.getBoolean(userInfoJson, "user_verified");
        }
        item.userInfo = userInfo;

        JSONObject videoDetailJson = CommonUtils.getJsonObject(json, "video_detail");
        VideoDetail videoDetail = null;
        if (videoDetailJson != null) {
            videoDetail = new VideoDetail();
            CommonUtils.getInt(videoDetailJson, "status");
            CommonUtils.getString(videoDetailJson, "video_id");
            videoDetail.posterUrl = CommonUtils.getString(videoDetailJson, "poster_url");
            // The duration is read as a double with default 0.0 and narrowed to float.
            videoDetail.duration = (float) CommonUtils.optDouble(videoDetailJson, "video_duration", 0.0);

            JSONArray videoArray = CommonUtils.getJsonArray(videoDetailJson, "video_list");
            if (videoArray != null) {
                // Each slot of video_list adds a VideoItem, including slots that are not objects.
                for (int i = 0, count = videoArray.length(); i < count; i++) {
                    JSONObject videoJson = videoArray.optJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    videoItem.mainUrl = CommonUtils.getString(videoJson, "main_url");
                    CommonUtils.getString(videoJson, "backup_url_1");
                    videoItem.fileHash = CommonUtils.getString(videoJson, "file_hash");
                    CommonUtils.getLong(videoJson, "size");
                    CommonUtils.getLong(videoJson, "url_expire");
                    CommonUtils.getString(videoJson, "definition");
                    CommonUtils.getString(videoJson, "vtype");
                    CommonUtils.getInt(videoJson, "bitrate");
                    CommonUtils.getInt(videoJson, "vwidth");
                    CommonUtils.getInt(videoJson, "vheight");
                    if (videoDetail.videoList == null) {
                        videoDetail.videoList = new ArrayList<>();
                    }
                    videoDetail.videoList.add(videoItem);
                }
            }
        }
        item.videoDetail = videoDetail;

        // The whole video_model object is kept in videoModel.json next to the video id and
        // duration read from it.
        JSONObject videoModelJson = CommonUtils.getJsonObject(json, "video_model");
        VideoModel videoModel = null;
        if (videoModelJson != null) {
            videoModel = new VideoModel();
            videoModel.json = videoModelJson;
            CommonUtils.getInt(videoModelJson, "status");
            CommonUtils.getString(videoModelJson, "message");
            CommonUtils.getBoolean(videoModelJson, "enable_ssl");
            videoModel.videoId = CommonUtils.getString(videoModelJson, "video_id");
            videoModel.duration = (float) CommonUtils.optDouble(videoModelJson, "video_duration", 0.0);
            CommonUtils.getString(videoModelJson, "media_type");
            CommonUtils.getString(videoModelJson, "fallback_api");
            CommonUtils.getString(videoModelJson, "key_seed");
        }
        item.videoModel = videoModel;


        JSONObject musicJson = CommonUtils.getJsonObject(json, "music");
        MusicInfo musicInfo = null;
        if (musicJson != null) {
            musicInfo = new MusicInfo();
            musicInfo.albumCover = CommonUtils.getString(musicJson, "album_cover");
            CommonUtils.getString(musicJson, "author");
            musicInfo.title = CommonUtils.getString(musicJson, "title");
            CommonUtils.getLong(musicJson, "music_id");
        }
        item.music = musicInfo;

        JSONObject ringJson = CommonUtils.getJsonObject(json, "ring");
        RingInfo ringInfo = null;
        if (ringJson != null) {
            ringInfo = new RingInfo();
            CommonUtils.getString(ringJson, "icon");
            ringInfo.iconLink = CommonUtils.getString(ringJson, "icon_link");
            ringInfo.title = CommonUtils.getString(ringJson, "title");
            ringInfo.titleLink = CommonUtils.getString(ringJson, "title_link");
        }
        item.ring = ringInfo;

        CommonUtils.optString(json, "ad_id", null);
        CommonUtils.optString(json, "cid", null);
        // adm is null when the key is missing.
        item.adm = CommonUtils.optString(json, "adm", null);

        // rank_score defaults to 0.0 and is narrowed to float.
        item.rankScore = (float) CommonUtils.optDouble(json, "rank_score", 0.0);
        return item;
    }

}
