package com.caltavio.commonlibrary.config;

/**
 * API 基础地址与平台标识配置。
 */
public class ApiConfig {

    /**
     * API 加密开关
     */
    public static final boolean ENCRYPTION_ENABLED = true;
    /**
     * 应用包名标识
     */
    public static final String APP_PACKAGE_NAME = "com.caltavio.gts";
    /**
     * 平台标识
     */
    public static final String PLATFORM_NAME = "wq_android_app";
    /**
     * baseURL
     */
    public static String API_BASE_URL = System.getProperty("gts.api.base", "http://api.example");
    /**
     * 图片配置路径
     */
    public static final String PICTURES_CONFIG_PATH = "appConfig/Pictures";
}
