package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * One hour of the hourly forecast.
 */
public class HourlyWea implements Serializable {
    private String data_time;
    private double temp_fc;
    private double rh;
    private double pressure;
    private String wind_dir;
    private double wind_speed;
    private double wind_angle;
    private String wind_class;
    private String code;

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public double getTemp_fc() {
        return temp_fc;
    }

    public void setTemp_fc(double temp_fc) {
        this.temp_fc = temp_fc;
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
