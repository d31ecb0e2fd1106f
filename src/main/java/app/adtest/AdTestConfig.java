/*
 * Stores debug ad overrides in app preferences through SpUtils and turns them into MediaInfo links
 * for the ad loader. Each placement has a selector value: one each for splash, reward video and
 * table screen, and one per native position index. Setter families write the selector and the slot
 * ids under "TEST_" keys. The resolve methods read the selector, fetch the matching slot id
 * through a getter and build a link string into MediaInfo. Getters prefer the stored value and
 * pass a static field as the fallback, which the set*Fields methods fill in memory only. The rest
 * of the class is debug toggles such as use day and minutes, VIP visibility, VPN ads and the
 * pay-dialog type.
 */
package app.adtest;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.bean.NumberOfStartEntity;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;

import app.device.Logger;
import app.device.StartCounter;
import app.common.SpUtils;

/**
 * 集中处理广告字段
 */
public class AdTestConfig {

    /**
     * In-memory splash slot ids, filled by setSplashFields and passed as fallbacks by the matching
     * getSplash* getters; they start as empty strings so a getter never gets a null fallback from
     * these.
     */
    public static String splashCsj = "";
    public static String splashCsjNative = "";
    public static String splashCsjMbFullVideo = "";
    public static String splashGdt = "";
    public static String splashGdtNative = "";
    public static String splashGdtFullVideo = "";
    public static String splashBaidu = "";
    public static String splashBaiduNative = "";
    public static String splashTanx = "";
    public static String splashBeiyeNative = "";
    public static String splashOppoNative = "";
    public static String splashHuawei = "";
    public static String splashHuaweiNative = "";
    public static String splashHonor = "";

    /**
     * The last splash field plus the video slot fallbacks; no method of this class assigns the
     * video fields, so their fallback stays empty unless outside code sets them.
     */
    public static String splashHonorNative = "";
    public static String fullVideoGdt = "";
    public static String rewardVideoGdt = "";
    public static String fullVideoCsjMb = "";
    public static String rewardVideoCsjMb = "";
    public static String rewardVideoHonor = "";

    /**
     * Fallback slot ids for big-image native ads, used by resolveNativeInfo for every position
     * index, so one set of ids serves all positions.
     */
    public static String nativeAdMypageCsj = "";
    public static String nativeAdMypageGdt = "";
    public static String nativeAdMypageBaidu = "";
    public static String nativeAdMypageTanx = "";
    public static String nativeAdMypageBeiye = "";
    public static String nativeAdMypageHuawei = "";
    public static String nativeAdMypageHonor = "";
    public static String nativeAdMypageOppo = "";

    /**
     * Calendar tab-screen fallbacks have no initializer, so they are null until
     * setCalendarTabScreenFields runs, and each getCalendarTabScreen* getter passes null as its
     * fallback before then.
     */
    public static String calendarTabScreenCsj;
    public static String calendarTabScreenCsjNew;
    public static String calendarTabScreenCsjNative;
    public static String calendarTabScreenGdt;
    public static String calendarTabScreenGdtNative;
    public static String calendarTabScreenBaidu;
    public static String calendarTabScreenBaiduNative;
    public static String calendarTabScreenTanxNative;
    public static String calendarTabScreenBeiyeNative;
    public static String calendarTabScreenOppoNative;
    public static String calendarTabScreenHuawei;
    public static String calendarTabScreenHuaweiNative;
    public static String calendarTabScreenHonr;
    public static String calendarTabScreenHonorNative;

    // 写入测试配置
    public static void putTestValue(String key, String value) {
        // Every string setter in this class writes through here using the application context, so
        // it can be called without an Activity; values are not checked, and empty or null strings
        // are handed to SpUtils as they are.
        SpUtils.putString(BaseApplication.getAppContext(), key, value);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                              开屏                                     ///
    ////////////////////////////////////////////////////////////////////////////////
    public static void setSplashFields(
            String csj,
            String csjNative,
            String csjMbFullVideo,
            String gdt,
            String gdtNative,
            String gdtFullVideo,
            String baidu,
            String baiduNative,
            String tanx,
            String beiyeNative,
            String huawei,
            String huaweiNative,
            String honor,
            String honorNative,
            String oppoNative) {
        // Only updates the static fallbacks in memory and writes nothing to preferences, so these
        // values are gone after the process restarts, while values from setSplashAds persist.
        splashCsj = csj;
        splashCsjNative = csjNative;
        splashCsjMbFullVideo = csjMbFullVideo;
        splashGdt = gdt;
        splashGdtNative = gdtNative;
        splashGdtFullVideo = gdtFullVideo;
        splashBaidu = baidu;
        splashBaiduNative = baiduNative;
        splashTanx = tanx;
        splashBeiyeNative = beiyeNative;
        splashHuawei = huawei;
        splashHuaweiNative = huaweiNative;
        splashHonor = honor;
        splashHonorNative = honorNative;
        splashOppoNative = oppoNative;

    }

    /**
     * Its parameters come in a different order from setSplashFields (for example the eleventh
     * argument here is the oppo-native id, but it is huawei there), so callers must match each
     * signature by name, not by position.
     */
    public static void setSplashAds(
            String csj,
            String csjNative,
            String csjMbFullVideo,
            String gdt,
            String gdtNative,
            String gdtFullVideo,
            String baidu,
            String baiduNative,
            String huawei,
            String tanx,
            String oppoNative,
            String beiyeNative,
            String honor,
            String honorNative,
            String huaweiNative) {
        // Each key written here is the key its getSplash* getter reads, and renaming a key on one
        // side alone breaks that pair; empty arguments are written too.
        putTestValue("TEST_SPLASH_CSJ", csj);
        putTestValue("TEST_SPLASH_CSJ_NATIVE", csjNative);
        putTestValue("TEST_SPLASH_CSJ_MB_FULLVIDEO", csjMbFullVideo);
        putTestValue("TEST_SPLASH_GDT", gdt);
        putTestValue("TEST_SPLASH_GDT_NATIVE", gdtNative);
        putTestValue("TEST_SPLASH_GDT_FULLVIDEO", gdtFullVideo);
        putTestValue("TEST_SPLASH_BAIDU", baidu);
        putTestValue("TEST_SPLASH_BAIDU_NATIVE", baiduNative);
        putTestValue("TEST_SPLASH_HUAWEI", huawei);
        putTestValue("TEST_SPLASH_TANX", tanx);
        putTestValue("TEST_SPLASH_OPPO_NATIVE", oppoNative);
        putTestValue("TEST_SPLASH_BEIYE_NATIVE", beiyeNative);
        putTestValue("TEST_SPLASH_HONOR", honor);
        putTestValue("TEST_SPLASH_HONOR_NATIVE", honorNative);
        putTestValue("TEST_SPLASH_HUAWEI_NATIVE", huaweiNative);
    }

    /**
     * The pattern for every getSplash* getter: the persisted value under the key comes first, and
     * the in-memory field is the default passed to SpUtils.
     */
    public static String getSplashCsj() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_CSJ", splashCsj);
    }

