/*
 * Plain holder for two lists, image URLs and their file names, paired by index the same way the
 * download service pairs its two list extras; the setters store the given list references.
 */
package com.caltavio.baflibrary.model;

import java.util.List;

//这个是专门用来传递下载图片信息(路径)的模型
public class ConfigPicModel {
    private List<String> downPathList;
    private List<String> downFileNameList;

    public List<String> getDownPathList() {
        return downPathList;
    }

    public void setDownPathList(List<String> downPathList) {
        this.downPathList = downPathList;
    }

    public List<String> getDownFileNameList() {
        return downFileNameList;
    }

    public void setDownFileNameList(List<String> downFileNameList) {
        this.downFileNameList = downFileNameList;
    }
}
