/*
 * Draws one bar per hourly forecast, with height and colour set by the hour's AQI band; the
 * selected hour is in full colour, the rest faded, and its AQI value is printed above it.
 * setHourlyForecasts copies up to HourWeatherView.maxHours entries and calls updateLayout, which
 * sizes bars and text for the current text-size setting and works out the horizontal range the
 * label may occupy. selectPosition, called from the scrolling container, sets the highlighted
 * index and the label's x, and onDraw paints everything through drawBars. The static
 * hasAirQualityData decides whether the chart has anything to show.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.weather.util.WeatherStore;
import app.readmode3.ReadModeTheme;

/**
 * 空气质量总览图
 * 使用柱状图显示AQI的值
 */
public class AirView extends View {

    public Paint barPaint;
    public Paint textPaint;
    public int textSize;


    /**
     * Horizontal centre of the AQI label, since textPaint is centre-aligned; selectPosition keeps
     * it between minX and maxX.
     */
    public float indicatorX;


    /**
     * Index of the highlighted bar; it starts at 0, so the first hour is highlighted until
     * selectPosition picks another.
     */
    public int selectedIndex;
    /**
     * 单个柱状图宽度
     */
    public int barWidth;
    /**
     * 单个柱状图水平间隙
     */
    public int barGap;
    /**
     * 控件高度
     */
    public int viewHeight;
    /**
     * 柱的圆角半径
     */
    public float[] cornerRadii;


    /**
     * Bar heights rise by 2dp per AQI band, from 8dp for the lowest band to 18dp for the highest.
     */
    public int heightHazardous, heightVeryUnhealthy, heightUnhealthy, heightUnhealthySensitive, heightModerate, heightGood;

    /**
     * Each band has a full colour for the selected bar and a faded colour for every other bar.
     */
    public int colorHazardous, colorHazardousFaded;
    public int colorVeryUnhealthy, colorVeryUnhealthyFaded;
    public int colorUnhealthy, colorUnhealthyFaded;
    public int colorUnhealthySensitive, colorUnhealthySensitiveFaded;
    public int colorModerate, colorModerateFaded;
    public int colorGood, colorGoodFaded;

    /**
     * Serves both as the gap between the label and its bar's top and as the radius of the bars'
     * top corners.
     */
    public int textMargin;
    public List<HourlyForecastInfo> hourlyForecasts = new ArrayList<>();
    /**
     * Pixel limits for indicatorX, recomputed in updateLayout from the bar count.
     */
    public int maxX, minX;

    public AirView(Context context) {
        this(context, null);
    }

