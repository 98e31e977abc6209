package com.caltavio.pushlibrary.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 推送配置：读取 AndroidManifest 中 application 的 meta-data
 */
public class PushConfig {

    /**
     * Returns the meta-data value under key as text, or null when there is none.
     */
    public static String getString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            PushLogger.logException("PushConfig", e);
            return null;
        }
    }

    public static String getConfigValue(Context context, String key) {
        return getString(context, key);
    }
}
