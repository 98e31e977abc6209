/*
 * Holds the fields of one push message, with plain getters and setters and no checks.
 */
package com.caltavio.pushlibrary.model;

public class PushPayload {

    /**
     * The fields are package-private, so code in this package can read and write them without the
     * accessors.
     */
    String title;
    String content;
    String url;
    /**
     * type and status are boxed Integer values that start as null, so unboxing them to int without
     * a null check throws.
     */
    Integer type;
    Integer status;
    String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
