package com.lu.news.braterio.bean;

import java.io.Serializable;

/**
 * 一个可播放的视频：标题、播放地址（cdn_url）、画面宽高与时长（秒）
 */
public class VideoPlayEntity implements Serializable {
    private String title;
    private String cdn_url;
    private int width;
    private int height;
    private int duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCdn_url() {
        return cdn_url;
    }

    public void setCdn_url(String cdn_url) {
        this.cdn_url = cdn_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
