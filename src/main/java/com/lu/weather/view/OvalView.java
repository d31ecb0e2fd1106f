/*
 * Draws a filled circle centred in the view and, while selected, a thin ring around it. onMeasure
 * sizes the circle so the ring fits: radius is half the smaller spec side minus distance. The ring
 * is drawn at radius + distance - 1 with a 1 dp stroke. setSelected invalidates, so the ring
 * appears or disappears at once.
 */
package com.lu.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.weatherlib.R;

import app.device.DensityUtils;

/**
 * 描述: 自定义圆形控件
 */
public class OvalView extends View {

    public Paint ovalPaint;
    public Paint selectedPaint;

    //圆之间的距离
    public int distance = DensityUtils.dpToPx(BaseApplication.getAppContext(), 5);
    //圆环实际半径
    public int radius = 0;

    public OvalView(Context context) {
        this(context, null);
    }

    public OvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        ovalPaint.setStyle(Paint.Style.FILL);
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OvalView);
            // getResourceId returns the Integer.MAX_VALUE default unless the attribute is a
            // resource reference; getColor resolves both color references and literal colors, so a
            // set attribute is applied by the second check either way.
            int ovalColorId = a.getResourceId(R.styleable.OvalView_ovalColor, Integer.MAX_VALUE);
            int ovalColor = a.getColor(R.styleable.OvalView_ovalColor, Integer.MAX_VALUE);
            if (Integer.MAX_VALUE != ovalColorId) {
                ovalPaint.setColor(getResources().getColor(ovalColorId));
            }
            if (Integer.MAX_VALUE != ovalColor) {
                ovalPaint.setColor(ovalColor);
            }

            int selectedColorId = a.getResourceId(R.styleable.OvalView_selectedColor, Integer.MAX_VALUE);
            int selectedColor = a.getColor(R.styleable.OvalView_selectedColor, Integer.MAX_VALUE);
            if (Integer.MAX_VALUE != selectedColorId) {
                selectedPaint.setColor(getResources().getColor(selectedColorId));
            }
            if (Integer.MAX_VALUE != selectedColor) {
                selectedPaint.setColor(selectedColor);
            }

            // When attrs are given, a set attribute replaces the 5 dp default. A missing attribute
            // keeps the 5 dp default.
            distance = (int) a.getDimension(R.styleable.OvalView_distanceWidth, distance);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division centres on whole pixels, e.g. width 41 gives x = 20.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, ovalPaint);
        if (this.isSelected()) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + distance - 1, selectedPaint);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 40x30 px spec with distance 10 px (5 dp at density 2) gives radius 15 - 10 =
        // 5. The ring then sits at 14, and its 2 px stroke spans 13 to 15, inside the 15 px
        // half-height.
        radius = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)) / 2 - distance;
    }

    public int getOvalColor() {
        return ovalPaint.getColor();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
