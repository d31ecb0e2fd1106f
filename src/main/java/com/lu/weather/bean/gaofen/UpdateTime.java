package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Update times of the reply, "yyyy-MM-dd HH:mm:ss".
 */
public class UpdateTime implements Serializable {
    private String rt_weather;

    public String getRt_weather() {
        return rt_weather;
    }

    public void setRt_weather(String rt_weather) {
        this.rt_weather = rt_weather;
    }
}
