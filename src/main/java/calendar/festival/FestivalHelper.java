/*
 * Resolves festival names for a calendar date from several sources: fixed lunar, Gregorian,
 * minority-lunar and Hijri month/day tables, plus lookups through CalendarBeanUtils and
 * HolidayCalendar. getDayFestivals gathers every name for a CalendarBean into a list, splitting
 * space-separated strings through addSplitValues. getDisplayFestival instead picks one name by
 * trying the sources in a fixed priority order. A lazily loaded static array of important festival
 * names, read from the app's string-array resource, is shared by findImportFestival,
 * containsImportFestival and initFestivalArray.
 */
package calendar.festival;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valletix.baseframe.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.module.view.CalendarBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.HijriConverter;
import app.calendar.HolidayCalendar;
import app.calendar.LunarCalendar;

public class FestivalHelper {

    /**
     * Filled from R.array.import_festival on first use by findImportFestival,
     * containsImportFestival or initFestivalArray. Being public and static, it is one array for
     * all callers, and assigning it replaces the list everywhere. The null check and the
     * assignment are not synchronized, so two threads may both load it, each storing an equivalent
     * array.
     */
    public static String[] importFestivals;

    /**
     * Appends each space-separated piece of values to list, trimmed; null or empty values add
     * nothing. Splitting on a single space keeps empty pieces between repeated spaces, e.g. "a  b"
     * adds "a", "", "b", while "a b" adds "a" and "b". Without a space the whole trimmed string is
     * one entry.
     */
    public static void addSplitValues(List<String> list, String values) {
        if (!TextUtils.isEmpty(values)) {
            if (values.indexOf(" ") != -1) {
                String[] value = values.split(" ");
                for (String v : value) {
                    list.add(v.toString().trim());
                }
            } else {
                list.add(values.trim());
            }


        }
    }

    /**
     * 获取的节假日
     */
    public static List<String> getDayFestivals(CalendarBean date) {
        // The list order is fixed: names pulled out of the Gregorian text, then tradition
        // festivals, the important festival, solar terms, the China festival, the rest of the
        // Gregorian text, and then minority, Hijri and Zang festivals.
        List<String> list = new ArrayList<String>();
        String traditionFestival = date.getTraditionFestival();
        String minorityFestival = date.getMinorityTraditionFestival();
        String hijrahFestival = date.getHijrahFestival();//回族节日
        String zangFestival = date.getZangFestival();

        String gregorianFestival = date.getGregorianFestival();
        String solarTerm = date.getSolarTerm();
        // Unlike the other sources, this one is looked up by year, month and day through
        // CalendarBeanUtils rather than read from the bean.
        String chinaFestival = CalendarBeanUtils.getChinaFestival(date.getYear(), date.getMonth(), date.getDay());
        // Each block moves a name out of gregorianFestival into the list and strips it from the
        // remaining text, so it is not added again when the rest is split below.
        if (!TextUtils.isEmpty(gregorianFestival)) {
            if (gregorianFestival.contains("")) {
                list.add("");
                gregorianFestival = gregorianFestival.replace("", "").trim();
            }

            if (gregorianFestival.contains("")) {
                list.add("");
                gregorianFestival = gregorianFestival.replace("", "").trim();
            }

            if (gregorianFestival.contains("")) {
                list.add("");
                gregorianFestival = gregorianFestival.replace("", "").trim();
            }

            if (gregorianFestival.contains("")) {
                list.add("");
                gregorianFestival = gregorianFestival.replace("", "").trim();
            }

        }

            addSplitValues(list,traditionFestival);

        // Only when the bean flags the day as important, the first importFestivals entry found in
        // the Gregorian text is listed here, ahead of solar terms, and removed from that text so
        // it does not appear twice.
        if (date.isImportantFestival() && !TextUtils.isEmpty(gregorianFestival)) {
            String fes = findImportFestival(gregorianFestival);

            list.add(fes.trim());
            gregorianFestival = gregorianFestival.replace(fes, "").trim();
        }

        if (!TextUtils.isEmpty(solarTerm) && !solarTerm.trim().equals("")) {
            addSplitValues(list,solarTerm);
        }
        addSplitValues(list,chinaFestival);
        addSplitValues(list,gregorianFestival);
        addSplitValues(list,minorityFestival);
        addSplitValues(list,hijrahFestival);
        addSplitValues(list,zangFestival);


        return list;
    }




