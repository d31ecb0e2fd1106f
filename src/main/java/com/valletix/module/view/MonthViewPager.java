package com.valletix.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;

import app.calendar.config.CalendarConfig;
import calendar.festival.CalendarBeanUtils;
import calendar.festival.DimensionUtils;
import com.valletix.module.view.custom.AshionMonthView;

/**
 * 月视图翻页：每页一个月，页码从最小年月算起。
 * 翻到新的月份时选中该月1号（当月为今天），高度随该月行数变化。
 */
public final class MonthViewPager extends ViewPager {

    public int monthCount;
    public CalendarConfig calendarConfig;
    public CalendarLayout parentLayout;
    public WeekViewPager weekPager;
    public WeekBar weekBar;

    /**
     * 翻页由代码发起（跳转日期、点击其他月份的日期），选中日期已定好
     */
    public boolean ignoreNextSelect = false;

    /** 当前页所在的年份 */
    private int shownYear;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CalendarConfig config) {
        this.calendarConfig = config;
        this.monthCount = 12 * (config.getMaxYear() - config.getMinYear())
                - config.getMinMonth() + 1 + config.getMaxMonth();
        setAdapter(new MonthPagerAdapter());
        setCurrentItem(getPosition(config.selectedDate), false);
        this.shownYear = config.selectedDate.getYear();
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onMonthSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** 日期所在月的页码 */
    public int getPosition(CalendarBean calendar) {
        return 12 * (calendar.getYear() - calendarConfig.getMinYear()) + calendar.getMonth() - calendarConfig.getMinMonth();
    }

    public int getYearOfPosition(int position) {
        return (position + calendarConfig.getMinMonth() - 1) / 12 + calendarConfig.getMinYear();
    }

    public int getMonthOfPosition(int position) {
        return (position + calendarConfig.getMinMonth() - 1) % 12 + 1;
    }

    public final void onMonthSelected(int position) {
        int year = getYearOfPosition(position);
        int month = getMonthOfPosition(position);
        int oldYear = shownYear;
        shownYear = year;
        CalendarBean calendar;
        if (ignoreNextSelect) {
            ignoreNextSelect = false;
            calendar = calendarConfig.tempDate;
        } else {
            CalendarBean today = calendarConfig.getCurrentDate();
            calendar = new CalendarBean();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(today.getYear() == year && today.getMonth() == month ? today.getDay() : 1);
            calendar.setCurrentMonth(true);
            calendar.setCurrentDay(calendar.equals(today));
            CalendarBeanUtils.setupCalendarInfo(calendar);
            calendarConfig.tempDate = calendar;
            calendarConfig.selectedDate = calendar;
            if (getVisibility() == VISIBLE && calendarConfig.dateSelectListener != null) {
                calendarConfig.dateSelectListener.onDateSelect(calendar, false);
            }
        }
        if (calendarConfig.monthChangeListener != null) {
            calendarConfig.monthChangeListener.onMonthChange(calendar, false);
        }
        if (calendarConfig.yearChangeListener != null && oldYear != year) {
            calendarConfig.yearChangeListener.onYearChange(year);
        }
        updateSelected();
        // 各月行数不同，重新量高度
        if (parentLayout != null) {
            parentLayout.setMonthTranslationByDate(calendar);
            parentLayout.updateCollapseDistance();
            parentLayout.requestLayout();
        }
        requestLayout();
    }

    /**
     * 跳到日期所在的月份（不改选中日期）
     */
    public void scrollToMonth(CalendarBean calendar, boolean smoothScroll) {
        int position = getPosition(calendar);
        if (position < 0 || position >= monthCount) {
            return;
        }
        if (getCurrentItem() != position) {
            ignoreNextSelect = true;
            setCurrentItem(position, smoothScroll);
        }
        updateSelected();
    }

    /**
     * 选中某天并跳到它的月份
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        CalendarBean calendar = new CalendarBean();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(true);
        calendar.setCurrentDay(calendar.equals(calendarConfig.getCurrentDate()));
        CalendarBeanUtils.setupCalendarInfo(calendar);
        calendarConfig.tempDate = calendar;
        calendarConfig.selectedDate = calendar;
        calendarConfig.applySchemeToSelected();
        scrollToMonth(calendar, smoothScroll);
        if (calendarConfig.dateSelectListener != null) {
            calendarConfig.dateSelectListener.onDateSelect(calendar, false);
        }
    }

    /**
     * 重画各页的选中态
     */
    public void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /**
     * 周起始日、今天或节日设置变化后，各页重新生成
     */
    public void refreshDates() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MonthView) {
                ((MonthView) child).refreshDates();
            }
        }
        requestLayout();
    }

    public void updateItemHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MonthView) {
                ((MonthView) child).updateItemHeight();
                child.requestLayout();
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (calendarConfig != null && calendarConfig.tempDate != null) {
            int height = DimensionUtils.getMonthHeight(calendarConfig.tempDate.getYear(), calendarConfig.tempDate.getMonth(),
                    calendarConfig.getCalendarHeight(), calendarConfig.getWeekStartWith());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view;
            try {
                Constructor<?> constructor = calendarConfig.getMonthViewClass().getConstructor(Context.class);
                view = (MonthView) constructor.newInstance(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                view = new AshionMonthView(getContext());
            }
            view.parentLayout = parentLayout;
            view.setup(calendarConfig);
            view.initMonthWithDate(getYearOfPosition(position), getMonthOfPosition(position));
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MonthView view = (MonthView) object;
            view.onDestroy();
            container.removeView(view);
        }
    }
}
