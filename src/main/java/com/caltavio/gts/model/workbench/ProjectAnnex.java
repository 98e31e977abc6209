/*
 * Carries one attachment's name, creation time, URL text and type as plain fields with no logic.
 */
package com.caltavio.gts.model.workbench;

/**
 * 项目附件
 */
public class ProjectAnnex {

    private String name;
    /**
     * Kept as a String, so no date parsing or formatting happens here; callers get back exactly
     * the text that was set.
     */
    private String createTime;
    private String url;
    /**
     * Boxed Integer: null when unset, so unboxing it directly into an int throws
     * NullPointerException.
     */
    private Integer type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