    /**
     * Returns a single name for a Gregorian date, with a 1-based month. Sources are tried in turn
     * and the first non-empty result wins: the October 1 check, the lunar festival, a lunar month
     * 10 check, an important Gregorian name, the tradition festival, the China festival, the first
     * Gregorian name, the minority festival, the Hijri festival, HolidayCalendar, and an
     * early-April check.
     */
    public static String getDisplayFestival(int year, int month, int day) {

        // From 1949 on, October 1 returns at once, before any calendar conversion.
        if (year >= 1949 && month == 10 && day == 1)
            return "";

        int[] lunar;
        // Indexes 0 to 2 are used as lunar year, month and day, and index 3 as the leap-month
        // flag, where 1 means leap.
        lunar = LunarConverter.solarToLunar(year, month, day);
        String lunarFestival;
        // The lunar tables match only month and day, so a leap month repeating an ordinary month
        // would match again; the check below overrides the result when lunar[3] is 1.
        lunarFestival = getLunarFestival(lunar[0], lunar[1], lunar[2]);
        //闰月
        if (lunar[3] == 1 && !"".equals(lunarFestival))
            lunarFestival = "";


        SelectDateEntity entity;
        if (TextUtils.isEmpty(lunarFestival)) {
            // For days 1 to 12 of a non-leap lunar month 10, a SelectDateEntity is set to the date
            // with a 0-based month, and its lunar day name can end the lookup early.
            if (lunar[1] == 10 && lunar[2] < 13 && lunar[3] == 0) {
                entity = new SelectDateEntity();
                entity.resetCurrentSelectDate(year, month - 1, day);
                if (entity.getLunar().getDayName().contains("")) {
                    return "";
                }
            }
            String gregorianFestival = getGregorianFestival(year, month, day);
            if (!TextUtils.isEmpty(gregorianFestival)) {
                // With several names, the first one listed in importFestivals is returned at once.
                // Otherwise only the first name is kept, and it is returned later, after the
                // tradition and China festivals. For example, "1024程序员节 联合国日" is checked piece by
                // piece, and if neither piece matches, "1024程序员节" is kept.
                if (gregorianFestival.indexOf(" ") != -1) {
                    String[] gregorianFestivals = gregorianFestival.split(" ");
                    for (int i = 0, length = gregorianFestivals.length; i < length; i++) {
                        if (containsImportFestival(gregorianFestivals[i].toString().trim())) {
                            return gregorianFestivals[i].toString().trim();
                        }
                    }
                    gregorianFestival = gregorianFestivals[0].toString().trim();
                } else {
                    if (containsImportFestival(gregorianFestival)) {
                        return gregorianFestival;
                    }
                }
            }
            // CalendarBeanUtils is initialised with the application context before its tradition
            // lookup, on every call that gets this far.
            CalendarBeanUtils.init(BaseApplication.getAppContext());
            String traditionFestival = CalendarBeanUtils.getTraditionFestival(year, month, day);

            // A whitespace-only tradition festival still ends the search here, with a fixed string
            // returned in its place.
            if (!TextUtils.isEmpty(traditionFestival)) {
                return traditionFestival.trim().equals("") ? "" : traditionFestival;
            }


                String chinaFestival = CalendarBeanUtils.getChinaFestival(year, month, day);
                if (!TextUtils.isEmpty(chinaFestival)) {
                    return chinaFestival;
                }

            if (!TextUtils.isEmpty(gregorianFestival)) {
                return gregorianFestival;
            }

            // Reuses the lunar month and day from the earlier conversion.
            String minorFestival = getMinorityFestivalFromLunar(lunar[0], lunar[1], lunar[2]);
            if (!TextUtils.isEmpty(minorFestival)) {
                return minorFestival;
            }

            //公历 转 回历 月/日
            int[] hijri = HijriConverter.toHijri(year, month, day);
            // Guards against a null or short array; only hijri[0] and hijri[1] are used, as Hijri
            // month and day.
            if (hijri != null && hijri.length > 1) {
                String hijriFestival = getFestivalByMonthDay(hijri[0], hijri[1]);
                if (!TextUtils.isEmpty(hijriFestival)) {
                    return hijriFestival;
                }
            }
            String astronomyFestival = HolidayCalendar.getHolidayName(year, month, day);
            if (!TextUtils.isEmpty(astronomyFestival)) {
                return astronomyFestival;
            }
            // For April 3 to 5, the tradition festival of the next day decides the result; day + 1
            // is at most 6, so it never leaves April.
            if (month == 4 && day > 2 && day < 6) {
                String traditionFestivaltomorrow = CalendarBeanUtils.getTraditionFestival(year, month, day + 1);
                if (traditionFestivaltomorrow.trim().equals("")) {
                    return "";
                }
            }

            return "";

        }
        // Reached only when the lunar lookup, after the leap-month override, gave a non-empty
        // name, which then outranks every other source.
        return lunarFestival;
    }


