/*
 * Gathers the device values sent with requests from static fields, Build constants, the secure
 * settings and the current configuration. Only getUuid keeps state of its own.
 */
package lib.content.sdk.core.feed.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import dp.request.util.DpRequestHelper;

import java.util.UUID;

/**
 * The device values that a request sends. imei, subscriberId, brand and oaid are set by the host
 * or by DpRequestHelper, and are "" until then.
 */
public final class DeviceInfo {
    public static String imei = "";
    public static String subscriberId = "";
    public static String brand = "";
    public static String oaid = "";
    private static String uuid;

    /**
     * A random id, made once.
     */
    public static synchronized String getUuid() {
        if (uuid == null) {
            // Made on the first call and kept only in a static field, so it lasts for the life of
            // the process and changes after a restart.
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getOpenUdid() {
        // Reads the Android ID through appContext, which must be set before this is called.
        return Settings.Secure.getString(DpRequestHelper.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImsi() {
        return subscriberId;
    }

    /**
     * 1 for a phone, 2 for a tablet (smallest width 600dp or more).
     */
    public static int getType(Context context) {
        // Uses the smallest width, so rotating the screen does not change the answer: 600dp gives
        // 2, 599dp gives 1.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
