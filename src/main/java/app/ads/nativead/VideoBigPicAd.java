/*
 * Concrete big-picture ad card for the video list. After the base reset, bind skips loading when
 * the entry is marked hidden, ads are turned off, or the placement is marked lowest eCPM.
 * Otherwise it picks colors, the close icon and a placeholder drawable from pageTag, sizes the
 * media views to 16:9, and asks AdShowHelper to fill the views registered in createAdInfo. The
 * load callback shows or hides the root layout. A failure also flags the reforce bean, so later
 * binds that carry the same bean skip loading.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import ad.listener.AdListener;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import app.ad.logic.AdShowHelper;
import app.device.DensityUtils;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

public class VideoBigPicAd extends BigPicNativeAd {

    /**
     * Passed as the last argument of AdShowHelper.createAd to identify this placement.
     */
    public String slotName = "视频列表大图广告";
    public View appMessageView;
    public TextView companyView;
    public TextView versionView;
    public View privacyView;
    public View functionDescView;
    public View permissionView;
    public View clickPromptView;
    public View verticalView;
    public TextView verticalTitleView;
    public TextView verticalDesView;
    public ImageView verticalIconView;
    public View verticalLayerView;
    public ImageView blueImageView;
    /**
     * Cached media size; 0 in either field means it has not been computed yet, and adjustSize
     * fills both from the screen width.
     */
    public int adWidth, adHeight;

    public VideoBigPicAd(ViewGroup parent, Activity activity, String sourceTag) {
        super(parent, activity, sourceTag);
        appMessageView = findView(R.id.rl_ad_app_message);
        companyView = findView(R.id.tv_company);
        versionView = findView(R.id.tv_version);
        privacyView = findView(R.id.tv_app_privacy);
        functionDescView = findView(R.id.tv_app_function_des);
        permissionView = findView(R.id.tv_app_permission);
        clickPromptView = findView(R.id.ll_click_prompt);
        verticalView = findView(R.id.rl_vertical);
        verticalTitleView = findView(R.id.title_vertical);
        verticalDesView = findView(R.id.des_vertical);
        verticalIconView = findView(R.id.icon_vertical);
        verticalLayerView = findView(R.id.iv_vertical_layer);
        blueImageView = findView(R.id.iv_pic_blue);

    }

    @Override
    public void bind(AdEntity2 data) {
        super.bind(data);

        // The root stays hidden until onAdLoaded makes it visible.
        adRootLayout.setVisibility(View.GONE);
        // Duration 1 comes from hideAd or the close button, and isLowestEcpm is set by a failed
        // load, so both skip entries that were dismissed or already failed.
        if (videoInfo.getDuration() == 1
                || AdManager.getInstance().isAdFree()
                || (adParameter.reforceAdBean != null && adParameter.reforceAdBean.isLowestEcpm)) {
            adInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
            return;
        }

        // Each of the four branches sets position, which is then used as a drawable id: loadAd
        // passes it to the ad library as the default image. Only the news and calendar pages add
        // the image frame background.
        if ("from_table_news".equals(pageTag)) {
            ReadModeViews.setTextViewColors(app.readmode2.ReadModeTheme.secondaryTextColor,  contentView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99,  titleView);
            ReadModeViews.setImageResource(closeView, ReadModeTheme.adCloseIcon);
            ThemeColors.applyTextWhite(contentView);
            position = R.drawable.loading_uc_news_big_default_weather_news;
            setImageFrame();
        } else if ("from_table_calendar".equals(pageTag)) {
            ThemeColors.applyTextWhite(contentView);
            ThemeColors.applyUcDescWeatherDayText(titleView);
            position = R.drawable.loading_uc_news_big_default_weather_news;
            setImageFrame();
        } else if("from_flash_over".equals(pageTag)){
            ReadModeViews.setTextViewColors(R.color.color_333333,  titleView,  downloadView);
            position = R.drawable.loading_uc_news_big_default;
            closeView.setImageResource(R.drawable.ad_uc_close_day);
        }else {
            position = R.drawable.loading_uc_news_big_default;
            closeView.setImageResource(R.drawable.ad_uc_close_weather_page);
        }
        // Sizes the containers before the load so the ad content is placed into views that already
        // have their final size.
        adjustSize();
        loadAd();
    }

    @Override
    public AdParameter createAdParameter() {
        return AdParamFactory.newsListBigParam( sourceTag);
    }

    @Override
    public NativeAdsInfo createAdInfo() {
        // The first four views form the core of the ad; every other view is registered so the
        // NativeAdsInfo filled by createAd can populate or hide it.
        NativeAdsInfo info = new NativeAdsInfo(adRootLayout, titleView, contentView, imageView);
        info.setContainerFrameLayout(containerView);
        info.setCheckOrDownTextView(downloadView);
        info.setLogoView(logoView);
        info.setAdTagLayout(adTagLayout);
        info.setAppMessageRootView(appMessageView);
        info.setCompany(companyView);
        info.setAppVersion(versionView);
        info.setPrivacyView(privacyView);
        info.setFunctionDescView(functionDescView);
        info.setPermissionView(permissionView);
        info.setAdTagView(adTagView);
        info.setDelteView(closeView);
        info.setViewClickPrompt(clickPromptView);
        info.setVerticalView(verticalView);
        info.setVerticalTitle(verticalTitleView);
        info.setVerticalDes(verticalDesView);
        info.setVerticalIcon(verticalIconView);
        info.setVerticalLayer(verticalLayerView);
        info.setBlueImage(blueImageView);
        return info;
    }

    public final void setImageFrame(){
        if (imageView != null){
            imageView.setBackgroundResource(R.drawable.bg_pic_frame_color_e8);
        }
    }

    public final void loadAd() {
        // Hidden before each load; a video ad can show the container again once it is filled.
        if(adInfo.getContainerFrameLayout() != null){
            adInfo.getContainerFrameLayout().setVisibility(View.GONE);
        }
        adParameter.ivDefaultId = position;
        adParameter.reforceAdBean = videoInfo.getReforceAdBean();
        // Set to 0 because the media takes the full screen width, matching adjustSize.
        adParameter.sidesDistance=0;
        AdShowHelper.createAd(activity, null, adParameter, adInfo, new AdListener<MediaInfo>() {
            @Override
            public void onAdFailed() {
                // Flagging the bean makes the next bind of an entry with this bean return early
                // instead of retrying.
                if (adParameter != null && adParameter.reforceAdBean != null) {
                    adParameter.reforceAdBean.isLowestEcpm = true;
                }
                if (adRootLayout != null) {

                    adRootLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(MediaInfo mediaInfo) {
                // The root becomes visible only here, after content arrived; the holder's own
                // onAdLoaded hook then lets subclasses react to the media info.
                if (adRootLayout != null) {
                    adRootLayout.setVisibility(View.VISIBLE);
                }
                VideoBigPicAd.this.onAdLoaded(mediaInfo);
            }
        }, slotName);
    }

    // sizes the ad to the screen width with a 16:9 ratio
    public final void adjustSize(){
        // If no container was found, nothing is resized. When it exists, imageView and
        // blueImageView must also exist. Example: on a 1080 px wide screen the height is 1080*9/16
        // = 607 after integer division, and all three views get 1080 x 607.
        if (containerView != null){
            if (adWidth == 0 || adHeight == 0){
                adWidth = DensityUtils.getScreenWidth(activity);
                adHeight = (adWidth*9) / 16;
            }
            ViewGroup.LayoutParams lp = containerView.getLayoutParams();
            lp.width = adWidth;
            lp.height = adHeight;
            lp = imageView.getLayoutParams();
            lp.width = adWidth;
            lp.height = adHeight;
            lp = blueImageView.getLayoutParams();
            lp.width = adWidth;
            lp.height = adHeight;
        }

    }
}
