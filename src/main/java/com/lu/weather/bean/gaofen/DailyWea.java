package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * One day of the daily forecast.
 */
public class DailyWea implements Serializable {
    private String date;
    private String code_day;
    private String code_night;
    private double high;
    private double low;
    private String wc_day;
    private String wd_day;
    private double maxrh;
    private double pressure;
    private double vis;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCode_day() {
        return code_day;
    }

    public void setCode_day(String code_day) {
        this.code_day = code_day;
    }

    public String getCode_night() {
        return code_night;
    }

    public void setCode_night(String code_night) {
        this.code_night = code_night;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public String getWc_day() {
        return wc_day;
    }

    public void setWc_day(String wc_day) {
        this.wc_day = wc_day;
    }

    public String getWd_day() {
        return wd_day;
    }

    public void setWd_day(String wd_day) {
        this.wd_day = wd_day;
    }

    public double getMaxrh() {
        return maxrh;
    }

    public void setMaxrh(double maxrh) {
        this.maxrh = maxrh;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getVis() {
        return vis;
    }

    public void setVis(double vis) {
        this.vis = vis;
    }
}
