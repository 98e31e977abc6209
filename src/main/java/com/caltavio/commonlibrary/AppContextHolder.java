/*
 * Keeps one Context in a static field so any code can read it; getAppContext returns null until
 * setAppContext runs.
 */
package com.caltavio.commonlibrary;

import android.content.Context;

/**
 * @descriptin 保存方便在不方便的地方取到的全局appContext
 */

public class AppContextHolder {
    public static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
