/*
 * Decides which news provider the weather and calendar pages use. A process-wide instance starts
 * from a default config string; loadUcNews then asks MediaLoader for media info, parses the first
 * item's description as a semicolon-separated config that overwrites the weather and calendar
 * source fields, and takes its title as the overall source. The type getters combine test-mode
 * overrides, a VIP preference and these fields into the codes 2 or 4. The loading flag makes later
 * loads answer at once until resetLoading clears it.
 */
package app.news.helper;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.MediaInfo;

import java.util.ArrayList;

import ad.listener.AdListener;
import ad.loader.MediaLoader;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;
import app.ad.test.AdTestConfig;
import app.device.DensityUtils;
import app.common.SpUtils;
import app.infoflow.webpage.ChannelReadyCallback;
import ad.params.DeeplinkUtils;

/**
 * 资讯数据源控制器
 */
public class NewsSourceManager {

    /**
     * Created once by getInstance with double-checked locking on the class object.
     */
    public static NewsSourceManager instance;
    public String source = "uc";  // 默认使用UC资讯
    public String calendarNewsSource;
    public String priorityLoadKey;
    public String mediaManagerKey;
    public String mediaManagerId;
    public String weatherNewsSource;
    public String weatherVideoSource;
    /**
     * Becomes true only once the loader answers, on success or failure; while true, loadUcNews
     * calls back at once without loading again.
     */
    public boolean loading;
    /**
     * Holds only the last callback passed to loadUcNews; if a second call arrives before the first
     * answer, the first caller's callback is never invoked.
     */
    public ChannelReadyCallback callback;

    public NewsSourceManager() {
        initDefaults();
    }

    public static NewsSourceManager getInstance() {
        if (instance == null) {
            synchronized (NewsSourceManager.class) {
                if (instance == null) {
                    instance = new NewsSourceManager();
                }
            }
        }
        return instance;
    }

    public void loadUcNews(final ChannelReadyCallback cb) {
        callback = cb;
        if (loading) {
            if (callback != null) {
                callback.onReady();
            }
            return;
        }

        MediaLoader adLoader = new MediaLoader(BaseApplication.getAppContext());
        adLoader.setKeyword("加载UC新闻");
        adLoader.setListener(new AdListener<ArrayList<MediaInfo>>() {
            @Override
            public void onAdLoaded(ArrayList<MediaInfo> mediaInfos) {
                // Set before the result is applied, so a null or empty list also counts as a
                // finished load and the current fields stay as they are.
                loading = true;
                if (mediaInfos != null && mediaInfos.size() > 0) {
                    MediaInfo mediaInfo = mediaInfos.get(0);
                    applyMediaInfo(mediaInfo);
                }
                if (callback != null) {
                    callback.onReady();
                }
            }

            @Override
            public void onAdFailed() {
                // onAdLoaded has already answered this load.
                if (loading) {
                    return;
                }
                loading = true;
                if (callback != null) {
                    callback.onReady();
                }
            }
        });

        // The request parameters are read from AdParamFactory preferences, kept in the public
        // fields and passed to load.
        priorityLoadKey = AdParamFactory.getPrefString("BEIYE_NEWS_PRIORITY_LOAD_UC");
        mediaManagerId = AdParamFactory.getPrefString("MEDIA_MANAGER_ID");
        mediaManagerKey = AdParamFactory.getPrefString("MEDIA_MANAGER_KEY");
        adLoader.load(priorityLoadKey, mediaManagerId, mediaManagerKey);
    }

