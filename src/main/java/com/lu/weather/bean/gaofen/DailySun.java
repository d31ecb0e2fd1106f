package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Sunrise and sunset of one day.
 */
public class DailySun implements Serializable {
    private String data_time;
    private String sunrise;
    private String sunset;

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
