/*
 * Gathers static helpers: network checks through the system ConnectivityManager, the configured
 * partner, a null-tolerant file delete, and JSON reads over org.json's opt methods. The JSON reads
 * return a fixed default instead of throwing. A null object yields the same default as a missing
 * key, so parsing code can chain lookups through objects that may be absent.
 */
package lib.content.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dp.request.util.SdkConfig;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network state, the partner, and JSON reads that take a null object or a missing key and give
 * the default.
 */
public final class CommonUtils {
    public static boolean isNetworkAvailable(Context context) {
        // Connected means the active network reports isConnected. No active network, or no
        // ConnectivityManager, gives false.
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "mobile", or "none" when no network is connected.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service lookup becomes a null network, which both callers treat as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getPartner(String category) {
        return SdkConfig.partner;
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    public static String getString(JSONObject json, String key) {
        // Defaults to "" for a null object or a missing key; getInt and getLong default to 0, and
        // getBoolean to false.
        return optString(json, key, "");
    }

    public static int getInt(JSONObject json, String key) {
        return optInt(json, key, 0);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key, false);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        // Gives null when the key is absent or its value is not an object. Passing that null on to
        // the other readers still yields their defaults, so lookups can chain.
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static int optInt(JSONObject json, String key, int defaultValue) {
        // The opt variants take the caller's default, e.g. optInt(null, "k", -1) gives -1.
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        return json == null ? defaultValue : json.optString(key, defaultValue);
    }

    public static double optDouble(JSONObject json, String key, double defaultValue) {
        return json == null ? defaultValue : json.optDouble(key, defaultValue);
    }
}
