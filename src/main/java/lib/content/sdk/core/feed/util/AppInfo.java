/*
 * Looks up the host app's own version name through the package manager.
 */
package lib.content.sdk.core.feed.util;

import android.content.Context;
import android.content.pm.PackageManager;

import dp.request.util.DpRequestHelper;

public final class AppInfo {
    /**
     * The host app's version name, "" when it has none.
     */
    public static String getVersion() {
        // DpRequestHelper.appContext must be set first; a null context throws at the first call
        // made on it.
        Context context = DpRequestHelper.appContext;
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            // Handled like a missing name, so callers always get a string.
            return "";
        }
    }
}
