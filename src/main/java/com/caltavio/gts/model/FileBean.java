/*
 * File bean extending ProjectFileBean with its own size field, a last-request flag, a bitmap and a
 * local file path.
 */
package com.caltavio.gts.model;

import android.graphics.Bitmap;

public class FileBean extends ProjectFileBean {

    /**
     * The overridden getIntSize and setIntSize read and write this field, not any state kept in
     * ProjectFileBean.
     */
    private int intSize; //文件大小
    private boolean isLast; //最后一次请求
    private Bitmap bitmap;
    private String filePath;


    @Override
    public int getIntSize() {
        return intSize;
    }

    @Override
    public void setIntSize(int intSize) {
        this.intSize = intSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public FileBean() {
        // New beans always start as not the last request until setLast changes it.
        isLast = false;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
