/*
 * Supplies one month page per ViewPager position for the English-mode month calendar. Each
 * position maps to a year and month relative to today's position, and day clicks go to the owning
 * MonthCalendarView. Pages are built once and cached by position; destroyItem only detaches them,
 * so a revisited position reattaches the same view.
 */
package app.calendar.en.month;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valletix.module.calendar_en.view.MonthCalendarView;
import com.valletix.module.calendar_en.view.MonthView;

import java.util.Calendar;

import app.calendar.core.AppTimeUtil;

import org.joda.time.DateTime;

public class EnMonthPagerAdapter extends PagerAdapter {

    public Context context;
    public SparseArray<MonthView> monthViewCache;
    public MonthCalendarView calendarView;

    public EnMonthPagerAdapter(Context context,MonthCalendarView calendarView) {
        this.context = context;
        monthViewCache = new SparseArray<>();
        this.calendarView = calendarView;
    }

    /**
     * Returns the cached page, or null when that position has not been built yet.
     */
    public MonthView getMonthView(int position){
        return monthViewCache.get(position)!=null ? monthViewCache.get(position) : null;
    }

    /**
     * Returns a int array with a year and month value based on a given position.
     *
     * @param position the position of an views
     * @return a year and month value
     */
    public final int[] getYearMonth(int position) {
        int[] yearMonth = new int[2];
        // Today's position comes from AppTimeUtil, and the difference from position is the month
        // shift: a position two above it gives the month two after the current one. The month is
        // returned 0-based as in Calendar, so Joda's 3 becomes 2.
        int mTodayItemNum = AppTimeUtil.getMonthOffset(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH));
        DateTime date = new DateTime().plusMonths(position - mTodayItemNum);
        yearMonth[0] = date.getYear();
        yearMonth[1] = date.getMonthOfYear() - 1;

        return yearMonth;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return AppTimeUtil.getMonthCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Entries are only ever added to the cache, never removed, so it grows with each distinct
        // position that is visited.
        if (monthViewCache.get(position) == null) {
            int[] yearMonth = getYearMonth(position);
            final MonthView monthView = new MonthView(context, yearMonth[0], yearMonth[1]);
            monthView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.setOnDateClickListener(calendarView);
            monthViewCache.put(position, monthView);

        }
        container.addView(monthViewCache.get(position));

        return monthViewCache.get(position);
    }

}
