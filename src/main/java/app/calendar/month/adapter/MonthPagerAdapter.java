/*
 * Supplies month pages for the main month calendar ViewPager, configured by the MonthCalendarView
 * styled attributes. The page count comes from the month_count attribute, with AppTimeUtil as the
 * fallback. Each position maps to a year and month offset from the calendar view's today position.
 * Pages are created once, cached in a SparseArray and reattached on later visits, and day clicks
 * are passed to the calendar view.
 */
package app.calendar.month.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valletix.baseframe.R;
import com.valletix.module.calendar.view.month.MonthCalendarView;
import com.valletix.module.calendar.view.month.MonthView;

import app.calendar.core.AppTimeUtil;

import org.joda.time.DateTime;

public class MonthPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Kept and handed to every new MonthView, so it must not be recycled while pages can still be
     * created.
     */
    public TypedArray typedArray;
    public SparseArray<MonthView> monthViews;
    public int monthCount;

    public MonthCalendarView calendarView;

    public MonthPagerAdapter(Context context, TypedArray typedArray, MonthCalendarView calendarView) {
        this.context = context;
        this.typedArray = typedArray;
        monthViews     = new SparseArray<>();
        this.calendarView = calendarView;
        this.monthCount = this.typedArray.getInteger(R.styleable.MonthCalendarView_month_count, AppTimeUtil.getMonthCount());
    }

    public int getMonthCount() {
        return monthCount;
    }

    public SparseArray<MonthView> getMonthViews() {
        return monthViews;
    }

    /**
     * Returns a int array with a year and month value based on a given position.
     *
     * @param position the position of an views
     * @return a year and month value
     */
    public final int[] getYearMonth(int position) {
        int[] yearMonth = new int[2];
        // Offset is measured from calendarView.getTodayItemNum(): a position two above it yields
        // the month two after the current one, and the month is returned 0-based.
        DateTime date = (new DateTime()).plusMonths(position - calendarView.getTodayItemNum());
        yearMonth[0] = date.getYear();
        yearMonth[1] = date.getMonthOfYear() - 1;
        return yearMonth;
    }

    /**
     * notifyDataSetChanged makes the ViewPager ask getCount again; cached views beyond the new
     * count stay in monthViews.
     */
    public void setMonthCount(int count) {
        this.monthCount = count;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return  monthCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (monthViews.get(position) == null) {
            int[] yearMonth = getYearMonth(position);
            final MonthView monthView = new MonthView(context,  typedArray, yearMonth[0],  yearMonth[1]);
            monthView.setId(position);
            monthView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.invalidate();
            monthView.setOnDateClickListener(calendarView  );   //  点击事件交给月历视图处理

            monthViews.put(position, monthView);
        }
        container.addView(monthViews.get(position));

        return monthViews.get(position);
    }

}
