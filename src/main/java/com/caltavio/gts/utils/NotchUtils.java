package com.caltavio.gts.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 刘海屏判断: 各厂商通过各自的系统接口说明屏幕是否有刘海, 接口不存在时视为没有
 */
public class NotchUtils {

    /**
     * vivo: android.util.FtFeature.isFeatureSupport(0x20)
     */
    public static boolean hasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(feature, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * OPPO: 系统特性 com.oppo.feature.screen.heteromorphism
     */
    public static boolean hasNotchOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 小米: 系统属性 ro.miui.notch 为 1
     */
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
