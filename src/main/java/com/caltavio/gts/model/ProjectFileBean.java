/*
 * Describes one uploaded file with its path, name, time and size. The size is kept both as text
 * and as an int. Every field has a plain getter and setter.
 */
package com.caltavio.gts.model;

/**
 * 上传文件的信息
 */
public class ProjectFileBean {

    private String file_path;
    private String name;
    private String size;
    private String time;
    /**
     * Set separately from size; nothing here keeps the text and the number in step.
     */
    private int intSize;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIntSize() {
        return intSize;
    }

    public void setIntSize(int intSize) {
        this.intSize = intSize;
    }
}
