package com.caltavio.utilslibrary;

import android.content.Context;
import android.os.SystemClock;

/**
 * Fast-click guard: a tap that comes too soon after the last accepted one is reported as fast,
 * and the caller drops it.
 */
public class ClickUtils {
    private static final long FAST_CLICK_MILLIS = 500;
    private static final long FAST_DOUBLE_CLICK_MILLIS = 1000;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    public static boolean isFastClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MILLIS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** The same guard with a longer interval, for submit buttons. */
    public static boolean isFastDoubleClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastDoubleClickTime != 0 && now - lastDoubleClickTime < FAST_DOUBLE_CLICK_MILLIS;
        if (!fast) {
            lastDoubleClickTime = now;
        }
        return fast;
    }
}
