/*
 * Caches the screen's pixel size in static fields that init fills.
 */
package lib.content.sdk.core.feed.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Reads the screen's size in pixels.
     */
    public static void init(Context context) {
        // Both fields stay 0 until init runs, and afterwards keep the values read at that moment;
        // a later rotation needs another init.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
