/*
 * Plain data holder for a shared post: its counts, place, creation time, attached resources and
 * author. The fields are private with getters only, so an unassigned field reads as the Java
 * default, 0 or null. The author is a nested UserBean, which holds a UserProfileBean and two
 * MedalBean slots of the same shape.
 */
package com.hyphenate.easeui_gts.bean;

import java.util.List;

/**
 * 分享到聊天里的动态(消息属性 content 中的 JSON)
 */
public class WeiboData {

    private int id;
    private int userId;
    private String content;
    private int readCount;
    private int commentCount;
    private int likeCount;
    private String addrName;
    private int hasLike;
    private long createdTime;
    private List<ResourceBean> weiboResources;
    private UserBean user;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getAddrName() {
        return addrName;
    }

    public int getHasLike() {
        return hasLike;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show in this object.
     */
    public List<ResourceBean> getWeiboResources() {
        return weiboResources;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Each resource carries only its url.
     */
    public static class ResourceBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class UserBean {
        private String username;
        private String avatar;
        private int subscribe;
        /**
         * Nickname, influence count and auth status sit one level below the username and avatar.
         */
        private UserProfileBean userProfile;
        /**
         * Both medal slots use MedalBean, which holds a name and a url.
         */
        private MedalBean nickMedalInfluence;
        private MedalBean nickMedalSpecial;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public UserProfileBean getUserProfile() {
            return userProfile;
        }

        public MedalBean getNickMedalInfluence() {
            return nickMedalInfluence;
        }

        public MedalBean getNickMedalSpecial() {
            return nickMedalSpecial;
        }
    }

    public static class UserProfileBean {
        private String nickname;
        private int influenceNum;
        private int authStatus;

        public String getNickname() {
            return nickname;
        }

        public int getInfluenceNum() {
            return influenceNum;
        }

        public int getAuthStatus() {
            return authStatus;
        }
    }

    public static class MedalBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
