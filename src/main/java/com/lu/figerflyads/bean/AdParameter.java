package com.lu.figerflyads.bean;

/**
 * 一个广告位的请求参数：各广告平台的 id、展示形式与位置、缓存和竞价开关。
 * 由 ad.params.AdParamFactory 按云控参数（sp "pref"）填写，交给各广告加载器。
 */
public class AdParameter {

    /** 默认使用的广告类型 */
    public enum Ad_Type {
        LOAD_GDT_NATIVE_AD,
        LOAD_TOUTIAO_NATIVE_AD,
        LOAD_GDT_FULLVIDEO_AD,
        LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD,
        LOAD_TOUTIAO_MUBAN_REWARDVIDEO_AD,
        DRAW_AD_TOUTIAO,
        CUSTOM_TABLE_SPLASH_AD_GDT,
        OPEN_SCREEN_AD_BeiYeAPI
    }

    /** 广告在页面中的样式位置 */
    public enum Location_Type {
        NATIVE_BIG_IMG,
        NATIVE_SMALL_IMG,
        NATIVE_THREE_SMALL_IMG,
        BANNER_SMALL_IMG,
        SIDE_AD
    }

    /** 广告展示形式 */
    public enum Ad_Show_Type {
        NATIVE_AD,
        BANNER_AD,
        OPEN_SCREEN_AD,
        REWARD_VIDEO_AD,
        TABLE_SPLASH_AD,
        DRAW_AD
    }

    // 聚合（倍业）媒体
    public String mediaId;
    public String mediaKey;
    public String positionId;
    public String appName;

    // 百度
    public String baiduAppid;
    public String adBaiduNativePosId;
    public String adBaiDuSplashId;
    public String adBaiDuTableScreenPosId;
    public String baiduBannerId;

    // 广点通
    public String GDTappId;
    public String GDTposId;
    public String GdtTemplatePosId;
    public String GDTFullScreenposId;
    public String GDTNativeSplashId;

    // 头条
    public String touTiaoId;
    public String touTiaoCodeId;
    public String touTiaoTemplateCodeId;
    public String touTiaoTableCodeId;
    public String touTiaoFullMdId;
    public String touTiaofullScreenVideoCodeId;
    public String touTiaoRewardMdId;
    public String touTiaoDrawMdId;
    public String touTiaoFeedSplashId;
    public String touTiaoCodeSplashIdCheck;
    public String touTiaoCodeSplashIdClickTips;

    public String locationName;
    public String pageName;
    public String userAdCacheKey;
    public String splashAdContentBgColor;

    public Ad_Type defaultAd;
    public Location_Type locationType;
    public Ad_Show_Type showType;

    public int adTagGravity;
    public int adTagTopMargin;
    public int adTagBottomMargin;
    public int adTagLeftMargin;
    public int adTagRightMargin;
    public int sidesDistance;
    public int ivDefaultId;
    public int toutiaoTableScreenWidth;
    public int toutiaoTableScreenHeight;
    public int splashAdMarginBottom;
    public long bidingTime;

    public boolean isUseAdCache;
    public boolean isLoadListAd = true;
    public boolean isNewListAd;
    public boolean isSupportBiding;
    public boolean isBiding;
    public boolean isFullAd;
    public boolean isAddCache;
    public boolean isReloadRelativeAd;
    public boolean isNeedRequestBeiye = true;
    public boolean isSimulateData;
    public boolean clickIsReload;
    public boolean isResetBigImgHeight;
    public boolean SplashAdIsDynamicSetMargin;

    /** 竞价时暂存的上一条广告 */
    public ReforceAdBean reforceAdBean;
}
