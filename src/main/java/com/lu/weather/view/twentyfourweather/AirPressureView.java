/*
 * Draws a strip of light-blue bars with rounded tops, each labelled with centred text, from
 * pressureValues, where every map entry gives a label and how many hourly cells its bar spans.
 * onDraw walks the list in order and keeps a running cell count in total, so each bar starts where
 * the previous one ended. updateTextSize runs at the start of each draw, so label size and cell
 * width follow the current text-size setting. onLayout replaces the default height with the
 * laid-out one before drawing uses it.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.textsize.TextSizeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.device.DensityUtils;
import app.weather.util.WeatherStore;
import app.readmode3.ReadModeTheme;

/**
 * 气压
 */
public class AirPressureView extends View {
    public Paint barPaint;
    public Paint textPaint;
    /**
     * 单个条的宽度
     */
    public int barWidth;
    /**
     * 视图高度
     */
    public int viewHeight;
    /**
     * 条间隙
     */
    public int barGap;
    public int cornerRadius;
    /**
     * Eight values, an x and y radius per corner in Path.addRoundRect order (top-left, top-right,
     * bottom-right, bottom-left); only the two top corners are rounded.
     */
    public float[] cornerRadii;
    /**
     * Cells already taken by earlier bars in the current draw; reset to 0 at the start of onDraw
     * so each redraw lays bars out from the left edge again.
     */
    public int total = 0;
    /**
     * key 为显示的文本，value 为占用的格数
     */
    public ArrayList<HashMap<String, Integer>> pressureValues;

    /**
     * Height of the tight bounds of text at textPaint's current size, so it only matches the
     * labels once updateTextSize has run.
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
     * Width of the tight bounds of text under textPaint; onDraw uses it to centre each label
     * inside its bar.
     */
    public final int measureTextWidth(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        Canvas canvas = new Canvas();
        canvas.drawRect(rect, textPaint);
        return rect.width();
    }

    public AirPressureView(Context context) {
        this(context, null);
    }

    public AirPressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Defaults until the view is laid out and sized for text: onLayout replaces viewHeight and
        // updateTextSize replaces barWidth.
        barWidth = WeatherStore.dpToPx(getContext(), 26);
        viewHeight = WeatherStore.dpToPx(getContext(), 17);
        barGap = WeatherStore.dpToPx(getContext(), 1);
        cornerRadius = DensityUtils.spToPx(getContext(), 4);
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        barPaint = new Paint();
        barPaint.setAntiAlias(true);// 消除锯齿
        barPaint.setDither(true);// 防止抖动
        barPaint.setStyle(Paint.Style.FILL);// 填充
        barPaint.setTextAlign(Paint.Align.CENTER);// 居中对齐
        barPaint.setColor(Color.parseColor("#1A0099ff"));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);// 消除锯齿
        textPaint.setColor(getResources().getColor(ReadModeTheme.textColor));
    }

    /**
     * SMALL and MIDDLE share 11sp text with 26dp cells; LARGE and MAX widen cells to 37dp and 40dp
     * so the larger labels still fit. Sizes matched by no case keep their earlier values.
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
        if (pressureValues == null || pressureValues.size() <= 0) {
            return;
        }
        updateTextSize();
        // Baseline that centres the text vertically; with viewHeight 17 and a text height of 9, y
        // = 9 + (17 - 9) / 2 = 13.
        int textHeight = measureTextHeight("42");
        int y = textHeight + (viewHeight - textHeight) / 2;
        for (HashMap<String, Integer> value : pressureValues) {
            Set<Map.Entry<String, Integer>> set = value.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = set.iterator();
            // Entries of one map come in HashMap order, which is unspecified, so a map holding
            // several entries may place its bars in any order.
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                Integer v = entry.getValue();
                // A bar spanning v cells runs from the gap after the previous bar to the end of
                // its last cell; with barWidth 26, barGap 1, total 0 and v 2 it covers 1 to 54,
                // and the next bar starts at 55.
                float gapStart = barGap + total * (barWidth + barGap);
                float gapEnd = (total + v) * (barWidth + barGap);
                total += v;
                Path pP = new Path();
                // The top edge is barGap, which leaves a thin strip above each bar; the bottom
                // sits on the view's bottom edge.
                RectF r = new RectF(gapStart, barGap, gapEnd, viewHeight);
                pP.addRoundRect(r, cornerRadii, Path.Direction.CW);
                canvas.drawPath(pP, barPaint);
                float width = gapEnd - gapStart;
                int offsetX = measureTextWidth(key);
                // Left edge of the label, chosen so the measured text width sits centred in the
                // bar.
                float x = (width - offsetX) / 2.0F + gapStart;
                canvas.drawText(key, x, y, textPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the laid-out height so bars and the label baseline fill the view instead of the
        // 17dp default.
        viewHeight = getHeight();
    }

}
