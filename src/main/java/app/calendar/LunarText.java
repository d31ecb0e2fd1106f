/*
 * Formats dates either as numbers or as names taken from LunarCalendar and MonthCalculator, and
 * converts digit strings to Chinese numerals. It also derives almanac texts from 干支 indices by
 * taking each index modulo the size of a CalendarData table. The three date formatters form a
 * chain: the simple version fixes isChinease to true, and the options version fixes compare to 0.
 * All methods are static and share no state.
 */
package app.calendar;

import android.text.TextUtils;

public class LunarText {

    /**
     * 格式化日期，结尾带“年月日”
     *
     * @param year   输入年份，小于等于0时不输出年份
     * @param month  输入月份
     * @param day    输入天
     * @param isShow 是否使用数字格式，否则使用农历名称
     * @return String
     */
    public static String formatLunarDateSimple(int year, int month, int day, boolean isShow) {
        return formatLunarDateOptions(year, month, day, isShow, true);
    }

    /**
     * 格式化选项
     *
     * @param year       年
     * @param month      月
     * @param day        日
     * @param isShow     是否使用数字格式，否则使用农历名称
     * @param isChinease 数字格式下是否使用“年月日”，否则使用“-”分隔
     * @return 返回合成字符串
     */
    public static String formatLunarDateOptions(int year, int month, int day, boolean isShow, boolean isChinease) {
        return formatLunarDateFull(year, month, day, isShow, isChinease, 0);
    }

    /**
     * 格式化日期
     *
     * @param year       参数 年，小于等于0时不输出年份
     * @param month      参数 月
     * @param day        参数 日
     * @param isShow     参数 是否使用数字格式，否则使用农历名称
     * @param isChinease 参数 数字格式下是否使用“年月日”，否则使用“-”分隔
     * @param compare    参数 传给月份索引计算
     * @return 返回合成字符串
     */
    public static String formatLunarDateFull(int year, int month, int day, boolean isShow, boolean isChinease, int compare) {
        // The numeric branch checks no ranges and ignores compare. Only the name branch below
        // validates month and day.
        if (isShow) {
            if (year > 0) {
                if (isChinease) {
                    return year + "年" + DateFormatUtil.padTwoDigits(month) + "月" + DateFormatUtil.padTwoDigits(day) + "日";
                }
                return year + "-" + DateFormatUtil.padTwoDigits(month) + "-" + DateFormatUtil.padTwoDigits(day);
            } else {
                if (isChinease) {
                    return DateFormatUtil.padTwoDigits(month) + "月" + DateFormatUtil.padTwoDigits(day) + "日";
                }
                return DateFormatUtil.padTwoDigits(month) + "-" + DateFormatUtil.padTwoDigits(day);
            }
        }
        // A non-positive month or day gives "". Values that are too large are clamped instead, so
        // day 31 becomes 30, which keeps day - 1 at most 29 and month - 1 at most 11.
        if (month <= 0 || day <= 0) {
            return "";
        }
        if (month > 12) {
            month = 12;
        }
        if (day > 30) {
            day = 30;
        }

        if (year > 0) {
            // With a year, the month name comes from that year's own list, indexed through
            // adjustMonth with compare. Without a year, the fixed MONTH_NAMES list is indexed
            // directly by month - 1.
            return year + "年" + MonthCalculator.getMonthNames(year)[MonthCalculator.adjustMonth(year, month, compare)] + LunarCalendar.DAY_NAMES[day - 1];
        }
        return LunarCalendar.MONTH_NAMES[month - 1] + LunarCalendar.DAY_NAMES[day - 1];
    }

