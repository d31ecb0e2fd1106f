package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lu.weather.bean.heweather.WeatherInfo;

/**
 * The 24-hour block of the weather page: holds the scrolling HourWeatherView (temperature curve,
 * hourly AQI, wind and hour labels) and feeds it the city's weather.
 */
public class TwentyFourWeatherView extends FrameLayout {

    public HourWeatherView hourWeatherView;
    public int cityIndex;

    public TwentyFourWeatherView(Context context) {
        this(context, null);
    }

    public TwentyFourWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourWeatherView = new HourWeatherView(context);
        addView(hourWeatherView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows up to HourWeatherView.maxHours hours of the weather of the page at cityIndex; no
     * weather hides the block.
     */
    public void bindWeather(WeatherInfo weatherInfo, FragmentActivity activity, int cityIndex) {
        this.cityIndex = cityIndex;
        setVisibility(weatherInfo == null ? GONE : VISIBLE);
        hourWeatherView.setVisibility(VISIBLE);
        hourWeatherView.updateWeather(weatherInfo, activity, HourWeatherView.maxHours);
    }
}
