package com.valletix.calendar.bean;

import java.util.Arrays;

/**
 * 法定节假日（服务器 festivalHoliday 配置的一项），日期格式 yyyy-MM-dd。
 */
public class HolidayDataBean {

    private String name;
    private String date;
    private String startDate;
    private String endDate;
    private String[] workDate;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /** 调休上班的日期 */
    public String[] getWorkDate() {
        return workDate == null ? new String[0] : workDate;
    }

    @Override
    public String toString() {
        return name + " " + date + " " + startDate + "~" + endDate + " " + Arrays.toString(workDate);
    }
}
