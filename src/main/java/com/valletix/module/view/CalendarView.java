package com.valletix.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.List;

import app.calendar.config.CalendarConfig;
import calendar.festival.DimensionUtils;

import com.valletix.baseframe.R;

/**
 * 月历控件：星期栏、月视图翻页和收起后显示的周视图翻页。
 * 属性见 res/values/attrs_calendar.xml 的 CalendarView，由 CalendarConfig 读取。
 * 放在 CalendarLayout 里（第一个子视图）时可以上滑收起成一周。
 */
public class CalendarView extends FrameLayout {

    /**
     * 日期被选中（点击、翻页或跳转）
     */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(CalendarBean calendar, boolean isClick);
    }

    /**
     * 内部的选中通知，月视图和周视图都经过它
     */
    public interface OnDateSelectListener {
        void onDateSelect(CalendarBean calendar, boolean isClick);
    }

    /**
     * 月视图（true）与周视图（false）切换
     */
    public interface OnSelectListener {
        void onSelect(boolean isMonthView);
    }

    /**
     * 拦截不可选的日期
     */
    public interface OnDateInterceptListener {
        boolean onCalendarIntercept(CalendarBean calendar);

        void onCalendarInterceptClick(CalendarBean calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(CalendarBean calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<CalendarBean> weekCalendars);
    }

    public CalendarConfig calendarConfig;
    public MonthViewPager monthPager;
    public WeekViewPager weekPager;
    public WeekBar weekBar;
    public View weekLine;
    public CalendarLayout parentLayout;
    public OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarConfig = new CalendarConfig(context, attrs);
        calendarConfig.selectedDate = calendarConfig.getToday();
        calendarConfig.tempDate = calendarConfig.selectedDate;
        calendarConfig.dateSelectListener = new OnDateSelectListener() {
            @Override
            public void onDateSelect(CalendarBean calendar, boolean isClick) {
                onInnerDateSelect(calendar, isClick);
            }
        };
        initView(context);
    }

    private void initView(Context context) {
        int headerHeight = calendarConfig.getWeekBarHeight() + DimensionUtils.dpToPx(context, 1);

        try {
            Constructor<?> constructor = calendarConfig.getWeekBarClass().getConstructor(Context.class);
            weekBar = (WeekBar) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            weekBar = new WeekBar(context);
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calendarConfig.getWeekBarHeight()));
        weekBar.setup(calendarConfig);
        weekBar.onWeekStartChange(calendarConfig.getWeekStartWith());

        weekLine = new View(context);
        weekLine.setBackgroundColor(calendarConfig.getWeekLineBackgroundColor());
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(context, 1));
        lineParams.setMargins(calendarConfig.getWeekLineMargin(), calendarConfig.getWeekBarHeight(), calendarConfig.getWeekLineMargin(), 0);
        addView(weekLine, lineParams);

        monthPager = new MonthViewPager(context);
        monthPager.setId(R.id.vp_month);
        LayoutParams monthParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        monthParams.topMargin = headerHeight;
        addView(monthPager, monthParams);

        weekPager = new WeekViewPager(context);
        weekPager.setId(R.id.vp_week);
        weekPager.setVisibility(GONE);
        LayoutParams weekParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        weekParams.topMargin = headerHeight;
        addView(weekPager, weekParams);

        weekPager.setup(calendarConfig);
        weekPager.scrollToWeek(calendarConfig.selectedDate, false);
        monthPager.weekPager = weekPager;
        monthPager.weekBar = weekBar;
        monthPager.setup(calendarConfig);
        weekBar.onDateSelected(calendarConfig.selectedDate, calendarConfig.getWeekStartWith(), false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof CalendarLayout) {
            parentLayout = (CalendarLayout) parent;
            monthPager.parentLayout = parentLayout;
            weekPager.calendarLayout = parentLayout;
            parentLayout.weekBar = weekBar;
            parentLayout.setup(calendarConfig);
            parentLayout.initStatus();
        }
    }

    /**
     * 月视图或周视图选中了一天：另一边跟上，再通知外部
     */
    private void onInnerDateSelect(CalendarBean calendar, boolean isClick) {
        calendarConfig.selectedDate = calendar;
        calendarConfig.tempDate = calendar;
        monthPager.scrollToMonth(calendar, false);
        weekPager.scrollToWeek(calendar, false);
        for (int i = 0; i < weekPager.getChildCount(); i++) {
            View child = weekPager.getChildAt(i);
            if (child instanceof BaseWeekView) {
                ((BaseWeekView) child).setSelectedCalendar(calendar);
                child.invalidate();
            }
        }
        weekBar.onDateSelected(calendar, calendarConfig.getWeekStartWith(), isClick);
        if (parentLayout != null) {
            parentLayout.setMonthTranslationByDate(calendar);
            parentLayout.updateCollapseDistance();
            parentLayout.requestLayout();
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    /**
     * 跳到某天（月份从1开始）并选中
     */
    public void scrollToDate(int year, int month, int day) {
        CalendarBean calendar = new CalendarBean();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!calendar.isAvailable()) {
            return;
        }
        if (weekPager.getVisibility() == VISIBLE && parentLayout != null) {
            weekPager.scrollToCalendar(year, month, day, false, true);
        } else {
            monthPager.scrollToCalendar(year, month, day, false);
        }
    }

    /**
     * 跳到今天
     */
    public void scrollToToday() {
        CalendarBean today = calendarConfig.getCurrentDate();
        scrollToDate(today.getYear(), today.getMonth(), today.getDay());
    }

    /**
     * 返回今天
     */
    public void backToToday() {
        scrollToToday();
    }

    /**
     * 重新取节日、标记和日程并重画
     */
    public void refresh() {
        monthPager.refreshDates();
        for (int i = 0; i < weekPager.getChildCount(); i++) {
            View child = weekPager.getChildAt(i);
            if (child instanceof BaseWeekView) {
                ((BaseWeekView) child).refreshDates();
            }
        }
        weekBar.onDateSelected(calendarConfig.selectedDate, calendarConfig.getWeekStartWith(), false);
    }

    public void setMondayFirst() {
        setWeekStart(Calendar.MONDAY);
    }

    public void setSundayFirst() {
        setWeekStart(Calendar.SUNDAY);
    }

    private void setWeekStart(int weekStart) {
        if (calendarConfig.getWeekStartWith() == weekStart) {
            return;
        }
        calendarConfig.setWeekStartWith(weekStart);
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(calendarConfig.selectedDate, weekStart, false);
        monthPager.refreshDates();
        weekPager.refreshAll();
        if (parentLayout != null) {
            parentLayout.setMonthTranslationByDate(calendarConfig.selectedDate);
            parentLayout.updateCollapseDistance();
            parentLayout.requestLayout();
        }
    }

    /**
     * 收起后还要再上移的高度：星期栏加一行
     */
    public int getShrinkHeight() {
        return calendarConfig.getWeekBarHeight() + calendarConfig.getCalendarHeight();
    }
}
