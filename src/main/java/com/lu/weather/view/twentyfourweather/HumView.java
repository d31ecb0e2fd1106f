/*
 * Draws a strip of grey bars with rounded tops for humidity, each labelled with centred text, from
 * humValues, where every map entry gives a label and how many hourly cells its bar spans. onDraw
 * keeps a running cell count in total so each bar begins where the previous one ended. It calls
 * updateTextSize first so label size and cell width follow the current text-size setting, and
 * onLayout replaces the default height with the laid-out one.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.textsize.TextSizeManager;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.device.DensityUtils;
import app.weather.util.WeatherStore;
import app.readmode3.ReadModeTheme;

/**
 * 湿度
 */
public class HumView extends View {

    /**
     * key 为显示的文本，value 为占用的格数
     */
    public ArrayList<HashMap<String, Integer>> humValues;
    /**
     * Cells consumed so far in the current draw; reset at the top of onDraw so bars restart at the
     * left edge on every redraw.
     */
    public int total = 0;

    public Paint textPaint;
    public Paint barPaint;
    /**
     * 单个条的宽度
     */
    public int barWidth;
    /**
     * 视图高度
     */
    public int viewHeight;
    /**
     * 湿度条间隙
     */
    public int barGap;

    public int cornerRadius;
    /**
     * Radii for the top-left and top-right corners only, in Path.addRoundRect order; the bottom
     * corners stay square.
     */
    public float[] cornerRadii;


    /**
     * Tight-bounds height of text at textPaint's current size; onDraw calls it after
     * updateTextSize so it matches the labels.
     */
    public final int measureTextHeight(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        Canvas canvas = new Canvas();
        canvas.drawRect(rect, textPaint);
        int height = rect.height();// 获得文本的高度
        return height;
    }

    /**
     * Tight-bounds width of text, used to centre each label inside its bar.
     */
    public final int measureTextWidth(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        Canvas canvas = new Canvas();
        canvas.drawRect(rect, textPaint);
        return rect.width();
    }


    public HumView(Context context) {
        this(context, null);
    }

    public HumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {

        barWidth = WeatherStore.dpToPx(getContext(), 26);
        // Default height, used until onLayout supplies the laid-out height.
        viewHeight = WeatherStore.dpToPx(getContext(), 17);
        barGap = WeatherStore.dpToPx(getContext(), 1);
        cornerRadius = DensityUtils.spToPx(getContext(), 4);
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};

        barPaint = new Paint();
        barPaint.setAntiAlias(true);// 消除锯齿
        barPaint.setDither(true);// 防止抖动
        barPaint.setStyle(Paint.Style.FILL);// 填充
        barPaint.setTextAlign(Paint.Align.CENTER);// 居中对齐
        barPaint.setColor(getResources().getColor(R.color.color_ececec));


        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);// 消除锯齿
        textPaint.setColor(getResources().getColor(ReadModeTheme.textColor));
    }

    /**
     * SMALL and MIDDLE use 11sp text with 26dp cells, LARGE 14sp with 37dp and MAX 17sp with 40dp.
     * Sizes matched by no case keep their earlier values.
     */
    public final void updateTextSize() {
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
            case SMALL:
                textPaint.setTextSize(DensityUtils.spToPx(getContext(), 11));
                barWidth = WeatherStore.dpToPx(getContext(), 26);
                break;
            case LARGE:
                textPaint.setTextSize(DensityUtils.spToPx(getContext(), 14));
                barWidth = WeatherStore.dpToPx(getContext(), 37);
                break;
            case MAX:
                textPaint.setTextSize(DensityUtils.spToPx(getContext(), 17));
                barWidth = WeatherStore.dpToPx(getContext(), 40);
                break;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        total = 0;
        if (humValues == null || humValues.size() <= 0) {
            return;
        }
        updateTextSize();
        // Baseline that centres a typical label vertically; viewHeight 17 and a text height of 9
        // give y = 9 + 4 = 13.
        int textHeight = measureTextHeight("42%");
        int y = textHeight + (viewHeight - textHeight) / 2;
        for (HashMap<String, Integer> value : humValues) {
            Set<Map.Entry<String, Integer>> set = value.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = set.iterator();
            // HashMap order is unspecified, so several entries in one map may be laid out in any
            // order.
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                Integer v = entry.getValue();
                // With 26px cells, 1px gaps, total 3 and v 1, the bar spans 82 to 108 and total
                // becomes 4.
                float gapStart = barGap + total * (barWidth + barGap);
                float gapEnd = (total + v) * (barWidth + barGap);
                total += v;
                Path pP = new Path();
                // The bar starts barGap below the top and reaches the bottom edge.
                RectF r = new RectF(gapStart, barGap, gapEnd, viewHeight);
                pP.addRoundRect(r, cornerRadii, Path.Direction.CW);
                canvas.drawPath(pP, barPaint);
                float width = gapEnd - gapStart;
                int offsetX = measureTextWidth(key);
                // Left edge that centres the label inside the bar, based on its measured width.
                float x = (width - offsetX) / 2.0F + gapStart;
                canvas.drawText(key, x, y, textPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the laid-out height so bars and the baseline fill the view.
        viewHeight = getHeight();
    }

}
