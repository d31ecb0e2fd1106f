package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Reply of the GaoFen all-weather request; status 0 means success.
 */
public class AllWeatherGaoFenBean implements Serializable {
    private int status;
    private GaoFenWeather result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GaoFenWeather getResult() {
        return result;
    }

    public void setResult(GaoFenWeather result) {
        this.result = result;
    }
}
