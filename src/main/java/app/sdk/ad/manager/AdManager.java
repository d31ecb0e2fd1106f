package app.sdk.ad.manager;

/**
 * 头条（穿山甲）广告 SDK 的管理对象：这里只用到版本号。
 */
public interface AdManager {
    String getSDKVersion();
}
