/*
 * Builds a wheel-based date and time picker whose year, month, day, hour and minute wheels are
 * shown, hidden and sized according to the DateType given to the constructor. The expected call
 * order is: construct, setStartDate, optionally setYearLimt, then init. init finds the views,
 * creates a DatePickerHelper from the start date, fills one Integer array per wheel and moves each
 * wheel to the start value. Every wheel change goes through onWheelChanged to updateSelectedDate,
 * which reads all five wheels, rebuilds the month or day lists when year or month moved, applies
 * AM/PM and lunar conversion, and rebuilds selectedDate. It then syncs the helper's calendar
 * before handing the date to the listener.
 */
package com.valletix.widget.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.widget.datepicker.bean.DateType;
import com.valletix.widget.wheelpicker.BaseWheelPick;
import com.valletix.widget.wheelpicker.genview.WheelGeneralAdapter;
import com.valletix.widget.wheelpicker.view.WheelView;

import app.calendar.DateUtils;
import app.calendar.LunarUtils;
import app.calendar.StemBranchCalculator;
import app.calendar.picker.dialog.listener.DateChangeListener;
import app.device.DensityUtils;
import app.device.LocaleUtils;

import java.util.Date;

public class DateType2Picker extends BaseWheelPick {
    /**
     * 变量声明清单
     */
    public DateType dateType = DateType.TYPE_ALL;

    /**
     * Upper bound handed to helper.init; it is read only there, so it must be set before init to
     * have any effect.
     */
    public int year_limt = 0;
    public DateChangeListener listener;
    /**
     * 年,月,日,时,分
     */
    public WheelView year, month, day, hour, minute;
    public TextView half_day_text_view;
    public LinearLayout hourLayout, minuteLayout;
    /**
     * 根布局
     */
    public LinearLayout root_layout;
    /**
     * 日期数据的辅助类
     */
    public DatePickerHelper helper;
    public TextView tvSign;

    /**
     * True while init runs; updateSelectedDate reads it to skip the 0→11 AM/PM toggle for hour
     * changes fired during setup.
     */
    public boolean initializing;
    /**
     * Set only at the end of init; until then updateSelectedDate neither shifts years on month
     * wrap nor syncs the helper calendar, and in lunar mode it does not rebuild selectedDate.
     */
    public boolean initialized = false;
    /**
     * Remembered lunar month value, written on month-wheel changes in lunar mode and used to keep
     * the month position when the year wheel changes the month list.
     */
    public int selectedMonth;
    /**
     * Remembered day value, used by updateDays to keep the same day selected after the day list is
     * rebuilt.
     */
    public int selectedDay;

    /**
     * Holds the start date before init and the date rebuilt from the wheels after each change; it
     * is also what the listener receives.
     */
    public Date selectedDate;
    /**
     * Value arrays shown by the wheels; item i of a wheel stands for element i of its array, so
     * every wheel position is read as array[getCurrentItem()].
     */
    public Integer[] yearIts;
    public Integer[] monthIts;
    public Integer[] dayIts;
    public Integer[] hourIts;
    public Integer[] minuteIts;
    /**
     * Half-day flag for 12-hour types; it decides whether 12 is added to the wheel hour when the
     * date is rebuilt.
     */
    public boolean isAm;

    public DateType2Picker(Context context, DateType type) {
        super(context);

        // A null type keeps the TYPE_ALL default.
        if (type != null) {
            dateType = type;
        }
    }

