/*
 * Carries one home banner: its image URL, title and click target, exposed through getters only.
 */
package com.caltavio.gts.model;

/**
 * 首页广告: 图片、标题与点击地址
 */
public class BannerBean {

    private String picUrl;
    private String title;
    private String clickUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
