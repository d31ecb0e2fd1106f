/*
 * Draws a rain chart: a one-pixel frame, five dashed vertical guides and, once enough data is set,
 * a smoothed curve of rain values with a shaded area. setValues copies the data and requests a
 * redraw. onDraw moves the origin to the bottom-left so heights become negative y, samples seven
 * values and passes them to drawCurve. drawCurve builds a cubic Bézier path, strokes it and hands
 * it to fillArea. The view size comes from onSizeChanged.
 */
package com.lu.weather.view.weatherrain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weather.view.model.Point;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;

public class WeatherRainView extends View {
    public Paint fillPaint;
    public Context context;
    public Paint dashPaint;
    /**
     * The view owns this list; setValues replaces its contents rather than keeping the caller's
     * list.
     */
    public List<Double> values = new ArrayList<>();
    /**
     * The fraction of the neighbouring chord used to offset each Bézier control point. At 0 the
     * segments are straight lines, and larger values round the curve more.
     */
    public float smoothness = 0.2f;
    public Paint strokePaint;
    public int viewWidth;
    public int viewHeight;
    public Paint areaPaint;

    public WeatherRainView(Context context) {
        this(context, null);
    }

    public WeatherRainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public final void initPaints() {
        context = getContext();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#66e0f0ff"));
        fillPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));

        dashPaint = new Paint();
        // Sets a dash pattern of 8 dp on and 3 dp off, with a phase of 1 px.
        DashPathEffect pathEffect = new DashPathEffect(new float[] {DensityUtils.dpToPx(context, 8), DensityUtils.dpToPx(context, 3)}, 1);
        dashPaint.setPathEffect(pathEffect);
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        dashPaint.setColor(Color.parseColor("#1A9ECEFF"));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        strokePaint.setColor(Color.parseColor("#5B80A3"));

        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#4D29A7CB"));
        areaPaint.setAntiAlias(true);
    }

    public final void drawCurve(Canvas canvas, List<Point> points) {
        Path path = new Path();
        Path lowerPath = new Path();

        int count = points.size();
        // Draw the path for the array of values (calculates the curves).
        float prevX = Float.NaN;
        float prevY = Float.NaN;
        float curX = Float.NaN;
        float curY = Float.NaN;
        float nextX = Float.NaN;
        float nextY = Float.NaN;
        float prevPrevX = Float.NaN;
        float prevPrevY = Float.NaN;
        // The NaN checks load points only on the first pass. After that, the shift at the end of
        // each pass carries cur, prev and prevPrev forward.
        for (int index = 0; index < count; index++) {
            if (Float.isNaN(curX)) {
                Point p = points.get(index);
                curX = p.getX();
                curY = p.getY();
            }
            if (Float.isNaN(prevX)) {
                if (index > 0) {
                    Point p = points.get(index - 1);
                    prevX = p.getX();
                    prevY = p.getY();
                } else {
                    // Left the same as current point.
                    prevX = curX;
                    prevY = curY;
                }
            }
            if (Float.isNaN(prevPrevX)) {
                if (index > 1) {
                    Point p = points.get(index - 2);
                    prevPrevX = p.getX();
                    prevPrevY = p.getY();
                } else {
                    // Same as the previous point.
                    prevPrevX = prevX;
                    prevPrevY = prevY;
                }
            }

            if (index < count - 1) {
                Point p = points.get(index + 1);
                nextX = p.getX();
                nextY = p.getY();
            } else {
                // Right the same as current point.
                nextX = curX;
                nextY = curY;
            }

            if (index == 0) {
                // Initial curve.
                path.moveTo(curX, curY);
                lowerPath.moveTo(curX, curY);

            } else {
                // Calculates the two control points of the current segment.
                float firstDiffX = (curX - prevPrevX);
                float firstDiffY = (curY - prevPrevY);
                float secondDiffX = (nextX - prevX);
                float secondDiffY = (nextY - prevY);
                // Take the points (0,0), (100,-50) and (200,-20). The segment ending at the second
                // point has prevPrev = prev = (0,0), so its controls are (20,-10) and (60,-46),
                // and it ends at (100,-50).
                float firstControlX = prevX + (smoothness * firstDiffX);
                float firstControlY = prevY + (smoothness * firstDiffY);
                float secondControlX = curX - (smoothness * secondDiffX);
                float secondControlY = curY - (smoothness * secondDiffY);


                path.cubicTo(firstControlX, firstControlY, secondControlX, secondControlY, curX, curY);
            }

            prevPrevX = prevX;
            prevPrevY = prevY;
            prevX = curX;
            prevY = curY;

            // Shift values.
            curX = nextX;
            curY = nextY;
        }

        // getSegment copies the whole measured length into subPath, starting with a moveTo. It
        // returns false for a zero-length path, such as when every point coincides, and then
        // nothing is drawn.
        PathMeasure pathMeasure = new PathMeasure(path, false);
        Path subPath = new Path();
        subPath.rLineTo(0, 0);
        float len = pathMeasure.getLength();
        if (pathMeasure.getSegment(0, len, subPath, true)) {
            canvas.drawPath(subPath, strokePaint);
            float[] pos = new float[2];
            // Finds the end point of the curve, which fillArea uses to close the shaded region on
            // the right.
            pathMeasure.getPosTan(len, pos, null);
            fillArea(canvas, subPath, pos);
        }
    }

    public final void drawDashLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        canvas.drawLine(startX, startY, stopX, stopY, dashPaint);
        canvas.save();
    }

    public final void drawSolidLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        canvas.drawLine(startX, startY, stopX, stopY, fillPaint);
        canvas.save();
    }

    public final void fillArea(Canvas canvas, Path path, float[] endPoint) {
        // Closes the region with straight lines to fixed coordinates in the translated canvas,
        // where positive y lies below the view's bottom edge. The final close returns to the
        // curve's start.
        path.lineTo(endPoint[0], 700.0f);
        path.lineTo(0, 100.0f);
        path.close();
        canvas.drawPath(path, areaPaint);
    }

    public void setValues(List<Double> values) {
        if (values == null) {
            return;
        }
        this.values.clear();
        this.values.addAll(values);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the bottom-left corner, so every y drawn below is zero or negative.
        canvas.translate(0, viewHeight);
        // The frame lines are inset by one pixel so the one-pixel strokes stay inside the view's
        // bounds.
        drawSolidLine(canvas, 1, -viewHeight+1, 1, -1);
        drawSolidLine(canvas, 1, -viewHeight+1, viewWidth-1, -viewHeight+1);
        drawSolidLine(canvas, viewWidth-1, -viewHeight+1, viewWidth-1, -1);
        drawSolidLine(canvas, 1, -1, viewWidth-1, -1);
        // draw dash line
        int dashLineCount = 5;
        for (int i = 0; i < dashLineCount; i++) {
            // Splits the width into six equal gaps. For a 600 px view the guides fall at 100, 200,
            // … 500, the same x positions used by the inner sample points below.
            float stepLogic = ((float) (viewWidth - 0))/(dashLineCount + 1);
            float stepX = 0 + stepLogic * (i + 1);

            drawDashLine(canvas, stepX, 0, stepX, -viewHeight);
        }

        // Samples indices 0, 9, 19, …, 59, so the curve is skipped until values holds at least
        // 60 entries.
        if (values.size() < 60) {
            return;
        }
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int index;
            if (i == 0) {
                index = 0;
            } else {
                // Sample i is taken from index 10i − 1.
                index = i * 10 -1;
            }
            float x = 0 + ((float) (viewWidth - 0))/ 6 * i;
            // Values are scaled by the view height and negated. A value of 0.25 in a 200 px view
            // is drawn 50 px above the bottom.
            float y = - (float) (values.get(index) * viewHeight);
            points.add(new Point(x, y));
        }

        drawCurve(canvas, points);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }
}
