package com.caltavio.utilslibrary.model;

import android.net.Uri;

import java.io.File;

/**
 * A saved or downloaded file: its Uri in the media store, or the File, and its name.
 */
public class UriFileDownModel {
    private Uri uri;
    private File file;
    private String fileName;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
