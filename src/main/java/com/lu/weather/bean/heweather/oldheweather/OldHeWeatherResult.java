package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the weather reply in the HeWeather shape: {"HeWeather5":[{...}]}.
 */
public class OldHeWeatherResult implements Serializable {
    private List<OldHeWeatherInfo> HeWeather5;

    public OldHeWeatherResult() {
    }

    public OldHeWeatherResult(List<OldHeWeatherInfo> HeWeather5) {
        this.HeWeather5 = HeWeather5;
    }

    public List<OldHeWeatherInfo> getHeWeather5() {
        return HeWeather5;
    }

    public void setHeWeather5(List<OldHeWeatherInfo> HeWeather5) {
        this.HeWeather5 = HeWeather5;
    }
}
