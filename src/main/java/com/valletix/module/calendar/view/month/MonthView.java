/*
 * Draws a six-row, seven-column month grid for the selected year and month: padding days from the
 * neighbouring months, the month's own days with a selection frame and a filled cell for today, a
 * lunar or festival line under each number, rest and work labels, and task-hint dots. The
 * constructor runs initAttributes, initPaints, setToday, initGestureDetector and loadTaskHints in
 * that order, and later steps read fields the earlier ones set. Each onDraw sizes the cells,
 * allocates dayGrid and holidayNames afresh, and fills them in the previous, current and next
 * month steps. The lunar-text and holiday-mark steps then read those arrays. Taps go through the
 * GestureDetector to resolveTappedCell, which uses the dayGrid left by the last draw to decide
 * which month a cell belongs to and which MonthDateListener callback to fire.
 */
package com.valletix.module.calendar.view.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valletix.baseframe.R;

import java.util.Calendar;
import java.util.List;

import app.calendar.core.AppTimeUtil;
import app.calendar.DateUtils;
import app.calendar.FestivalUtils;
import app.calendar.StemBranchCalculator;
import app.calendar.LunarUtils;
import app.calendar.CalendarInfo;
import app.calendar.HolidayCache;
import app.calendar.SolarTermDates;
import app.calendar.LunarFestivalUtils;
import app.calendar.holiday.MonthDataSource;
import app.calendar.month.adapter.MonthDateListener;
import app.ui.callback.ResultCallback;
import app.calendar.async.HolidayDateLoader;
import app.device.LocaleUtils;

/**
 * All state lives in public fields. The select* fields choose the month that is drawn, while the
 * curr* fields are captured once in setToday and are not refreshed by drawing.
 */
public class MonthView extends View {

    /**
     * Set in initPaints. onMeasure dereferences it, so measuring relies on the constructor having
     * run initPaints first.
     */
    public DisplayMetrics displayMetrics;
    /**
     * setCalendarTime moves this to the selected date. lunarCalendar is synced from it only in a
     * Chinese locale.
     */
    public Calendar calendar;//系统日历
    public StemBranchCalculator lunarCalendar;//农历日历
    /**
     * Created at the end of the constructor. onTouchEvent forwards every event to it.
     */
    public GestureDetector gestureDetector;

    //颜色
    public int normalTextColor;//一般日期文字颜色
    public int selectedTextColor;//选中日期文字颜色
    public int selectedCircleColor;//选中日期圆圈颜色
    public int selectedCircleTodayColor;//当天日期圆圈颜色
    public int lunarTextColor;//农历文字颜色
    public int lastOrNextMonthTextColor;//上或下个月日期字体颜色
    public int restTextColor;//假日字体颜色
    public int workTextColor;//补班字体颜色
    public int weekendColor;//周末字体颜色
    public int todayTextColor;//当天日期文字颜色
    public int hintCircleColor;//标示的圆圈颜色
    /**
     * Used for festival text and for the lunar month name shown on the first day of a lunar month.
     */
    public int holidayColor;//节假日颜色

    //单位尺寸
    public int dayTextSize;//日期文字大小
    public int dayLunarTextSize;//农历文字大小
    public int restTextSize;//假日标记字体大小
    /**
     * Holds a dp-like integer from the attributes, and initPaints overwrites it with pixels.
     */
    public int hintCircleRadius;//标示的标记圆半径
    /**
     * Defaults to 1 and is scaled to pixels in initPaints. The selection frame is inset by this
     * amount so its stroke stays inside the cell.
     */
    public int selectStrokeWidth = 1;//选中的日期的圆圈边线粗细
    /**
     * Pixel offset that pushes the rest/work label in from the right edge and down from the top of
     * a cell.
     */
    public int holidayPadding;

    //时间
    public int currYear;//当前年
    public int currMonth;//当前月
    public int currDay;//当前日
    public int selectYear;//选择的年
    public int selectMonth;//选择的月
    public int selectDay;//选择的日

    /**
     * 1-based row of the selected day. It is written only while drawCurrentMonthDays runs, so it
     * means nothing before the first draw.
     */
    public int weekRow;//选择的行
    public int cellWidth;//单元宽度
    public int cellHeight;//单元高度
    /**
     * Day-of-month number for every grid cell [row][column], rebuilt on each draw. Tap handling
     * and the later draw steps tell neighbouring-month cells apart by these values alone.
     */
    public int[][] dayGrid;
    /**
     * Festival, solar-term or holiday tag per cell, combined by FestivalUtils.getFestivalTag.
     * drawLunarText falls back to it when LunarUtils finds no lunar festival.
     */
    public String[][] holidayNames;
    /**
     * Flat per-cell codes from MonthDataSource, indexed as row * 7 + column. Code 1 draws the rest
     * label, code 2 draws the work label, and any other value draws nothing.
     */
    public int[] holidayTypes;

    /**
     * Filled asynchronously by loadTaskHints. Entries are compared with
     * DateUtils.formatPair(selectMonth, day), so their format must match that helper.
     */
    public List<String> taskHintList;//每月需要显示标记的日期列表
    public boolean showTaskHint;//显示当天日程操作标识
    public boolean showLunar;//显示农历信息
    public boolean showHolidayHint;//显示当天假日操作标示

    /**
     * dayPaint is shared by every cell and its colour and style change per cell, so each drawing
     * step sets the colour it needs right before it draws.
     */
    public Paint dayPaint, lunarPaint, restWorkPaint;

