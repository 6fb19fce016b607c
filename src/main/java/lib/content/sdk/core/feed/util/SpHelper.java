/*
 * Wraps one named SharedPreferences file of DpRequestHelper.appContext, with string and boolean
 * access.
 */
package lib.content.sdk.core.feed.util;

import android.content.SharedPreferences;

import dp.request.util.DpRequestHelper;

/**
 * A preferences file of the app context.
 */
public final class SpHelper {
    private final SharedPreferences prefs;

    private SpHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpHelper get(String name, int mode) {
        // Returns a new wrapper on each call, but wrappers with the same name read and write the
        // same file. appContext must already be set.
        return new SpHelper(DpRequestHelper.appContext.getSharedPreferences(name, mode));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Written at once, so the file is on disk when this returns.
     */
    public void putString(String key, String value) {
        // commit blocks until the write is done, unlike apply, so a read of the file straight
        // after sees the value.
        prefs.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