    /**
     * Wraps addSplitValues in a new list, so null or empty input gives an empty list.
     */
    public static List<String> splitToList(String values) {
        ArrayList<String> rs = new ArrayList<>();
        addSplitValues(rs, values);
        return rs;
    }

    /**
     * Returns the first importFestivals entry, in resource order, that occurs as a substring of
     * source. When one entry contains another, whichever is listed first wins. The array is loaded
     * through the application context if it is not yet set.
     */
    public static String findImportFestival(String source) {
        if (TextUtils.isEmpty(source))
            return "";

        if (importFestivals == null) {
            importFestivals =  BaseApplication.getAppContext().getResources().getStringArray(R.array.import_festival);
        }

        for (String fes : importFestivals) {
            if (source.contains(fes)) {
                return fes;
            }
        }
        return "";
    }


    /**
     * 民族节日(农历)根据农历的月、日获取节日名称
     *
     * @param lunarYear
     * @param lunarMonth
     * @param lunarDay
     * @return 农历节日名称
     */
    public static String getMinorityFestivalFromLunar(int lunarYear, int lunarMonth, int lunarDay) {
        // lunarYear is only logged; the match uses month and day alone. Every call writes two
        // error-level log lines.
        String message = "";
        Log.e("", "==getMinorityTraditionFestivalFormLunar==" + lunarYear + "" + lunarMonth + "" + lunarDay + "");
        if (lunarMonth == 1 && lunarDay == 2) {
            message = "";
        } else if (lunarMonth == 1 && lunarDay == 15) {
            message = "";
        } else if (lunarMonth == 2 && lunarDay == 8) {
            message = "";
        } else if (lunarMonth == 3 && lunarDay == 3) {
            message = "";
        } else if (lunarMonth == 3 && lunarDay == 15) {
            message = "";
        } else if (lunarMonth == 5 && lunarDay == 29) {
            message = "";
        } else if (lunarMonth == 6 && lunarDay == 4) {
            message = "";
        } else if (lunarMonth == 6 && lunarDay == 24) {
            message = "";
        } else if (lunarMonth == 10 && lunarDay == 16) {
            message = "";
        } else {
            message = "";
        }

        Log.e("", "==getMinorityTraditionFestivalFormLunar=message=" + message);
        return message;
    }

