package com.lu.bean;

/**
 * 启动次数统计 (stored as JSON)
 */
public class NumberOfStartEntity {

    /**
     * 当天启动次数
     */
    private int number;
    /**
     * 有启动的天数
     */
    private int dayNumber;
    /**
     * 总启动次数
     */
    private int allNumber;
    /**
     * 最近一次启动的日期 yyyy-MM-dd
     */
    private String day;
    /**
     * 距上次启动的天数
     */
    private int diffDay;
    /**
     * 最近一次启动的网络时间
     */
    private long netTimer;
    /**
     * 首次启动的网络时间
     */
    private long firstOpenTime;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void addDayNumber() {
        dayNumber++;
    }

    public void addAllNumber() {
        allNumber++;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDiffDay(int diffDay) {
        this.diffDay = diffDay;
    }

    public long getNetTimer() {
        return netTimer;
    }

    public void setNetTimer(long netTimer) {
        this.netTimer = netTimer;
    }

    public long getFirstOpenTime() {
        return firstOpenTime;
    }

    public void setFirstOpenTime(long firstOpenTime) {
        this.firstOpenTime = firstOpenTime;
    }
}
