/*
 * Builds short festival labels from holiday, solar-term and lunar text. Each label starts with "2"
 * when it comes from a recognised holiday, term or higher-priority festival. It starts with "1"
 * for lunar text and for other festival names, which are cut to four characters. It is empty when
 * nothing applies. findHolidayName matches by substring against three lists, checked in a fixed
 * order.
 */
package app.calendar;

import android.text.TextUtils;

import calendar.festival.FestivalHelper;

public class FestivalUtils {
    public static String[] SOLAR_FESTIVALS = {"劳动节", "青年节", "儿童节", "建党节", "建军节",
            "教师节", "国庆节", "母亲节", "父亲节", "清明节"};
    public static String[] SOLAR_TERMS = {
            "大寒", "雨水", "春分", "谷雨",
            "小满", "夏至", "大暑", "处暑",
            "秋分", "霜降", "小雪", "冬至",
            "小寒", "立春", "惊蛰", "清明",
            "立夏", "芒种", "小暑", "立秋",
            "白露", "寒露", "立冬", "大雪"
    };
    public static String[] HEAT_NINE_PERIODS = {
            "初伏", "中伏", "末伏",
            "一九", "二九", "三九", "四九", "五九",
            "六九", "七九", "八九", "九九"
    };
    public static String getFestivalTag(String subtitle, String lunarString, String solarTerm) {
        // subtitle must be non-null, because findHolidayName calls contains on it before any empty
        // check.
        String holiday = findHolidayName(subtitle);
        if (TextUtils.isEmpty(holiday)) {
            if (!TextUtils.isEmpty(solarTerm)) return "2" + solarTerm;
            if (!TextUtils.isEmpty(lunarString)) return "1" + lunarString;
            if (!TextUtils.isEmpty(subtitle)) {
                if (subtitle.equals("南京大屠杀死难者国家公祭日"))
                    subtitle = "公祭日";
                // Concatenating the int 1 gives the "1" prefix; a six-character subtitle keeps
                // only its first four characters.
                return 1 + subtitle.substring(0,
                        subtitle.length() <= 4 ? subtitle.length() : 4);
            }
            return "";
        }
        return "2" + holiday;
    }

    /**
     * The first list wins, and within a list the first entry found anywhere in subtitle wins. A
     * subtitle containing two names therefore returns the earlier one.
     */
    public static String findHolidayName(String subtitle) {
        for (int i = 0; i < FestivalUtils.SOLAR_FESTIVALS.length; i++) {
            if (subtitle.contains(FestivalUtils.SOLAR_FESTIVALS[i]))
                return FestivalUtils.SOLAR_FESTIVALS[i];
        }

        for (int i = 0; i < FestivalUtils.SOLAR_TERMS.length; i++) {
            if (subtitle.contains(FestivalUtils.SOLAR_TERMS[i]))
                return FestivalUtils.SOLAR_TERMS[i];
        }

        for (int i = 0; i < FestivalUtils.HEAT_NINE_PERIODS.length; i++) {
            if (subtitle.contains(FestivalUtils.HEAT_NINE_PERIODS[i]))
                return FestivalUtils.HEAT_NINE_PERIODS[i];
        }

        return "";
    }

    /**
     * 获取节日名称标签
     */
    public static String getFestivalTagDetailed(String solarTerm, String solarFestival,
                                                String lunarFestival, String specificSolarDayStr,
                                                String lunarFestivalManual, String lunarString) {
        // The order of the checks sets the priority. 国庆节 comes first, then the lunar, specific-day
        // and manual lunar festivals, then FestivalHelper's result, then the solar term, and
        // finally the lunar text.
        if (!TextUtils.isEmpty(solarFestival) && solarFestival.equals("国庆节"))
            return "2" + solarFestival;

        if (!TextUtils.isEmpty(lunarFestival)) return "2" + lunarFestival;
        if (!TextUtils.isEmpty(specificSolarDayStr)) return "2" + specificSolarDayStr;
        if (!TextUtils.isEmpty(lunarFestivalManual)) return "2" + lunarFestivalManual;

        String importFestival = FestivalHelper.findImportFestival(solarFestival);
        if (!TextUtils.isEmpty(importFestival)) return "2" + importFestival;
        if (!TextUtils.isEmpty(solarTerm)) return "2" + solarTerm;
        if (!TextUtils.isEmpty(lunarString)) return "1" + lunarString;

        // A few long names are replaced by shorter forms before the four-character cut.
        if (!TextUtils.isEmpty(solarFestival)) {
            if (solarFestival.equals("南京大屠杀死难者国家公祭日"))
                solarFestival = "公祭日";
            else if (solarFestival.equals("抗日战争胜利纪念日"))
                solarFestival = "抗战胜利";
            else if (solarFestival.equals("九一八纪念日"))
                solarFestival = "九一八";
            else if (solarFestival.equals("中国烈士纪念日"))
                solarFestival = "烈士纪念";

            return 1 + solarFestival.substring(0,
                    solarFestival.length() <= 4 ? solarFestival.length() : 4);
        }
        return "";
    }
}
