/*
 * Shows the daily air-quality forecast list passed in the arguments under "DATA_KEY", keeping only
 * the entries dated at or after the current city's local time. Both onActivityCreated and onResume
 * can build the filtered list, but onResume does so only while dataList is still null. Each ends
 * by handing the list to AirForecastLayout through refreshLayout.
 */
package com.lu.weather.fragment.aqi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.view.weatherairpollute.view.AirForecastLayout;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.weather.AppConfig;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;

/**
 * 空气级别预报Fragment
 */
public class AirForecastFragment extends Fragment {
    /**
     * Unfiltered list read from the arguments.
     */
    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> dataList;
    /**
     * Entries not dated before the city's local time; rebuilt from scratch each time it is built.
     */
    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> filteredList;
    public AirForecastLayout forecastLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_aqi_airforecast, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold a serializable list under DATA_KEY; the loop below dereferences
        // it.
        dataList = (List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX>) getArguments().getSerializable("DATA_KEY");
        forecastLayout = (AirForecastLayout) getView().findViewById(R.id.airForecast);
        filteredList = new ArrayList<>();
        // The weather is looked up for the city at index AppConfig.currentCityIndex, which must be
        // a valid city list index.
        WeatherInfo info = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
        info.getBasicInfo().getCity();
        // The cutoff is the city's local time from its basic info, parsed by DateUtils.parseDate.
        long timeStamp = DateUtils.parseDate(info.getBasicInfo().getLoc()).getTime();
        // 只保留当前日期之后的预报
        for (CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX item : dataList)
        {
            // An item is kept when its parsed date is at or after the cutoff, so an item equal to
            // it is kept.
            if (DateUtils.parseDate(item.getDate()).getTime() >= timeStamp)
                filteredList.add(item);
        }
        refreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is looked up again in case onActivityCreated did not set it.
        if (forecastLayout == null) {
            forecastLayout = (AirForecastLayout)getView().findViewById(R.id.airForecast);
        }
        // The list is rebuilt only when dataList is null.
        if (dataList == null)
        {
            dataList = (List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX>) getArguments().getSerializable("DATA_KEY");
            filteredList = new ArrayList<>();
            WeatherInfo info = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
            info.getBasicInfo().getCity();
            long timeStamp = DateUtils.parseDate(info.getBasicInfo().getLoc()).getTime();
            for (CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX item : dataList)
            {
                if (DateUtils.parseDate(item.getDate()).getTime() >= timeStamp)
                    filteredList.add(item);
            }
        }
        // Runs on every resume, so the layout receives filteredList again even when it was not
        // rebuilt.
        refreshLayout();
    }

    public void refreshLayout()
    {
        // Passes the 14sp, 13sp and 16sp text dimensions converted to pixels.
        forecastLayout.setData(filteredList,
                getResources().getDimensionPixelSize(R.dimen.textsize_14sp),
                getResources().getDimensionPixelSize(R.dimen.textsize_13sp),
                getResources().getDimensionPixelSize(R.dimen.textsize_16sp),
                false);
    }
}