    /**
     * The description feeds parseChannelConfig, the title replaces source and the deeplink goes to
     * DeeplinkUtils; a null mediaInfo changes nothing.
     */
    public final void applyMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            String desc = mediaInfo.getDesc();
            parseChannelConfig(desc);
            source = mediaInfo.getTitle();
            String deeplink = mediaInfo.getDeeplink();
            DeeplinkUtils.handleDeeplink(deeplink);
        }
    }

    /**
     * Sets weatherNewsSource and calendarNewsSource to the tag that isWeatherUc and isCalendarUc
     * test for, and leaves source at its field default.
     */
    public final void initDefaults() {
        parseChannelConfig("weatherNews_uc;calendarNews_uc;");
    }

    /**
     * Example: "weatherNews_x;;calendarNews_y" splits into three parts, skips the empty one, and
     * sets weatherNewsSource to x and calendarNewsSource to y. A field whose prefix is absent
     * keeps its old value, and a later part with the same prefix wins.
     */
    public final void parseChannelConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        String[] parts = config.split(";");
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (part.startsWith("weatherNews_")) {
                weatherNewsSource = stripPrefix(part, "weatherNews_");
            } else if (part.startsWith("weatherVideo_")) {
                weatherVideoSource = stripPrefix(part, "weatherVideo_");
            }
            if (part.startsWith("calendarNews_")) {
                calendarNewsSource = stripPrefix(part, "calendarNews_");
            } else if (part.startsWith("calendarVideo_")) {
                stripPrefix(part, "calendarVideo_");
            } else if (part.startsWith("insertVideo_")) {
                stripPrefix(part, "insertVideo_");
            }
        }
    }

    /**
     * Relies on part starting with prefix, which every caller checks first; returns the rest,
     * which may be empty.
     */
    public final String stripPrefix(String part, String prefix) {
        return part.substring(prefix.length());
    }

    public final boolean isWeatherBaidu() {
        return "baidu".equals(weatherNewsSource);
    }

    public boolean isWeatherVideoBaidu() {
        return "baidu".equals(weatherVideoSource);
    }

    public final boolean isWeatherUc() {
        return "uc".equals(weatherNewsSource);
    }

    public final boolean isCalendarBaidu() {
        return "baidu".equals(calendarNewsSource);
    }

    public final boolean isCalendarUc() {
        return "uc".equals(calendarNewsSource);
    }

    public final boolean isBaiduSource() {
        return "baidu".equals(source);
    }

    public final boolean isUcSource() {
        return "uc".equals(source);
    }

    /**
     * Both return a constant false.
     */
    public boolean isPreloadEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * True only when the VIP_DEFAULT_NEWS preference, which defaults to the tag isUcSource tests,
     * still holds that tag, the brand check passes and UrlUtils.isOnline is true; evaluation stops
     * at the first false.
     */
    public final boolean isVipDefaultUc() {
        return "uc".equals(SpUtils.getStringValue(BaseApplication.getAppContext(), "VIP_DEFAULT_NEWS", "uc"))
                && DensityUtils.isBrand(BaseApplication.getAppContext(), "vivo")
                && UrlUtils.isOnline();
    }

    // 百度:4, UC:2
    public int getWeatherSourceType() {
        int type;
        // Order: SDK forced UC source gives 2, SDK forced Baidu source gives 4, then VIP default,
        // then weatherNews config. Otherwise the overall source decides: only uc gives 2, and
        // anything else, including null, gives 4.
        if (BaseApplication.isSdkInitialized()) {
            if (AdTestConfig.isUcSourceForced()) {
                return 2;
            }
            if (AdTestConfig.isBaiduSourceForced()) {
                return 4;
            }
        }

        if (isVipDefaultUc()) {
            return 2;
        }
        // Example: after a config sets weatherNews_ to a third value, isWeatherUc and
        // isWeatherBaidu both fail, so the result follows source: 2 when isUcSource holds,
        // otherwise 4.
        type = 2;
        if (isWeatherUc()) {
            type = 2;
        } else {
            if (isWeatherBaidu()) {
                return 4;
            }
            if (!isUcSource()) {
                type = 4;
            }
        }

        return type;

    }

    // 百度:4, UC:2
    public int getCalendarSourceType() {
        // Same forced-source and VIP checks as getWeatherSourceType, but here isCalendarUc also
        // gives 2 at once. After that isCalendarBaidu gives 4, isUcSource gives 2, and anything
        // else, including a null source, gives 4; the isBaiduSource branch only keeps the 4
        // already set.
        int type;
        if (BaseApplication.isSdkInitialized()) {
            if (AdTestConfig.isUcSourceForced()) {
                return 2;
            }
            if (AdTestConfig.isBaiduSourceForced()) {
                return 4;
            }
        }

        if (isVipDefaultUc() || isCalendarUc()) {
            return 2;
        }
        type = 4;
        if (isCalendarBaidu()) {
            return 4;
        } else {
            if (isUcSource()) {
                return 2;
            }
            if (isBaiduSource()) {
                type = 4;
            }
        }

        return type;

    }

    /**
     * Lets the next loadUcNews call issue a new request instead of answering at once.
     */
    public void resetLoading() {
        loading = false;
    }


}
