package com.lu.weather.bean;

import java.io.Serializable;

/**
 * One cell of the life-index grid: a built-in index (type 1, drawables imgId/detailImgId) or an
 * entry from the reply's suggestion.ads.list (image and link by url, *V2 for the second style).
 */
public class SuggestionAdsInfo implements Serializable {
    private String title;
    private String content;
    private String detail;
    private int imgId;
    private int detailImgId;
    private String img;
    private String url;
    private int type;
    private String suggType;
    private String titleV2;
    private String contentV2;
    private String imgV2;
    private String urlV2;

    public SuggestionAdsInfo() {
    }

    public SuggestionAdsInfo(String title, String content, String detail, int imgId, int detailImgId, String img, String url, int type, String suggType) {
        this.title = title;
        this.content = content;
        this.detail = detail;
        this.imgId = imgId;
        this.detailImgId = detailImgId;
        this.img = img;
        this.url = url;
        this.type = type;
        this.suggType = suggType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getDetailImgId() {
        return detailImgId;
    }

    public void setDetailImgId(int detailImgId) {
        this.detailImgId = detailImgId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSuggType() {
        return suggType;
    }

    public void setSuggType(String suggType) {
        this.suggType = suggType;
    }

    public String getTitleV2() {
        return titleV2;
    }

    public void setTitleV2(String titleV2) {
        this.titleV2 = titleV2;
    }

    public String getContentV2() {
        return contentV2;
    }

    public void setContentV2(String contentV2) {
        this.contentV2 = contentV2;
    }

    public String getImgV2() {
        return imgV2;
    }

    public void setImgV2(String imgV2) {
        this.imgV2 = imgV2;
    }

    public String getUrlV2() {
        return urlV2;
    }

    public void setUrlV2(String urlV2) {
        this.urlV2 = urlV2;
    }
}
