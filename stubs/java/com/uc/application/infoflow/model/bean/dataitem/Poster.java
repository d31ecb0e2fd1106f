package com.uc.application.infoflow.model.bean.dataitem;

import org.json.JSONObject;

import java.io.Serializable;

/** Stand-in for the UC infoflow SDK's video poster image. */
public class Poster implements Serializable {
    private String url;

    public static Poster parse(JSONObject json) {
        Poster p = new Poster();
        p.url = json.optString("url", null);
        return p;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
