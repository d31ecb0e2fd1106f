package calendar.festival;

import android.content.Context;

import com.valletix.calendar.bean.HolidayDataBean;
import com.valletix.calendar.utils.Solar24TermsUtil;
import com.valletix.module.view.CalendarBean;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import app.calendar.HijriConverter;
import app.calendar.HolidayCalendar;
import app.calendar.LunarCalendar;
import app.calendar.SolarTermDates;
import app.calendar.holiday.MonthDataSource;
import calendar.settings.FestivalDataManager;

/**
 * 为日历格子补全农历、节日、节气和法定节假日（班/休）标记；月份从1开始（getSolarTermInfo 除外）。
 */
public class CalendarBeanUtils {

    /** 节日数据都在内存表中，无需预先加载 */
    public static void init(Context context) {
    }

    /** 当天的农历节日（春节、端午 …），没有时为 "" */
    public static String getTraditionFestival(int year, int month, int day) {
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(year, month, day);
        return FestivalDataManager.getInstance().getLunarFestival((int) lunar[0], (int) lunar[1], (int) lunar[2], lunar[6] == 1);
    }

    /** 当天的公历节日（元旦、国庆 …）及清明节，没有时为 "" */
    public static String getChinaFestival(int year, int month, int day) {
        if (month == 4 && year >= Solar24TermsUtil.MIN_YEAR && year <= Solar24TermsUtil.MAX_YEAR
                && Solar24TermsUtil.getTermDay(year, 6) == day) {
            return "清明节";
        }
        return FestivalDataManager.getInstance().getSolarFestival(month, day);
    }

    /**
     * 当前所处节气与下一个节气
     *
     * @param month 公历月，0–11
     * @return {yyyyMMdd+当前节气名, 当前节气第几天, yyyyMMdd+下一节气名, 距下一节气天数}
     */
    public static String[] getSolarTermInfo(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month + 1, day);
        LocalDate current = null;
        int currentIndex = 0;
        // 从上一年冬至起找到不晚于当天的最后一个节气
        for (int y = year - 1; y <= year + 1 && y <= Solar24TermsUtil.MAX_YEAR; y++) {
            for (int i = 0; i < 24; i++) {
                LocalDate term = LocalDate.of(y, i / 2 + 1, Solar24TermsUtil.getTermDay(y, i));
                if (!term.isAfter(date)) {
                    current = term;
                    currentIndex = i;
                } else {
                    int days = (int) (term.toEpochDay() - date.toEpochDay());
                    int nth = (int) (date.toEpochDay() - current.toEpochDay()) + 1;
                    return new String[]{format(current) + Solar24TermsUtil.getTermName(currentIndex), String.valueOf(nth),
                            format(term) + Solar24TermsUtil.getTermName(i), String.valueOf(days)};
                }
            }
        }
        return new String[]{"00000000", "0", "00000000", "0"};
    }

    private static String format(LocalDate date) {
        return String.format("%04d%02d%02d", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /**
     * 填写星期、农历文字（初一显示月名）、各类节日、节气、三伏数九和法定节假日标记
     */
    public static void setupCalendarInfo(CalendarBean bean) {
        int year = bean.getYear();
        int month = bean.getMonth();
        int day = bean.getDay();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        bean.setWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        if (year < LunarCalendar.MIN_YEAR || year > LunarCalendar.MAX_YEAR || (year == LunarCalendar.MIN_YEAR && month == 1)) {
            return;
        }
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(year, month, day);
        if (lunar[2] == 1) {
            String monthName = LunarCalendar.MONTH_NAMES[(int) lunar[1] - 1];
            bean.setLunar(lunar[6] == 1 ? "闰" + monthName : monthName);
        } else {
            bean.setLunar(LunarCalendar.DAY_NAMES[(int) lunar[2] - 1]);
        }
        String tradition = FestivalDataManager.getInstance().getLunarFestival((int) lunar[0], (int) lunar[1], (int) lunar[2], lunar[6] == 1);
        bean.setTraditionFestival(tradition);
        bean.setGregorianFestival(getChinaFestival(year, month, day));
        bean.setSolarTerm(Solar24TermsUtil.getTermNameOfDay(year, month, day));
        bean.setZangFestival(HolidayCalendar.getHolidayName(year, month, day));
        bean.setHijrahFestival(getHijrahFestival(year, month, day));
        bean.setMinorityTraditionFestival(SolarTermDates.getHolidayDate(year, month, day));
        FestivalDataManager manager = FestivalDataManager.getInstance();
        bean.setImportantFestival(manager.getFestivalType(tradition) == com.valletix.calendar.bean.FestivalDataBean.FestivalType.Important
                && !tradition.isEmpty());
        updateHolidays(bean);
    }

    private static String getHijrahFestival(int year, int month, int day) {
        try {
            int[] hijri = HijriConverter.toHijri(year, month, day);
            if (hijri == null) {
                return "";
            }
            if (hijri[0] == 10 && hijri[1] == 1) {
                return "开斋节";
            }
            if (hijri[0] == 12 && hijri[1] == 10) {
                return "古尔邦节";
            }
        } catch (Exception e) {
            // HijrahDate 只支持有限的年份范围
        }
        return "";
    }

    /**
     * 按缓存的法定节假日（没有时按启动时取得的月历标记）设置标记：放假日为“休”（颜色类型1），调休上班日为“班”（颜色类型2）
     */
    public static void updateHolidays(CalendarBean bean) {
        String date = String.format("%04d-%02d-%02d", bean.getYear(), bean.getMonth(), bean.getDay());
        List<HolidayDataBean> holidays = FestivalDataManager.getInstance().getHolidays();
        for (HolidayDataBean holiday : holidays) {
            for (String workDate : holiday.getWorkDate()) {
                if (date.equals(workDate)) {
                    bean.setScheme("班");
                    bean.setSchemeColor(2);
                    return;
                }
            }
            if (holiday.getStartDate() != null && holiday.getEndDate() != null
                    && date.compareTo(holiday.getStartDate()) >= 0 && date.compareTo(holiday.getEndDate()) <= 0) {
                bean.setScheme("休");
                bean.setSchemeColor(1);
                return;
            }
        }
        // 启动时取得的月历标记（格子从周日起，1 休 2 班）
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(bean.getYear(), bean.getMonth() - 1, 1);
        int mark = MonthDataSource.getInstance().getMonthData(bean.getYear(), bean.getMonth())[first.get(Calendar.DAY_OF_WEEK) - 2 + bean.getDay()];
        if (mark == 1 || mark == 2) {
            bean.setScheme(mark == 1 ? "休" : "班");
            bean.setSchemeColor(mark);
        }
    }

    /** 节日简称：去掉“节”以外的长后缀，如“南京大屠杀死难者国家公祭日”为“公祭日” */
    public static String getFestivalShortName(String name) {
        if (name == null) {
            return "";
        }
        if (name.endsWith("国家公祭日")) {
            return "公祭日";
        }
        return name.trim();
    }
}
