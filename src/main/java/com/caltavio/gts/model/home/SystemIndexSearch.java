/*
 * Wraps a search response: lists holds the hits, each with id, title, publisher and update time.
 */
package com.caltavio.gts.model.home;

import com.caltavio.gts.model.user.UserBean;
import java.util.List;

/**
 * 搜索结果
 */
public class SystemIndexSearch {

    /**
     * Null when the response is not filled with a list, so check before iterating.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 一条结果
     */
    public static class ListsBean {

        private int id;
        private String title;
        private UserBean user;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
