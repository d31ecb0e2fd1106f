/*
 * Turns a list of daily forecasts into column beans for one PillatItemView held inside a
 * horizontal scroll view. setForecasts builds a bean per day and sorts the beans by date. It then
 * finds the highest daily maximum and the lowest daily minimum, and stamps both onto every bean so
 * all columns share one temperature scale. Finally it widens the item view to one column per day
 * and hands it the beans.
 */
package com.lu.weather.view.weathercur.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.view.weathercur.model.PillarDescriptionBean;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.device.DensityUtils;
import app.weather.AppConfig;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;

public class WeatherPillatLayout extends HorizontalScrollView{
    public List<PillarDescriptionBean> beans = new ArrayList<>();
    public PillatItemView itemView;
    public List<Integer> maxTemps = new ArrayList<>();
    public List<Integer> minTemps = new ArrayList<>();
    /**
     * Number of day columns that fit across one screen width.
     */
    public int columnCount = 6;


    public WeatherPillatLayout(Context context) {
        this(context, null);
    }

    public WeatherPillatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLayout();
    }

    public final void initLayout() {
        // The scroll view holds one child, so the item view sits inside a LinearLayout. This is
        // why setForecasts gives it LinearLayout.LayoutParams.
        LinearLayout contentLayout = new LinearLayout(getContext());
        this.itemView = new PillatItemView(getContext());
        contentLayout.addView(this.itemView);
        addView(contentLayout);
    }

    /**
     * Past days, as decided by beforeToday, get a translucent text colour and their own AQI colour
     * variant.
     */
    public final PillarDescriptionBean buildBean(DailyForecastInfo daily) {
        PillarDescriptionBean bean = new PillarDescriptionBean();
        String date = daily.getDate();
        Date parsedDate = DateUtils.parseDate(date);
        bean.setComparData(date);
        boolean beforeToday = DateUtils.isBeforeToday(parsedDate);
        bean.setDataTitle(DateUtils.getRelativeDayName(date, parsedDate));
        bean.setData(DateUtils.formatMonthDay(parsedDate));
        bean.setBeforeToday(beforeToday);
        bean.setHightWeather(WeatherStore.getWeatherDesc(getContext(), daily.getCode_d()));
        bean.setHightWeatherRes(AppConfig.weatherIconMap.getIconRes(daily.getCode_d()));
        bean.setDayMaxWeather(daily.getMax_int());
        bean.setDayMinWeather(daily.getMin_int());
        // The night icon is looked up with "1" prefixed to the night code, so its key differs from
        // the day code's key.
        bean.setLowWeatherRes(AppConfig.weatherIconMap.getIconRes("1" + daily.getCode_n()));
        bean.setLowWeather(WeatherStore.getWeatherDesc(getContext(), daily.getCode_n()));

        String windDir;
        // A direction equal to the wind_rank_none string shows a fixed literal instead of a
        // localized direction.
        if (daily.getDir().equals(getContext().getString(R.string.wind_rank_none))) {
            windDir = "变向风";
        } else {
            windDir = WeatherStore.localizeWindDirection(daily.getDir());
        }

        bean.setLowWind(windDir);
        // The wind unit string is appended to the level unless the level equals the fixed literal
        // compared here.
        bean.setLowWindLevel(daily.getSc() + (TextUtils.equals(daily.getSc(), "微风") ? "" : getContext().getString(R.string.wind_unit)));

        // An average AQI that truncates to 0 leaves the AQI level unset, so onDraw draws no badge
        // for that day.
        if (((int) daily.getAvgAQI()) != 0) {
            bean.setAqiLevel(AqiUtils.getAqiDescription(getContext(), (int) daily.getAvgAQI()));
            bean.setAqiLevelColor(AqiUtils.getAqiColorWithAlpha((int) daily.getAvgAQI(), beforeToday));
        }

        String textColor = beforeToday ? "#66333333" : "#333333";
        bean.setTxtColor(Color.parseColor(textColor));
        return bean;
    }

    public void setForecasts(BaseArrayList<DailyForecastInfo> forecasts) {
        if (forecasts == null) return;

        // Any exception, including a failed Integer.valueOf, ends the update silently. The lists
        // were already cleared, so these fields may be partly filled while the item view keeps its
        // previous beans.
        try {
            this.maxTemps.clear();
            this.minTemps.clear();
            this.beans.clear();

            for (int index = 0; index < forecasts.size(); index++) {
                DailyForecastInfo forecast = forecasts.get(index);
                PillarDescriptionBean bean = buildBean(forecast);
                this.maxTemps.add(Integer.valueOf(forecast.getMax()));
                this.minTemps.add(Integer.valueOf(forecast.getMin()));
                this.beans.add(bean);
            }

            // Beans are ordered ascending by parsed millisecond time, so columns run from the
            // earliest day on the left to the latest on the right.
            Collections.sort(this.beans, new Comparator<PillarDescriptionBean>() {
                @Override
                public int compare(PillarDescriptionBean left, PillarDescriptionBean right) {
                    long l = DateUtils.parseDate(left.getComparData()).getTime();
                    long r = DateUtils.parseDate(right.getComparData()).getTime();
                    if (l < r) {
                        return -1;
                    } else if (l > r) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            // Once both lists are sorted ascending, the last maximum and the first minimum are the
            // extremes across all days.
            Collections.sort(this.maxTemps);
            Collections.sort(this.minTemps);

            for (int index = 0; index < this.beans.size(); index++) {
                PillarDescriptionBean bean = this.beans.get(index);
                bean.setWeekMaxWeather(this.maxTemps.get(this.maxTemps.size() - 1));
                bean.setWeekMinWeather(this.minTemps.get(0));
            }

            // Each day gets screen width / columnCount, so columnCount days fill one screen and
            // more days scroll. For example, 1080 px, 6 columns and 15 days give 180 × 15 = 2700
            // px. The height matches the parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.getScreenWidth(getContext()) / this.columnCount * this.beans.size(),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            this.itemView.setLayoutParams(layoutParams);
            this.itemView.setData(this.beans);
        } catch (Exception ignored) {
        }
    }
}
