/*
 * Serializable holder for one push result, which a channel fills with a title, content and numeric
 * channel code before it goes to the local receivers.
 */
package com.caltavio.pushlibrary.model;

import java.io.Serializable;

/**
 * 推送结果，经 LocalPushDispatcher 发给本地接收者
 */
public class ReceiverInfo implements Serializable {
    private String type;
    private String title;
    private String content;
    private String extra;
    /**
     * 0 极光, 1 华为, 2 OPPO, 3 小米, 5 魅族
     */
    private int pushTarget;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For an init result built by BaseRomPush, title holds a localized success text and content
     * holds the channel's registration id.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPushTarget(int pushTarget) {
        this.pushTarget = pushTarget;
    }
}
