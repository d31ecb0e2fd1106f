package calendar.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lu.base.BaseApplication;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.bean.HolidayDataBean;
import com.valletix.calendar.utils.Solar24TermsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.calendar.LunarCalendar;

/**
 * 节日数据：公历节日（按月日）、农历节日（按农历月日）、二十四节气及其类型，以及缓存的法定节假日。
 */
public class FestivalDataManager {

    private static final String PREFS = "festival_data";
    private static final String KEY_HOLIDAYS = "HOLIDAY_LIST";

    /** 公历节日，键为 MMdd */
    private static final Map<String, String> SOLAR_FESTIVALS = new LinkedHashMap<>();
    /** 农历节日，键为 MMdd（农历） */
    private static final Map<String, String> LUNAR_FESTIVALS = new LinkedHashMap<>();
    private static final Map<String, FestivalDataBean.FestivalType> TYPES = new LinkedHashMap<>();

    static {
        solar("0101", "元旦", FestivalDataBean.FestivalType.Important);
        solar("0214", "情人节", FestivalDataBean.FestivalType.International);
        solar("0308", "妇女节", FestivalDataBean.FestivalType.Ordinary);
        solar("0312", "植树节", FestivalDataBean.FestivalType.Ordinary);
        solar("0401", "愚人节", FestivalDataBean.FestivalType.International);
        solar("0501", "劳动节", FestivalDataBean.FestivalType.Important);
        solar("0504", "青年节", FestivalDataBean.FestivalType.Ordinary);
        solar("0601", "儿童节", FestivalDataBean.FestivalType.Ordinary);
        solar("0701", "建党节", FestivalDataBean.FestivalType.Ordinary);
        solar("0801", "建军节", FestivalDataBean.FestivalType.Ordinary);
        solar("0910", "教师节", FestivalDataBean.FestivalType.Ordinary);
        solar("1001", "国庆节", FestivalDataBean.FestivalType.Important);
        solar("1031", "万圣夜", FestivalDataBean.FestivalType.International);
        solar("1224", "平安夜", FestivalDataBean.FestivalType.International);
        solar("1225", "圣诞节", FestivalDataBean.FestivalType.International);
        lunar("0101", "春节", FestivalDataBean.FestivalType.Important);
        lunar("0115", "元宵节", FestivalDataBean.FestivalType.Important);
        lunar("0202", "龙抬头", FestivalDataBean.FestivalType.Ordinary);
        lunar("0505", "端午节", FestivalDataBean.FestivalType.Important);
        lunar("0707", "七夕节", FestivalDataBean.FestivalType.Ordinary);
        lunar("0715", "中元节", FestivalDataBean.FestivalType.Ordinary);
        lunar("0815", "中秋节", FestivalDataBean.FestivalType.Important);
        lunar("0909", "重阳节", FestivalDataBean.FestivalType.Ordinary);
        lunar("1208", "腊八节", FestivalDataBean.FestivalType.Ordinary);
        lunar("1223", "小年", FestivalDataBean.FestivalType.Ordinary);
        TYPES.put("除夕", FestivalDataBean.FestivalType.Important);
        TYPES.put("清明节", FestivalDataBean.FestivalType.Important);
        for (Solar24TermsUtil.SolarTermsEnum term : Solar24TermsUtil.SolarTermsEnum.values()) {
            TYPES.put(term.getChineseName(), FestivalDataBean.FestivalType.SolarTerm);
        }
    }

    private static void solar(String key, String name, FestivalDataBean.FestivalType type) {
        SOLAR_FESTIVALS.put(key, name);
        TYPES.put(name, type);
    }

    private static void lunar(String key, String name, FestivalDataBean.FestivalType type) {
        LUNAR_FESTIVALS.put(key, name);
        TYPES.put(name, type);
    }

    private static FestivalDataManager instance;

    public static synchronized FestivalDataManager getInstance() {
        if (instance == null) {
            instance = new FestivalDataManager();
        }
        return instance;
    }

