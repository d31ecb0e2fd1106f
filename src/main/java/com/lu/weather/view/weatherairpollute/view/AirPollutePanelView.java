/*
 * Draws a round gauge for one air-quality reading: a faint ring with eight ticks, a caption, the
 * number, an icon with a description, and a coloured arc. The public progress field drives
 * everything, since the number is progress times 500 and the arc sweeps progress times 360
 * degrees. onSizeChanged records the size, and onDraw draws everything in coordinates centred on
 * the view. Nothing here redraws when progress changes.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weatherlib.R;

import app.device.DensityUtils;
import app.weather.util.AqiUtils;
import app.support.BitmapUtils;

public class AirPollutePanelView extends View {

    public int viewWidth;
    public int viewHeight;
	public Context context;
	
	public Paint arcPaint;
	public Paint ringPaint;
	public Paint tickPaint;
	public Paint labelPaint;
	public Paint iconPaint;
	/**
	 * Expected range 0 to 1; for example, 0.3 gives a value of 150 and an arc of 108 degrees.
	 */
	public float progress;
	
	
	public AirPollutePanelView(Context context) {
		this(context, null);
	}
 
	public AirPollutePanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		 
		initPaints();
	}
	
	public final void initPaints() {
		arcPaint = new Paint();
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setAntiAlias(true);
		arcPaint.setStrokeWidth(DensityUtils.dp2px(context, 4));//arc
		
		ringPaint = new Paint();
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setAntiAlias(true);
		ringPaint.setStrokeWidth(DensityUtils.dp2px(context, 4));
		ringPaint.setColor(Color.parseColor("#66e0f0ff"));
		
		tickPaint = new Paint();
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setAntiAlias(true);
		tickPaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
		tickPaint.setColor(Color.parseColor("#66e0f0ff"));
		
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTypeface(Typeface.create("sans-serif-thin",
                Typeface.NORMAL));
		
		iconPaint = new Paint();
		iconPaint.setAntiAlias(true);
		iconPaint.setStyle(Paint.Style.STROKE);
	}
	
	
    /**
     * Scales the bitmap to a square iconWidth wide and draws it centred on the given point; the
     * source rect covers the whole scaled bitmap.
     */
    public final void drawIcon(Canvas canvas, int centerX, int centerY, int iconWidth,
            Bitmap bmp) {
        Rect rect2 = new Rect(0, 0, iconWidth, iconWidth);
        Rect rect1 = new Rect(centerX - iconWidth/2, centerY - iconWidth/2, 
                centerX + iconWidth/2,
                centerY + iconWidth/2);
        bmp = BitmapUtils.scaleBitmap(bmp, iconWidth, iconWidth);
        canvas.drawBitmap(bmp, rect2, rect1, iconPaint);
    }
	
	public final void drawLabel(Canvas canvas, float x, float y, float size, String txt,
            String colorHex) {
        labelPaint.setTextSize(size);
        labelPaint.setColor(Color.parseColor(colorHex));
        canvas.drawText(txt, x, y, labelPaint);
    }
	
	@Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int aqi = (int) (progress * 500);
        // Origin moved to the centre, so every later coordinate is relative to it.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // Leaves room for the arc stroke plus a 4dp gap inside the view's half width.
        float radius = viewWidth / 2 - arcPaint.getStrokeWidth() - DensityUtils.dp2px(context, 4);
        
        
        canvas.drawCircle(0, 0, radius, ringPaint);
        
        // Each tick is drawn at 12 o'clock and then the canvas turns 45 degrees; eight turns add
        // up to 360, so the later drawing is not rotated.
        float tickDensity = 8;
        for (int i = 0; i < tickDensity; i++) {
            canvas.drawLine(0, radius - ringPaint.getStrokeWidth()/2, 
                    0, radius - DensityUtils.dp2px(context, 6), tickPaint);
            canvas.rotate(360 / tickDensity);
        }
        
        int aqi34Top = DensityUtils.sp2px(context, 50);
        drawLabel(canvas, 0, -radius/2, DensityUtils.sp2px(context, 16),
        		context.getString(R.string.aqiinfo), "#66e0f0ff");
        drawLabel(canvas, 0, aqi34Top/2, DensityUtils.sp2px(context, 72), String.valueOf(aqi), "#FFFFFFFF");
        
        int iconTop = aqi34Top/2 + DensityUtils.dp2px(context, 32);
        String aqiLevel = AqiUtils.getAqiDescription(getContext(), aqi);
        int iconSize = DensityUtils.dp2px(context, 25);
        // The icon, a 12dp gap and the description text form one block centred on x = 0.
        int aqiDescriBlockWidth = iconSize + DensityUtils.dp2px(context, 12)
        		+ DensityUtils.getTextWidth(context, aqiLevel, 20);
        drawIcon(canvas, - aqiDescriBlockWidth/2 + (iconSize /2), iconTop,  
                iconSize, BitmapUtils.decodeBitmapResource(context, AqiUtils.getAqiIcon(aqi)));
        // labelPaint centres text, so x is the block's right edge minus half the text width, which
        // is the middle of the text part.
        drawLabel(canvas,  
        		aqiDescriBlockWidth / 2f - (aqiDescriBlockWidth - iconSize - DensityUtils.dp2px(context, 12)) / 2f,
                iconTop + iconSize/4, DensityUtils.sp2px(context, 20), aqiLevel, "#FFFFFFFF");
        
        int progressPadding = DensityUtils.dp2px(context, 6);
        RectF oval = new RectF();
        // The progress oval is 6dp outside the ring, so the arc runs just outside it.
        oval.left = -radius - progressPadding;
        oval.top = -radius - progressPadding;
        oval.right = radius + progressPadding;
        oval.bottom = radius + progressPadding;
        arcPaint.setColor(AqiUtils.getAqiColor(aqi));
        // Starts at 12 o'clock and sweeps clockwise, coloured by the value's band.
        canvas.drawArc(oval, -90, 360 * progress, false, arcPaint);
        
	}
	
	@Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        viewWidth = getWidth();
        viewHeight = getHeight();
	}
}
