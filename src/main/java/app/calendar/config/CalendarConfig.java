/*
 * Holds the calendar widget's look and date range, read once from the CalendarView styled
 * attributes with built-in defaults, plus the listeners, scheme map and selected date that the
 * views share while running. The constructor fills the fields, clamps the year range to 1900–2099,
 * recycles the attributes and then calls init. init builds today's date, sets the month range and
 * resolves the month view, week view and week bar classes by reflection. The apply methods merge
 * entries from schemeMap, keyed by a date's toString(), onto the selected date or onto a page of
 * dates, and the getters pass the values on to the views.
 */
package app.calendar.config;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valletix.baseframe.R;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.CalendarView;
import com.valletix.module.view.WeekBar;
import com.valletix.module.view.custom.AshionMonthView;
import com.valletix.module.view.custom.AshionWeekView;
import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import calendar.festival.CalendarBeanUtils;
import calendar.festival.DimensionUtils;

public final class CalendarConfig {

    public int schemeTextColor;
    public int schemeLunarTextColor;
    public int schemeThemeColor;
    /**
     * Fallback label for any date whose scheme entry has no text of its own; the constructor sets
     * it to 记 when the attribute is empty.
     */
    public String schemeText;

    /**
     * Built in init from the device clock and flagged as today; setRange, getToday and the min/max
     * date methods all read it, so it must exist before setRange runs.
     */
    public CalendarBean currentDate; // 自定义当前日期

    public int dayTextSize, lunarTextSize;

    public int calendarPadding;


    public CalendarView.OnDateSelectListener dateSelectListener; //日历选择监听
    public CalendarView.OnSelectListener selectListener;
    public CalendarView.OnDateInterceptListener dateInterceptListener;

    public CalendarView.OnMonthChangeListener monthChangeListener;
    public CalendarView.OnYearChangeListener yearChangeListener;
    public CalendarView.OnWeekChangeListener weekChangeListener;

    /**
     * Keys are CalendarBean.toString() values, matched against the dates given to applySchemes and
     * against selectedDate in applySchemeToSelected.
     */
    public Map<String, CalendarBean> schemeMap; //保存多个日期对象
    public int autoSelectDay;

    public Class<?> monthViewClass; //月份日历
    public Class<?> weekBarClass; //星期
    public Class<?> weekViewClass; //周日历
    public String monthViewName, weekViewName, weekBarName; //类名

    /**
     * Month values in this range are 1-based (defaults 1 and 12), and a maxYearDay of -1 means the
     * last day of maxYearMonth, filled in by setRange.
     */
    public int minYear, maxYear, minYearDay, maxYearDay;

    public int minYearMonth, maxYearMonth;


    public int weekStartWith;

    public int weekBackgroundColor; // 周栏栏背景色

    public int weekLineBackgroundColor; // 分割线背景色

    public int weekBarHeight, weekLineMargin, weekTextSize, weekTextColor, calendarHeight;

    public int currentDayTextColor;

    public int currentDayLunarTextColor;

    public int selectedThemeColor; // 被选中日期背景颜色

    public int selectedTextColor; // 被选中日期文本颜色

    public int selectedLunarTextColor; // 被选中日期农历颜色

    public int currentMonthTextColor, otherMonthTextColor, currentMonthLunarTextColor, otherMonthLunarTextColor; // 当前月份日期文字颜色，其他月份日期颜色，当前月份农历颜色，其他月份农历颜色


    public CalendarBean tempDate;

    public CalendarBean selectedDate;

    /**
     * Number of months from the range start to the current month, recomputed on each setRange
     * call.
     */
    public int monthIndex;


    /**
     * Reads every attribute with its default from one TypedArray, which is recycled before
     * returning; init runs last so that the clamped years reach setRange.
     */
    public CalendarConfig(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        CalendarBeanUtils.init(context);

        this.calendarPadding = (int) typedArray.getDimension(R.styleable.CalendarView_calendar_padding, 0);
        this.schemeTextColor = typedArray.getColor(R.styleable.CalendarView_scheme_text_color, Color.WHITE);
        this.schemeLunarTextColor = typedArray.getColor(R.styleable.CalendarView_scheme_lunar_text_color, 0xffe1e1e1);
        this.schemeThemeColor = typedArray.getColor(R.styleable.CalendarView_scheme_theme_color, 0x50CFCFCF);
        this.monthViewName = typedArray.getString(R.styleable.CalendarView_month_view);
        this.weekViewName = typedArray.getString(R.styleable.CalendarView_week_view);
        this.weekBarName = typedArray.getString(R.styleable.CalendarView_week_bar_view);
        // Size defaults are given in dip and converted to pixels with the given context, so they
        // follow the screen density.
        this.weekTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_week_text_size_f, DimensionUtils.dipToPx(context, 12.0F));
        this.weekBarHeight = (int) typedArray.getDimension(R.styleable.CalendarView_week_bar_height, DimensionUtils.dipToPx(context, 40.0F));
        this.weekLineMargin = (int) typedArray.getDimension(R.styleable.CalendarView_week_line_margin, DimensionUtils.dipToPx(context, 0.0F));
        this.schemeText = typedArray.getString(R.styleable.CalendarView_scheme_text);
        if (TextUtils.isEmpty(schemeText)) {
            schemeText = "记";   // 默认
        }

