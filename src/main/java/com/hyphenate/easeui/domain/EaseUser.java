/*
 * Holds one nickname behind a single getter, which returns null while the field is unassigned.
 */
package com.hyphenate.easeui.domain;

/**
 * 聊天对象的资料: 昵称
 */
public class EaseUser {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
