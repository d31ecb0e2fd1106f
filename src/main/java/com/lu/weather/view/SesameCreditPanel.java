package com.lu.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weather.aqibean.SesameItemModel;
import com.lu.weather.aqibean.SesameModel;

import java.util.List;

/**
 * A 240° dial: one arc segment per band of the model, the value's position marked on the scale,
 * the value in the middle with the assessment below it.
 */
public class SesameCreditPanel extends View {

    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    private static final int[] BAND_COLORS = {
            Color.parseColor("#8bc24a"), Color.parseColor("#fec107"), Color.parseColor("#f67c01"),
            Color.parseColor("#ea1e63"), Color.parseColor("#673bb7"), Color.parseColor("#9c28b1")};

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private SesameModel model;

    public SesameCreditPanel(Context context) {
        this(context, null);
    }

    public SesameCreditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    public void setDataModel(SesameModel model) {
        this.model = model;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 3 / 4;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) {
            return;
        }
        float stroke = arcPaint.getStrokeWidth();
        float radius = Math.min(getWidth(), getHeight() * 4f / 3f) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f + radius / 6f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float range = Math.max(1, model.getTotalMax() - model.getTotalMin());

        List<SesameItemModel> items = model.getSesameItemModels();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                SesameItemModel item = items.get(i);
                float start = START_ANGLE + (item.getMin() - model.getTotalMin()) / range * SWEEP_ANGLE;
                float sweep = (item.getMax() - item.getMin()) / range * SWEEP_ANGLE;
                arcPaint.setColor(BAND_COLORS[i % BAND_COLORS.length]);
                canvas.drawArc(arcRect, start, sweep, false, arcPaint);
            }
        }

        // The marker on the scale.
        float value = Math.max(model.getTotalMin(), Math.min(model.getTotalMax(), model.getUserTotal()));
        double angle = Math.toRadians(START_ANGLE + (value - model.getTotalMin()) / range * SWEEP_ANGLE);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                stroke, textPaint);

        textPaint.setTextSize(radius / 2.5f);
        canvas.drawText(String.valueOf(model.getUserTotal()), cx, cy, textPaint);
        if (model.getAssess() != null) {
            textPaint.setTextSize(radius / 6f);
            canvas.drawText(model.getAssess(), cx, cy + radius / 3f, textPaint);
        }
    }
}
