/*
 * Plain data holder for a share poster: ten string fields with matching getters and setters and no
 * logic; every value is stored and returned as given, null included.
 */
package com.caltavio.gts.model.personal;

public class SharePoster {

    /**
     * Field names keep their underscores, and the accessors repeat them, for example getShare_name
     * and setShare_name.
     */
    private String share_name;
    private String share_info;
    private String share_thumb;
    private String share_url;
    /**
     * wap_poster and poster are separate fields; neither is derived from the other.
     */
    private String wap_poster;
    /**
     * id is kept as a string, so no numeric parsing happens here.
     */
    private String id;
    private String title;
    private String pic;
    /**
     * pic_type is a free string; nothing here limits its values.
     */
    private String pic_type;
    private String poster;

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getShare_info() {
        return share_info;
    }

    public void setShare_info(String share_info) {
        this.share_info = share_info;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getWap_poster() {
        return wap_poster;
    }

    public void setWap_poster(String wap_poster) {
        this.wap_poster = wap_poster;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_type() {
        return pic_type;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
