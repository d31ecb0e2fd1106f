package com.lu.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Traffic restriction of a city: today's digits (msg, time = date), tomorrow and the week.
 */
public class TrafficInfo implements Serializable {
    private String desc;
    private String msg;
    private String url;
    private String time;
    private TomorrowTra tomorrow;
    private List<WeekTra> week;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public TomorrowTra getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(TomorrowTra tomorrow) {
        this.tomorrow = tomorrow;
    }

    public List<WeekTra> getWeek() {
        return week;
    }

    public void setWeek(List<WeekTra> week) {
        this.week = week;
    }

    /**
     * Tomorrow's restricted digits.
     */
    public static class TomorrowTra implements Serializable {
        private String msg;
        private String url;
        private String time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Restricted digits of one day of the week.
     */
    public static class WeekTra implements Serializable {
        private String weekDay;
        private String trafficCodes;
        private String day;

        public WeekTra() {
        }

        public WeekTra(String weekDay, String trafficCodes, String day) {
            this.weekDay = weekDay;
            this.trafficCodes = trafficCodes;
            this.day = day;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getTrafficCodes() {
            return trafficCodes;
        }

        public void setTrafficCodes(String trafficCodes) {
            this.trafficCodes = trafficCodes;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
