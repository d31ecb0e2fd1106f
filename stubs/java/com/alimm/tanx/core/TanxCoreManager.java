package com.alimm.tanx.core;

/**
 * Stand-in for the Tanx (Alimama ads) SDK's core manager: only the version query.
 */
public class TanxCoreManager {

    public String getSDKVersion() {
        return "stand-in";
    }
}
