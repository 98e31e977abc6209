/*
 * Reads pixel sizes from system resources, so no Context is needed; the values follow the current
 * display metrics.
 */
package com.caltavio.library.utils;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