    public MonthDateListener onDateClickListener;

    /**
     * 初始化属性
     */
    public final void initAttributes(TypedArray attrs, int year, int monthOfYear) {
        // When attrs is null, every colour, size and padding keeps its Java default of 0 and the
        // three show flags stay false, so nothing visible is drawn until these fields are set some
        // other way.
        if (attrs != null) {
            normalTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_normal_text_color, getResources().getColor(R.color.color_normal_day));
            selectedTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_selected_text_color, getResources().getColor(R.color.color_select_day));
            selectedCircleColor = attrs.getColor(R.styleable.MonthCalendarView_month_selected_circle_color, getResources().getColor(R.color.color_select_day_bg));
            selectedCircleTodayColor = attrs.getColor(R.styleable.MonthCalendarView_month_selected_circle_today_color, getResources().getColor(R.color.color_select_day_bg));
            todayTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_today_text_color, getResources().getColor(R.color.color_current_day));
            hintCircleColor = attrs.getColor(R.styleable.MonthCalendarView_month_hint_circle_color, getResources().getColor(R.color.color_circle));
            lunarTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_lunar_text_color, getResources().getColor(R.color.color_lunar_text_44));
            lastOrNextMonthTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_last_or_next_month_text_color, getResources().getColor(R.color.color_lunar_text_bb));
            // weekendColor and holidayColor both read the month_holiday_color attribute, so one
            // XML value sets both; only their fallback colours differ.
            weekendColor = attrs.getColor(R.styleable.MonthCalendarView_month_holiday_color, getResources().getColor(R.color.color_weedEnd_text));
            attrs.getColor(R.styleable.MonthCalendarView_month_holiday_color, getResources().getColor(R.color.color_weedEnd_text_80));
            holidayColor = attrs.getColor(R.styleable.MonthCalendarView_month_holiday_color, getResources().getColor(R.color.color_holiday_text));
            holidayPadding = attrs.getInteger(R.styleable.MonthCalendarView_month_holiday_padding, 4);

            restTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_text_rest_color, getResources().getColor(R.color.color_rest_text));
            workTextColor = attrs.getColor(R.styleable.MonthCalendarView_month_text_work_color, getResources().getColor(R.color.color_work_text));

            // Sizes are read as plain integers, and initPaints multiplies them by scaledDensity.
            // For example, 22 at a scaledDensity of 3 gives a 66 px day number.
            dayTextSize = attrs.getInteger(R.styleable.MonthCalendarView_month_day_text_size, 22);
            dayLunarTextSize = attrs.getInteger(R.styleable.MonthCalendarView_month_day_lunar_text_size, 12);
            restTextSize = attrs.getInteger(R.styleable.MonthCalendarView_month_text_rest_size, 13);//假日标记字体大小


            hintCircleRadius = attrs.getInteger(R.styleable.MonthCalendarView_month_hint_circle_radius, 3);//标示的标记圆半径
            // All three indicators default to on when the attribute is absent.
            showTaskHint = attrs.getBoolean(R.styleable.MonthCalendarView_month_show_task_hint, true);
            showLunar = attrs.getBoolean(R.styleable.MonthCalendarView_month_show_lunar, true);
            showHolidayHint = attrs.getBoolean(R.styleable.MonthCalendarView_month_show_holiday_hint, true);

        }

        selectYear = year;
        selectMonth = monthOfYear;
        initCalendarHelpers();

        // Outside a Chinese locale, the lunar line and the rest/work labels are forced off
        // whatever the attributes say.
        if (!LocaleUtils.isChineseLocale()) {
            showLunar = false;
            showHolidayHint = false;
        }

        lunarCalendar.setTimeInMillis(calendar.getTime().getTime());

        // Runs only for the initial selected year. Later setSelectDate calls do not prepare
        // another year.
        HolidayCache.prepareYear(selectYear);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // Pixel fields are scaled in place, so this method must run exactly once: a second call
        // would multiply holidayPadding, hintCircleRadius and selectStrokeWidth by the density
        // again.
        displayMetrics = getResources().getDisplayMetrics();
        //将dp转化成px
        float density = displayMetrics.scaledDensity;

        holidayPadding = (int) (holidayPadding * density);
        hintCircleRadius = (int) (hintCircleRadius * density);
        selectStrokeWidth = (int) (selectStrokeWidth * density);

        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setTextSize(dayTextSize * displayMetrics.scaledDensity);
        dayPaint.setTypeface(Typeface.DEFAULT_BOLD);

        lunarPaint = new Paint();
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTextSize(dayLunarTextSize * displayMetrics.scaledDensity);
        lunarPaint.setColor(lunarTextColor);

        restWorkPaint = new Paint();
        restWorkPaint.setAntiAlias(true);
        restWorkPaint.setTextSize(restTextSize * displayMetrics.scaledDensity);
        restWorkPaint.setColor(restTextColor);

    }

    /**
     * 初始化手势
     */
    public final void initGestureDetector() {
        // onDown returns true so that ACTION_DOWN is reported as consumed. Without that, the view
        // would not get the rest of the gesture and onSingleTapUp would never fire.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are truncated to whole pixels before the tapped cell is resolved.
                handleTap(MonthView.this, (int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    /**
     * Creates each helper only when it is null, so repeated calls keep existing instances and
     * their state.
     */
    public final void initCalendarHelpers() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        if (lunarCalendar == null) {
            lunarCalendar = StemBranchCalculator.getInstance();
        }
    }

    /**
     * 设置当天的时间
     */
    public final void setToday() {
        // Reads the device clock. If the selected month is the current month, today is selected;
        // otherwise day 1 is selected. For example, opening this month on the 15th selects the
        // 15th, while opening any other month selects the 1st.
        Calendar currCalendar = Calendar.getInstance();
        currYear = currCalendar.get(Calendar.YEAR);
        currMonth = currCalendar.get(Calendar.MONTH);
        currDay = currCalendar.get(Calendar.DAY_OF_MONTH);
        if (selectYear == currYear && selectMonth == currMonth)
            setSelectDate(selectYear, selectMonth, currDay);
        else
            setSelectDate(selectYear, selectMonth, 1);
    }

    /**
     * Width and height are 0 before layout, so nothing is drawn then. The order of the steps
     * matters: the lunar and holiday steps read dayGrid and holidayNames, which the three
     * day-drawing steps fill first.
     */
    @Override
    public void onDraw(Canvas canvas) {
        updateCellSize();
        if (cellHeight == 0 || cellWidth == 0) {
            return;
        }

        // Fresh arrays on each draw mean that any cell no step writes keeps 0 or null.
        initArrays();

        drawPrevMonthDays(canvas);

        int[] selectRowColumn = drawCurrentMonthDays(canvas);

        drawNextMonthDays(canvas);

        drawLunarText(canvas, selectRowColumn);


        drawHolidayMarks(canvas);
    }

    /**
     * Under AT_MOST the view takes a fixed 300 x 200 dp size, using density rather than
     * scaledDensity. EXACTLY and UNSPECIFIED keep the size from the spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode == MeasureSpec.AT_MOST) {
            height = (int) (200 * displayMetrics.density);
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            width = (int) (300 * displayMetrics.density);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Returns whatever the detector reports, which is true for a down event because onDown returns
     * true.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final void initArrays() {
        dayGrid = new int[6][7];
        holidayNames = new String[6][7];

    }

    /**
     * Only years 1901 to 2099 pass. Outside that range the listener is not called and the
     * selection is unchanged. The listener is called before setSelectDate, so getters still return
     * the old selection inside the callback. Task hints are not reloaded here.
     */
    public void dispatchDateClick(int year, int month, int day) {
        if (year > 1900 && year <= 2099) {
            if (onDateClickListener != null) {
                onDateClickListener.onDayClick(year, month, day);
            }
            setSelectDate(year, month, day);
            invalidate();
        }
    }

    /**
     * Needs a dataGrid written by an earlier draw. Taps below the view or before any layout are
     * ignored.
     */
    public final void resolveTappedCell(int tapX, int tapY) {
        if (tapY > getHeight()) {
            return;
        }

        if (cellHeight == 0 || cellWidth == 0) {
            return;
        }

        // 网格只有6行，高度不能被6整除时底部余下的像素归到最后一行
        int tappedRow = Math.min(tapY / cellHeight, 5);
        // Clamps the column the same way as the row: with a 1000 px width, cellWidth is 142, and a
        // tap at x 999 gives column 7, which is clamped to 6.
        int tappedColumn = tapX / cellWidth;
        tappedColumn = Math.min(tappedColumn, 6);

        // Cells of the selected month keep the selected year and month.
        int clickedYear = selectYear;
        int clickedMonth = selectMonth;
        // In row 0, a value of 23 or more can only be a previous-month padding day: the smallest
        // is 28 - 7 + 2 = 23, for a 28-day February with firstWeekday 7. Such taps go to
        // onDayLongClick with the previous month, wrapping January to December of the prior year,
        // and they do not change the selection.
        if (tappedRow == 0) {
            // 当前项为上一个月
            if (dayGrid[tappedRow][tappedColumn] >= 23) {
                if (selectMonth == 0) {
                    clickedMonth = 11;
                    clickedYear = selectYear - 1;
                } else {
                    clickedMonth = selectMonth - 1;
                }
                if (onDateClickListener != null) {
                    onDateClickListener.onDayLongClick(clickedYear, clickedMonth, dayGrid[tappedRow][tappedColumn]);
                }
            } else {
                dispatchDateClick(clickedYear, clickedMonth, dayGrid[tappedRow][tappedColumn]);
            }
        } else {
            // Like the draw steps, when getWeekType() is 2 the column is shifted left by one,
            // wrapping 0 to 7, so that firstWeekday - 1 is the 0-based column of day 1.
            int daysInMonth = CalendarInfo.getDaysInMonth(selectYear, selectMonth + 1);
            int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);
            if (AppTimeUtil.getWeekType() == 2) {
                firstWeekday--;
                if (firstWeekday == 0) {
                    firstWeekday = 7;
                }
            }
            // This equals the number of next-month padding cells. With 31 days and firstWeekday 3
            // it is 42 - 31 - 3 + 1 = 9, so values 1 to 9 in rows 4 and 5 belong to the next
            // month. Those taps go to onDayScheduleClick, with December wrapping to January of the
            // next year.
            int lastRowPrevFlag = 42 - daysInMonth - firstWeekday + 1;
            // 当前项为非本月下一个月
            if (dayGrid[tappedRow][tappedColumn] <= lastRowPrevFlag && tappedRow >= 4) {
                if (selectMonth == 11) {
                    clickedMonth = 0;
                    clickedYear = selectYear + 1;
                } else {
                    clickedMonth = selectMonth + 1;
                }
                if (onDateClickListener != null) {
                    onDateClickListener.onDayScheduleClick(clickedYear, clickedMonth, dayGrid[tappedRow][tappedColumn]);
                }
            } else {
                dispatchDateClick(clickedYear, clickedMonth, dayGrid[tappedRow][tappedColumn]);
            }
        }
    }


    /**
     * Static entry point used by the gesture listener. It only forwards to resolveTappedCell.
     */
    public static void handleTap(MonthView calendarView, int tapX, int tapY) {
        calendarView.resolveTappedCell(tapX, tapY);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean performClick() {
        return super.performClick();
    }

    public final void updateCellSize() {
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // Integer division, so leftover pixels are not part of any cell. For example, 1080 / 7
        // gives 154, leaving 2 px at the right edge.
        cellWidth = measuredWidth / 7;
        cellHeight = measuredHeight / 6;
    }


    /**
     * Takes a TypedArray the caller has already obtained, together with the year and 0-based month
     * to show first.
     */
    public MonthView(Context context, TypedArray attrs, int year, int monthOfYear) {
        this(context, attrs, null, year, monthOfYear);
    }

    public MonthView(Context context, TypedArray attrs, AttributeSet attributeSet, int year, int monthOfYear) {
        this(context, attrs, attributeSet, 0, year, monthOfYear);
    }

    /**
     * The AttributeSet and defStyleAttr go only to View. Colours, sizes and flags come from the
     * separate TypedArray.
     */
    public MonthView(Context context, TypedArray attrs, AttributeSet attributeSet, int defStyleAttr, int year, int monthOfYear) {
        super(context, attributeSet, defStyleAttr);

        //初始化属性
        initAttributes(attrs, year, monthOfYear);

        //初始化画笔
        initPaints();


        //设置当天的时间
        setToday();

        //初始化手势
        initGestureDetector();

        // Runs last because it needs showTaskHint and the selected year and month to be set
        // already.
        loadTaskHints();
    }


    /**
     * Loads hints only for the year and month selected at call time, on the shared thread-pool
     * executor. The callback stores the list and triggers a redraw.
     */
    @SuppressLint("NewApi")
    public final void loadTaskHints() {
        if (showTaskHint) {
            HolidayDateLoader task = new HolidayDateLoader(getContext(), new ResultCallback<List<String>>() {
                @Override
                public void onResult(List<String> result) {
                    setTaskHintList(result);
                }
            }, selectYear, selectMonth);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * month is 0-based, as java.util.Calendar expects. The lunar calendar follows only in a
     * Chinese locale.
     */
    public final void setCalendarTime(int year, int month, int day) {
        initCalendarHelpers();
        calendar.set(year, month, day);

        if (LocaleUtils.isChineseLocale()) {
            lunarCalendar.setTimeInMillis(calendar.getTimeInMillis());
        }
    }

    /**
     * Does not redraw by itself. Callers such as dispatchDateClick invalidate afterwards.
     */
    public void setSelectDate(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;

        setCalendarTime(year, month, day);
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }


    public int getCurrYear() {
        return currYear;
    }

    public int getCurrMonth() {
        return currMonth;
    }

    public int getCurrDay() {
        return currDay;
    }

    /**
     * Only meaningful after a draw, because drawCurrentMonthDays sets it.
     */
    public int getWeekRow() {
        return weekRow;
    }

    /**
     * Returns the cell height, which is 0 until the first draw has sized the cells.
     */
    public int getRowSize() {
        return cellHeight;
    }

    public void setOnDateClickListener(
            MonthDateListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }


    /**
     * 需要显示操作标记的日期列表
     *
     * @param taskHintList
     */
    public void setTaskHintList(List<String> taskHintList) {
        // Replaces the list and invalidates so the dots are redrawn on the next pass.
        this.taskHintList = taskHintList;
        invalidate();
    }

    /**
     * 绘制上个月的填充日期
     *
     * @param canvas
     */
    public final void drawPrevMonthDays(Canvas canvas) {
        // January wraps to December of the prior year. m stays 0-based and is turned into a
        // 1-based month with m + 1 for getDaysInMonth.
        int y = selectMonth == 0 ? selectYear - 1 : selectYear;
        int m = selectMonth == 0 ? 11 : selectMonth - 1;

        // 不绘制前一个月日期的标记
        dayPaint.setColor(lastOrNextMonthTextColor);
        int daysInPrevMonth = CalendarInfo.getDaysInMonth(y, m + 1);

        int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);
        if (AppTimeUtil.getWeekType() == 2) {
            firstWeekday--;
            if (firstWeekday == 0) {
                firstWeekday = 7;
            }
        }
        // 这里绘制前一个月的日期
        for (int i = 0; i < firstWeekday - 1; i++) {
            // The padding runs up to the previous month's last day. With a 30-day previous month
            // and firstWeekday 4, cells 0 to 2 get 28, 29 and 30.
            dayGrid[0][i] = daysInPrevMonth - firstWeekday + i + 2;
            String dayString = String.valueOf(dayGrid[0][i]);
            float xPos = i * cellWidth + (cellWidth - dayPaint.measureText(dayString)) / 2;
            // The number's vertical centre sits at 40% of the cell height, and subtracting the
            // ascent/descent midpoint centres the glyphs on it. Row 0 needs no row offset.
            float yPos = cellHeight / 2.5F - (dayPaint.ascent() + dayPaint.descent()) / 2;
            // At most six padding cells exist, so i never reaches 6. Under week type 1 only column
            // 0 can be tinted, and under week type 2 only column 5.
            switch (AppTimeUtil.getWeekType()) {
                case 1://周日为一周首日
                    if (i == 0) {
                        dayPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                    } else {
                        dayPaint.setColor(lastOrNextMonthTextColor);
                    }
                    break;
                case 2://周一为一周首日
                    if (i == 5) {
                        dayPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                    } else {
                        dayPaint.setColor(lastOrNextMonthTextColor);
                    }
                    break;
            }
            canvas.drawText(dayString, (int) xPos, (int) yPos, dayPaint);
            // Padding-cell tags are computed only in a Chinese locale. Otherwise those
            // holidayNames entries stay null.
            if (LocaleUtils.isChineseLocale()) {
                // 获取节日/节气数据
                String holiday = LunarFestivalUtils.getSolarFestival(y, m + 1, dayGrid[0][i]); // 获取公历节日名称
                String lunarFestival = LunarFestivalUtils.getLunarFestival(y, m, dayGrid[0][i]); // 获取农历节日名称
                String solarTerm = SolarTermDates.getHolidayDate(y, m + 1, dayGrid[0][i]);
                // 合并数据
                holidayNames[0][i] = FestivalUtils.getFestivalTag(holiday, lunarFestival, solarTerm);

            }
        }
    }

    /**
     * 绘制当前月
     *
     * @param canvas
     */
    public final int[] drawCurrentMonthDays(Canvas canvas) {
        // 这里绘制当前月的日期数字
        int[] selectRowColumn = new int[2];
        // Returns {row, column} of the selected day, or {0, 0} if no cell matched.
        int daysOfMonth = CalendarInfo.getDaysInMonth(selectYear, selectMonth + 1);
        int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);
        if (AppTimeUtil.getWeekType() == 2) {
            firstWeekday--;
            if (firstWeekday == 0) {
                firstWeekday = 7;
            }
        }
        for (int day = 0; day < daysOfMonth; day++) {
            // The grid position is firstWeekday + day - 1. With firstWeekday 3, day 1 lands at
            // index 2 (row 0, column 2) and day 31 at index 32 (row 4, column 4).
            int thisDay = day + 1;

            // 日历矩阵中日历索引号
            int locationIndex = firstWeekday + day - 1;

            // 日历矩阵中X，Y轴索引号
            int columnIndex = locationIndex % 7;
            int currentRow = locationIndex / 7;
            dayGrid[currentRow][columnIndex] = thisDay;

            // 日历格子中绘制日期数字
            String day_string = String.valueOf(dayGrid[currentRow][columnIndex]);
            float xRelativeToDay = columnIndex * cellWidth
                    + (cellWidth - dayPaint.measureText(day_string)) / 2;
            float offsetY = cellHeight / 2.5F;

            float yRelativeToDay = currentRow * cellHeight + offsetY
                    - (dayPaint.ascent() + dayPaint.descent()) / 2;//ascent()：返回上坡度(上行)距离baseline的距离,负值; this  number is negative
            //dayPaint.descent()：下坡度(下行)距离baseline的距离,正值;

            final String strDay = String.valueOf(dayGrid[currentRow][columnIndex]);

            int top = currentRow * cellHeight;
            int left = columnIndex * cellWidth;
            int right = left + cellWidth;
            int bottom = top + cellHeight;
            // Comparing the strings amounts to comparing the day numbers. Only the selected day
            // and the current day number take this branch.
            if (strDay.equals(String.valueOf(selectDay)) || strDay.equals(String.valueOf(currDay))) {


                if (strDay.equals(String.valueOf(selectDay))) {
                    // The outline frame is skipped only when the selected day is also today in the
                    // displayed month, which gets the filled cell instead.
                    if (!strDay.equals(String.valueOf(currDay)) || (currMonth != selectMonth || currYear != selectYear)) {
                        //画选中矩形;
                        dayPaint.setColor(selectedCircleColor);
                        dayPaint.setStyle(Paint.Style.STROKE);// 点击的时候画一个空心的矩形
                        dayPaint.setStrokeWidth(selectStrokeWidth);
                        // The rectangle is inset by the stroke width so the stroke stays inside
                        // its own cell.
                        canvas.drawRect(new Rect(left + selectStrokeWidth, top + selectStrokeWidth, right - selectStrokeWidth, bottom - selectStrokeWidth), dayPaint);
                        // Restores FILL, which the following text and circles depend on.
                        dayPaint.setStyle(Paint.Style.FILL);// 接着之前的set
                    }//is selected
                    weekRow = currentRow + 1;
                }

                if (strDay.equals(String.valueOf(currDay)) && currMonth == selectMonth && currYear == selectYear) {
                    //画当天矩形;
                    dayPaint.setColor(selectedCircleTodayColor);
                    // 当期日期的底图
                    canvas.drawRect(left, top, right, bottom, dayPaint);
                }

            }

            // drawTaskHint may change dayPaint's colour, which is why the colour is reset right
            // after it.
            drawTaskHint(currentRow, columnIndex, thisDay, canvas);

            // 日历格子中绘制日期的颜色
            dayPaint.setColor(normalTextColor);// 因为之前画圆圈时画笔颜色换了
            if (strDay.equals(String.valueOf(selectDay))) {
                selectRowColumn[0] = currentRow;
                selectRowColumn[1] = columnIndex;

                if (!strDay.equals(String.valueOf(currDay)) || (currMonth != selectMonth || currYear != selectYear)) {
                    dayPaint.setColor(selectedTextColor);
                }//is selected
            }
            // Colour precedence is normal, then selected, then weekend, then today, with each
            // later rule overriding the earlier one. So a selected Saturday that is not today is
            // drawn in weekendColor.
            switch (AppTimeUtil.getWeekType()) {
                case 1://周日为一周首日
                    if (columnIndex == 0 || columnIndex == 6) {
                        dayPaint.setColor(weekendColor);
                    }
                    break;
                case 2://周一为一周首日
                    if (columnIndex == 5 || columnIndex == 6) {
                        dayPaint.setColor(weekendColor);
                    }
                    break;
            }

            if (strDay.equals(String.valueOf(currDay)) && currMonth == selectMonth && currYear == selectYear) {
                dayPaint.setColor(todayTextColor);
            }
            //画日期数字;
            canvas.drawText(String.valueOf(strDay), (int) xRelativeToDay,
                    (int) yRelativeToDay, dayPaint);

            // 获取节日/节气数据
            String holiday = LunarFestivalUtils.getSolarFestival(selectYear, selectMonth + 1, dayGrid[currentRow][columnIndex]); // 获取公历节日名称
            // Tags for days of the selected month are computed in every locale, unlike the padding
            // cells.
            String lunarFestival = LunarFestivalUtils.getLunarFestival(selectYear, selectMonth, dayGrid[currentRow][columnIndex]); // 获取农历节日名称
            String solarTerm = SolarTermDates.getHolidayDate(selectYear, selectMonth + 1, dayGrid[currentRow][columnIndex]);
            // 合并数据
            holidayNames[currentRow][columnIndex] = FestivalUtils.getFestivalTag(holiday, lunarFestival, solarTerm);
        }

        return selectRowColumn;
    }

    /**
     * 绘制下个月的日期
     *
     * @param canvas
     */
    public final void drawNextMonthDays(Canvas canvas) {
        // 下个月的日期
        dayPaint.setColor(lastOrNextMonthTextColor);
        // The trailing padding starts right after the last day of the month and runs to cell 41.
        int daysInThisMonth = CalendarInfo.getDaysInMonth(selectYear, selectMonth + 1);
        int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);
        if (AppTimeUtil.getWeekType() == 2) {
            firstWeekday--;
            if (firstWeekday == 0) {
                firstWeekday = 7;
            }
        }
        int totalDayCells = 7 * 6;
        int dayNumber = daysInThisMonth + firstWeekday - 1;
        // split is the number of next-month cells. With 31 days and firstWeekday 3 it is 42 - 33 =
        // 9.
        int split = totalDayCells - dayNumber;

        int y = selectMonth == 11 ? selectYear + 1 : selectYear;
        int m = selectMonth == 11 ? 0 : selectMonth + 1;
        for (int i = 0; i < split; i++) {
            int thisCell = (firstWeekday - 1) + daysInThisMonth + i;
            int nextRowX = thisCell % 7;
            // This gives the same row as thisCell / 7. With split 9 and firstWeekday 3, i = 0
            // gives cell 33 in row 4, and i = 2 gives cell 35 in row 5, column 0.
            int nextRowY = 5 - (split - i - 1) / 7;
            dayGrid[nextRowY][nextRowX] = i + 1;
            String day_string = Integer.toString(dayGrid[nextRowY][nextRowX]);
            switch (AppTimeUtil.getWeekType()) {
                case 1://周日为一周首日
                    // Next-month padding can fill any column, so both weekend columns are tinted
                    // here, unlike the previous-month step.
                    if (nextRowX == 0 || nextRowX == 6) {
                        dayPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                    } else {
                        dayPaint.setColor(lastOrNextMonthTextColor);
                    }
                    break;
                case 2://周一为一周首日
                    if (nextRowX == 5 || nextRowX == 6) {
                        dayPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                    } else {
                        dayPaint.setColor(lastOrNextMonthTextColor);
                    }
                    break;
            }
            float xPos_overlap = nextRowX * cellWidth + (cellWidth - dayPaint.measureText(day_string)) / 2;
            float yPos_overlap = nextRowY * cellHeight + cellHeight / 2.5F - (dayPaint.ascent() + dayPaint.descent()) / 2;
            canvas.drawText(day_string, (int) xPos_overlap,
                    (int) yPos_overlap, dayPaint);
            if (LocaleUtils.isChineseLocale()) {
                // 获取节日/节气数据
                String holiday = LunarFestivalUtils.getSolarFestival(y, m + 1, dayGrid[nextRowY][nextRowX]); // 获取公历节日名称
                String lunarFestival = LunarFestivalUtils.getLunarFestival(y, m, dayGrid[nextRowY][nextRowX]); // 获取农历节日名称
                String solarTerm = SolarTermDates.getHolidayDate(y, m + 1, dayGrid[nextRowY][nextRowX]);
                // 合并数据
                holidayNames[nextRowY][nextRowX] = FestivalUtils.getFestivalTag(holiday, lunarFestival, solarTerm);
            }
        }
    }

    /**
     * 绘制农历信息
     *
     * @param canvas
     * @param selectRowColumn
     */
    public final void drawLunarText(Canvas canvas, int[] selectRowColumn) {
        // 开启农历显示时才绘制
        if (showLunar) {
            // 获取首格日期相应的农历日期，从此向后推算
            int year = selectYear;
            // Finds the Gregorian date of the first grid cell using a 1-based month. The lunar
            // date is then advanced by one day for each of the 42 cells.
            int monthOfYear = selectMonth;
            int day = 1;
            int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);
            if (AppTimeUtil.getWeekType() == 2) {
                firstWeekday--;
                if (firstWeekday == 0) {
                    firstWeekday = 7;
                }
            }
            // firstWeekday 1 means the grid starts on the 1st. Otherwise the start is in the
            // previous month: for May with firstWeekday 4, April's 30 days give 30 - 4 + 2 = 28,
            // the same first cell that drawPrevMonthDays writes.
            if (firstWeekday == 1) {
                year = selectYear;
                monthOfYear = selectMonth + 1;
                day = 1;
            } else if (selectMonth == 0) {
                year = selectYear - 1;
                monthOfYear = 12;
                day = CalendarInfo.getDaysInMonth(year, monthOfYear) - firstWeekday + 2;
            } else {
                year = selectYear;
                monthOfYear = selectMonth - 1 + 1;
                day = CalendarInfo.getDaysInMonth(year, monthOfYear) - firstWeekday + 2;
                monthOfYear = selectMonth;
            }

            LunarUtils.DateInput input = new LunarUtils.DateInput(year, monthOfYear, day);// 首行有几天为上个月的，减去它来为循环做准备
            LunarUtils.LunarDate lunarDate = LunarUtils.toLunarDate(input);
            boolean isLastSolarMonth = false;
            // dayCounter is the running lunar day, and lunarDaysCount is the length of the current
            // lunar month. nextDayCount holds the lunar year's leap month as returned by
            // getLeapMonth.
            int dayCounter = lunarDate.day;
            int nextDayCount = LunarUtils.getLeapMonth(lunarDate.year);
            int lunarDaysCount = LunarUtils.getLunarDayOrLeap(lunarDate.year, lunarDate.month, lunarDate.leap);

            for (int dayCell = 0; dayCell < 42; dayCell++) {
                int currentRow = dayCell / 7;
                int columnIndex = dayCell % 7;

                // On overflow, month 12 rolls into month 1 of the next lunar year. A month that
                // matches the leap month and is not yet leap repeats as its leap month. Any other
                // month advances by one. The counter then restarts at 1.
                if (dayCounter > lunarDaysCount) {
                    if (lunarDate.month == 12) {
                        lunarDate.month = 1;
                        lunarDate.year++;
                        isLastSolarMonth = false;
                        lunarDaysCount = LunarUtils.getLunarDayOrLeap(lunarDate.year, lunarDate.month, isLastSolarMonth);
                    } else if (lunarDate.month == nextDayCount && !lunarDate.leap) {
                        isLastSolarMonth = true;
                        lunarDaysCount = LunarUtils.getLunarDayOrLeap(lunarDate.year, lunarDate.month, isLastSolarMonth);
                    } else {
                        lunarDate.month++;
                        isLastSolarMonth = false;
                        lunarDaysCount = LunarUtils.getLunarDayOrLeap(lunarDate.year, lunarDate.month, isLastSolarMonth);
                    }
                    lunarDate.leap = isLastSolarMonth;
                    dayCounter = 1;
                }

                // 获取农历节日名称
                String festivalName = LunarUtils.getFestivalName(lunarDate.year, lunarDate.month, dayCounter);
                boolean isHoliday = false;
                if (TextUtils.isEmpty(festivalName)) {
                    festivalName = holidayNames[currentRow][columnIndex];
                    if (!TextUtils.isEmpty(FestivalUtils.findHolidayName(festivalName))) {
                        isHoliday = true;
                    }
                } else {
                    if ("国庆节".equals(holidayNames[currentRow][columnIndex])) {
                        festivalName = holidayNames[currentRow][columnIndex];
                    }
                    isHoliday = true;
                }

                lunarPaint.setColor(lunarTextColor);// 先赋值，颜色可能会影响数字
                String lunarText;
                // With no festival, the lunar day text is shown. On the first day of a lunar month
                // it is replaced by the month name in holidayColor.
                if (TextUtils.isEmpty(festivalName)) {
                    lunarText = lunarCalendar.getLunarDayText(dayCounter);
                    if (AppTimeUtil.isFirstLunarDay(lunarText)) {
                        lunarText = AppTimeUtil.getLunarMonthName(lunarDate.month);
                        lunarPaint.setColor(holidayColor);
                    }
                } else {
                    lunarText = festivalName;
                    if (isHoliday) {
                        lunarPaint.setColor(holidayColor);
                    } else {
                        lunarPaint.setColor(restTextColor);
                    }
                }

                // Identifies neighbouring-month cells the same way tap handling does. These get
                // dimmed colours, and non-festival text is rebuilt from the lunar day.
                if (currentRow == 0 && dayGrid[currentRow][columnIndex] >= 23 || currentRow >= 4 && dayGrid[currentRow][columnIndex] <= 14) {
                    // 非本月
                    lunarPaint.setColor(getResources().getColor(R.color.color_lunar_text_bb));
                    if (!TextUtils.isEmpty(lunarText) && !lunarText.equals(lunarCalendar.getLunarDayText(dayCounter))) {
                        if (isHoliday) {
                            lunarPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                        } else {
                            lunarPaint.setColor(getResources().getColor(R.color.color_rest_text_80));
                        }
                    } else {
                        lunarText = lunarCalendar.getLunarDayText(dayCounter);
                        if (AppTimeUtil.isFirstLunarDay(lunarText)) {
                            lunarText = AppTimeUtil.getLunarMonthName(lunarDate.month);
                            lunarPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                        }
                    }
                } else if (dayGrid[currentRow][columnIndex] == currDay && selectYear == currYear && selectMonth == currMonth)//当天
                {
                    lunarPaint.setColor(getResources().getColor(R.color.color_current_day));
                }
                int xPos = (int) (columnIndex * cellWidth + (cellWidth - lunarPaint.measureText(lunarText)) / 2F);
                // The lunar line is centred at 72% of the cell height, below the day number, which
                // is centred at 40%.
                int yPos = (int) (currentRow * cellHeight + cellHeight * 0.72 - (lunarPaint.ascent() + lunarPaint.descent()) / 2);
                canvas.drawText(lunarText, xPos, yPos, lunarPaint);
                // Advances once per cell, so the lunar day stays aligned with the grid even for
                // dimmed cells.
                dayCounter++;
            }
        }
    }

    /**
     * Labels go near the top-right of each flagged cell. The x position uses the rest label's
     * width measured with dayPaint, whichever label is drawn. The y position uses 10% of the cell
     * height plus lunarPaint's half text height plus the padding.
     */
    public final void drawHolidayMarks(Canvas canvas) {
        // 显示假日/补班标记
        if (showHolidayHint) {
            double offsetY = cellHeight * 0.1;
            int dateMarkRadius = holidayPadding;

            // The month is passed 1-based. Each entry i maps to the cell at row i / 7 and column i
            // % 7.
            holidayTypes = MonthDataSource.getInstance().getMonthData(selectYear, selectMonth + 1);
            for (int i = 0; i < holidayTypes.length; i++) {
                int columnIndex = i % 7;
                int currentRow = i / 7;
                String circle = getContext().getResources().getString(R.string.label_rest);
                float dayWidth = dayPaint.measureText(circle);
                int xPos = (int) (columnIndex * cellWidth + (cellWidth - dayWidth / 2) - dateMarkRadius);
                int yPos = (int) (currentRow * cellHeight + offsetY
                        - (lunarPaint.ascent() + lunarPaint.descent()) / 2 + dateMarkRadius);
                if (holidayTypes[i] == 1 || holidayTypes[i] == 2) {
                    circle = holidayTypes[i] == 1 ?
                            getContext().getResources().getString(R.string.label_rest) :
                            getContext().getResources().getString(R.string.label_work);
                }else {
                    continue;
                }

                // Neighbouring-month cells get dimmed rest or work colours. Today's cell uses
                // todayTextColor, and other cells use restTextColor or workTextColor.
                if (currentRow == 0 && dayGrid[currentRow][columnIndex] >= 23 || currentRow >= 4 && dayGrid[currentRow][columnIndex] <= 14) {
                    // 非本月
                    if (holidayTypes[i] == 1) {
                        // 假日
                        restWorkPaint.setColor(getResources().getColor(R.color.color_rest_text_80));
                    } else {
                        // 补班
                        restWorkPaint.setColor(getResources().getColor(R.color.color_work_text_80));
                    }
                } else if (dayGrid[currentRow][columnIndex] == currDay && selectYear == currYear && selectMonth == currMonth) //当天
                {
                    restWorkPaint.setColor(todayTextColor);
                } else {
                    if (holidayTypes[i] == 1) {
                        // 假日
                        restWorkPaint.setColor(restTextColor);
                    } else {
                        // 补班
                        restWorkPaint.setColor(workTextColor);
                    }
                }
                canvas.drawText(circle, xPos, yPos, restWorkPaint);
            }
        }
    }

    /**
     * Draws a dot only when hints are enabled, the list is non-empty and it contains this day's
     * key. It is called only for days of the selected month.
     */
    public final void drawTaskHint(int currentRow, int columnIndex, int thisDay, Canvas canvas) {
        //画当前事件;
        if (showTaskHint && taskHintList != null && taskHintList.size() > 0) {
            // The key is built from the 0-based selectMonth and the day number.
            if (!taskHintList.contains(DateUtils.formatPair(selectMonth, thisDay))) {
                return;
            }
            if (currentRow == 0 && dayGrid[currentRow][columnIndex] >= 23 || currentRow >= 4 && dayGrid[currentRow][columnIndex] <= 14) {
                dayPaint.setColor(getResources().getColor(R.color.color_circle_80));
            } else if (dayGrid[currentRow][columnIndex] == currDay && selectYear == currYear && selectMonth == currMonth)//当天
            {
                dayPaint.setColor(getResources().getColor(R.color.color_circle_current));
            } else{
                dayPaint.setColor(hintCircleColor);
            }

            int offsetY = cellHeight;
            float xRelativeToDay = (float) (columnIndex * cellWidth + 0.5 * cellWidth);
            float yRelativeToDay;
            if (LocaleUtils.isChineseLocale()) {
                yRelativeToDay = (float) (currentRow * cellHeight + 0.9 * offsetY);
            }else{
                // Without the lunar line, the dot is raised by 5 scaled units. With cellHeight 150
                // in row 2, the Chinese-locale position is 300 + 135 = 435.
                yRelativeToDay = (float) (currentRow * cellHeight + 0.9 * offsetY) - 5 * displayMetrics.scaledDensity;
            }
            canvas.drawCircle(xRelativeToDay, yRelativeToDay,
                    hintCircleRadius, dayPaint);
        }
    }

}
