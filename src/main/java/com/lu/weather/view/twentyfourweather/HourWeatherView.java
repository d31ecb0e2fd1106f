/*
 * Hosts a horizontally scrollable stack of hourly charts, with trend, air-quality, wind and time
 * rows all sharing one content width. updateWeather rebuilds the stack: it loads the forecasts,
 * lets addTrendView compute the item and content sizes, then adds the other rows at that width. As
 * the user scrolls, onScrollChanged maps the scroll offset through scale to a content position and
 * an hour index, and hands both to the trend, wind and air views so they mark the same hour.
 * Exceptions during a rebuild are swallowed, while a failure during scrolling hides the content.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.weather.util.WeatherStore;

public class HourWeatherView extends HorizontalScrollView {

    /**
     * Vertical column holding the chart rows; emptied and refilled on every updateWeather.
     */
    public LinearLayout contentLayout;

    public TimerView timerView;
    public TrendView trendView;
    public AirView airView;
    public WindView windView;

    /**
     * Shared cap on hours, read by AirView and addTrendView; loadHourlyForecasts uses its own
     * parameter of the same name instead.
     */
    public static int maxHours = 24;

    /**
     * Pixel width of one hour cell, bar plus gap; onScrollChanged divides the content position by
     * it to get the hour index.
     */
    public int itemWidth;
    public float contentWidth;
    /**
     * 滚动距离换算到内容位置的比例
     */
    public float scale;
    public List<HourlyForecastInfo> hourlyForecasts;
    /**
     * Screen width minus a fixed side margin, the span scale treats as visible.
     */
    public int availableWidth;

    public HourWeatherView(Context context) {
        this(context, null);
    }

    public HourWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The air row grows with text size so the AQI label above the tallest bar still fits.
     */
    private int getAirQualityViewHeight() {
        int viewHeight = 0;
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
            default:
                viewHeight = WeatherStore.dpToPx(getContext(), (35));
                break;
            case LARGE:
                viewHeight = WeatherStore.dpToPx(getContext(), (39));
                break;
            case MAX:
                viewHeight = WeatherStore.dpToPx(getContext(), (43));
                break;
        }
        return viewHeight;
    }

    private int getWindViewHeight() {
        int viewHeight = 0;
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
            case LARGE:
            default:
                viewHeight = WeatherStore.dpToPx(getContext(), 17);
                break;
            case MAX:
                viewHeight = WeatherStore.dpToPx(getContext(), 24);
                break;

        }
        return viewHeight;
    }

    /**
     * Returns a plain number, not converted from sp or dp.
     */
    private int getTrendViewTextSize() {
        int textSize = 0;
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
            default:
                textSize = 14;
                break;
            case LARGE:
                textSize = 16;
                break;
            case MAX:
                textSize = 18;
                break;
        }
        return textSize;
    }

    public final void addAirView() {
        airView = new AirView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, getAirQualityViewHeight());
        contentLayout.addView(airView, params);
        // AirView copies this list, so it keeps working from the entries it got here.
        airView.setHourlyForecasts(hourlyForecasts);
    }

    public final void addTimerView(WeatherInfo weatherBean) {
        timerView = new TimerView(getContext());
        // Fixed 24dp row for the time labels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, WeatherStore.dpToPx(getContext(), 24));
        contentLayout.addView(timerView, params);
        timerView.setData(hourlyForecasts, weatherBean);
    }

    /**
     * Must run before the other add methods, because updateItemSizes here sets contentWidth, which
     * the air, wind and timer rows take as their width.
     */
    public final void addTrendView(WeatherInfo weatherBean) {
        trendView = new TrendView(getContext());
        Paint textPaint = new Paint();
        textPaint.setTextSize(getTrendViewTextSize());
        int count = Math.min(hourlyForecasts.size(), maxHours);
        updateItemSizes(count);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, WeatherStore.dpToPx(getContext(), 100));
        contentLayout.addView(trendView, params);
        trendView.setData(weatherBean, hourlyForecasts);
    }

    public final void addWindView() {
        windView = new WindView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, getWindViewHeight());
        params.setMargins(0, WeatherStore.dpToPx(getContext(), 8), 0, 0);
        contentLayout.addView(windView, params);
        // The wind row starts out showing only what is visible at scroll offset 0; onScrollChanged
        // moves this range as the user scrolls.
        windView.setClipRange(0, getWidth());
        windView.setForecast(hourlyForecasts);
    }

    public final void loadHourlyForecasts(WeatherInfo weatherBean, int maxHours) {
        if (hourlyForecasts == null) {
            hourlyForecasts = new ArrayList<>();
        } else {
            hourlyForecasts.clear();
        }
        if (weatherBean == null || weatherBean.getHourlyForecastInfoList() == null) {
            return;
        }
        List<HourlyForecastInfo> forecastInfoList = weatherBean.getHourlyForecastInfoList();
        // At most maxHours entries are kept. A null bean or forecast list leaves the list empty.
        forecastInfoList = forecastInfoList.subList(0, Math.min(maxHours, forecastInfoList.size()));
        NowInfo nowInfo = weatherBean.getNowInfo();
        for (int i = 0; i < forecastInfoList.size(); i++) {
            HourlyForecastInfo info = forecastInfoList.get(i);
            // These entries are the bean's own objects, so overwriting hour 0 with the current
            // conditions also changes them inside weatherBean.
            if (i == 0 && nowInfo != null) {
                info.setTmp(nowInfo.getTmp());
                info.setSpd(nowInfo.getSpd());
                info.setSc(nowInfo.getSc());
                info.setDeg(nowInfo.getDeg());
                info.setDir(nowInfo.getDir());
                info.setHum(nowInfo.getHum());
                info.setPres(nowInfo.getPres());

                // The current weather code is remapped through WeatherStore first, and the
                // description is then derived from the mapped code.
                String code = WeatherStore.mapWeatherCode(BaseApplication.getAppContext(), nowInfo.getCode(), true);

                info.setCode(code);
                info.setTxt(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), code));
            }
            hourlyForecasts.add(info);
        }
    }

    public final void updateItemSizes(int itemCount) {
        // An empty list is treated as one item so the widths and scale stay positive.
        if (itemCount == 0) {
            itemCount = 1;
        }
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
            case LARGE:
                // A cell is a 26dp bar plus a 1dp gap for SMALL, MIDDLE and LARGE; MAX uses 30dp
                // bars and a wider 90dp margin.
                itemWidth = WeatherStore.dpToPx(getContext(), 26) + WeatherStore.dpToPx(getContext(), 1);
                availableWidth = DensityUtils.getScreenWidth(getContext()) - WeatherStore.dpToPx(getContext(), 75);
                if (itemCount > 1) {
                    contentWidth = itemWidth * itemCount;
                } else {
                    // A single item gets only the bar width, without the trailing gap.
                    contentWidth = WeatherStore.dpToPx(getContext(), 26) * itemCount;
                }
                // Maps a scroll offset of contentWidth - availableWidth to itemWidth * (itemCount
                // + 1), one cell past the end; with 27px cells, 24 items and availableWidth 285,
                // contentWidth is 648 and scale = 675 / 363, about 1.86.
                scale = itemWidth * (itemCount + 1) / (contentWidth - availableWidth);
                break;
            case MAX:
                itemWidth = WeatherStore.dpToPx(getContext(), 30) + WeatherStore.dpToPx(getContext(), 1);
                availableWidth = DensityUtils.getScreenWidth(getContext()) - WeatherStore.dpToPx(getContext(), 90);
                if (itemCount > 1) {
                    contentWidth = itemWidth * itemCount;
                } else {
                    contentWidth = WeatherStore.dpToPx(getContext(), 30) * itemCount;
                }

                scale = itemWidth * (itemCount + 1) / (contentWidth - availableWidth);
                break;
        }
    }

    public final void createContentLayout() {
        // A HorizontalScrollView takes one direct child, so the column is wrapped in a horizontal
        // layout; the wrap-content width lets it grow past the screen and scroll.
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(contentLayout, params);
        FrameLayout.LayoutParams p = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(linearLayout, p);
    }

    public final void init() {
        createContentLayout();
    }

    public void updateWeather(WeatherInfo weatherBean, final FragmentActivity context, int maxHours) {
        try {
            if (weatherBean == null) {//没有获取到数据就隐藏掉
                setVisibility(GONE);
                return;
            }
            // Old rows are removed first, so each call builds the stack from nothing.
            contentLayout.removeAllViews();
            loadHourlyForecasts(weatherBean, maxHours);
            // The order matters: addTrendView computes contentWidth, which the rows added after it
            // use.
            addTrendView(weatherBean);
            addAirView();
            addWindView();
            addTimerView(weatherBean);
            // The air row is always created, so airView is set while scrolling; without AQI data
            // it is only hidden.
            if (!AirView.hasAirQualityData(weatherBean)) {
                airView.setVisibility(GONE);
            }

            // Starts each new data set at the first hour.
            scrollTo(0, 0);

        } catch (Exception e) {
            return;
        }

    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        try {
            if (trendView == null) {
                return;
            }
            // The scroll offset scaled into content pixels; l = 100 with scale 1.86 gives 186,
            // which is index 6 with 27px cells.
            float tempPixel = l * scale;
            int index = (int) (tempPixel / itemWidth);
            // Negative positions are ignored.
            if (index < 0) {
                return;
            }
            // Past the last hour, the index is clamped to the final entry so every row receives a
            // valid hour.
            if (airView != null && index >= hourlyForecasts.size()) {
                index = hourlyForecasts.size() - 1;
            }

            trendView.updateSelection(index, l, l + getWidth(), tempPixel, scale);
            windView.setClipRange(l, l + getWidth());
            airView.selectPosition(index, tempPixel);
        } catch (Exception re) {
            // Any failure while updating the rows hides the whole column rather than leaving it
            // partly updated.
            if (contentLayout != null)
                contentLayout.setVisibility(GONE);
        }
    }


}
