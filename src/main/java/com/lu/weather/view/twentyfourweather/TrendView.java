/*
 * Draws an hourly temperature curve, the area under it split into fills for runs of the same
 * weather, one weather icon per run, and a popup bubble at the selected column. setData must come
 * first. computeTempRange sets the vertical scale, buildSegments turns forecasts into points
 * grouped into segments, createCurvePath strokes all points as one curve, and buildPaths makes one
 * closed fill per segment before invalidate. updateSelection, called from outside, sets
 * selectedIndex, minX, maxX and touchX and works out selectedSegment. onDraw paints fills, curve,
 * popup and icons in that order, each layer over the last.
 */
package com.lu.weather.view.twentyfourweather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.device.DensityUtils;
import app.weather.AppConfig;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;
import app.overlay.geom.Point2;
import app.support.BitmapUtils;
import app.common.SpUtils;

public class TrendView extends View {

    public int viewHeight;
    public int itemWidth;
    public int itemSpacing;

    public Path trendPath;
    public Paint linePaint;
    public Paint highlightPaint;
    public Paint gridPaint;

    /**
     * Every plotted point in column order: one per plotted hour plus a final point that repeats
     * the last hour one column further right.
     */
    public ArrayList<Point2> points = new ArrayList<>();

    public int maxTemp;
    public int minTemp;
    /**
     * Pixels per degree; 0 when all plotted temperatures are equal, which flattens the curve at
     * topPadding.
     */
    public int tempScale;

    //每一行天气标签的高度
    public int textHeight;
    //每一个天气标签之间的空隙
    public int textGap;

    //触摸离当前点最近的点的索引
    public int nearIndex;

    public Paint dotPaint;

    public Bitmap popBgLeft;
    public Bitmap popBgRight;

    public TextPaint popTextPaint;

    /**
     * Ten times this value is the x from which drawPopup puts the bubble to the left of the touch.
     */
    public int popThreshold;

    public float touchX;
    public float previousTouchX = 0;

    public WeatherInfo weatherInfo;
    /**
     * The list passed to setData; selectedIndex and the icon index in drawIcons index into it
     * directly.
     */
    public List<HourlyForecastInfo> forecasts;

    public TrendView(Context context) {
        this(context, null);
    }

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    public final void initDrawing() {
        initDimensions();
        initPaints();
        popBgLeft = BitmapFactory.decodeResource(getResources(), R.drawable.hour_weather_pog_bg);
        popBgRight = BitmapFactory.decodeResource(getResources(), R.drawable.hour_weather_pog_bg_right);
    }

    /**
     * Converts dp and sp sizes to px, then overrides column width, popup text size and
     * popThreshold by text-size setting. It also creates the segment lists and measures text
     * height; the lists must exist before setData runs.
     */
    public final void initDimensions() {
        itemWidth = WeatherStore.dpToPx(getContext(), 26);
        viewHeight = WeatherStore.dpToPx(getContext(), 100);
        itemSpacing = WeatherStore.dpToPx(getContext(), 1);

        topPadding = WeatherStore.dpToPx(getContext(), 31);

        popPadding = DensityUtils.dp2pxNoContext(12);
        popTextSize = DensityUtils.sp2px(getContext(), 14);
        popIconSize = DensityUtils.dip2px(getContext(), 25);
        iconSize = DensityUtils.dip2px(getContext(), 18);
        iconTop = DensityUtils.dip2px(getContext(), 78.5f);
        dotRadius = DensityUtils.dip2px(getContext(), 2);
        popThreshold = DensityUtils.dp2pxNoContext(27);

        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                itemWidth = WeatherStore.dpToPx(getContext(), 26);
                popTextSize = DensityUtils.sp2px(getContext(), 14);
                popThreshold = DensityUtils.dp2pxNoContext(27);
                break;
            case LARGE:
                itemWidth = WeatherStore.dpToPx(getContext(), 26);
                popTextSize = DensityUtils.sp2px(getContext(), 16);
                popThreshold = DensityUtils.dp2pxNoContext(27);
                break;
            case MAX:
                itemWidth = WeatherStore.dpToPx(getContext(), 30);
                popTextSize = DensityUtils.sp2px(getContext(), 18);
                popThreshold = DensityUtils.dp2pxNoContext(31);
                break;
            default:
                break;
        }

