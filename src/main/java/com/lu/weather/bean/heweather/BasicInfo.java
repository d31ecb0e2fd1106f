/*
 * Holds a location's identity and position as strings: city, country, province, id, latitude,
 * longitude, and the local and UTC times of the data update. Coordinates are kept as text, such as
 * 35.03717041 for lat, so any numeric use requires parsing by the caller. Only toString does more
 * than get or set a field.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

/**
 * 城市基本信息
 */

public class BasicInfo implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * city : 濮里
     * cnty : 中国
     * id : CN101282202
     * lat : 35.03717041
     * lon : 101.87944031
     * loc:数据更新的当地时间
     * utc:数据更新的UTC时间
     * prov:省
     */

    private String city;
    private String cnty;
    private String id;
    private String lat;
    private String lon;
    private String loc;
    private String utc;

    /**
     * prov has a getter and a setter, but toString does not print it.
     */
    private String prov;

    public String getCity() {
        return city;
    }

    public String getCnty() {
        return cnty;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLoc() {
        return loc;
    }

    public String getLon() {
        return lon;
    }

    public String getProv() {
        return prov;
    }

    public String getUtc() {
        return utc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCnty(String cnty) {
        this.cnty = cnty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        // Prints to standard output on every call and then returns Object's default text, so the
        // labelled values appear only on the console.
        System.out.println("城市基本信息:");
        System.out.println("    城市名称:" + city);
        System.out.println("    城市ID:" + id);
        System.out.println("    国家名称:" + cnty);
        System.out.println("    纬度:" + lat);
        System.out.println("    经度:" + lon);
        System.out.println("    数据更新的当地时间:"+loc);
        System.out.println("    数据更新的UTC时间:"+utc);
        return super.toString();
    }
}
