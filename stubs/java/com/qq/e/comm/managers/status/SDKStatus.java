package com.qq.e.comm.managers.status;

/**
 * Stand-in for the GDT (Tencent ads) SDK's status class: only the version query.
 */
public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
