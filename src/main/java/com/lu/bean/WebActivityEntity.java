package com.lu.bean;

import java.io.Serializable;

/**
 * What ad.promo.AppDownloader.openWebPage puts into the WebActivity intent: page address and
 * title, title bar colours, share settings, deeplink and the close/ad switches.
 */
public class WebActivityEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String newsUrl;
    private String newsTitle;
    private int titleBgColor;
    private int btnBackPressColor;
    private boolean isShare;
    private String appName;
    private String shareTitle;
    private int appLogId;
    private String wXAppKeyId;
    private int titleColor;
    private int backBtnResId;
    private boolean hideAd;
    private boolean showClose;
    private String deeplink;

    public WebActivityEntity(String newsUrl, String newsTitle, int titleBgColor, int btnBackPressColor,
                             boolean isShare, String appName, String shareTitle, int appLogId, String wXAppKeyId) {
        this.newsUrl = newsUrl;
        this.newsTitle = newsTitle;
        this.titleBgColor = titleBgColor;
        this.btnBackPressColor = btnBackPressColor;
        this.isShare = isShare;
        this.appName = appName;
        this.shareTitle = shareTitle;
        this.appLogId = appLogId;
        this.wXAppKeyId = wXAppKeyId;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getBtnBackPressColor() {
        return btnBackPressColor;
    }

    public boolean isShare() {
        return isShare;
    }

    public String getAppName() {
        return appName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getAppLogId() {
        return appLogId;
    }

    public String getwXAppKeyId() {
        return wXAppKeyId;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackBtnResId() {
        return backBtnResId;
    }

    public void setBackBtnResId(int backBtnResId) {
        this.backBtnResId = backBtnResId;
    }

    public boolean isHideAd() {
        return hideAd;
    }

    public void setHideAd(boolean hideAd) {
        this.hideAd = hideAd;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
