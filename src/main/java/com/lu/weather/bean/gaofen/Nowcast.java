package com.lu.weather.bean.gaofen;

import java.io.Serializable;
import java.util.List;

/**
 * Short-term precipitation forecast (two hours, one value a minute).
 */
public class Nowcast implements Serializable {
    private String startTime;
    private String endTime;
    private String msg;
    private List<Double> series;
    private String code;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Double> getSeries() {
        return series;
    }

    public void setSeries(List<Double> series) {
        this.series = series;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
