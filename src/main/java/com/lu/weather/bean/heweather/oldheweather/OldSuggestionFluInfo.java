package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Cold risk index: short text and advice.
 */
public class OldSuggestionFluInfo implements Serializable {
    private String brf;
    private String txt;

    public OldSuggestionFluInfo() {
    }

    public OldSuggestionFluInfo(String brf, String txt) {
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
