package com.bytedance.sdk.dp;

/**
 * Implemented by the host app and kept by DpRequestHelper.
 */
public interface IDPLuckListener {
}
