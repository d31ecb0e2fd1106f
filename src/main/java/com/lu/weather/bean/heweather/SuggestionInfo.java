/*
 * Holds one set of life-index suggestion strings, kept as brf_ and txt_ pairs per topic, plus
 * banner ads, traffic data and suggestion ad lists. It is Serializable so it can be written and
 * restored along with the WeatherInfo that references it. Setters store values as given and
 * getters return them, so the object is filled field by field and read later. Getters for allergy,
 * dry, exercise, makeUp, shopping and trafficWeather turn null into an empty string, while the
 * other seven topics return null unchanged. toString prints seven of the topic pairs to standard
 * output.
 */
package com.lu.weather.bean.heweather;

import com.lu.weather.bean.MainPageBannerAd;
import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weather.bean.TrafficInfo;

import java.io.Serializable;
import java.util.List;

public class SuggestionInfo implements Serializable {
    /**
     * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes through either side are shared; null until set.
     */
    private List<MainPageBannerAd> mainPageBannerAds;

    private TrafficInfo trafficInfo;

    private List<SuggestionAdsInfo> suggestionAdsInfo;

    /**
     * Returns "" instead of null, so callers can concatenate or test length without a null check;
     * an unset brf_allergy yields "" here.
     */
    public String getBrf_allergy() {
        return brf_allergy == null ? "" : brf_allergy;
    }

    public String getBrf_comf() {
        // No null guard here, unlike getBrf_allergy, so an unset brf_comf comes back as null and
        // callers must check it.
        return brf_comf;
    }

    public String getBrf_cw() {
        return brf_cw;
    }

    public String getBrf_drsg() {
        return brf_drsg;
    }

    public String getBrf_dry() {
        return brf_dry == null ? "" : brf_dry;
    }

    public String getBrf_exercise() {
        return brf_exercise == null ? "" : brf_exercise;
    }

    public String getBrf_flu() {
        return brf_flu;
    }

    public String getBrf_makeUp() {
        return brf_makeUp == null ? "" : brf_makeUp;
    }

    public String getBrf_shopping() {
        return brf_shopping == null ? "" : brf_shopping;
    }

    public String getBrf_sport() {
        return brf_sport;
    }

    public String getBrf_trafficWeather() {
        return brf_trafficWeather == null ? "" : brf_trafficWeather;
    }

    public String getBrf_trav() {
        return brf_trav;
    }

    public String getBrf_uv() {
        return brf_uv;
    }

    /**
     * Returns the stored list itself, or null if never set; there is no empty-list default like
     * the "" default some String getters give.
     */
    public List<MainPageBannerAd> getMainPageBannerAds() {
        return mainPageBannerAds;
    }

    public List<SuggestionAdsInfo> getSuggestionAdsInfo() {
        return suggestionAdsInfo;
    }

    public TrafficInfo getTrafficInfo() {
        return trafficInfo;
    }

    public String getTxt_allergy() {
        // Same null-to-empty rule as the matching brf_ getter, so for these six topics neither
        // side of the pair is ever returned as null.
        return txt_allergy == null ? "" : txt_allergy;
    }

    public String getTxt_comf() {
        // Returns null when unset; only the six guarded topics are normalised to "".
        return txt_comf;
    }

    public String getTxt_cw() {
        return txt_cw;
    }

    public String getTxt_drsg() {
        return txt_drsg;
    }

    public String getTxt_dry() {
        return txt_dry == null ? "" : txt_dry;
    }

    public String getTxt_exercise() {
        return txt_exercise == null ? "" : txt_exercise;
    }

    public String getTxt_flu() {
        return txt_flu;
    }

    public String getTxt_makeUp() {
        return txt_makeUp == null ? "" : txt_makeUp;
    }

    public String getTxt_shopping() {
        return txt_shopping == null ? "" : txt_shopping;
    }

    public String getTxt_sport() {
        return txt_sport;
    }

    public String getTxt_trafficWeather() {
        return txt_trafficWeather == null ? "" : txt_trafficWeather;
    }

    public String getTxt_trav() {
        return txt_trav;
    }

    public String getTxt_uv() {
        return txt_uv;
    }

    /**
     * Stores the value as given, null included; null handling happens only on read, in the guarded
     * getters.
     */
    public void setBrf_allergy(String brf_allergy) {
        this.brf_allergy = brf_allergy;
    }

    public void setBrf_comf(String brf_comf) {
        this.brf_comf = brf_comf;
    }

    public void setBrf_cw(String brf_cw) {
        this.brf_cw = brf_cw;
    }

    public void setBrf_drsg(String brf_drsg) {
        this.brf_drsg = brf_drsg;
    }

    public void setBrf_dry(String brf_dry) {
        this.brf_dry = brf_dry;
    }

    public void setBrf_exercise(String brf_exercise) {
        this.brf_exercise = brf_exercise;
    }

    public void setBrf_flu(String brf_flu) {
        this.brf_flu = brf_flu;
    }

    public void setBrf_makeUp(String brf_makeUp) {
        this.brf_makeUp = brf_makeUp;
    }

    public void setBrf_shopping(String brf_shopping) {
        this.brf_shopping = brf_shopping;
    }

    public void setBrf_sport(String brf_sport) {
        this.brf_sport = brf_sport;
    }

    public void setBrf_trafficWeather(String brf_trafficWeather) {
        this.brf_trafficWeather = brf_trafficWeather;
    }

