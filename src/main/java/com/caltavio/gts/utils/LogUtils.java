package com.caltavio.gts.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
