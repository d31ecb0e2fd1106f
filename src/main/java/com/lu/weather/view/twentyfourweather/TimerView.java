/*
 * Builds and draws a row of hour labels for an hourly forecast strip. setData clears the label
 * list and refills it through loadLabels and addLabels. Each forecast time becomes "HH:mm", and
 * midnights become the tomorrow and day-after strings. onDraw first refreshes item width and text
 * size from TextSizeManager.currentSize and fromFish. It then draws every second label at x =
 * i*(itemWidth+itemSpacing)+itemSpacing, the same x TrendView.createPoint gives column i, so
 * labels sit under the curve's columns.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.device.DensityUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;
import app.readmode3.ReadModeTheme;

public class TimerView extends View {
    /**
     * Column width in px; updateTextSize resets it on every draw, so the value from initView only
     * lasts until the first onDraw.
     */
    public int itemWidth;
    public int viewHeight;
    public int itemSpacing;

    /**
     * One label per forecast column, in column order; onDraw reads index i as column i.
     */
    public ArrayList<String> labels;
    public Paint textPaint;


    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Appends a label for each forecast from index on. The first 00:00 becomes the tomorrow string
     * and any later 00:00 the day-after string, so a list spanning two midnights gets both. When
     * index is not 0, one extra label for the hour after the last forecast replaces the skipped
     * first hour, keeping the label count equal to the forecast count. For example, a last
     * forecast at 08:00 adds "09:00" and one at 23:00 adds the tomorrow string.
     */
    public final void addLabels(List<HourlyForecastInfo> forecasts,int index){
        boolean hasRecordTomorrow = false;
        for(int i=index;i<forecasts.size();i++){
            String hourTime = DateUtils.formatHourMinute(DateUtils.parseDateTime(forecasts.get(i).getDate()));
            if("00:00".equals(hourTime)){
                if(!hasRecordTomorrow){
                    hourTime = getContext().getResources().getString(R.string.tomorrow);
                    hasRecordTomorrow = true;
                } else {
                    hourTime = getContext().getResources().getString(R.string.afterTomorrow);
                }
            }
            labels.add(hourTime);
        }
        if(index!=0){
            Date date = DateUtils.parseDateTime(forecasts.get(forecasts.size()-1).getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY,1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            String hourTime;
            // Zero-pads the hour so 7 becomes "07:00", the same form as formatHourMinute, and so
            // that 0 yields the "00:00" the next check looks for.
            if(hour<10){
                hourTime = "0"+hour+":00";
            } else {
                hourTime = hour+":00";
            }
            if("00:00".equals(hourTime)){
                hourTime = getContext().getResources().getString(R.string.tomorrow);
            }
            labels.add(hourTime);
        }
    }

    /**
     * Decides whether the first forecast is dropped. Only when the country equals the literal in
     * the check, and the first forecast's hour is below the current hour, and the current time is
     * no more than 15 minutes after it, does labelling start at index 1. For example, a first
     * entry at 13:50 read at 14:02 is skipped, while 13:00 read at 14:05 (65 minutes) is kept.
     * forecasts must be non-empty, which setData ensures.
     */
    public final void loadLabels(List<HourlyForecastInfo> forecasts,WeatherInfo weatherInfo){
        if(weatherInfo!=null&&weatherInfo.getBasicInfo()!=null&&
                "中国".equals(weatherInfo.getBasicInfo().getCnty())){
            Date firstDate = DateUtils.parseDateTime(forecasts.get(0).getDate());
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTime(firstDate);
            int firstHour = firstCalendar.get(Calendar.HOUR_OF_DAY);
            long firstTime = firstCalendar.getTimeInMillis();

            Date nowDate = new Date();
            firstCalendar.setTime(nowDate);
            int nowHour = firstCalendar.get(Calendar.HOUR_OF_DAY);
            long nowTime = firstCalendar.getTimeInMillis();
            if(firstHour>=nowHour){
                addLabels(forecasts,0);
            } else {
                if(nowTime-firstTime<=15*60*1000){
                    addLabels(forecasts,1);
                } else {
                    addLabels(forecasts,0);
                }
            }
        } else {
            addLabels(forecasts,0);
        }
    }

    /**
     * Returns the height of the text's tight bounds at textPaint's current size, so it gives the
     * right value only after updateTextSize has run, as in onDraw.
     */
    public final int measureTextHeight(String text){
        Rect  bounds= new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        Canvas c = new Canvas();
        c.drawRect(bounds, textPaint);
        return bounds.height();
    }

    /**
     * Sets default pixel sizes (26dp columns, 25dp height, 1dp gap) and the label colour from the
     * read-mode theme; text size is left to updateTextSize at draw time.
     */
    public final void initView(){
        itemWidth =  WeatherStore.dpToPx(getContext(),26);
        viewHeight = WeatherStore.dpToPx(getContext(),25);
        itemSpacing = WeatherStore.dpToPx(getContext(),1);

        labels = new ArrayList<>();

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(ReadModeTheme.textColor));
    }

    /**
     * fromFish widens columns only for LARGE (37dp instead of 26) and MAX (40dp instead of 30).
     * Any other setting leaves the previous width and size untouched.
     */
    public final void updateTextSize(){
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                itemWidth =  WeatherStore.dpToPx(getContext(),26);
                //数值字体大小
                textPaint.setTextSize(DensityUtils.dip2px(getContext(),11f));
                break;
            case LARGE:
                itemWidth =  WeatherStore.dpToPx(getContext(), fromFish?37:26);
                textPaint.setTextSize(DensityUtils.dip2px(getContext(),14f));
                break;
            case MAX:
                itemWidth =  WeatherStore.dpToPx(getContext(), fromFish?40:30);
                textPaint.setTextSize(DensityUtils.dip2px(getContext(),17f));
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty list leaves the old labels in place. This method does not call invalidate
     * itself.
     */
    public void setData(List<HourlyForecastInfo> forecast,WeatherInfo weatherInfo){
        if(forecast!=null&&forecast.size()>0) {
            labels.clear();
            loadLabels(forecast, weatherInfo);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Caps the drawn columns at HourWeatherView.maxHours, the same cap TrendView uses for its
        // points.
        int maxCount = 0;
        if(labels!=null&&labels.size()>0){
            maxCount = Math.min(labels.size(), HourWeatherView.maxHours);
        } else {
            return;
        }
        updateTextSize();
        int textHeight = measureTextHeight(labels.get(0));
        // Baseline that centres the text vertically: with viewHeight 75 and textHeight 30,
        // (75-30)/2+30 gives 52.
        int firstY = (viewHeight - textHeight)/2+textHeight;
        // 每隔一个小时绘制一个时间标签
        for(int i=0;i<maxCount;i+=2){
            canvas.drawText(this.labels.get(i), i*(itemWidth+itemSpacing)+itemSpacing,
                    firstY, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replaces the 25dp default with the laid-out height, so onDraw centres text in the real
        // view.
        viewHeight = getHeight();
    }

    /**
     * Read only by updateTextSize, so a change shows on the next draw.
     */
    public boolean fromFish = false;

    public void setFromFish(boolean fromFish) {
        this.fromFish = fromFish;
    }
}
