package com.uc.application.infoflow.model.bean.dataitem;

import org.json.JSONObject;

import java.io.Serializable;

/** Stand-in for the UC infoflow SDK's article image. */
public class Thumbnail implements Serializable {
    private String url;
    private int width;
    private int height;

    public static Thumbnail parse(JSONObject json) {
        Thumbnail t = new Thumbnail();
        t.url = json.optString("url", null);
        t.width = json.optInt("width");
        t.height = json.optInt("height");
        return t;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
