/*
 * A ViewPager that shows one page per week between the minimum and maximum dates in its
 * CalendarConfig. The adapter builds each page as a BaseWeekView and tags it with its position, so
 * findViewWithTag can reach that page later. setup must run first: it stores the config and calls
 * initPager, which sets weekCount and the adapter. The scroll methods set ignoreNextSelect so that
 * the page change they cause is skipped in onPageSelected. refreshAll uses dataChanged so that
 * every page is rebuilt when the number of weeks changes.
 */
package com.valletix.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.config.CalendarConfig;
import calendar.festival.CalendarBeanUtils;
import calendar.festival.DimensionUtils;
import com.valletix.module.view.custom.AshionWeekView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 星期视图切换选项卡
 */
public final class WeekViewPager extends ViewPager {
    /**
     * Number of week pages returned by the adapter's getCount. It is recomputed from the config's
     * min and max dates in initPager, refreshWeekCount and refreshAll.
     */
    public int weekCount;
    /**
     * Each page gets this as its parentLayout, and the scroll methods pass it the selected day's
     * week row. scrollToCalendar and scrollToToday dereference it, so it must be set before they
     * run.
     */
    public CalendarLayout calendarLayout;

    /**
     * Shared state read by every method here and by every page. It is null until setup, and
     * onMeasure already dereferences it.
     */
    public CalendarConfig calendarConfig;

    /**
     * 周数已变化，需要重建页面
     */
    public boolean dataChanged;
    /**
     * 忽略下一次选择
     */
    public boolean ignoreNextSelect = false;

    /**
     * Delegates with a null attribute set, so only the two-argument constructor runs the ViewPager
     * setup.
     */
    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取当前周的所有日历信息
     */
    public List<CalendarBean> getCurrentWeekCalendars() {
        // The week is taken from calendarConfig.tempDate, not from the visible page, so callers
        // get the week of the last date stored there. Schemes are applied to the list before it is
        // returned.
        List<CalendarBean> weekCalendars =
                DimensionUtils.getWeekCalendars(calendarConfig.tempDate, calendarConfig);
        calendarConfig.applySchemes(weekCalendars);
        return weekCalendars;
    }

