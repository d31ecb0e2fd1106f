package com.valletix.module.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.calendar.config.CalendarConfig;

/**
 * 月视图与周视图共用的部分：画笔、格子尺寸、日期列表和点击位置。
 * 画笔颜色与字号取自 CalendarConfig，在 setup(CalendarConfig) 时设置。
 */
public abstract class BaseView extends View {

    public CalendarConfig calendarConfig;

    /** 当月日期文字 */
    public Paint curMonthTextPaint = new Paint();
    /** 其他月日期文字 */
    public Paint otherMonthTextPaint = new Paint();
    /** 当月农历文字 */
    public Paint curMonthLunarTextPaint = new Paint();
    /** 其他月农历文字 */
    public Paint otherMonthLunarTextPaint = new Paint();
    /** 选中日期农历文字 */
    public Paint selectedLunarTextPaint = new Paint();
    /** 选中日期文字 */
    public Paint selectTextPaint = new Paint();
    /** 标记背景 */
    public Paint schemePaint = new Paint();
    /** 选中背景或边框 */
    public Paint selectedPaint = new Paint();
    /** 今天日期文字 */
    public Paint curDayTextPaint = new Paint();
    /** 今天农历文字 */
    public Paint curDayLunarTextPaint = new Paint();

    /** 日历项 */
    public List<CalendarBean> items = new ArrayList<>();

    public int itemWidth;
    public int itemHeight;

    /** 日期文字基线，相对格子顶部 */
    public float textBaseLine;

    /** 按下的位置 */
    public float downX, downY;
    public boolean isClick = true;
    public int touchSlop;

    public CalendarLayout parentLayout;

    public BaseView(Context context) {
        super(context);
        initPaint(context);
        touchSlop = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    private void initPaint(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{curMonthTextPaint, otherMonthTextPaint, curMonthLunarTextPaint,
                otherMonthLunarTextPaint, selectedLunarTextPaint, selectTextPaint, curDayTextPaint,
                curDayLunarTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        curMonthTextPaint.setColor(0xFF111111);
        otherMonthTextPaint.setColor(0xFFe1e1e1);
        curMonthLunarTextPaint.setColor(0xffCFCFCF);
        otherMonthLunarTextPaint.setColor(0xffe1e1e1);
        selectTextPaint.setFakeBoldText(true);
        curDayTextPaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setStrokeWidth(2);
        schemePaint.setColor(0xffefefef);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStrokeWidth(2);
        curMonthTextPaint.setTextSize(16 * density);
        curMonthLunarTextPaint.setTextSize(10 * density);
    }

    /**
     * 取配置里的颜色、字号和格子高度
     */
    public void setup(CalendarConfig config) {
        this.calendarConfig = config;
        curDayTextPaint.setColor(config.getCurrentDayTextColor());
        curDayLunarTextPaint.setColor(config.getCurrentDayLunarTextColor());
        curMonthTextPaint.setColor(config.getCurrentMonthTextColor());
        otherMonthTextPaint.setColor(config.getOtherMonthTextColor());
        curMonthLunarTextPaint.setColor(config.getCurrentMonthLunarTextColor());
        otherMonthLunarTextPaint.setColor(config.getOtherMonthLunarTextColor());
        selectTextPaint.setColor(config.getSelectedTextColor());
        selectedLunarTextPaint.setColor(config.getSelectedLunarTextColor());
        schemePaint.setColor(config.getSchemeThemeColor());
        selectedPaint.setColor(config.getSelectedThemeColor());

        for (Paint paint : new Paint[]{curMonthTextPaint, otherMonthTextPaint, selectTextPaint, curDayTextPaint}) {
            paint.setTextSize(config.getDayTextSize());
        }
        for (Paint paint : new Paint[]{curMonthLunarTextPaint, otherMonthLunarTextPaint, selectedLunarTextPaint,
                curDayLunarTextPaint}) {
            paint.setTextSize(config.getLunarTextSize());
        }
        updateItemHeight();
    }

    /**
     * 格子高度跟随配置（字号档位会改变高度），并重算文字基线
     */
    public void updateItemHeight() {
        if (calendarConfig == null) {
            return;
        }
        this.itemHeight = calendarConfig.getCalendarHeight();
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /**
     * 格子宽度：去掉左右内边距后七等分
     */
    public void updateItemWidth() {
        int padding = calendarConfig == null ? 0 : calendarConfig.getCalendarPadding();
        itemWidth = (getWidth() - 2 * padding) / 7;
    }

    public int getCalendarPadding() {
        return calendarConfig == null ? 0 : calendarConfig.getCalendarPadding();
    }

    /**
     * 把配置里的标记（班/休等）合到日期上
     */
    public final void applySchemes() {
        if (calendarConfig != null) {
            calendarConfig.applySchemes(items);
        }
    }

    public final boolean isSelected(CalendarBean calendar) {
        return calendarConfig != null && calendar.equals(calendarConfig.selectedDate);
    }

    /**
     * 日期是否在可选范围内
     */
    public final boolean isInRange(CalendarBean calendar) {
        if (calendarConfig == null) {
            return true;
        }
        CalendarBean min = calendarConfig.getMinDate();
        CalendarBean max = calendarConfig.getMaxDate();
        long time = calendar.getTimeInMillis();
        return time >= min.getTimeInMillis() && time <= max.getTimeInMillis();
    }

    /**
     * 被拦截的日期不能选择
     */
    public final boolean onCalendarIntercept(CalendarBean calendar) {
        return calendarConfig != null && calendarConfig.dateInterceptListener != null
                && calendarConfig.dateInterceptListener.onCalendarIntercept(calendar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClick && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                downX = event.getX();
                downY = event.getY();
                if (isClick) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isClick = false;
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        CalendarBean calendar = getCalendarAt(downX, downY);
        if (calendar != null) {
            onCalendarClick(calendar);
        }
        return true;
    }

    /** 点击位置下的日期，没有时为 null */
    public abstract CalendarBean getCalendarAt(float x, float y);

    /** 点击了某个日期 */
    public abstract void onCalendarClick(CalendarBean calendar);

    /**
     * 重新取日期数据（农历、节日、标记）
     */
    public void updateData() {
        for (CalendarBean bean : items) {
            calendar.festival.CalendarBeanUtils.setupCalendarInfo(bean);
        }
        applySchemes();
        invalidate();
    }

    /**
     * 视图被移除时调用
     */
    public void onDestroy() {
    }
}
