/*
 * Holds another user's public profile: id, name, nick name, avatar, introduction and grade. Only
 * userId and name have setters; the other fields come from parsing, as ChatPresenter does with
 * Gson.
 */
package com.caltavio.gts.model.user;

/**
 * 其他用户的公开资料(聊天对象、客服、圈子成员、账号主页)
 */
public class UserBean {

    private int userId;
    private String name;
    /**
     * The chat screen uses it as the fallback title when name is empty.
     */
    private String nickName;
    private String avatar;
    private String introduction;
    private int grade;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getGrade() {
        return grade;
    }
}
