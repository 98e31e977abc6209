/*
 * Turns a request path into a full URL by passing it to StringUtils.toAbsoluteUrl.
 */
package com.caltavio.gts.base;

import com.caltavio.commonlibrary.utils.StringUtils;

/**
 * 接口地址: 基础地址(设置 gts.api.base) + 路径
 */
public class ApiConfig {

    public static String buildUrl(String path) {
        return StringUtils.toAbsoluteUrl(path);
    }
}
