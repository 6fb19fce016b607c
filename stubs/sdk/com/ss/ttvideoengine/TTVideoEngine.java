package com.ss.ttvideoengine;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the video engine, which is not rebuilt here: it must be started before it takes a
 * preload task, and it logs each task (tag "TTVideoEngine") instead of fetching the video.
 */
public final class TTVideoEngine {
    private static boolean started;

    /**
     * This stub always returns the fixed text "1.0.0-stub", not the version of a real engine
     * build.
     */
    public static String getEngineVersion() {
        return "1.0.0-stub";
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized void addTask(String key, String videoId, String url, long preloadSize) {
        if (!started) {
            throw new IllegalStateException("video engine not started");
        }
        Log.i("TTVideoEngine", "preload key=" + key + " url=" + url + " size=" + preloadSize);
    }
}
