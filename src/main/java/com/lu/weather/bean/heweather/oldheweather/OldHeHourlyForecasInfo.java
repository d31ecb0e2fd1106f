package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * One hour of the hourly forecast, date as "yyyy-MM-dd HH:mm".
 */
public class OldHeHourlyForecasInfo implements Serializable {
    private String date;
    private OldHeCondInfo cond;
    private String tmp;
    private String hum;
    private String pop;
    private String pres;
    private OldHeWindInfo wind;
    private String aqi;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public OldHeCondInfo getCond() {
        return cond;
    }

    public void setCond(OldHeCondInfo cond) {
        this.cond = cond;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getPres() {
        return pres;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public OldHeWindInfo getWind() {
        return wind;
    }

    public void setWind(OldHeWindInfo wind) {
        this.wind = wind;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }
}
