/*
 * Describes one uploaded file tied to a project by resourceId and projectId, plus its file name,
 * display name, type, URL text and creation time. It implements Serializable so whole instances
 * can go through Java serialization, and every field is a primitive or a String.
 */
package com.caltavio.gts.model.workbench;

import java.io.Serializable;

/**
 * 项目附件/上传报告
 */
public class ReportBean implements Serializable {

    /**
     * Both ids are primitives, so an unset id reads as 0 rather than null, and an unset id cannot
     * be told apart from an explicit zero.
     */
    private int resourceId;
    private int projectId;
    private String fileName;
    private String name;
    private int type;
    private String url;
    private String createTime;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
