package com.valletix.calendar.bean;

/**
 * 某天的生肖年和年/月/日干支。
 */
public class DateInformationBean {

    public String zodiacYear;
    public String ganZhiYear;
    public String ganZhiMonth;
    public String ganZhiDay;

    public String getZodiacYear() {
        return zodiacYear;
    }

    public void setZodiacYear(String zodiacYear) {
        this.zodiacYear = zodiacYear;
    }

    public String getGanZhiYear() {
        return ganZhiYear;
    }

    public void setGanZhiYear(String ganZhiYear) {
        this.ganZhiYear = ganZhiYear;
    }

    public String getGanZhiMonth() {
        return ganZhiMonth;
    }

    public void setGanZhiMonth(String ganZhiMonth) {
        this.ganZhiMonth = ganZhiMonth;
    }

    public String getGanZhiDay() {
        return ganZhiDay;
    }

    public void setGanZhiDay(String ganZhiDay) {
        this.ganZhiDay = ganZhiDay;
    }
}
