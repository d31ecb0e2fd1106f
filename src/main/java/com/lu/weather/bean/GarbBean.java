package com.lu.weather.bean;

/**
 * One piece of clothing on the dressing index page.
 */
public class GarbBean {
    private String title;
    private int iconRes;

    public GarbBean() {
    }

    public GarbBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
