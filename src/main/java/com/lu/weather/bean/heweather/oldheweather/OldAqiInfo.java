package com.lu.weather.bean.heweather.oldheweather;

import com.lu.weather.bean.CaiYunWeatherBean;
import java.io.Serializable;
import java.util.List;

/**
 * Air quality: now, per day and per hour.
 */
public class OldAqiInfo implements Serializable {
    private OldHeAqiCity city;
    private List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> daily_forecast;
    private List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> hourly_forecast;

    public OldHeAqiCity getCity() {
        return city;
    }

    public void setCity(OldHeAqiCity city) {
        this.city = city;
    }

    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }

    public List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> getHourly_forecast() {
        return hourly_forecast;
    }

    public void setHourly_forecast(List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> hourly_forecast) {
        this.hourly_forecast = hourly_forecast;
    }
}
