package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Moonrise, moonset, sunrise and sunset of a day.
 */
public class OldHeAstro implements Serializable {
    private String mr;
    private String ms;
    private String sr;
    private String ss;

    public OldHeAstro() {
    }

    public OldHeAstro(String mr, String ms, String sr, String ss) {
        this.mr = mr;
        this.ms = ms;
        this.sr = sr;
        this.ss = ss;
    }

    public String getMr() {
        return mr;
    }

    public void setMr(String mr) {
        this.mr = mr;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }
}
