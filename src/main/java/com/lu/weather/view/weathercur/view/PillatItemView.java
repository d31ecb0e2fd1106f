/*
 * Draws a multi-day forecast as equal-width columns on one canvas: each column stacks a title, a
 * date, a day icon and text, high and low temperature labels, a night icon and text, wind, and an
 * optional air-quality badge. setData stores the beans and asks for a redraw. onDraw places
 * everything from the viewWidth and viewHeight that onSizeChanged caches, so layout is only
 * meaningful once the view has a size. While placing columns, onDraw collects one high and one low
 * point per day. After the loop it joins each set with a smoothed curve and marks every point with
 * a ring, all on one temperature scale taken from each bean's week-wide maximum and minimum.
 */
package com.lu.weather.view.weathercur.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weather.view.weathercur.model.PillarDescriptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.DensityUtils;
import app.support.BitmapUtils;
import app.weather.util.DateUtils;

public class PillatItemView extends View {
    /**
     * Cached by onSizeChanged. Every offset in onDraw is derived from these two values, and both
     * stay zero until the first size change.
     */
    public int viewHeight;
    public int viewWidth;
    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint dividerPaint;
    public Paint badgePaint;
    public Paint pointPaint;
    public Paint curvePaint;
    /**
     * setData copies the caller's list contents into this list. The bean objects themselves are
     * shared, not copied.
     */
    public List<PillarDescriptionBean> dailyBeans = new ArrayList<>();
    /**
     * Cleared and rebuilt on each onDraw, with one point per column in column order, which is the
     * order drawCurve joins them in.
     */
    public List<PillarDescriptionBean.Point> highPoints = new ArrayList<>();
    public List<PillarDescriptionBean.Point> lowPoints = new ArrayList<>();
    public Context context;
    /**
     * Fraction of the neighbouring-point span used to offset the Bezier control points. At 0 each
     * control point equals a segment end, so the segments become straight lines.
     */
    public float smoothness = 0.2F;
    /**
     * Filled in onDraw with whether the day behind each point is before today.
     */
    public Map<PillarDescriptionBean.Point, Boolean> highPointStates = new HashMap<>();
    public Map<PillarDescriptionBean.Point, Boolean> lowPointStates = new HashMap<>();

    public int whiteColor = Color.parseColor("#ffffff");
    public int orangeColor = Color.parseColor("#ffae34");
    public int blueColor = Color.parseColor("#0099ff");
    public int yellowColor = Color.parseColor("#FFDC4A");
    public int lightBlueColor = Color.parseColor("#99D6FF");
    public int highlightColor = Color.parseColor("#ff0099ff");
    public int accentColor = Color.parseColor("#0099ff");


    public PillatItemView(Context context) {
        this(context, null);
    }

    public PillatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public final int abs(int length) {
        return Math.abs(length);
    }

    /**
     * Called from both constructors, so every paint exists before the first draw. textPaint
     * centres text on x, which is why callers pass the column centre.
     */
    public final void initPaints() {
        // Must be assigned before the divider stroke width below, which converts 0.2 dp to pixels
        // with this context.
        this.context = getContext();
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setStyle(Paint.Style.STROKE);

        this.curvePaint = new Paint();
        this.curvePaint.setStyle(Paint.Style.STROKE);
        this.curvePaint.setAntiAlias(true);
        this.curvePaint.setStrokeWidth(3);

        pointPaint = new Paint();
        this.pointPaint.setStrokeWidth(8.0f);
        this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pointPaint.setAntiAlias(true);

        badgePaint = new Paint();
        this.badgePaint.setAntiAlias(true);
        this.badgePaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setStrokeWidth(DensityUtils.dipToPx(context, 0.2f));
        this.dividerPaint.setColor(Color.parseColor("#33BBE0FF"));
    }

