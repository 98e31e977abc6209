/*
 * Plain bean whose three fields stay null until set. saveToDirectory reads name, path and uri from
 * each input item and fills all three on each copy.
 */
package com.caltavio.utilslibrary.model;

import android.net.Uri;

/**
 * A picked media item: display name, file path and content Uri.
 */
public class MediaModel {
    private String name;
    private String path;
    private Uri uri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
