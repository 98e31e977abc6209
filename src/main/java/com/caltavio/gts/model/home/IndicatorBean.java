/*
 * Holds one home tab's title and id; the id can be set but has no getter here.
 */
package com.caltavio.gts.model.home;

/**
 * 首页页签
 */
public class IndicatorBean {

    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
