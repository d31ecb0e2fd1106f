package app.sdk.ad.manager;

/**
 * 头条（穿山甲）广告 SDK 的初始化入口。本构建没有接入该 SDK，getAdManager 返回 null。
 */
public class AdSdkInitializer {

    public static AdManager getAdManager() {
        return null;
    }
}
