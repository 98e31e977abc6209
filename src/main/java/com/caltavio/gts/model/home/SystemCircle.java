/*
 * Describes one circle list entry: id, name, target url, source and contentType, all read-only.
 * Each field stays null or 0 until filled.
 */
package com.caltavio.gts.model.home;

/**
 * 圈子: contentType 1 为精选(网页), 其他为圈子
 */
public class SystemCircle {

    private int id;
    private String name;
    private String url;
    private int contentType;
    private String source;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getContentType() {
        return contentType;
    }

    public String getSource() {
        return source;
    }
}
