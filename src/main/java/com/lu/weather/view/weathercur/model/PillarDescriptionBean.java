/*
 * Holds the display values for one day column. These are the day and comparison titles, high and
 * low temperature text with their icon resources, wind text, pollution level text and color, a
 * text color, period extremes and a flag for days before today. It also nests a small mutable
 * Point type. Every field goes through plain getters and setters with no checks, so unset strings
 * stay null and unset numbers stay 0.
 */
package com.lu.weather.view.weathercur.model;

public class PillarDescriptionBean {

    /**
     * 周几显示文字
     */
    private String dataTitle;
    /**
     * 昨天、今天、明天显示文字
     */
    private String comparData;
    private String data;
    /**
     * 高温
     */
    private String hightWeather;
    /**
     * 低温
     */
    private String lowWeather;
    private String lowWind;
    private String lowWindLevel;

    /**
     * 污染等级
     */
    private String weatherLevel;
    /**
     * 空气污染等级的颜色
     */
    private int weatherLevelColor;

    private int txtColor;
    /**
     * 当前周期内的最高气温的所在天
     */
    private int weekMaxWeather;
    /**
     * 当前周期内的最小气温的所在天
     */
    private int weekMinWeather;
    /**
     * 当前周期内的最高气温
     */
    private int dayMaxWeather;
    /**
     * 当前周期内的最小气温
     */
    private int dayMinWeather;
    /**
     * 是否是昨天
     */
    private boolean beforeToday;

    /**
     * 高气温对应的图标
     */
    private int hightWeatherRes;

    /**
     * 低气温对应的图标
     */
    private int lowWeatherRes;

    /**
     * The AQI level accessors read and write the weatherLevel field, the pollution-level text;
     * within this class they are its only accessors.
     */
    public String getAqiLevel() {
        return weatherLevel;
    }

    /**
     * The AQI level color accessors map to weatherLevelColor the same way and return whatever int
     * the caller stored.
     */
    public int getAqiLevelColor() {
        return weatherLevelColor;
    }

    public String getComparData() {
        return comparData;
    }

    public String getData() {
        return data;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    /**
     * dayMaxWeather and dayMinWeather hold the extreme temperatures, while the week pair holds the
     * day each falls on; nothing here keeps the two pairs consistent.
     */
    public int getDayMaxWeather() {
        return dayMaxWeather;
    }

    public int getDayMinWeather() {
        return dayMinWeather;
    }



    public String getHightWeather() {
        return hightWeather;
    }

    public int getHightWeatherRes() {
        return hightWeatherRes;
    }

    public String getLowWeather() {
        return lowWeather;
    }

    public int getLowWeatherRes() {
        return lowWeatherRes;
    }

    public String getLowWind() {
        return lowWind;
    }

    public String getLowWindLevel() {
        return lowWindLevel;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public int getWeekMaxWeather() {
        return weekMaxWeather;
    }

    public int getWeekMinWeather() {
        return weekMinWeather;
    }

    /**
     * Defaults to false, so a bean counts as today or later unless setBeforeToday(true) is called.
     */
    public boolean isBeforeToday() {
        return beforeToday;
    }

    public void setAqiLevel(String aqiLevel) {
        this.weatherLevel = aqiLevel;
    }

    public void setAqiLevelColor(int aqiLevelColor) {
        this.weatherLevelColor = aqiLevelColor;
    }

    public void setBeforeToday(boolean beforeToday) {
        this.beforeToday = beforeToday;
    }

    public void setComparData(String comparData) {
        this.comparData = comparData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public void setDayMaxWeather(int dayMaxWeather) {
        this.dayMaxWeather = dayMaxWeather;
    }

    public void setDayMinWeather(int dayMinWeather) {
        this.dayMinWeather = dayMinWeather;
    }



    public void setHightWeather(String hightWeather) {
        this.hightWeather = hightWeather;
    }

    public void setHightWeatherRes(int hightWeatherRes) {
        this.hightWeatherRes = hightWeatherRes;
    }

    public void setLowWeather(String lowWeather) {
        this.lowWeather = lowWeather;
    }

    public void setLowWeatherRes(int lowWeatherRes) {
        this.lowWeatherRes = lowWeatherRes;
    }

    public void setLowWind(String lowWind) {
        this.lowWind = lowWind;
    }

    public void setLowWindLevel(String lowWindLevel) {
        this.lowWindLevel = lowWindLevel;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public void setWeekMaxWeather(int weekMaxWeather) {
        this.weekMaxWeather = weekMaxWeather;
    }

    public void setWeekMinWeather(int weekMinWeather) {
        this.weekMinWeather = weekMinWeather;
    }

    /**
     * Mutable coordinate pair whose fields are public as well as exposed through accessors. It
     * defines no equals or hashCode, so two Points with the same x and y still compare unequal.
     */
    public static class Point {
        public float x;
        public float y;

        /**
         * Leaves both coordinates at 0.
         */
        public Point() {

        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            // Example output: Point [x=1.5, y=2.0].
            return "Point [x=" + x + ", y=" + y + "]";
        }
    }
}
