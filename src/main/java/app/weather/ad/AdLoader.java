/*
 * Builds a NativeAdLoader from a given ad parameter and view holder, wires its click and close
 * handling, and starts the load. showNativeAd and showAdWithFallback attach a click callback that
 * opens the ad's click URL, tagged with the ad id, through NewsLauncher. They also bind the
 * NativeAdsInfo's delete view so that tapping it hides the ad. showAdWithFallback adds a branch
 * that sends ids starting with "aishangtianqi_" to loadNoLocationAd. loadAdForPage writes the
 * location name into both the parameter and the NativeAdsInfo, then delegates to
 * showAdWithFallback with a listener that reports exposure on load. The static loaders run without
 * views or callbacks, and loadAdForPackage goes through AdRequest instead.
 */
package app.weather.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.AdCallback;
import ad.listener.AdCompleteListener;
import ad.listener.AdListener;
import ad.loader.NativeAdLoader;
import ad.params.AdInfoUtils;
import ad.params.AdParamFactory;
import ad.request.AdRequest;
import app.device.ViewUtils;
import app.weather.util.NewsLauncher;
import lib.core.ads.report.AdReporter;

/**
 * 广告加载门面类
 */
public class AdLoader {

    public static String primaryKey;
    public static String secondaryKey;
    public static String tertiaryKey;
    public static String quaternaryKey;
    public static String quinaryKey;


    /**
     * nativeAdsInfo is dereferenced without a null check, so it must be non-null. It is passed as
     * both the fourth and fifth loader argument, while rootView is the container that closing
     * hides.
     */
    public void showNativeAd(final Activity activity, final AdParameter adParameter, final NativeAdsInfo nativeAdsInfo,
                             final ViewGroup rootView, AdListener<MediaInfo> adListener, final String source) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, rootView, adParameter, nativeAdsInfo,
                nativeAdsInfo, source);
        nativeAdLoader.setClickCallback(new AdCallback<MediaInfo>() {
            @Override
            public void onAdClick(MediaInfo mediaInfo) {
                // A click that arrives with no media info is ignored rather than opening an empty
                // page.
                if (mediaInfo != null) {
                    String pkgName = AdInfoUtils.getAdId(mediaInfo);
                    String clickUrl = AdInfoUtils.getClickUrl(mediaInfo);
                    NewsLauncher.openWebPage(BaseApplication.getAppContext(), clickUrl, pkgName);
                }
            }
        });
        // The close control is optional. When present, tapping it hides the rootView passed in,
        // not the NativeAdsInfo's own root layout.
        if (nativeAdsInfo.getDelteView() != null) {
            nativeAdsInfo.getDelteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rootView.setVisibility(View.GONE);
                }
            });
        }
        // The listener is registered before load() so that callbacks raised by the load reach it.
        nativeAdLoader.setAdListener(adListener);
        nativeAdLoader.load();
    }

    /**
     * Loads with no container and no NativeAdsInfo, so nothing is rendered or wired here. The
     * loader's location name is taken from the parameter the factory produced.
     */
    public static void loadBannerAd(final Activity activity, final String pageName) {
        String token = "";
        AdParameter adParameter = AdParamFactory.weatherRightTopVideoParam(token, pageName);
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, null, adParameter, null,
                null, adParameter.locationName);
        nativeAdLoader.load();
    }

    /**
     * locationName only shapes the parameter; the loader itself gets a null location name.
     */
    public static void loadNoLocationAd(final Activity activity, final String locationName) {
        String token = "";
        AdParameter adParameter = AdParamFactory.toolsFullVideoParam(token, locationName);
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, null, adParameter, null,
                null, (String) null);
        nativeAdLoader.load();
    }

    /**
     * 展示广告辅助方法
     * @param activity    当前 Activity
     */
    public final void showAdWithFallback(final Activity activity, final NativeAdsInfo nativeAdsInfo,
                                    AdParameter adParameter, AdListener<MediaInfo> adListener,
                                    final String locationName) {
        // Both branches dereference nativeAdsInfo, so it must be non-null even when activity is
        // null.
        if (activity != null) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, null, adParameter,
                    nativeAdsInfo, nativeAdsInfo, locationName);
            nativeAdLoader.setClickCallback(new AdCallback<MediaInfo>() {

                @Override
                public void onAdClick(MediaInfo mediaInfo) {
                    if (mediaInfo != null) {
                        String pkgName = AdInfoUtils.getAdId(mediaInfo);
                        // For example, an ad id of "aishangtianqi_x" starts a second load with
                        // "aishangtianqi_x" as its location name and opens no page. Any other
                        // non-empty or empty id falls through to the click URL.
                        if (!TextUtils.isEmpty(pkgName) && pkgName.startsWith("aishangtianqi_")) {
                            // 对于以 "aishangtianqi_" 开头的包名，进入 loadNoLocationAd 再引导一次广告
                            AdLoader.loadNoLocationAd(activity, pkgName);
                        } else {
                            // 否则打开点击地址
                            String clickUrl = AdInfoUtils.getClickUrl(mediaInfo);
                            NewsLauncher.openWebPage(BaseApplication.getAppContext(), clickUrl, pkgName);
                        }
                    }
                }
            });
            if (nativeAdsInfo.getDelteView() != null) {
                nativeAdsInfo.getDelteView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loader was given a null root view, so closing hides the
                        // NativeAdsInfo's root layout instead.
                        ViewUtils.setViewVisibility(nativeAdsInfo.getRootViewRelativeLayout(), View.GONE);
                    }
                });
            }
            nativeAdLoader.setAdListener(adListener);
            nativeAdLoader.load();
        } else {
            // activity为空时隐藏广告
            ViewUtils.setViewVisibility(nativeAdsInfo.getRootViewRelativeLayout(), View.GONE);
        }
    }


     // 应用包名广告加载方法
    public void loadAdForPackage(Activity activity, NativeAdsInfo nativeAdsInfo, AdCompleteListener adCompleteListener) {
        // The open-screen parameter is keyed by this app's own package name. The completion
        // listener is handed to AdRequest, so no click or close wiring is done on this path.
        String packageName = BaseApplication.getAppContext().getPackageName();
        AdParameter adParameter =
                AdParamFactory.openScreenFullParam(packageName);
        new AdRequest( activity, nativeAdsInfo, adParameter,adCompleteListener).request("");
    }

     // 广告加载方法
    public void loadAdForPage(Activity activity, NativeAdsInfo nativeAdsInfo, AdParameter adParameter, String locationName) {
        // This mutates the caller's AdParameter, so the new location name stays on that object
        // after the call.
        adParameter.locationName = locationName;
        nativeAdsInfo.setPageName(locationName);
        // A failed load leaves visibility untouched. A successful load reports exposure with the
        // loaded media info.
        showAdWithFallback(activity, nativeAdsInfo, adParameter, new AdListener<MediaInfo>() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdLoaded(MediaInfo mediaInfo) {
                AdReporter.reportExposure(mediaInfo);
            }
        }, locationName);
    }
}
