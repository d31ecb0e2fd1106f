/*
 * A horizontal seek bar drawn by hand as a rounded track, a filled part up to the current position
 * and a round thumb. progress holds the value read from attributes until the first measure, which
 * converts it into a pixel offset along trackWidth; from then on it is a pixel position. Drags
 * pass through a GestureDetector to onScroll, which moves the position and reports it to the
 * scroll listener both in value units and as a fraction of the track.
 */
package com.lu.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lu.weatherlib.R;

import app.device.DensityUtils;

public class XSeekBar extends View implements GestureDetector.OnGestureListener {

    public float progress;        //当前进度
    public float maxProgress;     //最大进度
    /**
     * -1 marks "not yet measured"; onMeasure replaces it once with the measured width.
     */
    public float trackWidth = -1f;        //总长度
    /**
     * -2 marks "unset"; onMeasure replaces it with 5dp in pixels.
     */
    public float barHeight = -2f; //高度

    public int backgroundColor = Color.WHITE;
    public int progressColor = Color.BLUE;
    public int thumbColor = Color.BLUE;
    public int thumbSize;

    public Paint backgroundPaint, progressPaint, thumbPaint;

    public GestureDetector gestureDetector;
    public OnScrollListener scrollListener;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifting down a quarter of the view height keeps the bar away from the top edge, leaving
        // room for the thumb above it.
        canvas.translate(0, getHeight() / 4);
        canvas.drawRoundRect(new RectF(0, 0, trackWidth, barHeight), 10, 10, backgroundPaint);
        canvas.drawRoundRect(new RectF(0, 0, progress, barHeight), 10, 10, progressPaint);
        // Keep the thumb fully inside the track
        float thumbX = progress;
        // With a 60px thumb, progress 10 puts the thumb centre at 30; on a 600px track, progress
        // 590 puts it at 570.
        if (thumbSize / 2 > thumbX) {
            thumbX = thumbSize / 2;
        } else if ((thumbSize / 2 + thumbX) >= trackWidth) {
            thumbX = trackWidth - thumbSize / 2;
        }
        canvas.drawCircle(thumbX, barHeight / 2, thumbSize / 2, thumbPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The value-to-pixel conversion runs only on the first measure, so later measures do not
        // rescale progress again; for example, progress 30 with max 100 on a 600px width becomes
        // 180px.
        if (trackWidth == -1) {
            trackWidth = getMeasuredWidth();
            progress = progress / maxProgress * trackWidth;
        }
        if (barHeight == -2) {
            barHeight = DensityUtils.dip2px(getContext(), 5f);
        }
    }

    public XSeekBar(Context context) {
        this(context, null);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.XSeekBar);
            backgroundColor = attributes.getColor(R.styleable.XSeekBar_backgroundColor, Color.WHITE);
            progressColor = attributes.getColor(R.styleable.XSeekBar_progressColor, Color.BLUE);
            progress = attributes.getFloat(R.styleable.XSeekBar_progress, 0);
            maxProgress = attributes.getFloat(R.styleable.XSeekBar_maxProgress, 0);
            thumbColor = attributes.getColor(R.styleable.XSeekBar_thumb, Color.BLUE);
        }
        // Clamps the attribute value into 0..maxProgress before any pixel conversion; if
        // maxProgress is negative, the second check wins and progress ends at 0.
        if (progress >= maxProgress) {
            progress = maxProgress;
        }
        if (progress <= 0) {
            progress = 0;
        }
        thumbSize = DensityUtils.dip2px(getContext(), 20f);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);

        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);

        gestureDetector = new GestureDetector(getContext(), this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // reach onScroll.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the previous x minus the new x, so subtracting it follows the finger. A
        // move that would land at or past either end is dropped whole rather than clamped: at
        // 595px of 600, a distanceX of -10 is ignored.
        if ((progress - distanceX) <= 0 || (progress - distanceX) >= trackWidth) {
            return false;
        } else {
            progress = progress - distanceX;
            // Converts pixels back to value units: 180px of 600 with max 100 gives 30, reported
            // with fraction 0.3.
            float realProgress = progress / trackWidth * maxProgress;
            if (scrollListener != null) {
                scrollListener.onProgressChanged(realProgress, progress / trackWidth);
            }
            invalidate();
            return true;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch input goes only through the detector, which calls the gesture callbacks in this
        // class.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public interface OnScrollListener {
        void onProgressChanged(float progress, float fraction);
    }
}
