/*
 * Static readers for the default locale, OS release, model, brand and telephony device ID, taken
 * directly from Locale, Build and TelephonyManager.
 */
package com.caltavio.gts.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.util.Locale;

public class DeviceInfo {
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns null when the telephony service is unavailable or READ_PHONE_STATE is not granted.
     * The permission is checked first, so getDeviceId is only called when it is held.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != telephonyManager) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
            }
        }
        return deviceId;
    }
}
