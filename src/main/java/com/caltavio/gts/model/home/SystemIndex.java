/*
 * Describes one home-feed row, read-only. The same class carries both information fields (title,
 * picture, update time, publisher) and provider fields (name, logo, star, module name), with
 * showType and contentType telling rows apart.
 */
package com.caltavio.gts.model.home;

import com.caltavio.gts.model.user.UserBean;

/**
 * 首页信息(服务 showType 1, 需求 showType 2)或服务商
 */
public class SystemIndex {

    private int id;
    private int showType;
    private int contentType;
    private int clickType;
    private String clickUrl;
    private String title;
    /**
     * The time stays as the server's text; nothing here parses it.
     */
    private String updateTime;
    private String picUrl;
    /**
     * The nested user and the plain userId are separate fields; nothing here keeps them equal, and
     * user is null when not filled.
     */
    private UserBean user;
    private int userId;
    private String name;
    private String bigModuleName;
    private int star;
    private String logo;

    public int getId() {
        return id;
    }

    public int getShowType() {
        return showType;
    }

    public int getContentType() {
        return contentType;
    }

    public int getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getBigModuleName() {
        return bigModuleName;
    }

    public int getStar() {
        return star;
    }

    public String getLogo() {
        return logo;
    }
}
