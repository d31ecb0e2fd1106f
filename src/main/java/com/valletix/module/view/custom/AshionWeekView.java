/*
 * Draws one week row of a calendar, painting in each day cell a rounded frame for the selected
 * day, a filled background for today, the day number, a lunar or festival label, an optional
 * holiday mark in the top-right corner and up to three colored schedule dots. onPrepareData asks
 * ScheduleLoader for schedules in a window around the shown month, and the two callbacks store a
 * list of month/day strings and the schedule list. onDrawText reads those two lists to decide
 * which cells get dots. The color helpers change paints that all cells share, so each cell sets
 * its colors again before it draws.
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

import com.valletix.baseframe.R;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.WeekView;

import app.calendar.DateUtils;
import calendar.settings.FestivalColors;
import calendar.settings.FestivalDataManager;
import calendar.festival.CalendarBeanUtils;
import app.schedule.data.ScheduleCallback;
import app.schedule.data.ScheduleLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AshionWeekView extends WeekView {

    /**
     * Computed once in the constructor from titlePaint's font metrics; onDrawScheme combines it
     * with topOffset and smallPadding to place the holiday mark.
     */
    public float textBaseline;
    public Paint schemeTextPaint = new Paint();
    public Paint dotPaint = new Paint();//圆点画笔
    public Paint todayBackgroundPaint = new Paint();//今天背景色画笔
    public Paint titlePaint = new Paint();

    public float cornerRadius;//矩形圆角半径
    public float smallPadding;//小间距
    /**
     * The holiday mark is drawn this far in from the cell's right edge and down from its top, less
     * smallPadding on both axes.
     */
    public int topOffset; //顶部偏移量
    public int dotRadius;//圆点半径
    public int insetWidth;//边线宽度

    /**
     * Flipped on every onPrepareData call, so only every other call goes on to load schedules.
     */
    public boolean loading = false;
    /**
     * Copied from getIndex(); month is used as 1-based, since getStartCalendar subtracts 1 to get
     * the Calendar month index.
     */
    public int year;
    public int month;
    /**
     * Holds strings in the DateUtils.formatPair(month, day) form; a cell gets dots only when its
     * own pair is in this list.
     */
    public List<String> taskHintList;
    /**
     * Scanned in full for each cell that passes the taskHintList check.
     */
    public List<ScheduleBean> scheduleList;


    public AshionWeekView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dpToPx(context, 13));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);

        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(0xffffffff);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        todayBackgroundPaint.setAntiAlias(true);
        todayBackgroundPaint.setStyle(Paint.Style.FILL);
        todayBackgroundPaint.setColor(0xffe84c3d);

        // Pixel sizes are fixed here from dp through dpToPx, so they follow the display density of
        // the context.
        smallPadding = dpToPx(getContext(), 7);
        dotRadius = dpToPx(getContext(), 3);
        insetWidth = dpToPx(getContext(), 1);
        topOffset = dpToPx(getContext(), 9);
        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        textBaseline = smallPadding - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);


        selectedPaint.setStrokeWidth(dpToPx(context, 1));
        // Mask filters such as BlurMaskFilter draw only on a software layer, so the view switches
        // to one before the filter is set on titlePaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, titlePaint);
        titlePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        cornerRadius = dpToPx(context, 4);
    }

    /**
     * Passes the 1-based month unchanged as the 0-based Calendar index, which points at the
     * following month; month 12 becomes index 0 of the next year. For month 5 that is index 5, the
     * first of June, then 7 days are added, giving the upper end of the load window. The time of
     * day stays at the moment of the call.
     */
    private Calendar getEndCalendar() {
        int year = this.year;
        int month = this.month;
        if (this.month == 12) {
            year++;
            month = 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar;
    }


    /**
     * Lower end of the load window: the first day of the shown month (month - 1 as the 0-based
     * index) moved back 7 days, so together with getEndCalendar the window covers the month plus
     * about a week on each side.
     */
    private Calendar getStartCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return calendar;
    }


    /**
     * Every call toggles loading; a call that finds it already set clears it and returns without
     * loading. A passing call takes year and month from getIndex() and starts a ScheduleLoader
     * over the millisecond range of the two window calendars.
     */
    @Override
    public void onPrepareData() {
        if (!loading) {
            loading = true;
        } else {
            loading = false;
            return;
        }
        // With no index bean nothing is loaded, and the flag stays set, so the next call is
        // skipped.
        final CalendarBean calendarBean = getIndex();
        if (calendarBean != null) {
            this.year = calendarBean.getYear();
            this.month = calendarBean.getMonth();
            Calendar startCalendar = getStartCalendar();
            Calendar endCalendar = getEndCalendar();
            new ScheduleLoader(getContext(), new ScheduleCallback() {

                @Override
                public void onDateStringsLoaded(List<String> dates) {
                    super.onDateStringsLoaded(dates);
                    // This setter does not redraw; the cell dots appear on the redraw that
                    // setTaskHintDataList triggers or on any later one.
                    setTaskHintList(dates);
                }

                @Override
                public void onSchedulesLoaded(List<ScheduleBean> schedules) {
                    super.onSchedulesLoaded(schedules);
                    setTaskHintDataList(schedules);
                }


            }).loadSchedules(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 7 dp at density 2.75 gives
     * 19.25 + 0.5 = 19.75, so 19 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Draws the scheme string near the cell's top-right corner, at x + itemWidth - topOffset -
     * smallPadding, only while FestivalColors.holidaySwitch is on; the paint color is set for this
     * cell first.
     */
    @Override
    public void onDrawScheme(Canvas canvas, CalendarBean calendarBean, int x) {
        if (FestivalColors.holidaySwitch) {
            applySchemeTextColor(calendarBean);
            String scheme = calendarBean.getScheme();
            canvas.drawText(scheme, x + itemWidth - topOffset - smallPadding, topOffset + textBaseline - smallPadding, schemeTextPaint);
        }

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarBean calendar, int x, boolean hasScheme) {
        //绘制边线
        selectedPaint.setStyle(Paint.Style.STROKE);
        // The frame is inset by insetWidth on all four sides so the stroke stays inside the cell.
        int bottom = this.itemHeight - insetWidth;
        // The float-coordinate drawRoundRect overload exists only from API 21; older versions take
        // the RectF form with the same bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(x + insetWidth, insetWidth, x + itemWidth - insetWidth, bottom, cornerRadius, cornerRadius, selectedPaint);
        } else {
            canvas.drawRoundRect(new RectF(x + insetWidth, insetWidth, x + itemWidth - insetWidth, bottom), cornerRadius, cornerRadius, selectedPaint);
        }
        return true;
    }

    /**
     * Draws, in this order, today's background, the day number, the lunar or festival text and the
     * schedule dots. With itemHeight 120 the day number sits 20 px above dayTextBaseLine, the
     * lunar text 12 px below it and the dots at y = 108.
     */
    @Override
    public void onDrawText(Canvas canvas, CalendarBean calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        int top = -itemHeight / 6;
        int bottom = this.itemHeight - insetWidth;
        float dotY = (float) (this.itemHeight * 0.9);

        // Must run before the drawText calls below, because it sets the colors of the day and
        // lunar paints they use.
        String lunarStr = resolveLunarText(calendar);

        //绘制当月当天背景
        if (calendar.isCurrentMonth() && calendar.isCurrentDay()) {
            // Today in the shown month gets a red background when selected and light gray
            // otherwise; the color is set again on every call because the paint is shared.
            if (isSelected) {
                //选中状态
                todayBackgroundPaint.setColor(0xffe84c3d);

            } else {
                todayBackgroundPaint.setColor(Color.LTGRAY);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x + insetWidth, insetWidth, x + itemWidth - insetWidth, bottom, cornerRadius, cornerRadius, todayBackgroundPaint);
            } else {
                canvas.drawRoundRect(new RectF(x + insetWidth, insetWidth, x + itemWidth - insetWidth, bottom), cornerRadius, cornerRadius, todayBackgroundPaint);
            }
        }

        //绘制日期和农历
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                dayTextBaseLine + top,
                calendar.isCurrentDay() ? curDayTextPaint :
                        calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);

        canvas.drawText(lunarStr,
                cx,
                dayTextBaseLine + this.itemHeight / 10,
                calendar.isCurrentDay() ? this.curDayLunarTextPaint :
                        calendar.isCurrentMonth() ? curMonthLunarTextPaint : otherMonthLunarTextPaint);

        // A null or empty hint list means no cell gets dots, so drawing ends here.
        if (null == taskHintList || taskHintList.size() <= 0) {
            return;
        }
        // Only month and day are compared; the year is not part of the key.
        if (taskHintList.contains(DateUtils.formatPair(calendar.getMonth(), calendar.getDay()))) {
            //绘制圆点
            ArrayList<Integer> colorList = new ArrayList<>();
            colorList.clear();
            // Collects at most one color per schedule type (1, 2, 3) among schedules starting on
            // this cell's month/day, in order of first appearance; other types add nothing, so the
            // list never exceeds three entries.
            for (ScheduleBean bean : scheduleList) {
                if (DateUtils.formatMonthDay(new Date(bean.getStartMillis())).equals(DateUtils.formatPair(calendar.getMonth(), calendar.getDay()))) {
                    // 每种日程类型只取一种颜色
                    switch (bean.getType()) {
                        case 1:
                            if (!colorList.contains(FestivalColors.notePadColor)) {
                                colorList.add(FestivalColors.notePadColor);
                            }
                            break;
                        case 2:
                            if (!colorList.contains(FestivalColors.birthdayColor)) {
                                colorList.add(FestivalColors.birthdayColor);
                            }
                            break;
                        case 3:
                            if (!colorList.contains(FestivalColors.todoColor)) {
                                colorList.add(FestivalColors.todoColor);
                            }
                            break;
                    }
                }
            }

            // Dots are spaced 1.5 radii either side for two and 3 radii apart for three, leaving
            // one radius of gap between circles: with dotRadius 8, two dots sit at cx ± 12 and
            // three at cx - 24, cx and cx + 24.
            switch (colorList.size()) {
                case 0:
                    break;
                case 1:
                    applyDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(cx, dotY, dotRadius, dotPaint);
                    break;
                case 2:
                    applyDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(cx - (float) (dotRadius * 1.5), dotY, dotRadius, dotPaint);
                    applyDotColor(calendar, dotPaint, colorList.get(1));
                    canvas.drawCircle(cx + (float) (dotRadius * 1.5), dotY, dotRadius, dotPaint);
                    break;
                case 3:
                // Since colorList holds at most three entries, the default branch is only reached
                // with exactly three.
                default:
                    applyDotColor(calendar, dotPaint, colorList.get(0));
                    canvas.drawCircle(cx - (dotRadius * 3), dotY, dotRadius, dotPaint);
                    applyDotColor(calendar, dotPaint, colorList.get(1));
                    canvas.drawCircle(cx, dotY, dotRadius, dotPaint);
                    applyDotColor(calendar, dotPaint, colorList.get(2));
                    canvas.drawCircle(cx + (dotRadius * 3), dotY, dotRadius, dotPaint);
                    break;
            }
        }

    }

    /**
     * Returns the label shown under the day number and, as a side effect, sets the colors of the
     * day and lunar paints for this cell. A festival found by FestivalDataManager's filter takes
     * priority over the plain lunar text and sets the lunar paint to that festival's color.
     */
    public final String resolveLunarText(CalendarBean calendar) {
        String lunarStr = calendar.getLunar();
        List<String> festivalList = FestivalDataManager.getInstance().filterFestivals(calendar.getFestivalStringList());

        if (festivalList.size() > 0) {
            String festivalStr = festivalList.get(0);
            if (calendar.isCurrentMonth()) {
                curMonthLunarTextPaint.setColor(FestivalColors.getFestivalColorByName(festivalStr));
            } else {
                otherMonthLunarTextPaint.setColor(FestivalColors.getFestivalColorByName(festivalStr));
            }

            // A festival name containing "第一天" is shown with that part removed; any other name is
            // reduced to its short name and cut to the first 4 characters.
            if (festivalStr.contains("第一天")) {
                lunarStr = festivalStr.replace("第一天", "");
            } else {
                String festivalTemp = CalendarBeanUtils.getFestivalShortName(festivalStr);
                if (festivalTemp.length() > 4) {
                    lunarStr = festivalTemp.substring(0, 4);
                } else {
                    lunarStr = festivalTemp;
                }
            }


        } else {
            // Without a festival, lunar text containing "月" uses color_e84c3d and any other lunar
            // text uses color_444444.
            if (calendar.getLunar().contains("月")) {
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
        }

        // Weekend day numbers use color_e84c3d in both current- and other-month paints;
        // curDayTextPaint is left unchanged.
        if (calendar.isWeekend()) {
            curMonthTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
            otherMonthTextPaint.setColor(getResources().getColor(R.color.color_e84c3d));
        } else {
            curMonthTextPaint.setColor(getResources().getColor(R.color.color_333333));
            otherMonthTextPaint.setColor(getResources().getColor(R.color.color_333333));
        }

        // setColor replaces the alpha as well, so the 128 alpha for other-month text has to be
        // reapplied after every color change above.
        otherMonthTextPaint.setAlpha(128);
        otherMonthLunarTextPaint.setAlpha(128);
        return lunarStr;
    }


    /**
     * Stores the schedules and redraws, which is what makes dots from both callbacks visible.
     */
    public void setTaskHintDataList(List<ScheduleBean> scheduleList) {
        this.scheduleList = scheduleList;
        invalidate();
    }

    public void setTaskHintList(List<String> taskHintList) {
        this.taskHintList = taskHintList;
    }

    /**
     * Today in the shown month takes color_circle_current instead of the schedule color; days
     * outside the shown month keep the schedule color at alpha 128, set after the color because
     * setColor resets alpha.
     */
    public final void applyDotColor(CalendarBean calendar, Paint paint, Integer color) {
        //判断当前月显示背景
        if (calendar.isCurrentMonth()) {
            //判断当前天显示背景
            if (calendar.isCurrentDay()) {
                paint.setColor(getResources().getColor(R.color.color_circle_current));
            } else {
                paint.setColor(color);
            }
        } else {
            paint.setColor(color);
            paint.setAlpha(128);
        }
    }


    /**
     * Today in the shown month gets color_ffffff; other days use holidayRestColor for scheme color
     * 1 and holidayWorkColor for 2, with alpha 128 added outside the shown month.
     */
    public final void applySchemeTextColor(CalendarBean calendarBean) {
        if (calendarBean.isCurrentMonth()) {
            if (calendarBean.isCurrentDay()) {
                schemeTextPaint.setColor(getResources().getColor(R.color.color_ffffff));
            } else {
                // Any other scheme color leaves the paint as the previous cell set it.
                switch (calendarBean.getSchemeColor()) {
                    case 1:
                        schemeTextPaint.setColor(FestivalColors.holidayRestColor);
                        break;
                    case 2:
                        schemeTextPaint.setColor(FestivalColors.holidayWorkColor);
                        break;
                }

            }
        } else {
            switch (calendarBean.getSchemeColor()) {

                case 1:
                    schemeTextPaint.setColor(FestivalColors.holidayRestColor);
                    break;
                case 2:
                    schemeTextPaint.setColor(FestivalColors.holidayWorkColor);
                    break;

            }
            schemeTextPaint.setAlpha(128);

        }
    }
}
