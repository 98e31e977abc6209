/*
 * Holds one page of application rows: the current page number, a page count and a list of
 * ListsBean rows, each naming a project, an application, an enterprise, a creation time, a status,
 * a desc text and the applying user. No paging rule is enforced here; nothing checks that page
 * stays within pageCount.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 项目/申请列表分页数据 (data.lists)
 */
public class VouchforApplyListBean {

    /**
     * Both primitives, so unset page and pageCount read 0, and a check like page < pageCount (0 <
     * 0) is false until pageCount is set.
     */
    private int page;
    private int pageCount;
    private List<ListsBean> lists;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * 列表行
     */
    public static class ListsBean {

        private int projectId;
        /**
         * A row carries projectId and applyId as separate ints, each 0 when unset; nothing here
         * requires either to match another bean's ids.
         */
        private int applyId;
        private String enterpriseName;
        private String createdTime;
        /**
         * status is a bare int with no constants or mapping here; desc is a separate String and is
         * not derived from status.
         */
        private int status;
        private String desc;
        private UserBean user;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * 申请人
     */
    public static class UserBean {

        /**
         * This UserBean is not SelectPersonnelBean.UserBean: its userId is a primitive, it has
         * only a nick name besides, and it is not Serializable.
         */
        private int userId;
        private String nickName;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
