/*
 * Wraps the unread message count in a single read-only int.
 */
package com.caltavio.gts.model;

/**
 * 未读消息数
 */
public class SystemIndexMsgCount {

    private int count;

    public int getCount() {
        return count;
    }
}
