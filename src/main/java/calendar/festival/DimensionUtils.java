package calendar.festival;

import android.content.Context;

import com.valletix.module.view.CalendarBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.calendar.config.CalendarConfig;

/**
 * 日历控件的尺寸换算和日期计算：月视图行数、高度、首日偏移，周视图的周序号与一周的日期。
 * weekStart 为 Calendar.SUNDAY、Calendar.MONDAY 或 Calendar.SATURDAY；月份从1开始。
 */
public class DimensionUtils {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    /**
     * @param pattern 如 "yyyy"、"MM"、"dd"
     * @return 按格式取出的数值
     */
    public static int formatDate(String pattern, Date date) {
        return Integer.parseInt(new SimpleDateFormat(pattern).format(date));
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月1号之前需要空出的格数
     */
    public static int getFirstDayOffset(int year, int month, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return (week - weekStart + 7) % 7;
    }

    /** 日期所在月的1号之前需要空出的格数 */
    public static int getFirstDayOffset(CalendarBean calendar, int weekStart) {
        return getFirstDayOffset(calendar.getYear(), calendar.getMonth(), weekStart);
    }

    /** 月视图行数（4–6） */
    public static int getMonthRow(int year, int month, int weekStart) {
        int cells = getFirstDayOffset(year, month, weekStart) + getDaysInMonth(year, month);
        return (cells + 6) / 7;
    }

    public static int getMonthRow(CalendarBean calendar, int weekStart) {
        return getMonthRow(calendar.getYear(), calendar.getMonth(), weekStart);
    }

    public static int getMonthHeight(int year, int month, int itemHeight, int weekStart) {
        return getMonthRow(year, month, weekStart) * itemHeight;
    }

    /** 日期在当月的第几周，从1开始 */
    public static int getWeekIndexInMonth(CalendarBean calendar, int weekStart) {
        return (getFirstDayOffset(calendar, weekStart) + calendar.getDay() - 1) / 7 + 1;
    }

    private static long getWeekStartMillis(int year, int month, int day, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, -((week - weekStart + 7) % 7));
        return calendar.getTimeInMillis();
    }

    /**
     * 从最小日期起，给定日期所在的是第几周，从1开始
     */
    public static int getWeekPosition(CalendarBean calendar, int minYear, int minMonth, int minDay, int weekStart) {
        long first = getWeekStartMillis(minYear, minMonth, minDay, weekStart);
        long current = getWeekStartMillis(calendar.getYear(), calendar.getMonth(), calendar.getDay(), weekStart);
        return (int) Math.round((current - first) / (double) (7 * ONE_DAY)) + 1;
    }

    /** 最小日期与最大日期之间的周数 */
    public static int getWeekCount(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay, int weekStart) {
        long first = getWeekStartMillis(minYear, minMonth, minDay, weekStart);
        long last = getWeekStartMillis(maxYear, maxMonth, maxDay, weekStart);
        return (int) Math.round((last - first) / (double) (7 * ONE_DAY)) + 1;
    }

    /**
     * 从最小日期起第 position 周（从1开始）的第一天
     */
    public static CalendarBean getFirstCalendarOfWeek(int minYear, int minMonth, int minDay, int position, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getWeekStartMillis(minYear, minMonth, minDay, weekStart) + (position - 1) * 7 * ONE_DAY);
        return toBean(calendar);
    }

    /**
     * 给定日期所在一周的7天，已填好农历与节日
     */
    public static List<CalendarBean> getWeekCalendars(CalendarBean calendar, CalendarConfig config) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getWeekStartMillis(calendar.getYear(), calendar.getMonth(), calendar.getDay(), config.getWeekStartWith()));
        List<CalendarBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            CalendarBean bean = toBean(c);
            bean.setCurrentMonth(bean.getMonth() == calendar.getMonth());
            bean.setCurrentDay(bean.equals(config.getCurrentDate()));
            CalendarBeanUtils.setupCalendarInfo(bean);
            list.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static CalendarBean toBean(Calendar calendar) {
        CalendarBean bean = new CalendarBean();
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setMonth(calendar.get(Calendar.MONTH) + 1);
        bean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return bean;
    }
}
