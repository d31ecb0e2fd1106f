/*
 * A month view cell painter that draws each day: the day number, a lunar or festival label, a
 * rounded background for today, an outline for the selected day, a holiday label in the top-right
 * corner, and up to three colored dots for schedules. resolveDayText runs at the start of
 * onDrawText and sets the colors of the shared base-class paints for that cell, so the paints must
 * be chosen after it. onLoadData starts a ScheduleLoader for a range from one week before the
 * month to one week after it. Its callback stores the dates that have schedules and the schedule
 * list, and then requests a redraw.
 */
package com.valletix.module.view.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import app.calendar.DateUtils;
import app.schedule.data.ScheduleCallback;
import app.schedule.data.ScheduleLoader;
import calendar.settings.FestivalColors;
import calendar.settings.FestivalDataManager;
import calendar.festival.CalendarBeanUtils;
import com.valletix.baseframe.R;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.MonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月视图
 */
public class AshionMonthView extends MonthView {

    public Paint schemeTextPaint = new Paint();
    /**
     * All pixel sizes are set in the constructor from dp through dipToPx.
     */
    public float schemeMarginX;
    public int dotRadius;

    public int borderInset = 0;
    public int schemeTextOffset = 0;
    public float schemeBaselineY = 0;
    public float cornerRadius;

    public Paint dotPaint;
    public Paint highlightPaint;

    public Paint hintPaint;

    // 交替标记：为 false 时加载日程提示
    public boolean isLoadingHints;
    // 小红点
    public List<String> hintList;
    // 日程数据
    public List<ScheduleBean> scheduleList;

