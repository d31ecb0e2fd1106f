package com.lu.weather.bean.heweather.oldheweather;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.heweather.AlarmsInfo;
import java.io.Serializable;
import java.util.List;

/**
 * One city of the weather reply in the HeWeather shape; field names are the reply keys that
 * app.weather.fetch.WeatherParser reads.
 */
public class OldHeWeatherInfo implements Serializable {
    private String status;
    private String dataFrom;
    private long requestRtWeatherTime;
    private OldHeBasicInfo basic;
    private OldHeNowInfo now;
    private OldAqiInfo aqi;
    private List<AlarmsInfo> alarms;
    private List<OldHeDailyForecastInfo> daily_forecast;
    private List<OldHeHourlyForecasInfo> hourly_forecast;
    private CaiYunWeatherBean.ResultBean.MinutelyBean minutely_forecast;
    private OldSuggestionInfo suggestion;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public long getRequestRtWeatherTime() {
        return requestRtWeatherTime;
    }

    public void setRequestRtWeatherTime(long requestRtWeatherTime) {
        this.requestRtWeatherTime = requestRtWeatherTime;
    }

    public OldHeBasicInfo getBasic() {
        return basic;
    }

    public void setBasic(OldHeBasicInfo basic) {
        this.basic = basic;
    }

    public OldHeNowInfo getNow() {
        return now;
    }

    public void setNow(OldHeNowInfo now) {
        this.now = now;
    }

    public OldAqiInfo getAqi() {
        return aqi;
    }

    public void setAqi(OldAqiInfo aqi) {
        this.aqi = aqi;
    }

    public List<AlarmsInfo> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsInfo> alarms) {
        this.alarms = alarms;
    }

    public List<OldHeDailyForecastInfo> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<OldHeDailyForecastInfo> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }

    public List<OldHeHourlyForecasInfo> getHourly_forecast() {
        return hourly_forecast;
    }

    public void setHourly_forecast(List<OldHeHourlyForecasInfo> hourly_forecast) {
        this.hourly_forecast = hourly_forecast;
    }

    public CaiYunWeatherBean.ResultBean.MinutelyBean getMinutely_forecast() {
        return minutely_forecast;
    }

    public void setMinutely_forecast(CaiYunWeatherBean.ResultBean.MinutelyBean minutely_forecast) {
        this.minutely_forecast = minutely_forecast;
    }

    public OldSuggestionInfo getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(OldSuggestionInfo suggestion) {
        this.suggestion = suggestion;
    }
}
