/*
 * Holds the hook through which the host app supplies a luck view for a feed item.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;

public final class DPLuck {
    /**
     * Implemented by the host app, which makes the luck view for an item.
     */
    public interface Callback {
        /**
         * DpRequestHelper.obtainLuckView passes its groupId here and returns this view as is.
         */
        View getLuckView(Context context, int groupId);
    }
}
