/*
 * Decides when to load interstitial ads on the calendar and weather tabs of one FragmentActivity.
 * Each tab method first records the tab in UserSession. The calendar and weather methods then pass
 * the AdDisplayHelper gate, a cached-parameter check and time limits stored in SharedPreferences.
 * Each tab's parameter is cached in a field with a loading flag, so a call during a load starts
 * nothing, and a failed load clears the cache. When the loader reports a ready parameter, the show
 * time is stored globally and under the page name, and that tab's cached parameter is dropped.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import ad.listener.AdListener;
import app.ad.listener.ParameterListener;
import ad.loader.NativeAdLoader;
import ad.params.AdParamFactory;
import app.ad.params.AdPreloader;
import app.core.sdk.UserSession;
import app.device.Logger;
import app.common.SpUtils;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;

public class InterstitialAdManager {

    public FragmentActivity activity;
    /**
     * Cached parameters per tab: built lazily in the show methods and set back to null after a
     * failed load or a reported show.
     */
    public AdParameter calendarAd;
    public AdParameter weatherAd;
    /**
     * Set just before loadInterstitialAd and cleared in either listener callback, so only one load
     * per tab runs at a time.
     */
    public boolean calendarAdLoading;
    public boolean weatherAdLoading;

    /**
     * Minimum gaps in milliseconds, 0 unless loadIntervals parses a value: pageIntervalMs applies
     * per page key, tableIntervalMs across all tabs.
     */
    public long pageIntervalMs;
    public long tableIntervalMs;

    public InterstitialAdManager(FragmentActivity activity) {
        this.activity = activity;
        // Intervals are read once, so later config changes do not reach this instance.
        loadIntervals();
    }

    public final void loadIntervals() {
        // Format is "page;table" in seconds: the default "600;10" gives pageIntervalMs 600000 and
        // tableIntervalMs 10000; a value without a semicolon leaves both at 0.
        String interval = RemoteConfigManager.getConfigValue(activity.getApplicationContext(), "AD_INTERSTITIAL_TIMER");
        if (TextUtils.isEmpty(interval) || !interval.contains(";")) {
            return;
        }
        String[] arr = interval.split(";");
        pageIntervalMs = Integer.parseInt(arr[0]) * 1000;
        // split drops trailing empty parts, so "600;" yields one element and tableIntervalMs keeps
        // its current value.
        if (arr.length > 1) {
            tableIntervalMs = Integer.parseInt(arr[1]) * 1000;
        }
    }

    public final boolean canShowTableAd(String pageKey) {
        // A missing timestamp reads as 0, so the first check passes. With the defaults, a last
        // show at 100000 and now 105000 gives 5000 < 10000, so the result is false.
        long lastTime = SpUtils.getLong(activity.getApplicationContext(), "LAST_SHOW_TABLE_SCREEN_AD_TIME", 0);
        long current = System.currentTimeMillis();
        if (current - lastTime < tableIntervalMs) {
            return false;
        }
        long pageTime = SpUtils.getLong(activity.getApplicationContext(), pageKey, 0);
        if (current - pageTime < pageIntervalMs) {
            return false;
        }
        return true;
    }

    public final boolean hasReforceAd(AdParameter adParameter) {
        return adParameter != null && adParameter.reforceAdBean != null && adParameter.reforceAdBean.objectAd != null;
    }

    public void showAlmanacAd(boolean networkAvailable) {
        UserSession.currentTab = "ALMANAC_TABLE";
    }

    public void showHomeAd(boolean networkAvailable) {
        UserSession.currentTab = "CALENDER_TABLE";
        if (!AdDisplayHelper.canShowAd()) {
            return;
        }
        // With network, this continues only if the cached parameter already holds a reforce ad
        // object; a null parameter fails that check, so a new one is built below only when
        // networkAvailable is false.
        if (networkAvailable && !hasReforceAd(calendarAd)) {
            return;
        }
        if (!canShowTableAd("CALENDER_TABLE")) {
            return;
        }
        if (calendarAd == null) {
            calendarAd = AdParamFactory.calendarTableScreenParam();
            calendarAd.isSupportBiding = true;
            calendarAd.isAddCache = true;
        }
        Logger.info("开始加载 日历Tab插屏广告");
        if (!calendarAdLoading) {
            calendarAdLoading = true;
            loadInterstitialAd(activity, calendarAd, "日历Tab插屏广告", new AdListener<MediaInfo>() {
                @Override
                public void onAdLoaded(MediaInfo adInfo) {
                    calendarAdLoading = false;
                    Logger.info("日历tab插屏广告 加载成功了。");
                }

                @Override
                public void onAdFailed() {
                    calendarAdLoading = false;
                    calendarAd = null;
                    Logger.info("日历tab插屏广告加载失败 ");
                }
            });
        }
    }

    public void showMoreAd(boolean networkAvailable) {
        UserSession.currentTab = "MORE_TABLE";
    }

    public void loadInterstitialAd(Activity activity, AdParameter adParameter, String title, AdListener<MediaInfo> adListener) {
        // Unpauses AdPreloader before every interstitial load.
        AdPreloader.getInstance().setPaused(false);
        NativeAdLoader loader = new NativeAdLoader(activity, null, adParameter, null, null, title);
        loader.setAdListener(adListener);
        loader.setParameterListener(new ParameterListener<AdParameter>() {
            @Override
            public void onParameterReady(AdParameter result) {
                Logger.info("插屏广告显示成功");
                // result.pageName is the SharedPreferences key that canShowTableAd reads, and the
                // key resetTableAd matches; both timestamps get the same value.
                if (result != null) {
                    long now = System.currentTimeMillis();
                    SpUtils.putLong(BaseApplication.getAppContext(), "LAST_SHOW_TABLE_SCREEN_AD_TIME", now);
                    SpUtils.putLong(BaseApplication.getAppContext(), result.pageName, now);
                    resetTableAd(result.pageName);
                }
            }
        });
        loader.load();
    }

    public void showToolAd(boolean networkAvailable) {
        UserSession.currentTab = "TOOLS_TABLE";
    }

    public void showWeatherAd(boolean networkAvailable) {
        UserSession.currentTab = "WEATHER_TABLE";
        if (!AdDisplayHelper.canShowAd()) {
            return;
        }
        if (networkAvailable && !hasReforceAd(weatherAd)) {
            return;
        }
        if (!canShowTableAd("WEATHER_TABLE")) {
            return;
        }
        // Same flow as showHomeAd, except that bidding support is not set on the new parameter.
        if (weatherAd == null) {
            weatherAd = AdParamFactory.weatherTableScreenParam();
            weatherAd.isAddCache = true;
        }
        Logger.info("开始加载 天气Tab插屏广告");
        if (!weatherAdLoading) {
            weatherAdLoading = true;
            loadInterstitialAd(activity, weatherAd, "天气Tab插屏广告", new AdListener<MediaInfo>() {
                @Override
                public void onAdLoaded(MediaInfo adInfo) {
                    weatherAdLoading = false;
                    Logger.info("天气tab插屏广告 加载成功了。");
                }

                @Override
                public void onAdFailed() {
                    weatherAdLoading = false;
                    weatherAd = null;
                    Logger.info("天气tab插屏广告加载失败 ");
                }
            });
        }
    }

    /**
     * Only the calendar and weather keys clear a cached parameter; the other tab keys have no
     * effect.
     */
    public final void resetTableAd(String pageKey) {
        if ("CALENDER_TABLE".equals(pageKey)) {
            calendarAd = null;
        } else if ("WEATHER_TABLE".equals(pageKey)) {
            weatherAd = null;
        } else if ("TOOLS_TABLE".equals(pageKey)) {

        } else if ("MORE_TABLE".equals(pageKey)) {

        } else if ("ALMANAC_TABLE".equals(pageKey)) {

        }
    }
}
