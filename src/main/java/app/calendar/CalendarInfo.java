/*
 * Static Gregorian calendar helpers for display: weekday and month labels, month lengths,
 * leap-year and weekend tests, and a zodiac-sign lookup by month and day. Callers pass 1-based
 * months, which are shifted to 0-based only where java.util.Calendar is used. Label arrays come
 * from app string resources read through BaseApplication's context. isLeapYear is used by both
 * getDaysInMonth and getMonthNameWithSize.
 */
package app.calendar;

import com.valletix.baseframe.R;
import com.lu.base.BaseApplication;

import java.util.Calendar;

public class CalendarInfo {

    /**
     * Indexed by month - 1, so a month outside 1–12 makes getMonthNameWithSize throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] monthNames = {
            "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"
    };

    /**
     * Loaded once when the class is initialized, so the application context has to be available
     * the first time this class is used; getLunarDayName and getWeekNameByIndex both read it.
     */
    public static String[] weekNames = BaseApplication.getAppContext().getResources().getStringArray(R.array.arr_weeks_china);

    public static String getWeekdayName(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The default instance is lenient, so day 32
        // rolls into the next month instead of failing.
        c.set(year, month - 1, day);
        int idx = c.get(Calendar.DAY_OF_WEEK);
        String[] weekdays = BaseApplication.getAppContext().getResources().getStringArray(R.array.zhouX);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the resource array is read Sunday
        // first; for example, a Wednesday gives 4 and reads element 3.
        return (idx <= 0 || idx > 7) ? "" : weekdays[idx - 1];
    }

    public static int getDaysInMonth(int year, int month) {
        int daysInMonth ;
        // February follows the leap-year rule. The 31-day months are listed explicitly, and every
        // other value falls to 30, including numbers outside 1–12.
        if (month == 2) {
            daysInMonth = isLeapYear(year) ? 29 : 28;
        } else {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12: {
                    daysInMonth = 31 ;
                    break;
                }
                default: {
                    daysInMonth = 30 ;
                }
            }
        }
        return daysInMonth;
    }

    public static String getMonthNameWithSize(int year, int month) {
        String info = "";
        if (month == 2) {
            // February gets 闰 in leap years and 平 otherwise. The other months get 大 for 31 days
            // and 小 for 30, using the same grouping as getDaysInMonth.
            info = isLeapYear(year) ? (monthNames[month - 1] + "闰") : (monthNames[month - 1] + "平");
        } else {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12: {
                    info = monthNames[month - 1] + "大";
                    break;
                }
                default: {
                    info = monthNames[month - 1] + "小";
                }
            }
        }
        return info;
    }

    public static String getLunarDayName(int year, int month, int day){
        // The month is shifted to 0-based before the call, and DateUtils.getWeekdayIndex's result
        // indexes weekNames directly.
        return weekNames[DateUtils.getWeekdayIndex(year, month - 1, day)];
    }

    public static String getWeekNameByIndex(int weekIndex) {
        // Indexes of 7 and above return the fixed out-of-range text instead of reading the array.
        return weekIndex < 7 ? weekNames[weekIndex] : "超出范围";
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, but 1900 is not, because it is divisible
        // by 100 and not by 400.
        return ((year % 4 == 0) && (year % 100!= 0)) || (year % 400 == 0);
    }

    public static boolean isWeekend(int y,int m,int d){
        Calendar cal = Calendar.getInstance();
        cal.set(y,m-1,d);
        int x = cal.get(Calendar.DAY_OF_WEEK);
        // Saturday and Sunday count as the weekend whatever the locale's first day of the week is.
        return x == Calendar.SUNDAY || x == Calendar.SATURDAY;
    }

    /**
     * 计算星座sign
     *
     * @param month 出生月份
     * @param day 出生天数
     * @return 星座
     */
    public static String getZodiacSign(int month, int day) {
        // A non-positive month or day yields an empty string. Each sign then covers the tail of
        // one month and the head of the next; for example, March 25 is past 20 and gives 白羊座,
        // while month 13 matches no branch and also yields empty.
        if(month<1||day<1){
            return "";
        }else if ((month == 1 && day >19 )||(month == 2 && day <19)) {
            return "水瓶座";
        } else if ((month == 2 && day >18) || (month == 3 && day < 21)) {
            return "双鱼座";
        } else if ((month == 3 && day >20 )|| (month == 4 && day < 20)) {
            return "白羊座";
        } else if ((month == 4 && day >19 )|| (month == 5 && day <21)) {
            return "金牛座";
        } else if ((month == 5 && day >20 )|| (month == 6 && day <22)) {
            return "双子座";
        } else if ((month == 6 && day >21) || (month == 7 && day < 23)) {
            return "巨蟹座";
        } else if ((month == 7 && day >22) || (month == 8 && day <23)) {
            return "狮子座";
        } else if ((month == 8 && day >22) || (month == 9 && day < 23)) {
            return "处女座";
        } else if ((month == 9 && day >22) || (month == 10 && day <24)) {
            return "天秤座";
        } else if ((month == 10 && day >23) || (month == 11 && day <23)) {
            return "天蝎座";
        } else if ((month == 11 && day >22) || (month == 12 && day <22)) {
            return "射手座";
        } else if ((month == 12 && day >21)||(month == 1 && day < 20)) {
            return "魔羯座";
        }else{
            return "";
        }
    }

}
