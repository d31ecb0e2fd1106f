package com.lu.weather.aqibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The dial model of SesameCreditPanel: the value (userTotal) and its assessment, the scale from
 * totalMin to totalMax split into the bands of sesameItemModels, and the dial's labels.
 */
public class SesameModel implements Serializable {
    private int userTotal;
    private String assess;
    private int totalMin;
    private int totalMax;
    private String firstText;
    private String topText;
    private String fourText;
    private ArrayList<SesameItemModel> sesameItemModels;

    public int getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(int userTotal) {
        this.userTotal = userTotal;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public int getTotalMin() {
        return totalMin;
    }

    public void setTotalMin(int totalMin) {
        this.totalMin = totalMin;
    }

    public int getTotalMax() {
        return totalMax;
    }

    public void setTotalMax(int totalMax) {
        this.totalMax = totalMax;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getFourText() {
        return fourText;
    }

    public void setFourText(String fourText) {
        this.fourText = fourText;
    }

    public ArrayList<SesameItemModel> getSesameItemModels() {
        return sesameItemModels;
    }

    public void setSesameItemModels(ArrayList<SesameItemModel> sesameItemModels) {
        this.sesameItemModels = sesameItemModels;
    }
}
