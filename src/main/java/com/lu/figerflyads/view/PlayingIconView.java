/*
 * Draws a rounded, filled background holding a text label and a row of small vertical bars, where
 * the bars bounce as random heights scroll through a queue. The constructor sets density-based
 * default sizes, lets XML attributes override them, builds the paints and fills the queue with ten
 * heights of 2. A single-thread executor runs a loop that shifts in a new height, sleeps for
 * updateSpeed milliseconds and posts a redraw for as long as running is true. onDraw reads the
 * queue under the same lock the shift takes. Attaching or becoming visible starts the loop when
 * autoJump is set, while hiding or detaching stops it and flattens the bars; detaching also shuts
 * the executor down.
 */
package com.lu.figerflyads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lu.figerflyads.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.device.DensityUtils;

public class PlayingIconView extends View {
    public Context context;
    public int viewWidth, viewHeight;
    public String text = "直播中";//文本内容
    public float textSize;//文本字体大小
    public int textColor;//文本字体颜色
    public int lineColor;//线型颜色
    public float lineWidth;//每行线型宽度
    public float lineNum;//线型数量
    public int leftGap;//左边边距
    public int rightGap;//右边边距
    public int textGap;//文字和线型之间的边距
    public int backgroundColor;//背景色
    public int updateSpeed;//刷新间隔(毫秒)
    public boolean barsFirst = true;//线型在左在右标示 默认左
    public boolean autoJump = true;//自动更新
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Ten heights, each counted in bar widths; onDraw reads only the first lineNum entries.
     */
    public static final int[] INITIAL_BAR_HEIGHTS = new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
    public Paint textPaint, linePaint, backgroundPaint;//文本画笔,线型画笔,背景画笔
    public RectF barRect;
    /**
     * The queue stays at ten entries, because each shift adds one height and removes one.
     */
    public LinkedList<Integer> barHeights = new LinkedList<>();
    public float randomIndex;
    /**
     * startLoop sets this flag and stopLoop clears it. The worker checks it before each frame, so
     * after stopLoop it finishes its current sleep and redraw, then exits.
     */
    public boolean running = false;
    public Runnable updateTask;

    public PlayingIconView(Context context) {
        this(context,null);
    }

