package com.caltavio.networklibrary.paths;

/*系统配置*/
public class SystemConfigPaths {

    /**
     * 系统配置路径
     */
    public static final String CONFIG_PATH = "system/config";


}
