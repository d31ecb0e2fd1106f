/*
 * Draws a row of seven clock labels, ten minutes apart, beginning at startTime. setStartTime
 * stores the epoch-millisecond start and triggers a redraw, and onDraw spaces the labels across
 * the width recorded by onSizeChanged.
 */
package com.lu.weather.view.weatherrain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

import app.device.DensityUtils;
import app.weather.util.DateUtils;

public class WeatherRainTimeView extends View {
    public Paint textPaint;
    public float viewWidth;
    public Context context;
    /**
     * Epoch milliseconds of the first label; it stays zero until setStartTime is called.
     */
    public long startTime;

    public WeatherRainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public final void initPaint() {
        context = getContext();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void drawLabel(Canvas canvas, float centerX, float bottom, float textSize, String text, String textColor) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor(textColor));

        float x = centerX;
        canvas.drawText(text, x, bottom, textPaint);
        canvas.save();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float offset = DensityUtils.dpToPx(context, 35);
        // Labels are spread over the width less 5 dp, one seventh apart, starting 35 dp from the
        // left edge.
        float width = viewWidth - DensityUtils.dpToPx(context, 5);
        float count = 7;
        float bottom = DensityUtils.dpToPx(context, 16);
        // one label every ten minutes
        for (int i = 0; i < count; i++) {
            float centerX = offset + (width / (count)) * i;
            // Each step is 600,000 ms and the largest offset is 3,600,000, so the int product
            // stays in range. The labels cover 0, 10, … 60 minutes after the start.
            long time = startTime + 10 * 60 * 1000 * i;
            Date date = new Date(time);
            drawLabel(canvas, centerX, bottom, DensityUtils.spToPx(context, 10), DateUtils.formatHourMinute(date), "#ffffff");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getWidth();
        getHeight();
    }
}
