package com.lu.figerflyads.bean;

/**
 * 自有开屏广告：点击后打开的标题和地址。
 */
public class SplashAd {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
