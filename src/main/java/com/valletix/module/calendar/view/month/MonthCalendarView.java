package com.valletix.module.calendar.view.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.valletix.baseframe.R;

import java.util.Calendar;

import app.calendar.core.AppTimeUtil;
import app.calendar.month.adapter.MonthDateListener;
import app.calendar.month.adapter.MonthPagerAdapter;

/**
 * 月历表：用ViewPager切换月份，每页一个MonthView，今天所在的月份为起始页
 */
public class MonthCalendarView extends ViewPager implements MonthDateListener {
    public MonthPagerAdapter adapter;
    public int todayItemNum;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        todayItemNum = AppTimeUtil.getMonthPosition(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        adapter = new MonthPagerAdapter(context, typedArray, this);
        setAdapter(adapter);
        setCurrentItem(todayItemNum, false);
    }

    /**
     * 今天所在月份的页码
     */
    public int getTodayItemNum() {
        return todayItemNum;
    }

    //点击的不是本页月份的某天时，翻到那一天所在的月份
    @Override
    public void onDayClick(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int position = todayItemNum + (year - today.get(Calendar.YEAR)) * 12 + month - today.get(Calendar.MONTH);
        if (position != getCurrentItem() && position >= 0 && position < adapter.getCount()) {
            setCurrentItem(position, true);
        }
    }

    @Override
    public void onDayLongClick(int year, int month, int day) {
    }

    @Override
    public void onDayScheduleClick(int year, int month, int day) {
    }
}
