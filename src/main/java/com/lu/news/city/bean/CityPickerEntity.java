/*
 * A list entry for an indexable city picker, holding Chinese and English names, province,
 * provincial capital, country, coordinates and a location flag. The picker groups and sorts by the
 * English name, and both index setters write back into that same field, so nameEnglish is both the
 * shown English name and the index key.
 */
package com.lu.news.city.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 特此说明 name 统一指英文名称
 */
public class CityPickerEntity implements IndexableEntity {

    /**
     * Only changed through setLocation; the class reads it only in isLocation and toString.
     */
    private boolean isLocation;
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
     * Latitude and longitude start at -1, so an entity whose coordinates were never set reports -1
     * and not 0.
     */
    private float lon = -1;
    private float lat = -1;

    private String leaderZh;

    public String getCountry() {
        return this.country;
    }

    /**
     * The indexable list sorts and groups entries by the value returned here, which is the English
     * name and not the Chinese one.
     */
    @Override
    public String getFieldIndexBy() {
        return this.nameEnglish;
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
        return this.provincialCapital;
    }


    public boolean isLocation() {
        return isLocation;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * 如果需要真正的拼音转换的话, 请自行转换成拼音后使用.
     *
     * @param pinyin
     */
    @Override
    public void setFieldIndexBy(String pinyin) {
        // Whatever the indexing side passes in replaces nameEnglish, so afterwards getNameEnglish
        // and getFieldIndexBy both return the new value.
        this.nameEnglish = pinyin;
    }

    /**
     * 需要拼音支持请看 setFieldIndexBy() 说明.
     *
     * @param pinyin
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Writes the same field as setFieldIndexBy, so the two setters can be swapped and
        // whichever runs last sets the value.
        this.nameEnglish = pinyin;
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

    @Override
    public String toString() {
        return "CityPickerEntity{" +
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
