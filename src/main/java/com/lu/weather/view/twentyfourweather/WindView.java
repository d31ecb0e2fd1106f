/*
 * Draws a horizontal strip of wind-force bars for an hourly forecast, one column per hour.
 * setForecast turns each hour's wind string into a level through windLevel and merges runs of
 * equal levels into WindSegment spans. It then calls updateTextSizes so that column width, bar
 * height and label baseline match the current text size. onDraw paints each span as a bar with
 * rounded top corners and writes its level label on it, keeping the label inside the range given
 * by setClipRange where possible. The constructor runs initPaint first, because updateTextSizes
 * writes the text size into that paint.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.weather.util.WeatherStore;

public class WindView extends View {
    public Paint paint;

    public float textSize = 0;
    public int itemWidth = 0;
    public int textHeight = 0;
    /**
     * Also the bottom edge of every bar, and the label baseline is centred within it.
     */
    public int barHeight = 0;//风的空间高度
    public int textBaseline = 0;
    /**
     * Horizontal space in pixels before each column and also the top y of each bar; initPaint sets
     * it to 1dp for every text size.
     */
    public int gap = 0;
    public int textPadding;//单位整体的左右padding
    public float[] cornerRadii;//圆角弧度
    public int backgroundColor;
    public List<WindSegment> segments;

    public WindView(Context context) {
        this(context, null);
    }

    public WindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPadding = DensityUtils.dpToPx(getContext(), 4);
        int radius = textPadding;
        // Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the two top corners are rounded.
        cornerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        backgroundColor = getResources().getColor(R.color.color_ececec);
        initPaint();
    }

    /**
     * Bounds in the same x coordinates as the bars, used only to move a label's centre into the
     * part of a span inside this range; both stay 0 until this is called.
     */
    public void setClipRange(int clipLeft, int clipRight) {
        this.clipLeft = clipLeft;
        this.clipRight = clipRight;
    }

    public int clipLeft;
    public int clipRight;

    //风级
    public static String windLevel(HourlyForecastInfo item) {
        // Empty input gives "0", the "微风" label gives "1", and a plain number is parsed again; any
        // other text is returned unchanged.
        String scString = item.getSc();
        if(TextUtils.isEmpty(scString)){
            return "0";
        }
        if("微风".equals(scString)){
            return "1";
        }
        if(scString.contains("-")){
            String[] split = scString.split("-");
            int scInt;
            try{
                // For a range, both ends are averaged with integer division, so "3-4" gives
                // (3+4)/2 = 3; if that fails, the first end and then the second end is tried
                // alone, so "5-x" gives "5".
                scInt = (Integer.parseInt(split[0])+Integer.parseInt(split[1])) / 2;
                return scInt +"";
            }catch (Exception e){
                try{
                   scInt = Integer.parseInt(split[0]);
                   return scInt +"";
                }catch (Exception e1){
                    try{
                        scInt = Integer.parseInt(split[1]);
                        return scInt + "";
                    }catch (Exception e2){

                    }
                }
            }

        }else{
            int scInt;
            try{
                scInt = Integer.parseInt(scString);
                return scInt + "";
            } catch (Exception e2) {
            }

        }
        // Reached for text that does not parse as a number, so callers can receive a level that is
        // not numeric.
        return scString;
    }

    private void measureTextHeight() {
        Rect rect = new Rect();
        // The height of a digit-plus-letter sample is used as the label height for vertical
        // centring.
        paint.getTextBounds("1C", 0, 2, rect);
        textHeight = rect.height();
    }

    /**
     * Sizes follow the global TextSizeManager.currentSize, and SMALL and MIDDLE share one set of
     * values.
     */
    public final void updateTextSizes() {
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                textSize = DensityUtils.dpToPx(getContext(), 11);
                itemWidth = WeatherStore.dpToPx(getContext(), 26F);
                barHeight = DensityUtils.dpToPx(getContext(), 17F);
                break;
            case LARGE:
                textSize = DensityUtils.dpToPx(getContext(), 14);
                itemWidth = WeatherStore.dpToPx(getContext(), 26F);
                barHeight = DensityUtils.dpToPx(getContext(), 17F);

                break;
            case MAX:
                textSize = DensityUtils.dpToPx(getContext(), 17);
                itemWidth = WeatherStore.dpToPx(getContext(), 30F);
                barHeight = DensityUtils.dpToPx(getContext(), 24F);
                break;

        }
        paint.setTextSize(textSize);

        measureTextHeight();
        // Centres the measured text inside the bar: with barHeight 51 and textHeight 21 the
        // baseline is 51 - 15 = 36.
        textBaseline = barHeight - (barHeight - textHeight) / 2;

    }

    public final void drawSegments(Canvas canvas) {
        if (segments != null && segments.size() != 0) {
            for (int i = 0; i < segments.size(); i++) {
                WindSegment segment = segments.get(i);
                //画背景
                backgroundColor = getResources().getColor(R.color.color_ececec);
                paint.setColor(backgroundColor);
                // Column i spans from i*(itemWidth+gap)+gap to (i+1)*(itemWidth+gap); with
                // itemWidth 78 and gap 3, span 2..5 runs from 165 to 405.
                float left = segment.start * (itemWidth + gap) + gap;
                float right = segment.end * (itemWidth + gap);
                RectF bgRect = new RectF(left, gap, right, barHeight);
                Path path = new Path();
                path.addRoundRect(bgRect, cornerRadii, Path.Direction.CW);
                canvas.drawPath(path, paint);
                //文字颜色
                paint.setColor(getResources().getColor(ReadModeTheme.textColor));
                //前半段如果超出
                float textLeft = left;
                // The label centre first uses only the part of the span inside the clip range, so
                // a long span that is partly out of range keeps its label in the visible part.
                if (left < clipLeft) {
                    textLeft = clipLeft;
                }
                //后半段如果超出
                float textRight = right;
                if (right > clipRight) {
                    textRight = clipRight;
                }

                String text = segment.text;
                if (WeatherStore.isChineseLocale()) {
                    text = text + "级";
                }
                float cx = (textLeft + textRight) / 2;
                int textWith = DensityUtils.measureTextWidth(paint, text);
                //margin and padding
                int offset = (textWith + textPadding + textPadding) >> 1;
                // A one-hour span ignores the clip range and centres on its column. For a longer
                // span, the clipped centre is pushed back so the padded label stays within left
                // and right, and the right edge is checked first.
                if (segment.end - segment.start == 1) {
                    //如果只有一个的话，就直接放在中间位置
                    cx = (left + right) / 2;
                } else if (cx + offset > right) {
                    //当中心位置+2/一个文字宽度大于终点位置的时候，取到终点位置向回偏移2/一个文字宽度的整数倍
                    cx = right - offset;
                } else if (cx - offset < left) {
                    cx = left + offset;
                }
                canvas.drawText(text, cx, textBaseline, paint);
            }
        }

    }

    /**
     * One run of equal wind level, covering columns from start (inclusive) to end (exclusive).
     */
    public static class WindSegment {
        public int start; //开始小时数
        public int end;//结束小时数
        public String text;

        public WindSegment(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    public final void initPaint() {
        gap = WeatherStore.dpToPx(getContext(), 1F);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // Centre alignment makes the x passed to drawText the middle of the label.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 数据全部按照一个小时来处理，方便处理每个小时的天气情况
     */
    public void setForecast(List<HourlyForecastInfo> forecast) {
        // Segments are always replaced, so a null or empty forecast clears the strip.
        segments = new ArrayList<>();
        if (forecast != null && forecast.size() > 0) {
            int start = 0;
            int end = 0;
            // Hours beyond HourWeatherView.maxHours are dropped.
            int len = Math.min(forecast.size(), HourWeatherView.maxHours);
            String currentWind = "";
            // Levels 3,3,4 give spans [0,2) "3" and [2,3) "4". The first hour only seeds
            // currentWind, and each later hour advances end. A change of level closes the open
            // span at end, and the last hour closes the remaining span at len.
            for (int i = 0; i < len; i++) {
                HourlyForecastInfo item = forecast.get(i);
                String itemWindLevel = windLevel(item);
                // windLevel never returns an empty string, so only the first hour takes this
                // branch.
                if (TextUtils.isEmpty(currentWind)) {
                    currentWind = itemWindLevel;
                } else {
                    end++;
                    if (!itemWindLevel.equals(currentWind)) {
                        WindSegment segment = new WindSegment(start, end, currentWind);
                        segments.add(segment);
                        start = end;
                    }
                    currentWind = itemWindLevel;
                    if (i == len - 1) {
                        WindSegment segment = new WindSegment(start, len, currentWind);
                        segments.add(segment);
                    }
                }
            }
            // With a single hour the loop never reaches the closing branch, so that hour's span is
            // added here.
            if (len == 1) {
                segments.add(new WindSegment(0, 1, currentWind));
            }
        }

        // Recomputes column width and bar height for the new data; no redraw is requested here.
        updateTextSizes();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSegments(canvas);
    }


}
