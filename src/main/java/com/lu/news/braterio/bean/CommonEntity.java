/*
 * Holds the shared request parameters. Most fields take their values from AppConfig, the clock, a
 * random number or the device cache once, when the object is built. The two setters also write
 * back to AppConfig, so objects built later start from the new values.
 */
package com.lu.news.braterio.bean;

import com.lu.base.BaseApplication;

import app.core.AppConfig;
import lib.core.news.tools.random.RandomUtils;
import app.device.DeviceInfoCache;

public class CommonEntity {
    private String appid = AppConfig.appId;
    /**
     * Epoch milliseconds are divided by 1000 and cast to int. For example, 1700000000123 ms
     * becomes "1700000000" seconds.
     */
    private String time = String.valueOf((int) (System.currentTimeMillis() / 1000));//秒
    private String rand_num = String.valueOf(RandomUtils.randomInt(1, 1000));
    private String auth_code = AppConfig.authCode;
    private String m2 = AppConfig.m2;

    //测试用
    public final String AppidTest = "YOUR_APP_ID";
    public final String AuthCodeTest = "YOUR_AUTH_CODE";

    private String api_version = "1.0.0";
    private String os_type = "android";
    /**
     * Despite the name, this field holds the device id from DeviceInfoCache, read with the
     * application context.
     */
    private String client_ip = DeviceInfoCache.getInstance().getDeviceId(BaseApplication.getAppContext());

    /**
     * Field initializers run first, so time, rand_num, m2 and client_ip keep their defaults.
     * Unlike the setters, this constructor does not write appid or auth_code back to AppConfig.
     */
    public CommonEntity(String appid, String auth_code) {
        this.appid = appid;
        this.auth_code = auth_code;
    }

    public CommonEntity() {
    }

    public String getApi_version() {
        return api_version;
    }

    public String getAppid() {
        return appid;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getM2() {
        return m2;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getRand_num() {
        return rand_num;
    }

    public String getTime() {
        return time;
    }

    /**
     * Also updates AppConfig.appId and AppConfig.currentAppId. Every CommonEntity built afterwards
     * therefore starts with this id.
     */
    public void setAppid(String appid) {
        this.appid = appid;
        AppConfig.appId = appid;
        AppConfig.currentAppId = appid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
        AppConfig.authCode = auth_code;
    }
}