    /**
     * weekCount is computed before setAdapter because the adapter's getCount reads it as soon as
     * it is attached.
     */
    public final void initPager() {
        this.weekCount = DimensionUtils.getWeekCount(calendarConfig.getMinYear(),
                calendarConfig.getMinMonth(),
                calendarConfig.getMinDay(),
                calendarConfig.getMaxYear(),
                calendarConfig.getMaxMonth(),
                calendarConfig.getMaxDay(),
                calendarConfig.getWeekStartWith());
        this.setAdapter(new WeekPagerAdapter());
        this.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While the pager is hidden, a page change only clears the pending flag, so a
                // stale flag cannot swallow a later swipe.
                if (getVisibility() != VISIBLE) {
                    ignoreNextSelect = false;
                    return;
                }
                // This path uses up the flag set by scrollToCalendar, scrollToToday or
                // scrollToWeek, so no selection or week-change callback fires for that page
                // change.
                if (ignoreNextSelect) {
                    ignoreNextSelect = false;
                    return;
                }
                // The tag is the Integer position set in instantiateItem. The result is null if
                // that page has not been instantiated yet.
                BaseWeekView weekView = findViewWithTag(position);
                if (weekView != null) {
                    // To reach this line the flag must be false, so isClick is always true here.
                    boolean isClick = !ignoreNextSelect;
                    weekView.selectCalendar(calendarConfig.selectedDate, isClick);
                    if (calendarConfig.weekChangeListener != null) {
                        calendarConfig.weekChangeListener.onWeekChange(getCurrentWeekCalendars());
                    }
                }
                ignoreNextSelect = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing before initPager has attached an adapter.
     */
    public final void refreshAdapter() {
        if (this.getAdapter() == null) {
            return;
        }
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * dataChanged stays false here, so getItemPosition keeps the existing pages as they are. Only
     * the page count changes, unlike refreshAll, which rebuilds them.
     */
    public void refreshWeekCount() {
        this.weekCount = DimensionUtils.getWeekCount(calendarConfig.getMinYear(),
                calendarConfig.getMinMonth(),
                calendarConfig.getMinDay(),
                calendarConfig.getMaxYear(),
                calendarConfig.getMaxMonth(),
                calendarConfig.getMaxDay(),
                calendarConfig.getWeekStartWith());
        this.refreshAdapter();
    }

    /**
     * Builds a CalendarBean for the given day and fills its details. It stores the day as both
     * tempDate and selectedDate, then moves to its week. Afterwards it fires the date listener,
     * and the month listener only when invokeMonthChangeListener is true. Finally it tells
     * calendarLayout which row of the month the day falls in.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll,
                                 boolean invokeMonthChangeListener) {
        // scrollToWeek below sets the flag again, based on whether the page actually changes.
        ignoreNextSelect = true;
        CalendarBean calendar = new CalendarBean();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The day counts as today only when it equals the config's current date.
        calendar.setCurrentDay(calendar
                .equals(calendarConfig.getCurrentDate()));
        //补全日期信息
        CalendarBeanUtils.setupCalendarInfo(calendar);
        // tempDate is the date that getCurrentWeekCalendars builds its week from.
        calendarConfig.tempDate = calendar;
        calendarConfig.selectedDate = calendar;
        calendarConfig.applySchemeToSelected();
        scrollToWeek(calendar, smoothScroll);
        //日期选择监听
        CalendarView.OnDateSelectListener dateSelectListener = calendarConfig.dateSelectListener;
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelect(calendar, false);
        }
        //月视图变化监听
        CalendarView.OnMonthChangeListener monthChangeListener = calendarConfig.monthChangeListener;
        if (monthChangeListener != null && invokeMonthChangeListener) {
            monthChangeListener.onMonthChange(calendar, false);
        }
        // The row index lets the layout shift the month view so that this week's row lines up when
        // collapsed.
        int indexWeek = DimensionUtils.getWeekIndexInMonth(calendar, calendarConfig.getWeekStartWith());
        calendarLayout.setMonthTranslationByDay(indexWeek);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored. The pager is always measured to exactly the
        // config's calendar height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(calendarConfig.getCalendarHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * 跳转到今天
     */
    public void scrollToToday(boolean isAnim) {
        // Today's page is found the same way as in scrollToWeek. Week numbers from DimensionUtils
        // start at 1, so week 1 is page 0.
        ignoreNextSelect = true;
        int weekPosition = DimensionUtils.getWeekPosition(calendarConfig.getCurrentDate(), calendarConfig.getMinYear(), calendarConfig.getMinMonth(), calendarConfig.getMinDay(), calendarConfig.getWeekStartWith());
        weekPosition--;
        // setCurrentItem to the page already shown fires no onPageSelected, so the flag is cleared
        // here. Otherwise the next real swipe would be ignored.
        if (getCurrentItem() == weekPosition) {
            ignoreNextSelect = false;
        }
        setCurrentItem(weekPosition, isAnim);
        BaseWeekView view = findViewWithTag(weekPosition);
        if (view != null) {
            // The page is updated directly because onPageSelected is suppressed for this scroll.
            view.selectCalendar(calendarConfig.getCurrentDate(), false);
            view.setSelectedCalendar(calendarConfig.getCurrentDate());
            view.invalidate();
        }
        // The month listener gets selectedDate, which this method does not change, while the date
        // listener below gets today. Both fire only while the pager is visible.
        if (calendarConfig.monthChangeListener != null && getVisibility() == VISIBLE) {
            calendarConfig.monthChangeListener.onMonthChange(calendarConfig.selectedDate, false);
        }
        if (getVisibility() == VISIBLE) {
            calendarConfig.dateSelectListener.onDateSelect(calendarConfig.getCurrentDate(), false);
        }
        int indexWeek = DimensionUtils
                .getWeekIndexInMonth(calendarConfig.getCurrentDate(), calendarConfig.getWeekStartWith());
        calendarLayout.setMonthTranslationByDay(indexWeek);
    }

    /**
     * 重新测量
     */
    public final void relayoutWeekViews() {
        // Each child is cast to BaseWeekView because the adapter adds only BaseWeekView pages.
        for (int i = 0; i < this.getChildCount(); ++i) {
            BaseWeekView weekView = (BaseWeekView) this.getChildAt(i);
            weekView.updateItemHeight();
            weekView.requestLayout();
        }
    }

    /**
     * Only pages that exist right now are updated. Pages created later read the config in
     * instantiateItem.
     */
    public void updateWeekViewsData() {
        for (int i = 0; i < this.getChildCount(); ++i) {
            BaseWeekView weekView = (BaseWeekView) this.getChildAt(i);
            weekView.updateData();
        }
    }

    /**
     * Maps the date to a page index (1-based week number minus 1) and moves there. It updates the
     * selection on that page if the page already exists.
     */
    public void scrollToWeek(CalendarBean mSelectedCalendar, boolean isAnim) {
        int weekStartWith = calendarConfig.getWeekStartWith();
        int weekPosition = DimensionUtils.getWeekPosition(mSelectedCalendar,
                calendarConfig.getMinYear(),
                calendarConfig.getMinMonth(),
                calendarConfig.getMinDay(),
                weekStartWith);
        weekPosition--;
        // The flag is set only when the page really changes, because only then will onPageSelected
        // run and consume it.
        ignoreNextSelect = ((getCurrentItem() != weekPosition));

        this.setCurrentItem(weekPosition, isAnim);
        BaseWeekView view = findViewWithTag(weekPosition);
        if (view != null) {
            view.setSelectedCalendar(mSelectedCalendar);
            view.invalidate();
        }
    }

    /**
     * This must be called before the pager is measured or scrolled, since initPager and onMeasure
     * read the config.
     */
    public void setup(CalendarConfig date) {
        this.calendarConfig = date;
        initPager();
    }

    /**
     * 星期适配器
     */
    public class WeekPagerAdapter extends PagerAdapter {

        /**
         * Computes the first day of week position + 1, counted from the config's minimum date. It
         * then builds the page with the week view class's Context constructor, through reflection.
         * If that fails for any reason, an AshionWeekView is used instead.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseWeekView view;
            CalendarBean calendar = DimensionUtils.getFirstCalendarOfWeek(calendarConfig.getMinYear(),
                    calendarConfig.getMinMonth(),
                    calendarConfig.getMinDay(),
                    position + 1,
                    calendarConfig.getWeekStartWith());

            try {
                Constructor constructor = calendarConfig.getWeekViewClass().getConstructor(Context.class);
                view = (BaseWeekView) constructor.newInstance(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                view = new AshionWeekView(getContext());
            }
            // The config setup runs before the week start date is set, so the page has its
            // settings when it lays out that week.
            view.parentLayout = calendarLayout;
            view.setup(calendarConfig);
            view.setup(calendar);
            // The tag is the key that onPageSelected, scrollToToday and scrollToWeek use to find
            // this page.
            view.setTag(position);
            view.setSelectedCalendar(calendarConfig.selectedDate);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it can be cast directly and cleaned up before
            // it is removed.
            BaseWeekView view = (BaseWeekView) object;
            view.onDestroy();
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // While dataChanged is set, every page is reported as gone, so the ViewPager destroys
            // it and calls instantiateItem again.
            return dataChanged ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

    /**
     * When the week count differs from the adapter's count, the pages are rebuilt. In every case
     * the remaining children refresh their dates, and the pager returns to the selected week
     * without animation. Before initPager it does nothing.
     */
    public void refreshAll() {
        if (this.getAdapter() == null) {
            return;
        }
        int newWeekCount = DimensionUtils.getWeekCount(calendarConfig.getMinYear(),
                calendarConfig.getMinMonth(),
                calendarConfig.getMinDay(),
                calendarConfig.getMaxYear(),
                calendarConfig.getMaxMonth(),
                calendarConfig.getMaxDay(),
                calendarConfig.getWeekStartWith());
        if (this.getAdapter().getCount() != newWeekCount) {
            this.dataChanged = true;
            this.weekCount = newWeekCount;
            this.getAdapter().notifyDataSetChanged();
        }

        for (int i = 0; i < this.getChildCount(); ++i) {
            BaseWeekView view = (BaseWeekView) this.getChildAt(i);
            view.refreshDates();
        }

        // Cleared before scrollToWeek, so later adapter updates keep their pages.
        this.dataChanged = false;
        this.scrollToWeek(calendarConfig.selectedDate, false);
    }

}