    public AirView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {

        barGap = WeatherStore.dpToPx(getContext(), 1);


        heightHazardous = WeatherStore.dpToPx(getContext(), 18);
        heightVeryUnhealthy = WeatherStore.dpToPx(getContext(), 16);
        heightUnhealthy = WeatherStore.dpToPx(getContext(), 14);
        heightUnhealthySensitive = WeatherStore.dpToPx(getContext(), 12);
        heightModerate = WeatherStore.dpToPx(getContext(), 10);
        heightGood = WeatherStore.dpToPx(getContext(), 8);


        textMargin = DensityUtils.spToPx(getContext(), 4);
        // Only the top-left and top-right corners are rounded, so bar bottoms stay square on the
        // baseline.
        cornerRadii = new float[]{textMargin, textMargin, textMargin, textMargin, 0, 0, 0, 0};
        colorGood = getContext().getResources().getColor(R.color.aqi_green);
        colorGoodFaded = getContext().getResources().getColor(R.color.aqi_green_a_50);
        colorModerate = getContext().getResources().getColor(R.color.aqi_yellow);
        colorModerateFaded = getContext().getResources().getColor(R.color.aqi_yellow_a_50);
        colorUnhealthySensitive = getContext().getResources().getColor(R.color.aqi_orange);
        colorUnhealthySensitiveFaded = getContext().getResources().getColor(R.color.aqi_orange_a_50);
        colorUnhealthy = getContext().getResources().getColor(R.color.aqi_red);
        colorUnhealthyFaded = getContext().getResources().getColor(R.color.aqi_red_a_50);
        colorVeryUnhealthy = getContext().getResources().getColor(R.color.aqi_purple);
        colorVeryUnhealthyFaded = getContext().getResources().getColor(R.color.aqi_purple_a_50);
        colorHazardous = getContext().getResources().getColor(R.color.aqi_maroon);
        colorHazardousFaded = getContext().getResources().getColor(R.color.aqi_maroon_a_50);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);// 消除锯齿
        barPaint.setDither(true);// 防止抖动
        barPaint.setStyle(Paint.Style.FILL);// 填充
        barPaint.setTextAlign(Paint.Align.CENTER);// 居中对齐

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);// 消除锯齿
        textPaint.setStyle(Paint.Style.FILL);// 填充
        textPaint.setTextAlign(Paint.Align.CENTER);// 居中对齐
        textPaint.setFakeBoldText(true);
        textPaint.setColor(getResources().getColor(ReadModeTheme.textColor));
    }


    /**
     * 判断是否为中国地区且有AQI数据
     */
    public static boolean hasAirQualityData(WeatherInfo weatherBean) {
        // Returns false for a null bean, a non-Chinese locale, a country field other than "中国", or
        // no hourly entries; a null basic info or country does not rule the data out.
        if (weatherBean == null) {
            return false;
        }
        //判断是中国不
        if (!WeatherStore.isChineseLocale()) {
            return false;
        }
        if (weatherBean.getBasicInfo() != null
                && weatherBean.getBasicInfo().getCnty() != null
                && !"中国".equals(weatherBean.getBasicInfo().getCnty())) {
            return false;
        }
        List<HourlyForecastInfo> hourlyForecasts = weatherBean.getHourlyForecastInfoList();
        if (hourlyForecasts == null || hourlyForecasts.size() <= 0) {
            return false;
        }
        for (HourlyForecastInfo hourlyForecast : hourlyForecasts) {
            // Double.compare treats NaN as equal to NaN, so this is true for any hour whose AQI is
            // a real number, and one such hour is enough.
            if (Double.compare(Double.NaN, hourlyForecast.getAvgAQI()) != 0) {
                return true;
            }
        }
        return false;
    }


    public void selectPosition(int hour, float x) {
        // Hours past the loaded list are ignored, leaving both the selection and the label where
        // they were.
        if (hour < hourlyForecasts.size()) {
            selectedIndex = hour;
            // 文字位置限制在首尾两根柱的中心之间
            if (x < minX) {
                indicatorX = minX;
            } else if (x > maxX) {
                indicatorX = maxX;
            } else {
                indicatorX = x;
            }
        }
    }

    public final void updateLayout() {
        // SMALL and MIDDLE share 11sp text with 26dp bars; LARGE only enlarges the text, while MAX
        // also widens bars to 30dp. Sizes matched by no case keep their earlier values.
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
                textSize = DensityUtils.spToPx(getContext(), 11);
                barWidth = WeatherStore.dpToPx(getContext(), 26);
                break;
            case LARGE:
                textSize = DensityUtils.spToPx(getContext(), 14);
                barWidth = WeatherStore.dpToPx(getContext(), 26);
                break;
            case MAX:
                textSize = DensityUtils.spToPx(getContext(), 17);
                barWidth = WeatherStore.dpToPx(getContext(), 30);
                break;
        }
        textPaint.setTextSize(textSize);

        // minX is half a cell from the left and maxX is the same distance short of the last cell's
        // end; with barWidth 26, barGap 1 and 24 hours, minX = 13 and maxX = 27 * 24 - 13 = 635.
        minX = (barWidth + barGap) / 2;
        maxX = (barWidth + barGap) * hourlyForecasts.size() - minX;
        // Moves the label back to the start whenever data or sizes change.
        indicatorX = minX;
    }

    public final void drawBars(Canvas canvas) {
        if (hourlyForecasts.size() > 0) {
            int i = 0;
            while (i < hourlyForecasts.size()) {
                HourlyForecastInfo forecast = hourlyForecasts.get(i);
                // The cast truncates, so 50.9 still counts as the first band, and a NaN AQI
                // becomes 0 and lands there too.
                int airQualityValue = (int) forecast.getAvgAQI();
                int barHeight;
                int color;
                // Bands end at 50, 100, 150, 200 and 300, with anything higher in the last; for
                // example 120 gives the 12dp bar in the orange colours.
                if (airQualityValue <= 50) {
                    barHeight = heightGood;
                    color = selectedIndex == i ? colorGood : colorGoodFaded;
                } else if (airQualityValue <= 100) {
                    barHeight = heightModerate;
                    color = selectedIndex == i ? colorModerate : colorModerateFaded;
                } else if (airQualityValue <= 150) {
                    barHeight = heightUnhealthySensitive;
                    color = selectedIndex == i ? colorUnhealthySensitive : colorUnhealthySensitiveFaded;
                } else if (airQualityValue <= 200) {
                    barHeight = heightUnhealthy;
                    color = selectedIndex == i ? colorUnhealthy : colorUnhealthyFaded;
                } else if (airQualityValue <= 300) {
                    barHeight = heightVeryUnhealthy;
                    color = selectedIndex == i ? colorVeryUnhealthy : colorVeryUnhealthyFaded;
                } else {
                    barHeight = heightHazardous;
                    color = selectedIndex == i ? colorHazardous : colorHazardousFaded;
                }
                barPaint.setColor(color);
                Path path = new Path();
                // Bar i runs from one gap past the end of cell i-1 to the end of its own cell;
                // with 26px bars and 1px gaps, bar 2 covers 55 to 81.
                float left = barGap + i * (barWidth + barGap);
                float right = (i + 1) * (barWidth + barGap);
                // Bars are bottom-aligned, so higher bands reach further up from the bottom edge.
                float top = viewHeight - barHeight;
                RectF r = new RectF(left, top, right, viewHeight);
                path.addRoundRect(r, cornerRadii, Path.Direction.CW);
                canvas.drawPath(path, barPaint);

                if (selectedIndex == i) {
                    // The value is drawn textMargin above the selected bar's top but at
                    // indicatorX, which follows the scroll position within minX..maxX rather than
                    // the bar's own centre.
                    canvas.drawText(String.valueOf(airQualityValue), indicatorX, top - textMargin, textPaint);
                }

                i++;
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制柱状
        drawBars(canvas);


    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bars are measured upward from this height, so it must hold the laid-out size before
        // drawing.
        viewHeight = getHeight();
    }

    public void setHourlyForecasts(List<HourlyForecastInfo> hourlyForecasts) {
        // Copies at most HourWeatherView.maxHours entries into this view's own list, so later adds
        // or removals on the caller's list do not reach it; updateLayout then recomputes maxX for
        // the new count.
        int count = Math.min(hourlyForecasts.size(), HourWeatherView.maxHours);
        this.hourlyForecasts.clear();
        for (int i = 0; i < count; i++) {
            HourlyForecastInfo hourlyForecast = hourlyForecasts.get(i);
            this.hourlyForecasts.add(hourlyForecast);
        }
        updateLayout();
    }
}
