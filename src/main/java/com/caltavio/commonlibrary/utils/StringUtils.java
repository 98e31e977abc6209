/*
 * Null-safe string checks, plus a helper that turns relative addresses into absolute ones using
 * ApiConfig.API_BASE_URL.
 */
package com.caltavio.commonlibrary.utils;

import com.caltavio.commonlibrary.config.ApiConfig;

public class StringUtils {
    /**
     * 如果字符串为 null 时返回空字符串
     */
    public static String nullToEmpty(CharSequence cs) {
        if (isEmpty(cs)) {
            return "";
        }

        return cs.toString();
    }

    /**
     * 检查字符串是否为空
     */
    public static boolean isEmpty(final CharSequence cs) {
        // Both null and zero length count as empty; text made only of spaces does not.
        return cs == null || cs.length() == 0;
    }

    public static String toAbsoluteUrl(String relativeUrl) {
        if (isEmpty(relativeUrl)) {
            return "";
        }

        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            return relativeUrl;
        }

        // A leading slash or backslash is kept and the base is put in front directly, so
        // "/img/a.png" becomes API_BASE_URL + "/img/a.png".
        if (relativeUrl.startsWith("/") || relativeUrl.startsWith("\\")
                || relativeUrl.startsWith("//")) {
            return ApiConfig.API_BASE_URL + relativeUrl;
        }

        // Otherwise a slash is inserted, so "img/a.png" also becomes API_BASE_URL + "/img/a.png".
        return ApiConfig.API_BASE_URL + "/" + relativeUrl;
    }

    public static boolean isHttpUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }

        return url.startsWith("http://") || url.startsWith("https://");
    }
}
