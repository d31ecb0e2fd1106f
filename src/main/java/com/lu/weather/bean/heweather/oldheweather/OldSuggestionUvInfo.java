package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Ultraviolet index: short text and advice.
 */
public class OldSuggestionUvInfo implements Serializable {
    private String brf;
    private String txt;

    public OldSuggestionUvInfo() {
    }

    public OldSuggestionUvInfo(String brf, String txt) {
        this.brf = brf;
        this.txt = txt;
    }

    public String getBrf() {
        return brf;
    }

    public void setBrf(String brf) {
        this.brf = brf;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
