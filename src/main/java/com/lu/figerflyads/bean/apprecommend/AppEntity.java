package com.lu.figerflyads.bean.apprecommend;

import android.content.Context;

import java.io.Serializable;

/**
 * 推荐应用（广告墙的一个工具或应用）：名称、包名、图标、下载地址与备用地址；V2 字段为 deeplink 形式的新入口。
 */
public class AppEntity implements Serializable {
    private String id;
    private String name;
    private String packagename;
    private String iconUrl;
    private String url;
    private String backUrl;
    private String nameV2;
    private String iconUrlV2;
    private String urlV2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** 显示用名称 */
    public String getName(Context context) {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getNameV2() {
        return nameV2;
    }

    public void setNameV2(String nameV2) {
        this.nameV2 = nameV2;
    }

    public String getIconUrlV2() {
        return iconUrlV2;
    }

    public void setIconUrlV2(String iconUrlV2) {
        this.iconUrlV2 = iconUrlV2;
    }

    public String getUrlV2() {
        return urlV2;
    }

    public void setUrlV2(String urlV2) {
        this.urlV2 = urlV2;
    }
}
