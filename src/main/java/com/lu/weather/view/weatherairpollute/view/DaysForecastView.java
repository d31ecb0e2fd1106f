/*
 * Draws a scrolling line chart of hourly AQI values. onDraw turns aqiList into screen points,
 * frames the plot and draws a smoothed curve through the points with a dot at each. It then writes
 * a time label under every point and places a marker bubble, holding the AQI icon and value, at a
 * position derived from scrollProgress. The sizes that valueToHeight and the layout arithmetic
 * read are set in onSizeChanged and stay 0 until the view has been sized. points is rebuilt on
 * every draw, in the same order as aqiList, and its horizontal spacing comes from the static
 * DaysForecastLayout.dayWidth.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.view.model.Point;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.support.BitmapUtils;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;

/**
 * 天气曲线View
 */
public class DaysForecastView extends View {

    /**
     * Filled from getContext() in initPaints, which both constructors reach, so it is set before
     * any dp or sp conversion runs.
     */
    public Context context;
    //画笔
    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint dotPaint;
    public Paint linePaint;
    public Paint curvePaint;

    /**
     * Height given to the curve, 60% of the view height, set in onSizeChanged; valueToHeight
     * scales against it.
     */
    public float graphHeight;// 曲线区域的高度

    /**
     * AQI 数据集合
     */
    public List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> aqiList = new ArrayList<>();
    /**
     * 所有点的集合
     */
    public List<Point> points = new ArrayList<>();
    /**
     * Copied in onSizeChanged; onDraw uses both for the frame, the label strip and the vertical
     * offsets.
     */
    public int viewWidth; // view宽度
    public int viewHeight; // view高度
    /**
     * Fraction of the scroll range: 0 puts the marker on the first point and 1 on the last. onDraw
     * also turns it into the index of the item whose value the marker shows, clamping past-the-end
     * results to the last item.
     */
    public float scrollProgress;
    // 曲线平滑系数
    public float smoothness = 0.2f;

    public DaysForecastView(Context context) {
        this(context, null);
    }

    public DaysForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Maps an AQI value to a pixel height above the bottom of the curve area. p1 grows with the
     * full value, and values above 200 and above 300 add p2 and p3 on top, each with a gentler
     * slope. Every term is multiplied by scale, which is (graphHeight - 20dp) / 500. Example with
     * graphHeight 600 and 20dp = 60px: scale is 1.08, so v = 100 gives 2 * 100 * 1.08 = 216. For v
     * = 250, p1 is 540 and p2 is 50 * 1.08 = 54, giving 594.
     */
    public final float valueToHeight(double v) {

        float res = graphHeight - DensityUtils.dp(context, 20);
        float scale = res / 500;


        float p1 = (float) ((graphHeight / 6f) / 50f * v) * scale;
        float p2 = (float) ((graphHeight / 6f) / 100f * (v - 200)) * scale;
        float p3 = (float) ((graphHeight / 6f) / 200f * (v - 300)) * scale;
        // Values from 0 to 200 use p1 alone; any other value, negatives included, reaches the
        // branch that sums all three terms.
        if (v >= 0 && v <= 200) {
            return p1;
        } else if (v > 200 && v <= 300) {
            return p2 + p1;
        } else {
            return p3 + p2 + p1;
        }
    }

    /**
     * 初期化画笔
     */
    public final void initPaints() {
        // Cached in the field because the dp conversions below and every later draw read it.
        context = getContext();
        //画文本
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //画图
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true); // 抗锯齿
        bitmapPaint.setStyle(Paint.Style.STROKE);

        //画曲线
        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeWidth(DensityUtils.dp(context, 1));
        // The curve and the frame lines are given the same color string.
        curvePaint.setColor(Color.parseColor("#4D9ECEFF"));

        //画点
        dotPaint = new Paint();
        dotPaint.setStrokeWidth(4);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setAntiAlias(true);

