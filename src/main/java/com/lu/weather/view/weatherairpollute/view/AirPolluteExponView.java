/*
 * Draws one pollutant gauge: a label from the plate attribute at mid-height, a value text near the
 * bottom, and a thin vertical track right of centre with a bar in the AQI colour filled over it.
 * Callers set the public level and valueText fields directly and use setPlate for the label.
 * onSizeChanged stores the size that onDraw lays out against. onDraw scales level by 500 to get an
 * AQI for the colour and by 5 to get the fill height.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weatherlib.R;

import app.device.DensityUtils;
import app.weather.util.AqiUtils;

public class AirPolluteExponView extends View {
    public Paint textPaint;
    public Paint barPaint;

    public String plate;
    public String valueText;

    public int viewWidth;
    public int viewHeight;

    /**
     * A fraction of 500 AQI points; level * 5 is the filled share, so the bar is full from 0.2
     * (AQI 100) upward.
     */
    public float level = -1;//指数占比
    public Context context;

    public final void initFromAttributes(AttributeSet attrs) {
        context = getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirPollExpon);
        plate = typedArray.getString(R.styleable.AirPollExpon_plate);
        typedArray.recycle();
        // 文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 直线
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public AirPolluteExponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    /**
     * 绘制直线
     */
    public final void drawBar(Canvas canvas, float left, float top, int width, int height, int barColor) {
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.top = top;
        rectF.right = left + width;
        // bottom is the absolute height, not top plus height, so the bar always ends at the given
        // edge; onDraw passes viewHeight.
        rectF.bottom = height;
        barPaint.setColor(barColor);
        canvas.drawRoundRect(rectF, 0, 0, barPaint);
        canvas.save();
    }

    /**
     * 绘制文字
     */
    public final void drawText(Canvas canvas, float centerX, float centerY, float textSize, String text,
                          String textColor) {
        // A null plate or valueText is skipped, so an unset label or value draws nothing.
        if (text == null) {
            return;
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor(textColor));
        canvas.drawText(text, centerX, centerY, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = viewWidth / 2;
        int y = 0;
        // For example, level 0.1 gives AQI 50 for the colour and progressValue 0.5, which fills
        // the lower half of the track.
        int aqi = (int) (level * 500);
        drawText(canvas, x, viewHeight / 2, DensityUtils.spToPx(context, 14), plate, "#66e0f0ff");
        drawText(canvas, x, viewHeight - 2, DensityUtils.spToPx(context, 20), valueText, "#FFFFFFFF");
        // The track sits 26dp right of centre, is 2dp wide and spans the full height; it is drawn
        // before the fill so the fill covers it.
        drawBar(canvas, x + DensityUtils.dpToPx(context, 26), y, DensityUtils.dpToPx(context, 2), viewHeight, Color.parseColor("#66e0f0ff"));
        float progressValue = level * 5;
        if (progressValue > 1) {
            progressValue = 1;
        }
        // The fill top is viewHeight * (1 - progressValue), so the fill grows upward from the
        // bottom.
        drawBar(canvas, x + DensityUtils.dpToPx(context, 26), viewHeight - (viewHeight * progressValue), DensityUtils.dpToPx(context, 2), viewHeight, AqiUtils.getAqiColor(aqi));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

}
