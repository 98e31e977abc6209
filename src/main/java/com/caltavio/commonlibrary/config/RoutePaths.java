/*
 * Route path strings for the login screen, the main screen and two web screens, each written as
 * /group/Name.
 */
package com.caltavio.commonlibrary.config;

/**
 * @descriptin 路由地址
 */

public class RoutePaths {

    public static final String LOGIN_ACTIVITY_PATH = "/user/LoginActivity";
    public static final String MAIN_ACTIVITY_PATH = "/app/MainActivity";
    public static final String COMMON_TENCENT_WEB_PATH = "/common/CommonTecentWebX5Html";
    public static final String COMMON_WEB_PATH = "/common/CommonWebX5Html";
}
