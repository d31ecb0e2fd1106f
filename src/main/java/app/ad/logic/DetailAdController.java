/*
 * Holds the activity, container and ad parameters for one detail-page ad slot and drives a single
 * native ad through them. loadAd delegates to AdShowHelper.createAdIfVisible with a listener that
 * hides the container on failure and shows it on success. On success it also stores the media's
 * impression value as the container tag. It then wires the delete view to a reward-video prompt,
 * and release drops the references and destroys the current loader.
 */
package app.ad.logic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.AdListener;
import ad.loader.NativeAdLoader;
import ad.promo.RewardVideoHelper;
import app.device.DensityUtils;

public class DetailAdController {
    public Activity hostActivity;
    public ViewGroup adContainer;
    public AdParameter adParameter;
    public NativeAdLoader currentAd;

    public DetailAdController(ViewGroup adContainer, Activity activity, AdParameter adParams) {
        this.adContainer = adContainer;
        this.hostActivity = activity;
        this.adParameter = adParams;
        // DensityUtils is initialised from the activity at construction, before any loadAd call.
        DensityUtils.init(activity);
    }

    public void release() {
        hostActivity = null;
        adContainer = null;
        adParameter = null;
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = null;
    }

    public NativeAdsInfo loadAd(boolean adDisabled, boolean eligible, NativeAdsInfo adsInfo, String sourcePage) {
        // currentAd becomes null when adDisabled is true, since createAdIfVisible returns null in
        // that case.
        currentAd = AdShowHelper.createAdIfVisible(adDisabled, hostActivity, adContainer, adParameter, adsInfo, new AdListener<MediaInfo>() {
            @Override
            public void onAdFailed() {
                // The null checks matter because release may clear adContainer before a late
                // callback arrives.
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(MediaInfo bean) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                if (bean != null && adContainer != null) {
                    adContainer.setTag(bean.getImptk());
                }
            }
        }, sourcePage);
        if (eligible) {
            onAdPrepared(adsInfo);
        }
        // The delete view is bound whether or not the ad was disabled or eligible, and adsInfo is
        // returned unchanged.
        bindDeleteButton(adsInfo);
        return adsInfo;
    }

    public final void onAdPrepared(NativeAdsInfo adsInfo) {

    }

    public final void bindDeleteButton(NativeAdsInfo adsInfo) {
        if (adsInfo == null || adsInfo.getDelteView() == null) {
            return;
        }
        // hostActivity and adContainer are read when the view is tapped, not when it is bound.
        adsInfo.getDelteView().setOnClickListener(view -> RewardVideoHelper.showRewardAdForView(hostActivity, adContainer));
    }
}
