package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu mobads SDK's AdSettings (not served by Maven Central): only the version
 * query the app's test screen shows. No ad network code is behind it.
 */
public class AdSettings {

    public static String getSDKVersion() {
        return "stand-in";
    }
}
