/*
 * Wraps android.util.Log under one tag, with every call gated by a single static flag. The flag is
 * false until setEnabled is called, and PushManager.init sets it to true.
 */
package com.caltavio.pushlibrary.log;

import android.util.Log;

public class PushLogger {
    public static final String TAG = "PushLogUtil";
    private static boolean enabled;

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logException(String msg, Throwable tr) {
        if (enabled) {
            Log.e(TAG, msg, tr);

        }
    }

    /**
     * The flag is a plain static, so one call switches logging for every caller at once.
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
