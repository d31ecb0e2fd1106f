/*
 * Draws three rain icons stacked in one column, big on top, then mid, then small, each centred
 * horizontally in the view. onSizeChanged stores the view size that onDraw uses to place the
 * icons, so the positions only make sense after the first layout.
 */
package com.lu.weather.view.weatherrain.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weatherlib.R;

import app.support.BitmapUtils;

public class WeatherRainIconView extends View {
    public int viewWidth;
    public int viewHeight;
    public android.content.Context context;
    public Paint paint;

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout file.
     */
    public WeatherRainIconView(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = getContext();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void drawIcon(Canvas canvas, float centerX, float centerY, int iconWidth, int iconHeight, Bitmap iconBitmap) {
        Rect srcRect = new Rect(0, 0, iconWidth, iconHeight);
        // The destination rectangle is centred on (centerX, centerY). iconWidth / 2 is integer
        // division, so a 31 px wide icon spans 15 px on each side and is drawn 30 px wide.
        Rect destRect = new Rect((int) (centerX - iconWidth/2), (int) (centerY - iconHeight/2), (int) (centerX + iconWidth/2), (int) (centerY + iconHeight/2));
        canvas.drawBitmap(BitmapUtils.scaleBitmap(iconBitmap, iconWidth, iconHeight), srcRect, destRect, paint);
        canvas.save();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The three bitmaps are decoded again on every draw pass.
        Bitmap iconBigBitmap = BitmapUtils.decodeBitmapResource(context, R.drawable.icon_rain_big);
        Bitmap iconMidBitmap = BitmapUtils.decodeBitmapResource(context, R.drawable.icon_rain_mid);
        Bitmap iconSmlBitmap = BitmapUtils.decodeBitmapResource(context, R.drawable.icon_rain_sml);
        float centerX = viewWidth/2;
        // Splits the height into three equal bands and starts at the middle of the top one. For a
        // 300 px view the centres fall at 50, 150 and 250.
        float centerY = viewHeight / 3/2;
        Canvas bigCanvas = canvas;
        int bigIconWidth = iconBigBitmap.getWidth();
        int bigIconHeight = iconBigBitmap.getHeight();
        drawIcon(bigCanvas, centerX, centerY, bigIconWidth, bigIconHeight, iconBigBitmap);

        Canvas midCanvas = canvas;
        centerY += viewHeight / 3;
        drawIcon(midCanvas, centerX, centerY, iconMidBitmap.getWidth(), iconMidBitmap.getHeight(), iconMidBitmap);

        Canvas smlCanvas = canvas;
        centerY += viewHeight / 3;
        drawIcon(smlCanvas, centerX, centerY, iconSmlBitmap.getWidth(), iconSmlBitmap.getHeight(), iconSmlBitmap);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
