package com.uc.application.infoflow.model.bean.dataitem;

import org.json.JSONObject;

import java.io.Serializable;

/** Stand-in for the UC infoflow SDK's article video: its poster and length in seconds. */
public class Video implements Serializable {
    private Poster poster;
    private int length;
    private String url;

    public static Video parse(JSONObject json) {
        Video v = new Video();
        v.length = json.optInt("length");
        v.url = json.optString("url", null);
        JSONObject poster = json.optJSONObject("poster");
        if (poster != null) {
            v.poster = Poster.parse(poster);
        }
        return v;
    }

    public Poster getPoster() {
        return poster;
    }

    public void setPoster(Poster poster) {
        this.poster = poster;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getUrl() {
        return url;
    }
}
