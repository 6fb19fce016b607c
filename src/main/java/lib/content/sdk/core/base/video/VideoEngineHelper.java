/*
 * Starts TTVideoEngine at most once per process, using the SDK's app context.
 */
package lib.content.sdk.core.base.video;

import com.ss.ttvideoengine.TTVideoEngine;

import dp.request.util.DpRequestHelper;

public final class VideoEngineHelper {
    private static boolean started;

    /**
     * Starts the video engine with the app context, once.
     */
    public static synchronized void ensureInit() {
        // Synchronized, so concurrent callers cannot start the engine twice. started is set only
        // after start returns, so a start that throws is retried on the next call.
        if (!started) {
            TTVideoEngine.start(DpRequestHelper.appContext);
            started = true;
        }
    }
}
