/*
 * Serializable tree describing a chat group. DataBean holds the group info (owner and id) and the
 * member list. Every nested class also implements Serializable, which Java serialization needs to
 * write the whole tree, as when the chat screen reads it from its arguments with getSerializable.
 */
package com.hyphenate.easeui_gts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 群信息: 群主、群号与成员(真实/匿名的头像和昵称, 角色)
 */
public class GroupBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private GroupInfoBean groupInfo;
        private List<MemberListBean> memberList;

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }
    }

    public static class GroupInfoBean implements Serializable {
        private String owner;
        private String groupId;

        public String getOwner() {
            return owner;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    public static class MemberListBean implements Serializable {
        /**
         * This id is an int while the owner in GroupInfoBean is a String, so comparing them needs
         * a conversion.
         */
        private int userId;
        private String userRole;
        private String realUrl;
        private String realNickname;
        private String unrealUrl;
        private String unrealname;

        public int getUserId() {
            return userId;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getRealUrl() {
            return realUrl;
        }

        public String getRealNickname() {
            return realNickname;
        }

        public String getUnrealUrl() {
            return unrealUrl;
        }

        public String getUnrealname() {
            return unrealname;
        }
    }
}
