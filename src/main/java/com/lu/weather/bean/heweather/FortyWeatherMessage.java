/*
 * Carries four whole-number summaries of a 40-day forecast: the counts of warming, cooling and
 * rain-or-snow days, and an average temperature. Any value not set reads as 0.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

/**
 * 40天天气的统计信息
 */

public class FortyWeatherMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    //气温上升的天数
    private int tempRise;
    //气温下降的天数
    private int tempDrop;
    //气温的平均值
    private int tempAvg;
    //有雨或雪的天数
    private int rainOrSnowDay;

    public int getRainOrSnowDay() {
        return rainOrSnowDay;
    }

    /**
     * The average is held as an int, so any fraction is already lost before it is stored here.
     */
    public int getTempAvg() {
        return tempAvg;
    }

    public int getTempDrop() {
        return tempDrop;
    }

    public int getTempRise() {
        return tempRise;
    }

    public void setRainOrSnowDay(int rainOrSnowDay) {
        this.rainOrSnowDay = rainOrSnowDay;
    }

    public void setTempAvg(int tempAvg) {
        this.tempAvg = tempAvg;
    }

    public void setTempDrop(int tempDrop) {
        this.tempDrop = tempDrop;
    }

    public void setTempRise(int tempRise) {
        this.tempRise = tempRise;
    }

    @Override
    public String toString() {
        // Unlike the other weather classes here, toString builds and returns this text and prints
        // nothing.
        return "FortyWeatherMessage{" +
                "tempRise=" + tempRise +
                ", tempDrop=" + tempDrop +
                ", tempAvg=" + tempAvg +
                ", rainOrSnowDay=" + rainOrSnowDay +
                '}';
    }
}
