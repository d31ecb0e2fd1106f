/*
 * Draws one straight segment from (startX, startY) to (stopX, stopY) in the view's own coordinates
 * using linePaint, which the constructor does not create and callers assign directly.
 */
package com.lu.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 描述: 自定义线段
 */
public class LineView extends View {

    public float startX;
    public float stopX;
    public float startY;
    public float stopY;
    public Paint linePaint;

    public LineView(Context context) {
        super(context);
    }

    public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public float getStopX() {
		return stopX;
	}

	public float getStopY() {
		return stopY;
	}

    @Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(startX, startY, stopX, stopY, linePaint);
	}

	/**
	 * The setters only store values and do not invalidate, so a change shows on the next redraw.
	 */
	public void setStartX(float startX) {
		this.startX = startX;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	public void setStopX(float stopX) {
		this.stopX = stopX;
	}

	public void setStopY(float stopY) {
		this.stopY = stopY;
	}

}
