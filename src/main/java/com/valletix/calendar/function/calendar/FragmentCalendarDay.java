/*
 * Shows one day of a traditional calendar page: the solar date, the lunar month and day, the
 * weekday, any scheme text, the ganzhi line, and the current and next solar term. Each fragment
 * fills a fixed pager slot (position) and gets a base date from its arguments. onPageChanged and
 * preload events turn a pager page index into a day offset from centerIndex, and updateDate adds
 * that offset to the base date. shownYear, shownMonth and shownDay record the day on screen, so
 * updateDisplay runs only when the computed day differs.
 */
package com.valletix.calendar.function.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.dialog.PreloadPageBean;
import com.valletix.calendar.utils.DateStyle;
import com.lu.calendar.R;
import com.lu.recommendapp.base.BaseFragment;

import support.lifecycle.Observer2;

import java.util.Calendar;

import calendar.festival.CalendarBeanUtils;
import app.calendar.DateUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.ViewUtils;

import app.device.LiveEventBus;
public class FragmentCalendarDay extends BaseFragment {

    /**
     * The view is inflated once and then reused across onCreateView calls. It is also the null
     * check used by the preload observer.
     */
    public ViewGroup contentView;
    public TextView dateText;
    public TextView lunarDayText;
    public TextView lunarMonthText;
    public TextView weekText;
    public TextView schemeText;
    public TextView lunarInfoText;
    public TextView solarTermText;
    public TextView solarTermDistanceText;
    public View firstFestivalView;
    public View secondFestivalView;

    /**
     * Slot index of this fragment among the TraditionCalendarLayout.pageCount recycled pages,
     * compared with page indices modulo that count.
     */
    public int position;

    /**
     * Base date from the arguments, with a 1-based month. Offsets are always added to this date,
     * never to the shown date.
     */
    public int pageYear;
    public int pageMonth;
    public int pageDay;

    /**
     * Day currently on screen. It starts at zero, so the first updateDate call with a non-zero
     * date always redraws.
     */
    public int shownYear;
    public int shownMonth;
    public int shownDay;

