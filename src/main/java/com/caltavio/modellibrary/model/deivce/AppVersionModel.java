package com.caltavio.modellibrary.model.deivce;

/**
 * 版本检查结果: type 0 可选更新, 1 强制更新; url 安装包地址; description 更新说明
 */
public class AppVersionModel {

    private int type;
    private String url;
    private String description;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
