/*
 * Shows the multi-day air-quality list from the arguments under "DATA_KEY" in a DaysForecastLayout
 * once the activity is created.
 */
package com.lu.weather.fragment.aqi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lu.weather.view.weatherairpollute.view.DaysForecastLayout;
import com.lu.weatherlib.R;

import java.util.List;

/**
 * 多日空气级别Fragment
 */
public class DaysForecastFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_aqi_daysforecast, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The raw list is passed on unfiltered, together with the 12sp text size in pixels; the
        // arguments must contain the key.
        List dataList = (List) getArguments().getSerializable("DATA_KEY");
        DaysForecastLayout forecastLayout = (DaysForecastLayout) getView().findViewById(R.id.daysForecast);
        forecastLayout.setData(dataList, getResources().getDimensionPixelSize(R.dimen.textsize_12sp));
    }
}
