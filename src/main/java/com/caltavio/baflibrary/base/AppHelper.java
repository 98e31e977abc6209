/*
 * Keeps the running Application in a static field so code without a Context can still reach it. It
 * also opens the system config preferences and copies the login token into the WebView cookie
 * store. All three static getters return the same object, which stays null until onCreate has run.
 */
package com.caltavio.baflibrary.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.sharepreferencelibrary.keys.ConfigFiles;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

/**
 * 应用的Application父类：保存全局实例，供各处取Context和系统配置。
 */
public class AppHelper extends Application {

    private static AppHelper instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published only after super.onCreate has returned, and AppContextHolder
        // is handed the same object, so both ways of reaching the Context agree.
        instance = this;
        AppContextHolder.setAppContext(this);
    }

    public static AppHelper getApplication() {
        return instance;
    }

    public static AppHelper getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 系统配置，即 SysConfigManager 写入的文件（如 special_pattern）
     */
    public SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app; SysConfigManager and this getter must name the
        // same ConfigFiles.sysConfigFile for reads to see its writes.
        return getSharedPreferences(ConfigFiles.sysConfigFile, Context.MODE_PRIVATE);
    }

    /**
     * 把登录令牌写入网页Cookie，网页与App共用登录状态
     */
    public void syncLoginState() {
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie is scoped to API_BASE_URL, so only pages under that base address receive it;
        // its name comes from UserSessionStore.keyToken and its value is the current token.
        cookieManager.setCookie(ApiConfig.API_BASE_URL, UserSessionStore.keyToken + "=" + UserSessionStore.getInstance().getToken());
        // flush persists the cookie now instead of waiting for CookieManager's own sync, so a
        // WebView opened right after sees it.
        cookieManager.flush();
    }
}
