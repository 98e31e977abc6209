/*
 * Wraps a message list response. Each entry carries ids, type, linked project, title, content,
 * time and read state, all read-only.
 */
package com.caltavio.gts.model.home;

import java.util.List;

/**
 * 系统/业务消息列表
 */
public class SystemSysmsgList {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 一条消息, isRead 1 为已读
     */
    public static class ListsBean {

        private int msgId;
        private int msgType;
        /**
         * Stays 0 when not filled.
         */
        private int projectId;
        private String title;
        private String content;
        /**
         * Spelled updatedTime, unlike updateTime in the other beans; if the class is parsed by
         * field name, as Gson does by default, renaming it breaks parsing.
         */
        private String updatedTime;
        /**
         * An int rather than a boolean.
         */
        private int isRead;

        public int getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
