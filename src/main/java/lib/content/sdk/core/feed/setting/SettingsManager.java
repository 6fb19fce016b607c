/*
 * Reads SDK settings from the preferences on each call, through one shared instance.
 */
package lib.content.sdk.core.feed.setting;

import dp.request.util.DpRequestHelper;

/**
 * The settings kept in the SDK's preferences.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * On unless "cache_enabled" is set to false.
     */
    public boolean isCacheEnabled() {
        // Read afresh each time, so writing false takes effect at the next check.
        return DpRequestHelper.getSharedPrefs().getBoolean("cache_enabled", true);
    }
}
