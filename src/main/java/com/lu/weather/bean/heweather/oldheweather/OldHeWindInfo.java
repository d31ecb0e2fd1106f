package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Wind: degrees, direction, scale and speed.
 */
public class OldHeWindInfo implements Serializable {
    private String deg;
    private String dir;
    private String sc;
    private String spd;

    public OldHeWindInfo() {
    }

    public OldHeWindInfo(String deg, String dir, String sc, String spd) {
        this.deg = deg;
        this.dir = dir;
        this.sc = sc;
        this.spd = spd;
    }

    public String getDeg() {
        return deg;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getSpd() {
        return spd;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }
}
