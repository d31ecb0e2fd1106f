package common.app.calendar;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.valletix.calendar.bean.AlmanacContentBean;
import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.bean.AlmanacModernChineseBean;
import com.valletix.calendar.bean.AlmanacTimeBean;
import com.valletix.calendar.bean.DateInformationBean;

import java.util.ArrayList;
import java.util.List;

import app.calendar.CalendarData;
import app.calendar.LunarCalendar;
import app.db.CalendarDatabase;

/**
 * 黄历数据：一天或一段日期的黄历、白话解释、吉神方位和十二时辰吉凶。月份从1开始。
 * 第一次使用时把 assets 中的 calendar.db 复制到数据库目录（版本变化时重新复制）。
 */
public class AlmanacManager {

    private static AlmanacManager instance;

    public static synchronized AlmanacManager getInstance() {
        if (instance == null) {
            instance = new AlmanacManager();
            CalendarDatabase.getInstance(BaseApplication.getAppContext()).initDatabase();
        }
        return instance;
    }

    private CalendarDatabase database() {
        return CalendarDatabase.getInstance(BaseApplication.getAppContext());
    }

    public AlmanacInformationBean getAlmanacInfo(int year, int month, int day) {
        ArrayList<AlmanacInformationBean> list = new ArrayList<>();
        database().addAlmanacDays(BaseApplication.getAppContext(), list, LunarCalendar.INSTANCE, 1, year, month, day);
        return list.get(0);
    }

    /** 从开始日期到结束日期的每一天 */
    public ArrayList<AlmanacInformationBean> getAlmanacList(int fromYear, int fromMonth, int fromDay,
                                                            int toYear, int toMonth, int toDay) {
        return database().getAlmanacRange(fromYear, fromMonth, fromDay, toYear, toMonth, toDay,
                LunarCalendar.INSTANCE, BaseApplication.getAppContext());
    }

    /** 喜神、财神、福神、阳贵、阴贵的方位，形如“喜神—东北&财神—正北&…” */
    public String getGodDirections(int year, int month, int day) {
        AlmanacInformationBean info = getAlmanacInfo(year, month, day);
        return "喜神—" + info.getXiShenFangWei() + "&财神—" + info.getCaiShenFangWei() + "&福神—" + info.getFuShenFangWei()
                + "&阳贵—" + info.getYangGuiFangWei() + "&阴贵—" + info.getYinGuiFangWei();
    }

    /** 十二时辰的时间段、吉凶和宜忌 */
    public ArrayList<AlmanacTimeBean> getDayTimeList(int year, int month, int day) {
        ArrayList<AlmanacTimeBean> list = new ArrayList<>();
        ArrayList<int[]> hours = LunarCalendar.INSTANCE.getDayHourList(year, month - 1, day);
        int dayIndex = LunarCalendar.getDayGanZhiIndex(year, month, day);
        for (int i = 0; i < 12; i++) {
            int[] hour = hours.get(i);
            AlmanacTimeBean bean = new AlmanacTimeBean();
            int start = (i * 2 + 23) % 24;
            bean.time = String.format("%02d:00-%02d:59", start, (start + 1) % 24);
            bean.nongTime = LunarCalendar.getGanZhi(hour[0]) + "时";
            bean.type = hour[1] == 1 ? 1 : 0;
            String[] stars = database().getHourAuspice(dayIndex, i);
            bean.yi = stars[1];
            bean.ji = stars[0];
            int branch = hour[0] % 12;
            bean.chongSha = "冲" + CalendarData.ZODIAC_ANIMALS[(branch + 6) % 12] + " 煞"
                    + new String[]{"南", "东", "北", "西"}[branch % 4];
            bean.zhuShen = CalendarData.TWELVE_GODS[Math.floorMod(i - (8 + (dayIndex % 12 % 6) * 2), 12)];
            list.add(bean);
        }
        return list;
    }

    /** 白话黄历，按页面标签的顺序：干支、黄帝纪元、宜忌（各项的解释），再是冲煞 … 星宿 */
    public ArrayList<AlmanacModernChineseBean> getModernChineseList(int year, int month, int day) {
        AlmanacInformationBean info = getAlmanacInfo(year, month, day);
        ArrayList<AlmanacModernChineseBean> list = new ArrayList<>();
        DateInformationBean date = info.getDateInformationBean();
        list.add(section("干支", date.getGanZhiYear() + "年 " + date.getGanZhiMonth() + "月 " + date.getGanZhiDay() + "日"));
        list.add(section("黄帝纪元", info.getHuangDiJiYuan()));
        AlmanacModernChineseBean yiJi = new AlmanacModernChineseBean();
        yiJi.title = CalendarData.DAILY_OMENS[1];
        yiJi.decs = "当日适宜与不宜做的事";
        yiJi.almanacContentBeanArrayList.add(explain(1, info.getYi()));
        yiJi.almanacContentBeanArrayList.add(explain(2, info.getJi()));
        list.add(yiJi);
        String[] values = {info.getChongSha(), info.getZhiShen(), info.getWuXing(), info.getJiShen(), info.getXiongShen(),
                info.getTaiShen(), info.getPengZu(), info.getShiErShen(), info.getXingSu()};
        for (int i = 0; i < values.length; i++) {
            list.add(section(CalendarData.DAILY_OMENS[i + 2], values[i]));
        }
        return list;
    }

    private AlmanacModernChineseBean section(String title, String value) {
        AlmanacModernChineseBean bean = new AlmanacModernChineseBean();
        bean.title = title;
        bean.decs = "";
        AlmanacContentBean content = new AlmanacContentBean();
        content.type = 0;
        content.titleList.add(bean.title);
        content.contentList.add(value);
        bean.almanacContentBeanArrayList.add(content);
        return bean;
    }

    private AlmanacContentBean explain(int type, String items) {
        AlmanacContentBean content = new AlmanacContentBean();
        content.type = type;
        if (TextUtils.isEmpty(items)) {
            return content;
        }
        List<String> names = new ArrayList<>();
        for (String name : items.split(" ")) {
            if (!TextUtils.isEmpty(name)) {
                names.add(name);
            }
        }
        for (String name : names) {
            content.titleList.add(name);
            content.contentList.add(database().getBaihua(name));
        }
        return content;
    }
}
