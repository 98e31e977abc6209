/*
 * Groups people under one named entry with a roleKey, each person being a UserBean that carries
 * its own roleKey and a check flag. The outer class only holds the group's name, key and list
 * reference, while selection state lives on each person, so toggling check on a UserBean changes
 * the same object the group's list points to. Only UserBean implements Serializable; the outer
 * group does not.
 */
package com.caltavio.gts.model.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * 按部门/角色分组的人员
 */
public class SelectPersonnelBean {

    private String name;
    private String roleKey;
    private List<UserBean> user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleKey() {
        return roleKey;
    }

    public void setRoleKey(String roleKey) {
        this.roleKey = roleKey;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * 一个人员
     */
    public static class UserBean implements Serializable {

        /**
         * Boxed, so a person without an id has null here, unlike VouchforApplyListBean.UserBean
         * whose userId is a primitive int.
         */
        private Integer userId;
        private String nickName;
        private String name;
        private String roleKey;
        /**
         * Starts false on every new instance; nothing here resets it, so it keeps whatever value
         * was last set.
         */
        private boolean check;

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoleKey() {
            return roleKey;
        }

        public void setRoleKey(String roleKey) {
            this.roleKey = roleKey;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
