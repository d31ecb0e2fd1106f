package com.valletix.module.view;

import android.content.Context;

import java.util.Calendar;

import calendar.festival.CalendarBeanUtils;
import calendar.festival.DimensionUtils;

/**
 * 一周的日历格子，由 WeekViewPager 按周序号创建。
 */
public abstract class BaseWeekView extends BaseView {

    /** 选中项在本周的下标，-1 为本周没有选中 */
    public int currentItem = -1;

    public BaseWeekView(Context context) {
        super(context);
    }

    /**
     * 以给定日期为第一天生成一周
     */
    public void setup(CalendarBean firstDay) {
        items.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstDay.getYear(), firstDay.getMonth() - 1, firstDay.getDay());
        for (int i = 0; i < 7; i++) {
            CalendarBean bean = new CalendarBean();
            bean.setYear(calendar.get(Calendar.YEAR));
            bean.setMonth(calendar.get(Calendar.MONTH) + 1);
            bean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            bean.setCurrentMonth(true);
            if (calendarConfig != null) {
                bean.setCurrentDay(bean.equals(calendarConfig.getCurrentDate()));
            }
            CalendarBeanUtils.setupCalendarInfo(bean);
            items.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        applySchemes();
        onPrepareData();
        invalidate();
    }

    /**
     * 标出本周中的选中日期
     */
    public void setSelectedCalendar(CalendarBean calendar) {
        currentItem = items.indexOf(calendar);
    }

    /**
     * 翻到本周时选中一天：本周含给定日期则选它，含今天则选今天，否则选同一星期几
     *
     * @param notify 是否通知日期选择监听
     */
    public void selectCalendar(CalendarBean calendar, boolean notify) {
        if (items.isEmpty() || calendarConfig == null) {
            return;
        }
        int index = calendar == null ? -1 : items.indexOf(calendar);
        if (index < 0) {
            index = items.indexOf(calendarConfig.getCurrentDate());
        }
        if (index < 0) {
            index = 0;
            if (calendar != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getWeek() == calendar.getWeek()) {
                        index = i;
                        break;
                    }
                }
            }
        }
        CalendarBean selected = items.get(index);
        if (!isInRange(selected)) {
            return;
        }
        currentItem = index;
        calendarConfig.selectedDate = selected;
        calendarConfig.tempDate = selected;
        if (notify && calendarConfig.dateSelectListener != null) {
            calendarConfig.dateSelectListener.onDateSelect(selected, false);
        }
        invalidate();
    }

    /**
     * 周起始日或今天变化后，按页码重新生成本周
     */
    public void refreshDates() {
        if (calendarConfig == null) {
            return;
        }
        if (getTag() instanceof Integer) {
            CalendarBean first = DimensionUtils.getFirstCalendarOfWeek(calendarConfig.getMinYear(),
                    calendarConfig.getMinMonth(), calendarConfig.getMinDay(), (Integer) getTag() + 1,
                    calendarConfig.getWeekStartWith());
            setup(first);
        } else if (!items.isEmpty()) {
            setup(items.get(0));
        }
        setSelectedCalendar(calendarConfig.selectedDate);
    }

    @Override
    public void updateData() {
        super.updateData();
        onPrepareData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public CalendarBean getCalendarAt(float x, float y) {
        if (itemWidth == 0) {
            return null;
        }
        int col = (int) ((x - getCalendarPadding()) / itemWidth);
        if (x < getCalendarPadding() || col >= 7 || col >= items.size()) {
            return null;
        }
        return items.get(col);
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
        currentItem = items.indexOf(calendar);
        calendarConfig.selectedDate = calendar;
        calendarConfig.tempDate = calendar;
        if (calendarConfig.dateSelectListener != null) {
            calendarConfig.dateSelectListener.onDateSelect(calendar, true);
        }
        invalidate();
    }

    /**
     * 加载日程等附加数据
     */
    public abstract void onPrepareData();
}
