/*
 * Caches the screen size and a derived grid item width in static fields, and picks a status bar
 * offset by brand and model. init must run with an Activity before the static fields are read, and
 * each call overwrites them.
 */
package com.caltavio.gts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static final ScreenUtils INSTANCE = new ScreenUtils();
    public static int screenWidth;
    public static int screenHeight;
    public static int itemWidth;
    public static int itemSize;

    /**
     * The Context must be an Activity, or the cast throws ClassCastException. itemWidth splits the
     * width minus 70 pixels into three by integer division: a 1080-pixel screen gives (1080 - 70)
     * / 3 = 336.
     */
    public static ScreenUtils init(Context context) {

        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        itemWidth = (screenWidth - 70) / 3;
        itemSize = itemWidth;
        return INSTANCE;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Branches are tested in order and the first match wins, so the two model checks run
        // before the generic notch and brand checks below them. Brands are lowercased before
        // matching, while model and version use case-sensitive contains. Some branches return a
        // negative value: with a 66-pixel status bar, the first model branch gives -(int)(66 *
        // 1.7) = -112 and the second gives -(66 / 2) = -33. No match returns 0.
        int statusHeight = 0;
        if (DeviceInfo.getBrand().toLowerCase().contains("vivo") && NotchUtils.hasNotchVivo(context)) {
            Resources resources = context.getResources();
            statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } else if (DeviceInfo.getBrand().toLowerCase().contains("oppo") && NotchUtils.hasNotchOppo(context)) {
            Resources resources = context.getResources();
            statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } else if (DeviceInfo.getBrand().toLowerCase().contains("samsung")) {
            Resources resources = context.getResources();
            statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } else if (DeviceInfo.getModel().contains("Redmi Note 7 Pro")) {
            Resources resources = context.getResources();
            statusHeight = -(int) (resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")) * 1.7);
        } else if (DeviceInfo.getModel().contains("Redmi K20") && DeviceInfo.getOsVersion().contains("10")) {
            Resources resources = context.getResources();
            statusHeight = -(resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")) / 2);
        } else if (DeviceInfo.getBrand().toLowerCase().contains("xiaomi") && NotchUtils.hasNotchXiaomi(context)) {
            Resources resources = context.getResources();
            statusHeight = -(resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")));
        } else if (DeviceInfo.getBrand().toLowerCase().contains("xiaomi")) {
            Resources resources = context.getResources();
            statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } else {
            statusHeight = 0;
        }
        return statusHeight;
    }
}
