package com.valletix.calendar.bean;

/**
 * 节日列表的一项：名称、日期和（法定假日时的）假期安排。
 */
public class FestivalDataBean {

    public enum FestivalType {
        Important, Ordinary, Minority, International, SolarTerm
    }

    private String festivalName;
    private CalendarDateBean calendarDateBean;
    private HolidayDataBean holidayDataBean;

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public CalendarDateBean getCalendarDateBean() {
        return calendarDateBean;
    }

    public void setCalendarDateBean(CalendarDateBean calendarDateBean) {
        this.calendarDateBean = calendarDateBean;
    }

    public HolidayDataBean getHolidayDataBean() {
        return holidayDataBean;
    }

    public void setHolidayDataBean(HolidayDataBean holidayDataBean) {
        this.holidayDataBean = holidayDataBean;
    }

    /**
     * 法定假日显示放假起止日期，其余显示公历日期、星期和农历
     */
    public String getFestivalDesc() {
        if (holidayDataBean != null && holidayDataBean.getStartDate() != null) {
            return holidayDataBean.getStartDate() + " 至 " + holidayDataBean.getEndDate();
        }
        if (calendarDateBean == null) {
            return "";
        }
        return calendarDateBean.getMonth() + "月" + calendarDateBean.getDay() + "日 " + calendarDateBean.getWeek()
                + " 农历" + calendarDateBean.getLunarMonthAndDay();
    }

    /** 是否为今天 */
    public boolean isCurrent() {
        return calendarDateBean != null && calendarDateBean.getTimeDifference() == 0;
    }
}
