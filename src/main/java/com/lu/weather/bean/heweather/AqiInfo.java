/*
 * Holds one air-quality reading as strings: an overall index, six pollutant values and a quality
 * category, plus daily and hourly index lists typed by nested classes of CaiYunWeatherBean. Values
 * are stored exactly as set, with no parsing or range checks, so callers must convert them to
 * numbers themselves. The accessors only read and write fields, and toString is the one method
 * with behaviour.
 */
package com.lu.weather.bean.heweather;

import com.lu.weather.bean.CaiYunWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * 空气质量指数
 */

public class AqiInfo implements Serializable {

    /**
     * The explicit id means Java serialization does not derive one from the class shape, so adding
     * or removing fields keeps the same id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * aqi : 75
     * co : 1
     * no2 : 59
     * o3 : 54
     * pm10 : 84
     * pm25 : 41
     * qlty : 良
     * so2 : 15
     *
     */

    private String aqi;
    private String co;
    private String no2;
    private String o3;
    private String pm10;
    private String pm25;
    private String qlty;
    private String so2;
    /**
     * Both lists are stored by reference as passed to their setters, stay null until set, and are
     * not printed by toString.
     */
    private List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> aqiDailList;   // 天
    private List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> aqiHourList;   // 小时

    public String getAqi() {
        return aqi;
    }

    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> getAqiDailList() {
        return aqiDailList;
    }

    public List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> getAqiHourList() {
        return aqiHourList;
    }

    public String getCo() {
        return co;
    }

    public String getNo2() {
        return no2;
    }

    public String getO3() {
        return o3;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm25() {
        return pm25;
    }

    public String getQlty() {
        return qlty;
    }

    public String getSo2() {
        return so2;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public void setAqiDailList(List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> aqiDailList) {
        this.aqiDailList = aqiDailList;
    }

    public void setAqiHourList(List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> aqiHourList) {
        this.aqiHourList = aqiHourList;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setQlty(String qlty) {
        this.qlty = qlty;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    @Override
    public String toString() {
        // Every call prints the scalar fields to standard output as a side effect, so string
        // concatenation or logging of this object also prints; an unset field shows as "null".
        System.out.println("空气质量指数:");
        System.out.println("    空气质量指数:" + aqi);
        System.out.println("    PM2.51小时平均值(ug/m³):" + pm25);
        System.out.println("    PM101小时平均值(ug/m³):" + pm10);
        System.out.println("    二氧化硫1小时平均值(ug/m³):" + so2);
        System.out.println("    二氧化氮1小时平均值(ug/m³):" + no2);
        System.out.println("    一氧化碳1小时平均值(ug/m³):" + co);
        System.out.println("    臭氧1小时平均值(ug/m³):" + o3);
        System.out.println("    空气质量类别:" + qlty);

        // The returned text is Object's default class-name-and-hash form, not the values printed
        // above.
        return super.toString();
    }
}
