/*
 * Builds one ad-position parameter object per screen slot from ids kept in a private preferences
 * file. Each builder other than bannerBaseParam starts from createBaseParam, which fills the
 * shared media and app ids. It then overwrites the slot-specific code ids, where some reads keep
 * the earlier value whenever the stored one is empty. Last it sets the show type, default network,
 * ad-tag gravity and dp-converted margins. All reads go through getPrefs, which opens the file
 * lazily once. Id logging and AdTestConfig overrides run only after BaseApplication reports the
 * SDK initialized. Every builder returns a new AdParameter, while applyHourlyCarouselIds edits one
 * in place.
 */
package ad.params;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.R;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.AdParameter.Ad_Show_Type;
import com.lu.figerflyads.bean.AdParameter.Ad_Type;
import com.lu.figerflyads.bean.AdParameter.Location_Type;
import com.lu.figerflyads.bean.ReforceAdBean;
import app.adtest.AdTestConfig;
import app.ad.bid.AdDefaults;
import app.device.DensityUtils;
import app.device.Logger;
import app.config.mode.AdSwitch;

import static com.lu.figerflyads.bean.AdParameter.Ad_Type.DRAW_AD_TOUTIAO;
import static com.lu.figerflyads.bean.AdParameter.Ad_Type.LOAD_GDT_FULLVIDEO_AD;
import static com.lu.figerflyads.bean.AdParameter.Ad_Type.LOAD_GDT_NATIVE_AD;
import static com.lu.figerflyads.bean.AdParameter.Ad_Type.LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
import static com.lu.figerflyads.bean.AdParameter.Ad_Type.LOAD_TOUTIAO_NATIVE_AD;

/**
 * 广告参数生成工厂类
 * 统一管理所有广告位的参数创建逻辑
 * 通过SharedPreferences读取各广告位配置
 */
public class AdParamFactory {
    /**
     * Cached preferences handle shared by every read in this class; it starts null and getPrefs
     * fills it on first use. Because it is public, a value placed here directly is used as is,
     * since getPrefs only opens the file while this is null.
     */
    public static SharedPreferences prefs;

    /**
     * Opens the private preferences file named "pref" from the application context on the first
     * call and returns the same handle after that. The second null check under the class lock
     * stops a thread that waited on the lock from opening the file again.
     * BaseApplication.getAppContext() must already be available before the first parameter is
     * built.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            synchronized (AdParamFactory.class) {
                if (prefs == null) {
                    prefs = BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }

    // ======================== 通用方法 ========================

    public static String getPrefString(String key) {
        // A missing key comes back as an empty string rather than null, which is why the builders
        // test ids with TextUtils.isEmpty. A key stored with a non-string type makes
        // SharedPreferences.getString throw ClassCastException.
        return getPrefs().getString(key, "");
    }

    /**
     * Same lookup with a caller-chosen fallback, used only when the key is absent; a stored empty
     * string is returned as empty, not replaced by defaultValue.
     */
    public static String getPrefStringOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    // ======================== 基础参数构建 ========================

    /** 构建基础参数，包含媒体配置和聚合ID */
    public static AdParameter createBaseParam(String appName) {
        // Every builder after this one only overrides these fields, so a slot that never assigns a
        // field keeps the shared value. adBaiduNativePosId gets the general banner key here, and
        // it is the last fallback for slots that replace it only with a non-empty value.
        AdParameter param = new AdParameter();
        param.mediaId = getPrefString("MEDIA_MANAGER_ID");
        param.mediaKey = getPrefString("MEDIA_MANAGER_KEY");
        param.baiduAppid = getPrefString("ADID_BANNER_BAIDU");
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_BAIDU");
        param.GDTappId = getPrefString("AD_GDT_APPID");
        param.touTiaoId = getPrefString("AD_TOUTIAO_APPID");
        param.appName = appName;
        return param;
    }

    /** 构建详情页基础参数（多个详情页共用） */
    public static AdParameter createDetailParam(String appName, Location_Type locationType, Ad_Show_Type showType) {
        // A null or empty appName falls back to the fixed default name, as in the news-list
        // builders; other builders pass their name through unchanged. The detail position and
        // detail native code id set here are what detailBigParam keeps and
        // detailRecommendSmallParam may replace.
        AdParameter param = createBaseParam(TextUtils.isEmpty(appName) ? "爱尚头条" : appName);
        param.positionId = getPrefString("MEDIA_MANAGER_DETAIL_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_DETAIL_POSID");
        // 优先使用详情页百度广告ID
        String baiduDetailId = getPrefString("ADID_BANNER_POS_BAIDU_DETAIL");
        // The detail-page key replaces the base value only when non-empty; with it empty,
        // adBaiduNativePosId stays the general banner id read by createBaseParam.
        if (!TextUtils.isEmpty(baiduDetailId)) {
            param.adBaiduNativePosId = baiduDetailId;
        }
        // Callers get the locationType and showType they pass in, while the default network is
        // fixed to LOAD_GDT_NATIVE_AD for every detail slot built on this method.
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.locationType = locationType;
        param.showType = showType;
        return param;
    }

    // ======================== 资讯详情页广告工厂 ========================