        //画线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#4D9ECEFF"));
        linePaint.setStrokeWidth(DensityUtils.dp(context, 1));
    }

    /**
     * 绘制曲线
     */
    public final void drawCurve(Canvas canvas, List<Point> points) {

        Path path = new Path();
        Path lastPath = new Path();
        int size = points.size();
        //计算所有点
        float prevX = Float.NaN, prevY = Float.NaN, curX = Float.NaN, curY = Float.NaN, nextX = Float.NaN, nextY = Float.NaN, beforePrevX = Float.NaN, beforePrevY = Float.NaN;
        for (int i = 0; i < size; i++) {
            if (Float.isNaN(curX)) {
                Point point = points.get(i);
                curX = point.getX();
                curY = point.getY();
            }
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    Point prevPoint = points.get(i - 1);
                    prevX = prevPoint.getX();
                    prevY = prevPoint.getY();
                } else {
                    prevX = curX;
                    prevY = curY;
                }
            }
            if (Float.isNaN(beforePrevX)) {
                if (i > 1) {
                    Point beforePrevPoint = points.get(i - 2);
                    beforePrevX = beforePrevPoint.getX();
                    beforePrevY = beforePrevPoint.getY();
                } else {
                    beforePrevX = prevX;
                    beforePrevY = prevY;
                }
            }
            // The last point has no successor, so its own position is used as next.
            if (i < size - 1) {
                Point nextPoint = points.get(i + 1);
                nextX = nextPoint.getX();
                nextY = nextPoint.getY();
            } else {
                nextX = curX;
                nextY = curY;
            }

            // The first point only starts the path; every later point i gets one cubic segment
            // from point i-1.
            if (i == 0) {
                path.moveTo(curX, curY);
                lastPath.moveTo(curX, curY);
            } else { // 【重点】三阶贝塞尔曲线
                // The first control point lies from point i-1 along the chord from i-2 to i. The
                // second lies back from point i along the chord from i-1 to i+1, and both are
                // scaled by smoothness. Example with smoothness 0.2, beforePrev (0,0), prev
                // (100,0), cur (200,100) and next (300,100): the controls are (140,20) and
                // (160,80). A smoothness of 0 would put both controls on the endpoints and give
                // straight lines.
                final float firstDiffX = (curX - beforePrevX);
                final float firstDiffY = (curY - beforePrevY);
                final float secondDiffX = (nextX - prevX);
                final float secondDiffY = (nextY - prevY);
                final float firstControlPointX = prevX + (smoothness * firstDiffX);
                final float firstControlPointY = prevY + (smoothness * firstDiffY);
                final float secondControlPointX = curX - (smoothness * secondDiffX);
                final float secondControlPointY = curY - (smoothness * secondDiffY);
                path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, curX, curY);
            }

            beforePrevX = prevX;
            beforePrevY = prevY;
            prevX = curX;
            prevY = curY;
            curX = nextX;
            curY = nextY;

        }


        // The segment from 0 to the path's full length is copied into pathSegment and stroked, so
        // the whole curve is drawn.
        PathMeasure pathMeasure = new PathMeasure(path, false);
        Path pathSegment = new Path();
        // Gives the destination path an initial operation; some older platform versions do not
        // render a getSegment result on a hardware-accelerated canvas without one.
        pathSegment.rLineTo(0.0F, 0.0F);
        float stop = pathMeasure.getLength();
        if (pathMeasure.getSegment(0.0F, stop, pathSegment, true)) {
            canvas.drawPath(pathSegment, curvePaint);
            float[] mPosition = new float[2];
            pathMeasure.getPosTan(stop, mPosition, null);//mPosition值为界面上的点
        }
    }

    /**
     * 绘制图标
     */
    public final void drawScaledBitmap(Canvas canvas, float cx, float cy, int width, int height, Bitmap bitmap) {

        // src covers width by height and dst is a box of that size centred on (cx, cy). The halves
        // use integer division, so an odd size makes dst one pixel smaller in that dimension, and
        // the bitmap is scaled into it.
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect((int) (cx - (width / 2)), (int) (cy - (height / 2)), (int) (cx + (width / 2)), (int) (cy + (height / 2)));
        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, width, height);

        canvas.drawBitmap(scaleBitmap, src, dst, bitmapPaint);
        canvas.save();
    }

    /**
     * 绘制xy轴线
     */
    public final void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        canvas.save();
    }

    /**
     * 绘制所有点
     */
    public final void drawDots(Canvas canvas, List<Point> points) {

        for (Point point : points) {
            // The radius is 10 raw pixels, not converted from dp, so the dots do not scale with
            // screen density.
            canvas.drawCircle(point.getX(), point.getY(), 10, dotPaint);
            canvas.save();
        }

    }

    /**
     * 封装了的 绘制文字
     */
    public final void drawText(Canvas canvas, float x, float y, float fontSize, String text, String color) {
        // The shared textPaint is reset on every call, so size and color never carry over between
        // labels. With centre alignment, x is the text's horizontal centre and y its baseline.
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.parseColor(color));
        canvas.drawText(text, x, y, textPaint);
        canvas.save();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing, not even the frame, is drawn until there is data.
        if (aqiList.isEmpty()) return;

        //所以点的清空，重新计算
        points.clear();

        // 点的间隔
        int xSpace = DaysForecastLayout.dayWidth;


        //图标的中心的遍历
        int firX = DaysForecastLayout.dayWidth / 2 + DensityUtils.dp(context, 12);
        //点集合
        for (int i = 0; i < aqiList.size(); i++) {
            CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean = aqiList.get(i);
            // y = graphHeight - valueToHeight(value capped at 500) + viewHeight/10*2, so the curve
            // sits in a band starting 20% down the view, and higher values are drawn higher.
            // Example with viewHeight 1000 (graphHeight 600): value 0 lands at 600 + 200 = 800.
            float pointY = graphHeight - valueToHeight(aqiBean.getValue() > 500 ? 500 : aqiBean.getValue()) + (viewHeight / 10 * 2);

            Point e = new Point(firX, pointY);
            points.add(e);
            // The step is skipped after the last item, so after the loop firX holds the last
            // point's x, which the marker snapping below compares against.
            if (i != aqiList.size() - 1) {
                firX += xSpace;
            }
        }


        int bootomMargin = DensityUtils.dp(context, 29); //底部留白区域

        //坐标轴线
        int leftMargin = DensityUtils.dp(context, 12);
        // The four lines form a rectangle inset 12dp from each side, from y = 1 down to the top of
        // the 29dp label strip.
        drawLine(canvas, leftMargin, 1, leftMargin, viewHeight - bootomMargin);
        drawLine(canvas, leftMargin, 1, viewWidth - leftMargin, 1);
        drawLine(canvas, viewWidth - leftMargin, 1, viewWidth - leftMargin, viewHeight - bootomMargin);
        drawLine(canvas, leftMargin, viewHeight - bootomMargin, viewWidth - leftMargin, viewHeight - bootomMargin);

        //绘制曲线
        drawCurve(canvas, points);
        // Dots are drawn after the curve so they are painted over it.
        drawDots(canvas, points);

        //底下的时间区
        int indexTomo = 0;//明天、后天的提醒显示几次
        // points and aqiList have the same length and order, so index i refers to the same item in
        // both.
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean = aqiList.get(i);
            String label = DateUtils.formatHourMinute(DateUtils.parseDateTime(aqiBean.getDatetime()));
            // The first item whose time formats as 00:00 gets the tomorrow string, and every later
            // one the after-tomorrow string; all other items show hour and minute.
            if (label.equals("00:00")) {
                if (indexTomo == 0) {
                    label = context.getResources().getString(R.string.tomorrow);
                } else {
                    label = context.getResources().getString(R.string.afterTomorrow);
                }
                indexTomo++;
            }

            // Labels are centred under each point, with their baseline at the middle of the bottom
            // strip.
            drawText(canvas, point.getX(), viewHeight - (bootomMargin / 2), DensityUtils.sp(context, 12), label, "#FFFFFF");
        }


        //根据滚动进度算出当前的index值
        int index = (int) (scrollProgress * DensityUtils.screenWidth(context) / (DensityUtils.screenWidth(context) / aqiList.size()));
        // index is scrollProgress * screenWidth divided by (screenWidth / item count), roughly
        // scrollProgress times the count; e.g. 24 items at progress 0.5 give about 12. Progress 1
        // gives the count itself, hence the clamp, and nextIndex is clamped the same way, so at
        // the end both are the last item.
        if (index >= aqiList.size()) index = aqiList.size() - 1;
        int nextIndex = index + 1 >= aqiList.size() ? aqiList.size() - 1 : index + 1;//下一个

        Point pointThis = this.points.get(index);

        Point pointNext = this.points.get(nextIndex);

        // currentX moves linearly from the first point's x to the last point's x as scrollProgress
        // goes from 0 to 1. startX uses the same formula as the first point's x, so it equals
        // points[0].x.
        float lastX = points.get(points.size() - 1).getX();
        int startX = DaysForecastLayout.dayWidth / 2 + DensityUtils.dp(context, 12);
        float firstX = points.get(0).getX();
        float currentX = startX + ((lastX - firstX) * scrollProgress);

        // firX 此时为最后一个点的x坐标
        if (currentX > firX - DensityUtils.dp(context, 12)) {
            // Past 12dp short of the last point, the marker snaps to the x of the point at index.
            currentX = points.get(index).getX();
        }

        // percent is currentX's fraction of the way from pointThis to pointNext and drives a
        // linear guess of the curve's height between the two dots. When both indices are the last
        // item it is 0, which avoids a division by zero.
        float percent = nextIndex == index ? 0f : (currentX - pointThis.getX()) / (pointNext.getX() - pointThis.getX());

        //y轴的线性推算
        float currentY = (pointNext.getY() - pointThis.getY()) * percent + pointThis.getY();

        // Lifts the marker 6dp above the interpolated point.
        currentY = currentY - DensityUtils.dp(context, 6);

        // Both bitmaps are decoded on every draw; the icon is chosen by the AQI value truncated to
        // int.
        Bitmap backBitmap = BitmapUtils.decodeBitmapResource(this.getContext(), R.drawable.scroll_days_forecast);
        CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean = aqiList.get(index);
        Bitmap centerBitmap = BitmapUtils.decodeBitmapResource(this.getContext(), AqiUtils.getAqiIcon((int) aqiBean.getValue()));
        String text = String.valueOf((int) aqiBean.getValue());
        // The bubble is as wide as the icon plus the value text at size 12 plus 15dp of padding
        // (10dp + 5dp), and as tall as the background image.
        int width = centerBitmap.getWidth() + DensityUtils.measureText(context, text, 12) + DensityUtils.dp(context, 10) + DensityUtils.dp(context, 5);

        // The bubble is centred HEIGHT/2 above currentY, so its bottom edge sits at currentY.
        int HEIGHT = backBitmap.getHeight();

        //绘制底部圆角矩形框
        drawScaledBitmap(canvas, currentX, currentY - (HEIGHT / 2), width, HEIGHT, backBitmap);

        //绘制 图标
        float iconCX = currentX - (backBitmap.getWidth() / 4) + DensityUtils.dp(context, 3);
        // The icon sits left of the bubble's centre by a quarter of the background width less 3dp,
        // and slightly above the bubble's middle.
        float iconCY = currentY - (HEIGHT / 2) - (backBitmap.getHeight() / 8) + DensityUtils.sp(context, 1);
        drawScaledBitmap(canvas, iconCX, iconCY, centerBitmap.getWidth(), centerBitmap.getHeight(), centerBitmap);

        //绘制 文字
        float textX = currentX + (backBitmap.getWidth() / 8) + DensityUtils.dp(context, 8);
        // The value text is centred right of the bubble's centre by an eighth of the background
        // width plus 8dp, with its baseline at the bubble's vertical middle.
        drawText(canvas, textX, currentY - (HEIGHT / 2), DensityUtils.sp(context, 12), text, "#FFFFFF");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Integer division runs first, so a height of 455 gives 45 * 6 = 270 rather than 273.
        graphHeight = viewHeight / 10 * 6;
    }
}
