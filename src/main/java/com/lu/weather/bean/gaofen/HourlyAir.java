package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Air quality of one hour.
 */
public class HourlyAir implements Serializable {
    private String data_time;
    private double aqi;

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public double getAqi() {
        return aqi;
    }

    public void setAqi(double aqi) {
        this.aqi = aqi;
    }
}
