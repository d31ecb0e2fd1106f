package com.valletix.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import java.util.Calendar;

import calendar.festival.CalendarBeanUtils;
import calendar.festival.DimensionUtils;

/**
 * 一个月的日历格子：按周起始日排成4到6行，前后用相邻月份的日期补齐。
 * 子类负责画每一格的选中态、文字和标记。
 */
public abstract class MonthView extends BaseView {

    /** 月份，从1开始 */
    public int year, month;
    /** 行数 */
    public int lineCount;

    public MonthView(Context context) {
        super(context);
    }

    /**
     * 生成该月的所有格子
     */
    public final void initMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        if (calendarConfig == null) {
            return;
        }
        int weekStart = calendarConfig.getWeekStartWith();
        int offset = DimensionUtils.getFirstDayOffset(year, month, weekStart);
        lineCount = DimensionUtils.getMonthRow(year, month, weekStart);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < lineCount * 7; i++) {
            CalendarBean bean = new CalendarBean();
            bean.setYear(calendar.get(Calendar.YEAR));
            bean.setMonth(calendar.get(Calendar.MONTH) + 1);
            bean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            bean.setCurrentMonth(bean.getYear() == year && bean.getMonth() == month);
            bean.setCurrentDay(bean.equals(calendarConfig.getCurrentDate()));
            CalendarBeanUtils.setupCalendarInfo(bean);
            items.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        applySchemes();
        onLoadData();
        requestLayout();
        invalidate();
    }

    /**
     * 周起始日或今天变化后重新生成格子
     */
    public void refreshDates() {
        initMonthWithDate(year, month);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lineCount != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(lineCount * itemHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineCount == 0 || items.isEmpty()) {
            return;
        }
        updateItemWidth();
        int padding = getCalendarPadding();
        for (int i = 0; i < lineCount; i++) {
            for (int j = 0; j < 7; j++) {
                int index = i * 7 + j;
                if (index >= items.size()) {
                    return;
                }
                CalendarBean calendar = items.get(index);
                int x = j * itemWidth + padding;
                int y = i * itemHeight;
                boolean isSelected = isSelected(calendar);
                boolean hasScheme = calendar.hasScheme();
                boolean drawScheme = true;
                if (isSelected) {
                    drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
                // 标记画在文字和今天背景之上
                if (drawScheme && !TextUtils.isEmpty(calendar.getScheme())) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            }
        }
    }

    @Override
    public CalendarBean getCalendarAt(float x, float y) {
        if (itemWidth == 0 || itemHeight == 0) {
            return null;
        }
        int col = (int) ((x - getCalendarPadding()) / itemWidth);
        int row = (int) (y / itemHeight);
        if (x < getCalendarPadding() || col >= 7 || row >= lineCount) {
            return null;
        }
        int index = row * 7 + col;
        return index < items.size() ? items.get(index) : null;
    }

    @Override
    public void onCalendarClick(CalendarBean calendar) {
        if (calendarConfig == null) {
            return;
        }
        if (onCalendarIntercept(calendar)) {
            calendarConfig.dateInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            return;
        }
        calendarConfig.selectedDate = calendar;
        calendarConfig.tempDate = calendar;
        // 其他月份的日期由 CalendarView 翻到那个月
        if (calendarConfig.dateSelectListener != null) {
            calendarConfig.dateSelectListener.onDateSelect(calendar, true);
        }
        invalidate();
    }

    @Override
    public void updateData() {
        super.updateData();
        onLoadData();
    }

    /**
     * 加载日程等附加数据
     */
    public abstract void onLoadData();

    /**
     * 画标记（班/休）
     */
    public abstract void onDrawScheme(Canvas canvas, CalendarBean calendar, int x, int y);

    /**
     * 画选中态
     *
     * @return 是否还要画标记
     */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarBean calendar, int x, int y, boolean hasScheme);

    /**
     * 画日期、农历和日程圆点
     */
    public abstract void onDrawText(Canvas canvas, CalendarBean calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
