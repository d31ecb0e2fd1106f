/*
 * Draws a white, anti-aliased dot of radius 10 px at (pointX, pointY) in the view's own
 * coordinates.
 */
package com.lu.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 描述: 自定义点
 */
public class PointView extends View {

    public Paint pointPaint;
    public float pointX;
    public float pointY;

    public PointView(Context context) {
        super(context);
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(pointX, pointY, 10, pointPaint);
    }

    /**
     * Overrides View.setX and setY: these only store the dot position and neither move the view
     * nor invalidate it; getX and getY likewise return the dot position.
     */
    public void setX(float X) {
        this.pointX = X;
    }

    public void setY(float Y) {
        this.pointY = Y;
    }

    public float getX() {
        return pointX;
    }

    public float getY() {
        return pointY;
    }
}
