/*
 * Serializable holder for an area name with integer min and max values; setters store values as
 * given, and nothing checks that min is at most max.
 */
package com.lu.weather.aqibean;

import java.io.Serializable;

public class SesameItemModel implements Serializable {
    private String area;
    private int max;
    private int min;

    public String getArea() {
        return area;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
