package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * One day of the daily forecast.
 */
public class OldHeDailyForecastInfo implements Serializable {
    private String date;
    private OldHeAstro astro;
    private OldHeDailyCondInfo cond;
    private OldHeTmp tmp;
    private OldHeWindInfo wind;
    private String hum;
    private String pcpn;
    private String pop;
    private String pres;
    private String vis;
    private String aqi;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public OldHeAstro getAstro() {
        return astro;
    }

    public void setAstro(OldHeAstro astro) {
        this.astro = astro;
    }

    public OldHeDailyCondInfo getCond() {
        return cond;
    }

    public void setCond(OldHeDailyCondInfo cond) {
        this.cond = cond;
    }

    public OldHeTmp getTmp() {
        return tmp;
    }

    public void setTmp(OldHeTmp tmp) {
        this.tmp = tmp;
    }

    public OldHeWindInfo getWind() {
        return wind;
    }

    public void setWind(OldHeWindInfo wind) {
        this.wind = wind;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getPcpn() {
        return pcpn;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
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

    public String getVis() {
        return vis;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }
}
