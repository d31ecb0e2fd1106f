/*
 * Holds one hourly forecast entry: date and time, temperature, humidity, rain probability and
 * pressure, the four wind values flattened from the nested wind object of the sample, plus a
 * weather code and its text. All readings are strings kept exactly as set. avgAQI starts at -1 to
 * mark an average not yet assigned.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

public class HourlyForecastInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * date : 2016-12-15 10:00
     * hum : 24
     * pop : 1
     * pres : 1010
     * tmp : 1
     * wind : {"deg":"330","dir":"西北风","sc":"微风","spd":"2"}
     */

    private String date;
    private String hum;
    private String pop;
    private String pres;
    /**
     * Temperature in °C per the toString label, e.g. 1 in the sample, kept as text.
     */
    private String tmp;
    private String deg;
    private String dir;
    private String sc;
    private String spd;

    /**
     * txt and code have getters and setters, but toString prints neither.
     */
    private String txt;

    private String code;

    public double getAvgAQI() {
        return avgAQI;
    }

    /**
     * Uses the same -1 start as the daily forecast, so an unset average can be told apart from a
     * real index; toString leaves it out.
     */
    private double avgAQI = -1;   //平均空气质量指数

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDeg() {
        return deg;
    }

    public String getDir() {
        return dir;
    }

    public String getHum() {
        return hum;
    }

    public String getPop() {
        return pop;
    }

    public String getPres() {
        return pres;
    }

    public String getSc() {
        return sc;
    }

    public String getSpd() {
        return spd;
    }

    public String getTmp() {
        return tmp;
    }

    public String getTxt() {
        return txt;
    }

    public void setAvgAQI(double avgAQI) {
        this.avgAQI = avgAQI;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public String toString() {
        // Writes a labelled dump to standard output on each call, so logging this object prints
        // it, and returns Object's default text.
        System.out.println("每小时天气预报:");
        System.out.println("    当地日期和时间:" + date);
        System.out.println("    当前温度(摄氏度):" + tmp);
        System.out.println("    风速(Kmph):" + spd);
        System.out.println("    风力等级:" + sc);
        System.out.println("    风向(角度):" + deg);
        System.out.println("    风向(方向):" + dir);
        System.out.println("    降水概率:" + pop);
        System.out.println("    湿度(%):" + hum);
        System.out.println("    气压:" + pres);
        return super.toString();
    }
}