    /** 资讯列表小图广告 */
    public static AdParameter newsListSmallParam(String appName) {
        // News-list small-image slot: the position, code and GDT ids are read directly, so an
        // empty key leaves that field empty with no fallback.
        AdParameter param = createBaseParam(TextUtils.isEmpty(appName) ? "爱尚头条" : appName);
        param.positionId = getPrefString("MEDIA_MANAGER_LIST_SMALL_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_LIST_POSID");
        param.GDTposId = getPrefString("AD_GDT_NEWS_LIST_SMALL_POSID");
        // With the fixed-id switch on, the banner-3 key is assigned even when empty and replaces
        // the base id. Otherwise the order is list key, then banner-3 key, then the base id. For
        // example, list "" and banner-3 "B3" gives "B3", and both empty keeps the
        // ADID_NATIVE_BANNER_BAIDU value.
        if (AdSwitch.isFixedListBaiduId()) {
            param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_3_BAIDU");
        } else {
            // 优先使用资讯列表广告位百度ID
            String listBaiduId = getPrefString("ADID_BANNER_POS_BAIDU_LIST");
            if (TextUtils.isEmpty(listBaiduId)) {
                listBaiduId = getPrefString("ADID_NATIVE_BANNER_3_BAIDU");
            }
            if (!TextUtils.isEmpty(listBaiduId)) {
                param.adBaiduNativePosId = listBaiduId;
            }
        }
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.locationType = Location_Type.NATIVE_SMALL_IMG;
        // Caching is on, and the cache key is the position id itself, so it is an empty string
        // when that preference is missing.
        param.isUseAdCache = true;
        // isLoadListAd is set to false only by this builder; the big and three-image list slots
        // leave it at its AdParameter default.
        param.isLoadListAd = false;
        param.userAdCacheKey = param.positionId;
        // Bottom-right tag offset by 15 dp right and 40 dp bottom. The margins are converted to
        // pixels against the application context at build time, so they follow the screen density
        // in effect for that call.
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 15);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 40);
        param.isNewListAd = true;
        param.locationName = "资讯小图";
        // Logging runs only once BaseApplication reports the SDK initialized; the returned
        // parameter is the same either way.
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("资讯列表小图广告位 倍业 主 id：" + param.positionId);
            Logger.i("资讯列表小图广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("资讯列表小图广告位 广点通 id：" + param.GDTposId);
            Logger.i("资讯列表小图广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 资讯列表大图广告 */
    public static AdParameter newsListBigParam(String appName) {
        // News-list big-image slot; the position and GDT ids are read directly with no fallback.
        AdParameter param = createBaseParam(TextUtils.isEmpty(appName) ? "爱尚头条" : appName);
        param.positionId = getPrefString("MEDIA_MANAGER_LIST_BIG_POSITION");
        param.GDTposId = getPrefString("AD_GDT_NEWS_LIST_BIG_POSID");
        // 优先使用列表大图广告位头条ID
        String newListBigId = getPrefString("AD_TOUTIAO_NATIVE_LIST_BIG_PIC_POSID");
        // Takes the big-picture code id first; an empty value falls back to the shared list code
        // id, which can itself be empty.
        param.touTiaoCodeId = TextUtils.isEmpty(newListBigId)
                ? getPrefString("AD_TOUTIAO_NATIVE_LIST_POSID") : newListBigId;
        // Under the fixed switch, the list key is assigned as is, even when empty. Otherwise the
        // order is list key, then banner-3 key, then the base id from createBaseParam.
        if (AdSwitch.isFixedListBaiduId()) {
            param.adBaiduNativePosId = getPrefString("ADID_BANNER_POS_BAIDU_LIST");
        } else {
            String listBigBaiduId = getPrefString("ADID_BANNER_POS_BAIDU_LIST");
            if (TextUtils.isEmpty(listBigBaiduId)) {
                listBigBaiduId = getPrefString("ADID_NATIVE_BANNER_3_BAIDU");
            }
            if (!TextUtils.isEmpty(listBigBaiduId)) {
                param.adBaiduNativePosId = listBigBaiduId;
            }
        }
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.isUseAdCache = true;
        param.userAdCacheKey = param.positionId;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 15);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 40);
        // Side distance of 30 dp, next to the same 15/40 dp tag margins the small list slot uses.
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 30);
        param.isNewListAd = true;
        param.locationName = "天气底部新闻大图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i(param.locationName + " 倍业 主 id：" + param.positionId);
            Logger.i(param.locationName + " 头条 id：" + param.touTiaoCodeId);
            Logger.i(param.locationName + " 广点通 id：" + param.GDTposId);
            Logger.i(param.locationName + " 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 资讯列表3图广告 */
    public static AdParameter newsListThreeParam(String appName) {
        // Three-image list slot; it shares the list code id key with the small-image slot.
        AdParameter param = createBaseParam(TextUtils.isEmpty(appName) ? "爱尚头条" : appName);
        param.positionId = getPrefString("MEDIA_MANAGER_LIST_THREE_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_LIST_POSID");
        param.GDTposId = getPrefString("AD_GDT_NEWS_LIST_THREE_POSID");
        // An empty three-image GDT id falls back to the small-list GDT key, so one stored id can
        // serve both list slots.
        if (TextUtils.isEmpty(param.GDTposId)) {
            param.GDTposId = getPrefString("AD_GDT_NEWS_LIST_SMALL_POSID");
        }
        // Same rules for adBaiduNativePosId as the small-image slot: under the fixed switch the
        // banner-3 key is assigned even when empty; otherwise list key, then banner-3, then the
        // base id.
        if (AdSwitch.isFixedListBaiduId()) {
            param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_3_BAIDU");
        } else {
            String listThreeBaiduId = getPrefString("ADID_BANNER_POS_BAIDU_LIST");
            if (TextUtils.isEmpty(listThreeBaiduId)) {
                listThreeBaiduId = getPrefString("ADID_NATIVE_BANNER_3_BAIDU");
            }
            if (!TextUtils.isEmpty(listThreeBaiduId)) {
                param.adBaiduNativePosId = listThreeBaiduId;
            }
        }
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.locationType = Location_Type.NATIVE_THREE_SMALL_IMG;
        // Like the other list slots, caching is keyed by positionId, and isNewListAd is true.
        param.isUseAdCache = true;
        param.userAdCacheKey = param.positionId;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 15);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 40);
        param.isNewListAd = true;
        param.locationName = "资讯三图";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("资讯三小图广告位 倍业 主 id：" + param.positionId);
            Logger.i("资讯三小图广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("资讯三小图广告位 广点通 id：" + param.GDTposId);
            Logger.i("资讯三小图广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 资讯详情页小图广告参数 */
    public static AdParameter detailRecommendSmallParam(String appName, boolean isNewsLib) {
        // Starts from the detail base, then replaces its position with the recommend-list key
        // unconditionally. An empty stored value therefore leaves positionId empty even when the
        // detail position was set.
        AdParameter param = createDetailParam(appName, Location_Type.NATIVE_SMALL_IMG, Ad_Show_Type.NATIVE_AD);
        param.positionId = getPrefString("MEDIA_MANAGER_DETAIL_RECOMMEND_LIST_SMALL_PIC_POSITION");
        // The news-library path assigns its key even when empty, discarding the detail code id.
        // The other path keeps the detail code id unless the small-position key holds a value.
        if (isNewsLib) {
            param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_DETAIL_SMALL_NEWS_LIB_POSITION");
        } else {
            String newRecommendId = getPrefString("AD_TOUTIAO_NATIVE_DETAIL_SMALL_POSITION");
            if (!TextUtils.isEmpty(newRecommendId)) {
                param.touTiaoCodeId = newRecommendId;
            }
        }
        // 广点通优先使用详情小图广告位ID，为空时使用顶部小图广告位ID
        param.GDTposId = getPrefString("AD_GDT_UCNEWS_DETAIL_SMALL_POSID");
        if (TextUtils.isEmpty(param.GDTposId)) {
            param.GDTposId = getPrefString("AD_GDT_UCNEWS_DETAIL_TOP_SMALL_POSID");
        }
        // adBaiduNativePosId order: the second-page small key, then the detail key chosen in
        // createDetailParam, then the base banner id.
        String detailSmallBaiduId = getPrefString("ADID_SECONDPAGE_SMALL_PIC_BAIDU");
        if (!TextUtils.isEmpty(detailSmallBaiduId)) {
            param.adBaiduNativePosId = detailSmallBaiduId;
        }
        // Tag sits bottom-right at 15 dp and 40 dp, the same as the list slots; defaultAd stays
        // the LOAD_GDT_NATIVE_AD value from createDetailParam.
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 15);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 40);
        param.locationName = "推荐位小图";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("资讯详情页推荐位小图广告 倍业 主 id：" + param.positionId);
            Logger.i("资讯详情页推荐位小图广告 头条 id：" + param.touTiaoCodeId);
            Logger.i("资讯详情页推荐位小图广告 广点通 id：" + param.GDTposId);
            Logger.i("资讯详情页推荐位小图广告 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 资讯详情页小图广告参数（非资讯库） */
    public static AdParameter detailSmallParam(String appName) {
        // Same as detailRecommendSmallParam with isNewsLib false. The code id comes from the
        // small-position key, with the detail key as fallback.
        return detailRecommendSmallParam(appName, false);
    }

    /** 资讯详情页大图广告参数 */
    public static AdParameter detailBigParam(String appName) {
        // positionId stays the detail position from createDetailParam. The GDT id is assigned
        // directly, so an empty key leaves it empty.
        AdParameter param = createDetailParam(appName, Location_Type.NATIVE_BIG_IMG, Ad_Show_Type.NATIVE_AD);
        param.GDTposId = getPrefString("AD_GDT_UCNEWS_DETAIL_BIG_POSID");
        // 优先使用详情页大图广告位ID
        String newDetailBigId = getPrefString("AD_TOUTIAO_NATIVE_DETAIL_BIG_PIC_POSID");
        // The big-picture code id replaces the detail code id only when non-empty.
        if (!TextUtils.isEmpty(newDetailBigId)) {
            param.touTiaoCodeId = newDetailBigId;
        }
        // The banner-4 key wins only when non-empty, ahead of the detail key and the base id.
        String bigPageBaiduId = getPrefString("ADID_NATIVE_BANNER_4_BAIDU");
        if (!TextUtils.isEmpty(bigPageBaiduId)) {
            param.adBaiduNativePosId = bigPageBaiduId;
        }
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        // Placeholder drawable for the big-image slot; videoPlayCardParam resets it to 0.
        param.ivDefaultId = R.drawable.loading_uc_news_big_default_weather_news;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Big-image tag layout: bottom-right with a 16 dp right margin, a 50 dp bottom margin and
        // 32 dp sides. Most of the other big-image builders repeat these three values.
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "详情页大图";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("详情页大图广告位 倍业 主 id：" + param.positionId);
            Logger.i("详情页大图广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("详情页大图广告位 广点通 id：" + param.GDTposId);
            Logger.i("详情页大图广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 资讯详情页底部Banner广告参数 */
    public static AdParameter bannerDetailParam(String appName) {
        // Banner slot: the banner key goes to baiduBannerId rather than adBaiduNativePosId, which
        // keeps its base value. The default network is LOAD_TOUTIAO_NATIVE_AD instead of the GDT
        // native type used by the news slots.
        AdParameter param = createBaseParam(TextUtils.isEmpty(appName) ? "爱尚头条" : appName);
        param.positionId = getPrefString("MEDIA_MANAGER_BANNER_DETAIL_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_BANNER_DETAIL_POSID");
        param.GDTposId = getPrefString("AD_GDT_BOTTOM_BANNER_POSID");
        param.baiduBannerId = getPrefString("ADID_BANNER_POS_BAIDU");
        param.locationType = Location_Type.BANNER_SMALL_IMG;
        param.showType = Ad_Show_Type.BANNER_AD;
        // The tag sits bottom-left, and this builder sets no tag margins.
        param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationName = "横幅";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("横幅广告 倍业 主 id：" + param.positionId);
            Logger.i("横幅广告 头条 id：" + param.touTiaoCodeId);
            Logger.i("横幅广告 广点通 id：" + param.GDTposId);
            Logger.i("横幅广告 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 视频播放页卡片广告参数 */
    public static AdParameter videoPlayCardParam(String appName) {
        // Reuses detailBigParam for adBaiduNativePosId, sidesDistance, locationName and showType.
        // That method's id logging runs first and prints the detail ids, not the ones assigned
        // below.
        AdParameter param = detailBigParam(appName);
        // These three ids are replaced unconditionally, so empty keys clear the detail values
        // instead of falling back to them.
        param.positionId = getPrefString("MEDIA_MANAGER_VIDEOPLAYACTIVITY_VIDEO_CARD_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_VIDEOPLAYACTIVITY_VIDEO_CARD_POSITION");
        param.GDTposId = getPrefString("AD_GDT_VIDEOPLAYACTIVITY_VIDEO_CARD_POSITION");
        // 0 drops the placeholder drawable inherited from detailBigParam.
        param.ivDefaultId = 0;
        param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
        param.adTagLeftMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 10);
        // Clears the 16 dp right margin inherited from detailBigParam now that the tag is anchored
        // on the left. The 10 dp bottom margin above likewise replaces the inherited 50 dp.
        param.adTagRightMargin = 0;
        return param;
    }

    // ======================== 日历页广告工厂 ========================

    /** 日历首页大图广告参数 */
    public static AdParameter calendarHomeBigParam() {
        // Calendar home big-image slot with every id read directly and no fallbacks.
        AdParameter param = createBaseParam("爱尚日历");
        param.positionId = getPrefString("MEDIA_MANAGER_POSITION2");
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_HOME_BAIDU");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_POSID2");
        param.GDTposId = getPrefString("AD_GDT_HOME_PAGE_BIG_POSID");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        // The only builder here that sets isSupportBiding to true; weatherTableScreenParam can
        // only set it to false.
        param.isSupportBiding = true;
        param.locationName = "日历首页大图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("日历首页大图广告位 倍业 主 id：" + param.positionId);
            Logger.i("日历首页大图广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("日历首页大图广告位 广点通 id：" + param.GDTposId);
            Logger.i("日历首页大图广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 日历首页右中部侧边广告参数 */
    public static AdParameter calendarHomeRightMiddleParam() {
        // Side slot that sets the position id and nothing else beyond the base ids. It sets no
        // network code id, locationName or log lines, and turns off reloading a related ad.
        AdParameter param = createBaseParam("爱尚日历");
        param.positionId = getPrefString("MEDIA_MANAGER_HOME_RIGHT_MIDDLE_POSITION1");
        param.locationType = Location_Type.SIDE_AD;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.isReloadRelativeAd = false;
        return param;
    }

    /** 日历插屏广告参数 */
    public static AdParameter calendarTableScreenParam() {
        // Calendar tab table-screen slot. It fills template, custom and feed id fields for each
        // network plus a full-screen template id, and defaults to CUSTOM_TABLE_SPLASH_AD_GDT.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_TABLE_SCREEN_AD_CALENDAR");
        param.GdtTemplatePosId = getPrefString("AD_GDT_TABLE_SCREEN_POSITION_CALENDAR");
        param.GDTposId = getPrefString("AD_GDT_CUSTOM_TABLE_SCREEN_POSITION_CALENDAR");
        param.touTiaoTemplateCodeId = getPrefString("AD_TOUTIAO_TABLE_SCREEN_CALENDAR");
        param.touTiaoTableCodeId = getPrefString("AD_TOUTIAO_CUSTOM_TABLE_SCREEN_CALENDAR");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_CUSTOM_TABLE_SCREEN_CALENDAR_FEED");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_TABLE_SCREEN_NEW_CALENDAR");
        param.adBaiDuTableScreenPosId = getPrefString("ADID_TABLE_SCREEN_BAIDU_CALENDAR");
        param.adBaiduNativePosId = getPrefString("ADID_CUSTOM_TABLE_SCREEN_BAIDU_CALENDAR");
        param.showType = Ad_Show_Type.TABLE_SPLASH_AD;
        param.defaultAd = Ad_Type.CUSTOM_TABLE_SPLASH_AD_GDT;
        // Fixed 320 by 320 size for the table screen; unlike the tag margins, these numbers are
        // not passed through DensityUtils.
        param.toutiaoTableScreenWidth = 320;
        param.toutiaoTableScreenHeight = 320;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        // Fresh ReforceAdBean on every call, with isAddCache and pageName CALENDER_TABLE;
        // weatherTableScreenParam uses WEATHER_TABLE.
        param.reforceAdBean = new ReforceAdBean();
        param.isAddCache = true;
        param.pageName = "CALENDER_TABLE";
        param.adTagGravity = Gravity.TOP | Gravity.RIGHT;
        // The tag goes top-right, pushed 215 dp down.
        param.adTagTopMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 215);
        param.locationName = "日历Tab贴片广告";
        // 应用测试覆盖
        if (BaseApplication.isSdkInitialized()) {
            // Each AdTestConfig value replaces only its own field, and only when non-empty, so the
            // overrides do not depend on their order. Unlike the weather tab builder, they leave
            // isSupportBiding alone. Before SDK initialization, neither the overrides nor the logs
            // apply.
            String templateOverride = AdTestConfig.getCalendarTabScreenCsj();
            if (!TextUtils.isEmpty(templateOverride)) param.touTiaoTemplateCodeId = templateOverride;
            String fullMdOverride = AdTestConfig.getCalendarTabScreenCsjNew();
            if (!TextUtils.isEmpty(fullMdOverride)) param.touTiaoFullMdId = fullMdOverride;
            String feedOverride = AdTestConfig.getCalendarTabScreenCsjNative();
            if (!TextUtils.isEmpty(feedOverride)) param.touTiaoCodeId = feedOverride;
            String gdtTemplateOverride = AdTestConfig.getCalendarTabScreenGdt();
            if (!TextUtils.isEmpty(gdtTemplateOverride)) param.GdtTemplatePosId = gdtTemplateOverride;
            String gdtFeedOverride = AdTestConfig.getCalendarTabScreenGdtNative();
            if (!TextUtils.isEmpty(gdtFeedOverride)) param.GDTposId = gdtFeedOverride;
            String baiduTableOverride = AdTestConfig.getCalendarTabScreenBaidu();
            if (!TextUtils.isEmpty(baiduTableOverride)) param.adBaiDuTableScreenPosId = baiduTableOverride;
            String baiduFeedOverride = AdTestConfig.getCalendarTabScreenBaiduNative();
            if (!TextUtils.isEmpty(baiduFeedOverride)) param.adBaiduNativePosId = baiduFeedOverride;
            Logger.i("日历Tab 插屏广告 倍业 id：" + param.positionId);
            Logger.i("日历Tab 插屏广告 头条新模板插屏广告 id：" + param.touTiaoFullMdId);
            Logger.i("日历Tab 插屏广告 头条模板插屏广告 id：" + param.touTiaoTemplateCodeId);
            Logger.i("日历Tab 插屏广告 头条自渲染插屏广告 id：" + param.touTiaoTableCodeId);
            Logger.i("日历Tab 插屏广告 头条信息流插屏广告 id：" + param.touTiaoCodeId);
            Logger.i("日历Tab 插屏广告 广点通模板插屏 头条广告 id：" + param.GdtTemplatePosId);
            Logger.i("日历Tab 插屏广告 广点通信息流插屏广告 头条广告 id：" + param.GDTposId);
            Logger.i("日历Tab 插屏广告 百度插屏广告 头条广告 id：" + param.adBaiDuTableScreenPosId);
            Logger.i("日历Tab 插屏广告 百度信息流插屏广告 头条广告 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 日历悬浮球全屏视频广告参数 */
    public static AdParameter calendarFloatVideoParam(String from, String channelId) {
        // `from` becomes appName unchanged, with no default for empty input. Only full-screen
        // video ids are read; positionId is not assigned, and isNeedRequestBeiye is false.
        AdParameter param = createBaseParam(from);
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_CALENDAR_FLOAT_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_CALENDAR_FLOAT_POSITION");
        param.GDTFullScreenposId = getPrefString("AD_GDT_FULLVIDEO_CALENDAR_FLOAT_POSITION");
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.isNeedRequestBeiye = false;
        // Calling equals on the literals means a null channelId falls to the else branch. Only the
        // third literal selects LOAD_GDT_FULLVIDEO_AD; the first two and every other value, null
        // included, give LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD.
        if ("aishangtianqi_toutiao_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_toutiao_fullscreen_muban".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_tencent_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_GDT_FULLVIDEO_AD;
        } else {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        }
        param.locationName = "日历悬浮球广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("日历悬浮球广告位 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("日历悬浮球广告位 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("日历悬浮球广告位 广点通全屏视频 id：" + param.GDTFullScreenposId);
        }
        return param;
    }

    /** 日历页右上角视频广告参数 */
    public static AdParameter calendarRightTopVideoParam(String from, String channelId) {
        // Same shape and channel mapping as calendarFloatVideoParam, with right-top keys. It also
        // reuses that method's locationName and log text, so the log lines alone do not tell the
        // two slots apart.
        AdParameter param = createBaseParam(from);
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_CALENDAR_RIGHT_TOP_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_CALENDAR_RIGHT_TOP_POSITION");
        param.GDTFullScreenposId = getPrefString("AD_GDT_FULLVIDEO_CALENDAR_RIGHT_TOP_POSITION");
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.isNeedRequestBeiye = false;
        if ("aishangtianqi_toutiao_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_toutiao_fullscreen_muban".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_tencent_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_GDT_FULLVIDEO_AD;
        } else {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        }
        param.locationName = "日历悬浮球广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("日历悬浮球广告位 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("日历悬浮球广告位 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("日历悬浮球广告位 广点通全屏视频 id：" + param.GDTFullScreenposId);
        }
        return param;
    }

    /** 天气界面右顶部广告参数 */
    public static AdParameter calendarWeatherRightTopParam() {
        // Side slot like calendarHomeRightMiddleParam, but with isSimulateData on and a
        // locationName set; it reads no network code ids.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_CALENDER_WEATHER_RIGHT_TOP_POSITION");
        param.locationType = Location_Type.SIDE_AD;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.isSimulateData = true;
        param.isReloadRelativeAd = false;
        param.locationName = "天气界面右顶部广告位";
        return param;
    }

    /** 设置中心头条广告位参数 */
    public static AdParameter settingCenterBannerParam() {
        // Settings-centre slot that reads all four ids directly with no fallbacks and uses the
        // shared big-image tag layout.
        AdParameter param = createBaseParam("爱尚日历");
        param.positionId = getPrefString("MEDIA_MANAGER_SET_FRAGMENT_CENTER_POSITION");
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_5_BAIDU");
        param.GDTposId = getPrefString("AD_GDT_SET_FRAGMENT_AD_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_SET_FRAGMENT_CENTER_AD_POSID");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "设置中心头条广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("设置中心头条广告位 倍业 主 id：" + param.positionId);
            Logger.i("设置中心头条广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("设置中心头条广告位 广点通 id：" + param.GDTposId);
            Logger.i("设置中心头条广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    // ======================== 天气页广告工厂 ========================

    /** 天气底部新闻大图广告参数 */
    public static AdParameter weatherLive2NewsParam() {
        // Weather big-image slot read straight from its keys; nothing here falls back, so empty
        // values stay empty.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_WEATHER_LIB_LIVE2NEWS");
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_2_BAIDU");
        param.GDTposId = getPrefString("AD_GDT_LIFEINDEX_NEWS_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_WEATHER_LIB_LIVE2NEWS_POSID");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "首页原生大图2";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("首页原生大图2广告位 倍业 主 id：" + param.positionId);
            Logger.i("首页原生大图2广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("首页原生大图2广告位 广点通 id：" + param.GDTposId);
            Logger.i("首页原生大图2广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 天气多天页大图广告参数 */
    public static AdParameter weatherDaysCustParam() {
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_WEATHER_LIB_DAYSCUST2WEATHERINFO");
        // Rereads the same key createBaseParam already used, so adBaiduNativePosId is unchanged
        // from the base value.
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_BAIDU");
        param.GDTposId = getPrefString("AD_GDT_MULTSDAYSCUST_CURRENT_AQI_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_WEATHER_LIB_DAYSCUST2WEATHERINFO_POSID");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "首页原生大图1";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("首页原生大图1广告位 倍业 主 id：" + param.positionId);
            Logger.i("首页原生大图1广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("首页原生大图1广告位 广点通 id：" + param.GDTposId);
            Logger.i("首页原生大图1广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 小时预报和今明天气中间广告参数 */
    public static AdParameter weatherHourDownParam() {
        // Hourly-forecast slot between the hour and day views; ids are read directly, and the
        // big-image tag layout applies.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_WEATHER_LIB_HOURDOWN");
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_HOUR_DOWN_BAIDU");
        param.GDTposId = getPrefString("AD_GDT_HOUR_DOWN_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_WEATHER_LIB_HOURDOWN_POSID");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "小时预报和今明天气中间广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("小时预报和今明天气中间广告位 倍业 主 id：" + param.positionId);
            Logger.i("小时预报和今明天气中间广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("小时预报和今明天气中间广告位 广点通 id：" + param.GDTposId);
            Logger.i("小时预报和今明天气中间广告位 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 天气多天预报下方新闻列表小图广告参数 */
    public static AdParameter weatherToday2DaysParam() {
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_WEATHER_LIB_TODAY2DAYSCUST");
        param.GDTposId = getPrefString("AD_GDT_24HOUR_MULTSDAYSCUST_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_NATIVE_WEATHER_LIB_TODAY2DAYSCUST_POSID");
        // 优先使用天气页今明天气百度广告ID，否则fallback到banner百度广告
        String baiduTodayId = getPrefString("ADID_NATIVE_WEATHER_LIB_TODAY2DAYSCUST_BAIDU");
        if (!TextUtils.isEmpty(baiduTodayId)) {
            param.adBaiduNativePosId = baiduTodayId;
        } else {
            param.adBaiduNativePosId = getPrefString("ADID_NATIVE_BANNER_5_BAIDU");
        }
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_SMALL_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        // clickIsReload is set only by this builder.
        param.clickIsReload = true;
        // Bottom-left tag with a 5 dp left margin; no bottom margin is set.
        param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
        param.adTagLeftMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 5);
        param.locationName = "首页原生小图0";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("首页原生小图0 倍业 主 id：" + param.positionId);
            Logger.i("首页原生小图0 头条 id：" + param.touTiaoCodeId);
            Logger.i("首页原生小图0 广点通 id：" + param.GDTposId);
            Logger.i("首页原生小图0 百度 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 首页24小时和多天预报之间广告参数（需要展示轮播广告样式 需要替换 百度，头条，广点通id） */
    public static void applyHourlyCarouselIds(AdParameter param) {
        // Edits a parameter built elsewhere instead of returning a new one, and a null param
        // throws NullPointerException here. The three ids are overwritten unconditionally, so
        // empty carousel keys clear the earlier ids. Among the display fields, only the bottom
        // margin, set to 55 dp, and locationName change; gravity and the other margins stay as the
        // earlier builder left them.
        param.adBaiduNativePosId = getPrefString("ADID_NATIVE_24HOUR_MULTSDAYSCUST_CAROUSEL_BAIDU");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_24HOUR_MULTSDAYSCUST_CAROUSEL_POSID");
        param.GDTposId = getPrefString("AD_GDT_24HOUR_MULTSDAYSCUST_CAROUSEL_POSID");
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 55);
        param.locationName = "24小时底部轮播广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("首页24小时和多天预报之间广告 需要展示轮播广告样式 需要替换 百度，头条，广点通id");
            Logger.i("首页24小时和多天预报之间轮播广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("首页24小时和多天预报之间轮播广告位 广点通 id：" + param.GDTposId);
            Logger.i("首页24小时和多天预报之间轮播广告位 百度 id：" + param.adBaiduNativePosId);
        }
    }

    // ======================== 生活指数页面广告工厂 ========================

    /** 生活指数全屏视频广告参数 */
    public static AdParameter lifeIndexFullVideoParam(String appName, String positionId) {
        AdParameter param = createBaseParam(appName);
        // The template id always comes from the VIP-voice key, while the plain full-screen code id
        // starts from it and may be replaced just below.
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_USE_VIP_VOICE_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_USE_VIP_VOICE_POSITION");
        // 生活指数页面专用广告位优先
        String lifeIndexFullVideoId = getPrefString("AD_TOUTIAO_FULLVIDEO_LIFE_SUGGESTION_POSITION");
        // The life-suggestion code id replaces the VIP-voice one only when non-empty.
        if (!TextUtils.isEmpty(lifeIndexFullVideoId)) {
            param.touTiaofullScreenVideoCodeId = lifeIndexFullVideoId;
        }
        param.GDTFullScreenposId = getPrefString("GDT_LIFE_SUGGESTION_FULLSCREENVIDEO");
        param.positionId = positionId;
        // Requesting the position is enabled only when the caller passes a non-empty positionId;
        // null or "" turns it off, since TextUtils.isEmpty is true for both.
        param.isNeedRequestBeiye = !TextUtils.isEmpty(positionId);
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.defaultAd = Ad_Type.LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        param.locationName = "生活指数全屏视频广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("生活指数全屏视频广告位 倍业 主 id：" + param.positionId);
            Logger.i("生活指数全屏视频广告位 头条模板激励视频 id：" + param.touTiaoRewardMdId);
            Logger.i("生活指数全屏视频广告位 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("生活指数全屏视频广告位 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("生活指数全屏视频广告位 广点通激励视频 id：" + param.GDTposId);
        }
        return param;
    }

    /** 常用工具和福利社全屏视频广告参数 */
    public static AdParameter toolsFullVideoParam(String from, String positionId) {
        AdParameter param = createBaseParam(from);
        // Same pattern as lifeIndexFullVideoParam, with widget-skin keys and a tools override.
        // isNeedRequestBeiye is not set here, so it keeps its AdParameter starting value whatever
        // positionId holds.
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_WIDGE_SKIN_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_WIDGE_SKIN_POSITION");
        // 常用工具页面专用全屏视频广告位优先
        String toolsFullVideoId = getPrefString("AD_TOUTIAO_FULLVIDEO_TOOLS_POSITION");
        if (!TextUtils.isEmpty(toolsFullVideoId)) {
            param.touTiaofullScreenVideoCodeId = toolsFullVideoId;
        }
        param.GDTFullScreenposId = getPrefString("GDT_TOOLS_FULLSCREENVIDEO");
        param.positionId = positionId;
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.defaultAd = Ad_Type.LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        param.locationName = "常用工具和福利社全屏视频广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("常用工具和福利社全屏视频广告位 头条模板激励视频 id：" + param.touTiaoRewardMdId);
            Logger.i("常用工具和福利社全屏视频广告位 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("常用工具和福利社全屏视频广告位 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("常用工具和福利社全屏视频广告位 广点通全屏视频 id：" + param.GDTFullScreenposId);
        }
        return param;
    }

    // ======================== 天气页其他广告工厂 ========================

    /** 天气页插屏广告参数 */
    public static AdParameter weatherTableScreenParam() {
        // Mirrors calendarTableScreenParam with weather keys, the same 320 size, a fresh
        // ReforceAdBean, caching and pageName WEATHER_TABLE.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("MEDIA_MANAGER_TABLE_SCREEN_AD_WEATHER");
        param.GdtTemplatePosId = getPrefString("AD_GDT_TABLE_SCREEN_POSITION_WEATHER");
        param.GDTposId = getPrefString("AD_GDT_CUSTOM_TABLE_SCREEN_POSITION_WEATHER");
        param.touTiaoTemplateCodeId = getPrefString("AD_TOUTIAO_TABLE_SCREEN_WEATHER");
        param.touTiaoTableCodeId = getPrefString("AD_TOUTIAO_CUSTOM_TABLE_SCREEN_WEATHER");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_CUSTOM_TABLE_SCREEN_WEATHER_FEED");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_TABLE_SCREEN_NEW_WEATHER");
        param.adBaiDuTableScreenPosId = getPrefString("ADID_TABLE_SCREEN_BAIDU_WEATHER");
        param.adBaiduNativePosId = getPrefString("ADID_CUSTOM_TABLE_SCREEN_BAIDU_WEATHER");
        param.showType = Ad_Show_Type.TABLE_SPLASH_AD;
        param.defaultAd = Ad_Type.CUSTOM_TABLE_SPLASH_AD_GDT;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.toutiaoTableScreenWidth = 320;
        param.toutiaoTableScreenHeight = 320;
        param.reforceAdBean = new ReforceAdBean();
        param.isAddCache = true;
        param.pageName = "WEATHER_TABLE";
        param.adTagGravity = Gravity.TOP | Gravity.RIGHT;
        param.adTagTopMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 215);
        param.locationName = "天气Tab贴片广告";
        // 应用测试覆盖
        if (BaseApplication.isSdkInitialized()) {
            // Reads the same calendar-named AdTestConfig getters as the calendar tab, so one test
            // setting changes both tabs. Any non-empty override also sets isSupportBiding to
            // false; with none, it keeps its AdParameter default. For example, a GDT feed override
            // alone takes GDTposId from the test value, turns bidding off and leaves the other ids
            // from preferences.
            String templateOverride = AdTestConfig.getCalendarTabScreenCsj();
            if (!TextUtils.isEmpty(templateOverride)) {
                param.isSupportBiding = false;
                param.touTiaoTemplateCodeId = templateOverride;
            }
            String fullMdOverride = AdTestConfig.getCalendarTabScreenCsjNew();
            if (!TextUtils.isEmpty(fullMdOverride)) {
                param.isSupportBiding = false;
                param.touTiaoFullMdId = fullMdOverride;
            }
            String feedOverride = AdTestConfig.getCalendarTabScreenCsjNative();
            if (!TextUtils.isEmpty(feedOverride)) {
                param.isSupportBiding = false;
                param.touTiaoCodeId = feedOverride;
            }
            String gdtTemplateOverride = AdTestConfig.getCalendarTabScreenGdt();
            if (!TextUtils.isEmpty(gdtTemplateOverride)) {
                param.isSupportBiding = false;
                param.GdtTemplatePosId = gdtTemplateOverride;
            }
            String gdtFeedOverride = AdTestConfig.getCalendarTabScreenGdtNative();
            if (!TextUtils.isEmpty(gdtFeedOverride)) {
                param.isSupportBiding = false;
                param.GDTposId = gdtFeedOverride;
            }
            String baiduTableOverride = AdTestConfig.getCalendarTabScreenBaidu();
            if (!TextUtils.isEmpty(baiduTableOverride)) {
                param.isSupportBiding = false;
                param.adBaiDuTableScreenPosId = baiduTableOverride;
            }
            String baiduFeedOverride = AdTestConfig.getCalendarTabScreenBaiduNative();
            if (!TextUtils.isEmpty(baiduFeedOverride)) {
                param.isSupportBiding = false;
                param.adBaiduNativePosId = baiduFeedOverride;
            }
            Logger.i("天气Tab 插屏广告 倍业 id：" + param.positionId);
            Logger.i("天气Tab 插屏广告 头条新模板插屏广告 id：" + param.touTiaoFullMdId);
            Logger.i("天气Tab 插屏广告 头条模板插屏广告 id：" + param.touTiaoTemplateCodeId);
            Logger.i("天气Tab 插屏广告 头条自渲染插屏广告 id：" + param.touTiaoTableCodeId);
            Logger.i("天气Tab 插屏广告 头条信息流插屏广告 id：" + param.touTiaoCodeId);
            Logger.i("天气Tab 插屏广告 广点通模板插屏 头条广告 id：" + param.GdtTemplatePosId);
            Logger.i("天气Tab 插屏广告 广点通信息流插屏广告 头条广告 id：" + param.GDTposId);
            Logger.i("天气Tab 插屏广告 百度插屏广告 头条广告 id：" + param.adBaiDuTableScreenPosId);
            Logger.i("天气Tab 插屏广告 百度信息流插屏广告 头条广告 id：" + param.adBaiduNativePosId);
        }
        return param;
    }

    /** 日历天气页右中部视频广告参数 */
    public static AdParameter weatherRightTopVideoParam(String from, String channelId) {
        // Same channel mapping as the calendar video builders; a null or unknown channelId gives
        // the template full-screen default.
        AdParameter param = createBaseParam(from);
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_CALENDAR_WEATHER_RIGHT_TOP_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_CALENDAR_WEATHER_RIGHT_TOP_POSITION");
        param.GDTFullScreenposId = getPrefString("AD_GDT_FULLVIDEO_CALENDAR_WEATHER_RIGHT_TOP_POSITION");
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.isNeedRequestBeiye = false;
        if ("aishangtianqi_toutiao_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_toutiao_fullscreen_muban".equals(channelId)) {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        } else if ("aishangtianqi_tencent_fullscreen".equals(channelId)) {
            param.defaultAd = LOAD_GDT_FULLVIDEO_AD;
        } else {
            param.defaultAd = LOAD_TOUTIAO_MUBAN_FULLVIDEO_AD;
        }
        param.locationName = "日历天气页右中部广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("日历天气页右中部广告位 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("日历天气页右中部广告位 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("日历天气页右中部广告位 广点通全屏视频 id：" + param.GDTFullScreenposId);
        }
        return param;
    }

    // ======================== 其他广告位工厂 ========================

    /** 隐藏广告激励视频参数 */
    public static AdParameter hideAdParam(String appName) {
        // Reward-video slot with reward and full-screen ids for two networks, a fresh
        // ReforceAdBean and the template reward type as default; ids are read without fallbacks.
        AdParameter param = createBaseParam(appName);
        param.positionId = getPrefString("MEDIA_MANAGER_REWARDVIDEO_AD_CLOSE_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_REWARDVIDEO_AD_CLOSE_POSITION");
        param.touTiaoRewardMdId = getPrefString("AD_TOUTIAO_MD_REWARDVIDEO_AD_CLOSE_POSITION");
        param.touTiaofullScreenVideoCodeId = getPrefString("AD_TOUTIAO_FULLVIDEO_AD_CLOSE_POSITION");
        param.touTiaoFullMdId = getPrefString("AD_TOUTIAO_MD_FULLVIDEO_AD_CLOSE_POSITION");
        param.GDTposId = getPrefString("AD_GDT_REWARDVIDEO_AD_CLOSE_POSITION");
        param.GDTFullScreenposId = getPrefString("AD_GDT_FULLSCREEN_CLOSEAD_POSITION");
        param.locationName = "隐藏广告";
        param.showType = Ad_Show_Type.REWARD_VIDEO_AD;
        param.defaultAd = Ad_Type.LOAD_TOUTIAO_MUBAN_REWARDVIDEO_AD;
        param.reforceAdBean = new ReforceAdBean();
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("隐藏广告 倍业 主 id：" + param.positionId);
            Logger.i("隐藏广告 头条模板激励视频 id：" + param.touTiaoRewardMdId);
            Logger.i("隐藏广告 头条激励视频 id：" + param.touTiaoCodeId);
            Logger.i("隐藏广告 头条全屏视频 id：" + param.touTiaofullScreenVideoCodeId);
            Logger.i("隐藏广告 头条全屏模板 id：" + param.touTiaoFullMdId);
            Logger.i("隐藏广告 广点通激励视频 id：" + param.GDTposId);
            Logger.i("隐藏广告 广点通全屏视频 id：" + param.GDTFullScreenposId);
        }
        return param;
    }

    /** 横幅广告基础参数 */
    public static AdParameter bannerBaseParam() {
        // Skips createBaseParam, so none of the shared media or app ids are filled and only
        // showType is set; callers must supply the rest.
        AdParameter param = new AdParameter();
        param.showType = Ad_Show_Type.BANNER_AD;
        return param;
    }

    /** 黄历大图广告参数 */
    public static AdParameter almanacBigFeedParam(boolean isBaiHua) {
        // Almanac big-image slot; the ids come from their own keys with no fallbacks, and the
        // default network is LOAD_GDT_NATIVE_AD.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("BEIYE_ALMANAC_BIG_FEED");
        param.adBaiduNativePosId = getPrefString("BAIDU_ALMANAC_BIG_FEED");
        param.GDTposId = getPrefString("GDT_ALMANAC_BIG_FEED");
        param.touTiaoCodeId = getPrefString("TOUTIAO_ALMANAC_BIG_FEED");
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        // isBaiHua true puts the tag bottom-left with an 8 dp bottom margin and no left margin,
        // and turns off the big-image height reset. False uses the bottom-right 16/50 dp layout
        // with the reset on.
        if (isBaiHua) {
            param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
            param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 8);
        } else {
            param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
            param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
            param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        }
        param.isResetBigImgHeight = !isBaiHua;
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "查看白话文下方大图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("查看白话文下方大图广告位  倍业主 id：" + param.positionId);
            Logger.i("查看白话文下方大图广告位  头条广告 id：" + param.touTiaoCodeId);
            Logger.i("查看白话文下方大图广告位  百度广告 id：" + param.adBaiduNativePosId);
            Logger.i("查看白话文下方大图广告位  广点通广告 id：" + param.GDTposId);
        }
        return param;
    }

    /** 黄历顶部大图广告参数 */
    public static AdParameter almanacTopFeedParam() {
        // Same id pattern as the big almanac slot, with the non-BaiHua layout fixed: a
        // bottom-right tag and the height reset on.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("BEIYE_ALMANAC_TOP_FEED");
        param.adBaiduNativePosId = getPrefString("BAIDU_ALMANAC_TOP_FEED");
        param.GDTposId = getPrefString("GDT_ALMANAC_TOP_FEED");
        param.touTiaoCodeId = getPrefString("TOUTIAO_ALMANAC_TOP_FEED");
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.adTagRightMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 16);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 50);
        param.isResetBigImgHeight = true;
        param.sidesDistance = DensityUtils.dip2px(BaseApplication.getAppContext(), 32);
        param.locationName = "黄历顶部大图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("黄历顶部大图广告位  倍业主 id：" + param.positionId);
            Logger.i("黄历顶部大图广告位  头条广告 id：" + param.touTiaoCodeId);
            Logger.i("黄历顶部大图广告位  百度广告 id：" + param.adBaiduNativePosId);
            Logger.i("黄历顶部大图广告位  广点通广告 id：" + param.GDTposId);
        }
        return param;
    }

    /** 黄历小图广告参数 */
    public static AdParameter almanacSmallFeedParam() {
        // Almanac small-image slot whose default network is LOAD_TOUTIAO_NATIVE_AD, unlike the big
        // almanac slots.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("BEIYE_ALMANAC_SMALL_FEED");
        param.adBaiduNativePosId = getPrefString("BAIDU_ALMANAC_SMALL_FEED");
        param.GDTposId = getPrefString("GDT_ALMANAC_SMALL_FEED");
        param.touTiaoCodeId = getPrefString("TOUTIAO_ALMANAC_SMALL_FEED");
        param.defaultAd = LOAD_TOUTIAO_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_SMALL_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
        // Uses the one-argument dp2px, which takes no context, unlike the dip2px calls elsewhere;
        // no bottom margin is set.
        param.adTagLeftMargin = DensityUtils.dp2px( 76);
        param.locationName = "黄历小图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("黄历小图广告位  倍业主 id：" + param.positionId);
            Logger.i("黄历小图广告位  头条广告 id：" + param.touTiaoCodeId);
            Logger.i("黄历小图广告位  百度广告 id：" + param.adBaiduNativePosId);
            Logger.i("黄历小图广告位  广点通广告 id：" + param.GDTposId);
        }
        return param;
    }

    /** 历史上的今天广告位参数 */
    public static AdParameter todayHistoryFeedParam(String from) {
        // appName is taken from `from` unchanged. The left margin goes through dp2px(100) and the
        // 14 dp bottom margin through dip2px with the context.
        AdParameter param = createBaseParam(from);
        param.positionId = getPrefString("BEIYE_TODAYHISTORY_FEED");
        param.adBaiduNativePosId = getPrefString("BAIDU_TODAYHISTORY_FEED");
        param.GDTposId = getPrefString("GDT_TODAYHISTORY_FEED");
        param.touTiaoCodeId = getPrefString("TOUTIAO_TODAYHISTORY_FEED");
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_SMALL_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.LEFT;
        param.adTagLeftMargin = DensityUtils.dp2px( 100);
        param.adTagBottomMargin = DensityUtils.dip2px(BaseApplication.getAppContext(), 14);
        param.locationName = "历史上的今天广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("历史上的今天广告位  倍业主 id：" + param.positionId);
            Logger.i("历史上的今天广告位  头条广告 id：" + param.touTiaoCodeId);
            Logger.i("历史上的今天广告位  百度广告 id：" + param.adBaiduNativePosId);
            Logger.i("历史上的今天广告位  广点通广告 id：" + param.GDTposId);
        }
        return param;
    }

    /** 退出APP广告(倍业id) */
    public static AdParameter appExitBigParam() {
        // Exit slot that caches its ad, with isAddCache and a fresh ReforceAdBean, and clears the
        // right tag margin.
        AdParameter param = createBaseParam("天气预报");
        param.positionId = getPrefString("BEIYE_APP_EXIT_FEED");
        param.adBaiduNativePosId = getPrefString("BAIDU_APP_EXIT_FEED");
        param.GDTposId = getPrefString("GDT_APP_EXIT_FEED");
        param.touTiaoCodeId = getPrefString("TOUTIAO_APP_EXIT_FEED");
        param.defaultAd = LOAD_GDT_NATIVE_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.NATIVE_AD;
        param.adTagGravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.reforceAdBean = new ReforceAdBean();
        param.isAddCache = true;
        param.adTagRightMargin = 0;
        // sidesDistance is -1 here rather than a dp-converted size like the other big-image slots.
        param.sidesDistance = -1;
        param.locationName = "退出app大图广告位";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("退出app大图广告位  倍业主 id：" + param.positionId);
            Logger.i("退出app大图广告位  头条广告 id：" + param.touTiaoCodeId);
            Logger.i("退出app大图广告位  百度广告 id：" + param.adBaiduNativePosId);
            Logger.i("退出app大图广告位  广点通广告 id：" + param.GDTposId);
        }
        return param;
    }

    /** 天气小视频Draw广告参数 */
    public static AdParameter weatherJalsaVoDrawParam() {
        // Draw-type slot with only the position, code and draw-template ids; it sets no
        // locationName and writes no log lines.
        AdParameter param = createBaseParam("爱尚天气");
        param.positionId = getPrefString("MEDIA_MANAGER_WEATHER_SMALL_VIDEO_DRAW_POSID");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_JALSAVO_POSITION");
        param.touTiaoDrawMdId = getPrefString("AD_TOUTIAO_MD_JALSAVO_POSITION");
        param.defaultAd = DRAW_AD_TOUTIAO;
        param.showType = Ad_Show_Type.DRAW_AD;
        return param;
    }

    /** 开屏广告参数 */
    public static AdParameter openScreenParam() {
        // Short splash builder with no position id and no splash-specific ids beyond the two code
        // ids. Its default network and bottom margin come from AdDefaults when called.
        AdParameter param = createBaseParam("头条新闻");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_OPEN_SCREEN_POSID");
        param.GDTposId = getPrefString("AD_GDT_OPEN_SCREEN_POSID");
        param.defaultAd = AdDefaults.getSplashDefaultAd();
        param.showType = Ad_Show_Type.OPEN_SCREEN_AD;
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.SplashAdIsDynamicSetMargin = true;
        param.splashAdMarginBottom = AdDefaults.getSplashMarginBottom();
        return param;
    }

    /** 开屏广告构造参数（全配置版） */
    public static AdParameter openScreenFullParam(String from) {
        // Full splash builder: it fills feed, compliance, native, full-screen and splash ids for
        // the networks as well as the position id.
        AdParameter param = createBaseParam(from);
        param.positionId = getPrefString("MEDIA_MANAGER_OPEN_SCREEN_AD_POSITION");
        param.touTiaoCodeId = getPrefString("AD_TOUTIAO_OPEN_SCREEN_POSID");
        param.touTiaoCodeSplashIdCheck = getPrefString("AD_TOUTIAO_OPEN_SCREEN_POSID_CHECK");
        param.touTiaoCodeSplashIdClickTips = getPrefString("AD_TOUTIAO_OPEN_SCREEN_POSID_CLICKTIPS");
        param.touTiaoFeedSplashId = getPrefString("TOUTIAO_SPLASH_FEED");
        param.GDTposId = getPrefString("AD_GDT_OPEN_SCREEN_POSID");
        param.GDTNativeSplashId = getPrefString("GDT_SPLASH_NATIVE");
        param.adBaiDuSplashId = getPrefString("ADID_OPEN_SCREEN_BAIDU");
        param.adBaiduNativePosId = getPrefString("BAIDU_SPLASH_NATIVE");
        param.GDTFullScreenposId = getPrefString("GDT_SPLASH_FULLSCREENVIDEO");
        param.touTiaoFullMdId = getPrefString("TOUTIAO_SPLASH_FULLSCREENVIDEO_TEMPLATE");
        param.defaultAd = AdDefaults.getSplashDefaultAd();
        param.locationType = Location_Type.NATIVE_BIG_IMG;
        param.showType = Ad_Show_Type.OPEN_SCREEN_AD;
        // 开屏备用广告开关，默认开启
        param.isReloadRelativeAd = "on".equals(getPrefStringOrDefault("AD_SPLASH_BACKUP", "on"));
        param.SplashAdIsDynamicSetMargin = true;
        param.splashAdMarginBottom = AdDefaults.getSplashMarginBottom();
        param.locationName = "开屏广告";
        // 开屏背景设为白色
        if (AdSwitch.isWhiteSplashBackground()) {
            param.splashAdContentBgColor = "#ffffff";
        }
        // 应用测试配置覆盖
        if (BaseApplication.isSdkInitialized()) {
            // The splash test overrides replace eight fields, each only when non-empty. They never
            // touch positionId or the two compliance code ids, which always come from preferences.
            String csjCheck = AdTestConfig.getSplashCsj();
            if (!TextUtils.isEmpty(csjCheck)) param.touTiaoCodeId = csjCheck;
            String csjFeed = AdTestConfig.getSplashCsjNative();
            if (!TextUtils.isEmpty(csjFeed)) param.touTiaoFeedSplashId = csjFeed;
            String csjFullMd = AdTestConfig.getSplashCsjMbFullVideo();
            if (!TextUtils.isEmpty(csjFullMd)) param.touTiaoFullMdId = csjFullMd;
            String gdtCheck = AdTestConfig.getSplashGdt();
            if (!TextUtils.isEmpty(gdtCheck)) param.GDTposId = gdtCheck;
            String gdtAd = AdTestConfig.getSplashGdtNative();
            if (!TextUtils.isEmpty(gdtAd)) param.GDTNativeSplashId = gdtAd;
            String gdtFullApi = AdTestConfig.getSplashGdtFullVideo();
            if (!TextUtils.isEmpty(gdtFullApi)) param.GDTFullScreenposId = gdtFullApi;
            String bdSplash = AdTestConfig.getSplashBaidu();
            if (!TextUtils.isEmpty(bdSplash)) param.adBaiDuSplashId = bdSplash;
            String bdFeed = AdTestConfig.getSplashBaiduNative();
            if (!TextUtils.isEmpty(bdFeed)) param.adBaiduNativePosId = bdFeed;
            Logger.i("开屏广告位 倍业 主 id：" + param.positionId);
            Logger.i("开屏广告位 头条 id：" + param.touTiaoCodeId);
            Logger.i("开屏广告位 头条信息流开屏 id：" + param.touTiaoFeedSplashId);
            Logger.i("开屏广告位 头条广告 合规 id：" + param.touTiaoCodeSplashIdCheck);
            Logger.i("开屏广告位 头条广告 自定义合规 id：" + param.touTiaoCodeSplashIdClickTips);
            Logger.i("开屏广告位 头条模板全屏视频广告 id：" + param.touTiaoFullMdId);
            Logger.i("开屏广告位 广点通 id：" + param.GDTposId);
            Logger.i("开屏广告位 广点通信息流开屏 id：" + param.GDTNativeSplashId);
            Logger.i("开屏广告位 广点通全屏视频广告 id：" + param.GDTFullScreenposId);
            Logger.i("开屏广告位 百度 id：" + param.adBaiDuSplashId);
            Logger.i("开屏广告位 百度信息流开屏 id：" + param.adBaiduNativePosId);
        }
        return param;
    }
}
