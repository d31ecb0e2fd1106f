/*
 * Static wrappers over LunarCalendar for lunar month lengths, leap months and conversions in both
 * directions, plus a fixed table of traditional lunar festivals. DateInput and LunarDate are plain
 * mutable holders for the input and the result of toLunarDate.
 */
package app.calendar;

/**
 * 判断闰月或者农历日期
 */

public class LunarUtils {

    public static class DateInput {
        public int year, month, day;
        public DateInput(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * leap marks that month as the intercalary month of that lunar year.
     */
    public static class LunarDate {
        public boolean leap;
        public int year, month, day;
    }

    public static int getLunarDay(int year,int month){
        return LunarCalendar.getMonthDays(year, month);
    }

    /**
     * When isLeap is set, month is ignored and the length of the year's leap month is returned.
     */
    public static int getLunarDayOrLeap(int year,int month,boolean isLeap){
        if(isLeap){
            return LunarCalendar.getLeapMonthDays(year);
        }else {
            return LunarCalendar.getMonthDays(year,month);
        }
    }

    public static String getFestivalName(int year, int month, int day){
        // month and day are lunar. The checks run in order, so 12/8 is matched before the year-end
        // test.
        if (1 == month && 1 == day) {
            return "春节";
        } else if (1 == month && 15 == day) {
            return "元宵节";
        } else if (5 == month && 5 == day) {
            return "端午节";
        } else if (7 == month && 7 == day) {
            return "七夕节";
        } else if (8 == month && 15 == day) {
            return "中秋节";
        } else if (9 == month && 9== day) {
            return "重阳节";
        } else if (12 == month && 8 == day) {
            return "腊八节";
        } else if ((12 == month && day == LunarCalendar.getMonthDays(year, month))) {
            return "除夕";
        }
        return "";
    }

    public static int getLeapMonth(int year) {
        return LunarCalendar.getLeapMonth(year);
    }

    /**
     * Converts a lunar date to a solar one through lunarToSolar, narrowing each returned long into
     * a three-slot int array; for example, month -4 means the leap fourth month.
     */
    public static int[] convertToLunarParts(int year, int month, int day) {
        LunarCalendar l = new LunarCalendar();
        // 负数月份表示闰月
        boolean isLeap = month < 0;
        long[] date = l.lunarToSolar(year, Math.abs(month), day, isLeap);

        int[] out = new int[3];
        for (int i = 0; i < date.length; i ++) {
            out[i] = (int)date[i];
        }
        return out;
    }

    public static LunarDate toLunarDate(DateInput in) {
        LunarCalendar l = new LunarCalendar();
        long[] date = l.solarToLunar(in.year, in.month, in.day);

        LunarDate out = new LunarDate();
        // Slots 0–2 of the solarToLunar result are read as year, month and day, and slot 6 is the
        // leap flag, set when it equals 1.
        out.leap = date[6] == 1;
        out.year = (int)date[0];
        out.month = (int)date[1];
        out.day = (int)date[2];
        return out;
    }
}