    public static String getSplashCsjNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_CSJ_NATIVE", splashCsjNative);
    }

    public static String getSplashCsjMbFullVideo() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_CSJ_MB_FULLVIDEO", splashCsjMbFullVideo);
    }

    public static String getSplashGdt() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_GDT", splashGdt);
    }

    public static String getSplashGdtNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_GDT_NATIVE", splashGdtNative);
    }

    public static String getSplashGdtFullVideo() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_GDT_FULLVIDEO", splashGdtFullVideo);
    }

    public static String getSplashBaidu() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_BAIDU", splashBaidu);
    }

    public static String getSplashBaiduNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_BAIDU_NATIVE", splashBaiduNative);
    }

    public static String getSplashOppoNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_OPPO_NATIVE", splashOppoNative);
    }

    public static String getSplashHuawei() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_HUAWEI", splashHuawei);
    }

    public static String getSplashHuaweiNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_HUAWEI_NATIVE", splashHuaweiNative);
    }

    public static String getSplashHonor() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_HONOR", splashHonor);
    }
    public static String getSplashHonorNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_HONOR_NATIVE", splashHonorNative);
    }

    public static String getSplashTanx() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_TANX", splashTanx);
    }

    public static String getSplashBeiyeNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASH_BEIYE_NATIVE", splashBeiyeNative);
    }

    /**
     * When nothing was stored the style is "2", and it is appended as the last link segment in the
     * custom-style splash branches of resolveSplashInfo.
     */
    public static String getNativeSplashAdClickStyle() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_SPLASHAD_CLICK_STYLE_KEY", "2");
    }

    public static void setNativeSplashAdClickStyle(String key) {
        putTestValue("TEST_NATIVE_SPLASHAD_CLICK_STYLE_KEY", key);
    }




    /**
     * An empty selector matches no branch in resolveSplashInfo, so the MediaInfo passed in comes
     * back unchanged.
     */
    public static void clearSplashAd() {
        putTestValue("TEST_SPLASHAD_KEY", "");
    }

    public static String getSplashAdKey() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASHAD_KEY", "");
    }

    /**
     * Each selector setter overwrites the same key, so only the last one called counts; the string
     * written must equal the one compared in resolveSplashInfo exactly.
     */
    public static void setSplashAdToutiao() {
        putTestValue("TEST_SPLASHAD_KEY", "toutiao");
    }

    public static void setSplashAdToutiaoFeed() {
        putTestValue("TEST_SPLASHAD_KEY", "toutiao_feed");
    }

    public static void setSplashAdToutiaoFullscreenMuban() {
        putTestValue("TEST_SPLASHAD_KEY", "toutiao_fullscreen_muban");
    }

    public static void setSplashAdTencent() {
        putTestValue("TEST_SPLASHAD_KEY", "tencent");
    }

    public static void setSplashAdTencentFeed() {
        putTestValue("TEST_SPLASHAD_KEY", "tencent_feed");
    }

    public static void setSplashAdTencentFullscreen() {
        putTestValue("TEST_SPLASHAD_KEY", "tencent_fullscreen");
    }

    public static void setSplashAdBaidu() {
        putTestValue("TEST_SPLASHAD_KEY", "baidu");
    }

    public static void setSplashAdBaiduFeed() {
        putTestValue("TEST_SPLASHAD_KEY", "baidu_feed");
    }

    public static void setSplashAdOppo() {
        putTestValue("TEST_SPLASHAD_KEY", "oppo");
    }

    public static void setSplashAdHuawei() {
        putTestValue("TEST_SPLASHAD_KEY", "huawei");
    }

    public static void setSplashAdTanx() {
        putTestValue("TEST_SPLASHAD_KEY", "tanx");
    }

    public static void setSplashAdBeiye() {
        putTestValue("TEST_SPLASHAD_KEY", "beiye");
    }

    public static void setSplashAdHonor() {
        putTestValue("TEST_SPLASHAD_KEY", "honor");
    }

    public static void setSplashAdHonorCustom() {
        putTestValue("TEST_SPLASHAD_KEY", "honorCustom");
    }

    public static void setSplashAdHuaweiCustom() {
        putTestValue("TEST_SPLASHAD_KEY", "huaweiCustom");
    }

    /**
     * 开屏广告的info
     */
    public static MediaInfo resolveSplashInfo(AdParameter parameter, MediaInfo mediaInfo) {
        // This reads the same key and default as getSplashAdKey.
        String splashKey = SpUtils.getString(BaseApplication.getAppContext(), "TEST_SPLASHAD_KEY", "");

        // Stays null when the selector is unknown or the chosen slot id is empty, and null means
        // no override is applied.
        String link = null;
        if ("toutiao".equals(splashKey)) {
            String slotId = getSplashCsj();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjn_" + slotId + "_10";
            }
        } else if ("toutiao_feed".equals(splashKey)) {
            String slotId = getSplashCsjNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjCustom_" + slotId + "_10_0_20_" + getNativeSplashAdClickStyle();
            }
        } else if ("tencent".equals(splashKey)) {
            String slotId = getSplashGdt();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtn_" + slotId + "_10";
            }
        } else if ("tencent_feed".equals(splashKey)) {
            String slotId = getSplashGdtNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtCustom_" + slotId + "_20_0_20_" + getNativeSplashAdClickStyle();
            }
        } else if ("baidu".equals(splashKey)) {
            String slotId = getSplashBaidu();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://baidun_" + slotId + "_10";
            }
        } else if ("baidu_feed".equals(splashKey)) {
            String slotId = getSplashBaiduNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://baidufeedn_" + slotId + "_20_0_20_" + getNativeSplashAdClickStyle();
            }
        } else if ("tanx".equals(splashKey)) {
            String slotId = getSplashTanx();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://tanx_" + slotId + "_10";
            }
        } else if ("oppo".equals(splashKey)) {
            String slotId = getSplashOppoNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://oppo_" + slotId + "_10_0_20_" + getNativeSplashAdClickStyle();
            }
        } else if ("beiye".equals(splashKey)) {
            String slotId = getSplashBeiyeNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://beiye_" + slotId + "_10_0_20_" + getNativeSplashAdClickStyle();
            }
        } else if ("tencent_fullscreen".equals(splashKey)) {
            // The two full-screen splash branches end in "_20" and take no click style, unlike the
            // custom-style branches.
            String slotId = getSplashGdtFullVideo();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtFullVideon_" + slotId + "_20";
            }
        } else if ("toutiao_fullscreen_muban".equals(splashKey)) {
            String slotId = getSplashCsjMbFullVideo();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjFullVideoMbn_" + slotId + "_20";
            }
        } else if ("honor".equals(splashKey)) {
            String slotId = getSplashHonor();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://honor_" + slotId + "_10";
            }
        } else if ("honorCustom".equals(splashKey)) {
            String slotId = getSplashHonorNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://honorCustom_" + slotId + "_10_0_0_" + getNativeSplashAdClickStyle() + ";skipLocation_rightTop";
            }
        } else if ("huawei".equals(splashKey)) {
            String slotId = getSplashHuawei();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://huawei_" + slotId + "_20";
            }
        } else if ("huaweiCustom".equals(splashKey)) {
            String slotId = getSplashHuaweiNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://huaweiCustom_" + slotId + "_10_0_0_" + getNativeSplashAdClickStyle() + ";skipLocation_rightTop";
            }
        }
        // This logs even when no link was built, in which case the link prints as "null".
        Logger.i("开屏广告 " + splashKey + ".." + link);

        // Only when a link exists: a MediaInfo is created if none was passed, the parameter is
        // marked for bidding, and the fixed deeplink and the link are set. The parameter must be
        // non-null on this path; with no link, mediaInfo is returned as given (possibly null) and
        // the parameter is left untouched.
        if (link != null && link.length() > 0) {
            if (mediaInfo == null)
                mediaInfo = new MediaInfo();

            parameter.isSupportBiding = true;
            mediaInfo.setDeeplink("aishangtianqi_bidding_full");
            mediaInfo.setLink(link);
        }
        return mediaInfo;
    }
    ////////////////////////////////////////////////////////////////////////////////
    //////                             全屏视频                                  ///
    ////////////////////////////////////////////////////////////////////////////////
    public static void setFullVideoAds(String fullVideoCsj, String fullVideoCsjMb,
                                       String rewardVideoCsj, String rewardVideoCsjMb,
                                       String fullVideoGdt, String rewardVideoGdt, String rewardVideoHonor) {
        // All seven ids are persisted, including empty ones.
        putTestValue("TEST_FULLVIDEO_CSJ", fullVideoCsj);
        putTestValue("TEST_FULLVIDEO_CSJ_MB", fullVideoCsjMb);
        putTestValue("TEST_REWARDVIDEO_CSJ", rewardVideoCsj);
        putTestValue("TEST_REWARDVIDEO_CSJ_MB", rewardVideoCsjMb);
        putTestValue("TEST_FULLVIDEO_GDT", fullVideoGdt);
        putTestValue("TEST_REWARDVIDEO_GDT", rewardVideoGdt);
        putTestValue("TEST_REWARDVIDEO_HONOR", rewardVideoHonor);
        // The result is true if at least one id is non-empty; TextUtils.isEmpty counts null as
        // empty, so seven null or empty ids give false.
        boolean hasAd = !TextUtils.isEmpty(fullVideoCsj)
                || !TextUtils.isEmpty(fullVideoCsjMb)
                || !TextUtils.isEmpty(rewardVideoCsj)
                || !TextUtils.isEmpty(rewardVideoCsjMb)
                || !TextUtils.isEmpty(fullVideoGdt)
                || !TextUtils.isEmpty(rewardVideoGdt)
                || !TextUtils.isEmpty(rewardVideoHonor);
        // Stored as a boolean under its own switch key; nothing in this class reads it back.
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TEST_SHOW_REWARDVIDEO_SWITCH", hasAd);
    }
    
    /**
     * The default is a literal empty string because no static field exists for this id;
     * getRewardVideoCsj works the same way.
     */
    public static String getFullVideoCsj() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_FULLVIDEO_CSJ", "");
    }

    public static String getFullVideoCsjMb() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_FULLVIDEO_CSJ_MB", fullVideoCsjMb);
    }

    public static String getRewardVideoCsj() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_CSJ", "");
    }

    public static String getRewardVideoCsjMb() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_CSJ_MB", rewardVideoCsjMb);
    }

    public static String getFullVideoGdt() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_FULLVIDEO_GDT", fullVideoGdt);
    }

    public static String getRewardVideoGdt() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_GDT", rewardVideoGdt);
    }

    public static String getRewardVideoHonor() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_HONOR", rewardVideoHonor);
    }


    /**
     * The reward-video selector is read by resolveRewardVideoInfo; an empty value means no
     * override.
     */
    public static String getRewardVideoKey() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_KEY", "");
    }

    public static void clearRewardVideo() {
        putTestValue("TEST_REWARDVIDEO_KEY", "");
    }

    /**
     * Each reward selector value shares the same prefix, and each must match a branch in
     * resolveRewardVideoInfo exactly.
     */
    public static void setRewardVideoToutiao() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_toutiao");
    }

    public static void setRewardVideoToutiaoMuban() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_toutiao_muban");
    }

    public static void setRewardVideoTencent() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_tencent");
    }

    public static void setRewardVideoTencentFullscreen() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_tencent_fullscreen");
    }

    public static void setRewardVideoHonor() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_honor_rewardvideo");
    }

    public static void setRewardVideoToutiaoFullscreen() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_toutiao_fullscreen");
    }
    public static void setRewardVideoToutiaoFullscreenMuban() {
        putTestValue("TEST_REWARDVIDEO_KEY", "aishangtianqi_toutiao_fullscreen_muban");
    }

    /**
     * Unlike the splash and table resolvers, this takes no AdParameter, so it sets no bidding flag
     * and no deeplink.
     */
    public static MediaInfo resolveRewardVideoInfo(MediaInfo mediaInfo) {
        String rewardvideoKey = SpUtils.getString(BaseApplication.getAppContext(), "TEST_REWARDVIDEO_KEY", "");

        // An empty link means no override; it stays empty if the selector is unknown or the slot
        // id is empty.
        String link = "";
        if ("aishangtianqi_toutiao".equals(rewardvideoKey)) {
            String slotId = getRewardVideoCsj();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjRewardVideon_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_toutiao_muban".equals(rewardvideoKey)) {
            String slotId = getRewardVideoCsjMb();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjRewardVideoMbn_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_tencent".equals(rewardvideoKey)) {
            String slotId = getRewardVideoGdt();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtRewardVideon_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_tencent_fullscreen".equals(rewardvideoKey)) {
            // This selector branch reads getFullVideoGdt rather than the reward getter, so the
            // stored full-video slot is what gets loaded.
            String slotId = getFullVideoGdt();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtFullVideon_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_honor_rewardvideo".equals(rewardvideoKey)) {
            String slotId = getRewardVideoHonor();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://honorRewardVideon_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_toutiao_fullscreen".equals(rewardvideoKey)) {
            // The two full-screen selector values read the full-video getters, and their links use
            // the full-video prefixes.
            String slotId = getFullVideoCsj();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjFullVideon_" + slotId + "_500;";
            }
        } else if ("aishangtianqi_toutiao_fullscreen_muban".equals(rewardvideoKey)) {
            String slotId = getFullVideoCsjMb();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjFullVideoMbn_" + slotId + "_500;";
            }
        }

        // When a link was built, a MediaInfo is created if needed and given the fixed prefix
        // description; otherwise the input comes back unchanged.
        if (!TextUtils.isEmpty(link)) {
            if (mediaInfo == null)
                mediaInfo = new MediaInfo();

            mediaInfo.setDesc("aishangtianqi_");

            mediaInfo.setLink(link);
        }

        return mediaInfo;
    }


    ////////////////////////////////////////////////////////////////////////////////
    //////                              我的界面                                ///
    ////////////////////////////////////////////////////////////////////////////////


    public static void setNativeAdMypageAds(String nativeAdMypageCsj,
                                            String nativeAdMypageGdt,
                                            String nativeAdMypageBaidu,
                                            String nativeAdMypageHuawei,
                                            String nativeAdMypageTanx,
                                            String nativeAdMypageOppo,
                                            String nativeAdMypageBeiye,
                                            String nativeAdMypageHonor) {
        // Persists the eight page slot ids; its parameter order differs from
        // setNativeAdMypageFields, so match arguments by name.
        putTestValue("TEST_NATIVE_AD_MYPAGE_CSJ", nativeAdMypageCsj);
        putTestValue("TEST_NATIVE_AD_MYPAGE_GDT", nativeAdMypageGdt);
        putTestValue("TEST_NATIVE_AD_MYPAGE_BAIDU", nativeAdMypageBaidu);
        putTestValue("TEST_NATIVE_AD_MYPAGE_HUAWEI", nativeAdMypageHuawei);
        putTestValue("TEST_NATIVE_AD_MYPAGE_TANX", nativeAdMypageTanx);
        putTestValue("TEST_NATIVE_AD_MYPAGE_OPPO", nativeAdMypageOppo);
        putTestValue("TEST_NATIVE_AD_MYPAGE_BEIYE", nativeAdMypageBeiye);
        putTestValue("TEST_NATIVE_AD_MYPAGE_HONOR", nativeAdMypageHonor);

    }

    /**
     * These page getters are the slot source for big-image native ads at every position in
     * resolveNativeInfo.
     */
    public static String getNativeAdMypageCsj() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_CSJ", nativeAdMypageCsj);
    }

    public static String getNativeAdMypageGdt() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_GDT", nativeAdMypageGdt);
    }

    public static String getNativeAdMypageBaidu() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_BAIDU", nativeAdMypageBaidu);
    }

    public static String getNativeAdMypageHuawei() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_HUAWEI", nativeAdMypageHuawei);
    }

    public static String getNativeAdMypageBeiye() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_BEIYE", nativeAdMypageBeiye);
    }

    public static String getNativeAdMypageTanx() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_TANX", nativeAdMypageTanx);
    }

    public static String getNativeAdMypageOppo() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_OPPO", nativeAdMypageOppo);
    }

    public static String getNativeAdMypageHonor() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVE_AD_MYPAGE_HONOR", nativeAdMypageHonor);
    }

    /**
     * Only updates the in-memory fallbacks for the page getters; nothing is persisted here.
     */
    public static void setNativeAdMypageFields(String csj, String gdt, String baidu, String tanx, String beiye, String huawei, String honor, String oppo) {
        nativeAdMypageCsj = csj;
        nativeAdMypageGdt = gdt;
        nativeAdMypageBaidu = baidu;
        nativeAdMypageTanx = tanx;
        nativeAdMypageBeiye = beiye;
        nativeAdMypageHuawei = huawei;
        nativeAdMypageHonor = honor;
        nativeAdMypageOppo = oppo;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                              日历Tab屏                                ///
    ////////////////////////////////////////////////////////////////////////////////

    public static void setCalendarTabScreenAds(String calendarTabScreenCsj,
                                               String calendarTabScreenCsjNew,
                                               String calendarTabScreenCsjNative,
                                               String calendarTabScreenGdt,
                                               String calendarTabScreenGdtNative,
                                               String calendarTabScreenBaidu,
                                               String calendarTabScreenBaiduNative,
                                               String calendarTabScreenHuawei,
                                               String calendarTabScreenHuaweiNative,
                                               String calendarTabScreenOppoNative,
                                               String calendarTabScreenTanxNative,
                                               String calendarTabScreenBeiyeNative,
                                               String calendarTabScreenHonr,
                                               String calendarTabScreenHonorNative) {

        // Persists the fourteen tab-screen ids; the key for the Honr id is spelled "HONR",
        // matching getCalendarTabScreenHonr.
        putTestValue("TEST_CALENDAR_TABSCREEN_CSJ", calendarTabScreenCsj);
        putTestValue("TEST_CALENDAR_TABSCREEN_CSJ_NEW", calendarTabScreenCsjNew);
        putTestValue("TEST_CALENDAR_TABSCREEN_CSJ_NATIVE", calendarTabScreenCsjNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_GDT", calendarTabScreenGdt);
        putTestValue("TEST_CALENDAR_TABSCREEN_GDT_NATIVE", calendarTabScreenGdtNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_BAIDU", calendarTabScreenBaidu);
        putTestValue("TEST_CALENDAR_TABSCREEN_BAIDU_NATIVE", calendarTabScreenBaiduNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_HUAWEI", calendarTabScreenHuawei);
        putTestValue("TEST_CALENDAR_TABSCREEN_HUAWEI_NATIVE", calendarTabScreenHuaweiNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_TANX_NATIVE", calendarTabScreenTanxNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_OPPO_NATIVE", calendarTabScreenOppoNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_BEIYE_NATIVE", calendarTabScreenBeiyeNative);
        putTestValue("TEST_CALENDAR_TABSCREEN_HONR", calendarTabScreenHonr);
        putTestValue("TEST_CALENDAR_TABSCREEN_HONOR_NATIVE", calendarTabScreenHonorNative);
    }

    /**
     * Memory-only fallbacks; its parameter order differs from setCalendarTabScreenAds (tanx and
     * beiye come before oppo and huawei here), so match by name.
     */
    public static void setCalendarTabScreenFields(String calendarTabScreenCsj,
                                                  String calendarTabScreenCsjNew,
                                                  String calendarTabScreenCsjNative,
                                                  String calendarTabScreenGdt,
                                                  String calendarTabScreenGdtNative,
                                                  String calendarTabScreenBaidu,
                                                  String calendarTabScreenBaiduNative,
                                                  String calendarTabScreenTanxNative,
                                                  String calendarTabScreenBeiyeNative,
                                                  String calendarTabScreenOppoNative,
                                                  String calendarTabScreenHuawei,
                                                  String calendarTabScreenHuaweiNative,
                                                  String calendarTabScreenHonr,
                                                  String calendarTabScreenHonorNative) {
        AdTestConfig.calendarTabScreenCsj = calendarTabScreenCsj;
        AdTestConfig.calendarTabScreenCsjNew = calendarTabScreenCsjNew;
        AdTestConfig.calendarTabScreenCsjNative = calendarTabScreenCsjNative;
        AdTestConfig.calendarTabScreenGdt = calendarTabScreenGdt;
        AdTestConfig.calendarTabScreenGdtNative = calendarTabScreenGdtNative;
        AdTestConfig.calendarTabScreenBaidu = calendarTabScreenBaidu;
        AdTestConfig.calendarTabScreenBaiduNative = calendarTabScreenBaiduNative;
        AdTestConfig.calendarTabScreenTanxNative = calendarTabScreenTanxNative;
        AdTestConfig.calendarTabScreenBeiyeNative = calendarTabScreenBeiyeNative;
        AdTestConfig.calendarTabScreenOppoNative = calendarTabScreenOppoNative;
        AdTestConfig.calendarTabScreenHuawei = calendarTabScreenHuawei;
        AdTestConfig.calendarTabScreenHuaweiNative = calendarTabScreenHuaweiNative;
        AdTestConfig.calendarTabScreenHonr = calendarTabScreenHonr;
        AdTestConfig.calendarTabScreenHonorNative = calendarTabScreenHonorNative;
    }

    /**
     * Until setCalendarTabScreenFields runs, the fallback passed here is null.
     */
    public static String getCalendarTabScreenCsj() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_CSJ", calendarTabScreenCsj);
    }

    public static String getCalendarTabScreenCsjNew() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_CSJ_NEW", calendarTabScreenCsjNew);
    }

    public static String getCalendarTabScreenCsjNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_CSJ_NATIVE", calendarTabScreenCsjNative);
    }

    public static String getCalendarTabScreenGdt() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_GDT", calendarTabScreenGdt);
    }

    public static String getCalendarTabScreenGdtNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_GDT_NATIVE", calendarTabScreenGdtNative);
    }

    public static String getCalendarTabScreenBaidu() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_BAIDU", calendarTabScreenBaidu);
    }

    public static String getCalendarTabScreenBaiduNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_BAIDU_NATIVE", calendarTabScreenBaiduNative);
    }

    public static String getCalendarTabScreenHuawei() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_HUAWEI", calendarTabScreenHuawei);
    }

    public static String getCalendarTabScreenHuaweiNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_HUAWEI_NATIVE", calendarTabScreenHuaweiNative);
    }

    public static String getCalendarTabScreenTanxNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_TANX_NATIVE", calendarTabScreenTanxNative);
    }

    public static String getCalendarTabScreenOppoNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_OPPO_NATIVE", calendarTabScreenOppoNative);
    }

    public static String getCalendarTabScreenBeiyeNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_BEIYE_NATIVE", calendarTabScreenBeiyeNative);
    }

    public static String getCalendarTabScreenHonorNative() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_HONOR_NATIVE", calendarTabScreenHonorNative);
    }

    public static String getCalendarTabScreenHonr() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_CALENDAR_TABSCREEN_HONR", calendarTabScreenHonr);
    }

    /**
     * An empty table selector matches no branch in resolveTableInfo, leaving mediaInfo unchanged.
     */
    public static void clearTableAd() {
        putTestValue("TEST_TABLEAD_KEY", "");
    }

    public static String getTableAdKey() {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_TABLEAD_KEY", "");
    }

    /**
     * Each table selector value must match a branch string in resolveTableInfo exactly; the last
     * setter called wins.
     */
    public static void setTableAdToutiao() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_toutiao");
    }

    public static void setTableAdToutiaoNew() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_toutiao_new");
    }

    public static void setTableAdToutiaoCustom() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_toutiao_custom_table_screen");
    }

    public static void setTableAdTencent() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_tencent");
    }

    public static void setTableAdTencentCustom() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_tencent_custom_table_screen");
    }

    public static void setTableAdBaiduNew() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_baidu_new");
    }

    public static void setTableAdBaiduCustom() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_baidu_custom_table_screen");
    }

    public static void setTableAdHuaweiTable() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_huawei_table_screen");
    }

    public static void setTableAdHuaweiCustom() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_huawei_custom_table_screen");
    }

    public static void setTableAdTanx() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_tanx");
    }

    public static void setTableAdOppo() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_oppo");
    }

    public static void setTableAdBeiye() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_beiye");
    }

    public static void setTableAdHonorCustom() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_honor_custom_table_screen");
    }

    public static void setTableAdHonorTable() {
        putTestValue("TEST_TABLEAD_KEY", "aishangtianqi_honor_table_screen");
    }

    public static MediaInfo resolveTableInfo(AdParameter parameter, MediaInfo mediaInfo) {
        // Reads the same key and default as getTableAdKey.
        String tableAdKey = SpUtils.getString(BaseApplication.getAppContext(), "TEST_TABLEAD_KEY", "");

        String link = "";
        if ("aishangtianqi_toutiao".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenCsj();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjtabn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_toutiao_new".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenCsjNew();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://csjtabNewMbn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_toutiao_custom_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenCsjNative();
            if (!TextUtils.isEmpty(slotId)) {
                // The custom table-screen branches reuse the plain link prefixes, such as "csjn_"
                // and "gdtn_", with tab-screen slot ids.
                link = "http://csjn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_tencent".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenGdt();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdttabMbn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_tencent_custom_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenGdtNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://gdtn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_baidu_new".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenBaidu();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://baidutabn_" + slotId + "_10";
            }
        } else if ("aishangtianqi_baidu_custom_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenBaiduNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://baidun_" + slotId + "_10";
            }
        } else if ("aishangtianqi_huawei_custom_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenHuaweiNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://huawei_" + slotId + "_10";
            }
        } else if ("aishangtianqi_huawei_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenHuawei();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://huaweiTab_" + slotId + "_10";
            }
        } else if ("aishangtianqi_tanx".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenTanxNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://tanx_" + slotId + "_10";
            }
        } else if ("aishangtianqi_oppo".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenOppoNative();
            if (!TextUtils.isEmpty(slotId)) {
                // This is the only table branch whose link carries the extra "_2_20" tail.
                link = "http://oppo_" + slotId + "_10_2_20";
            }
        } else if ("aishangtianqi_beiye".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenBeiyeNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://beiye_" + slotId + "_10";
            }
        } else if ("aishangtianqi_honor_custom_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenHonorNative();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://honor_" + slotId + "_10";
            }
        } else if ("aishangtianqi_honor_table_screen".equals(tableAdKey)) {
            String slotId = getCalendarTabScreenHonr();
            if (!TextUtils.isEmpty(slotId)) {
                link = "http://honorTab_" + slotId + "_10";
            }
        }
        // A non-empty link can only come from a matched branch, so tableAdKey is non-empty here
        // and withDescription always returns a non-null MediaInfo, creating one if needed.
        // withDescription sets the description to the key and clears the link, but the lines below
        // then replace both, so the final description is the fixed prefix.
        if (link != null && link.length() > 0) {
            if (!TextUtils.isEmpty(tableAdKey)) {
                mediaInfo = withDescription(mediaInfo, tableAdKey);
            }
            // On this path the parameter must be non-null; without a link it is not touched.
            parameter.isSupportBiding = true;
            mediaInfo.setDesc("aishangtianqi_");
            mediaInfo.setLink(link);
        }
        return mediaInfo;
    }
    ////////////////////////////////////////////////////////////////////////////////
    //////                             天气专区                                 ///
    ////////////////////////////////////////////////////////////////////////////////
    public static boolean isWeatherTopadEmpty() {
        // True when no top-ad style is stored or it was cleared to an empty string.
        String weatherTopad = SpUtils.getString(BaseApplication.getAppContext(), "TEST_WEATHER_TOPAD_KEY", "");
        if (TextUtils.isEmpty(weatherTopad)) {
            return true;
        }
        return false;
    }

    public static boolean isWeatherTopadSmall() {
        String weatherTopad = SpUtils.getString(BaseApplication.getAppContext(), "TEST_WEATHER_TOPAD_KEY", "");
        // A banner setting makes both this and isWeatherTopadEmpty false, and that pair of results
        // is how the banner case is told apart.
        if ("WEATHER_TOPAD_SMALL".equals(weatherTopad)) {
            return true;
        }
        return false;
    }

    public static void clearWeatherTopad() {
        putTestValue("TEST_WEATHER_TOPAD_KEY", "");
    }

    public static void setWeatherTopadSmall() {
        putTestValue("TEST_WEATHER_TOPAD_KEY", "WEATHER_TOPAD_SMALL");
    }

    public static void setWeatherTopadBanner() {
        putTestValue("TEST_WEATHER_TOPAD_KEY", "WEATHER_TOPAD_BANNER");
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                              原生广告                                ///
    ////////////////////////////////////////////////////////////////////////////////

    public static void clearNativeAd(String positionId) {
        // resolveNativeInfo reads "TEST_NATIVEAD_KEY" plus the index from getPositionIndex, so to
        // clear the entry it reads, pass that index (for example "3"), not a raw position id.
        putTestValue("TEST_NATIVEAD_KEY" + positionId, "");
    }

    /**
     * The key is built by plain concatenation, so the argument must be the same string the setter
     * was given.
     */
    public static String getNativeAdKey(String positionId) {
        return SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVEAD_KEY" + positionId, "");
    }

    /**
     * Maps known position ids to index strings; any other id, including null, gives "8". Example:
     * "10004590" returns "3", so its selector lives under "TEST_NATIVEAD_KEY3". No listed id maps
     * to "8", and "10002902" maps to "9".
     */
    public static String getPositionIndex(AdParameter parameter) {
        if ("10001340".equals(parameter.positionId)) {
            return "1";
        } else if ("10001440".equals(parameter.positionId)) {
            return "2";
        } else if ("10004590".equals(parameter.positionId)) {
            return "3";
        } else if ("10000734".equals(parameter.positionId)) {
            return "4";
        } else if ("10000735".equals(parameter.positionId)) {
            return "5";
        } else if ("10004985".equals(parameter.positionId)) {
            return "6";
        } else if ("10005909".equals(parameter.positionId)) {
            return "7";
        } else if ("10002902".equals(parameter.positionId)) {
            return "9";
        } else {
            return "8";
        }
    }

    /**
     * Every native setter writes under the same concatenated key as clearNativeAd, so index
     * strings from getPositionIndex are expected.
     */
    public static void setNativeAdToutiao(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_toutiao");
    }

    public static void setNativeAdTencent(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_tencent");
    }

    public static void setNativeAdBaidu(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_baidu");
    }

    public static void setNativeAdHuawei(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_huawei");
    }

    public static void setNativeAdOppo(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_oppo");
    }

    public static void setNativeAdTanx(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_tanx");
    }

    public static void setNativeAdBeiye(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_beiye");
    }

    public static void setNativeAdHonor(String index) {
        putTestValue("TEST_NATIVEAD_KEY" + index, "aishangtianqi_honor");
    }

    /**
     * A null parameter returns mediaInfo untouched before any preference is read.
     */
    public static MediaInfo resolveNativeInfo(MediaInfo mediaInfo, AdParameter parameter) {
        if (parameter == null)
            return mediaInfo;

        // Example: an unknown positionId gives index "8", so the selector is read from
        // "TEST_NATIVEAD_KEY8".
        String positionIndex = getPositionIndex(parameter);
        String adKey = SpUtils.getString(BaseApplication.getAppContext(), "TEST_NATIVEAD_KEY" + positionIndex, "");

        String link = "";
        // Only big-image locations build a link; the position decides which selector applies,
        // while the slot id always comes from the page getters.
        if (parameter.locationType == AdParameter.Location_Type.NATIVE_BIG_IMG) {
            if ("aishangtianqi_toutiao".equals(adKey)) {
                String slotId = getNativeAdMypageCsj();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://csjn_" + slotId + "_10";
                }
            } else if ("aishangtianqi_tencent".equals(adKey)) {
                String slotId = getNativeAdMypageGdt();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://gdtn_" + slotId + "_10";
                }
            } else if ("aishangtianqi_baidu".equals(adKey)) {
                String slotId = getNativeAdMypageBaidu();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://baidun_" + slotId + "_10";
                }
            } else if ("aishangtianqi_huawei".equals(adKey)) {
                String slotId = getNativeAdMypageHuawei();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://huawei_" + slotId + "_10";
                }
            } else if ("aishangtianqi_oppo".equals(adKey)) {
                String slotId = getNativeAdMypageOppo();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://oppo_" + slotId + "_10";
                }
            } else if ("aishangtianqi_tanx".equals(adKey)) {
                String slotId = getNativeAdMypageTanx();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://tanx_" + slotId + "_10";
                }
            } else if ("aishangtianqi_beiye".equals(adKey)) {
                String slotId = getNativeAdMypageBeiye();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://beiye_" + slotId + "_10";
                }
            } else if ("aishangtianqi_honor".equals(adKey)) {
                String slotId = getNativeAdMypageHonor();
                if (!TextUtils.isEmpty(slotId)) {
                    link = "http://honor_" + slotId + "_10";
                }
            }

            // With a link, a MediaInfo is created if needed, bidding is flagged and the fixed
            // prefix description and link are set; otherwise the input is returned as given.
            if (link != null && link.length() > 0) {
                if (mediaInfo == null)
                    mediaInfo = new MediaInfo();

                parameter.isSupportBiding = true;
                mediaInfo.setDesc("aishangtianqi_");
                mediaInfo.setLink(link);
            }

        } else {
            // For other location types only three selectors act: if the parameter's own id for
            // that network is non-empty, the result has its link cleared and the selector string
            // as its description. Any other selector, or an empty id, returns mediaInfo unchanged,
            // and no bidding flag is set on this path.
            if ("aishangtianqi_baidu".equals(adKey)) {
                return withDescriptionIfPresent(parameter.adBaiduNativePosId, adKey, mediaInfo);
            } else if ("aishangtianqi_toutiao".equals(adKey)) {
                return withDescriptionIfPresent(parameter.touTiaoCodeId, adKey, mediaInfo);
            } else if ("aishangtianqi_tencent".equals(adKey)) {
                return withDescriptionIfPresent(parameter.GDTposId, adKey, mediaInfo);
            }
        }

        return mediaInfo;
    }

    /**
     * An empty or null id returns mediaInfo unchanged, which may be null; otherwise
     * withDescription runs.
     */
    public static MediaInfo withDescriptionIfPresent(String positionId, String description, MediaInfo mediaInfo) {
        if (TextUtils.isEmpty(positionId)) {
            return mediaInfo;
        }
        return withDescription(mediaInfo, description);
    }

    /**
     * Reuses the given MediaInfo or creates one, clears its link so that no earlier link survives,
     * and sets the description; the result is never null.
     */
    public static MediaInfo withDescription(MediaInfo mediaInfo, String description) {
        MediaInfo info = mediaInfo != null ? mediaInfo : new MediaInfo();
        info.setLink(null);
        info.setDesc(description);
        return info;
    }

    //////////////////////////////////////////////////////////////////////////////////
    //////                                  debug                                  ///
    //////////////////////////////////////////////////////////////////////////////////
    public static boolean isLocationMsgDialogOn() {
        // An unset value reads as "on", so the dialog is on by default, and any stored value other
        // than "on" turns it off.
        String value = SpUtils.getString(BaseApplication.getAppContext(), "SHOW_LOCATION_MSG_DAILOG", "on");
        return "on".equals(value);
    }

    public static void setLocationMsgDialog(boolean on) {
        SpUtils.putString(BaseApplication.getAppContext(), "SHOW_LOCATION_MSG_DAILOG",
                on ? "on" : "off");
    }

    /**
     * Parsing null or non-numeric text throws, which is caught, so -1 is stored; getUseDay treats
     * that as unset.
     */
    public static void setUseDay(String value) {
        int day = -1;
        try {
            day = Integer.parseInt(value);
        } catch (Exception e) {
        }

        SpUtils.putInt(BaseApplication.getAppContext(), "TEST_USE_DAY", day);
    }

    public static int getUseDay() {
        // Any negative stored value, including "-3" passed to setUseDay, makes this fall back to
        // the real day count from StartCounter.
        int day = SpUtils.getInt(BaseApplication.getAppContext(), "TEST_USE_DAY", -1);
        //没设置，返回实际数据
        if (day < 0) {
            day = StartCounter.getInstance().getStartEntity().getDayNumber();
        }
        return day;
    }

    /**
     * As with setUseDay, text that fails to parse is stored as -1, which means unset.
     */
    public static void setUseMinute(String value) {
        int minute = -1;
        try {
            minute = Integer.parseInt(value);
        } catch (Exception e) {
        }

        SpUtils.putInt(BaseApplication.getAppContext(), "TEST_USE_MINUTE", minute);
    }

    public static int getUseMinutes(boolean orActual) {
        // With orActual false, an unset value comes back as -1 and StartCounter is not consulted.
        int minute = SpUtils.getInt(BaseApplication.getAppContext(), "TEST_USE_MINUTE", -1);
        if (minute < 0 && orActual) {
            NumberOfStartEntity entity = StartCounter.getInstance().getStartEntity();
            // The elapsed milliseconds are turned into whole minutes by integer division: 150000
            // ms gives 150 seconds and then 2 minutes; zero or negative elapsed time gives 1.
            long time = entity.getNetTimer() - entity.getFirstOpenTime();
            if (time > 0)
                minute = (int) (time / 1000) / 60;
            else
                minute = 1;
        }
        return minute;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                              VIP显示/隐藏                             ///
    ////////////////////////////////////////////////////////////////////////////////

    public static boolean isVipShowHiddenEmpty() {
        // The VIP override has three states: empty means no override, "VIP_SHOW" forces shown and
        // "VIP_HIDE" forces hidden.
        String value = SpUtils.getString(BaseApplication.getAppContext(), "TEST_VIP_SHOW_HIDE_KEY", "");
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    public static boolean isVipShown() {
        String value = SpUtils.getString(BaseApplication.getAppContext(), "TEST_VIP_SHOW_HIDE_KEY", "");
        if ("VIP_SHOW".equals(value)) {
            return true;
        }
        return false;
    }

    public static boolean isVipShowHidden() {
        String value = SpUtils.getString(BaseApplication.getAppContext(), "TEST_VIP_SHOW_HIDE_KEY", "");
        if ("VIP_HIDE".equals(value)) {
            return true;
        }
        return false;
    }

    public static void setVipShowHideShown() {
        putTestValue("TEST_VIP_SHOW_HIDE_KEY", "VIP_SHOW");
    }

    public static void setVipShowHideHidden() {
        putTestValue("TEST_VIP_SHOW_HIDE_KEY", "VIP_HIDE");
    }

    public static void clearVipShowHide() {
        putTestValue("TEST_VIP_SHOW_HIDE_KEY", "");
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////                              头条测试                                 ///
    ////////////////////////////////////////////////////////////////////////////////

    public static boolean isToutiaoTestAdOpen() {
        // False unless it was explicitly turned on.
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "TOUTIAO_TEST_AD_OPEN_TYPE", false);
    }

    public static void setToutiaoTestAdOpen(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TOUTIAO_TEST_AD_OPEN_TYPE", open);
    }


    ////////////////////////////////////////////////////////////////////////////////
    //////                              vpn开关                                  ///
    ////////////////////////////////////////////////////////////////////////////////
    public static boolean isVpnLoadAd() {
        // An unset value counts as allowing ads, and only "VPN_NO_AD" or any other non-default
        // string turns it off.
        String value = SpUtils.getString(BaseApplication.getAppContext(), "VPN_LOAD_AD_CONTROL", "VPN_LOAD_AD");
        return "VPN_LOAD_AD".equals(value);
    }

    public static void setVpnLoadAd(boolean isLoadAd) {
        SpUtils.putString(BaseApplication.getAppContext(), "VPN_LOAD_AD_CONTROL",
                isLoadAd ? "VPN_LOAD_AD" : "VPN_NO_AD");
    }


    ////////////////////////////////////////////////////////////////////////////////
    //////                              支付协议弹框类型                          ///
    ////////////////////////////////////////////////////////////////////////////////

    public static void setPayDialogAgreementType(String type){
        SpUtils.putString(BaseApplication.getAppContext(), "PAY_DIALOG_AGREEMENT_TYPE", type);
    }

    /**
     * Returns "top" when no type has been stored.
     */
    public static String getPayDialogAgreementType(){
        return SpUtils.getString(BaseApplication.getAppContext(), "PAY_DIALOG_AGREEMENT_TYPE",
                "top");
    }
}
