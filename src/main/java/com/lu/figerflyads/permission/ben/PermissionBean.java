package com.lu.figerflyads.permission.ben;

/**
 * 下载类广告应用的一项权限：名称与说明。
 */
public class PermissionBean {
    private String title;
    private String desc;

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
}
