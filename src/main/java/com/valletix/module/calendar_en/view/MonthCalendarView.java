/*
 * Pages between month grids with a ViewPager whose adapter maps each page position to a year and
 * month through AppTimeUtil.getMonthPosition, opening on today's month. It passes itself to the
 * adapter as the EnMonthListener. Day selections reported through onSchemesLoaded are forwarded to
 * calendarClickListener, while previous- and next-month requests turn the pager one page. Page
 * changes report the newly shown view's selected year and month to the same listener. Its own
 * height follows the current month view's measured height rather than the space offered.
 */
package com.valletix.module.calendar_en.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import app.calendar.callback2.ScheduleLoadCallback;
import app.calendar.en.month.EnMonthListener;
import app.calendar.en.month.EnMonthPagerAdapter;
import app.calendar.core.AppTimeUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 此类主要是利用ViewPager来实现月历表的切换
 */
public class MonthCalendarView extends ViewPager implements EnMonthListener {
    /**
     * Supplies a MonthView per page position and was given this pager as its listener.
     */
    public EnMonthPagerAdapter adapter;
    /**
     * Page of the month current at construction, computed once; goToToday and getCurrentMonth use
     * it, so it does not follow a date change while the view lives.
     */
    public int todayPosition;
    /**
     * Receives month changes and forwarded day selections; null until setOnCalendarClickListener
     * is called, and every use checks for null.
     */
    public ScheduleLoadCallback calendarClickListener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new EnMonthPagerAdapter(context, this);
        setAdapter(adapter);
        // pageChangeListener is a field initializer, which runs before this constructor body, so
        // it is already set here; the initial jump below can reach it, but calendarClickListener
        // is still null then and nothing is reported.
        addOnPageChangeListener(pageChangeListener);
        todayPosition = AppTimeUtil.getMonthPosition(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH));
        setCurrentItem(todayPosition,false);
    }

    //页面切换时将当前选中的年月通知给监听器
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The adapter may hold no view for the position yet, in which case nothing is
            // reported.
            MonthView currentMonthView = adapter.getMonthView(position);
            if (null != currentMonthView && null != calendarClickListener){
                calendarClickListener.onMonthChanged(currentMonthView.getSelectYear(),currentMonthView.getSelectMonth());
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {}
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    };
    @Override
    public void onSchemesLoaded(int year, int month, int day, List<ScheduleBean> notes) {
        // Forwards the month view's day selection unchanged, with its 0-based month.
        if (null != calendarClickListener) {
            calendarClickListener.onSchemesLoaded(year, month, day, notes);
        }
    }

    //当点击的不是本月的某天，则跳转到上/下一月
    @Override
    public void onPreviousMonthClick(int year, int month) {
        // The year and month arguments are not used; the pager moves exactly one page back, and on
        // page 0 the request does nothing.
        if (getCurrentItem() >= 1) {
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }
    @Override
    public void onNextMonthClick(final int year, final int month) {
        // Moves forward only when a later page exists; on the last page, index count - 1, the
        // request is ignored.
        if (getCurrentItem() <= adapter.getCount() - 2){
            setCurrentItem(getCurrentItem() + 1,true);
        }
    }

    /**
     * 获取当前月份视图
     */
    public MonthView getCurrentMonth(){
        // Returns the view for today's month, not the page on screen, and may be null when the
        // adapter holds no view for that position.
        return adapter.getMonthView(todayPosition);
    }
    /**
     * 获取选择的月份视图
     */
    public MonthView getSelectedMonth(){
        return adapter.getMonthView(getCurrentItem());
    }
    /**
     * 获取指定的月份视图
     */
    public MonthView getMonthView(int year, int month){
        // Month is 0-based like Calendar.MONTH, matching how todayPosition is computed.
        return adapter.getMonthView(AppTimeUtil.getMonthPosition(year,month));
    }
    /**
     * 快速跳到当前月份
     */
    public void goToToday(){
        setCurrentItem(todayPosition,true);
    }

    /**
     * 设置当前日历
     */
    public void setCurrentMonth(int year,int month){
        int curPosition = AppTimeUtil.getMonthPosition(year,month);
        // Animates to the page; onPageSelected then reports the shown month to the listener.
        setCurrentItem(curPosition,true);
    }

    //以当前月份视图的高度作为控件高度
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Until the adapter has a view for the current page, the height stays 0.
        if (getCurrentItem() < adapter.getCount()){
            View child = adapter.getMonthView(getCurrentItem());
            if (child != null) {
                // Measured with an UNSPECIFIED height so the month view reports its full content
                // height, rows grown by note bars included; the pager is then pinned to exactly
                // that height, so its size tracks the shown month.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 日期的选择事件
     */
    public void setOnCalendarClickListener(ScheduleLoadCallback calendarClickListener){
        this.calendarClickListener = calendarClickListener;
    }
}