    public CalendarDateBean dateBean;
    /**
     * Four entries from CalendarBeanUtils.getSolarTermInfo. Entries 0 and 2 are term strings whose
     * first eight characters are dropped before use, and entries 1 and 3 are day counts. The array
     * is null until the first updateDisplay.
     */
    public String[] solarTermInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = (ViewGroup) inflater.inflate(R.layout.fragment_calendar_day, container, false);
            initViews();
        }
        // The cached view may still be attached to the container from an earlier view creation. A
        // view can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public final void initViews() {
        dateText = contentView.findViewById(R.id.day_text);
        lunarDayText = contentView.findViewById(R.id.day_lunar);
        lunarMonthText = contentView.findViewById(R.id.month_lunar);
        weekText = contentView.findViewById(R.id.week_text);
        schemeText = contentView.findViewById(R.id.scheme_text);
        lunarInfoText = contentView.findViewById(R.id.lunar_text);
        solarTermText = contentView.findViewById(R.id.term_text);
        solarTermDistanceText = contentView.findViewById(R.id.term_distance_text);
        firstFestivalView = contentView.findViewById(R.id.first_festival);
        secondFestivalView = contentView.findViewById(R.id.second_festival);

        // The fragment is passed as the lifecycle owner, so the observer's delivery follows this
        // fragment's lifecycle.
        LiveEventBus.get(TraditionCalendarLayout.preloadEvent, PreloadPageBean.class).observe(this, new Observer2<PreloadPageBean>() {
            @Override
            public void onChanged(PreloadPageBean preloadPageBean) {
                if (preloadPageBean != null && contentView != null) {
                    onPreloadData(preloadPageBean);
                }
            }
        });

        // This runs after the findViewById calls because onPageChanged, reached from
        // readArguments, returns early while dateText is null.
        readArguments();
        setFestivalClickListeners();
    }

    public final void updateDate(int offsetDays) {
        // An offset of zero shows the base date itself, and the check skips the redraw if that
        // date is already shown.
        if (offsetDays == 0) {
            if (pageYear != shownYear || pageMonth != shownMonth || pageDay != shownDay) {
                shownYear = pageYear;
                shownMonth = pageMonth;
                shownDay = pageDay;

                updateDisplay(shownYear, shownMonth, shownDay);
            }
        } else {
            // Calendar months are 0-based, hence the minus one here and the plus one below. add
            // rolls across month and year ends; for example, December 31 plus one day becomes
            // January 1 of the next year.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, pageYear);
            calendar.set(Calendar.MONTH, pageMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, pageDay);
            calendar.add(Calendar.DAY_OF_MONTH, offsetDays);

            // The 0-based calendar month is compared against the shown month minus one.
            if (calendar.get(Calendar.YEAR) != shownYear ||
                    calendar.get(Calendar.MONTH) != shownMonth - 1 ||
                    calendar.get(Calendar.DAY_OF_MONTH) != shownDay) {

                shownYear = calendar.get(Calendar.YEAR);
                shownMonth = calendar.get(Calendar.MONTH) + 1;
                shownDay = calendar.get(Calendar.DAY_OF_MONTH);

                updateDisplay(shownYear, shownMonth, shownDay);
            }
        }
    }

    public final void setFestivalClickListeners() {
        firstFestivalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Uses the current-term string from the last updateDisplay. The second festival
                // view below uses entry 2, the next term.
                if (solarTermInfo !=null && solarTermInfo[0] != null) {
                    LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL")
                            .post(solarTermInfo[0].substring(8));
                }
            }
        });
        secondFestivalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (solarTermInfo != null && solarTermInfo[2] != null) {
                    LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL")
                            .post(solarTermInfo[2].substring(8));
                }
            }
        });
    }

    public final void onPageChanged(int pageIndex) {
        if (dateText == null) {
            return;
        }
        // Only the slot at pageIndex and its two neighbours react. For example, if pageCount were
        // 3 and centerIndex 1000, page index 1000 gives 1000 % 3 = 1. Slot 1 then shows the base
        // date, slot 2 matches (1000 + 1) % 3 and shows base plus one day, and slot 0 matches 999
        // % 3 and shows base minus one day.
        int pageSize = TraditionCalendarLayout.pageCount;
        int target = pageIndex % pageSize;
        if (target == position) {
            updateDate(pageIndex - TraditionCalendarLayout.centerIndex);
        } else if ((pageIndex - 1) % pageSize == position) {
            updateDate(pageIndex - TraditionCalendarLayout.centerIndex - 1);
        } else if ((pageIndex + 1) % pageSize == position) {
            updateDate(pageIndex - TraditionCalendarLayout.centerIndex + 1);
        }
    }

    public final void onPreloadData(PreloadPageBean bean) {
        if (dateText == null) {
            return;
        }
        // PreloadPageBean pairs slot numbers (selectItem, nextItem, previousItem) with page
        // indices (selectPosition, nextPosition, previousPosition). The slot that matches this
        // fragment turns its page index into an offset from centerIndex.
        if (bean.selectItem == position) {
            updateDate(bean.selectPosition - TraditionCalendarLayout.centerIndex);
        }else if (bean.nextItem == position) {
            updateDate(bean.nextPosition - TraditionCalendarLayout.centerIndex);
        }else if (bean.previousItem == position) {
            updateDate(bean.previousPosition - TraditionCalendarLayout.centerIndex);
        }
    }

    public final void updateDisplay(int year, int month, int day) {
        // The bean is created lazily and refilled before the dateText check, so the date data
        // updates even when the views are not bound.
        if (dateBean == null) {
            dateBean = new CalendarDateBean();
        }
        dateBean.resetCurrentSelectDate(year, month, day);
        CalendarBeanUtils.setupCalendarInfo(dateBean.getCalendarBean());

        if (dateText == null) {
            return;
        }
        dateText.setText(DateUtils.format(dateBean.getCalendar().getTime(), DateStyle.YYYY_MM_DD_DOT));
        lunarMonthText.setText(dateBean.getLunarMonth() + "月");
        lunarDayText.setText(dateBean.getLunar().getDayName());
        weekText.setText(dateBean.getWeek());

        // Leap months get the FE7066 color and other months the theme text color. Both branches
        // set a color because the same views are reused for other days.
        if (dateBean.isLeapMonth()) {
            ReadModeViews.setTextColor(R.color.color_FE7066, lunarMonthText);
        } else {
            ReadModeViews.setTextColor(ReadModeTheme.textColorRes, lunarMonthText);
        }

        if (dateBean.getCalendarBean().isWeekend()) {
            ReadModeViews.setTextColor(R.color.color_FE7066, lunarDayText);
        } else {
            ReadModeViews.setTextColor(ReadModeTheme.textColorRes, lunarDayText);
        }

        if (dateBean.getCalendarBean().hasScheme()) {
            ViewUtils.setViewVisibility(schemeText, View.VISIBLE);
            schemeText.setText(dateBean.getCalendarBean().getScheme());

            // Scheme color values other than 1 and 2 leave the text color from an earlier display
            // in place.
            switch (dateBean.getCalendarBean().getSchemeColor()) {
                case 1:
                    ReadModeViews.setTextColor(R.color.color_4E99FD, schemeText);
                    break;
                case 2:
                    ReadModeViews.setTextColor(R.color.color_FE7066, schemeText);
                    break;
            }
        } else {
            ViewUtils.setViewVisibility(schemeText, View.GONE);
        }

        lunarInfoText.setText(dateBean.getLunar()
                .getYearGanZhi() + "·" + dateBean.getLunar().getZodiac()
                + "年·" + dateBean.getLunar().getMonthGanZhi() + "月·" + dateBean.getLunar().getDayGanZhi() + "日");

        // The month is passed 0-based here, unlike the 1-based month given to the bean.
        solarTermInfo = CalendarBeanUtils.getSolarTermInfo(year, month - 1, day);
        solarTermText.setText(solarTermInfo[0].substring(8) + "节气第" + solarTermInfo[1] + "天");
        solarTermDistanceText.setText("距" + solarTermInfo[2].substring(8) + "节气还有" + solarTermInfo[3] + "天");
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        // A year of zero counts as missing arguments, which leaves position and the base date at
        // zero.
        if (bundle != null && bundle.getInt("year") != 0) {
            position = bundle.getInt("position");
            pageYear = bundle.getInt("year");
            pageMonth = bundle.getInt("month");
            pageDay = bundle.getInt("day");

            // Syncs this page with the pager's current index as soon as the base date is known.
            onPageChanged(TraditionCalendarLayout.currentIndex);
        }
    }

    @Override
    public String getPageName() {
        return "传统日历-日显示-Day";
    }
}
