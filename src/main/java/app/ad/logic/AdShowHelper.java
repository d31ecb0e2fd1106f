/*
 * Static helpers that build, configure and start native ad loaders for a container, plus entry
 * points for a fallback banner and a splash ad. createAd is the core path: it attaches the
 * caller's listener, routes clicks with non-null media to WebLauncher.openWeb with the click URL,
 * title and deeplink, then calls load and returns the loader. createAdIfVisible and loadBannerAd
 * first decide whether an ad should run at all, and hide the container when ads are disabled.
 * loadBannerAd drops to loadFallbackAd when the Chinese-locale check fails or UrlUtils.isBlocked
 * returns true.
 */
package app.ad.logic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.AdCallback;
import ad.listener.AdListener;
import ad.listener.SplashCallback;
import ad.loader.FallbackAdLoader;
import ad.loader.NativeAdLoader;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;
import ad.splash.SplashAdLoader;
import app.device.LocaleUtils;
import app.news.helper.WebLauncher;

public class AdShowHelper {



    /**
     * 创建广告
     */
    public static NativeAdLoader createAd(Activity activity, ViewGroup container, AdParameter adParams, NativeAdsInfo reformInfo, AdListener<MediaInfo> listener, String from) {
        // reformInfo fills both info arguments here, whereas loadBannerAd passes two distinct
        // infos to the same constructor.
        NativeAdLoader nativeAd = new NativeAdLoader(activity, container, adParams, reformInfo, reformInfo, from);
        // A null listener leaves the loader's listener unset, but the click callback below is
        // attached either way.
        if (listener != null) {
            nativeAd.setAdListener(listener);
        }
        nativeAd.setClickCallback(new AdCallback<MediaInfo>() {
            @Override
            public void onAdClick(MediaInfo mediaInfo) {
                if (mediaInfo != null) {
                    WebLauncher.openWeb(activity, AdInfoUtils.getClickUrl(mediaInfo), AdInfoUtils.getTitle(mediaInfo), mediaInfo.getDeeplink());
                }
            }
        });
        // Loading starts before the loader is returned, so callers receive a loader that is
        // already running.
        nativeAd.load();
        return nativeAd;
    }

    public static NativeAdLoader createAdIfVisible(boolean adDisabled, Activity activity, ViewGroup container, AdParameter adParams, NativeAdsInfo reformInfo, AdListener<MediaInfo> listener, String from) {
        // Visibility is set before the early return, so a disabled ad also gives up the
        // container's space. When ads are enabled, the container is shown even before the ad
        // loads.
        container.setVisibility(adDisabled ? View.GONE : View.VISIBLE);
        if (adDisabled) {
            return null;
        }
        return createAd(activity, container, adParams, reformInfo, listener, from);
    }

    public static NativeAdLoader loadBannerAd(boolean adDisabled, Activity activity, String adKey, ViewGroup container, String from) {
        // With ads enabled and both views present, this path either starts the banner loader or
        // falls to loadFallbackAd. Any other case returns null without loading.
        if (!adDisabled && container != null && activity != null) {
            // Only a Chinese locale that UrlUtils.isBlocked does not block takes the banner path.
            // Otherwise the fallback loader runs and null is returned, so a null result does not
            // mean nothing was shown.
            if (LocaleUtils.isChinese() && !UrlUtils.isBlocked(activity)) {
                // Two infos are built: one tagged with a fixed label string and one tagged with
                // from. They become the loader's primary and fallback infos.
                NativeAdsInfo bannerInfo = AdFactory.createNativeAdsInfo(activity, "\u767e\u5ea6\u6a2a\u5e45\u5931\u8d25\u52a0\u8f7d\u641c\u72d7\u5e7f\u544a");
                NativeAdsInfo fallbackInfo = AdFactory.createNativeAdsInfo(activity, from);
                AdParameter adParams = AdParamFactory.bannerDetailParam(adKey);
                adParams.clickIsReload = true;
                NativeAdLoader nativeAd = new NativeAdLoader(activity, container, adParams, bannerInfo, fallbackInfo, from);
                nativeAd.setClickCallback(new AdCallback<MediaInfo>() {
                    @Override
                    public void onAdClick(MediaInfo mediaInfo) {
                        if (mediaInfo != null) {
                            WebLauncher.openWeb(activity, AdInfoUtils.getClickUrl(mediaInfo), AdInfoUtils.getTitle(mediaInfo), mediaInfo.getDeeplink());
                        }
                    }
                });
                // The listener is a no-op, so load success or failure does not change the
                // container's visibility here.
                nativeAd.setAdListener(new AdListener<MediaInfo>() {
                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdLoaded(MediaInfo mediaInfo) {
                    }
                });
                nativeAd.load();
                // Tapping the delete view hides only the banner's root layout; the container
                // itself stays visible.
                if (bannerInfo != null && bannerInfo.getDelteView() != null) {
                    bannerInfo.getDelteView().setOnClickListener(view -> {
                        if (bannerInfo != null && bannerInfo.getRootViewRelativeLayout() != null) {
                            bannerInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
                        }
                    });
                }
                return nativeAd;
            }
            loadFallbackAd(activity, container, from);
            return null;
        }
        // A disabled ad hides a non-null container. A null activity or container with ads enabled
        // just returns null.
        if (adDisabled && container != null) {
            container.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Each call appends a new full-width LinearLayout to container, so repeated calls add more
     * layouts. The info is bound to that layout, and the FallbackAdLoader is started with null for
     * its remaining arguments.
     */
    public static void loadFallbackAd(Activity activity, ViewGroup container, String from) {
        LinearLayout layout = new LinearLayout(activity);
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NativeAdsInfo adsInfo = AdFactory.createLayoutAdsInfo(layout, from);
        AdParameter adParams = AdParamFactory.bannerBaseParam();
        new FallbackAdLoader(activity, null, adParams, adsInfo, adsInfo, from, null, null, null).start(null);
    }

    public static void showSplashAd(Activity activity, NativeAdsInfo adsInfo, SplashCallback callback) {
        // The splash loader uses the open-screen parameters and receives a fixed label string as
        // its load argument. Results go to the caller's callback.
        new SplashAdLoader(activity, adsInfo, AdParamFactory.openScreenParam(), callback).load("\u5f00\u5c4f\u5e7f\u544a");
    }
}
