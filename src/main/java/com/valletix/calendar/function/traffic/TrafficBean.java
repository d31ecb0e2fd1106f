/*
 * Holds one city's name and id, two pairs of number and date strings labelled today and tomorrow,
 * and a selection flag. Fields are public and also reachable through getters and setters, so
 * either route changes the same state; nothing is validated or defaulted, so unset strings stay
 * null.
 */
package com.valletix.calendar.function.traffic;

public class TrafficBean {
    public String cityName; //城市名称
    public String cityId;   //城市id
    public String numToday;
    public String dateToday;
    public String numTomorrow;
    public String dateTomorrow;
    public boolean isSelect; // 是否选中

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDateToday() {
        return dateToday;
    }

    public String getDateTomorrow() {
        return dateTomorrow;
    }

    public String getNumToday() {
        return numToday;
    }

    public String getNumTomorrow() {
        return numTomorrow;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDateToday(String dateToday) {
        this.dateToday = dateToday;
    }

    public void setDateTomorrow(String dateTomorrow) {
        this.dateTomorrow = dateTomorrow;
    }

    public void setNumToday(String numToday) {
        this.numToday = numToday;
    }

    public void setNumTomorrow(String numTomorrow) {
        this.numTomorrow = numTomorrow;
    }

    /**
     * The setter drops the is prefix: setSelect writes the isSelect field that isSelect() returns.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Lists all seven fields in declaration order; a null string prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "TrafficBean{" +
                "cityName='" + cityName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", numToday='" + numToday + '\'' +
                ", dateToday='" + dateToday + '\'' +
                ", numTomorrow='" + numTomorrow + '\'' +
                ", dateTomorrow='" + dateTomorrow + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