    public static String getLunarFestival(int lunarYear, int lunarMonth, int lunarDay) {

        // The final branch handles the last day of lunar month 12, whose length varies by year.
        // LunarCalendar.getMonthDays supplies it: a 29-day month matches day 29 and a 30-day month
        // day 30. The fixed days 12/23 and 12/24 are tested first and take precedence.
        String message = "";
        if (lunarMonth == 1 && lunarDay == 1) {
            message = "";
        } else if (lunarMonth == 1 && lunarDay == 7) {
            message = "";
        } else if (lunarMonth == 1 && lunarDay == 15) {
            message = "";

        } else if (lunarMonth == 2 && lunarDay == 2) {
            message = "";
        } else if (lunarMonth == 5 && lunarDay == 5) {
            message = "";
        } else if (lunarMonth == 7 && lunarDay == 7) {
            message = "";
        } else if (lunarMonth == 7 && lunarDay == 15) {
            message = "";
        } else if (lunarMonth == 8 && lunarDay == 15) {
            message = "";
        } else if (lunarMonth == 9 && lunarDay == 9) {
            message = "";
        } else if (lunarMonth == 10 && lunarDay == 1) {
            message = "";
        } else if (lunarMonth == 10 && lunarDay == 15) {
            message = "";
        } else if (lunarMonth == 12 && lunarDay == 8) {
            message = "";
        } else if (lunarMonth == 12 && lunarDay == 23) {
            message = "";
        } else if (lunarMonth == 12 && lunarDay == 24) {
            message = "";
        } else if (lunarMonth == 12 && LunarCalendar.getMonthDays(lunarYear, lunarMonth) == lunarDay) {
            message = "";
        }

        return message;
    }

