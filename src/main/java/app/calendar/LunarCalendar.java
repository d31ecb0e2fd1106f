package app.calendar;

import com.valletix.calendar.utils.Solar24TermsUtil;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 农历计算：公历与农历互换（含闰月）、干支纪年/月/日、生肖、时辰。
 * 适用范围为农历1900年正月初一（公历1900-01-31）至公历2100年末。
 *
 * LUNAR_INFO 每个农历年一项：低4位为闰月月份（0 表示无闰月），第15位至第4位依次为正月至腊月
 * 是否为大月（30天），第16位表示闰月是否为大月。
 */
public class LunarCalendar {

    public static final LunarCalendar INSTANCE = new LunarCalendar();

    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;

    public static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    public static final String[] DAY_NAMES = {"初一", "初二", "初三", "初四", "初五", "初六", "初七",
            "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九",
            "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    private static final int[] LUNAR_INFO = {
            0x04bd8,0x04ae0,0x0a570,0x054d5,0x0d260,0x0d950,0x16554,0x056a0,0x09ad0,0x055d2,
            0x04ae0,0x0a5b6,0x0a4d0,0x0d250,0x1d255,0x0b540,0x0d6a0,0x0ada2,0x095b0,0x14977,
            0x04970,0x0a4b0,0x0b4b5,0x06a50,0x06d40,0x1ab54,0x02b60,0x09570,0x052f2,0x04970,
            0x06566,0x0d4a0,0x0ea50,0x16a95,0x05ad0,0x02b60,0x186e3,0x092e0,0x1c8d7,0x0c950,
            0x0d4a0,0x1d8a6,0x0b550,0x056a0,0x1a5b4,0x025d0,0x092d0,0x0d2b2,0x0a950,0x0b557,
            0x06ca0,0x0b550,0x15355,0x04da0,0x0a5b0,0x14573,0x052b0,0x0a9a8,0x0e950,0x06aa0,
            0x0aea6,0x0ab50,0x04b60,0x0aae4,0x0a570,0x05260,0x0f263,0x0d950,0x05b57,0x056a0,
            0x096d0,0x04dd5,0x04ad0,0x0a4d0,0x0d4d4,0x0d250,0x0d558,0x0b540,0x0b6a0,0x195a6,
            0x095b0,0x049b0,0x0a974,0x0a4b0,0x0b27a,0x06a50,0x06d40,0x0af46,0x0ab60,0x09570,
            0x04af5,0x04970,0x064b0,0x074a3,0x0ea50,0x06b58,0x05ac0,0x0ab60,0x096d5,0x092e0,
            0x0c960,0x0d954,0x0d4a0,0x0da50,0x07552,0x056a0,0x0abb7,0x025d0,0x092d0,0x0cab5,
            0x0a950,0x0b4a0,0x0baa4,0x0ad50,0x055d9,0x04ba0,0x0a5b0,0x15176,0x052b0,0x0a930,
            0x07954,0x06aa0,0x0ad50,0x05b52,0x04b60,0x0a6e6,0x0a4e0,0x0d260,0x0ea65,0x0d530,
            0x05aa0,0x076a3,0x096d0,0x04afb,0x04ad0,0x0a4d0,0x1d0b6,0x0d250,0x0d520,0x0dd45,
            0x0b5a0,0x056d0,0x055b2,0x049b0,0x0a577,0x0a4b0,0x0aa50,0x1b255,0x06d20,0x0ada0,
            0x14b63,0x09370,0x049f8,0x04970,0x064b0,0x168a6,0x0ea50,0x06b20,0x1a6c4,0x0aae0,
            0x092e0,0x0d2e3,0x0c960,0x0d557,0x0d4a0,0x0da50,0x05d55,0x056a0,0x0a6d0,0x055d4,
            0x052d0,0x0a9b8,0x0a950,0x0b4a0,0x0b6a6,0x0ad50,0x055a0,0x0aba4,0x0a5b0,0x052b0,
            0x0b273,0x06930,0x07337,0x06aa0,0x0ad50,0x14b55,0x04b60,0x0a570,0x054e4,0x0d160,
            0x0e968,0x0d520,0x0daa0,0x16aa6,0x056d0,0x04ae0,0x0a9d4,0x0a2d0,0x0d150,0x0f252,
            0x0d520
    };

    /** 公历1900-01-31，即农历1900年正月初一 */
    private static final long BASE_EPOCH_DAY = LocalDate.of(1900, 1, 31).toEpochDay();

    /**
     * @return 农历 year 年的闰月月份，无闰月时为0
     */
    public static int getLeapMonth(int year) {
        return LUNAR_INFO[year - MIN_YEAR] & 0xf;
    }

