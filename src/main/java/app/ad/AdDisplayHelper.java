/*
 * Loads and shows ads through the ad loaders. A static gate decides whether any ad may be shown.
 * The open-screen path builds a full-screen parameter and hands it to OpenScreenAdLoader. The
 * native path builds a NativeAdLoader for a container and wires up click and close handling. A
 * click on a native ad either starts another ad load into the same container, when its position id
 * has a fixed prefix, or opens the ad's landing page through WebPageLauncher. showNativeAd wraps
 * loadNativeAd so the container is shown on load and hidden on failure.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ad.bid.AdBidHelper;
import app.ad.bid.AdDefaults;
import app.ad.bid.OpenScreenAdLoader;
import ad.listener.SplashCallback;
import ad.listener.AdCallback;
import ad.listener.AdListener;
import ad.loader.NativeAdLoader;
import ad.params.AdInfoUtils;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;
import app.device.LocaleUtils;
import app.device.Logger;
import app.core.net.state.NetworkUtils;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

public class AdDisplayHelper {

    /**
     * Time in milliseconds of the last accepted native-ad click, shared by every click callback
     * created from this instance; it starts at 0, so the first click passes the 2000 ms check.
     */
    public long lastAdClickTime;

    /**
     * True only when AdManager has ads enabled, the locale check passes and the network is
     * available; the interstitial tab methods check this first.
     */
    public static boolean canShowAd() {
        return !AdManager.getInstance().isAdDisabled() && LocaleUtils.isChineseLocale() && NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
    }

    //启动广告
    public void loadOpenScreenAd(Activity activity, NativeAdsInfo adsInfo, boolean isBeiYe, SplashCallback adBidCallback, AdListener<MediaInfo> adListener, long fetchDelay) {
        // When isBeiYe is false, AdDefaults decides whether bidding is applied to adsInfo and also
        // sets isFullAd; when it is true, the factory values are kept.
        AdParameter adParameter = AdParamFactory.openScreenFullParam(BaseApplication.getAppContext().getPackageName());
        if (!isBeiYe) {
            boolean isBidding = AdDefaults.isBiddingEnabled();
            AdBidHelper.applyBidding(adsInfo, isBidding);
            adParameter.isFullAd = isBidding;
        }
        // Bidding support is forced on in both cases, and fetchDelay becomes the bidding time.
        adParameter.isSupportBiding = true;
        adParameter.bidingTime = fetchDelay;
        // If the factory's default ad type is the BeiYe API type, the position id is read from a
        // stored preference and isBeiYe flips to true; the bidding step above has already run by
        // then.
        if (!isBeiYe && AdParameter.Ad_Type.OPEN_SCREEN_AD_BeiYeAPI.equals(adParameter.defaultAd)) {
            Logger.info("开屏 后台 指定使用倍业api控制开屏");
            adParameter.positionId = AdParamFactory.getPrefString("MEDIA_MANAGER_OPEN_SCREEN_AD_POSITION_CONFIG_API");
            isBeiYe = true;
        }
        // The final isBeiYe value, after the possible switch above, decides whether the loader
        // requests BeiYe.
        adParameter.isNeedRequestBeiye = isBeiYe;
        OpenScreenAdLoader loader = new OpenScreenAdLoader(activity, adsInfo, adParameter, adBidCallback);
        loader.setAdListener(adListener);
        loader.load("开屏广告");
    }


    //正常流程 逻辑层
    public void loadNativeAd(final Activity activity, AdParameter adParameter, final NativeAdsInfo adsInfo, final ViewGroup adContainer, AdListener<MediaInfo> adListener, String name) {
        // adsInfo is passed in two argument positions of the loader.
        NativeAdLoader loader = new NativeAdLoader(activity, adContainer, adParameter, adsInfo, adsInfo, name);
        loader.setClickCallback(new AdCallback<MediaInfo>() {
            @Override
            public void onAdClick(MediaInfo info) {
                // A click with no media info is ignored and does not update the click time.
                if (info == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Example: lastAdClickTime 10000 and a click at 11500 gives 1500 < 2000, so the
                // click is dropped; a click at 12000 gives exactly 2000 and is accepted.
                if (currentTimeMillis - lastAdClickTime < 2000) {
                    return;
                }
                lastAdClickTime = System.currentTimeMillis();

                String positionId = AdInfoUtils.getAdId(info);
                // Ids with this prefix load a second ad into the same container: the float variant
                // when name contains the marker text, otherwise the banner variant. Any other id
                // opens the ad URL, using the position id as both title and share title.
                if (!TextUtils.isEmpty(positionId) && positionId.startsWith("aishangtianqi_")) {
                    if (name.contains("悬浮球")) {
                        showFloatAd(activity, positionId, adContainer);
                    } else {
                        showBannerAd(activity, positionId, adContainer);
                    }
                } else {
                    WebPageLauncher.openWebPage(MyApplication.getContext(), AdInfoUtils.getAdUrl(info), positionId, positionId, info.getDeeplink());
                }
            }
        });
        // The close view is optional; FastClickUtil filters repeated taps, then the container is
        // hidden and also passed to UrlUtils.hideAdView.
        if (adsInfo.getDelteView() != null) {
            adsInfo.getDelteView().setOnClickListener(v -> {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Logger.info("用户点击关闭广告");
                adContainer.setVisibility(View.GONE);
                UrlUtils.hideAdView(adContainer);
            });
        }
        // The listener is attached before load so that load results reach it.
        loader.setAdListener(adListener);
        loader.load();
    }


    public void showNativeAd(final Activity activity, final NativeAdsInfo adsInfo, final ViewGroup adContainer, boolean isFullAd, AdParameter adParameter, String name) {
        // With no adsInfo the container is hidden and no load starts; the container itself may be
        // null throughout.
        if (adsInfo == null) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            return;
        }
        loadNativeAd(activity, adParameter, adsInfo, adContainer, new AdListener<MediaInfo>() {
            @Override
            public void onAdLoaded(MediaInfo adInfo) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailed() {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        }, name);
    }


    /**
     * Loads a float video ad into the container with no ads info, listener or name, so success or
     * failure is not reported back.
     */
    public static void showFloatAd(Activity activity, String positionId, ViewGroup adContainer) {
        AdParameter adParameter = AdParamFactory.calendarFloatVideoParam("爱尚日历", positionId);
        NativeAdLoader loader = new NativeAdLoader(activity, adContainer, adParameter, null, null, null);
        loader.load();
    }

    /**
     * Same as showFloatAd but with the right-top video parameter.
     */
    public static void showBannerAd(Activity activity, String positionId, ViewGroup adContainer) {
        AdParameter adParameter = AdParamFactory.calendarRightTopVideoParam("爱尚日历", positionId);
        NativeAdLoader loader = new NativeAdLoader(activity, adContainer, adParameter, null, null, null);
        loader.load();
    }

    /**
     * Loads a full video ad with no container; the loader name comes from the parameter's
     * locationName.
     */
    public static void showOpenScreenAd(Activity activity, String positionId) {
        AdParameter adParameter = AdParamFactory.toolsFullVideoParam("爱尚日历", positionId);
        NativeAdLoader loader = new NativeAdLoader(activity, null, adParameter, null, null, adParameter.locationName);
        loader.load();
    }
}
