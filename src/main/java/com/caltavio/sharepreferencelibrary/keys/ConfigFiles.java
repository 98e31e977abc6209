/*
 * Holds the SharedPreferences file names for user and system settings, plus an empty-name
 * constant.
 */
package com.caltavio.sharepreferencelibrary.keys;

/**
 * 配置文件，用户命名SharedPreference的xml文件名称
 */
public class ConfigFiles {

    public static final String userConfigFile = "userConfigGxxAndroid";
    public static final String sysConfigFile = "sysConfigGxxAndroid";

    // 表示空的配置文件名
    public static final String emptyFile = "";
}
