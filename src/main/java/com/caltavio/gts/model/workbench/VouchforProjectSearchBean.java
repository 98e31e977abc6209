/*
 * Holds a list of matching projects, each row giving a project id, enterprise name, creation time
 * and status; the getter returns the same list reference that was set.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 项目搜索结果
 */
public class VouchforProjectSearchBean {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * 一个项目
     */
    public static class ListsBean {

        /**
         * Unlike VouchforApplyListBean.ListsBean, a row here has no applyId, desc or user, so rows
         * cannot be passed between the two types without mapping; projectId and status are
         * primitives that read 0 when unset.
         */
        private int projectId;
        private String enterpriseName;
        private String createdTime;
        private int status;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
