/*
 * Plain data holder for one city record: an id, Chinese and English names, province and provincial
 * capital, a country code, coordinates, a Chinese leader field and a flag marking the located
 * city. Its fields are set and read only through the matching getters and setters, and toString
 * prints them for logging.
 */
package com.lu.news.city;

public class CityInfo {

    /**
     * Flag read through isLocation() and written through setLocation(boolean), following JavaBean
     * naming for booleans.
     */
    private boolean isLocation;

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public float getLat() {
        return lat;
    }

    public String getLeaderZh() {
        return leaderZh;
    }

    public float getLon() {
        return lon;
    }

    public String getNameChinese() {
        return nameChinese;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_en() {
        return province_en;
    }

    public String getProvincialCapital() {
        return provincialCapital;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLeaderZh(String leaderZh) {
        this.leaderZh = leaderZh;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setNameChinese(String nameChinese) {
        this.nameChinese = nameChinese;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_en(String province_en) {
        this.province_en = province_en;
    }

    public void setProvincialCapital(String provincialCapital) {
        this.provincialCapital = provincialCapital;
    }


    /**
     * Country category codes are Strings, so callers must compare them with equals rather than ==.
     */
    public static final String COUNTRY_CHINESE = "0";
    public static final String COUNTRY_TAIWAN = "1";
    public static final String COUNTRY_FOREIGN = "2";

    private String id;
    private String nameChinese;
    private String nameEnglish;
    private String province;
    private String province_en;
    private String provincialCapital;
    private String country;
    /**
     * Both coordinates start at -1 rather than 0, so an instance whose setters were never called
     * reports -1 for each.
     */
    private float lon = -1;
    private float lat = -1;
    private String leaderEn;
    private String leaderZh;

    @Override
    public String toString() {
        // Text fields are wrapped in quotes, so a null field prints as 'null' inside quotes rather
        // than failing.
        return "CityInfo{" +
                "isLocation=" + isLocation +
                ", id='" + id + '\'' +
                ", nameChinese='" + nameChinese + '\'' +
                ", nameEnglish='" + nameEnglish + '\'' +
                ", province='" + province + '\'' +
                ", province_en='" + province_en + '\'' +
                ", provincialCapital='" + provincialCapital + '\'' +
                ", country='" + country + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", leaderZh='" + leaderZh + '\'' +
                '}';
    }
}
