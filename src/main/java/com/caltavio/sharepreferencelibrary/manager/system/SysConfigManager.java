/*
 * Keeps process-wide system settings in a lazily created singleton, backed by SysConfigStore under
 * the key constants declared here. Each save method writes some fields of a bean to the store and
 * then caches that same bean. Each get method refreshes the cached bean's stored fields from the
 * store and returns it, so callers share and mutate one instance. Bean fields that no save method
 * writes live only in the cached bean, for the life of the process.
 */
package com.caltavio.sharepreferencelibrary.manager.system;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.modellibrary.model.AppBean;
import com.caltavio.modellibrary.model.service.SysConfigBean;
import com.caltavio.modellibrary.model.service.SysFunctionBean;
import com.caltavio.modellibrary.model.service.SysPubTextBean;
import com.caltavio.sharepreferencelibrary.storage.SysConfigStore;

public class SysConfigManager {

    /**
     * 常用key
     */
    public static final String normalPattern = "normal";
    public static final String darkPattern = "dark";

    // 配置版本
    public static final String keyConfigVersion = "config_version";
    // 配置版本名称
    public static final String keyConfigVersionName = "config_version_name";

    // app启动页
    public static final String keyAppLoading = "appLoading";

    // 专属皮肤
    public static final String keySpecialPattern = "special_pattern";

    // 是否显示浮窗
    public static final String keyIsShowFloat = "is_show_float";

    // 是否首次加载app
    public static final String keyIsFirstLoadApp = "isFirstLoadApp";

    // 是否开启注册功能
    public static final String keyIsOpenRegister = "is_open_register";

    // 是否开启手机号登录功能
    public static final String keyIsOpenMobileLogin = "is_open_mobile_login";

    // 是否开启微信登录功能
    public static final String keyIsOpenWeixinLogin = "is_open_weixin_login";

    // 是否开启微聚登录功能
    public static final String keyIsOpenWeijuLogin = "is_open_weiju_login";

    /**
     * 单例常用部分
     */
    public static volatile SysConfigManager instance;

    /**
     * Double-checked locking: the volatile field and the second null test inside the lock ensure
     * that only one instance is created when threads race on first use.
     */
    public static SysConfigManager getInstance() {

        if (instance == null) {
            synchronized (SysConfigManager.class) {
                if (instance == null) {
                    instance = new SysConfigManager();
                }
            }
        }

        return instance;
    }


    // 系统配置
    private SysConfigBean sysConfig = new SysConfigBean();

    // app对象
    private AppBean appBean = new AppBean();

    // 功能开关Bean
    private SysFunctionBean sysFunctionBean = new SysFunctionBean();

    // 公共文案对象
    private SysPubTextBean sysPubTextBean = new SysPubTextBean();


    /**
     * 保存系统配置
     */
    public SysConfigBean saveSysConfig(SysConfigBean sysConfig) {
        if (this.sysConfig == null) {
            this.sysConfig = new SysConfigBean();
        }

        // Every method fetches the store again through the application context from
        // AppContextHolder, and nothing here keeps a reference to it.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // app启动页
        String appLoadingUrl = StringUtils.nullToEmpty(sysConfig.getApp_loading());
        // The argument must not be null, because its getters are called without a check.
        sysConfigStore.putString(keyAppLoading, appLoadingUrl);

        // 专属皮肤，为空时使用普通皮肤
        if (!StringUtils.isEmpty(sysConfig.getSpecial_pattern())) {
            // Example: an empty special_pattern is stored as "normal", so getSysConfig later
            // reports "normal" rather than an empty skin.
            sysConfigStore.putString(keySpecialPattern, sysConfig.getSpecial_pattern());
        } else {
            sysConfigStore.putString(keySpecialPattern, normalPattern);
        }

        // 是否显示浮窗
        sysConfigStore.putInt(keyIsShowFloat, sysConfig.getIs_show_float());


        // 重新给sysConfig赋值
        this.sysConfig = sysConfig;
        // The caller's bean becomes the cache, so later getSysConfig calls overwrite its four
        // stored fields in place and leave its other fields as the caller set them.
        return this.sysConfig;
    }


