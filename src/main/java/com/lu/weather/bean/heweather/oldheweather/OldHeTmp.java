package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Highest and lowest temperature of a day.
 */
public class OldHeTmp implements Serializable {
    private String max;
    private String min;

    public OldHeTmp() {
    }

    public OldHeTmp(String max, String min) {
        this.max = max;
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
