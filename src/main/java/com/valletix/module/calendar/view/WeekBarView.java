/*
 * Draws a single row of weekday labels, one per seventh of the width, in an order that follows the
 * app's first-day-of-week setting. Styled attributes set the text colour and size once at
 * construction, and the paint is built from them. Measuring caps the size only when the parent
 * allows any size up to a limit.
 */
package com.valletix.module.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.valletix.baseframe.R;
import com.lu.base.BaseApplication;

import app.calendar.core.AppTimeUtil;

public class WeekBarView extends View {
    public int weekTextColor;
    public int weekTextSize;
    public Paint paint;
    public String[] weekDays;
    public DisplayMetrics displayMetrics;
    public WeekBarView(Context context) {
        this(context, null);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so none reach views behind the bar.
        return true;
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekBarView);
        weekTextColor = typedArray.getColor(R.styleable.WeekBarView_week_text_color, Color.parseColor("#e84c3d"));
        // The value is in scaled units, 14 by default, and becomes pixels through scaledDensity
        // when the paint is built.
        weekTextSize = typedArray.getInteger(R.styleable.WeekBarView_week_text_size, 14);
        typedArray.recycle();
    }

    public final void initPaint() {
        displayMetrics = getResources().getDisplayMetrics();
        paint = new Paint();
        paint.setColor(weekTextColor);
        paint.setAntiAlias(true);
        paint.setTextSize(weekTextSize * displayMetrics.scaledDensity);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        int cellWidth = width / 7;
        // The label array is reloaded on each draw, so a changed first-day setting appears on the
        // next redraw. Value 1 starts the week on Sunday, and 2 starts it on Monday.
        switch (AppTimeUtil.getFirstDayOfWeek()){
            case 1://week starts on Sunday
                weekDays = BaseApplication.getAppContext().getResources().getStringArray(R.array
                        .calendar_week_first_sunday);
                break;
            case 2://week starts on Monday
                weekDays = BaseApplication.getAppContext().getResources().getStringArray(R.array
                        .calendar_week_first_monday);
                break;
        }

        for (int i = 0; i < weekDays.length; i++) {
            String text = weekDays[i];
            int textWidth = (int) paint.measureText(text);
            // This centres each label in its cell with integer division. With a width of 700 the
            // cell is 100, so a 40-pixel label at i = 2 starts at 200 + 30 = 230.
            float x = cellWidth * i + (cellWidth - textWidth) / 2;
            // Ascent is negative, so this centres the text vertically. With height 60, ascent −20
            // and descent 6, y = 30 + 7 = 37.
            float y = (int) (height / 2 - (paint.ascent() + paint.descent()) / 2.0F);
            canvas.drawText(text, x, y, paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (hMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the height is capped at 30 dp. Other modes keep the given size.
                hSize = Math.min(hSize, (int) (displayMetrics.density * 30));
                break;
        }
        switch (wMode) {
            case MeasureSpec.AT_MOST:
                // The width is capped at 300 dp under AT_MOST.
                wSize = Math.min(wSize, (int) (10 * 30 * displayMetrics.density));
                break;
        }
        this.setMeasuredDimension(wSize, hSize);
    }
}
