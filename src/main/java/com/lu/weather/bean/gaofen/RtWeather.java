package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * Real-time weather. vis is in metres, wind_speed in m/s, wind_class like "3级", code "00".."58".
 */
public class RtWeather implements Serializable {
    private double temp;
    private double feels_like;
    private double prec;
    private double rh;
    private double pressure;
    private double vis;
    private String wind_dir;
    private double wind_speed;
    private double wind_angle;
    private String wind_class;
    private String code;

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public double getFeels_like() {
        return feels_like;
    }

    public void setFeels_like(double feels_like) {
        this.feels_like = feels_like;
    }

    public double getPrec() {
        return prec;
    }

    public void setPrec(double prec) {
        this.prec = prec;
    }

    public double getRh() {
        return rh;
    }

    public void setRh(double rh) {
        this.rh = rh;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getVis() {
        return vis;
    }

    public void setVis(double vis) {
        this.vis = vis;
    }

    public String getWind_dir() {
        return wind_dir;
    }

    public void setWind_dir(String wind_dir) {
        this.wind_dir = wind_dir;
    }

    public double getWind_speed() {
        return wind_speed;
    }

    public void setWind_speed(double wind_speed) {
        this.wind_speed = wind_speed;
    }

    public double getWind_angle() {
        return wind_angle;
    }

    public void setWind_angle(double wind_angle) {
        this.wind_angle = wind_angle;
    }

    public String getWind_class() {
        return wind_class;
    }

    public void setWind_class(String wind_class) {
        this.wind_class = wind_class;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
