/*
 * Shows an hourly forecast as a horizontally scrolling row of WeatherPredView cells and highlights
 * the cell that matches the scroll position. bindForecast fills the container built at
 * construction with one cell per hourly entry and records itemWidth and scrollRange, which
 * onScrollChanged uses to turn the scroll offset into a cell index. selectedIndex lets each change
 * unselect only the previously highlighted cell.
 */
package com.lu.weather.view.weatherpred.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import java.util.List;

import app.device.DensityUtils;

public class WeatherPredLayout extends HorizontalScrollView {
    public LinearLayout itemContainer;
    public float pageWidth;
    public float itemWidth;
    public int selectedIndex;
    public float scrollRange;

    public WeatherPredLayout(Context context) {
        this(context, null);
    }

    public WeatherPredLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public final void initViews() {
        pageWidth = DensityUtils.getScreenWidth(getContext());
        int width = (int) pageWidth;
        FrameLayout.LayoutParams itemContainerParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        itemContainer = new LinearLayout(getContext());
        itemContainer.setLayoutParams(itemContainerParams);
        addView(itemContainer);
    }

    public void bindForecast(WeatherInfo info) {
        if (info == null) {
            return;
        }
        List<HourlyForecastInfo> hourlyForecastInfoList = info.getHourlyForecastInfoList();
        if (hourlyForecastInfoList == null) {
            return;
        }

        itemContainer.removeAllViews();
        itemWidth = pageWidth / hourlyForecastInfoList.size();

        // Each cell is 10/55 of the screen width: on a 1080 px screen that is (int) 196.36 = 196
        // px.
        int width = (int) (pageWidth * 10 / 55);
        // With 24 entries on that screen this is 196 * 24 / 1080 ≈ 4.36.
        scrollRange = (width * hourlyForecastInfoList.size()) / pageWidth;

        for (HourlyForecastInfo hourly : hourlyForecastInfoList) {
            WeatherPredView predView = new WeatherPredView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            predView.setLayoutParams(params);
            predView.bind(hourly, info);
            itemContainer.addView(predView);
        }

        // bind leaves every cell unselected, so the highlight is applied only after all cells are
        // added. It goes on the second cell, and only when there are more than two entries.
        selectedIndex = 0;
        if (hourlyForecastInfoList.size() > 2) {
            itemContainer.getChildAt(1).setSelected(true);
            selectedIndex = 1;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Continuing the 24-entry example (itemWidth 1080 / 24 = 45): an offset of 500 gives 500 /
        // 3.36 / 45 ≈ 3.3, so cell 3 is highlighted.
        int newSelectedIndex = (int) (((float) l/(scrollRange-1))/itemWidth);
        if (newSelectedIndex != selectedIndex && newSelectedIndex < itemContainer.getChildCount()) {
            WeatherPredView newSelectedView = (WeatherPredView) itemContainer.getChildAt(newSelectedIndex);
            WeatherPredView oldSelectedView = (WeatherPredView) itemContainer.getChildAt(selectedIndex);
            newSelectedView.setSelected(true);
            oldSelectedView.setSelected(false);
            selectedIndex = newSelectedIndex;
        }
    }
}
