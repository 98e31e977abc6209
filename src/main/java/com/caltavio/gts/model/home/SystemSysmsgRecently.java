/*
 * Summarizes the latest message of one kind for a list row: its content and time plus the unread
 * count, all read-only.
 */
package com.caltavio.gts.model.home;

/**
 * 最近的系统/业务消息: 最新一条的内容与时间, 未读条数
 */
public class SystemSysmsgRecently {

    private String content;
    private int count;
    private String updatedTime;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
