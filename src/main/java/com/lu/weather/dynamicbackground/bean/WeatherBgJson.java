/*
 * Holds a parsed list of weather background entries, each pairing an integer version with a label;
 * the accessors do no checks, so the list and each label can be null.
 */
package com.lu.weather.dynamicbackground.bean;

import java.util.List;

public class WeatherBgJson {

    private List<WeatherBgBean> weatherBg;

    public List<WeatherBgBean> getWeatherBg() {
        return weatherBg;
    }

    public void setWeatherBg(List<WeatherBgBean> weatherBg) {
        this.weatherBg = weatherBg;
    }

    /**
     * One background entry; version is a plain int and defaults to 0 when never set.
     */
    public static class WeatherBgBean {
        private int version;
        private String weatherLabel;

        public int getVersion() {
            return version;
        }

        public String getWeatherLabel() {
            return weatherLabel;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWeatherLabel(String weatherLabel) {
            this.weatherLabel = weatherLabel;
        }
    }
}
