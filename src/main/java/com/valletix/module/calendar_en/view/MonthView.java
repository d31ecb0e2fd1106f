/*
 * Draws one month as a seven-column grid of day cells, padded with the previous month's last days
 * and the next month's first days to fill whole weeks. The constructor reads style attributes,
 * builds paints, records today's date and builds the cell list. Attaching to a window starts an
 * async schedule load; its result is attached to matching cells, then requestLayout lets
 * measureHeight grow rows to fit up to three note bars plus a "+n" line. onDraw walks the cells,
 * drawing row lines, the day number (circled for today) and note bars placed from cellWidth and
 * the per-row heights. A press and release on the same cell becomes an EnMonthListener call.
 */
package com.valletix.module.calendar_en.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.valletix.baseframe.R;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import app.calendar.feature.schedule.data.sort.comparator.ScheduleComparator;
import app.calendar.en.month.EnMonthListener;
import app.calendar.task.ScheduleLoadTask;
import app.calendar.core.AppTimeUtil;
import app.calendar.CalendarInfo;
import app.ui.callback.ResultCallback;
import app.core.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Months in selectMonth, curMonth and DayCell.month are 0-based as in Calendar.MONTH, while
 * CalendarInfo.getDaysInMonth and ScheduleBean months are handled as 1-based, hence the + 1 at
 * those points.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MonthView extends View {
    /**
     * Which month a cell belongs to: Last for leading previous-month cells, This for the shown
     * month, Next for trailing cells; onDraw picks the day text color from it.
     */
    public enum MonthFlag {
        Last, This, Next;
    }
    /**
     * One grid slot; index is its position in cells, so its row is index / 7 and its column index
     * % 7, and notes stay null until loadNotes finds schedules for that date.
     */
    public class DayCell {
        public int index;
        public int day;
        public int month;
        public int year;
        public MonthFlag flag;
        public List<ScheduleBean> notes;

        public DayCell(int index, int year, int month, int day, MonthFlag flag){
            this.index = index;
            this.year = year;
            this.month = month;
            this.day = day;
            this.flag = flag;
        }
        public int getDay() {
            return day;
        }

        public int getIndex() {
            return index;
        }

        public int getMonth() {
            return month;
        }

        public List<ScheduleBean> getNotes() {
            return notes;
        }

        public int getYear() {
            return year;
        }

        public void setNotes(List<ScheduleBean> notes) {
            this.notes = notes;
        }

        @Override
        public String toString() {
            return "DayCell{" +
                    "id=" + index +
                    ", year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", flag=" + flag +
                    '}';
        }
    }

    /**
     * Fallback for hintCircleColor when the style sets no hint circle color.
     */
    public static final int DEFAULT_HINT_COLOR = Color.parseColor("#e84c3d");  //默认的提示颜色

    static {
        Color.parseColor("#eeeeee");
    }

    /**
     * Receives cell taps from onCellClick; while null, taps are not reported.
     */
    public EnMonthListener dateClickListener;
    /**
     * Today's date is read once in initCurrentDate; onDraw compares each cell against it to choose
     * the circled cell.
     */
    public Calendar calendar;
    public int curYear;   //当前年
    public int curMonth;  //当前月
    public int curDay;    //当前日
    /**
     * The month this view shows, fixed at construction; selectDay is today's day when that month
     * is the current one, otherwise 1.
     */
    public int selectYear;   //选中年
    public int selectMonth;  //选中月
    public int selectDay;    //选中日

    public int normalDayColor;  //普通日期颜色
    public int noteTextColor;  //通知信息颜色
    public int todayColor;   //今天高亮颜色
    public int otherMonthDayColor;  //上/下月日期颜色
    public int moreNoteTextColor;  //更多信息颜色
    public int hintCircleColor = DEFAULT_HINT_COLOR;
    public int gridColor;      //网格颜色
    public int textColor;      //字体颜色
    public int dayTextSize;    //主体字体大小
    public int noteTextSize;   //通知字体大小
    public int moreNoteTextSize;   //更多信息字体大小
    public int hintCircleRadius;   //高亮半径大小
    /**
     * Height of one note bar and the gap around bars, both in pixels.
     */
    public int noteBgHeight;
    public int noteBgSpace;


    /**
     * A seventh of the measured width, set on the first measure and then kept.
     */
    public int cellWidth;
    /**
     * Minimum row height: the enclosing ScrollView's height divided by the week row count,
     * recomputed on each measure while it is still 0.
     */
    public int cellHeight;
    public Paint dayPaint;
    public Paint notePaint;
    public Paint gridPaint;
    public Paint noteBgPaint;
    public Paint moreNotePaint;
    public TypedArray noteColors;
    public List<DayCell> cells;
    /**
     * Column and row under ACTION_DOWN, or null when the press fell outside the view.
     */
    public int[] pressedCell;
    /**
     * Length comes from AppTimeUtil.getWeekRowCount, which must cover every row buildCells fills,
     * since measureHeight indexes it by cell row. Entries only grow, because measureHeight keeps
     * the maximum across passes.
     */
    public int []rowHeights;   //每行的高度


    public MonthView(Context context, int selectYear, int selectMonth) {
        this(context,null,selectYear,selectMonth);
    }
    public MonthView(Context context, AttributeSet attrs, int selectYear, int selectMonth) {
        this(context,attrs,0,selectYear,selectMonth);
    }
    public MonthView(Context context, AttributeSet attrs, int defStyleAttr, int selectYear, int selectMonth) {
        super(context, attrs, defStyleAttr);
        // Read before initPaints because the paints copy these colors and sizes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MonthViewEN, 0, 0);
        if (ta!=null){
            ta.getColor(R.styleable.MonthViewEN_month_en_view_background_color, Color.parseColor("#ffffff"));
            ta.getColor(R.styleable.MonthViewEN_month_en_cell_background_color, Color.parseColor("#ffffff"));
            normalDayColor = ta.getColor(R.styleable.MonthViewEN_month_en_normal_day_color, Color.parseColor("#444444"));
            ta.getColor(R.styleable.MonthViewEN_month_en_holiday_day_color, Color.parseColor("#ff0000"));
            otherMonthDayColor = ta.getColor(R.styleable.MonthViewEN_month_en_last_or_next_month_day_color, Color.parseColor("#bbbbbb"));
            ta.getColor(R.styleable.MonthViewEN_month_en_select_day_color, Color.parseColor("#00ff88"));
            todayColor = ta.getColor(R.styleable.MonthViewEN_month_en_today_color, Color.parseColor("#ffffff"));
            noteTextColor = ta.getColor(R.styleable.MonthViewEN_month_en_note_text_color, Color.parseColor("#ffffff"));
            moreNoteTextColor = ta.getColor(R.styleable.MonthViewEN_month_en_more_note_text_color, Color.parseColor("#35aeff"));
            dayTextSize = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_day_text_size, spToPx(context, 16));
            noteTextSize = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_note_text_size, spToPx(context, 10));
            moreNoteTextSize = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_more_note_text_size, spToPx(context, 12));
            hintCircleRadius = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_hint_circle_radius, dipToPx(context, 12));
            hintCircleColor = ta.getColor(R.styleable.MonthViewEN_month_en_hint_circle_color, hintCircleColor);  //圆圈背景色
            noteBgHeight = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_note_bg_height, dipToPx(context,16)); //通知信息背景高度
            noteBgSpace = ta.getDimensionPixelSize(R.styleable.MonthViewEN_month_en_note_bg_space, dipToPx(context,2)); //通知信息背景间距
            ta.recycle();
        }

        gridColor = Color.parseColor("#eeeeee");
        // dayPaint starts in the normal day color; onDraw switches textColor per cell later.
        textColor = normalDayColor;
        // Palette for note bars, indexed by drawNotes.
        noteColors = getResources().obtainTypedArray(R.array.color_note_bg_array);

        // Set before initCurrentDate and buildCells, which both read the selected year and month.
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;

        initPaints();
        initCurrentDate();
        buildCells();

        // All entries start at 0 and are raised to real heights in measureHeight.
        rowHeights = new int[AppTimeUtil.getWeekRowCount(selectYear,selectMonth)];
    }

    public void reload() {
        loadNotes();
    }


    /**
     * gridPaint is also borrowed by drawDayNumber for the today circle, which resets its color
     * afterwards.
     */
    public final void initPaints() {
        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setColor(textColor);
        dayPaint.setTextSize(dayTextSize);

        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(dipToPx(getContext(), .5f));

        notePaint = new Paint();
        notePaint.setAntiAlias(true);
        notePaint.setColor(noteTextColor);
        notePaint.setTextSize(noteTextSize);

        noteBgPaint = new Paint();
        noteBgPaint.setAntiAlias(true);
        noteBgPaint.setColor(Color.parseColor("#44fc83"));

        moreNotePaint = new Paint();
        moreNotePaint.setAntiAlias(true);
        moreNotePaint.setColor(moreNoteTextColor);
        moreNotePaint.setTextSize(moreNoteTextSize);
    }

    public final void initCurrentDate(){
        calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH);
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // A view for the current month selects today; any other month selects its 1st.
        if (selectYear == curYear && selectMonth == curMonth) {
            selectDay = curDay;
        } else  {
            selectDay = 1;
        }
    }

    public int getCurDay() {
        return curDay;
    }
    public int getCurMonth() {
        return curMonth;
    }
    public int getCurYear() {
        return curYear;
    }
    public int getLines() {
        // Returns the last cell's row index, one less than the number of rows: 35 cells end at
        // index 34, giving 4.
        return cells.get(cells.size() - 1).getIndex() / 7;
    }
    public int getSelectDay() {
        return selectDay;
    }
    public int getSelectMonth() {
        return selectMonth;
    }
    public int getSelectYear() {
        return selectYear;
    }

    public final void buildCells() {
        // Reuses and empties an existing list, so a second call rebuilds from selectYear and
        // selectMonth.
        if (cells == null) {
            cells = new ArrayList<>();
        }
        cells.clear();

        int lastYear;  //上月年数
        int lastMonth; //上月数
        // January's leading cells belong to December of the previous year.
        if (selectMonth == 0) {
            lastYear = selectYear - 1;
            lastMonth = 11;
        } else {
            lastYear = selectYear;
            lastMonth = selectMonth - 1;
        }
        int lastMaxDay = CalendarInfo.getDaysInMonth(lastYear, lastMonth+1);
        int firstWeekday = AppTimeUtil.getFirstWeekday(selectYear, selectMonth);  //当月第一天星期
        // getFirstWeekday is treated as 1 for the first column, so firstWeekday - 1 previous-month
        // cells come before day 1, numbered up to lastMaxDay: with firstWeekday 3 and a 30-day
        // previous month, i = 0 gives 30 - 3 + 0 + 2 = 29 and i = 1 gives 30.
        for (int i = 0; i < firstWeekday - 1; i++) {
            DayCell cell = new DayCell(i, lastYear, lastMonth, lastMaxDay - firstWeekday + i + 2, MonthFlag.Last);
            cells.add(cell);
        }

        int curMaxDay = CalendarInfo.getDaysInMonth(selectYear, selectMonth + 1);  //当月最大天数
        // Continues numbering after the leading cells, or from 0 when there are none.
        int nextIndex = cells.size() == 0 ? -1 : cells.get(cells.size() - 1).getIndex();
        for (int i = 1; i <= curMaxDay; i++) {
            nextIndex++;
            DayCell cell = new DayCell(nextIndex, selectYear, selectMonth, i, MonthFlag.This);
            cells.add(cell);
        }

        int nextYear;
        int nextMonth;
        if (selectMonth == 11) {
            nextYear = selectYear + 1;
            nextMonth = 0;
        } else {
            nextYear = selectYear;
            nextMonth = selectMonth + 1;
        }
        int lastWeekday = AppTimeUtil.getFirstWeekday(nextYear, nextMonth);
        if (lastWeekday == 1) {  //说明本月最后一行是完整的一行
            return;
        }
        // Fills columns lastWeekday - 1 through 6 with days counted from 1: with lastWeekday 5, i
        // = 4, 5, 6 give days 1, 2, 3.
        for (int i = lastWeekday - 1; i < 7; i++) {
            nextIndex++;
            DayCell cell = new DayCell(nextIndex, nextYear, nextMonth, i - lastWeekday + 2, MonthFlag.Next);
            cells.add(cell);
        }
    }

    public final int dipToPx(Context context, float dipValue) {
        return DisplayUtil.getInstance().dipToPx(context, dipValue);
    }
    public final int spToPx(Context context, float spValue) {
        return DisplayUtil.getInstance().spToPx(context, spValue);
    }

    //计算所有行的总高度
    public final int totalRowHeight(){
        return rowsHeightUpTo(rowHeights.length -1);
    }
    /**
     * Sum of rowHeights[0..row]; a negative row gives 0 and a row past the end is clamped, so
     * rowsHeightUpTo(row - 1) is a row's top edge. With heights 100, 120, 100, rowsHeightUpTo(1)
     * is 220, the top of row 2.
     */
    public final int rowsHeightUpTo(int row){
        if (row < 0){
            return 0;
        }
        int sum = 0;
        if (row >= rowHeights.length){
            row = rowHeights.length - 1;
        }
        for (int i = 0; i <= row; i++ ) {
            sum += rowHeights[i];
        }
        return sum;
    }

    //计算此控件需要展示的高度
    private int getDisplayHeight(){
        // Returns the ScrollView's height only when this view sits in a MonthCalendarView inside a
        // ScrollView; in any other layout, or before attachment, it returns 0.
        if (getParent() != null && getParent() instanceof  MonthCalendarView){
            View pager = (View) getParent();
            if (pager != null && pager.getParent() != null && pager.getParent() instanceof ScrollView){
                View scroll = (View) pager.getParent();
                if (scroll != null){
                    return scroll.getHeight();
                }
            }
        }
        return 0;
    }

    /**
     * Cuts the text to the longest prefix that notePaint fits in cellWidth pixels; no ellipsis
     * character is added, and text that fits is returned as is.
     */
    public final String ellipsize(String originText, int cellWidth) {
        String ellipText;
        int breakCount;
        int originTextWidth = (int) notePaint.measureText(originText);  //用于测量所给文本在不换行的情况下需要的宽度
        if (originTextWidth > cellWidth) {
            //这个方法的作用是，返回此测量的最长子字符串的长度，前提是子字符串必须小于maxWidth
            breakCount = notePaint.breakText(originText, true, cellWidth, null);  //我们要测量的
            ellipText = originText.substring(0, breakCount);
        } else {
            ellipText = originText;
        }
        return ellipText;
    }
    /**
     * Asks for schedules from the first cell's date to the last, so leading and trailing days get
     * notes too, and uses the thread pool so several month views load in parallel rather than
     * queueing on AsyncTask's default serial executor.
     */
    public final void loadNotes() {
        ScheduleLoadTask task = new ScheduleLoadTask(this.getContext(), new ResultCallback<List<ScheduleBean>>() {
            @Override
            public void onResult(List<ScheduleBean> result) {
                // Earlier notes are dropped first, so a day that lost its schedules shows none
                // after regrouping.
                clearNotes();
                ScheduleComparator comparator = new ScheduleComparator();
                for (DayCell cell : cells) {
                    List<ScheduleBean> notes = null;
                    for (ScheduleBean schedule : result) {
                        // Schedule months are 1-based and cell months 0-based, hence + 1; each
                        // cell scans the whole result.
                        if ( schedule.getYear() == cell.getYear()
                                && schedule.getMonth() == cell.getMonth() + 1
                                && schedule.getDay() == cell.getDay() ) {
                            // The list is created on the first match only, so cells without
                            // schedules keep null notes, which drawNotes, measureHeight and
                            // hasNotes treat as empty.
                            if (notes == null) {
                                notes = new ArrayList<>();
                            }
                            notes.add(schedule);
                        }
                    }
                    if (notes != null) {
                        Collections.sort(notes, comparator);
                        cell.setNotes(notes);
                    }
                }
                // Re-measures so measureHeight can grow rows that gained note bars.
                requestLayout();
            }
        }, cells.get(0), cells.get(cells.size() - 1));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void clearNotes() {
        for (DayCell cell : cells) {
            cell.setNotes(null);
        }
    }
    /**
     * Centers the text horizontally in the column and puts the baseline so the glyphs center on y:
     * with ascent -15 and descent 4, y - (-11) / 2 places the baseline 5 pixels below y after the
     * int cast.
     */
    public final int[] textPosition(int column, int y, String text){
        int x = (int) (column * cellWidth + (cellWidth - dayPaint.measureText(text))/2);
        int textY = (int) (y - (dayPaint.ascent() + dayPaint.descent())/2);
        return new int[]{x,textY};
    }
    /**
     * x starts padding pixels from the column's left edge, and y centers notePaint text vertically
     * within cellRect.
     */
    public final int[] noteTextPosition(int column, Rect cellRect, int padding) {
        int x = (column * cellWidth) + padding;
        int y = (int)((cellRect.top + (cellRect.height() / 2)) - (notePaint.ascent() + notePaint.descent()) / 2);
        return new int[]{x, y};
    }
    /**
     * Center of the day-number circle: the column's middle, and one circle radius plus 1dp below
     * the row's top.
     */
    public final int[] cellCenter(int column, int row) {
        int x = (column * cellWidth + (cellWidth/2));
        int y = rowsHeightUpTo(row - 1) + hintCircleRadius + dipToPx(getContext(), 1);
        return new int[]{x, y};
    }
    /**
     * Rectangle of a cell's first note bar: inset by space on both sides, starting a circle
     * diameter plus space below the row's top, and height pixels tall.
     */
    public final Rect cellRect(int column, int row, int height, int space) {
        Rect rect = new Rect();
        rect.left = (cellWidth*column) + space;
        rect.right = (cellWidth*(column+1)) - space;
        rect.top = rowsHeightUpTo(row - 1) + hintCircleRadius*2 + space;
        rect.bottom = rect.top + height;
        return rect;
    }
    /**
     * Shifts baseRect down by slot bar pitches, the pitch being bar height plus space: with 16px
     * bars and 2px space, slot 2 starts 36px below slot 0. Slot 0 returns baseRect itself, not a
     * copy.
     */
    public final Rect noteRect(Rect baseRect, int slot, int space) {
        if (slot == 0) {
            return baseRect;
        }
        Rect rect = new Rect();
        rect.left = baseRect.left;
        rect.right = baseRect.right;
        rect.top = baseRect.top + ((baseRect.height() + space) * slot);
        rect.bottom = baseRect.bottom + ((baseRect.height() + space) * slot);
        return rect;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads on every attach, so a page the pager re-attaches refreshes its notes.
        loadNotes();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DayCell cell : cells) {
            int column = cell.getIndex() % 7;
            int row = cell.getIndex() / 7;
            //绘制每行的分割线
            float lineY = rowsHeightUpTo(row - 1);
            canvas.drawLine(0, lineY, getWidth(), lineY, gridPaint);

            // textColor is shared state that drawDayNumber reads, so it is set here before that
            // call.
            switch (cell.flag){
                case Last:
                case Next:
                    textColor = otherMonthDayColor;
                    break;
                case This:
                    textColor = normalDayColor;
                    break;
                default: break;
            };
            // Compares with the date read at construction; both months are 0-based.
            boolean isToday = cell.getYear() == curYear && cell.getMonth() == curMonth && cell.getDay() == curDay;
            drawDayNumber(canvas, column, row, cell.getDay(), isToday);
            drawNotes(canvas, column, row, cell.notes);
        }
    }

    public final void drawDayNumber(Canvas canvas, int column, int row, int date, boolean isToday) {
        // 先绘制今天的圆圈
        int[] cellCenter = cellCenter(column, row);
        int cellCenterX = cellCenter[0];
        int cellCenterY = cellCenter[1];
        // gridPaint is borrowed for the circle and set back to gridColor, because later row lines
        // draw with it.
        if (isToday) {
            gridPaint.setColor(hintCircleColor);
            canvas.drawCircle(cellCenterX, cellCenterY, hintCircleRadius, gridPaint);
            gridPaint.setColor(gridColor);
        }

        // 绘制该单元格中的日期
        String dateText = String.valueOf(date);
        int[] textXY = textPosition(column, cellCenterY, dateText);
        int dateX = textXY[0];
        int dateY = textXY[1];
        // Today's color replaces the paint color; the next cell that is not today restores its own
        // color, as its textColor then differs from the paint's.
        if (isToday) {
            dayPaint.setColor(todayColor);
        } else {
            if (textColor != dayPaint.getColor()) {
                dayPaint.setColor(textColor);
            }
        }

        canvas.drawText(dateText, dateX, dateY, dayPaint);
    }

    public final void drawNotes(Canvas canvas, int column, int row, List<ScheduleBean> notes) {
        if (notes == null || notes.size() == 0) {
            return;
        }
        int noteCount = notes.size();
        // 该单元格中的整个内容区域
        Rect cellRect = cellRect(column, row, noteBgHeight, noteBgSpace);
        // 绘制通知数据
        for (int i=0; i<noteCount; i++) {
            // At most three bars are drawn; slot 3 shows "+n" for the remainder and the loop
            // stops: with 5 notes, slots 0 to 2 get bars and slot 3 reads "+2".
            if(i > 2){
                Rect noteRect = noteRect(cellRect, i, noteBgSpace);
                drawMoreNotesHint(canvas, column, noteRect, noteCount - 3);
                break;
            } else {
                Rect noteRect = noteRect(cellRect, i, noteBgSpace);
                // Palette index (column + 2i) % 7 stays within 0..6; bars in one cell step two
                // entries apart and neighboring columns shift by one, with the default used where
                // the entry holds no color.
                int color = noteColors.getColor((column + (i*2)) % 7, Color.parseColor("#e84c3d"));
                drawNoteBar(canvas, column, noteRect, notes.get(i).getTitle(), color);
            }
        }
    }

    public final void drawMoreNotesHint(Canvas canvas, int column, Rect cellRect, int moreCount) {
        // The text starts 4 raw pixels from the column's left edge, centered vertically in the
        // slot.
        int[] textPos = noteTextPosition(column, cellRect, 4);
        int x = textPos[0];
        int y = textPos[1];
        String text = "+"+moreCount;
        canvas.drawText(text, x, y, moreNotePaint);
    }

    public final void drawNoteBar(Canvas canvas, int column, Rect cellRect, String text, int color) {
        // A null title draws nothing, not even the bar.
        if (text == null) {
            return;
        }
        noteBgPaint.setColor(color);
        canvas.drawRect(cellRect, noteBgPaint);

        int textPadding = dipToPx(getContext(), 4);
        int[] posands = noteTextPosition(column, cellRect, textPadding);
        int textX = posands[0];
        int textY = posands[1];
        // The text area is the column width less padding on both sides, and the title is cut to
        // it.
        int ellipWidth = cellWidth - (textPadding*2);
        String ellipText = ellipsize(text, ellipWidth);
        canvas.drawText(ellipText, textX, textY, notePaint);
        Rect rect = new Rect();
        rect.left = cellRect.left + ellipWidth + textPadding;
        rect.right = cellRect.right;
        rect.top = cellRect.top;
        rect.bottom = cellRect.bottom;
        canvas.drawRect(rect, noteBgPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Both sizes are computed only while 0: a 700px width gives cells 100px wide and later
        // width changes keep that. If the ScrollView has no height yet, cellHeight stays 0 and is
        // tried again on the next pass.
        cellWidth = cellWidth == 0? width/7 : cellWidth;
        cellHeight = cellHeight == 0? getDisplayHeight()/AppTimeUtil.getWeekRowCount(selectYear,selectMonth) : cellHeight;
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final int measureHeight(int originHeightSpec) {
        // Each row takes the largest need among its cells, and the max with the stored value means
        // rows never shrink between passes.
        for (DayCell cell : cells) {
            int column = cell.getIndex() % 7;
            int row = cell.getIndex() / 7;
            int noteCount = cell.getNotes() != null? cell.getNotes().size() : 0;
            int newHeight = cellHeightFor(column, row, noteCount);
            rowHeights[row] = Math.max(rowHeights[row], newHeight);
        }
        int height = totalRowHeight();
        // resolveSize fits the summed height to the parent's spec: an exact spec wins and AT_MOST
        // caps it.
        return View.resolveSize(height, originHeightSpec);
    }
    /**
     * With notes, the need spans from the first bar's top to the bottom of slot min(count, 3),
     * plus a circle diameter and one space; the row offset cancels out. With 16px bars, 2px space,
     * 12px radius and 2 notes: 16 + 18 * 2 = 52, plus 24 + 2, gives 78, unless cellHeight is
     * larger.
     */
    public final int cellHeightFor(int column, int row, int noteCount) {
        if (noteCount == 0) {
            return cellHeight;
        }
        Rect cellRect = cellRect(column, row, noteBgHeight, noteBgSpace);
        Rect noteRect = noteRect(cellRect, Math.min(noteCount, 3), noteBgSpace);
        int noteContentHeight = noteRect.bottom - cellRect.top + (hintCircleRadius*2) + noteBgSpace;
        return Math.max(cellHeight, noteContentHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x;
        int y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                pressedCell = cellAt(x, y);
                break;
            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                y = (int) event.getY();
                int[] currentCell = cellAt(x, y);
                // A click needs the release on the same column and row as the press, so a drag
                // across cells is dropped.
                if (pressedCell != null
                        && currentCell != null && currentCell[0] == pressedCell[0] && currentCell[1] == pressedCell[1]) {
                    onCellClick(currentCell[0], currentCell[1]);
                }
        }
        // Returning true for every event keeps the gesture on this view, so ACTION_UP arrives
        // after ACTION_DOWN.
        return true;
    }

    public final int[] cellAt(int x, int y) {
        int[] result = null;
        // Points outside the view give null, but points exactly on the right or bottom edge pass;
        // x equal to the width would give column 7, so the column is clamped to 6.
        if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
            return result;
        }
        // 已经知道了x坐标
        int cellIndexX = Math.min(x/cellWidth, 6);
        // 还需计算一下y落在第几行，找不到时按第一行处理
        int cellIndexY = 0;
        // Row r spans from rowsHeightUpTo(r - 1) up to, but not including, rowsHeightUpTo(r): with
        // heights 100 and 120, y = 150 lands in row 1.
        for (;cellIndexY <= rowHeights.length - 1; cellIndexY++){
            if (y >= rowsHeightUpTo(cellIndexY-1) && y < rowsHeightUpTo(cellIndexY)){
                return new int[]{cellIndexX, cellIndexY};
            }
        }
        return new int[]{cellIndexX, 0};
    }

    //选择的日期处理事件
    public final void onCellClick(int column, int row) {
        // row * 7 + column equals the cell's index, since cells are stored in index order.
        DayCell cell = cells.get(row * 7 + column);
        // An outside cell with notes reports its notes. Without notes, a previous-month cell calls
        // onPreviousMonthClick and a next-month cell calls onNextMonthClick. Months passed are
        // 0-based.
        boolean isBeforeMonth = cell.getYear() < selectYear
                || (cell.getYear() == selectYear && cell.getMonth() < selectMonth);
        boolean isAfterMonth = (cell.getYear() == selectYear && cell.getMonth() > selectMonth)
                || cell.getYear() > selectYear;

        // Year is compared first, so a leading cell in a January view (previous year, month 11)
        // counts as before and a trailing cell in a December view (next year, month 0) as after.
        if (isBeforeMonth){
            if (dateClickListener != null){
                if (hasNotes(cell)){
                    dateClickListener.onSchemesLoaded(cell.getYear(), cell.getMonth(), cell.getDay(), cell.getNotes());
                } else {
                    dateClickListener.onPreviousMonthClick(cell.getYear(), cell.getMonth());
                }
            }
        } else if (isAfterMonth) {
            if (dateClickListener != null){
                if (hasNotes(cell)){
                    dateClickListener.onSchemesLoaded(cell.getYear(), cell.getMonth(), cell.getDay(), cell.getNotes());
                } else {
                    dateClickListener.onNextMonthClick(cell.getYear(), cell.getMonth());
                }
            }
        } else {
            // Cells of the shown month always report, passing null notes when the day has none.
            if (dateClickListener != null){
                dateClickListener.onSchemesLoaded(cell.getYear(), cell.getMonth(), cell.getDay(), cell.getNotes());
            }
        }

    }

    /**
     * Treats both null and empty lists as no notes.
     */
    public final boolean hasNotes(DayCell cell) {
        return cell.notes != null && cell.notes.size() > 0;
    }

    /**
     * 设置监听器
     */
    public void setOnDateClickListener(EnMonthListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * 获取选中月份中指定日期所在的行
     */
    public int rowOfDay(int day) {
        // Matches only cells of the shown month, so a leading or trailing cell with the same day
        // number is skipped; -1 when the month has no such day.
        for (DayCell cell : cells) {
            if (selectYear == cell.getYear()
                    && selectMonth == cell.getMonth()
                    && day == cell.getDay() ) {
                return cell.getIndex() / 7;
            }
        }
        return -1;
    }
    public boolean hasLeadingDays() {
        // True when previous-month cells come before day 1.
        return firstDayIndex() > 0;
    }
    public boolean isSelectionInside() {
        // selectedIndex finds the shown month's last day, which leading cells and the month's
        // length keep well past index 0, so this is true when next-month cells follow that day.
        return selectedIndex() > 0 && selectedIndex() < cells.size() - 1;
    }

    /**
     * Leading cells carry end-of-previous-month numbers, so the first cell with day 1 is the shown
     * month's 1st and its index equals the count of leading cells.
     */
    public final int firstDayIndex() {
        for (DayCell cell : cells) {
            if (cell.getDay() == 1) {
                return cells.indexOf(cell);
            }
        }
        return -1;
    }

    public final int selectedIndex() {
        // Looks for the cell of the shown month's last day, passing the month 1-based to
        // CalendarInfo; -1 if none.
        int monthDays = CalendarInfo.getDaysInMonth(selectYear, selectMonth + 1);  //当月最大天数
        for (DayCell cell : cells) {
            if ( selectYear == cell.getYear()
                    && selectMonth == cell.getMonth()
                    && monthDays == cell.getDay() ) {
                return cells.indexOf(cell);
            }
        }
        return -1;
    }
}
