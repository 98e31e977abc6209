/*
 * Turns an API path into a full URL by passing it unchanged to ApiConfig.buildUrl.
 */
package com.caltavio.gts.base.config;

import com.caltavio.gts.base.ApiConfig;

/**
 * 接口地址, 同 ApiConfig.buildUrl
 */
public class AppConfig {

    public static String buildUrl(String path) {
        return ApiConfig.buildUrl(path);
    }
}