        segments = new ArrayList<>();
        segmentPaths = new ArrayList<>();

        measureTextHeight();
    }

    /**
     * Space above the hottest point; drawPopup also uses it as the horizontal run when tilting the
     * dot toward a neighbour.
     */
    public int topPadding;
    public int popPadding;
    public int popTextSize;
    public int popIconSize;
    public int iconSize;
    public int iconTop;
    public float dotRadius;

    /**
     * segmentPaths.get(j) is the fill built from segments.get(j); each segment holds one run's
     * points and shares its boundary point with the next.
     */
    public ArrayList<Path> segmentPaths;
    public ArrayList<ArrayList<Point2>> segments;
    public int selectedSegment = 0;

    public int selectedIndex;
    /**
     * Selected x range from updateSelection; computeIconMatrix centres each icon on its overlap
     * with this range.
     */
    public int minX;
    public int maxX;
    public Paint iconPaint;

    /**
     * Finds the segment holding selectedIndex by summing each segment's hour count (size minus
     * one, since neighbours share a point) until the sum exceeds the index. For sizes 4, 3 and 5
     * the running sums are 3, 5 and 9, so index 4 lands in segment 1. An index past the last sum
     * leaves selectedSegment unchanged.
     */
    public void updateSelection(int selectedIndex, int segmentStart, int segmentEnd, float touchX, float previousTouchX) {
        this.selectedIndex = selectedIndex;
        this.minX = segmentStart;
        this.maxX = segmentEnd;
        this.touchX = touchX;

        int count = 0;
        for (int i = 0; i < segments.size(); i++) {
            count += segments.get(i).size() - 1;
            if (selectedIndex < count) {
                selectedSegment = i;
                break;
            }
        }
    }

    /**
     * For each segment, runs the curve through its points, then down to viewHeight, left to the
     * start x and back up, closing a filled shape under the line. The last point is pulled left by
     * itemSpacing, leaving a one-spacing gap between neighbouring fills. The shifted point
     * replaces the old one in the segment list itself, so computeIconMatrix later reads the
     * shifted x; the next segment's copy of the boundary point is left as it was.
     */
    public final void buildPaths() {
        if (segments != null) {
            Point2 startPoint, endPoint = null;
            ArrayList<Point2> points;
            for (int j = 0; j < segments.size(); j++) {
                points = segments.get(j);
                startPoint = points.get(0);
                endPoint = points.remove(points.size() - 1);// 移除原来最后一个点，自己伪造一个
                endPoint = new Point2(endPoint.getX() - itemSpacing, endPoint.getY());
                points.add(endPoint);

                Path curve = createCurvePath(points);
                curve.lineTo(endPoint.getX(), viewHeight);
                curve.lineTo(startPoint.getX(), viewHeight);
                curve.lineTo(startPoint.getX(), startPoint.getY());
                curve.close();
                segmentPaths.add(curve);
            }
        }
    }

    /**
     * Clamps the touch x to itemSpacing..viewWidth. It picks the neighbour in the direction of
     * movement: the next point if touchX exceeds previousTouchX, else the previous one. The dot is
     * then placed on a straight line from the selected point toward that neighbour. The slope k is
     * the y difference over topPadding, and the run is capped at topPadding. With selected y 200,
     * neighbour y 230, topPadding 93 and the touch 30 px away, the dot sits about 9.7 px lower.
     * The bubble's bottom is 2*dotRadius above the dot.
     */
    public final void drawPopup(Canvas canvas) {

        float correctedX = touchX > viewWidth ? viewWidth : touchX;
        correctedX = correctedX < itemSpacing ? itemSpacing : correctedX;

        if (touchX > previousTouchX) {
            nearIndex = Math.min(selectedIndex + 1, HourWeatherView.maxHours - 1);
        } else {
            nearIndex = Math.max(selectedIndex - 1, 0);
        }

        // Both indexes must fall inside points, or nothing is drawn.
        if (selectedIndex < points.size() && nearIndex < points.size()) {
            Point2 selectedPoint = points.get(selectedIndex);
            Point2 nearPoint = points.get(nearIndex);
            //选中点朝相邻点方向的斜率
            float k = (nearPoint.getY() - selectedPoint.getY()) / topPadding;
            // 触发点与小点的x坐标差值
            float xDis = Math.abs(correctedX - selectedPoint.getX());
            xDis = xDis > topPadding ? topPadding : xDis;
            //弹框从小点向上偏移的距离
            float top = selectedPoint.getY() + k * xDis - 2 * dotRadius;
            //气泡宽度
            int bubbleWidth = -1;
            //文本的信息
            String popStr = getPopText();
            bubbleWidth = popPadding + DensityUtils.getTextWidth(getContext(), popStr, 14);
            // Measures the text at 14, 16 or 18 to match popTextSize for the current setting; the
            // assignment above covers the default case.
            switch (TextSizeManager.currentSize) {
                case SMALL:
                case MIDDLE:
                    bubbleWidth = popPadding + DensityUtils.getTextWidth(getContext(), popStr, 14);
                    break;
                case LARGE:
                    bubbleWidth = popPadding + DensityUtils.getTextWidth(getContext(), popStr, 16);
                    break;
                case MAX:
                    bubbleWidth = popPadding + DensityUtils.getTextWidth(getContext(), popStr, 18);
                    break;
                default:
                    break;
            }
            // With popThreshold 27dp at density 3, the bubble moves to the left side once the x
            // reaches 810 px. Text is centred half a bubble width from the touch because
            // popTextPaint uses centre alignment.
            if (correctedX >= popThreshold * 10) {//气泡位于小点左侧
                //画泡泡
                drawBubbleLeft(canvas, correctedX, top, bubbleWidth, popIconSize, popBgRight);
                //画文本
                drawPopTextLeft(canvas, correctedX - bubbleWidth / 2, top - textGap, popTextSize, popStr, "#ffffff");
            } else {//气泡位于小点右侧
                //画泡泡
                if (popBgLeft != null)
                    drawBubbleRight(canvas, correctedX, top, bubbleWidth, popIconSize, popBgLeft);
                //画文本
                drawPopTextRight(canvas, correctedX + bubbleWidth / 2, top - textGap, popTextSize, popStr, "#ffffff");
            }
            //画小点
            drawDot(canvas, correctedX, top + 2 * dotRadius, dotRadius);
        }
    }

    /**
     * Fills the selected segment in translucent blue and all others in the grid colour.
     */
    public final void drawSegments(Canvas canvas) {
        for (int j = 0; j < segmentPaths.size(); j++) {
            Path path = segmentPaths.get(j);
            if (selectedSegment == j) {
                canvas.drawPath(path, highlightPaint);
            } else {
                canvas.drawPath(path, gridPaint);
            }
        }
    }

    /**
     * Draws one icon per segment, chosen from the segment's first hour. index advances by each
     * segment's hour count (size minus one), so it always points at the first forecast of the next
     * segment. A final segment of a single point covers no hour and is skipped. Bitmaps are
     * decoded and scaled on every draw.
     */
    public final void drawIcons(Canvas canvas) {

        ArrayList<Point2> points;
        Matrix iconMatrix = null;
        int index = 0;
        Bitmap bmp = null;
        for (int j = 0; j < segments.size(); j++) {
            points = segments.get(j);
            if (j == segments.size() - 1 && points.size() == 1) {
                break;
            }
            iconMatrix = computeIconMatrix(points);
            HourlyForecastInfo forecastItem = this.forecasts.get(index);
            index += points.size() - 1;
            bmp = BitmapFactory.decodeResource(getResources(), getIconResId(forecastItem));
            bmp = BitmapUtils.scaleBitmap(bmp, iconSize, iconSize);
            canvas.drawBitmap(bmp, iconMatrix, iconPaint);
        }
    }

    /**
     * Measures textHeight for "1C" at a raw 14 px size and sets textGap to a third of what is left
     * of 25dp. For example, a height of 10 with 25dp at 75 px gives 21. textGap lifts the popup
     * text above the bubble's bottom.
     */
    private void measureTextHeight() {
        Paint tmpPaint = new Paint();
        tmpPaint.setTextSize(14f);
        Rect tmpRect = new Rect();
        tmpPaint.getTextBounds("1C", 0, 2, tmpRect);
        textHeight = tmpRect.height();
        textGap = (DensityUtils.dip2px(getContext(), 25f) - textHeight) / 3;
    }

    /**
     * Builds a smooth curve through the points with one cubic per gap. For the point at i, the
     * control points are previous + (current minus the point before previous)*0.2 and current -
     * (next minus previous)*0.2. Each joint's tangent therefore follows its two neighbours.
     * Missing neighbours at either end are replaced by the nearest existing point, which flattens
     * the tangent there. An empty list gives an empty path, and a single point gives only a
     * moveTo.
     */
    public final Path createCurvePath(List<Point2> points) {
        Path curve = new Path();
        int n = points.size();
        float x0 = Float.NaN, y0 = Float.NaN, x1 = Float.NaN, y1 = Float.NaN, x2 = Float.NaN, y2 = Float.NaN, x3 = Float.NaN, y3 = Float.NaN;
        float xa, ya, xb, yb;
        final float smooth_value = 0.2f;

        for (int i = 0; i < n; i++) {
            // NaN marks an unset value; only the first pass finds these unset, because the shifts
            // at the end of each pass fill x0, x1 and x2.
            if (Float.isNaN(x1)) {
                Point2 point = points.get(i);
                x1 = point.getX();
                y1 = point.getY();
            }
            if (Float.isNaN(x2)) {
                if (i > 0) {
                    Point2 point = points.get(i - 1);
                    x2 = point.getX();
                    y2 = point.getY();
                } else {
                    x2 = x1;
                    y2 = y1;
                }
            }
            if (Float.isNaN(x0)) {
                if (i > 1) {
                    Point2 point = points.get(i - 2);
                    x0 = point.getX();
                    y0 = point.getY();
                } else {
                    x0 = x2;
                    y0 = y2;
                }
            }

            if (i < n - 1) {
                // 把点的X坐标设置为当前点，以平行于X轴生成首尾点的控制点
                Point2 point = points.get(i + 1);
                x3 = point.getX();
                y3 = point.getY();
            } else {
                x3 = x1;
                y3 = y1;
            }

            xa = x2 + (x1 - x0) * smooth_value;
            ya = y2 + (y1 - y0) * smooth_value;
            xb = x1 - (x3 - x2) * smooth_value;
            yb = y1 - (y3 - y2) * smooth_value;
            if (i == 0) {
                curve.moveTo(x1, y1);
            } else {
                curve.cubicTo(xa, ya, xb, yb, x1, y1);
            }

            // Slides the window one point along: x0 gets the previous point, x2 the current one
            // and x1 the next.
            x0 = x2;
            y0 = y2;

            x2 = x1;
            y2 = y1;

            x1 = x3;
            y1 = y3;
        }
        return curve;
    }

    // 计算天气图标在该段中的绘制位置
    public final Matrix computeIconMatrix(ArrayList<Point2> points) {
        // rightEdge is one column past firstX for a single-point segment; otherwise it is lastX
        // less a further itemSpacing.
        Matrix matrix = null;
        float rightEdge = 0;
        float firstX, lastX;
        int iconX = 0;
        firstX = points.get(0).getX();
        lastX = points.get(points.size() - 1).getX();
        rightEdge = Float.compare(firstX, lastX) == 0 ? itemWidth + firstX : lastX - itemSpacing;
        // Centres the icon on the part of the segment that overlaps minX..maxX, or on the whole
        // segment when they do not overlap. For example, firstX 0, edge 100 and iconSize 18
        // give 41.
        if (minX >= firstX && minX <= rightEdge && rightEdge <= maxX) {
            iconX = (int) ((rightEdge - minX - iconSize) / 2 + minX);
        } else if (maxX > firstX && maxX <= rightEdge && minX <= firstX) {
            iconX = (int) ((maxX - firstX - iconSize) / 2 + firstX);
        } else if (minX > firstX && maxX < rightEdge) {
            iconX = minX + (maxX - minX - iconSize) / 2;
        } else {
            iconX = (int) ((rightEdge - firstX - iconSize) / 2 + firstX);
        }
        // After centring, the icon is kept at least 4dp inside both edges; when the segment is
        // narrower than iconSize plus 8dp, the right limit wins because it is applied last.
        if (iconX < firstX + DensityUtils.dp2pxNoContext(4)) {
            iconX = (int) (firstX + DensityUtils.dp2pxNoContext(4));
        }
        if (iconX > rightEdge - iconSize - DensityUtils.dp2pxNoContext(4)) {
            iconX = (int) (rightEdge - iconSize - DensityUtils.dp2pxNoContext(4));
        }
        matrix = new Matrix();
        // Only a translation is applied, so every icon shares the y iconTop.
        matrix.postTranslate(iconX, iconTop);
        return matrix;
    }

    /**
     * x is the column's left edge; y puts maxTemp at topPadding and each degree lower tempScale px
     * further down. With itemWidth 78, itemSpacing 3, maxTemp 27, tempScale 15 and topPadding 93,
     * index 2 at 20° gives (165, 198). A temperature that is not an integer string throws
     * NumberFormatException.
     */
    public final Point2 createPoint(HourlyForecastInfo forecastItem, int index) {
        int tmp = Integer.parseInt(forecastItem.getTmp());
        return new Point2(index * itemWidth + (index + 1) * itemSpacing, (maxTemp - tmp) * tempScale + topPadding);
    }

    /**
     * The segment buildSegments is currently filling.
     */
    public ArrayList<Point2> currentLine;

    /**
     * Appends a point per plotted hour, plus the repeated last hour, to points and to segments.
     * loadCodes runs before any description lookup.
     */
    public final void buildSegments(List<HourlyForecastInfo> forecast) {
        WeatherStartup.loadCodes();

        int maxIndex = 0;

        // maxIndex is the plotted hour count, capped at maxHours, plus one; with maxHours 24 and
        // 30 forecasts it is 25.
        if (forecast.size() >= HourWeatherView.maxHours) {
            maxIndex = HourWeatherView.maxHours + 1;
        } else {
            maxIndex = forecast.size() + 1;
        }

        HourlyForecastInfo forecastItem = null;
        HourlyForecastInfo lastForecastItem = null;

        boolean lastIsDaytime = false;
        for (int i = 0; i < maxIndex; i++) {
            forecastItem = null;
            // The extra point reuses the last plotted forecast; its description and day flag match
            // the previous item, so it never starts a new segment.
            if (i == maxIndex - 1) {
                forecastItem = forecast.get(i - 1);
            } else {
                forecastItem = forecast.get(i);
            }
            Point2 point = createPoint(forecastItem, i);
            points.add(point);

            Date hourlyForecastDate = DateUtils.parseDateTime(forecastItem.getDate());//当前小时天气预测文本的时间对应的Date对象
            boolean isDaytime = DateUtils.isDaytime(weatherInfo, hourlyForecastDate); //当前小时天气预测的时间点是否为白天
            //当前小时天气预测文本(eg: 多云转晴)
            String forecastText = WeatherStore.getWeatherDesc(getContext(), forecastItem.getCode());

            // Starts a new segment when the description changes, or when day/night flips and the
            // previous code is not in dayNightNeutralCodes.
            if (lastForecastItem == null ||
                    (!forecastText.equals(WeatherStore.getWeatherDesc(getContext(), lastForecastItem.getCode()))) ||
                    (isDaytime != lastIsDaytime && !AppConfig.dayNightNeutralCodes.contains(lastForecastItem.getCode()))) {
                // The boundary point also ends the previous segment, so segments share end points
                // and each segment's size minus one is its hour count.
                if (currentLine != null) {
                    currentLine.add(point);
                }
                currentLine = new ArrayList<>();
                currentLine.add(point);
                segments.add(currentLine);
            } else {
                currentLine.add(point);
            }
            lastForecastItem = forecastItem;
            lastIsDaytime = isDaytime;
        }

    }

    /**
     * Day looks up the bare code, and night looks up the code with "night" appended, both in
     * notifNightIconMap.
     */
    public final int getIconResId(HourlyForecastInfo forecastItem) {
        boolean isDaytime = DateUtils.isDaytime(weatherInfo, DateUtils.parseDateTime(forecastItem.getDate()));

        return isDaytime ? AppConfig.notifNightIconMap.getResId(forecastItem.getCode())
                : AppConfig.notifNightIconMap.getResId(String.valueOf(forecastItem.getCode()) + "night");
    }

    /**
     * Finds min and max over the plotted hours only. tempScale becomes the integer px per degree
     * that spreads that range over 45dp: with 45dp at 135 px and a range of 18 to 27, it is 15.
     * Integer division can leave the curve slightly shorter; 135 over 7 gives 19, spanning 133 px.
     */
    public final void computeTempRange(List<HourlyForecastInfo> forecast) {
        int tmp = 0;
        int len = Math.min(forecast.size(), HourWeatherView.maxHours);

        for (int i = 0; i < len; i++) {
            tmp = Integer.parseInt(forecast.get(i).getTmp());
            if (i == 0) {
                minTemp = maxTemp = tmp;
            } else if (minTemp > tmp) {
                minTemp = tmp;
            } else if (maxTemp < tmp) {
                maxTemp = tmp;
            }
        }

        if (maxTemp - minTemp == 0) {
            tempScale = 0;
        } else {
            tempScale = WeatherStore.dpToPx(getContext(), 45) / (maxTemp - minTemp);
        }
    }

    public final void initPaints() {
        initLinePaint();
        initGridPaint();
        initHighlightPaint();
        initIconPaint();
        initTextPaint();
        initDotPaint();
    }

    public final void initDotPaint() {
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(WeatherStore.dpToPx(getContext(), 2));
        dotPaint.setColor(Color.WHITE);
    }

    public final void initLinePaint() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(WeatherStore.dpToPx(getContext(), 1));
        linePaint.setColor(getResources().getColor(R.color.color_0099ff));
    }

    public final void initGridPaint() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(WeatherStore.dpToPx(getContext(), 1));
        gridPaint.setColor(getResources().getColor(R.color.color_f6f6f6));
    }

    public final void initHighlightPaint() {
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(WeatherStore.dpToPx(getContext(), 1));
        highlightPaint.setColor(Color.parseColor("#330099ff"));
    }

    public final void initIconPaint() {
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStyle(Paint.Style.STROKE);
    }

    public final void initTextPaint() {
        popTextPaint = new TextPaint();
        popTextPaint.setAntiAlias(true);
        popTextPaint.setStyle(Paint.Style.FILL);
        popTextPaint.setTextAlign(Paint.Align.CENTER);
        popTextPaint.setFakeBoldText(true);
    }

    public final void drawDot(Canvas c, float x, float y, float r) {
        c.drawCircle(x, y, r, dotPaint);
    }

    public final void drawBubbleLeft(Canvas c, float x, float y, int w, int h, Bitmap bmp) {
        final Rect rect = new Rect((int) (x - w), (int) (y - h), (int) x, (int) y);
        new NinePatch(bmp, bmp.getNinePatchChunk(), null).draw(c, rect);
    }

    public final void drawPopTextLeft(Canvas c, float x, float y, float textSize, String text, String color) {
        popTextPaint.setTextSize(textSize);
        popTextPaint.setColor(Color.parseColor(color));
        c.drawText(text, x, y, popTextPaint);
        c.save();
    }

    public final void drawBubbleRight(Canvas c, float x, float y, int w, int h, Bitmap bmp) {
        final Rect rect = new Rect((int) x, (int) (y - h), (int) (x + w), (int) y);
        new NinePatch(bmp, bmp.getNinePatchChunk(), null).draw(c, rect);
    }

    public final void drawPopTextRight(Canvas c, float x, float y, float textSize, String text, String color) {
        popTextPaint.setTextSize(textSize);
        popTextPaint.setColor(Color.parseColor(color));
        c.drawText(text, x, y, popTextPaint);
        c.save();
    }

    /**
     * Builds the bubble text for selectedIndex. When the preference read with fallback
     * !isUsLocale() is false and the locale is English, it gives the Fahrenheit value, a degree
     * sign and the description with no space. Otherwise the hour comes from the date's last five
     * characters. A Chinese locale keeps the two hour digits, adds the suffix character and drops
     * a leading zero, so "08:00" keeps only 8; other locales keep "HH:mm". Description and
     * temperature with a degree sign follow.
     */
    private String getPopText() {
        StringBuffer sb = new StringBuffer();
        if (!SpUtils.getBoolean(BaseApplication.getAppContext(), AppConfig.showTempKey, !WeatherStore.isUsLocale()) && WeatherStore.isEnglishLocale()) {
            sb.append(WeatherStore.celsiusToFahrenheit(forecasts.get(selectedIndex).getTmp()))
                    .append("°")
                    .append(WeatherStore.getWeatherDesc(getContext(), forecasts.get(selectedIndex).getCode()));
        } else {
            String date = forecasts.get(selectedIndex).getDate();
            if (WeatherStore.isChineseLocale()) {
                sb.append(date.substring(date.length() - 5, date.length() - 3));
                sb.append("点");
                if ("0".equals(sb.substring(0, 1))) {
                    sb.deleteCharAt(0);
                }
            } else {
                sb.append(date.substring(date.length() - 5, date.length()));
            }
            sb.append(" ").append(WeatherStore.getWeatherDesc(getContext(), forecasts.get(selectedIndex).getCode()))
                    .append(" ").append(forecasts.get(selectedIndex).getTmp())
                    .append("°");
        }
        return sb.toString();
    }

    /**
     * Stores both arguments and, for a non-empty list, builds the range, points and segments
     * before the curve and fills. popThreshold becomes 45dp for more than 24 forecasts, else 27dp;
     * under MAX it becomes 55dp or 31dp instead. Points were already placed with the itemWidth
     * from initDimensions, so the width set here only affects later uses such as icon placement.
     */
    public void setData(WeatherInfo weatherInfo, List<HourlyForecastInfo> forecasts) {
        this.weatherInfo = weatherInfo;
        this.forecasts = forecasts;
        if (forecasts != null && forecasts.size() > 0) {
            computeTempRange(forecasts);
            buildSegments(forecasts);
        }

        if (forecasts.size() > 24) {
            popThreshold = DensityUtils.dp2pxNoContext(45);
        } else {
            popThreshold = DensityUtils.dp2pxNoContext(27);
        }
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                itemWidth = WeatherStore.dpToPx(getContext(), 26);
                popTextSize = DensityUtils.sp2px(getContext(), 14);
                break;
            case LARGE:
                itemWidth = WeatherStore.dpToPx(getContext(), 26);
                popTextSize = DensityUtils.sp2px(getContext(), 16);
                break;
            case MAX:
                itemWidth = WeatherStore.dpToPx(getContext(), 30);
                popTextSize = DensityUtils.sp2px(getContext(), 18);
                if (forecasts.size() > 24) {
                    popThreshold = DensityUtils.dp2pxNoContext(55);
                } else {
                    popThreshold = DensityUtils.dp2pxNoContext(31);
                }
                break;
            default:
                break;
        }
        trendPath = createCurvePath(points);
        buildPaths();
        invalidate();
    }


    public int viewWidth;
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Upper limit for clamping the touch x in drawPopup.
        viewWidth = getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has stored a list.
        if (forecasts == null) {
            return;
        }
        drawSegments(canvas);
        canvas.drawPath(trendPath, linePaint);
        drawPopup(canvas);
        drawIcons(canvas);
    }
}
