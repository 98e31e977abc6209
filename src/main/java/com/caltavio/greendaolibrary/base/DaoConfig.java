/*
 * Constant values for the type column that tells row kinds apart in the local database, with
 * remark texts for two of them.
 */
package com.caltavio.greendaolibrary.base;

/**
 * @descriptin Dao相关配置类
 */

public class DaoConfig {
    /**
     * 广告图片
     */
    public static final String TYPE_SPLASH_ADVERTISEMENT = "splashAdvertisement";
    public static final String REMARKS_SPLASH_ADVERTISEMENT = "这是首页广告图片";
    /**
     * 服务类广告图
     */
    public static final String TYPE_CONFIG_SERVICE = "configService";
    /**
     * DaoManagerUtils loads and inserts main-advertisement rows under this value.
     */
    public static final String TYPE_MAIN_ADVERTISEMENT = "mainAdvertisement";
    public static final String REMARKS_MAIN_ADVERTISEMENT = "这个是进入首页后的广告弹窗";
    /**
     * 首页更多广告
     */
    public static final String TYPE_CONFIG_FLOAT = "configFloat";
}
