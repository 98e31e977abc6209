/*
 * Holds a list of ListsBean entries, each one opinion with a name, result, title, result
 * description, reason and two timestamps. Everything is a String with a plain getter and setter,
 * and the list keeps whatever order it was given; this class does no sorting.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 审核/评审意见列表
 */
public class VouchforProjectPshViewBean {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * 一条意见
     */
    public static class ListsBean {

        private String name;
        /**
         * result and resultDesc are separate values; nothing derives the description from the
         * result or checks that they agree.
         */
        private String result;
        private String title;
        private String resultDesc;
        private String reason;
        /**
         * Both timestamps are plain text, so comparing them as strings orders correctly only with
         * a fixed-width format: "09" sorts before "10", but "9" sorts after "10".
         */
        private String createdTime;
        private String updateTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
