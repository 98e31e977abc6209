// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; a cloud
// share service): only what ShareUtils calls. Nothing is sent; every share and login reports an error.
package com.umeng.socialize.media;

/** What a share carries: an address or file, with an optional thumbnail, title and description. */
public abstract class BaseMediaObject {
    protected final Object source;
    private UMImage thumb;
    private String title;
    private String description;

    protected BaseMediaObject(Object source) {
        this.source = source;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