    /**
     * @return 农历 year 年闰月的天数，无闰月时为0
     */
    public static int getLeapMonthDays(int year) {
        if (getLeapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * @param month 农历月，1–12（非闰月）
     * @return 该月天数
     */
    public static int getMonthDays(int year, int month) {
        return (LUNAR_INFO[year - MIN_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /**
     * @return 农历 year 年的总天数
     */
    public static int getYearDays(int year) {
        int sum = 0;
        for (int month = 1; month <= 12; month++) {
            sum += getMonthDays(year, month);
        }
        return sum + getLeapMonthDays(year);
    }

    /**
     * 公历转农历
     *
     * @param year  公历年
     * @param month 公历月，1–12
     * @param day   公历日
     * @return 0 农历年，1 农历月，2 农历日，3 年干支序号，4 月干支序号，5 日干支序号（0 为甲子），6 是否闰月（1 是）
     */
    public long[] solarToLunar(int year, int month, int day) {
        long epochDay = LocalDate.of(year, month, day).toEpochDay();
        int offset = (int) (epochDay - BASE_EPOCH_DAY);
        if (offset < 0 || year > MAX_YEAR) {
            throw new IllegalArgumentException("date out of range: " + year + "-" + month + "-" + day);
        }
        int lunarYear = MIN_YEAR;
        while (offset >= getYearDays(lunarYear)) {
            offset -= getYearDays(lunarYear);
            lunarYear++;
        }
        int leapMonth = getLeapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? getLeapMonthDays(lunarYear) : getMonthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && lunarMonth == leapMonth) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        long[] result = new long[7];
        result[0] = lunarYear;
        result[1] = lunarMonth;
        result[2] = offset + 1;
        result[3] = getYearGanZhiIndex(lunarYear);
        result[4] = getMonthGanZhiIndex(year, month, day);
        result[5] = getDayGanZhiIndex(year, month, day);
        result[6] = isLeap ? 1 : 0;
        return result;
    }

    /** 同 {@link #solarToLunar(int, int, int)}，月份从1开始 */
    public long[] getLunarDate(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    /** 同 {@link #solarToLunar(int, int, int)}，月份从1开始 */
    public long[] getLunarParts(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    /**
     * 农历转公历
     *
     * @param isLeap 是否为闰月；该年没有这个闰月时按平月计算
     * @return 0 公历年，1 公历月（1–12），2 公历日
     */
    public long[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            throw new IllegalArgumentException("year out of range: " + year);
        }
        long offset = 0;
        for (int y = MIN_YEAR; y < year; y++) {
            offset += getYearDays(y);
        }
        int leapMonth = getLeapMonth(year);
        for (int m = 1; m < month; m++) {
            offset += getMonthDays(year, m);
            if (m == leapMonth) {
                offset += getLeapMonthDays(year);
            }
        }
        if (isLeap && month == leapMonth) {
            offset += getMonthDays(year, month);
        }
        offset += day - 1;
        LocalDate date = LocalDate.ofEpochDay(BASE_EPOCH_DAY + offset);
        return new long[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
    }

    /**
     * @return 农历年对应的生肖
     */
    public String getZodiacName(int lunarYear) {
        return ZODIACS[Math.floorMod(lunarYear - 4, 12)];
    }

    /**
     * @param index 六十甲子序号，0 为甲子
     * @return 干支，如“甲子”
     */
    public static String getGanZhi(int index) {
        int i = Math.floorMod(index, 60);
        return STEMS[i % 10] + BRANCHES[i % 12];
    }

    /** 农历年的干支序号（1864年为甲子） */
    public static int getYearGanZhiIndex(int lunarYear) {
        return Math.floorMod(lunarYear - 1864, 60);
    }

    /**
     * 月干支以节（立春、惊蛰 …）为界。
     *
     * @param month 公历月，1–12
     */
    public static int getMonthGanZhiIndex(int year, int month, int day) {
        int termDay;
        if (year >= Solar24TermsUtil.MIN_YEAR && year <= Solar24TermsUtil.MAX_YEAR) {
            termDay = Solar24TermsUtil.getTermDay(year, (month - 1) * 2);
        } else {
            termDay = 6;
        }
        int months = (year - MIN_YEAR) * 12 + month - 1 + (day >= termDay ? 13 : 12);
        return Math.floorMod(months, 60);
    }

    /**
     * @param month 公历月，1–12
     */
    public static int getDayGanZhiIndex(int year, int month, int day) {
        // 1970-01-01 为辛巳日（序号17）
        return (int) Math.floorMod(LocalDate.of(year, month, day).toEpochDay() + 17, 60L);
    }

    /**
     * 一天十二个时辰的干支与黄道吉凶
     *
     * @param month 公历月，0–11
     * @return 12项，每项 {时辰干支序号, 1 吉（黄道）/0 凶（黑道）}，从子时开始
     */
    public ArrayList<int[]> getDayHourList(int year, int month, int day) {
        int dayIndex = getDayGanZhiIndex(year, month + 1, day);
        int dayStem = dayIndex % 10;
        int dayBranch = dayIndex % 12;
        // 青龙所在时辰：子午日在申，丑未日在戌，寅申日在子 …
        int qingLong = (8 + (dayBranch % 6) * 2) % 12;
        ArrayList<int[]> list = new ArrayList<>();
        for (int branch = 0; branch < 12; branch++) {
            int stem = ((dayStem % 5) * 2 + branch) % 10;
            int index = Math.floorMod(6 * stem - 5 * branch, 60);
            int god = Math.floorMod(branch - qingLong, 12);
            // 青龙、明堂、金匮、天德、玉堂、司命为黄道
            boolean lucky = god == 0 || god == 1 || god == 4 || god == 5 || god == 7 || god == 10;
            list.add(new int[]{index, lucky ? 1 : 0});
        }
        return list;
    }

    /**
     * @param index 时辰序号（0 为子时）或时辰干支序号
     * @return 时辰地支，如“子”
     */
    public static String getShichenName(int index) {
        return BRANCHES[Math.floorMod(index, 12)];
    }
}