    // Draws a smooth cubic Bezier curve through the given points.
    public final void drawCurve(Canvas canvas, int lineColor, List<PillarDescriptionBean.Point> points) {
        Path smoothPath = new Path();
        Path linePath = new Path();
        float prevX = Float.NaN;
        float prevY = Float.NaN;
        float currentX = Float.NaN;
        float currentY = Float.NaN;
        float prevPrevX = Float.NaN;
        float prevPrevY = Float.NaN;
        float nextX = Float.NaN;
        float nextY = Float.NaN;
        int pointCount = points.size();

        // Each pass ends a cubic segment at the current point. The first control point leaves the
        // previous point along the direction from the point before it to the current one. The
        // second control point arrives along the direction from the previous point to the next
        // one, and both are scaled by smoothness.
        for (int i = 0; i < pointCount; i++) {
            // Only NaN on the first pass; after that currentX carries the next point stored at the
            // end of the previous pass.
            if (Float.isNaN(currentX)) {
                PillarDescriptionBean.Point point = points.get(i);
                currentX = point.getX();
                currentY = point.getY();
            }

            float dx;
            float dy;
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    PillarDescriptionBean.Point previous = points.get(i - 1);
                    dx = previous.getX();
                    dy = previous.getY();
                } else {
                    dx = currentX;
                    dy = currentY;
                }
            } else {
                dx = prevX;
                dy = prevY;
            }

            if (Float.isNaN(prevPrevX)) {
                if (i > 1) {
                    PillarDescriptionBean.Point beforePrevious = points.get(i - 2);
                    prevPrevX = beforePrevious.getX();
                    prevPrevY = beforePrevious.getY();
                } else {
                    prevPrevX = dx;
                    prevPrevY = dy;
                }
            }

            // The last point has no successor, so it stands in as its own next point, which
            // flattens the end tangent.
            if (i < pointCount - 1) {
                PillarDescriptionBean.Point next = points.get(i + 1);
                nextX = next.getX();
                nextY = next.getY();
            } else {
                nextX = currentX;
                nextY = currentY;
            }

            if (i == 0) {
                smoothPath.moveTo(currentX, currentY);
                linePath.moveTo(currentX, currentY);
            } else {
                // For points (0,0), (100,50) and (200,0) with smoothness 0.2, the segment ending
                // at (100,50) gets controls (0+0.2·100, 0+0.2·50) = (20,10) and (100−0.2·200,
                // 50−0.2·0) = (60,50).
                float controlX1 = dx + smoothness * (currentX - prevPrevX);
                float controlY1 = dy + smoothness * (currentY - prevPrevY);
                float controlX2 = currentX - smoothness * (nextX - dx);
                float controlY2 = currentY - smoothness * (nextY - dy);
                smoothPath.cubicTo(controlX1, controlY1, controlX2, controlY2, currentX, currentY);
            }