    public AshionMonthView(Context context) {
        super(context);

        hintPaint = new Paint();

        schemeTextPaint.setTextSize(dipToPx(context, 13));
        schemeTextPaint.setColor(0xff489dff);
        schemeTextPaint.setAntiAlias(true);

        hintPaint.setAntiAlias(true);
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setFakeBoldText(true);
        hintPaint.setColor(Color.RED);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0xffe84c3d);


        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);

        schemeMarginX = dipToPx(getContext(), 7);
        dotRadius = dipToPx(getContext(), 3);
        borderInset = dipToPx(getContext(), 1);
        schemeTextOffset = dipToPx(getContext(), 9);
        Paint.FontMetrics metrics = hintPaint.getFontMetrics();
        // The label baseline uses hintPaint's font metrics at its default text size, plus 1dp, not
        // the metrics of schemeTextPaint.
        schemeBaselineY = (schemeMarginX - metrics.descent) + ((metrics.bottom - metrics.top) / 2) + dipToPx(getContext(), 1);

        selectedPaint.setStrokeWidth(dipToPx(context, 1));
        // BlurMaskFilter 需要软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, hintPaint);
        hintPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        // The 4dp corner radius is used for both the today background and the selection outline.
        cornerRadius = dipToPx(context, 4);
    }

    /**
     * 日程加载范围的结束时间
     */
    private Calendar getEndCalendar() {
        // this.month is 1-based, as getStartCalendar's month - 1 shows. So passing it unchanged to
        // Calendar.set, which counts months from 0, gives the first day of the next month. Month
        // 12 becomes index 0 of the next year, so the range ends 7 days after the next month's
        // 1st.
        int year = this.year;
        int month = this.month;
        if (month == 12) {
            year++;
            month = 0;
        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year, month, 1);
        endCalendar.add(Calendar.DAY_OF_MONTH, 7);
        return endCalendar;
    }

    /**
     * 日程加载范围的开始时间：当月1号之前一周
     */
    private Calendar getStartCalendar() {
        int year = this.year;
        int month = this.month;
        // Calendar.set changes only year, month and day, so both range ends keep the current time
        // of day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(year, month - 1, 1);
        //向前移动7天
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        return startCalendar;
    }

    public static int dipToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel. For example, 13dp at density 2 gives 13 × 2 + 0.5 = 26.5,
        // which becomes 26px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onLoadData() {
        // The flag alternates: one call loads and sets it, and the next call only clears it. So a
        // load happens on every second call.
        if (!isLoadingHints) {
            isLoadingHints = true;
            Calendar startTime = getStartCalendar();
            Calendar endTime = getEndCalendar();

            ScheduleLoader scheduleLoader = new ScheduleLoader(getContext(), new ScheduleCallback() {
                @Override
                public void onDateStringsLoaded(List<String> dates) {
                    super.onDateStringsLoaded(dates);
                    // Storing the date list does not redraw. The redraw comes from
                    // setTaskHintDataList when the schedules arrive.
                    setTaskHintList(dates);
                }

                @Override
                public void onSchedulesLoaded(List<ScheduleBean> schedules) {
                    super.onSchedulesLoaded(schedules);
                    setTaskHintDataList(schedules);
                }
            });
            // The loader is given the range as epoch milliseconds.
            scheduleLoader.loadSchedules(startTime.getTimeInMillis(), endTime.getTimeInMillis());
        } else {
            isLoadingHints = false;
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarBean calendar, int x, int y) {
        // The holiday label is drawn only while the global holiday switch is on.
        if (FestivalColors.holidaySwitch) {
            setSchemeColor(calendar);
            // The text is anchored near the top-right corner of the cell. At density 2,
            // schemeMarginX is 14 and schemeTextOffset is 18, so the x position is x + itemWidth -
            // 32.
            canvas.drawText(calendar.getScheme(), x + itemWidth - schemeTextOffset - schemeMarginX, y + schemeTextOffset + schemeBaselineY - schemeMarginX, schemeTextPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarBean calendar, int x, int y, boolean isSelected) {
        // The paint is switched to stroke, so only an outline is drawn, inset by borderInset on
        // each side.
        selectedPaint.setStyle(Paint.Style.STROKE);

        // The float overload of drawRoundRect exists from API 21. Older versions need a RectF.
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(x + borderInset, y + borderInset, x + itemWidth - borderInset, y + itemHeight - borderInset, cornerRadius, cornerRadius, selectedPaint);
        } else {
            RectF rect = new RectF(x + borderInset, y + borderInset, x + itemWidth - borderInset, y + itemHeight - borderInset);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, selectedPaint);
        }

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarBean calendar, int x, int y, boolean isSelectCircle, boolean isSelectDay) {
        // The day number sits a sixth of the cell height above y plus the baseline. The lunar text
        // sits a tenth of the cell height below it.
        final int cx = x + itemWidth / 2;
        final int cy = y - itemHeight / 6;
        final int nowY = y + itemHeight - borderInset;
        // This call must come before the paints are picked below, because it sets their colors and
        // alpha for this cell.
        String nongli = resolveDayText(calendar);

        // 如果是当天，绘制背景
        if (calendar.isCurrentMonth() && calendar.isCurrentDay()) {
            // Today's background uses 0xffe84c3d when the day is selected and light gray when it
            // is not. Today in another month gets no background.
            if (isSelectDay) {
                highlightPaint.setColor(0xffe84c3d);
            } else {
                highlightPaint.setColor(Color.LTGRAY);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                canvas.drawRoundRect(x + borderInset, y + borderInset, x + itemWidth - borderInset, nowY, cornerRadius, cornerRadius, highlightPaint);
            } else {
                RectF rect = new RectF(x + borderInset, y + borderInset, x + itemWidth - borderInset, nowY);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, highlightPaint);
            }
        }

        // 快速设置paint
        Paint dayTextPaint = !calendar.isCurrentMonth() ? otherMonthTextPaint : calendar.isCurrentDay() ? curDayTextPaint : curMonthTextPaint;
        Paint nongliTextPaint = !calendar.isCurrentMonth() ? otherMonthLunarTextPaint : calendar.isCurrentDay() ? curDayLunarTextPaint : curMonthLunarTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + textBaseLine, dayTextPaint);
        canvas.drawText(nongli, cx, y + textBaseLine + itemHeight / 10, nongliTextPaint);

        // 小红点标记
        if (hintList != null && hintList.size() > 0) {
            if (hintList.contains(DateUtils.formatPair(calendar.getMonth(), calendar.getDay()))) {
                List<Integer> colorList = new ArrayList<Integer>();
                colorList.clear();
                // Collects distinct colors in first-seen order for schedule types 1, 2 and 3,
                // starting on this day's month and day. Other types add nothing, so at most three
                // colors are collected.
                for (ScheduleBean scheduleBean : scheduleList) {
                    if (DateUtils.formatMonthDay(new Date(scheduleBean.getStartMillis())).equals(DateUtils.formatPair(calendar.getMonth(), calendar.getDay())))
                        switch (scheduleBean.getType()) {
                            case 1:
                                if (!colorList.contains(FestivalColors.notePadColor))
                                    colorList.add(FestivalColors.notePadColor);
                                break;
                            case 2:
                                if (!colorList.contains(FestivalColors.birthdayColor))
                                    colorList.add(FestivalColors.birthdayColor);
                                break;
                            case 3:
                                if (!colorList.contains(FestivalColors.todoColor))
                                    colorList.add(FestivalColors.todoColor);
                                break;
                        }
                }

                // One dot is centered at 90% of the cell height. Two dots are placed 1.5 radii
                // either side of the center. Three are placed at 3 radii left, at the center and
                // at 3 radii right.
                int listSize = colorList.size();
                if (listSize == 1) {//一个
                    setDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(cx, y + (float) (itemHeight * 0.9), dotRadius, dotPaint);
                } else if (listSize == 2) {//两个
                    setDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(cx - dotRadius * 1.5f, (float) (itemHeight * 0.9) + y, dotRadius, dotPaint);
                    setDotColor(calendar, dotPaint, colorList.get(1));
                    canvas.drawCircle(cx + dotRadius * 1.5f, y + (float) (itemHeight * 0.9), dotRadius, dotPaint);
                } else if (listSize >= 3) {//三个及以上
                    setDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(x + itemWidth / 2 - dotRadius * 3, (float) (itemHeight * 0.9) + y, dotRadius, dotPaint);
                    setDotColor(calendar, dotPaint, colorList.get(1));
                    canvas.drawCircle(cx, (float) (itemHeight * 0.9) + y, dotRadius, dotPaint);
                    setDotColor(calendar, dotPaint, colorList.get(2));
                    canvas.drawCircle(x + itemWidth / 2 + dotRadius * 3, y + (float) (itemHeight * 0.9), dotRadius, dotPaint);
                }

            }
        }
    }

    /**
     * 设置小红点列表
     */
    public void setTaskHintList(List<String> taskHintList) {
        this.hintList = taskHintList;
    }

    /**
     * 设置小红点列表数据
     */
    public void setTaskHintDataList(List<ScheduleBean> taskHintDataList) {
        // Setting the schedule data redraws, so the dots appear once this list arrives.
        this.scheduleList = taskHintDataList;
        invalidate();
    }

    /**
     * 处理农历，如果有节日则显示节日
     */
    public final String resolveDayText(CalendarBean calendar) {
        // The lunar text is the default label. The first festival left after filtering replaces
        // it.
        String nongli = calendar.getLunar();

        List<String> festivalList = calendar.getFestivalStringList();
        //筛选节日
        festivalList = FestivalDataManager.getInstance().filterFestivals(festivalList);
        if (festivalList.size() > 0) {
            String festival = festivalList.get(0);

            if (calendar.isCurrentMonth()) {
                curMonthLunarTextPaint.setColor(FestivalColors.getFestivalColorByName(festival));
            } else {
                otherMonthLunarTextPaint.setColor(FestivalColors.getFestivalColorByName(festival));
            }

            // A festival name containing the marker shows with the marker removed. Any other name
            // uses its short name, cut to 4 characters, so a 6-character short name shows only its
            // first 4.
            if (festival.contains("第一天")) {
                nongli = festival.replace("第一天", "");
            } else {
                String fastName = CalendarBeanUtils.getFestivalShortName(festival);
                if (fastName.length() > 4) {
                    nongli = fastName.substring(0, 4);
                } else {
                    nongli = fastName;
                }
            }
        } else if (calendar.getLunar().contains("月")) {
            if (calendar.isCurrentMonth()) {
                curMonthLunarTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
            } else {
                otherMonthLunarTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
            }
        } else {
            if (calendar.isCurrentMonth()) {
                curMonthLunarTextPaint.setColor(getResources().getColor(R.color.color_444444));
            } else {
                otherMonthLunarTextPaint.setColor(getResources().getColor(R.color.color_444444));
            }
        }

        // Weekend day numbers use color_e84c3d in both the current and other months. The
        // current-day paints are not touched here.
        if (calendar.isWeekend()) {
            curMonthTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
            otherMonthTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
        } else {
            curMonthTextPaint.setColor(getResources().getColor(R.color.color_333333));
            otherMonthTextPaint.setColor(getResources().getColor(R.color.color_333333));
        }
        // The alpha is applied after setColor because setColor also replaces the alpha. This keeps
        // other-month text at half opacity.
        otherMonthTextPaint.setAlpha(128);
        otherMonthLunarTextPaint.setAlpha(128);

        return nongli;
    }

    public final void setDotColor(CalendarBean calendar, Paint dotPaint, Integer color) {
        // Today in the current month always gets color_circle_current, whatever the schedule
        // color. Days in other months get the schedule color at half alpha.
        if (calendar.isCurrentMonth() && calendar.isCurrentDay()) {
            dotPaint.setColor(getResources().getColor(R.color.color_circle_current));
        } else {
            dotPaint.setColor(color);
            if (!calendar.isCurrentMonth()) {
                dotPaint.setAlpha(128);
            }
        }
    }

    /**
     * Scheme color 1 uses the holiday rest color and 2 uses the make-up workday color. Any other
     * value leaves the shared paint as the previous cell set it. Today in the current month uses
     * color_ffffff.
     */
    public final void setSchemeColor(CalendarBean calendar) {
        if (calendar.isCurrentMonth()) {
            if (calendar.isCurrentDay()) {
                schemeTextPaint.setColor(getResources().getColor(R.color.color_ffffff));
            } else {
                switch (calendar.getSchemeColor()) {
                    case 1://节假日
                        schemeTextPaint.setColor(FestivalColors.holidayRestColor);
                        break;
                    case 2://补班
                        schemeTextPaint.setColor(FestivalColors.holidayWorkColor);
                        break;
                }
            }

        } else {
            switch (calendar.getSchemeColor()) {
                case 1://节假日
                    schemeTextPaint.setColor(FestivalColors.holidayRestColor);
                    break;
                case 2://补班
                    schemeTextPaint.setColor(FestivalColors.holidayWorkColor);
                    break;
            }
            // Other-month labels are always set to half alpha after the color is chosen.
            schemeTextPaint.setAlpha(128);
        }
    }

}
