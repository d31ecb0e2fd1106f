/*
 * Loads and shows a Baidu template interstitial for one page, reporting exposure, clicks and
 * failures to the ad reporter and event tracker. loadAd first tries a preloaded ad handed in
 * through parameter.reforceAdBean and only creates and loads a new SDK ad when none is there. The
 * load listener shows the ad when the activity is still on the requested page and otherwise hands
 * it to the base class cache. While bidding it neither shows nor caches. expressAd is shared by
 * the load, show and destroy paths, and destroy and onResume release it.
 */
package com.lu.figerflyads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.base.BaseAd;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.BeiYeReportPositionBean;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.ReforceAdBean;

import java.lang.ref.SoftReference;
import java.util.Map;

import ad.listener.AdListener;
import lib.core.ads.page.AdPageUtils;
import lib.core.ads.report.AdReporter;
import ad.params.UrlUtils;
import app.core.stats.event.EventTracker;
import app.device.HttpParams;
import app.device.Logger;

public class BaiDuNewTableScreenAd extends BaseAd<ExpressInterstitialAd> {
    public ExpressInterstitialAd expressAd;
    public BaiDuNewTableScreenAd(SoftReference<Activity> activityRef, MediaInfo mediaInfo, AdParameter parameter,
                                 NativeAdsInfo tableScreenAdInfo, AdListener<ExpressInterstitialAd> listener) {
        super(activityRef, mediaInfo, parameter, tableScreenAdInfo, listener);
    }
    /**
     * True only when a preloaded object of the exact SDK ad type is held; the instanceof test also
     * rejects null.
     */
    public final boolean hasReforcedAd() {
        return parameter != null && parameter.reforceAdBean != null &&parameter.reforceAdBean.objectAd != null && parameter.reforceAdBean.objectAd instanceof ExpressInterstitialAd;
    }
    /**
     * Returns true whenever a preloaded ad exists, even if the page differs and nothing is shown,
     * so loadAd then skips a fresh load. An exception inside is swallowed and yields false, which
     * lets loadAd load a new ad.
     */
    public boolean tryLoadFromCache() {
        try {
            if (hasReforcedAd()) {
                if (activityRef.get() != null && AdPageUtils.isSamePage(parameter, activityRef.get().getLocalClassName())) {
                    ReforceAdBean reforceAdBean = parameter.reforceAdBean;
                    mediaInfo = reforceAdBean.mediaInfo;
                    expressAd = (ExpressInterstitialAd) reforceAdBean.objectAd;
                    if (listener != null) {
                        listener.onAdLoaded(expressAd);
                    }
                    Logger.info("百度新模板插屏广告 从缓存中获取显示");
                    showAd();
                    // Cleared after showing so the same preloaded ad is not shown twice; the
                    // reforceAdBean itself stays, but hasReforcedAd now returns false.
                    parameter.reforceAdBean.objectAd = null;
                }
                return true;
            }
        }catch (Exception e){}
        return false;
    }
    public void loadAd() {
        try {
            if (!UrlUtils.isActivityAlive(activityRef)) {
                return;
            }
            if (tryLoadFromCache()) return;
            // The position id is read from parameter; if parameter is null this throws, and the
            // catch below reports it as a load failure.
            expressAd= new ExpressInterstitialAd(activityRef.get(), parameter.adBaiDuTableScreenPosId);
            expressAd.setLoadListener(new ExpressInterstitialListener() {
                public void onNoAd(int status, String msg) {
                    if (parameter != null) {
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                        reportLoadFailed(msg);
                    }
                }
                public void onADLoaded() {
                    Logger.info("百度新模板插屏广告 加载成功");
                    if (parameter != null) {
                        if (listener != null) {
                            listener.onAdLoaded(expressAd);
                        }
                        // While bidding, the listener already has the ad and nothing is shown or
                        // cached here.
                        if (parameter.isBiding) return;
                        if (activityRef.get() != null && AdPageUtils.isSamePage(parameter, activityRef.get().getLocalClassName())) {
                            showAd();
                        } else if (parameter.reforceAdBean != null) {
                            // The ad loaded for a page that is no longer current, so it goes to
                            // the base class's cacheLoadedAd with its position id instead of being
                            // shown.
                            cacheLoadedAd(expressAd, parameter.adBaiDuTableScreenPosId);
                        }
                    }
                }
                public void onADExposed() {
                    Logger.info("百度新模板插屏广告 展示了");
                    reportShow();
                }
                public void onADExposureFailed() {
                }
                public void onAdClick() {
                    Logger.info("百度新模板插屏广告 点击了");
                    notifyClick();
                    reportClick();
                }
                public void onAdFailed(int code, String msg) {
                    if (parameter != null) {
                        reportLoadFailed(msg);
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                }
                // Closing the landing page releases the SDK ad through destroy, so expressAd is
                // null afterwards.
                public void onLpClosed() {
                    Logger.info("百度新模板插屏广告 落地页关闭");
                    destroy();
                }
                public void onAdCacheFailed() {
                }
                public void onAdCacheSuccess() {
                }

                @Override
                public void onAdClose() {
                    EventTracker.onEvent(BaseApplication.getAppContext(),"ScreenAD_BaiDu_Close");
                }
            });
            expressAd.setDialogFrame(true);
            expressAd.load();
        }catch (Exception e){
            if (listener != null) {
                listener.onAdFailed();
            }
            reportLoadFailed("请求异常"+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Does nothing when the activity is gone; a show exception is reported as a load failure, and
     * the listener gets onAdFailed.
     */
    public final void showAd(){
        try {
            if (UrlUtils.isActivityAlive(activityRef)) {
                expressAd.show(activityRef.get());
                if(showListener!=null){showListener.onShow(parameter);}
                if (BaseApplication.isSdkInitialized()) {
                    Logger.info("百度新模板插屏广告 显示"+parameter.pageName);
                }
            }
        }catch (Exception e){
            if (listener != null) {
                listener.onAdFailed();
            }
            reportLoadFailed(e.getMessage());
        }
    }
    public final void reportShow(){
        // Exposure is always reported; the tracker event needs parameter for the position id.
        AdReporter.reportExposure( mediaInfo);
        if(parameter!=null){
            Map<String, String> jsonParams = HttpParams.create(2);
            jsonParams.put("adId", parameter.adBaiDuTableScreenPosId);
            jsonParams.put("ADType", "新模板插屏广告");
            EventTracker.onEvent(BaseApplication.getAppContext(),"ScreenAD_BaiDu_Show",jsonParams);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.info("百度新模板插屏广告 销毁了");
        if(expressAd!=null){
            expressAd.destroy();
            expressAd=null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the base class reports this ad as finished, the SDK ad is released on resume
        // without the base destroy or the log line.
        if(isFinished()){
            if(expressAd!=null){
                expressAd.destroy();
                expressAd=null;
            }
        }
    }
    public final void reportClick() {
        if(parameter!=null){
            AdReporter.reportClick(mediaInfo, BeiYeReportPositionBean.createBean(parameter));
            Map<String, String> jsonParams = HttpParams.create(2);
            jsonParams.put("adId", parameter.adBaiDuTableScreenPosId);
            jsonParams.put("ADType", "新模板插屏广告");
            EventTracker.onEvent(BaseApplication.getAppContext(),"ScreenAD_BaiDu_Click",jsonParams);
        }
    }
    /**
     * Called from catch blocks, so its own failures are swallowed; Position is omitted when
     * parameter is null, but ErrorType is always sent.
     */
    public final void reportLoadFailed(String des) {
        try {
            if (BaseApplication.isSdkInitialized()) {
                Logger.info("百度新模板插屏广告 加载失败"+des);
            }
            Map<String, String> jsonParams = HttpParams.create(2);
            if (parameter != null) {
                jsonParams.put("Position", parameter.adBaiDuTableScreenPosId);
            }
            jsonParams.put("ErrorType", des);
            EventTracker.onEvent(BaseApplication.getAppContext(),"ScreenAD_BaiDu_LoadFailed",jsonParams);
        }catch (Exception e){}
    }
}
