package com.lu.figerflyads.bean;

/**
 * 一条广告的素材信息：标题、描述、图片、落地页和 deeplink、曝光上报地址。
 */
public class MediaInfo {
    private String title;
    private String desc;
    private String link;
    private String deeplink;
    private String imptk;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /** 曝光上报地址 */
    public String getImptk() {
        return imptk;
    }

    public void setImptk(String imptk) {
        this.imptk = imptk;
    }
}
