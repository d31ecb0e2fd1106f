/*
 * Serializable holder for an app's share setup: a logo int, an app name, a share flag, a share
 * title and three id/secret string pairs. Each field has a plain getter and setter with no checks,
 * so any value, null strings included, is stored as given, and unset fields keep Java defaults (0,
 * false, null).
 */
package com.lu.weather.db;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    /**
     * Kept as a plain int; nothing in this class checks or resolves it.
     */
    private int appLogo;
    private String appName;
    /**
     * Read through isShare() and written through setShare(), so bean-style tools see the property
     * as share.
     */
    private boolean isShare;
    private String shareTitle;

    // qq分享
    private String qZAppKeyId;
    /**
     * Each id field pairs with the secret field below it, but nothing here requires both to be set
     * together.
     */
    private String qZAppKeySecret;


    // 微博分享
    private String wBAppKeyId;
    private String wBAppKeySecret;


    // 微信分享
    private String wXAppKeyId;
    private String wXAppKeySecret;

    public int getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getqZAppKeyId() {
        return qZAppKeyId;
    }

    public String getqZAppKeySecret() {
        return qZAppKeySecret;
    }

    public String getwBAppKeyId() {
        return wBAppKeyId;
    }

    public String getwBAppKeySecret() {
        return wBAppKeySecret;
    }

    public String getwXAppKeyId() {
        return wXAppKeyId;
    }

    public String getwXAppKeySecret() {
        return wXAppKeySecret;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setqZAppKeyId(String qZAppKeyId) {
        this.qZAppKeyId = qZAppKeyId;
    }

    public void setqZAppKeySecret(String qZAppKeySecret) {
        this.qZAppKeySecret = qZAppKeySecret;
    }

    public void setwBAppKeyId(String wBAppKeyId) {
        this.wBAppKeyId = wBAppKeyId;
    }

    public void setwBAppKeySecret(String wBAppKeySecret) {
        this.wBAppKeySecret = wBAppKeySecret;
    }

    public void setwXAppKeyId(String wXAppKeyId) {
        this.wXAppKeyId = wXAppKeyId;
    }

    public void setwXAppKeySecret(String wXAppKeySecret) {
        this.wXAppKeySecret = wXAppKeySecret;
    }
}
