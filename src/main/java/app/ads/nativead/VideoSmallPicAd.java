/*
 * Small-picture native ad card used in a related list on the video playback screen. The
 * constructor switches to the bottom divider and lays out the bottom row again whenever the
 * download or content text changes. After the base reset, bind adds a global ad-disabled setting
 * to the skip checks, applies colors by mode and loads the ad. Unlike the big-picture card, a
 * failed load only hides the root and does not flag the placement, so a later bind tries again.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;
import com.lu.readmode.ReadModeManager;

import ad.listener.AdListener;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.AdSettings2;
import app.ad.logic.AdShowHelper;
import app.news.channel.NativeAdLayouts;
import app.news.helper.EmptyTextWatcher;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

/**
 * Small-picture ad card, themed by ReadModeManager.mode rather than by the page tag.
 */
public class VideoSmallPicAd extends BaseNativeAd {

    /**
     * Passed as the last argument of AdShowHelper.createAd to identify this placement.
     */
    public String slotName = "视频播放界面相关推荐列表小图广告";
    public RelativeLayout bottomLayout;
    public ImageView logoView;

    public VideoSmallPicAd(ViewGroup parent, Activity activity, String sourceTag) {
        super(parent, R.layout.ad_news_list_samll_pic, activity, sourceTag);
        bottomLayout = findView(R.id.rl_bottom);
        dividerView = findView(R.id.ivLine_bottom);
        // The bottom divider replaces the dividerView that the base constructor looked up.
        dividerView.setVisibility(View.VISIBLE);
        logoView = findView(R.id.iv_logo);
        // A text change on the download button makes it visible and redoes the bottom row layout
        // so the button fits next to the other views.
        downloadView.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (VideoSmallPicAd.this.activity != null) {
                    String sureAd = VideoSmallPicAd.this.activity.getResources().getString( R.string.ad_download_immediately);
                    String noSureAd =  VideoSmallPicAd.this.activity.getResources().getString( R.string.ad_dial_immediately);
                    downloadView.setVisibility(View.VISIBLE);

                    // Passes adInfo, which stays null until the first bind creates it.
                    NativeAdLayouts.layoutAdBottom(adInfo, VideoSmallPicAd.this.activity);
                }
            }
        });
        // Content text changes also affect the bottom row, so they trigger the same layout pass.
        contentView.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (VideoSmallPicAd.this.activity != null) {
                    NativeAdLayouts.layoutAdBottom(adInfo, VideoSmallPicAd.this.activity);
                }
            }
        });
    }

    @Override
    public void bind(AdEntity2 data) {
        super.bind(data);

        adRootLayout.setVisibility(View.GONE);
        // On any of these conditions only adRootLayout is hidden; unlike the big-picture card, the
        // NativeAdsInfo root is left unchanged.
        if (videoInfo.getDuration() == 1
                || AdManager.getInstance().isAdFree()
                || (adParameter.reforceAdBean != null && adParameter.reforceAdBean.isLowestEcpm) || AdSettings2.getInstance().isAdDisabled()) {
            return;
        }

        //视频详情页的广告shen色主题修改
        switch (ReadModeManager.mode){
            // ReadModeManager.mode must not be null, because switching on a null enum throws. A
            // mode not listed here leaves the theme and position as they were after the previous
            // bind.
            case DAY:
                // Day mode is the only one that uses the plain small placeholder and adds the
                // image frame background.
                ThemeColors.applyText33(contentView);
                ThemeColors.applyText99(titleView);
                ThemeColors.applyLineE8(dividerView);
                ThemeColors.setCloseDayIcon(closeView);
                position = R.drawable.loading_uc_news_small_default;
                setImageFrame();
                break;
            case NIGHT:
                ThemeColors.applyTextNightE0(titleView, contentView);
                ThemeColors.applyLineNight(dividerView);
                ThemeColors.setCloseNightIcon(closeView);
                position = R.drawable.loading_uc_news_small_default_weather_news;
                break;
            case PRODUCT:
                ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.headerColor, dividerView);
                ReadModeViews.setImageResources(ReadModeTheme.adCloseIcon, closeView);
                ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, titleView, contentView);
                position = R.drawable.loading_uc_news_small_default_weather_news;
                break;
        }
        // Uses the position chosen by the switch as the default image.
        loadAd();

    }

    @Override
    public AdParameter createAdParameter() {
        return AdParamFactory.detailSmallParam( sourceTag);
    }

    @Override
    public NativeAdsInfo createAdInfo() {
        // Registers fewer views than the big-picture card: there is no media container, app
        // message block or vertical layout, but there is the bottom row.
        NativeAdsInfo info = new NativeAdsInfo(adRootLayout, titleView, contentView, imageView);
        info.setCheckOrDownTextView(downloadView);
        info.setDelteView(closeView);
        info.setBottomLayout(bottomLayout);
        info.setLogoView(logoView);
        info.setAdTagLayout(adTagLayout);
        info.setAdTagView(adTagView);
        return info;
    }


    public final void setImageFrame(){
        if (imageView != null){
            imageView.setBackgroundResource(R.drawable.bg_pic_frame_color_e8);
        }
    }

    public final void loadAd() {
        // Unlike the big-picture card, there is no container to hide and sidesDistance is left as
        // the parameter factory set it.
        adParameter.ivDefaultId = position;
        adParameter.reforceAdBean = videoInfo.getReforceAdBean();
        AdShowHelper.createAd(activity, null, adParameter, adInfo, new AdListener<MediaInfo>() {
            @Override
            public void onAdFailed() {
                // Only hides the root; the reforce bean is not flagged, so the next bind loads
                // again.
                if (adRootLayout != null) {

                    adRootLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(MediaInfo mediaInfo) {
                if (adRootLayout != null) {
                    adRootLayout.setVisibility(View.VISIBLE);
                }
                VideoSmallPicAd.this.onAdLoaded(mediaInfo);


            }
        }, slotName);
    }
}
