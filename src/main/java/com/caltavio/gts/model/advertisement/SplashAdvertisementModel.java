/*
 * Splash advertisement settings: display and skip times as strings plus a list of banner entries,
 * with two key strings for the times.
 */
package com.caltavio.gts.model.advertisement;

import com.caltavio.gts.model.DaoAdvertisementModel;

import java.util.List;

public class SplashAdvertisementModel {
    /**
     * splash广告展示时间Key
     */
    public final static String SPLASH_AD_PLAY_SECONDS = "splashAdPlaySeconds";

    /**
     * 可跳过广告时间Key
     */
    public final static String SPLASH_AD_SKIP_AD_SECONDS = "splashSkipAdSencods";

    /**
     * Times are kept as unparsed strings; nothing here checks that they hold numbers.
     */
    private String ad_play_seconds;
    private String skip_ad_seconds;
    /**
     * Banner ads to show; null until setScreen_banner is called, and stored as the list given.
     */
    private List<DaoAdvertisementModel> screen_banner;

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

    public List<DaoAdvertisementModel> getScreen_banner() {
        return screen_banner;
    }

    public void setScreen_banner(List<DaoAdvertisementModel> screen_banner) {
        this.screen_banner = screen_banner;
    }
}
