/*
 * Tells which maker built the phone by comparing Build.MANUFACTURER, ignoring case, with one fixed
 * name per maker.
 */
package com.caltavio.pushlibrary.log;

import android.os.Build;

/**
 * 根据手机厂商判断系统（ROM）
 */
public class RomDetector {

    public static boolean isHuawei() {
        return isManufacturer("huawei");
    }

    public static boolean isXiaomi() {
        return isManufacturer("xiaomi");
    }

    public static boolean isOppo() {
        return isManufacturer("oppo");
    }

    public static boolean isVivo() {
        return isManufacturer("vivo");
    }

    public static boolean isMeizu() {
        return isManufacturer("meizu");
    }

    /**
     * Only the whole string matches: "XIAOMI" passes isXiaomi, but a longer maker string that
     * merely contains the name does not, and a null MANUFACTURER gives false.
     */
    private static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
