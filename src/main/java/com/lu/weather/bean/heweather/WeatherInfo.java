/*
 * Aggregates a weather snapshot from several parts (basic info, air quality, alarms, current
 * conditions, daily, hourly and forty-day forecasts, life-index suggestions and a CaiYun bean),
 * plus request timestamps and a data-source string. All of these are set and read through plain
 * accessors. Because this root is Serializable, every non-null part it references must also be
 * Serializable, or writing the snapshot throws NotSerializableException. toString walks most parts
 * and prints markers to standard output.
 */
package com.lu.weather.bean.heweather;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.utils.BaseArrayList;

import java.io.Serializable;
import java.util.List;

public class WeatherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /*
     * 城市基础信息
     * */
    private BasicInfo basicInfo;

    /*
     * 城市空气质量信息
     * */
    private AqiInfo aqiInfo;

    /*
     * 预警信息
     * */
    private BaseArrayList<AlarmsInfo> alarmsInfoList;

    /*
     * 当前天气
     * */
    private NowInfo nowInfo;

    /*
     * 每日预报信息
     * */
    private BaseArrayList<DailyForecastInfo> dailyForecastInfoList;

    /*
     * 逐小时预报
     * */
    private List<HourlyForecastInfo> hourlyForecastInfoList;

    /*
     * 生活指数
     * */
    private SuggestionInfo suggestionInfo;

    /*
     * 40天天气预报
     * */
    private FortyWeatherMessage fortyWeatherMessage;

    /*
     * 彩云天气
     * */
    private CaiYunWeatherBean caiYunBean;
    /*
     * 上一次的天气数据刷新时间
     * */
    private long refreshTime;
    /**
     * A plain long that stays 0 until setRequestTime is called; no unit or clock is applied here,
     * so writers and readers must agree on one.
     */
    private long requestTime;
    /**
     * Like requestTime, starts at 0 and only changes through its setter.
     */
    private long requestCaiyunTime;
    private long requestRtWeatherTime;
    private boolean isLocalData;
    /**
     * Source label, null until setDataFrom is called; nothing here checks its value.
     */
    private String dataFrom;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this snapshot.
     */
    public BaseArrayList<AlarmsInfo> getAlarmsInfoList() {
        return alarmsInfoList;
    }

    public AqiInfo getAqiInfo() {
        return aqiInfo;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public CaiYunWeatherBean getCaiYunBean() {
        return caiYunBean;
    }

    public BaseArrayList<DailyForecastInfo> getDailyForecastInfoList() {
        return dailyForecastInfoList;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public FortyWeatherMessage getFortyWeatherMessage() {
        return fortyWeatherMessage;
    }

    public List<HourlyForecastInfo> getHourlyForecastInfoList() {
        return hourlyForecastInfoList;
    }


    public NowInfo getNowInfo() {
        return nowInfo;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public long getRequestCaiyunTime() {
        return requestCaiyunTime;
    }

    public long getRequestRtWeatherTime() {
        return requestRtWeatherTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public SuggestionInfo getSuggestionInfo() {
        return suggestionInfo;
    }

    public void setAlarmsInfoList(BaseArrayList<AlarmsInfo> alarmsInfoList) {
        this.alarmsInfoList = alarmsInfoList;
    }

    /**
     * The parameter aqi is stored as aqiInfo by reference, without copying.
     */
    public void setAqiInfo(AqiInfo aqi) {
        this.aqiInfo = aqi;
    }

    public void setBasicInfo(BasicInfo basic) {
        this.basicInfo = basic;
    }

    public void setCaiYunBean(CaiYunWeatherBean caiYunBean) {
        this.caiYunBean = caiYunBean;
    }

    public void setDailyForecastInfoList(BaseArrayList<DailyForecastInfo> dailyForecastInfoList) {
        this.dailyForecastInfoList = dailyForecastInfoList;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setFortyWeatherMessage(FortyWeatherMessage fortyWeatherMessage) {
        this.fortyWeatherMessage = fortyWeatherMessage;
    }

    public void setHourlyForecastInfoList(List<HourlyForecastInfo> hourlyForecastInfoList) {
        this.hourlyForecastInfoList = hourlyForecastInfoList;
    }


    public void setNowInfo(NowInfo nowInfo) {
        this.nowInfo = nowInfo;
    }

    /**
     * Overwrites the stored time directly; there is no check that the new value is later than the
     * old one.
     */
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setRequestCaiyunTime(long requestCaiyunTime) {
        this.requestCaiyunTime = requestCaiyunTime;
    }

    public void setRequestRtWeatherTime(long requestRtWeatherTime) {
        this.requestRtWeatherTime = requestRtWeatherTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setSuggestionInfo(SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    @Override
    public String toString() {
        // Calls toString on each non-null part and discards the returned strings, so any output
        // comes only from side effects inside those methods.
        System.out.println("天气对象开始");
        if (basicInfo != null) {
            basicInfo.toString();
        }
        if (aqiInfo != null) {
            aqiInfo.toString();
        }
        if (alarmsInfoList != null) {
            // Only a null list is skipped; a null element inside it throws NullPointerException at
            // get(i).toString().
            for (int i = 0; i < alarmsInfoList.size(); i++) {
                alarmsInfoList.get(i).toString();
            }
        }
        if (nowInfo != null) {
            nowInfo.toString();
        }
        if (dailyForecastInfoList != null) {
            for (int i = 0; i < dailyForecastInfoList.size(); i++) {
                dailyForecastInfoList.get(i).toString();
            }
        }
        if (hourlyForecastInfoList != null) {
            // Same walk as the indexed loops above, but using the List iterator; a null element
            // fails here the same way.
            for (HourlyForecastInfo hourlyForecastInfo : hourlyForecastInfoList) {
                hourlyForecastInfo.toString();
            }
        }
        if (suggestionInfo != null) {
            suggestionInfo.toString();
        }
        // caiYunBean and the timestamp fields are never visited, so they do not appear in this
        // printout.
        if (fortyWeatherMessage != null) {
            fortyWeatherMessage.toString();
        }
        System.out.println("天气结束");
        // Returns Object's default identity text, so string uses of a WeatherInfo get none of the
        // printed data.
        return super.toString();
    }
}
