/*
 * Plain holder for ad download settings: play and skip times kept as strings, and two string
 * lists, one of download paths and one of file names.
 */
package com.caltavio.gts.model.advertisement;

import java.util.List;

public class DownAdvertisementModel {
    /**
     * Seconds are kept as unparsed text; callers must convert them and handle null or non-numeric
     * values.
     */
    private String ad_play_seconds;
    private String skip_ad_seconds;
    /**
     * The two lists are separate fields; nothing here keeps their sizes in step.
     */
    private List<String> downPathList;
    private List<String> fileNameList;

    public String getAd_play_seconds() {
        return ad_play_seconds;
    }

    public void setAd_play_seconds(String ad_play_seconds) {
        this.ad_play_seconds = ad_play_seconds;
    }

    public String getSkip_ad_seconds() {
        return skip_ad_seconds;
    }

    public void setSkip_ad_seconds(String skip_ad_seconds) {
        this.skip_ad_seconds = skip_ad_seconds;
    }

    public List<String> getDownPathList() {
        return downPathList;
    }

    public void setDownPathList(List<String> downPathList) {
        this.downPathList = downPathList;
    }

    public List<String> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<String> fileNameList) {
        this.fileNameList = fileNameList;
    }
}