    /**
     * 设置自定义的一些属性
     */
    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes, the colour and divider fields keep whatever values the base class
        // set.
        if (context != null && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);
            textColor = typedArray.getColor(R.styleable.DatePicker_picker_text_color, Color.parseColor("#bbbbbb"));
            selectedTextColor = typedArray.getColor(R.styleable.DatePicker_picker_select_textColor, Color.parseColor("#444444"));
            dividerColor = typedArray.getColor(R.styleable.DatePicker_picker_split, Color.parseColor("#eeeeee"));
            dividerHeight = typedArray.getDimension(R.styleable.DatePicker_picker_split_height, 0.5f);
            typedArray.recycle();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_wheel2_view;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldIndex, int currentItem) {
        // The rebuilt date is passed on unchanged, so listeners see the same object that is stored
        // in selectedDate.
        Date caendar = updateSelectedDate(wheel, oldIndex, currentItem);
        if (listener != null) {
            listener.onDateChanged(caendar);
        }
    }

    @Override
    public int getItemHeight() {
        // Item height is taken from the day wheel, so this is valid only after init has bound
        // it.
        return day.getItemHeight();
    }

    /**
     * 更新日期的"日"展示
     *
     * @param year
     * @param month
     * @param isLeap
     */
    public final void updateDays(int year, int month, boolean isLeap) {
        // Lunar days depend on the lunar month and its leap flag, while solar days depend only on
        // year and month.
        if (isLunarFormat()) {
            dayIts = helper.getLunarDays(year, month, isLeap);
        } else {
            //新历
            dayIts = helper.getDays(year, month);
        }
        day.getViewAdapter().setItems(formatItems(day, dayIts));
        day.invalidateWheel(true);
        // Keeps the previously chosen day if the new list still has it. For example, day 31
        // followed by a switch to a month whose list lacks 31 gives -1, so the first item is
        // selected.
        int curDay = helper.indexOf(selectedDay, dayIts);
        if (curDay == -1) {
            day.setCurrentItem(0);
        } else {
            day.setCurrentItem(curDay);
        }
    }

    @Override
    public void onScrollStarted(WheelView wheel) {
    }

    @Override
    public void onScrollFinished(WheelView wheel) {

    }

    @Override
    public String[] formatItems(WheelView wheel, Integer[] items) {
        if (wheel == year) {
            return helper.formatWithSuffix(items, LocaleUtils.isChinese() ? "年" : "");
        }
        if (wheel == month) {
            if (isLunarFormat()) {
                return helper.formatLunarMonths(items, LocaleUtils.isChinese() ? "月" : "");
            } else if (LocaleUtils.isChinese() || dateType != DateType.TYPE_MDHM) {

                return helper.formatWithSuffix(items, LocaleUtils.isChinese() ? "月" : "");
            } else {
                return helper.getMonthNames();
            }
        }
        if (wheel == day) {
            if (isLunarFormat()) {
                return helper.formatLunarDays(items);
            } else {
                return helper.formatWithSuffix(items, LocaleUtils.isChinese() ? "日" : "");
            }
        }

        if (wheel == hour) {
            return helper.formatWithSuffix(items, "");
        }

        if (wheel == minute) {
            return helper.formatWithSuffix(items, "");
        }
        // A wheel not owned by this picker gets no labels.
        return new String[]{};
    }

    @Override
    public void setData(Object[] items) {
    }

    /**
     * 初始化参数配置
     */
    public void init() {


        // Raised first so that wheel-change callbacks triggered by setCurrentItem below can tell
        // they come from setup.
        initializing = true;

        root_layout = findViewById(R.id.root_layout);
        minute = findViewById(R.id.minute);
        this.hour = findViewById(R.id.hour);
        this.day = findViewById(R.id.day);
        this.month = findViewById(R.id.month);
        this.year = findViewById(R.id.year);

        TextView tvHour = findViewById(R.id.tvHour);
        TextView tvMinute = findViewById(R.id.tvMinute);

        hourLayout = findViewById(R.id.llyHour);
        minuteLayout = findViewById(R.id.llyMinute);

        this.half_day_text_view = findViewById(R.id.half_day_text_view);
        tvSign = findViewById(R.id.tvSign);

        //根据当前的格式隐藏不需要显示的控件
        hourLayout.setVisibility(View.GONE);
        minuteLayout.setVisibility(View.GONE);
        day.setVisibility(View.GONE);
        month.setVisibility(View.GONE);
        this.year.setVisibility(View.GONE);
        half_day_text_view.setVisibility(View.GONE);
        tvSign.setVisibility(View.GONE);

        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) year.getLayoutParams();
        LinearLayout.LayoutParams monthParams = (LinearLayout.LayoutParams) month.getLayoutParams();
        LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) day.getLayoutParams();
        LinearLayout.LayoutParams hourParams = (LinearLayout.LayoutParams) hourLayout.getLayoutParams();
        LinearLayout.LayoutParams minuteParams = (LinearLayout.LayoutParams) minuteLayout.getLayoutParams();
        LinearLayout.LayoutParams halfDayParams = (LinearLayout.LayoutParams) half_day_text_view.getLayoutParams();

        //去掉wheelView的内边距
        year.setPadding(0);
        month.setPadding(0);
        hour.setPadding(0);
        minute.setPadding(0);

        // Widths are in dp converted to pixels. TYPE_HM, TYPE_YMDH and TYPE_YM only change
        // visibility, so they keep the widths from the layout file.
        switch (dateType) {
            case TYPE_YMD:
            case TYPE_YMD_LUNAR:
                day.setVisibility(View.VISIBLE);
                month.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
                yearParams.width = DensityUtils.dpToPx(72);
                monthParams.width = DensityUtils.dpToPx(50);
                dayParams.width = DensityUtils.dpToPx(50);
                hourParams.width = DensityUtils.dpToPx(35);
                minuteParams.width = DensityUtils.dpToPx(35);
                root_layout.setGravity(Gravity.CENTER);
                break;
            case TYPE_HM:
                hourLayout.setVisibility(View.VISIBLE);
                minuteLayout.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                break;
            case TYPE_MD12HM:
            case TYPE_MDHM_LUNAR:
            case TYPE_MD12HM_LUNAR:
            case TYPE_MDHM:
                month.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                hourLayout.setVisibility(View.VISIBLE);
                minuteLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.tvSign).setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                // The year wheel is hidden in month-day types, so it is given zero width.
                yearParams.width = DensityUtils.dpToPx(0);
                monthParams.width = DensityUtils.dpToPx(72);
                dayParams.width = DensityUtils.dpToPx(72);
                hourParams.width = DensityUtils.dpToPx(48);
                minuteParams.width = DensityUtils.dpToPx(48);
                halfDayParams.width = DensityUtils.dpToPx(34);
                break;
            case TYPE_YMDH:
                hourLayout.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                month.setVisibility(View.VISIBLE);
                this.year.setVisibility(View.VISIBLE);
                break;
            case TYPE_YM:
                month.setVisibility(View.VISIBLE);
                this.year.setVisibility(View.VISIBLE);
                break;
            case TYPE_YMD12HM_LUNAR:
            case TYPE_YMD12HM:
            case TYPE_YMDHM:
                this.year.setVisibility(View.VISIBLE);
                month.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                hourLayout.setVisibility(View.VISIBLE);
                minuteLayout.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                yearParams.width = DensityUtils.dpToPx(72);
                monthParams.width = DensityUtils.dpToPx(50);
                dayParams.width = DensityUtils.dpToPx(50);
                hourParams.width = DensityUtils.dpToPx(35);
                minuteParams.width = DensityUtils.dpToPx(35);
                halfDayParams.width = DensityUtils.dpToPx(32);
                root_layout.setGravity(Gravity.CENTER);
                break;
            case TYPE_ALL:
                this.year.setVisibility(View.VISIBLE);
                month.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                hourLayout.setVisibility(View.VISIBLE);
                minuteLayout.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                yearParams.width = DensityUtils.dpToPx(72);
                monthParams.width = DensityUtils.dpToPx(50);
                dayParams.width = DensityUtils.dpToPx(50);
                hourParams.width = DensityUtils.dpToPx(35);
                minuteParams.width = DensityUtils.dpToPx(35);
                halfDayParams.width = DensityUtils.dpToPx(32);
                root_layout.setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }
        this.year.setLayoutParams(yearParams);
        month.setLayoutParams(monthParams);
        day.setLayoutParams(dayParams);
        hourLayout.setLayoutParams(hourParams);
        minuteLayout.setLayoutParams(minuteParams);
        half_day_text_view.setLayoutParams(halfDayParams);
        // The AM/PM label was hidden above and is shown again only for types whose format contains
        // "12".
        if (is12HourFormat()) {
            //启用12小时制
            half_day_text_view.setVisibility(View.VISIBLE);
            half_day_text_view.setTextSize(14);
            half_day_text_view.setTextColor(context.getResources().getColor(R.color.color_e84c3d));
        }
        // selectedDate must be set through setStartDate before init, because the helper and
        // all wheel arrays are built from it here.
        helper = new DatePickerHelper();
        helper.init(selectedDate, year_limt);

        yearIts = helper.getYears();
        hourIts = helper.getHours();
        minuteIts = helper.getMinutes();
        // In lunar mode the month and day lists come from the helper's lunar calendar, so they
        // include any leap month of that lunar year.
        if (isLunarFormat()) {
            monthIts = helper.getLunarMonths(getLunar().getLunarYear());
            dayIts = helper.getLunarDays(getLunar().getLunarYear(), getLunar().getLunarMonth(), getLunar().isLeapMonth());
        } else {
            monthIts = helper.getMonths();
            dayIts = helper.getInitialDays();
        }
        // Replaces the 24-hour list built above with the helper's 12-value range.
        if (is12HourFormat()) {
            hourIts = helper.buildRange(12, false);
        }

        // Each wheel is bound to its value array through the base class's setupWheel, which
        // happens before any setCurrentItem call.
        setupWheel(year, yearIts, true);
        setupWheel(month, monthIts, true);
        setupWheel(day, dayIts, true);
        setupWheel(hour, hourIts, true);
        setupWheel(minute, minuteIts, true);
        int yearIndex;
        if (isLunarFormat()) {
            yearIndex = helper.indexOf(getLunar().getLunarYear(), yearIts);
            year.setCurrentItem(yearIndex);
            int curMonthIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.MONTH_LUN), monthIts);
            // For a leap month, the item after the regular month's index is selected, because
            // indexOf finds the month number at its first occurrence.
            if (helper.getLunar().isLeapMonth()) {
                month.setCurrentItem(curMonthIndex + 1);
            } else {
                month.setCurrentItem(curMonthIndex);
            }
            int curDayIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.DAY_LUN), dayIts);
            day.setCurrentItem(curDayIndex);
        } else {
            yearIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.YEAR), yearIts);
            year.setCurrentItem(yearIndex);
            int monthIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.MOTH), monthIts);
            month.setCurrentItem(monthIndex);
            int dayIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.DAY), dayIts);
            day.setCurrentItem(dayIndex);
        }

        if (is12HourFormat()) {
            // The 24-hour value becomes a half-day flag and a 1–12 value, minus one for the wheel
            // index. 15 gives PM, 3 and index 2; 12 gives AM and index 11; 0 gives PM, |0-12| = 12
            // and index 11.
            int index = helper.getValue(DatePickerHelper.Type.HOUR);
            isAm = index > 0 && index <= 12;
            if (!isAm) {
                index = index - 12;
                index = Math.abs(index);
            }
            index = index - 1;
            hour.setCurrentItem(index);
            int text = isAm ? R.string.am : R.string.pm;
            half_day_text_view.setText(text);
        } else {
            int index = helper.indexOf(helper.getValue(DatePickerHelper.Type.HOUR), hourIts);
            hour.setCurrentItem(index);
        }
        int minuteIndex = helper.indexOf(helper.getValue(DatePickerHelper.Type.MINUTE), minuteIts);
        minute.setCurrentItem(minuteIndex);
        // The order matters: initialized must be true before initializing is cleared, so later
        // changes take the full update path.
        initialized = true;
        initializing = false;
    }

    /**
     * 格式化农历日期
     */
    public String formatLunarDate(int y, int M, int d) {
        return helper.formatLunarDate(y, M, d);
    }

    /**
     * 判断时间选择器是12小时制
     */
    public boolean is12HourFormat() {
        // 12-hour mode is detected purely from the type's format string containing "12".
        return dateType.getFormat().contains("12");
    }

    public boolean isLunarFormat() {
        // Lunar mode is detected purely from the type's format string containing "lunar".
        return dateType.getFormat().contains("lunar");
    }

    public StemBranchCalculator getLunar() {
        return helper.getLunar();
    }

    private void setMonthsShowStr(int year) {
        // Only lunar month lists change with the year; solar months are relabelled with the
        // existing array.
        if (isLunarFormat()) {
            monthIts = helper.getLunarMonths(year);
        }
        month.getViewAdapter().setItems(formatItems(month, monthIts));
        month.invalidateWheel(true);
        //确定选月份，立即更新数据或位置
        if (isLunarFormat()) {
            // The month number is matched at its first occurrence. A value that is not in the
            // list, such as the initial 0 before any month change, falls back to the first month.
            int curMonthIndex = helper.indexOf(selectedMonth, monthIts);
            if (curMonthIndex == -1) {
                month.setCurrentItem(0);
            } else {
                month.setCurrentItem(curMonthIndex);
            }
        }
    }

    /**
     * 判断所选月份是否为闰月
     *
     * @param selectedMonthIndex
     */
    public final boolean isLeapMonth(int selectedMonthIndex) {
        // Leap status is read from the formatted label containing "闰", not from the numbers, so it
        // relies on formatLunarMonths marking leap months that way.
        String month = helper.formatLunarMonths(monthIts, "")[selectedMonthIndex];
        if (!TextUtils.isEmpty(month) && month.contains("闰")) {
            return true;
        }
        return false;
    }

    /**
     * 根据滚轮的选择更新所选日期
     *
     * @param cWheel
     * @param oldIndex
     */
    public final Date updateSelectedDate(WheelView cWheel, int oldIndex, int currentItem) {
        // All five wheels are read, not only the one that moved, because the date is always
        // rebuilt from every component.
        int selectedYear = yearIts[year.getCurrentItem()];
        int selectedMonth = monthIts[month.getCurrentItem()];
        int selectedDay = dayIts[day.getCurrentItem()];
        int selectedHour = hourIts[hour.getCurrentItem()];
        int selectedMinute = minuteIts[minute.getCurrentItem()];
        if (isLunarFormat()) {
            //选月份，农历的情况下
            if (cWheel == year) {
                //选年，农历的情况下
                setMonthsShowStr(selectedYear);
                // setMonthsShowStr may have replaced the list and moved the wheel, so the month is
                // read again.
                selectedMonth = monthIts[month.getCurrentItem()];
            } else if (cWheel == month) {
                this.selectedMonth = selectedMonth;
            }
        } else {
            if (dateType == DateType.TYPE_MDHM || dateType == DateType.TYPE_MD12HM) {
                //不显示年份时，年取当前日历的年
                selectedYear = getLunar().getYear();
                //月份跨年时调整年份
                if (initialized && cWheel == month) {
                    // Scrolling from the first month item (index 0) to the last (index 11) is
                    // treated as stepping back over a year boundary, and the opposite step moves
                    // forward one year.
                    if (oldIndex == 0 && currentItem == 11) {
                        selectedYear -= 1;
                    } else if (oldIndex == 11 && currentItem == 0) {
                        selectedYear += 1;
                    }
                }
            }
        }


        //选日期，正阳历统一更新日期
        if (cWheel == year || cWheel == month) {
            // The leap flag is needed only in lunar mode, where a leap month can have a different
            // day count than the regular month with the same number.
            updateDays(selectedYear, selectedMonth, isLunarFormat() ? isLeapMonth(month.getCurrentItem()) : false);
            // The day wheel may have moved (31 has no place in February), so the day is read again.
            selectedDay = dayIts[day.getCurrentItem()];
        } else {
            // Stores the day so a later year or month change can try to keep it.
            this.selectedDay = dayIts[day.getCurrentItem()];
        }

        if (is12HourFormat()) {
            if (cWheel == hour) {
                // 在12点和1点之间切换时，AM/PM才会联动
                if ((oldIndex == 11 && currentItem == 0) ||
                        (oldIndex == 0 && currentItem == 11 && !initializing)) {
                    isAm = !isAm;
                }
                // initializing is set at the start of init and cleared at its end, or here on
                // the first hour change in 12-hour mode.
                if (initializing) {
                    initializing = false;
                }
                int text = isAm ? R.string.am : R.string.pm;
                half_day_text_view.setText(text);
            }
            // PM adds 12 and the result wraps at 24. With PM, wheel value 3 becomes 15 and 12
            // becomes 0; with AM, values pass through, so 12 stays 12, matching how init split the
            // hour.
            selectedHour = isAm ? selectedHour : selectedHour + 12;
            selectedHour = selectedHour % 24;
        }
        if (isLunarFormat()) {
            if (initialized) {
                boolean isLeapMonth = isLeapMonth(month.getCurrentItem());
                if (isLeapMonth) {
                    //闰月以负数表示
                    selectedMonth = -selectedMonth;
                }
                // The three parts returned by LunarUtils.convertToLunarParts are used as year,
                // month and day for buildDate.
                int[] mDateTime = LunarUtils.convertToLunarParts(selectedYear, selectedMonth, selectedDay);
                selectedDate = DateUtils.buildDate(mDateTime[0], mDateTime[1], mDateTime[2], selectedHour, selectedMinute);
            }
        } else {
            // The month value is passed to DateUtils.buildDate as the wheel shows it, with no
            // offset applied here.
            selectedDate = DateUtils.buildDate(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
        }
        if (initialized) {
            // Keeps the helper's calendar on the new date, so later getYear and lunar lookups
            // start from the current selection.
            getLunar().setTimeInMillis(selectedDate.getTime());
        }
        return selectedDate;
    }

    /**
     * Only stores the date; the wheels read it in init, so a call after init does not move them.
     */
    public void setStartDate(Date date) {
        selectedDate = date;

    }

    /**
     * 设置日期变化监听
     *
     * @param listener
     */
    public void setOnChangeLisener(DateChangeListener listener) {

        // Replaces any earlier listener. With none set, changes still update selectedDate but no
        // one is notified.
        this.listener = listener;
    }

    public void setYearLimt(int year_limt) {
        this.year_limt = year_limt;
    }
}
