/*
 * Shows the full details of one day inside the calendar dialog's pager: solar and lunar dates,
 * weekday, scheme tag, holidays and solar terms. Each instance owns a fixed slot (0 to
 * pageCount-1) and is reused for every virtual pager page whose index modulo pageCount equals that
 * slot; the day shown is the base date plus (virtual page index minus baseIndex) days. The page
 * redraws in three cases: once when its views are first built, from the shared static currentPage;
 * on every preload event the parent dialog posts after a page change; and when it becomes visible
 * to the user. Taps on the holiday and solar-term labels post the matching names to the
 * festival-detail bus key.
 */
package com.valletix.calendar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.calendar.bean.CalendarDateBean;
import com.lu.recommendapp.base.BaseFragment;

import app.device.ViewUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.calendar.CalendarInfo;
import calendar.festival.CalendarBeanUtils;
import java.util.Calendar;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class CalendarDialogFragment extends BaseFragment {

    /**
     * Slot index among the pageCount reused pages, read from the arguments; syncToPosition and
     * handlePreload match it against virtual page indices taken modulo pageCount.
     */
    public int position;
    public ViewGroup rootView;
    /**
     * Base date that every page offset is counted from, with a 1-based month (Calendar.MONTH is
     * fed month - 1).
     */
    public int year, month, day;

    public CalendarDateBean calendarDate;

    public TextView tvYear, tvYearCyclical, tvMonth, tvMonthAndDayCyclical, tvWeek;
    public TextView tvLunarMonthAndDay, tvHoliday, tvDay, tvSchemeTag, tvSolarTermCurrent, tvSolarTermNext;

    public String holidayNames;
    public String[] solarTerms;

    /**
     * Month is 1-based like the base date; all three stay 0 until the first draw, so the first
     * selectDayOffset call always redraws.
     */
    public int lastSelectYear, lastSelectMonth, lastSelectDay; // 上次选中的日期

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so views are looked up and listeners
        // bound only once per fragment instance.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_calendar_dialog_fragment, container, false);
            initViews();
        }

        // A cached rootView may still be attached to the container from an earlier view, and a
        // view cannot be given a second parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    public final void initViews() {
        Bundle argument = getArguments();
        // Expects the arguments set by createPageFragment; without them getArguments() is null and
        // this line throws.
        position = argument.getInt("position");

        year = argument.getInt("year");
        month = argument.getInt("month");
        day = argument.getInt("day");

        calendarDate = new CalendarDateBean();

        tvYear = (TextView) rootView.findViewById(R.id.tvYear);
        tvYearCyclical = (TextView) rootView.findViewById(R.id.tvYearCyclical);
        tvMonth = (TextView) rootView.findViewById(R.id.tvMonth);
        tvMonthAndDayCyclical = (TextView) rootView.findViewById(R.id.tvMonthAndDayCyclical);
        tvWeek = (TextView) rootView.findViewById(R.id.tvWeek);
        tvLunarMonthAndDay = (TextView) rootView.findViewById(R.id.tvLunarMonthAndDay);
        tvHoliday = (TextView) rootView.findViewById(R.id.tvHoliday);
        tvDay = (TextView) rootView.findViewById(R.id.tvDay);
        tvSchemeTag = (TextView) rootView.findViewById(R.id.tvSchemeTag);
        tvSolarTermCurrent = (TextView) rootView.findViewById(R.id.tvSolarTermCurrent);
        tvSolarTermNext = (TextView) rootView.findViewById(R.id.tvSolarTermNext);

        bindClickListeners();
        // Draws this slot right away from the parent's current page, since the preload event for
        // that page may have been posted before this observer exists.
        syncToPosition(CalendarDialogMainFragment.currentPage);

        // 事件监听，在滑动到当前页时及时跟新日期
        LiveEventBus.get(CalendarDialogMainFragment.preloadEventKey, PreloadPageBean.class).observe(this, new Observer<PreloadPageBean>() {
            @Override
            public void onChanged(PreloadPageBean preloadPageBean) {
                if (preloadPageBean == null || rootView == null) return;
                handlePreload(preloadPageBean);
            }
        });
    }

    /**
     * Shows the day that is offset days from the base date, but only redraws when that day differs
     * from the one last drawn, so repeated sync, preload and visibility calls for the same page
     * cost nothing.
     */
    public final void selectDayOffset(int offset) {
        if (offset == 0) { // 当前选中页面
            if (year != lastSelectYear || month != lastSelectMonth || day != lastSelectDay) {
                lastSelectYear = year;
                lastSelectMonth = month;
                lastSelectDay = day;
                updateDisplay(lastSelectYear, lastSelectMonth, lastSelectDay);
            }
        } else {
            // Calendar.add rolls across month and year ends, so an offset of -1 on day 1 of a
            // month lands on the last day of the month before.
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.add(Calendar.DAY_OF_MONTH, offset);

            // Calendar.MONTH is 0-based, hence the comparison with lastSelectMonth - 1 and the + 1
            // when the value is stored.
            if (calendar.get(Calendar.YEAR) != lastSelectYear || calendar.get(Calendar.MONTH) != lastSelectMonth - 1 || calendar.get(Calendar.DAY_OF_MONTH) != lastSelectDay) {
                lastSelectYear = calendar.get(Calendar.YEAR);
                lastSelectMonth = calendar.get(Calendar.MONTH) + 1;
                lastSelectDay = calendar.get(Calendar.DAY_OF_MONTH);
                updateDisplay(lastSelectYear, lastSelectMonth, lastSelectDay);
            }
        }
    }

    public final void bindClickListeners() {
        tvHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the space-joined holiday names from the last updateDisplay; this is null
                // before the first draw.
                LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL").post(holidayNames);
            }
        });

        tvSolarTermCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solarTerms != null && solarTerms[0] != null) {
                    // Passes the current term's name, cut at the same eighth character used for
                    // the label in updateDisplay.
                    LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL").post(solarTerms[0].substring(8));
                }
            }
        });

        tvSolarTermNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solarTerms != null && solarTerms[2] != null) {
                    // Index 2 holds the next solar term; it is cut the same way as the current
                    // one.
                    LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL").post(solarTerms[2].substring(8));
                }
            }
        });
    }

    /**
     * Draws whichever of the current, previous or next virtual pages falls in this slot; with
     * pageCount 5 and currentPage 1000, slot 0 shows offset 0, slot 4 shows page 999 (offset -1),
     * slot 1 shows page 1001 (offset +1), and slots 2 and 3 are left unchanged.
     */
    public final void syncToPosition(int currentPage) {
        if (currentPage % CalendarDialogMainFragment.pageCount == position) {
            selectDayOffset(currentPage - CalendarDialogMainFragment.baseIndex);
        } else if ((currentPage - 1) % CalendarDialogMainFragment.pageCount == position) {
            selectDayOffset(currentPage - 1 - CalendarDialogMainFragment.baseIndex);
        } else if ((currentPage + 1) % CalendarDialogMainFragment.pageCount == position) {
            selectDayOffset(currentPage + 1 - CalendarDialogMainFragment.baseIndex);
        }
    }

    /**
     * Same matching as syncToPosition, but using the slot and page pairs computed by the parent in
     * onPageSelected; a slot outside the three neighbours keeps its old content.
     */
    public final void handlePreload(PreloadPageBean pageBean) {
        if (pageBean.selectItem == position) {
            selectDayOffset(pageBean.selectPosition - CalendarDialogMainFragment.baseIndex);
        } else if (pageBean.nextItem == position) {
            selectDayOffset(pageBean.nextPosition - CalendarDialogMainFragment.baseIndex);
        } else if (pageBean.previousItem == position) {
            selectDayOffset(pageBean.previousPosition - CalendarDialogMainFragment.baseIndex);
        }
    }

    /**
     * Refills every label for one date (month 1-based): the bean is reset to the date, then
     * setupCalendarInfo fills its calendar info before the lunar, weekend and scheme values are
     * read.
     */
    public final void updateDisplay(int year, int month, int day) {
        calendarDate.resetCurrentSelectDate(year, month, day);
        CalendarBeanUtils.setupCalendarInfo(calendarDate.getCalendarBean());
        tvYear.setText(year + "年");
        tvYearCyclical.setText(calendarDate.getLunar().getYearGanZhi() + "·" + calendarDate.getLunar().getZodiac() + "年");

        tvMonth.setText(CalendarInfo.getMonthNameWithSize(year, month));
        tvMonthAndDayCyclical.setText(calendarDate.getLunar().getMonthGanZhi() + "月·" + calendarDate.getLunar().getDayGanZhi() + "日");
        tvWeek.setText(calendarDate.getWeek());
        tvDay.setText(day + "");
        // Weekend days use a fixed color resource; other days follow the read-mode theme text
        // color.
        if (calendarDate.getCalendarBean().isWeekend()) {
            ReadModeViews.setTextViewColors(R.color.color_e84c3d, tvDay);
        } else {
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, tvDay);
        }

        if (calendarDate.getCalendarBean().hasScheme()) {
            ViewUtils.setViewVisibility(tvSchemeTag, View.VISIBLE);
            tvSchemeTag.setText(calendarDate.getCalendarBean().getScheme());
            // Only scheme colors 1 and 2 set a color; any other value leaves the color the tag
            // last had.
            switch (calendarDate.getCalendarBean().getSchemeColor()) {
                case 1:
                    ReadModeViews.setTextViewColors(R.color.color_24a44f, tvSchemeTag);
                    break;
                case 2:
                    ReadModeViews.setTextViewColors(R.color.color_e84c3d, tvSchemeTag);
                    break;
            }
        } else {
            ViewUtils.setViewVisibility(tvSchemeTag, View.GONE);
        }

        tvLunarMonthAndDay.setText(calendarDate.getLunarMonthAndDay());

        // The dot-joined text is for display; the space-joined text is kept in holidayNames for
        // the click event.
        String holidayNamesWithPoint = calendarDate.getAllHolidayString("·");
        holidayNames = calendarDate.getAllHolidayString(" ");

        if (TextUtils.isEmpty(holidayNamesWithPoint)) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // between days with and without holidays.
            tvHoliday.setVisibility(View.INVISIBLE);
        } else {
            tvHoliday.setVisibility(View.VISIBLE);
            tvHoliday.setText(holidayNamesWithPoint);
        }

        // getSolarTermInfo takes a 0-based month; index 0 is the current term, 1 the day number
        // within it, 2 the next term and 3 the days left until it, and the names are shown from
        // their eighth character on.
        solarTerms = CalendarBeanUtils.getSolarTermInfo(year, month - 1, day);
        tvSolarTermCurrent.setText("当前为" + solarTerms[0].substring(8) + "节气第" + solarTerms[1] + "天");
        tvSolarTermNext.setText("距离下一个节气" + solarTerms[2].substring(8) + "还有" + solarTerms[3] + "天");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // A year of 0 means initViews has not read the arguments yet, so there is no base date to
        // offset from.
        if (year != 0) {
            selectDayOffset(CalendarDialogMainFragment.currentPage - CalendarDialogMainFragment.baseIndex);
        }
    }

    @Override
    public String getPageName() {
        return "日历弹窗-传统日历-日显示-Day";
    }
}