    /**
     * 转换中文
     *
     * @param number 参数 数字
     * @return 返回字符
     */
    public static String toChineseNumerals(String number) {

        if (TextUtils.isEmpty(number)) {
            return "";
        }
        // Expects only digit characters and at most 12 of them. The unit index length - 2 - i
        // reaches 10 for a 12-digit string, and a non-digit character would give an m outside 0 to
        // 9.
        String resultString = "";
        String chineseNumber1[] = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String chineseNumber2[] = new String[]{"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int length = number.length();
        for (int i = 0; i < length; i++) {
            int m = number.charAt(i) - '0';
            // A non-zero digit that is not the last one gets its numeral plus a unit. For a
            // four-digit string, i = 0 uses index 2, which is "千".
            if (i != length - 1 && m != 0) {
                resultString += chineseNumber1[m] + chineseNumber2[length - 1 - i - 1];
            } else if (m != 0 || length == 1 || (i != length - 1 && number.charAt(i + 1) != '0')) {
                resultString += chineseNumber1[m];
            }
        }
        return resultString;
    }

    /**
     * 获取黄帝纪元
     *
     * @param year 参数 年
     * @return 返回黄帝纪元字符串
     */
    public static String getYellowEmperorEra(int year) {
        // Adds 2697 before converting. Example: 2024 gives 4721, so the result is "黄帝纪元四千七百二十一年".
        return "黄帝纪元" + toChineseNumerals((year + 2697) + "") + "年";
    }

    /**
     * 获取彭祖百忌
     *
     * @param dayGanZhi 日干支序号
     * @return String
     */
    public static String getPengZuTaboos(int dayGanZhi) {
        // A negative dayGanZhi gives negative array indices here.
        return CalendarData.DAILY_STEM_RULES[dayGanZhi % 10] + " " + CalendarData.DAILY_BRANCH_TABOOS[dayGanZhi % 12];
    }

    /**
     * 干支年份日
     *
     * @param monthGanZhi 月干支序号
     * @param dayGanZhi   日干支序号
     * @return 返回字符串
     */
    public static String getGanzhiDay(int monthGanZhi, int dayGanZhi) {
        // f can be negative, and floorMod keeps the index between 0 and 11. Example: day 3 and
        // month 17 give 17 % 12 = 5, so f = -2 and the index is 10.
        int f = (dayGanZhi - monthGanZhi % 12);
        return CalendarData.DAY_OFFICERS_BUILD_FIRST[Math.floorMod(f, 12)] + "日";
    }

    /**
     * 每日方位数据显示
     *
     * @param dayGanZhi 日干支序号
     * @return 返回字符串
     */
    public static String getDailyDirections(int dayGanZhi) {
        // n falls in 0 to 59. Every band assigns direction, so the initial value is always
        // replaced. 0–1 and 56–59 both give 外东南. The bands must stay identical to
        // getDailyDirectionsLines.
        int n = dayGanZhi % 60;
        String direction = "外正南";
        if (n < 2)
            direction = "外东南";
        else {
            if (n < 7)
                direction = "外正南";
            else {
                if (n < 14)
                    direction = "外西南";
                else {
                    if (n < 16)
                        direction = "外正南";
                    else {
                        if (n < 18)
                            direction = "外正西";
                        else {
                            if (n < 24)
                                direction = "外西北";
                            else {
                                if (n < 29)
                                    direction = "外正北";
                                else {
                                    if (n < 34)
                                        direction = "房内北";
                                    else {
                                        if (n < 40)
                                            direction = "房内南";
                                        else {
                                            if (n < 45)
                                                direction = "房内东";
                                            else {
                                                if (n < 51)
                                                    direction = "外东北";
                                                else {
                                                    if (n < 56)
                                                        direction = "外正东";
                                                    else
                                                        direction = "外东南";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The two modulo indices repeat together every 30 values, since lcm(5, 6) = 30. Four
        // specific joined strings are replaced with fixed phrases, and any other pair is kept as
        // the plain concatenation.
        String openDoor = (CalendarData.HOUSE_SPOTS[dayGanZhi % 5] + CalendarData.HOUSE_FIXTURES[dayGanZhi % 6]);
        if (openDoor.equals("占门门"))
            openDoor = "占大门";
        else if (openDoor.equals("碓磨碓"))
            openDoor = "占碓磨";
        else if (openDoor.equals("房床床"))
            openDoor = "占房床";
        else if (openDoor.equals("占门栖"))
            openDoor = "门鸡栖";
        // The direction is appended with no separator. This is the only place where the output
        // differs from getDailyDirectionsLines.
        openDoor += direction;
        return openDoor;
    }

    /**
     * 每日方位数据显示，两部分之间换行
     *
     * @param dayGanZhi 日干支序号
     * @return 返回字符串
     */
    public static String getDailyDirectionsLines(int dayGanZhi) {
        // Uses the same bands, the same lookups and the same replacements as getDailyDirections.
        int n = dayGanZhi % 60;
        String direction = "外正南";
        if (n < 2)
            direction = "外东南";
        else {
            if (n < 7)
                direction = "外正南";
            else {
                if (n < 14)
                    direction = "外西南";
                else {
                    if (n < 16)
                    {
                        direction = "外正南";
                    }

                    else {
                        if (n < 18)
                            direction = "外正西";
                        else {
                            if (n < 24)
                                direction = "外西北";
                            else {
                                if (n < 29)
                                    direction = "外正北";
                                else {
                                    if (n < 34)
                                        direction = "房内北";
                                    else {
                                        if (n < 40)
                                            direction = "房内南";
                                        else {
                                            if (n < 45)
                                                direction = "房内东";
                                            else {
                                                if (n < 51)
                                                    direction = "外东北";
                                                else {
                                                    if (n < 56)
                                                    {
                                                        direction = "外正东";
                                                    }
                                                    else
                                                    {
                                                        direction = "外东南";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String openDoor = (CalendarData.HOUSE_SPOTS[dayGanZhi % 5] + CalendarData.HOUSE_FIXTURES[dayGanZhi % 6]);
        if (openDoor.equals("占门门"))
        {
            openDoor = "占大门";
        }
        else if (openDoor.equals("碓磨碓"))
        {
            openDoor = "占碓磨";
        }
        else if (openDoor.equals("房床床"))
        {
            openDoor = "占房床";
        }
        else if (openDoor.equals("占门栖"))
        {
            openDoor = "门鸡栖";
        }

        // A newline separates the two parts, so the text shows on two lines.
        openDoor += "\n" + direction;
        return openDoor;
    }

    /**
     * 获取纳音五行与执位
     *
     * @param monthGanZhi 月干支序号
     * @param dayGanZhi   日干支序号
     * @return 返回字符串
     */
    public static String getDailyElementAndOfficer(int monthGanZhi, int dayGanZhi) {
        // (dayGanZhi % 60) / 2 gives 0 to 29, so each pair of consecutive values shares one 纳音
        // entry.
        String naYin = CalendarData.NAYIN_ELEMENTS[(dayGanZhi % 60) / 2] + "";
        // The sum ranges from 2 to 10, and % 5 maps it onto the five-entry array. Example:
        // dayGanZhi 0 gives 1 + 1 = 2, which is "金".
        int fiveElements = ((new int[]{1, 1, 2, 2, 3, 3, 4, 4, 5, 5})[dayGanZhi % 10]
                + (new int[]{1, 1, 2, 2, 3, 3, 1, 1, 2, 2, 3, 3})[dayGanZhi % 12]) % 5;

        // fiveElements is the sum mod 5, so a sum of 5 or 10 gives 0, which is "土". Example:
        // dayGanZhi 9 gives 5 + 2 = 7, and 7 % 5 = 2, which is "金".
        String[] fiveElementNames = new String[]{"土", "木", "金", "水", "火"};

        // Java's % keeps the sign, so month 0 gives (0 - 2) % 12 = -2 and the index becomes
        // dayGanZhi + 2 after floorMod. With day 0, that is entry 2.
        String desc = naYin + fiveElementNames[fiveElements] + " " + CalendarData.DAY_OFFICERS_OPEN_FIRST[Math.floorMod(dayGanZhi - (monthGanZhi - 2) % 12, 12)] + "执位";
        return desc;
    }

    /**
     * 获取十二神
     *
     * @param monthGanZhi 月干支序号
     * @param dayGanZhi   日干支序号
     * @return 返回字符串
     */
    public static String getBranchName(int monthGanZhi, int dayGanZhi) {
        // monthGanZhi % 60 * 2 can reach 118, and floorMod brings the negative result back into 0
        // to 11. Example: month 1 and day 0 give 0 + 4 - 2 = 2.
        return CalendarData.TWELVE_GODS[Math.floorMod(dayGanZhi + 4 - (monthGanZhi % 60) * 2, 12)];
    }

    /******************************************************************************************
     * 其他公式封装
     ***********************************************************************************************/
    public static int getHuangdiYearNumberValue(int year) {
        // Uses the same 2697 offset as getYellowEmperorEra but returns the number itself, so 2024
        // gives 4721.
        int chinaYear = year + 2697;
        return chinaYear;
    }
}