    private static String key(int month, int day) {
        return (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }

    /** 公历节日名，month 从1开始；没有时为 "" */
    public String getSolarFestival(int month, int day) {
        String name = SOLAR_FESTIVALS.get(key(month, day));
        return name == null ? "" : name;
    }

    /**
     * 农历节日名；闰月没有节日，腊月最后一天为除夕
     */
    public String getLunarFestival(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        if (isLeap) {
            return "";
        }
        if (lunarMonth == 12 && lunarDay == LunarCalendar.getMonthDays(lunarYear, 12)) {
            return "除夕";
        }
        String name = LUNAR_FESTIVALS.get(key(lunarMonth, lunarDay));
        return name == null ? "" : name;
    }

    public FestivalDataBean.FestivalType getFestivalType(String name) {
        FestivalDataBean.FestivalType type = TYPES.get(name);
        return type == null ? FestivalDataBean.FestivalType.Ordinary : type;
    }

    /** 只保留设置中打开的类型的节日 */
    public List<String> filterFestivals(List<String> festivals) {
        List<String> list = new ArrayList<>();
        if (festivals == null) {
            return list;
        }
        for (String name : festivals) {
            switch (getFestivalType(name)) {
                case Important:
                    if (FestivalColors.importantSwitch) list.add(name);
                    break;
                case Minority:
                    if (FestivalColors.minoritySwitch) list.add(name);
                    break;
                case International:
                    if (FestivalColors.internationalSwitch) list.add(name);
                    break;
                case SolarTerm:
                    if (FestivalColors.solarTermSwitch) list.add(name);
                    break;
                default:
                    if (FestivalColors.ordinarySwitch) list.add(name);
                    break;
            }
        }
        return list;
    }

    /** 节日图标，没有专门图标的节日为0 */
    public int getFestivalIcon(String name) {
        return 0;
    }

    /** 从今天起一年内的节日（不含节气），按日期排序 */
    public ArrayList<FestivalDataBean> getFestivals() {
        ArrayList<FestivalDataBean> list = collect(false);
        sortFestivals(list);
        return list;
    }

    /** 从今天起一年内的节气，按日期排序 */
    public ArrayList<FestivalDataBean> getSolarTerms() {
        ArrayList<FestivalDataBean> list = collect(true);
        sortFestivals(list);
        return list;
    }

    private ArrayList<FestivalDataBean> collect(boolean solarTerms) {
        ArrayList<FestivalDataBean> list = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.YEAR, 1);
        int days = (int) Math.round((next.getTimeInMillis() - now.getTimeInMillis()) / 86400000d);
        for (int y = year; y <= year + 1; y++) {
            for (FestivalDataBean bean : getFestivalsOfYear(y, solarTerms)) {
                int diff = bean.getCalendarDateBean().getTimeDifference();
                if (diff >= 0 && diff < days) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /** 某年中从今天起尚未过去的重要节日 */
    public ArrayList<FestivalDataBean> getFestivalsOfYear(int year) {
        ArrayList<FestivalDataBean> list = new ArrayList<>();
        for (FestivalDataBean bean : getFestivalsOfYear(year, false)) {
            if (getFestivalType(bean.getFestivalName()) == FestivalDataBean.FestivalType.Important
                    && bean.getCalendarDateBean().getTimeDifference() >= 0) {
                list.add(bean);
            }
        }
        return list;
    }

    private ArrayList<FestivalDataBean> getFestivalsOfYear(int year, boolean solarTerms) {
        ArrayList<FestivalDataBean> list = new ArrayList<>();
        if (solarTerms) {
            for (int i = 0; i < 24; i++) {
                list.add(create(Solar24TermsUtil.getTermName(i), year, i / 2 + 1, Solar24TermsUtil.getTermDay(year, i)));
            }
            return list;
        }
        for (Map.Entry<String, String> entry : SOLAR_FESTIVALS.entrySet()) {
            list.add(create(entry.getValue(), year, Integer.parseInt(entry.getKey().substring(0, 2)),
                    Integer.parseInt(entry.getKey().substring(2))));
        }
        // 清明节在清明节气当天
        list.add(create("清明节", year, 4, Solar24TermsUtil.getTermDay(year, 6)));
        for (Map.Entry<String, String> entry : LUNAR_FESTIVALS.entrySet()) {
            long[] solar = LunarCalendar.INSTANCE.lunarToSolar(year, Integer.parseInt(entry.getKey().substring(0, 2)),
                    Integer.parseInt(entry.getKey().substring(2)), false);
            list.add(create(entry.getValue(), (int) solar[0], (int) solar[1], (int) solar[2]));
        }
        long[] eve = LunarCalendar.INSTANCE.lunarToSolar(year - 1, 12, LunarCalendar.getMonthDays(year - 1, 12), false);
        list.add(create("除夕", (int) eve[0], (int) eve[1], (int) eve[2]));
        return list;
    }

    private FestivalDataBean create(String name, int year, int month, int day) {
        FestivalDataBean bean = new FestivalDataBean();
        bean.setFestivalName(name);
        CalendarDateBean dateBean = new CalendarDateBean();
        dateBean.resetCurrentSelectDate(year, month, day);
        bean.setCalendarDateBean(dateBean);
        return bean;
    }

    /** 按日期先后排序 */
    public void sortFestivals(List<FestivalDataBean> festivals) {
        Collections.sort(festivals, (a, b) -> Integer.compare(a.getCalendarDateBean().getTimeDifference(),
                b.getCalendarDateBean().getTimeDifference()));
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 缓存的法定节假日，没有时为空表 */
    public List<HolidayDataBean> getHolidays() {
        String json = prefs().getString(KEY_HOLIDAYS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<HolidayDataBean> list = new Gson().fromJson(json, new TypeToken<List<HolidayDataBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void saveHolidays(List<HolidayDataBean> holidays) {
        prefs().edit().putString(KEY_HOLIDAYS, new Gson().toJson(holidays)).apply();
    }
}