    /**
     * 公历节日
     *
     * @param solarYear
     * @param solarMonth
     * @param solarDay
     * @return 公历节日
     */
    public static String getGregorianFestival(int solarYear, int solarMonth, int solarDay) {
        // Branches are tested in order and the first matching month, day and minimum year wins. A
        // date before a branch's start year falls through to later branches, e.g. March 3, 1999
        // skips the 2000 rule and ends at the default.
        String festival = "";
        if (solarMonth == 1 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1997 && solarMonth == 2 && solarDay == 2) {
            festival = "";
        } else if (solarMonth == 2 && solarDay == 14) {
            festival = "";
        } else if (solarYear >= 2000 && solarMonth == 3 && solarDay == 3) {
            festival = "";
        } else if (solarYear >= 1963 && solarMonth == 3 && solarDay == 5) {
            festival = "";
        } else if (solarYear >= 1917 && solarMonth == 3 && solarDay == 8) {
            festival = "";
        } else if (solarYear >= 2008 && solarMonth == 3 && solarDay == 9) {
            festival = "";
        } else if (solarYear >= 1979 && solarMonth == 3 && solarDay == 12) {
            festival = "";

        } else if (solarYear >= 2004 && solarMonth == 3 && solarDay == 14) {
            festival = "";

        } else if (solarYear >= 1983 && solarMonth == 3 && solarDay == 15) {
            festival = "";

        } else if (solarYear >= 1977 && solarMonth == 3 && solarDay == 21) {
            festival = "";

        } else if (solarYear >= 1993 && solarMonth == 3 && solarDay == 22) {
            festival = "";

        } else if (solarYear >= 1960 && solarMonth == 3 && solarDay == 23) {
            festival = "";

        } else if (solarYear >= 1995 && solarMonth == 3 && solarDay == 24) {
            festival = "";

        } else if (solarYear >= 1961 && solarMonth == 3 && solarDay == 27) {
            festival = "";

        } else if (solarMonth == 4 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1948 && solarMonth == 4 && solarDay == 7) {
            festival = "";
        } else if (solarMonth == 4 && solarDay == 13) {
            festival = "";
        } else if (solarYear >= 1970 && solarMonth == 4 && solarDay == 22) {
            festival = "";
        } else if (solarYear >= 1995 && solarMonth == 4 && solarDay == 23) {
            festival = "";
        } else if (solarYear >= 2001 && solarMonth == 4 && solarDay == 26) {
            festival = "";
        } else if (solarYear >= 2001 && solarMonth == 4 && solarDay == 28) {
            festival = "";
        } else if (solarMonth == 5 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1949 && solarMonth == 5 && solarDay == 4) {
            festival = "";
        } else if (solarYear >= 1912 && solarMonth == 5 && solarDay == 12) {
            // Converts Calendar.DAY_OF_WEEK for the 1st of the month (Sunday 1 to Saturday 7) to
            // Monday 1 to Sunday 7, so 15 - realWeekDay is the second Sunday. May 2024 starts on a
            // Wednesday, giving 4, then 3, then day 12. This branch catches May 12 before the
            // 8-to-14 range below and picks between two names by whether the 12th is that Sunday.
            int weekday = 0;
            int realWeekDay = 0;
            Calendar c = Calendar.getInstance();
            c.set(solarYear, solarMonth - 1, 1);
            weekday = c.get(Calendar.DAY_OF_WEEK);
            if (weekday != 1) {
                realWeekDay = weekday - 1;
            } else {
                realWeekDay = 7;
            }
            if (solarDay == (15 - realWeekDay)) {
                festival = "";
            } else {
                festival = "";
            }
        } else if (solarMonth == 5 && (solarDay >= 8) && (solarDay <= 14)) {
            // The same second-Sunday rule, for the other days from 8 to 14; May 12 never reaches
            // here from 1912 on.
            int weekday = 0;//每周第一天为周天返回1、1,月份从0开始
            int realWeekDay = 0;
            Calendar c = Calendar.getInstance();
            c.set(solarYear, solarMonth - 1, 1);
            weekday = c.get(Calendar.DAY_OF_WEEK);
            if (weekday != 1) {
                realWeekDay = weekday - 1;
            } else {
                realWeekDay = 7;
            }
            if (solarDay == (15 - realWeekDay)) {
                festival = "";
            }
        } else if (solarYear >= 1987 && solarMonth == 5 && solarDay == 31) {
            festival = "";
        } else if (solarYear >= 1949 && solarMonth == 6 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1972 && solarMonth == 6 && solarDay == 5) {
            festival = "";
        } else if (solarYear >= 1996 && solarMonth == 6 && solarDay == 6) {
            festival = "";
        } else if (solarMonth == 6 && (solarDay >= 15) && (solarDay <= 21)) {
            // 22 - realWeekDay gives the third Sunday, which always falls on days 15 to 21. June
            // 2024 starts on a Saturday: 7 becomes 6, giving day 16.
            int weekday = 0;//每周第一天为周天返回1、1,月份从0开始
            int realWeekDay = 0;
            Calendar c = Calendar.getInstance();
            c.set(solarYear, solarMonth - 1, 1);
            weekday = c.get(Calendar.DAY_OF_WEEK);
            if (weekday != 1) {
                realWeekDay = weekday - 1;
            } else {
                realWeekDay = 7;
            }
            if (solarDay == (22 - realWeekDay)) {
                festival = "";
            }
        } else if (solarYear >= 1938 && solarMonth == 7 && solarDay == 1) {
            // From 1938 on, July 1 yields one name for 1997 and later and another for 1938 to
            // 1996.
            if (solarYear >= 1997) {
                festival = "";
            } else {
                festival = "";
            }
        } else if (solarYear >= 1945 && solarMonth == 7 && solarDay == 7) {
            festival = "";
        } else if (solarYear >= 1949 && solarMonth == 8 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1945 && solarMonth == 9 && solarDay == 3) {
            festival = "";
        } else if (solarYear >= 1985 && solarMonth == 9 && solarDay == 10) {
            festival = "";
        } else if (solarYear >= 1985 && solarMonth == 9 && solarDay == 18) {
            festival = "";
        } else if (solarYear >= 1989 && solarMonth == 9 && solarDay == 20) {
            festival = "";
        } else if (solarMonth == 9 && solarDay == 28) {
            festival = "";
        } else if (solarYear >= 2014 && solarMonth == 9 && solarDay == 30) {
            festival = "";
        } else if (solarYear >= 1949 && solarMonth == 10 && solarDay == 1) {
            festival = "";
        } else if (solarYear >= 1997 && solarMonth == 10 && solarDay == 4) {
            festival = "";
        } else if (solarYear >= 1912 && solarMonth == 10 && solarDay == 10) {
            festival = "";
        } else if (solarYear >= 1947 && solarMonth == 10 && solarDay == 24) {
            // From 2010 the value holds two names separated by a space, which addSplitValues and
            // getDisplayFestival split apart.
            if (solarYear >= 2010) {
                festival = "1024程序员节 联合国日";
            } else {
                festival = "";
            }
        } else if (solarYear >= 1924 && solarMonth == 10 && solarDay == 31) {
            festival = "";
        } else if (solarYear >= 1970 && solarMonth == 11 && solarDay == 11) {
            festival = "";
        } else if (solarMonth == 11 && (solarDay >= 21) && (solarDay <= 28)) {
            // Finds the fourth Thursday. If the 1st falls Friday to Sunday (realWeekDay above 4)
            // it is 29 + 4 - realWeekDay, otherwise 22 + 4 - realWeekDay. November 2024 starts on
            // a Friday, 5, giving the 28th; November 2023 starts on a Wednesday, 3, giving the
            // 23rd.
            int weekday = 0;//每周第一天为周天返回1、1,月份从0开始
            int realWeekDay = 0;
            Calendar c = Calendar.getInstance();
            c.set(solarYear, solarMonth - 1, 1);
            weekday = c.get(Calendar.DAY_OF_WEEK);
            if (weekday != 1) {
                realWeekDay = weekday - 1;
            } else {
                realWeekDay = 7;
            }
            if (realWeekDay > 4) {
                if (solarDay == (29 + 4 - realWeekDay)) {
                    festival = "";
                }
            } else {
                if (solarDay == (22 + 4 - realWeekDay)) {
                    festival = "";
                }
            }
        } else if (solarYear >= 1935 && solarMonth == 12 && solarDay == 9) {
            festival = "";
        } else if (solarYear >= 1948 && solarMonth == 12 && solarDay == 10) {
            festival = "";
        } else if (solarYear >= 2014 && solarMonth == 12 && solarDay == 13) {
            festival = "";
        } else if (solarYear >= 1999 && solarMonth == 12 && solarDay == 20) {
            festival = "";
        } else if (solarMonth == 12 && solarDay == 24) {
            festival = "";
        } else if ((solarMonth == 12) && (solarDay == 25)) {
            festival = "";
        }


        return festival;
    }

