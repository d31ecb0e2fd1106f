/*
 * Computes and stores the seasonal 伏 and 九 dates for a year. The nine 九 periods count from the
 * winter solstice in steps of nine days, and the three 伏 dates are found from 庚 days after the
 * summer solstice and the start of autumn; Solar24TermsUtil supplies term days and
 * StemBranchCalculator a day's heavenly stem. Each date is written to the JsonCache under
 * year-plus-HOT or COLD keys and is also registered with its label through
 * BaseApplication.putValue, which getHolidayDate later reads. Dates are built as unpadded strings
 * and come out of SimpleDateFormat as zero-padded yyyy-MM-dd.
 */
package app.calendar;

import app.search.cache.JsonCache;
import com.valletix.calendar.utils.Solar24TermsUtil;
import com.lu.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SolarTermDates {

    public static void saveColdDates(JsonCache store, int year) {
        int day = Solar24TermsUtil.getTermDay(year, Solar24TermsUtil.SolarTermsEnum.DONGZHI.name());
        // The date is built unpadded, for example 2024-12-9, and SimpleDateFormat parsing still
        // accepts single-digit fields.
        String dongzhi = year + "-12-" + day;
        for (int i = 0; i < 9; i++) {
            // Period i starts i*9 days after the solstice: with a solstice on 2024-12-21, 二九
            // starts on 2024-12-30 and 三九 on 2025-01-08.
            String date = year + "COLD" + (i + 1);
            store.putString(date, addDaysToDate(dongzhi, i * 9L));
            if(i==0){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"一九");
            }else if(i==1){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"二九");
            }else if(i==2){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"三九");
            }else if(i==3){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"四九");
            }else if(i==4){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"五九");
            }else if(i==5){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"六九");
            }else if(i==6){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"七九");
            }else if(i==7){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"八九");
            }else if(i==8){
                BaseApplication.putValue(addDaysToDate(dongzhi, i * 9L),"九九");
            }
        }
    }

    public static String addDaysToDate(String dateStr, long days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // days is a long, so the product is computed in long arithmetic. A parse failure is
            // caught and yields an empty string.
            long addTime = 86400000 * days;
            long t = sdf.parse(dateStr).getTime();
            return sdf.format(new Date(t + addTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int indexOfHeavenlyStem(String s) {
        // 庚 sits at index 6, which saveHotDates uses to measure the distance to the next 庚 day.
        // Text that matches no stem returns -1.
        String[] tianGanList = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        for (int i = 0; i < 10; i++) {
            if (tianGanList[i].equals(s)) {
                return i;
            }
        }
        return -1;
    }

    public static String getHolidayDate(int y, int m, int d) {
        // Only July–August and December–March are looked up, the months that hold the registered
        // periods. The key is normalized so that 2024-7-5 matches the stored 2024-07-05.
        if (m == 7 || m == 8) {
            return BaseApplication.getStringValue(normalizeDate(y + "-" + m + "-" + d));
        }
        if (m == 12 || m == 1 || m == 2 || m == 3) {
            return BaseApplication.getStringValue(normalizeDate(y + "-" + m + "-" + d));
        }
        return "";
    }

    public static void saveHotDates(JsonCache store, int year) {
        int day = Solar24TermsUtil.getTermDay(year, Solar24TermsUtil.SolarTermsEnum.XIAZHI.name());
        String xiaZhi = year + "-6-" + day;
        int distance;
        StemBranchCalculator c = new StemBranchCalculator();
        c.setDate(year, 6, day);
        // Only the first character of the day's stem-branch pair, its heavenly stem, is used.
        String tianGan = c.getDayGanZhi().substring(0, 1);
        // 距离下一个庚日的天数
        if (tianGan.equals("庚")) {
            distance = 0;
        } else {
            // Days forward to the next 庚 day: stems before 庚 need 6 - idx and later ones need 16 -
            // idx, so 辛 (index 7) needs 9 days. An unrecognized stem gives 0.
            int idx = indexOfHeavenlyStem(tianGan);
            int idx2;
            if (idx >= 0) {
                if (idx < 6) {
                    idx2 = 6 - idx;
                } else {
                    idx2 = 9 - idx + 7;
                }
            } else {
                idx2 = 0;
            }
            distance = idx2;
        }
        // Solstice plus distance is the first 庚 day on or after the solstice, and adding 20 more
        // lands on the third such day, which is stored as 初伏.
        String chuFuDate = addDaysToDate(xiaZhi, 20 + distance);
        String key = year + "HOT1";
        String key2 = year+"HOT2";
        store.putString(key, chuFuDate);
        BaseApplication.putValue(chuFuDate,"初伏");

        // 中伏 is the next 庚 day, ten days later.
        String midFuDate = addDaysToDate(chuFuDate, 10);
        store.putString(key2, midFuDate);
        BaseApplication.putValue(midFuDate,"中伏");

        int day3 = Solar24TermsUtil.getTermDay(year, Solar24TermsUtil.SolarTermsEnum.LIQIU.name());
        String liQiu = year + "-8-" + day3;
        c.setDate(year, 8, day3);
        String tianGan2 = c.getDayGanZhi().substring(0, 1);

        String day4 = liQiu;
        // 末伏 is the first 庚 day on or after the start of autumn, found with the same distance
        // rule.
        if (!tianGan2.equals("庚")) {
            int idx2 = indexOfHeavenlyStem(tianGan2);
            int distance2;
            if (idx2 >= 0) {
                if (idx2 < 6) {
                    distance2 = 6 - idx2;
                } else {
                    distance2 = 9 - idx2 + 7;
                }
            } else {
                distance2 = 0;
            }

            if (distance2 != 0) {
                day4 = addDaysToDate(liQiu, distance2);
            }
        }
        String modFuDate = day4;
        String key3 = year + "HOT3";
        store.putString(key3, modFuDate);
        BaseApplication.putValue(modFuDate,"末伏");
    }

    public static String normalizeDate(String s) {
        // Parsing and reformatting zero-pads the month and day. Unparsable text yields an empty
        // string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.format(sdf.parse(s));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