        typedArray.getBoolean(R.styleable.CalendarView_month_view_scrollable, true);
        typedArray.getBoolean(R.styleable.CalendarView_week_view_scrollable, true);
        this.autoSelectDay = typedArray.getInt(R.styleable.CalendarView_month_view_auto_select_day, 0);
        this.weekStartWith = typedArray.getInt(R.styleable.CalendarView_week_start_with, Calendar.SUNDAY);
        this.weekBackgroundColor = typedArray.getColor(R.styleable.CalendarView_week_background, Color.WHITE);
        this.weekLineBackgroundColor = typedArray.getColor(R.styleable.CalendarView_week_line_background, Color.TRANSPARENT);
        this.weekTextColor = typedArray.getColor(R.styleable.CalendarView_week_text_color_f, 0xff333333);

        this.currentDayTextColor = typedArray.getColor(R.styleable.CalendarView_current_day_text_color, 0xffff0000);
        this.currentDayLunarTextColor = typedArray.getColor(R.styleable.CalendarView_current_day_lunar_text_color, 0xffff0000);
        this.selectedThemeColor = typedArray.getColor(R.styleable.CalendarView_selected_theme_color, 0x50CFCFCF);
        this.selectedTextColor = typedArray.getColor(R.styleable.CalendarView_selected_text_color, 0xff111111);
        this.selectedLunarTextColor = typedArray.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xff111111);
        this.currentMonthTextColor = typedArray.getColor(R.styleable.CalendarView_current_month_text_color, 0xff111111);
        this.otherMonthTextColor = typedArray.getColor(R.styleable.CalendarView_other_month_text_color, 0xffe1e1e1);
        this.currentMonthLunarTextColor = typedArray.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xffe1e1e1);
        this.otherMonthLunarTextColor = typedArray.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xffe1e1e1);

        this.minYear = typedArray.getInt(R.styleable.CalendarView_min_year, 1900);
        this.maxYear = typedArray.getInt(R.styleable.CalendarView_max_year, 2099);

        this.minYearMonth = typedArray.getInt(R.styleable.CalendarView_min_year_month, 1);
        this.maxYearMonth = typedArray.getInt(R.styleable.CalendarView_max_year_month, 12);

        this.minYearDay = typedArray.getInt(R.styleable.CalendarView_min_year_day, 1);
        // -1 is a marker rather than a day; setRange replaces it with the day count of the max
        // month.
        this.maxYearDay = typedArray.getInt(R.styleable.CalendarView_max_year_day, -1);

        this.dayTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_day_text_size,
                DimensionUtils.dipToPx(context, 16.0F));

        this.lunarTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_lunar_text_size,
                DimensionUtils.dipToPx(context, 10.0F));

        // Only the three larger text-size modes set calendarHeight here; in any other mode it
        // keeps the int default of 0 until setCalendarHeight is called.
        switch (TextSizeManager.currentSize) {
            case MAX:
                this.calendarHeight = (int) typedArray.getDimension(R.styleable.CalendarView_calendar_height_max, DimensionUtils.dipToPx(context, 58.0F));
                break;
            case LARGE:
                this.calendarHeight = (int) typedArray.getDimension(R.styleable.CalendarView_calendar_height_large, DimensionUtils.dipToPx(context, 58.0F));
                break;
            case MIDDLE:
                this.calendarHeight = (int) typedArray.getDimension(R.styleable.CalendarView_calendar_height_middle, DimensionUtils.dipToPx(context, 58.0F));
                break;
            default:
                break;
        }

        // Clamping runs before init, so setRange receives the bounded years; values already inside
        // 1900..2099 pass unchanged.
        if (minYear <= 1900) {
            minYear = 1900;
        }

        if (maxYear >= 2099) {
            maxYear = 2099;
        }

        typedArray.recycle();

        init();
    }

    public int getSchemeTextColor() {
        return this.schemeTextColor;
    }

    public String getSchemeText() {
        return this.schemeText;
    }

    public int getSchemeThemeColor() {
        return this.schemeThemeColor;
    }

    public int getSelectedLunarTextColor() {
        return this.selectedLunarTextColor;
    }

    public int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public int getSelectedThemeColor() {
        return this.selectedThemeColor;
    }

    public int getWeekBackgroundColor() {
        return this.weekBackgroundColor;
    }

    public Class<?> getWeekBarClass() {
        return this.weekBarClass;
    }

    public int getWeekBarHeight() {
        return this.weekBarHeight;
    }

    public int getWeekLineBackgroundColor() {
        return this.weekLineBackgroundColor;
    }

    public int getWeekLineMargin() {
        return this.weekLineMargin;
    }

    public int getWeekStartWith() {
        return weekStartWith;
    }

    public void setWeekStartWith(int weekStartWith) {
        this.weekStartWith = weekStartWith;
    }

    public int getWeekTextColor() {
        return weekTextColor;
    }

    public int getWeekTextSize() {
        return weekTextSize;
    }

    public Class<?> getWeekViewClass() {
        return weekViewClass;
    }

    //初始化
    public final void init() {

        //初始化自定义的日期
        currentDate = new CalendarBean();

        // Today's year, month and day are taken by formatting the current Date with the yyyy, MM
        // and dd patterns, and setupCalendarInfo is applied once the day flag is set.
        Date date = new Date();
        currentDate.setYear(DimensionUtils.formatDate("yyyy", date));
        currentDate.setMonth(DimensionUtils.formatDate("MM", date));
        currentDate.setDay(DimensionUtils.formatDate("dd", date));
        currentDate.setCurrentDay(true);
        CalendarBeanUtils.setupCalendarInfo(currentDate);

        // setRange reads currentDate, so it has to come after the lines above that build it.
        setRange(minYear, minYearMonth, maxYear, maxYearMonth);

        try {
            // An empty name picks the built-in class; otherwise Class.forName loads it, and on
            // failure the trace is printed and the field keeps its old value, which is null on the
            // first call.
            weekBarClass = TextUtils.isEmpty(weekBarName) ? WeekBar.class : Class.forName(weekBarName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            monthViewClass = TextUtils.isEmpty(monthViewName) ? AshionMonthView.class : Class.forName(monthViewName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            weekViewClass = TextUtils.isEmpty(weekViewName) ? AshionWeekView.class : Class.forName(weekViewName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCalendarHeight(int height) {
        this.calendarHeight = height;
    }

    /**
     * Stores the range, raises maxYear to the current year when it lies before it, fills
     * maxYearDay while it is still -1 and recomputes monthIndex.
     */
    public final void setRange(int minYear, int minYearMonth, int maxYear, int maxYearMonth) {

        this.minYear = minYear;
        this.minYearMonth = minYearMonth;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;

        if (this.maxYear < currentDate.getYear()) {
            this.maxYear = currentDate.getYear();
        }

        // Once filled, maxYearDay is no longer -1, so later calls keep the first value even if the
        // max month changes.
        if (maxYearDay == -1) {
            this.maxYearDay = DimensionUtils.getDaysInMonth(this.maxYear, this.maxYearMonth);
        }

        // Example: with minYearMonth 3, the current year two above minYear and the current month
        // 5, this gives 2*12 + 5 - 3 = 26.
        monthIndex = (currentDate.getYear() - this.minYear) * 12 + currentDate.getMonth() - this.minYearMonth;

    }


    /**
     * Copies the stored scheme onto selectedDate when its key is in the map, and clears the
     * selected date's scheme when the map is null or empty; selectedDate must be set before this
     * is called.
     */
    public final void applySchemeToSelected() {
        if (schemeMap == null || schemeMap.size() <= 0) {
            clearScheme();
            return;
        }

        String key = selectedDate.toString();
        if (schemeMap.containsKey(key)) {
            CalendarBean scheme = schemeMap.get(key);
            selectedDate.mergeScheme(scheme, getSchemeText());
        }
    }

    /**
     * Updates each date of a page. A matched date takes the stored color, the schemes list and the
     * stored text, or schemeText when that text is empty. An unmatched date is cleared.
     */
    public final void applySchemes(List<CalendarBean> calendarItems) {
        // When there are no schemes at all the items are left untouched, so any marks set on them
        // earlier remain.
        if ((schemeMap == null) || (schemeMap.size() == 0)) {
            return;
        }

        for (CalendarBean item : calendarItems) {
            if (schemeMap.containsKey(item.toString())) {
                CalendarBean schemeItem = schemeMap.get(item.toString());
                // A key that maps to null leaves that item exactly as it was.
                if (schemeItem == null) continue;

                item.setScheme(TextUtils.isEmpty(schemeItem.getScheme()) ? getSchemeText() : schemeItem.getScheme());
                item.setSchemeColor(schemeItem.getSchemeColor());
                item.setSchemes(schemeItem.getSchemes());
            } else {
                item.setScheme("");
                item.setSchemeColor(0);
                item.setSchemes(null);
            }
        }

    }

    //清空选择日期的信息
    public void clearScheme() {
        selectedDate.clearScheme();
    }


    /**
     * Returns a new bean holding today's fields, so callers can change it without altering
     * currentDate.
     */
    public CalendarBean getToday() {
        CalendarBean calendarItem = new CalendarBean();
        calendarItem.setYear(currentDate.getYear());
        calendarItem.setWeek(currentDate.getWeek());
        calendarItem.setMonth(currentDate.getMonth());
        calendarItem.setDay(currentDate.getDay());
        calendarItem.setCurrentDay(true);
        CalendarBeanUtils.setupCalendarInfo(calendarItem);
        return calendarItem;
    }


    /**
     * The three larger text-size modes return fixed heights of 86, 77 and 58 dip, converted with
     * the application context; any other mode returns the stored calendarHeight.
     */
    public int getCalendarHeight() {
        int currentHeight = calendarHeight;
        switch (TextSizeManager.currentSize) {
            case MAX:
                currentHeight = DimensionUtils.dipToPx(BaseApplication.getAppContext(), 86.0F);
                break;
            case LARGE:
                currentHeight = DimensionUtils.dipToPx(BaseApplication.getAppContext(), 77.0F);
                break;
            case MIDDLE:
                currentHeight = DimensionUtils.dipToPx(BaseApplication.getAppContext(), 58.0F);
                break;
        }
        return currentHeight;
    }

    public int getCalendarPadding() {
        return calendarPadding;
    }

    public int getCurrentDayLunarTextColor() {
        return currentDayLunarTextColor;
    }

    public int getCurrentDayTextColor() {
        return currentDayTextColor;
    }

    public CalendarBean getCurrentDate() {
        return currentDate;
    }

    public int getCurrentMonthLunarTextColor() {
        return currentMonthLunarTextColor;
    }

    public int getCurrentMonthTextColor() {
        return currentMonthTextColor;
    }

    public int getDayTextSize() {
        return dayTextSize;
    }

    public int getAutoSelectDay() {
        return autoSelectDay;
    }

    public int getLunarTextSize() {
        return lunarTextSize;
    }

    /**
     * Builds the upper bound date; its current-day flag is true only when equals matches it with
     * currentDate, and it is set before setupCalendarInfo runs.
     */
    public final CalendarBean getMaxDate() {
        CalendarBean mCalendarItem = new CalendarBean();
        mCalendarItem.setYear(maxYear);
        mCalendarItem.setMonth(maxYearMonth);
        mCalendarItem.setDay(maxYearDay);
        mCalendarItem.setCurrentDay(mCalendarItem.equals(currentDate));
        CalendarBeanUtils.setupCalendarInfo(mCalendarItem);
        return mCalendarItem;
    }


    public int getMaxYear() {
        return maxYear;
    }

    public int getMaxDay() {
        return maxYearDay;
    }

    public int getMaxMonth() {
        return maxYearMonth;
    }

    /**
     * Lower bound date, built the same way from minYear, minYearMonth and minYearDay.
     */
    public final CalendarBean getMinDate() {
        CalendarBean mCalendarItem = new CalendarBean();
        mCalendarItem.setYear(minYear);
        mCalendarItem.setMonth(minYearMonth);
        mCalendarItem.setDay(minYearDay);
        mCalendarItem.setCurrentDay(mCalendarItem.equals(currentDate));
        CalendarBeanUtils.setupCalendarInfo(mCalendarItem);
        return mCalendarItem;
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMinDay() {
        return minYearDay;
    }

    public int getMinMonth() {
        return minYearMonth;
    }

    public Class<?> getMonthViewClass() {
        return monthViewClass;
    }

    public int getOtherMonthLunarTextColor() {
        return otherMonthLunarTextColor;
    }

    public int getOtherMonthTextColor() {
        return otherMonthTextColor;
    }

    public int getSchemeLunarTextColor() {
        return schemeLunarTextColor;
    }

}
