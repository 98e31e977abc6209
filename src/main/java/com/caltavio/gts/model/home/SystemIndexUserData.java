/*
 * Wraps the items a user has published; each has an id, module name, title and update time.
 */
package com.caltavio.gts.model.home;

import java.util.List;

/**
 * 用户发布的信息
 */
public class SystemIndexUserData {

    /**
     * Null rather than empty when not filled, so check before iterating.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 一条信息
     */
    public static class ListsBean {

        private int id;
        private String moduleName;
        private String title;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
