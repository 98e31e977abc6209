/*
 * Holds one picture address with a getter only; it stays null until populated.
 */
package com.caltavio.modellibrary.model;

/**
 * 跳转业务的基础数据项: 悬浮窗、广告、菜单等配置共用的字段
 */
public class JumpABusinessBaseModel {

    // 图片地址(可为相对地址)
    private String pic;

    public String getPic() {
        return pic;
    }
}
