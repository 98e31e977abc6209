/*
 * Measures the screen once and derives a square picture size for three pictures per row.
 * getInstance stores the context in a static field, and the first access to InstanceHolder builds
 * the single instance from it, so only the first context counts, and it must be an Activity.
 */
package com.hyphenate.easeui_gts.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class WindowSizeUtil {

    public int Width;
    public int Height;
    public int picWidth;
    public int picHeight;
    private static Context activity;
    public static WindowSizeUtil getInstance(Context context) {
        activity=context;
        WindowSizeUtil instance = InstanceHolder.sInstance;
        // Clearing the field keeps the static from holding the context.
        activity=null;
        return instance;
    }

    private WindowSizeUtil(Context activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Width = metrics.widthPixels;
        Height = metrics.heightPixels;
        // E.g. width 1080 gives (1080 - 70) / 3 = 336.
        picWidth = (Width - 70) / 3;
        picHeight=picWidth;
    }

    private static class InstanceHolder {
        private static WindowSizeUtil sInstance = new WindowSizeUtil(activity);
    }
}
