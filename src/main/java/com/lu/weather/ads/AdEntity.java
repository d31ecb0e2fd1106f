/*
 * Holds the string identifiers for ad placements, grouped into three sets by field prefix
 * (adBaidu*, adTengxun* and the *Google fields), with one plain getter and setter per field and no
 * validation, so any field stays null until it is set. Being Serializable, whole instances can be
 * written and read through Java serialization. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding, removing or retyping a field makes copies serialized
 * before the change unreadable.
 */
package com.lu.weather.ads;

import java.io.Serializable;

public class AdEntity implements Serializable {
    /**
     * The adBaidu* group holds one unit id plus separate position ids for banner, native and
     * native-news placements. Each is an opaque string that this class passes through unchanged.
     */
    private String adBaiduUnitId; //百度幂方广告
    private String adBaiduBannerPosId;
    private String adBaiduNativePosId;
    private String adBaiduNativeNewsPosId;


    /**
     * The adTengxun* pair keeps an application-level id next to a single position id.
     */
    private String adTengxunAppId; //腾讯广告
    private String adTengxunPosId;

    /**
     * Three native placement ids that differ only by their names: middle-news, middle and bottom.
     */
    private String adNativeMiddleNewsGoogle; //google广告
    private String adNativeMiddleGoogle;
    private String adNativeBottomGoogle;

    public String getAdBaiduBannerPosId() {
        return adBaiduBannerPosId;
    }

    public String getAdBaiduNativeNewsPosId() {
        return adBaiduNativeNewsPosId;
    }

    public String getAdBaiduNativePosId() {
        return adBaiduNativePosId;
    }

    public String getAdBaiduUnitId() {
        return adBaiduUnitId;
    }

    public String getAdNativeBottomGoogle() {
        return adNativeBottomGoogle;
    }

    public String getAdNativeMiddleGoogle() {
        return adNativeMiddleGoogle;
    }

    public String getAdNativeMiddleNewsGoogle() {
        return adNativeMiddleNewsGoogle;
    }

    public String getAdTengxunAppId() {
        return adTengxunAppId;
    }

    public String getAdTengxunPosId() {
        return adTengxunPosId;
    }

    /**
     * Each setter stores the reference exactly as given, including null, with no trimming or
     * checks.
     */
    public void setAdBaiduBannerPosId(String adBaiduBannerPosId) {
        this.adBaiduBannerPosId = adBaiduBannerPosId;
    }

    public void setAdBaiduNativeNewsPosId(String adBaiduNativeNewsPosId) {
        this.adBaiduNativeNewsPosId = adBaiduNativeNewsPosId;
    }

    public void setAdBaiduNativePosId(String adBaiduNativePosId) {
        this.adBaiduNativePosId = adBaiduNativePosId;
    }

    public void setAdBaiduUnitId(String adBaiduUnitId) {
        this.adBaiduUnitId = adBaiduUnitId;
    }

    public void setAdNativeBottomGoogle(String adNativeBottomGoogle) {
        this.adNativeBottomGoogle = adNativeBottomGoogle;
    }

    public void setAdNativeMiddleGoogle(String adNativeMiddleGoogle) {
        this.adNativeMiddleGoogle = adNativeMiddleGoogle;
    }

    public void setAdNativeMiddleNewsGoogle(String adNativeMiddleNewsGoogle) {
        this.adNativeMiddleNewsGoogle = adNativeMiddleNewsGoogle;
    }

    public void setAdTengxunAppId(String adTengxunAppId) {
        this.adTengxunAppId = adTengxunAppId;
    }

    public void setAdTengxunPosId(String adTengxunPosId) {
        this.adTengxunPosId = adTengxunPosId;
    }

    @Override
    public String toString() {
        // Builds a debugging string by concatenation, so a null field prints as the text null
        // rather than throwing.
        return "AdEntity{" +
                "adBaiduUnitId='" + adBaiduUnitId + '\'' +
                ", adBaiduBannerPosId='" + adBaiduBannerPosId + '\'' +
                ", adBaiduNativePosId='" + adBaiduNativePosId + '\'' +
                ", adTengxunAppId='" + adTengxunAppId + '\'' +
                ", adTengxunPosId='" + adTengxunPosId + '\'' +
                ", adNativeMiddleNewsGoogle='" + adNativeMiddleNewsGoogle + '\'' +
                ", adNativeMiddleGoogle='" + adNativeMiddleGoogle + '\'' +
                ", adNativeBottomGoogle='" + adNativeBottomGoogle + '\'' +
                '}';
    }
}
