/*
 * Draws a row of daily air-quality columns on one canvas, with a weekday or today label, a
 * month-day date, an AQI icon and an AQI description stacked in each column. setData copies the
 * entries and font sizes and requests a redraw. onSizeChanged derives contentWidth from the view
 * width minus 16dp side margins, and onDraw splits that width evenly between the entries. The
 * today label is chosen by comparing each entry's date with the local date of the city currently
 * selected in WeatherStore.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.support.BitmapUtils;
import app.weather.AppConfig;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;

public class AirForecastItemView extends View {
    public Paint textPaint;
    public Paint strokePaint;
    /**
     * An owned copy of the entries that setData clears and refills, rather than keeping the
     * caller's list.
     */
    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> items = new ArrayList<>();
    /**
     * Default sizes from resources, replaced by the sizes passed to setData.
     */
    public float titleSize = getResources().getDimensionPixelSize(R.dimen.textsize_14sp);
    public float subtitleSize = getResources().getDimensionPixelSize(R.dimen.textsize_13sp);
    public float valueSize = getResources().getDimensionPixelSize(R.dimen.textsize_16sp);
    public int textColor;
    /**
     * Drawable width between the two 16dp side margins; it is 0 until onSizeChanged runs, which
     * puts every column at the left margin.
     */
    public int contentWidth;
    public Context context;


    public final void initPaints() {

        // 文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 图标
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        textColor = getResources().getColor(ReadModeTheme.textColor);
    }

    /**
     * 绘制图标
     */
    public final void drawIcon(Canvas canvas, int centerX, int centerY, int padding, Bitmap iconBitmap) {
        // The bitmap is first scaled to padding by padding, so the source rect covers all of it
        // and it is drawn into a square of that size centred on (centerX, centerY).
        Rect src = new Rect(0, 0, padding, padding);
        Rect dist = new Rect(centerX - padding / 2, centerY - padding / 2, centerX + padding / 2, centerY + padding / 2);
        strokePaint.setAlpha(255);
        Bitmap compatibleBitmap = BitmapUtils.scaleBitmap(iconBitmap, padding, padding);
        canvas.drawBitmap(compatibleBitmap, src, dist, strokePaint);
        canvas.save();
    }

    /**
     * 绘制文字
     */
    public final void drawLabel(Canvas canvas, float centerX, float centerY, float textSize, String text,
                           int textColor) {
        // The paint is centre-aligned, so centerX is the middle of the label and centerY is its
        // baseline.
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        canvas.drawText(text, centerX, centerY, textPaint);
        canvas.save();
    }

    public AirForecastItemView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public void setData(List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> items
            , float titleSize, float subtitleSize, float valueSize) {
        // A null list is ignored, and the previous entries stay drawn.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        this.titleSize = titleSize;
        this.subtitleSize = subtitleSize;
        this.valueSize = valueSize;
        if (BaseApplication.isSdkInitialized())
            Log.e("YHN", "2size" + this.items.size());
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The selected city is read through AppConfig.currentCityIndex, so that index must be
        // valid in WeatherStore's city list whenever there are entries to draw.
        WeatherInfo weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
        //今天
        String localDate = WeatherStore.getLocalDateString(weatherInfo);
        for (int i = 0; i < items.size(); i++) {
            CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX item = items.get(i);
            Date dateFromString = DateUtils.parseDate(item.getDate());
            String week;
            // An entry whose date string equals the city's local date shows the today string
            // instead of a weekday name.
            if (localDate.equals(item.getDate())) {
                week = context.getString(R.string.today);
            } else {
                week = DateUtils.getWeekdayName(dateFromString);
            }
            // contentWidth / items.size() is integer division: with contentWidth 700 and 7 entries
            // each column is 100 wide, and entry 0 is centred at 16dp + 50.
            float x = DensityUtils.dpToPx(context, 16) + (float) (contentWidth / items.size() * (i + 0.5));
            int y = 0;
            //周几
            y += DensityUtils.dpToPx(context, 20);
            drawLabel(canvas, x, y, titleSize, week, textColor);
            //日期
            y += DensityUtils.dpToPx(context, 25);
            drawLabel(canvas, x, y, subtitleSize, DateUtils.formatMonthDay(dateFromString), textColor);
            //图标
            y += DensityUtils.dpToPx(context, 22);
            // The icon and the description both come from the entry's average AQI truncated to an
            // int.
            drawIcon(canvas, (int) x, y, DensityUtils.dpToPx(context, 25), BitmapUtils.decodeBitmapResource(context, AqiUtils.getAqiIcon((int) item.getAvg())));
            //质量
            y += DensityUtils.dpToPx(context, 38);
            drawLabel(canvas, x, y, valueSize, AqiUtils.getAqiDescription(context, (int) item.getAvg()), textColor);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Removes the 16dp left and right margins, which matches the 32dp that AirForecastLayout
        // adds to the width it assigns.
        contentWidth = getWidth() - DensityUtils.dpToPx(context, 16 + 16);
        getHeight();
    }


    public AirForecastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

}
