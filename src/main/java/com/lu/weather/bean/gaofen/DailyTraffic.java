package com.lu.weather.bean.gaofen;

import java.io.Serializable;
import java.util.List;

/**
 * Traffic restriction rules.
 */
public class DailyTraffic implements Serializable {
    private String limitRule;
    private String limitArea;
    private List<TrafficLimits> limits;

    public String getLimitRule() {
        return limitRule;
    }

    public void setLimitRule(String limitRule) {
        this.limitRule = limitRule;
    }

    public String getLimitArea() {
        return limitArea;
    }

    public void setLimitArea(String limitArea) {
        this.limitArea = limitArea;
    }

    public List<TrafficLimits> getLimits() {
        return limits;
    }

    public void setLimits(List<TrafficLimits> limits) {
        this.limits = limits;
    }
}
