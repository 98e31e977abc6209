/*
 * Turns on hardware acceleration for one activity's window when asked; passing false leaves the
 * window's flags as they are rather than clearing the flag.
 */
package com.caltavio.utilslibrary;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 页面窗口设置: 网页等页面打开硬件加速
 */
public class ActivityHelper {

    public static void configure(Activity activity, boolean hardwareAccelerated) {
        if (hardwareAccelerated) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }
}
