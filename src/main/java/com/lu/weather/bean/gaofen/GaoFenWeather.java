package com.lu.weather.bean.gaofen;

import java.io.Serializable;
import java.util.List;

/**
 * The "result" object of a GaoFen all-weather reply. Field names follow the reply keys.
 */
public class GaoFenWeather implements Serializable {
    private RtAir rt_air;
    private RtWeather rt_weather;
    private List<DailyWea> wea_daily;
    private List<HourlyWea> wea_hourly;
    private List<HourlyAir> air_hourly;
    private List<DailyAir> air_daily;
    private List<DailySun> sunrise;
    private Nowcast nowcast;
    private UpdateTime update_time;
    private List<Alerts> alert;
    private DailyTraffic traffic;
    private List<DailyIndex> index;

    public RtAir getRt_air() {
        return rt_air;
    }

    public void setRt_air(RtAir rt_air) {
        this.rt_air = rt_air;
    }

    public RtWeather getRt_weather() {
        return rt_weather;
    }

    public void setRt_weather(RtWeather rt_weather) {
        this.rt_weather = rt_weather;
    }

    public List<DailyWea> getWea_daily() {
        return wea_daily;
    }

    public void setWea_daily(List<DailyWea> wea_daily) {
        this.wea_daily = wea_daily;
    }

    public List<HourlyWea> getWea_hourly() {
        return wea_hourly;
    }

    public void setWea_hourly(List<HourlyWea> wea_hourly) {
        this.wea_hourly = wea_hourly;
    }

    public List<HourlyAir> getAir_hourly() {
        return air_hourly;
    }

    public void setAir_hourly(List<HourlyAir> air_hourly) {
        this.air_hourly = air_hourly;
    }

    public List<DailyAir> getAir_daily() {
        return air_daily;
    }

    public void setAir_daily(List<DailyAir> air_daily) {
        this.air_daily = air_daily;
    }

    public List<DailySun> getSunrise() {
        return sunrise;
    }

    public void setSunrise(List<DailySun> sunrise) {
        this.sunrise = sunrise;
    }

    public Nowcast getNowcast() {
        return nowcast;
    }

    public void setNowcast(Nowcast nowcast) {
        this.nowcast = nowcast;
    }

    public UpdateTime getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(UpdateTime update_time) {
        this.update_time = update_time;
    }

    public List<Alerts> getAlert() {
        return alert;
    }

    public void setAlert(List<Alerts> alert) {
        this.alert = alert;
    }

    public DailyTraffic getTraffic() {
        return traffic;
    }

    public void setTraffic(DailyTraffic traffic) {
        this.traffic = traffic;
    }

    public List<DailyIndex> getIndex() {
        return index;
    }

    public void setIndex(List<DailyIndex> index) {
        this.index = index;
    }
}