            // Slides the window forward one point, so the next pass reads its previous and
            // before-previous values from these variables.
            prevX = currentX;
            prevY = currentY;
            prevPrevX = dx;
            prevPrevY = dy;
            currentX = nextX;
            currentY = nextY;
        }

        // The full measured length is copied into a new path that starts with a move, so the drawn
        // stroke is the whole curve. With fewer than two points the path has zero length,
        // getSegment returns false, and nothing is drawn.
        PathMeasure pathMeasure = new PathMeasure(smoothPath, false);
        Path segment = new Path();
        segment.rLineTo(0.0F, 0.0F);
        curvePaint.setColor(lineColor);
        float pathLength = pathMeasure.getLength();
        boolean success = pathMeasure.getSegment(0.0F, pathLength, segment, true);
        if (success) {
            canvas.drawPath(segment, curvePaint);
            float[] position = new float[2];
            pathMeasure.getPosTan(pathLength, position, null);
        }

    }

    public final void drawIcon(Canvas canvas, int centerX, int centerY, int size, Bitmap bitmap, boolean isPast) {
        // The bitmap is first scaled to size×size so the source rect covers all of it, then drawn
        // into a square of the same size centred on the point. Past days draw at alpha 100 of 255.
        Rect source = new Rect(0, 0, size, size);
        Rect target = new Rect(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
        this.bitmapPaint.setAlpha(isPast ? 100 : 255);
        canvas.drawBitmap(BitmapUtils.scaleBitmap(bitmap, size, size), source, target, bitmapPaint);
        canvas.save();
    }

    public final void drawDivider(Canvas canvas, float startX, float startY, float endX, float endY) {
        canvas.drawLine(startX, startY, endX, endY, this.dividerPaint);
        canvas.save();
    }

    public final void drawPoints(Canvas canvas, List<PillarDescriptionBean.Point> points, int color) {
        // Each point becomes a ring: a coloured circle of radius 10 px, then a white circle of
        // radius 6 px on top.
        for (PillarDescriptionBean.Point point : points) {
            this.pointPaint.setColor(color);
            canvas.drawCircle(point.getX(), point.getY(), 10.0F, this.pointPaint);
            this.pointPaint.setColor(this.whiteColor);
            canvas.drawCircle(point.getX(), point.getY(), 6.0F, this.pointPaint);
            canvas.save();
        }
    }

    /**
     * The corner radius is half the height, which gives a pill shape. Width and height are halved
     * with integer division before being offset from the float centre.
     */
    public final void drawBadge(Canvas canvas, float centerX, float centerY, int width, int height, int backgroundColor) {
        RectF rectF = new RectF();
        rectF.left = centerX - width / 2;
        rectF.top = centerY - height / 2;
        rectF.right = centerX + width / 2;
        rectF.bottom = centerY + height / 2;
        this.badgePaint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, height / 2, height / 2, this.badgePaint);
        canvas.save();
    }

    public final void drawText(Canvas canvas, float x, float y, float textSize, String text, int color) {
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(color);
        canvas.drawText(text, x, y, this.textPaint);
        canvas.save();
    }

    public void setData(List<PillarDescriptionBean> beans) {
        // A null list is ignored and the current data stays. An empty list clears the data, and
        // onDraw then returns early without drawing.
        if (beans == null) return;
        dailyBeans.clear();
        dailyBeans.addAll(beans);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dailyBeans.isEmpty()) return;
        highPoints.clear();
        lowPoints.clear();

        for (int index = 0; index < dailyBeans.size(); index++) {
            PillarDescriptionBean bean = dailyBeans.get(index);
            boolean isPast = bean.isBeforeToday();
            int textColor = bean.getTxtColor();
            // Column width is viewWidth divided by the day count, truncated to an integer. For
            // 2700 px and 15 days each column is 180 px, so column 2 is centred at 450 and its
            // right divider sits at 540.
            int dividerX = (viewWidth / dailyBeans.size()) * (index + 1);
            float centerX = (float) (viewWidth / dailyBeans.size() * (index + 0.5));
            // Vertical offsets are ten-thousandths of viewHeight with integer division. For a
            // height of 2000 px the title baseline is 580·2000/10000 = 116.
            float currentY = abs(580 * viewHeight / 10000) + 0.0F;
            String weatherTitle = bean.getDataTitle();
            boolean isWeekend = DateUtils.isWeekend(bean.getComparData());
            // Weekend titles and dates use accentColor or highlightColor depending on whether the
            // day is past. Other days use the bean's text colour.
            int titleColor = isWeekend
                    ? (bean.isBeforeToday() ? this.accentColor : this.highlightColor)
                    : textColor;
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 15.0F), weatherTitle, titleColor);

            currentY += abs(483 * viewHeight / 10000);
            String weatherData = bean.getData();
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 14.0F), weatherData, titleColor);

            currentY += abs(628 * viewHeight / 10000);
            Bitmap weatherBitmap = BitmapUtils.decodeBitmapResource(context, bean.getHightWeatherRes());
            drawIcon(canvas, (int) centerX, (int) currentY, DensityUtils.spToPx(context, 30.0F), weatherBitmap, isPast);

            currentY += abs(821 * viewHeight / 10000);
            String highWeather = bean.getHightWeather();
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 16.0F), highWeather, textColor);

            // The gap above the temperature band is four times 338 ten-thousandths of the height,
            // and the same gap follows the band at the next step.
            currentY += abs(338 * viewHeight / 10000) * 4;
            int rangeHeight = (int) (viewHeight - currentY);
            float tempRange = bean.getWeekMaxWeather() - bean.getWeekMinWeather();
            // The band height is 62% of the space left below the current position minus 20.28% of
            // the full height. scale is then pixels per degree across the week's range.
            float totalY = abs(rangeHeight * 6200 / 10000) - abs(2028 * viewHeight / 10000);
            float scale = totalY / tempRange;
            // The week minimum maps to the bottom of the band and the week maximum to its top. For
            // a 300 px band and a week from 10° to 30°, scale is 15 px per degree, so a 25° high
            // sits 75 px below the band top.
            int highTempCenter = (int) (currentY + (totalY - scale * (bean.getDayMaxWeather() - bean.getWeekMinWeather())));
            int lowTempCenter = (int) (currentY + (totalY - (bean.getDayMinWeather() - bean.getWeekMinWeather()) * scale));

            PillarDescriptionBean.Point highPoint = new PillarDescriptionBean.Point();
            PillarDescriptionBean.Point lowPoint = new PillarDescriptionBean.Point();
            highPoint.setX(centerX);
            highPoint.setY(highTempCenter);
            lowPoint.setX(centerX);
            lowPoint.setY(lowTempCenter);
            highPoints.add(highPoint);
            lowPoints.add(lowPoint);
            this.highPointStates.put(highPoint, isPast);
            this.lowPointStates.put(lowPoint, isPast);

            int highTemp = bean.getDayMaxWeather();
            // High labels sit 20 px above their point and low labels 60 px below it, which keeps
            // the text clear of the curves.
            drawText(canvas, centerX, highTempCenter - 20, DensityUtils.spToPx(context, 15.0F), highTemp + "°", textColor);

            int lowTemp = bean.getDayMinWeather();
            drawText(canvas, centerX, lowTempCenter + 60, DensityUtils.spToPx(context, 15.0F), lowTemp + "°", textColor);

            currentY += totalY + abs(338 * viewHeight / 10000) * 4;
            Bitmap nightBitmap = BitmapUtils.decodeBitmapResource(context, bean.getLowWeatherRes());
            drawIcon(canvas, (int) centerX, (int) currentY, DensityUtils.spToPx(context, 30.0F), nightBitmap, isPast);

            currentY += abs(821 * viewHeight / 10000);
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 16.0F), bean.getLowWeather(), textColor);

            currentY += abs(674 * viewHeight / 10000);
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 12.0F), bean.getLowWind(), textColor);

            currentY += abs(483 * viewHeight / 10000);
            drawText(canvas, centerX, currentY, DensityUtils.spToPx(context, 12.0F), bean.getLowWindLevel(), textColor);

            // The badge is twice as wide as it is tall.
            int badgeHeight = abs(420 * this.viewHeight / 10000);
            int badgeWidth = badgeHeight * 20 / 10;

            currentY += abs(580 * viewHeight / 10000);
            String aqiDescription = bean.getAqiLevel();
            // Only days with an AQI description get a badge. buildBean sets one only when the
            // average AQI is non-zero.
            if (!TextUtils.isEmpty(aqiDescription)) {
                drawBadge(canvas, centerX, currentY, badgeWidth, badgeHeight, bean.getAqiLevelColor());
                // The baseline sits a quarter of the badge height below its centre, which brings
                // the text roughly to the middle of the pill.
                drawText(canvas, centerX, currentY + (badgeHeight / 2) / 2, DensityUtils.spToPx(context, 12.0F), aqiDescription, this.whiteColor);
            }

            // The last column gets no divider, so the right edge stays clear.
            if (index != dailyBeans.size() - 1) {
                drawDivider(canvas, dividerX, 0.0F, dividerX, viewHeight);
            }
        }

        // Curves are drawn after all columns so they lie over the text and icons. The points come
        // last so their rings sit on top of the curves.
        drawCurve(canvas, this.yellowColor, highPoints);
        drawCurve(canvas, this.lightBlueColor, lowPoints);
        drawPoints(canvas, highPoints, this.orangeColor);
        drawPoints(canvas, lowPoints, this.blueColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }
}
