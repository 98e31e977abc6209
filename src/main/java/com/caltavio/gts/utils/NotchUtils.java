/*
 * Checks for a screen notch through vendor-specific system hooks, one method per vendor. The
 * reflective checks return false when the class or method is absent or the call throws. On another
 * vendor's device they simply report no notch.
 */
package com.caltavio.gts.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 刘海屏检测(各厂商的系统接口), 取不到时按没有刘海处理
 */
public class NotchUtils {

    public static boolean hasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            // The method is static, so invoke ignores the Class object passed as receiver.
            return (boolean) method.invoke(feature, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchXiaomi(Context context) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = properties.getMethod("getInt", String.class, int.class);
            return (int) method.invoke(properties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
