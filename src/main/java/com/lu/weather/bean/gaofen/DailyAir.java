package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Air quality of one day.
 */
public class DailyAir implements Serializable {
    private String date;
    private double aqi;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAqi() {
        return aqi;
    }

    public void setAqi(double aqi) {
        this.aqi = aqi;
    }
}
