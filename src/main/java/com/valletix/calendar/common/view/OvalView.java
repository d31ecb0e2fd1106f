/*
 * Draws a filled circle centered in the view, with an optional thin border ring and a thicker ring
 * shown while selected. The constructor builds three anti-aliased paints and, when XML attributes
 * exist, reads colors, two resource ids, a border flag and the ring offset from the OvalView
 * styleable. onMeasure then derives the radius from the measured size minus ringOffset, and onDraw
 * uses that radius for all three circles. setSelected stores the flag and invalidates, so the
 * selection ring appears or disappears on the next draw.
 */
package com.valletix.calendar.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.calendar.R;

import app.device.DensityUtils;

/**
 * 自定义圆形
 *
 */
public class OvalView extends View {
    /**
     * Mirrors the value passed to setSelected; onDraw reads it to decide whether to draw the
     * selection ring.
     */
    public boolean selected;
    public Paint fillPaint, selectedPaint, borderPaint;
    public int backSrcId;
    public int arrowResultId;
    public int alphaOvalColor;
    public boolean showBorder;
    /**
     * Set in onMeasure, so it stays 0 until the first measure pass.
     */
    public int radius = 0;
    /**
     * Defaults to 5dp. When XML attributes are given, a set attribute index 4 replaces it.
     */
    public int ringOffset = DensityUtils.dp2px(BaseApplication.getAppContext(), 5.0F);

    public OvalView(Context context) {
        this(context, null);
    }

    public int getAlpahOvalColor() {
        return alphaOvalColor;
    }

    public int getArrowResultId() {
        return arrowResultId;
    }

    public int getBackSrcId() {
        return backSrcId;
    }

    /**
     * Returns whatever color fillPaint currently holds; without a fill attribute that is the Paint
     * default.
     */
    public int getOvalColor() {
        return fillPaint.getColor();
    }

    public OvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2.0F));
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OvalView);
            //填充颜色
            int colorId = typedArray.getResourceId(8, Integer.MAX_VALUE);
            // Each color attribute is read twice, as a resource reference and as a direct color,
            // with Integer.MAX_VALUE marking "not set"; when both succeed, the direct color is
            // applied second and is the final value.
            int color = typedArray.getColor(8, Integer.MAX_VALUE);
            // Falls back to fixed default ids when these attributes are absent.
            backSrcId = typedArray.getResourceId(2, 2131231306);
            arrowResultId = typedArray.getResourceId(1, 2131232745);
            showBorder = typedArray.getBoolean(6, false);
            if (Integer.MAX_VALUE != colorId) {
                fillPaint.setColor(getResources().getColor(colorId));
            }
            if (Integer.MAX_VALUE != color) {
                fillPaint.setColor(color);
            }
            int alpahOvalColorId = typedArray.getResourceId(0, Integer.MAX_VALUE);
            // Keeps the resource id when the attribute is a reference, otherwise the raw color
            // value, or Integer.MAX_VALUE if unset.
            this.alphaOvalColor = alpahOvalColorId == Integer.MAX_VALUE ? typedArray.getColor(0, Integer.MAX_VALUE) : alpahOvalColorId;
            //选择时的颜色
            int selectedColorId = typedArray.getResourceId(10, Integer.MAX_VALUE);
            int selectedColor = typedArray.getColor(10, Integer.MAX_VALUE);
            if (Integer.MAX_VALUE != selectedColorId) {
                selectedPaint.setColor(getResources().getColor(selectedColorId));
            }
            if (Integer.MAX_VALUE != selectedColor) {
                selectedPaint.setColor(selectedColor);
            }
            //边框颜色
            int borderColorId = typedArray.getResourceId(3, Integer.MAX_VALUE);
            int borderColor = typedArray.getColor(3, Integer.MAX_VALUE);
            if (Integer.MAX_VALUE != borderColorId) {
                borderPaint.setColor(getResources().getColor(borderColorId));
            }
            if (Integer.MAX_VALUE != borderColor) {
                borderPaint.setColor(borderColor);
            }
            // getDimension returns pixels and the cast drops the fraction: 8dp at density 2.0
            // gives 16.0, stored as 16.
            ringOffset = (int) typedArray.getDimension(4, ringOffset);
            // Required after reading; the TypedArray must not be used afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All circles share the view center; integer division truncates, so a 101px width centers
        // at 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, fillPaint);
        if (showBorder) {
            // Drawn one pixel outside the fill radius.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + 1, borderPaint);
        }
        if (selected) {
            // Reaches into the ringOffset margin left by onMeasure: a 100px square with a 10px
            // offset gives radius 40, and this ring is drawn at 40 + 10 - 4 = 46.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + ringOffset - 4, selectedPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Leaves ringOffset pixels between the circle and the shorter side: 100x80 with offset 10
        // gives 80 / 2 - 10 = 30.
        radius = Math.min(width, height) / 2 - ringOffset;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.selected = selected;
        invalidate();
    }
}
