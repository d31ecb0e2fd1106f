/*
 * Holds the UC feed's registration name and the location coordinates. The name starts from the
 * shared NewsConfig.registerName, and its setter writes back to that static, so code that reads
 * NewsConfig sees the new value.
 */
package com.lu.news.uc.bean;

import lib.common.NewsConfig;

public class UcConfigEntity {
    private String registerName = NewsConfig.registerName;

    /**
     * Public constant that none of this class's methods read.
     */
    public final String RegisterNameTest = "REGISTER_NAME_PLACEHOLDER";

    /**
     * Both coordinates stay 0 until the setters are called.
     */
    private double longitude = 0d;
    private double latitude = 0d;

    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }

    public String getRegisterName() {
        return registerName;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Updates this object and the shared static; other instances keep the name they copied when
     * they were created.
     */
    public void setRegisterName(String registerName) {
        this.registerName = registerName;
        NewsConfig.registerName = registerName;
    }
}
