package com.valletix.module.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import app.calendar.config.CalendarConfig;

/**
 * 星期栏：7个星期文字。子类（如 AshionWeekBar）用自己的布局和配色。
 */
public class WeekBar extends LinearLayout {

    public CalendarConfig calendarConfig;

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // 默认星期栏自己建文字，子类自己填布局
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                addView(textView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    public void setup(CalendarConfig config) {
        this.calendarConfig = config;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getWeekTextSize());
                if (getClass() == WeekBar.class) {
                    textView.setTextColor(config.getWeekTextColor());
                }
            }
        }
        if (getClass() == WeekBar.class) {
            setBackgroundColor(config.getWeekBackgroundColor());
        }
    }

    /**
     * 选中日期变化
     */
    public void onDateSelected(CalendarBean calendar, int weekStartWith, boolean isClick) {
    }

    /**
     * 周起始日变化：Calendar.SUNDAY、MONDAY 或 SATURDAY
     */
    public void onWeekStartChange(int weekStartWith) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(WEEK_NAMES[(i + weekStartWith - 1) % 7]);
            }
        }
    }

    /**
     * 阅读模式变化时更新配色
     */
    public void updateReadMode() {
    }

    /**
     * 日期在星期栏中的位置
     */
    public int getViewIndexByCalendar(CalendarBean calendar, int weekStartWith) {
        // getWeek 为0时是周日
        int week = calendar.getWeek() + 1;
        if (weekStartWith == Calendar.SUNDAY) {
            return week - 1;
        }
        if (weekStartWith == Calendar.MONDAY) {
            return week == Calendar.SUNDAY ? 6 : week - 2;
        }
        return week == Calendar.SATURDAY ? 0 : week;
    }
}