    /**
     * Loads the shared array once from the given context; later calls return at once. The lazy
     * loaders use BaseApplication's context, so calling this first decides whose resources fill
     * the array.
     */
    public static void initFestivalArray(Context context) {
        if (importFestivals != null) return;
        importFestivals = context.getResources().getStringArray(R.array.import_festival);
        return;
    }

    /**
     * True when any importFestivals entry is a substring of source, and false for null or empty
     * input. The result is a boxed Boolean, which callers unbox in their conditions.
     */
    public static Boolean containsImportFestival(String source) {
        Boolean rs = false;
        if (TextUtils.isEmpty(source))
            return rs;

        if (importFestivals == null) {
            importFestivals =  BaseApplication.getAppContext().getResources().getStringArray(R.array.import_festival);
        }

        for (String s : importFestivals) {
            if (source.contains(s)) {
                rs = true;
                return rs;
            }
        }


        return rs;
    }

    //回历 月/日 对应的节日
    public static String getFestivalByMonthDay(int month, int day) {
        // Matches Hijri month and day pairs only: 3/12, 10/1 and 12/10. Any other pair falls
        // through to the final return.
        if (month == 3 && day == 12) {
            return "";
        } else if (month == 10 && day == 1) {
            return "";
        } else if (month == 12 && day == 10) {
            return "";
        }
        return "";
    }

}
