package com.lu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 开屏页右上角的"跳过"按钮：一圈随倒计时走完的进度环。走完时回调 OnCountDownFinishListener。
 */
public class CountDownProgressView extends TextView {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private static final long STEP = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 3000;
    private long elapsed;
    private boolean running;
    private boolean paused;
    private OnCountDownFinishListener finishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsed += STEP;
            invalidate();
            if (elapsed >= duration) {
                running = false;
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            } else {
                handler.postDelayed(this, STEP);
            }
        }
    };

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("跳过");
        setTextColor(Color.WHITE);
        setTextSize(12);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
    }

    /** 从头开始倒计时 */
    public void start() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        running = true;
        paused = false;
        handler.postDelayed(tick, STEP);
    }

    /** 暂停（例如打开了广告落地页） */
    public void pause() {
        if (running) {
            running = false;
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /** 从暂停处继续 */
    public void resume() {
        if (paused) {
            paused = false;
            running = true;
            handler.postDelayed(tick, STEP);
        }
    }

    /** 停止，不再回调 */
    public void stop() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        paint.setColor(0x66000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        arc.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(arc, -90, 360f * Math.min(elapsed, duration) / duration, false, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
