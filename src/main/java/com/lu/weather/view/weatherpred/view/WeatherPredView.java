/*
 * One forecast cell: it inflates a child layout holding a time label, an icon and a temperature,
 * fills them from an hourly entry in bind, and dims the icon whenever the cell is not selected.
 * bind always ends unselected, so a caller that wants a highlight must call setSelected(true)
 * after binding.
 */
package com.lu.weather.view.weatherpred.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.Date;

import app.weather.AppConfig;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;

public class WeatherPredView extends LinearLayout {

    public ImageView iconView;
    public TextView timeText;
    public TextView tempText;

    public WeatherPredView(Context context) {
        this(context, null);
    }

    public WeatherPredView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public final void initViews() {
        // Attaching to this view makes the inflated layout its children, so the findViewById calls
        // below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_widget_weather_pred_child, WeatherPredView.this, true);
        timeText = (TextView) findViewById(R.id.tv_time);
        iconView = (ImageView) findViewById(R.id.img_icon);
        tempText = (TextView) findViewById(R.id.tv_temp);
    }

    public void bind(HourlyForecastInfo hourly, WeatherInfo info) {
        Date date = DateUtils.parseDateTime(hourly.getDate());
        String time = DateUtils.formatHourMinute(date);
        timeText.setText(time);
        WeatherStore.setTemperatureText(tempText, hourly.getTmp());

        // For night hours the icon is looked up under the condition code with "night" appended.
        boolean daytime = DateUtils.isDaytime(info, date);
        if (daytime) {
            iconView.setImageResource(AppConfig.notifIconMap.getIconRes(hourly.getCode()));
        } else {
            iconView.setImageResource(AppConfig.notifIconMap.getIconRes(hourly.getCode() + "night"));
        }

        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Alpha is on the 0–255 scale: full for the selected cell and about half for the rest.
        iconView.setAlpha(selected ? 255 : 125);
    }
}
