package com.lu.weather.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Banner entry of the reply's suggestion.mainPageBannerAds, shown within its time span.
 */
public class MainPageBannerAd implements Serializable {
    private String title;
    private String img;
    private String url;
    private Date startTime;
    private Date endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