    /**
     * 获取系统配置
     */
    public SysConfigBean getSysConfig() {
        if (sysConfig == null) {
            sysConfig = new SysConfigBean();
        }

        // Only config_version, app_loading, special_pattern and is_show_float are refreshed. When
        // a key is absent, the defaults are 0, empty, "normal" and 0.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 配置版本
        sysConfig.setConfig_version(sysConfigStore.getInt(keyConfigVersion, 0));

        // app启动页
        sysConfig.setApp_loading(sysConfigStore.getString(keyAppLoading, ""));

        // 专属皮肤
        sysConfig.setSpecial_pattern(sysConfigStore.getString(keySpecialPattern, normalPattern));

        // 是否显示浮窗
        sysConfig.setIs_show_float(sysConfigStore.getInt(keyIsShowFloat, 0));

        // Returns the cached instance itself, so edits the caller makes change what later calls
        // return.
        return sysConfig;
    }


    /**
     * 保存设置的时候的版本号
     */
    public void saveConfigVersionName(String configVersionName) {
        if (sysConfig == null) {
            sysConfig = new SysConfigBean();
        }

        // The name is set on the cached bean as well as persisted. getSysConfig does not refresh
        // this field, so its result carries this in-memory value until the process restarts.
        sysConfig.setConfig_version_name(configVersionName);

        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 设置的时候的版本号
        String configVersionNameStr = StringUtils.nullToEmpty(sysConfig.getConfig_version_name());
        sysConfigStore.putString(keyConfigVersionName, configVersionNameStr);
    }


    /**
     * 获取设置的时候的版本号
     */
    public String getConfigVersionName() {
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());
        // Reads only the store, not the cached bean, and returns an empty string if no name was
        // ever saved.
        return sysConfigStore.getString(keyConfigVersionName, "");
    }


    /**
     * 获取app对象，主要从本地存储获取信息
     */
    public AppBean getAppBean() {
        if (appBean == null) {
            appBean = new AppBean();
        }

        // isFirstLoadApp defaults to 0 when it has never been saved.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 是否首次加载app
        appBean.setIsFirstLoadApp(sysConfigStore.getInt(keyIsFirstLoadApp, 0));

        return appBean;
    }


    /**
     * 保存app传递过来的数据
     */
    public AppBean saveAppBean(AppBean bean) {
        if (appBean == null) {
            appBean = new AppBean();
        }

        // The bean must not be null. It replaces the cached bean after its flag is stored.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 是否首次加载app
        sysConfigStore.putInt(keyIsFirstLoadApp, bean.getIsFirstLoadApp());

        // 重新给appBean赋值
        this.appBean = bean;

        return this.appBean;
    }


    /**
     * 获取功能开关Bean
     */
    public SysFunctionBean getSysFunctionBean() {
        if (sysFunctionBean == null) {
            sysFunctionBean = new SysFunctionBean();
        }

        // Each login switch is kept as a string and defaults to "0" when absent.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 是否开启注册功能
        sysFunctionBean.setIs_open_register(sysConfigStore.getString(keyIsOpenRegister, "0"));

        // 是否开启手机号登录功能
        sysFunctionBean.setIs_open_mobile_login(sysConfigStore.getString(keyIsOpenMobileLogin, "0"));

        // 是否开启微信登录功能
        sysFunctionBean.setIs_open_weixin_login(sysConfigStore.getString(keyIsOpenWeixinLogin, "0"));

        // 是否开启微聚登录功能
        sysFunctionBean.setIs_open_weiju_login(sysConfigStore.getString(keyIsOpenWeijuLogin, "0"));

        return sysFunctionBean;
    }


    /**
     * 保存 功能开关Bean
     */
    public SysFunctionBean saveSysFunctionBean(SysFunctionBean bean) {
        if (sysFunctionBean == null) {
            sysFunctionBean = new SysFunctionBean();
        }

        // The bean must not be null. Its values are written as given, without the nullToEmpty step
        // that saveSysConfig uses.
        SysConfigStore sysConfigStore = SysConfigStore.getInstance(AppContextHolder.getAppContext());

        // 是否开启注册功能
        sysConfigStore.putString(keyIsOpenRegister, bean.getIs_open_register());

        // 是否开启手机号登录功能
        sysConfigStore.putString(keyIsOpenMobileLogin, bean.getIs_open_mobile_login());

        // 是否开启微信登录功能
        sysConfigStore.putString(keyIsOpenWeixinLogin, bean.getIs_open_weixin_login());

        // 是否开启微聚登录功能
        sysConfigStore.putString(keyIsOpenWeijuLogin, bean.getIs_open_weiju_login());

        // 重新给sysFunctionBean赋值
        this.sysFunctionBean = bean;

        // The argument becomes the cache, so getSysFunctionBean later refreshes that same object
        // from the store.
        return this.sysFunctionBean;
    }


}