    public void setBrf_trav(String brf_trav) {
        this.brf_trav = brf_trav;
    }

    public void setBrf_uv(String brf_uv) {
        this.brf_uv = brf_uv;
    }

    /**
     * Stores the list reference without copying, so later changes the caller makes to the list
     * appear here.
     */
    public void setMainPageBannerAds(List<MainPageBannerAd> mainPageBannerAds) {
        this.mainPageBannerAds = mainPageBannerAds;
    }

    public void setSuggestionAdsInfo(List<SuggestionAdsInfo> suggestionAdsInfo) {
        this.suggestionAdsInfo = suggestionAdsInfo;
    }

    public void setTrafficInfo(TrafficInfo trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public void setTxt_allergy(String txt_allergy) {
        this.txt_allergy = txt_allergy;
    }

    public void setTxt_comf(String txt_comf) {
        this.txt_comf = txt_comf;
    }

    public void setTxt_cw(String txt_cw) {
        this.txt_cw = txt_cw;
    }

    public void setTxt_drsg(String txt_drsg) {
        this.txt_drsg = txt_drsg;
    }

    public void setTxt_dry(String txt_dry) {
        this.txt_dry = txt_dry;
    }

    public void setTxt_exercise(String txt_exercise) {
        this.txt_exercise = txt_exercise;
    }

    public void setTxt_flu(String txt_flu) {
        this.txt_flu = txt_flu;
    }

    public void setTxt_makeUp(String txt_makeUp) {
        this.txt_makeUp = txt_makeUp;
    }

    public void setTxt_shopping(String txt_shopping) {
        this.txt_shopping = txt_shopping;
    }

    public void setTxt_sport(String txt_sport) {
        this.txt_sport = txt_sport;
    }

    public void setTxt_trafficWeather(String txt_trafficWeather) {
        this.txt_trafficWeather = txt_trafficWeather;
    }

    public void setTxt_trav(String txt_trav) {
        this.txt_trav = txt_trav;
    }

    public void setTxt_uv(String txt_uv) {
        this.txt_uv = txt_uv;
    }

    @Override
    public String toString() {
        // Printing goes to System.out as a side effect and covers only comf, drsg, uv, cw, trav,
        // flu and sport; an unset field appears as the text "null" because string concatenation
        // converts null that way.
        System.out.println("生活指数:");
        System.out.println("    舒适指数简介:" + brf_comf);
        System.out.println("    舒适指数详情:" + txt_comf);
        System.out.println("    穿衣指数简介:" + brf_drsg);
        System.out.println("    穿衣指数详情:" + txt_drsg);
        System.out.println("    紫外线指数简介:" + brf_uv);
        System.out.println("    紫外线指数详情:" + txt_uv);
        System.out.println("    洗车指数简介:" + brf_cw);
        System.out.println("    洗车指数详情:" + txt_cw);
        System.out.println("    旅游指数简介:" + brf_trav);
        System.out.println("    旅游指数详情:" + txt_trav);
        System.out.println("    感冒指数简介:" + brf_flu);
        System.out.println("    感冒指数详情:" + txt_flu);
        System.out.println("    运动指数简介:" + brf_sport);
        System.out.println("    运动指数详情:" + txt_sport);
        // Returns Object's default class-name-and-hash text, so the returned string carries none
        // of the index values that were printed.
        return super.toString();
    }

    /*
    * 舒适指数简介
    * */
    private String brf_comf;
    /*
    * 紫外线指数简介
    * */
    private String brf_uv;
    /*
    * 穿衣指数简介
    * */
    private String brf_drsg;
    /*
    * 感冒指数简介
    * */
    private String brf_flu;
    /*
    * 运动指数简介
    * */
    private String brf_sport;
    /*
    * 旅游指数简介
    * */
    private String brf_trav;
    /*
    * 过敏指数简介
    * */
    private String brf_allergy;
    /*
    * 洗车指数简介
    * */
    private String brf_cw;
    /*
    * 空气污染扩散条件指数简介
    * */
    private String brf_dry;
    /*
    * 交通天气指数简介
    * */
    private String brf_trafficWeather;
    /*
    * 运动指数简介
    * */
    private String brf_exercise;
    /*
    * 化妆指数简介
    * */
    private String brf_makeUp;
    /*
    * 购物指数简介
    * */
    private String brf_shopping;

    /*
    * 舒适指数详情
    * */
    private String txt_comf;
    /*
    * 紫外线指数详情
    * */
    private String txt_uv;
    /*
    * 穿衣指数详情
    * */
    private String txt_drsg;
    /*
    * 感冒指数详情
    * */
    private String txt_flu;
    /*
    * 运动指数详情
    * */
    private String txt_sport;
    /*
    * 旅游指数详情
    * */
    private String txt_trav;
    /*
    * 过敏指数详情
    * */
    private String txt_allergy;
    /*
    * 洗车指数详情
    * */
    private String txt_cw;
    /*
    * 空气污染扩散条件指数详情
    * */
    private String txt_dry;
    /*
    * 交通天气指数详情
    * */
    private String txt_trafficWeather;
    /*
    * 运动指数详情
    * */
    private String txt_exercise;
    /*
    * 化妆指数详情
    * */
    private String txt_makeUp;
    /*
    * 购物指数详情
    * */
    private String txt_shopping;

    /**
     * Exposes the fixed 1L serial version through a static accessor; as a static field it is not
     * part of any instance's serialized state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