    public PlayingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run first, because readAttributes uses lineWidth and textSize as its fallback
        // values.
        initDimensions(); // 初始化 dp/sp 级别尺寸
        readAttributes(attrs, context);//读取设置属性
        fillList(barHeights, INITIAL_BAR_HEIGHTS); // 使用默认高度初始化波形队列
        updateTask = new UpdateRunnable();
    }

    public final void initDimensions() { // 以设备无关像素初始化基础尺寸
        lineWidth = DensityUtils.dpToPx(getContext(), 2.0F); // 每条音柱基础宽度
        textSize = DensityUtils.spToPx(getContext(), 12.0F); // 默认文字大小
        leftGap = DensityUtils.dpToPx(getContext(), 4.0F); // 背景左右内边距
        rightGap = DensityUtils.dpToPx(getContext(), 4.0F);
        textGap = DensityUtils.dpToPx(getContext(), 4.0F); // 文字与音柱之间的间距
    }


    /**
     * The paints are built after the attributes are read, so they pick up the final sizes and
     * colors.
     */
    public final void readAttributes(AttributeSet attrs,Context context) {
        TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.PlayingIconView);
        lineColor = attribute.getColor(R.styleable.PlayingIconView_iconLineColor, context.getResources().getColor(R.color.white));
        lineWidth = attribute.getDimension(R.styleable.PlayingIconView_iconLineWidth, lineWidth);
        lineNum = (float) attribute.getInt(R.styleable.PlayingIconView_iconLineNum, 3);
        textSize = attribute.getDimension(R.styleable.PlayingIconView_iconTextSize, textSize);
        textColor = attribute.getColor(R.styleable.PlayingIconView_iconTextColor, context.getResources().getColor(R.color.white));
        barsFirst = attribute.getBoolean(R.styleable.PlayingIconView_rectLeft, true);
        updateSpeed = attribute.getInt(R.styleable.PlayingIconView_lineUpdateSpeed, 200);
        backgroundColor = attribute.getColor(R.styleable.PlayingIconView_iconBackgroundColor, context.getResources().getColor(R.color.red));
        attribute.recycle();

        // drawBackground uses this field to convert its stroke width from dp.
        this.context=getContext();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(backgroundColor);

        barRect = new RectF();
    }

    public final void drawBackground(Canvas canvas, float left, int top, float right, int bottom) {
        //背景色
        backgroundPaint.setStrokeWidth(DensityUtils.dpToPx(context, .5f));
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, DensityUtils.dpFloat(4.0F), DensityUtils.dpFloat(4.0F), backgroundPaint);
        canvas.save();
    }

    public class UpdateRunnable implements Runnable { // 持续滚动波形的内部工作任务
        @Override
        public void run() {
            // If startLoop is called while a loop is already running, the second task waits in the
            // single-thread queue. It starts only after this loop exits, and it loops only if
            // running has been set true again by then.
            while (running) {
                shiftBarHeights();
                try {
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2, so the new height is 2, 3 or 4; a draw of 1 gives a height of
     * 3. Inserting at the front and dropping the last entry moves every height one bar to the
     * right per frame. Synchronizing with onDraw keeps a frame from reading the list halfway
     * through a change.
     */
    public final synchronized void  shiftBarHeights() { // 随机生成新一帧音柱高度并滚动队列
        try {
            randomIndex = new Random().nextInt(3);
            int barH = Math.round(1 * randomIndex) + 2;
            barHeights.add(0, barH);
            barHeights.removeLast();
        } catch (Exception e) {

        }
    }

    public final void fillList(List<Integer> lt, int[] numbers) { // 用给定高度数组覆盖音柱队列
        lt.clear();
        for (int e : numbers) {
            lt.add(e);
        }
    }

    public synchronized void startLoop() {
        try {
            running = true;
            if (executor.isShutdown()) {
                // This replaces an executor that onDetachedFromWindow shut down, so the view can
                // animate again after it is reattached.
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(updateTask);
        } catch (Exception e) {
        }

    }

    public synchronized void stopLoop() { // 停止波形刷新并清空数据
        try {
            running = false;
            barHeights.clear();
            // The heights reset to 2 and the view redraws, so a stopped view shows flat bars.
            fillList(barHeights, INITIAL_BAR_HEIGHTS);
            postInvalidate();
        } catch (Exception e) {
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(autoJump){
            startLoop();
        }
    }

    @Override
    public void onDetachedFromWindow() { // 视图被移除窗口时停止动画
        super.onDetachedFromWindow();
        stopLoop();
        // shutdown lets the running task finish, and since running is now false, its loop ends
        // after the current sleep.
        executor.shutdown();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            synchronized (this) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            float fontWidth = textPaint.measureText(text);
            // Each bar takes one width of gap and one of bar, so the total is 2·lineNum·lineWidth;
            // for example, 3 bars at 2px each need 12px.
            float allLineWidth = 2*lineNum*lineWidth ;
            float allWidth = leftGap + fontWidth +textGap + allLineWidth+rightGap;
            // This centers the whole row horizontally, and it goes negative when the content is
            // wider than the view.
            float startX = (viewWidth - allWidth) / 2;
            drawBackground(canvas, 0, 0, viewWidth, viewHeight);
            // ascent is negative and descent is positive, so subtracting half their sum puts the
            // text's vertical middle on the view's center line.
            float textBaseline = viewHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            if (barsFirst){//先画线型后画文字
                // Because textPaint uses CENTER alignment, this x value is the middle of the text,
                // placed after the bars and the gap.
                canvas.drawText(text, startX +leftGap+allLineWidth+textGap + fontWidth / 2, textBaseline, textPaint);
                for (int k = 0; k < lineNum; k++) {
                    // Bar k spans from (2k+1)·w to (2k+2)·w past leftGap, so bar 0 covers w to 2w
                    // and bar 1 covers 3w to 4w. Its height is barHeights[k]·w, centered
                    // vertically; a height of 3 with w = 2px gives a 6px bar.
                    barRect.left = startX +leftGap+ (2 * k + 1) * lineWidth;
                    barRect.top = viewHeight / 2.0f - barHeights.get(k) * lineWidth / 2;
                    barRect.right = startX +leftGap + (2 * (k + 1)) * lineWidth;
                    barRect.bottom = viewHeight / 2.0f + barHeights.get(k) * lineWidth / 2;
                    // The corner radius is 6 raw pixels, not scaled by density.
                    canvas.drawRoundRect(barRect, 6, 6, linePaint);
                }
            }else {
                canvas.drawText(text, startX + leftGap + textGap + (fontWidth / 2), textBaseline, textPaint);
                for (int i = 0; i < lineNum; i++) {
                    // In this branch the bars begin right after the text's span, which runs from
                    // leftGap + textGap to that point plus fontWidth.
                    barRect.left = startX + leftGap + fontWidth + textGap + (2 * i + 1) * lineWidth;
                    barRect.top = viewHeight / 2.0f - lineWidth * barHeights.get(i) / 2;
                    barRect.right = startX + leftGap + fontWidth + textGap + (2 * (i + 1)) * lineWidth;
                    barRect.bottom = viewHeight / 2.0f + lineWidth * barHeights.get(i) / 2;
                    canvas.drawRoundRect(barRect, 6, 6, linePaint);
                }
            }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            if(autoJump){
                startLoop();
            }
        } else {//停止动画
            stopLoop();
        }
    }

    /**
     * @param : @param autoJump
     * @usage: 设置自动刷新
     */
    public void setAutoJump(boolean autoJump) {
        // This only affects later attach and visibility events; it does not start or stop a loop
        // that is already running.
        this.autoJump = autoJump;
    }
    /**
     * @param : @param text
     * @usage: 设置动画文本内容
     */
    public synchronized void setText(String text){
        this.text=text;
        postInvalidate();
    }
    /**
     * @param : @param textSize
     * @usage: 设置动画文本字体大小
     */
    public synchronized void setTextSize(int textSize) {
        try {
            // The size is used as raw pixels with no sp conversion. onDraw measures the text again
            // on every frame, so the layout follows the new size.
            this.textSize = textSize;
            textPaint.setTextSize(textSize);
            postInvalidate();
        } catch (Exception e) {
        }

    }
    /**
     * @param : @param intervalMs
     * @usage: 设置动画刷新速度
     */
    public void setUpdateSpeed(int intervalMs) {
        // The worker reads this value on each pass, so a new interval takes effect after the
        // current sleep ends.
        updateSpeed = intervalMs;
    }
}
