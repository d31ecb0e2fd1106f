package com.valletix.calendar.bean;

import android.content.Context;

import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Calendar;

import app.calendar.CalendarData;
import app.calendar.LunarCalendar;
import app.calendar.LunarText;
import app.db.CalendarDatabase;

/**
 * 一天的黄历：日期（月份从1开始）、宜忌、星宿、值神、建除十二神和日期干支。
 * 其余各项（神位、五行、冲煞、吉神凶神、胎神、彭祖百忌、时辰吉凶）按日期推算。
 */
public class AlmanacInformationBean {

    // 日干支对应的喜神、财神、福神、阳贵、阴贵方位，按日干（甲 … 癸）排列
    private static final String[] XI_SHEN = {"东北", "西北", "西南", "正南", "东南", "东北", "西北", "西南", "正南", "东南"};
    private static final String[] CAI_SHEN = {"东北", "东北", "西南", "西南", "正北", "正北", "正东", "正东", "正南", "正南"};
    private static final String[] FU_SHEN = {"正北", "西南", "西北", "东南", "东北", "正北", "西南", "西北", "东南", "东北"};
    private static final String[] YANG_GUI = {"西南", "西南", "正西", "西北", "东北", "正北", "正南", "东北", "正东", "东南"};
    private static final String[] YIN_GUI = {"东北", "正北", "西北", "正西", "西南", "西南", "东北", "正南", "东南", "正东"};
    // 煞方：申子辰煞南，寅午戌煞北，亥卯未煞西，巳酉丑煞东，按日支排列
    private static final String[] SHA = {"南", "东", "北", "西", "南", "东", "北", "西", "南", "东", "北", "西"};

    public int year;
    public int month;
    public int day;
    public String yi = "";
    public String ji = "";
    public String xingSu = "";
    public String zhiShen = "";
    public String shiErShen = "";
    private DateInformationBean dateInformationBean;

    /** 数据库读取异常时的默认宜忌 */
    public void AlmanacInit(Context context) {
        yi = "暂无数据";
        ji = "暂无数据";
    }

    public void setDateInformationBean(DateInformationBean dateInformationBean) {
        this.dateInformationBean = dateInformationBean;
    }

    public DateInformationBean getDateInformationBean() {
        return dateInformationBean;
    }

    private long[] lunar() {
        return LunarCalendar.INSTANCE.solarToLunar(year, month, day);
    }

    private int dayGanZhi() {
        return LunarCalendar.getDayGanZhiIndex(year, month, day);
    }

    public String getHuangDiJiYuan() {
        return LunarText.getYellowEmperorEra((int) lunar()[0]);
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }

    public String getCaiShenFangWei() {
        return CAI_SHEN[dayGanZhi() % 10];
    }

    public String getXiShenFangWei() {
        return XI_SHEN[dayGanZhi() % 10];
    }

    public String getFuShenFangWei() {
        return FU_SHEN[dayGanZhi() % 10];
    }

    public String getYangGuiFangWei() {
        return YANG_GUI[dayGanZhi() % 10];
    }

    public String getYinGuiFangWei() {
        return YIN_GUI[dayGanZhi() % 10];
    }

    /** 纳音五行与建除执位 */
    public String getWuXing() {
        long[] lunar = lunar();
        return LunarText.getDailyElementAndOfficer((int) lunar[4], (int) lunar[5]);
    }

    /** 冲煞，如“冲狗(戊戌) 煞南” */
    public String getChongSha() {
        int dayIndex = dayGanZhi();
        int branch = dayIndex % 12;
        // 相冲的干支：六十甲子中前推6位，地支相冲（子冲午），如甲辰冲戊戌
        int chongIndex = Math.floorMod(dayIndex - 6, 60);
        return "冲" + CalendarData.ZODIAC_ANIMALS[(branch + 6) % 12] + "(" + LunarCalendar.getGanZhi(chongIndex) + ") 煞" + SHA[branch];
    }

    public String getZhiShen() {
        return zhiShen;
    }

    public String getShiErShen() {
        return shiErShen;
    }

    /** 吉神宜趋 */
    public String getJiShen() {
        return getAuspice()[0];
    }

    /** 凶神宜忌 */
    public String getXiongShen() {
        return getAuspice()[1];
    }

    private String[] getAuspice() {
        long[] lunar = lunar();
        return CalendarDatabase.getInstance(BaseApplication.getAppContext())
                .getDayAuspice((int) lunar[4] % 12, (int) lunar[5]);
    }

    /** 今日胎神 */
    public String getTaiShen() {
        return LunarText.getDailyDirections(dayGanZhi());
    }

    /** 彭祖百忌 */
    public String getPengZu() {
        return LunarText.getPengZuTaboos(dayGanZhi());
    }

    public String getXingSu() {
        return xingSu;
    }

    /** 十二时辰吉凶，每项 {时辰干支序号, 1 吉/0 凶} */
    public ArrayList<int[]> getDayTimeJiXiong() {
        return LunarCalendar.INSTANCE.getDayHourList(year, month - 1, day);
    }

    /** 与今天相隔的天数说明，如“今天”“3天后”“2天前” */
    public String getTimeSpacingDesc() {
        Calendar today = Calendar.getInstance();
        long todayDay = LocalDate.of(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)).toEpochDay();
        long diff = LocalDate.of(year, month, day).toEpochDay() - todayDay;
        if (diff == 0) {
            return "今天";
        }
        return diff > 0 ? diff + "天后" : -diff + "天前";
    }
}
