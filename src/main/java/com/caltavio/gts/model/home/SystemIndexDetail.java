/*
 * Holds one information item's detail page: publisher, title, update time, category and province
 * names, and description, all read-only.
 */
package com.caltavio.gts.model.home;

import com.caltavio.gts.model.user.UserBean;

/**
 * 信息详情
 */
public class SystemIndexDetail {

    private UserBean user;
    private String title;
    private String updateTime;
    /**
     * These are display names, not ids, so they can be shown as received.
     */
    private String bigName;
    private String smallName;
    private String provinceName;
    private String description;

    public UserBean getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getBigName() {
        return bigName;
    }

    public String getSmallName() {
        return smallName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDescription() {
        return description;
    }
}
