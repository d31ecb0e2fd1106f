package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Restricted plate digits of one day: digits, "D" even, "S" odd, "W" none.
 */
public class TrafficLimits implements Serializable {
    private String date;
    private String number;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
