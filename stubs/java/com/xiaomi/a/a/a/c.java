// Stand-in for the MiPush SDK logger (obfuscated name kept; the SDK is not served): writes to the Android log.
package com.xiaomi.a.a.a;

import android.util.Log;

public class c {
    private static final String TAG = "MiPush";

    public static void a(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void c(String msg) {
        Log.i(TAG, msg);
    }
}
