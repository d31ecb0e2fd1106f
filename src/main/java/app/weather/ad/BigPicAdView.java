/*
 * A list view holder that shows one big-picture native ad inside the news feed. The constructor
 * looks up the layout's views, fixes the video container at 164dp, sets up the divider, and
 * applies text size and day-theme styling. bindData hides the card and stops early in ad-free
 * mode. Otherwise it runs three steps in order: ensureAdParameter creates the parameter once,
 * loadAd builds a fresh NativeAdsInfo from the views, and loadAdFromNetwork requests the ad
 * through AdShowHelper. The last step reads both fields set by the first two, so the order must
 * stay as it is. The request's listener shows or hides the card depending on the result.
 */
package app.weather.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.R;
import com.lu.textsize.TextSizeManager;

import ad.listener.AdListener;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import app.core.ads.params.NativeAdsInfoBuilder;
import app.ad.logic.AdShowHelper;
import app.device.DensityUtils;
import app.device.ViewUtils;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.EmptyTextWatcher;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.core.webtheme.list.AdEntity2;

/**
 * The ad's views are kept in public fields so that loadAd can register each one on the
 * NativeAdsInfo.
 */
public class BigPicAdView extends ChannelViewHolder {

    public ViewGroup adRootLayout;
    public ImageView adImage;
    public TextView contentText;

    public FrameLayout videoContainer;
    public ImageView logoImage;

    public TextView downText;
    public LinearLayout adTagLayout;//信息流标示
    public ProgressBar progressBar;

    public Activity activity;

    public View appMessageView;
    public TextView companyText, versionText;
    public View privacyView;
    public View functionDescView;
    public View permissionView;
    //广告标
    public TextView adTagText;//广告标
    //关闭按钮
    public ImageView closeImage;
    public View clickPromptView;

    /**
     * Rebuilt by loadAd on every bind, so it always refers to this holder's current views.
     */
    public NativeAdsInfo nativeAdsInfo;//闪图广告（原生广告）对象
    /**
     * Created lazily by ensureAdParameter and then reused across binds, so flags set on it (such
     * as isLowestEcpm) persist.
     */
    public AdParameter adParameter;


    //垂直广告

    public View verticalView;
    public TextView verticalTitle;
    public TextView verticalDes;

    public ImageView verticalIcon;
    public View verticalLayer;
    public ImageView blueImage;

    /**
     * The layout comes from the weather library's R class, while most view ids come from the news
     * R class.
     */
    public BigPicAdView(ViewGroup parent, Activity activity) {
        super(parent, com.lu.weatherlib.R.layout.ad_news_list_big_pic);
        this.activity = activity;
        adRootLayout = (ViewGroup) findView(R.id.ad_rl_view);
        adImage = findView(R.id.iv_ad);
        titleView = findView(R.id.tv_title);
        contentText = findView(R.id.tv_content);

        videoContainer = findView(R.id.fl_video);
        adjustVideoHeight();

        logoImage = findView(R.id.iv_logo);

        progressBar = findView(R.id.progress_ad);
        appMessageView = findView(R.id.rl_ad_app_message);
        companyText = findView(R.id.tv_company);
        versionText = findView(R.id.tv_version);
        privacyView = findView(R.id.tv_app_privacy);
        functionDescView = findView(R.id.tv_app_function_des);
        permissionView = findView(R.id.tv_app_permission);
        downText = findView(R.id.tv_down);
        adTagLayout = findView(R.id.ll_ad_tag);
        clickPromptView = findView(R.id.ll_click_prompt);
        adTagText = findView(com.lu.weatherlib.R.id.native_ads_word_mark_tv);

        closeImage = findView(R.id.iv_close);
        closeImage.setImageResource(com.lu.weatherlib.R.drawable.ad_uc_close_day);
        // Closing goes through hideAd, which hides the NativeAdsInfo root. Before the first bind
        // that object is null, so a tap does nothing.
        closeImage.setOnClickListener(v -> onCloseClick(v));

        //垂直
        verticalView = findView(com.lu.weatherlib.R.id.rl_vertical);
        verticalTitle = findView(com.lu.weatherlib.R.id.title_vertical);
        verticalDes = findView(com.lu.weatherlib.R.id.des_vertical);
        verticalIcon = findView(com.lu.weatherlib.R.id.icon_vertical);
        verticalLayer = findView(com.lu.weatherlib.R.id.iv_vertical_layer);

        //蓝色图片
        blueImage =findView(com.lu.weatherlib.R.id.iv_pic_blue);
        // The divider line is forced to 8dp tall with zero margins and made visible. Its existing
        // layout params object is edited in place.
        ImageView imageView=findView(com.lu.weatherlib.R.id.ivLine);
        RelativeLayout.LayoutParams layoutParamsTest = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParamsTest.height = DensityUtils.dip2px(8);
        layoutParamsTest.setMargins(0,0,0,0);
        imageView.setVisibility(View.VISIBLE);

        // Any text change on the download label makes it visible and narrows the title's max width
        // to the dimension meant for layouts that show a download label. Nothing here widens it
        // again.
        downText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                downText.setVisibility(View.VISIBLE);
                getTitleView(BigPicAdView.this).setMaxWidth((int) activity.getResources().getDimension(R.dimen.ad_title_max_width_has_down));
            }
        });
        // Despite its name, this sizes contentText. Then the root background is set to white and
        // the day-theme close icon and text colors are applied.
        applyTitleTextSize();
        ReadModeViews.setBackgroundResources(com.lu.weatherlib.R.color.color_ffffff,adRootLayout);
        ThemeColors.setCloseDayIcon(closeImage);
        // The title-text style goes to contentText and the description style to titleView, and the
        // title is dimmed to 80% alpha. AdVisibilityController.applyCardStyle uses the same
        // mapping.
        ThemeColors.applyUcTitleWeatherDayText(contentText);
        ThemeColors.applyUcDescWeatherDayText(titleView);
        titleView.setAlpha(0.8f);
    }

    /**
     * These static accessors give the anonymous listener in loadAdFromNetwork access to the
     * holder's fields.
     */
    public static TextView getTitleView(BigPicAdView view) {
        return view.titleView;
    }

    public static ViewGroup getAdRootLayout(BigPicAdView view) {
        return view.adRootLayout;
    }

    public static NativeAdsInfo getNativeAdsInfo(BigPicAdView view) {
        return view.nativeAdsInfo;
    }

    public static AdParameter getAdParameter(BigPicAdView view) {
        return view.adParameter;
    }

    private void onCloseClick(View v) {
        hideAd();
    }

    @Override
    public void bindData(AdEntity2 model) {
        // The card is hidden first so that a recycled holder never shows a previous ad while the
        // new one loads.
        adRootLayout.setVisibility(View.GONE);
        // In ad-free mode, hideAdRoot acts on the NativeAdsInfo from an earlier bind. On the first
        // bind that object is still null, so only the hide above applies.
        if (AdManager.getInstance().isAdFree()) {
            hideAdRoot();
            Log.i("", "");
            return;
        }
        ensureAdParameter();
        loadAd();
        loadAdFromNetwork();
    }

    /**
     * Only MIDDLE, LARGE and MAX change the size. SMALL and any other value leave contentText as
     * the layout set it.
     */
    public final void applyTitleTextSize() {//设置字号
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
                TextSizeHelper.applyMedium(this.contentText);
                return;
            case LARGE:
                TextSizeHelper.applyLarge(this.contentText);
                return;
            case MAX:
                TextSizeHelper.applyExtraLarge(this.contentText);
                return;
            default:
                return;
        }
    }


    public void hideAd() {
        if (this.nativeAdsInfo != null) {
            ViewUtils.setViewVisibility(this.nativeAdsInfo.getRootViewRelativeLayout(), View.GONE);
        }
    }

    /**
     * The parameter is created once, with a fresh ReforceAdBean attached, so the failure path can
     * flag isLowestEcpm on it.
     */
    public AdParameter ensureAdParameter() {
        if (this.adParameter == null) {
            this.adParameter = AdParamFactory.weatherHourDownParam();
            this.adParameter.reforceAdBean = new ReforceAdBean();
        }
        return this.adParameter;
    }

    public void loadAd() {
        // The builder takes the root, title, content, image and logo views, with two slots left
        // null. The setters below then attach every remaining view the loader may fill.
        nativeAdsInfo = new NativeAdsInfoBuilder(adRootLayout, titleView, contentText, adImage, null, null, logoImage)
                .build();
        //闪图广告（原生广告）对象设置各种view
        nativeAdsInfo.setContainerFrameLayout(videoContainer);
        nativeAdsInfo.setCheckOrDownTextView(downText);//设置查看大图控件
        nativeAdsInfo.setAdTagLayout(adTagLayout);//设置信息流广告角标View
        nativeAdsInfo.setProgressBar(progressBar);//设置进度条
        nativeAdsInfo.setAppMessageRootView(appMessageView);//设置app信息父容器
        nativeAdsInfo.setCompany(companyText);
        nativeAdsInfo.setAppVersion(versionText);
        nativeAdsInfo.setPrivacyView(privacyView);
        nativeAdsInfo.setFunctionDescView(functionDescView);
        nativeAdsInfo.setPermissionView(permissionView);
        nativeAdsInfo.setAdTagView(adTagText);//广告
        // The close image is registered as the delete view, which is the same control the
        // constructor already wired to hideAd.
        nativeAdsInfo.setDelteView(closeImage);
        nativeAdsInfo.setViewClickPrompt(clickPromptView);//点击提醒
        //垂直
        nativeAdsInfo.setVerticalView(verticalView);
        nativeAdsInfo.setVerticalTitle(verticalTitle);
        nativeAdsInfo.setVerticalDes(verticalDes);
        nativeAdsInfo.setVerticalIcon(verticalIcon);
        nativeAdsInfo.setVerticalLayer(verticalLayer);

        nativeAdsInfo.setBlueImage(blueImage);
    }


    /**
     * Both the NativeAdsInfo and its root layout are null-checked, because this can run before
     * loadAd has ever built the object.
     */
    public void hideAdRoot() {
        if (this.nativeAdsInfo != null && this.nativeAdsInfo.getRootViewRelativeLayout() != null) {
            this.nativeAdsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
    }

    public void loadAdFromNetwork() {
        // A null container is passed, so card visibility is handled only by this listener.
        AdShowHelper.createAd(activity, null, adParameter, nativeAdsInfo, new AdListener<MediaInfo>() {
            @Override
            public void onAdFailed() {
                Log.i("", "");
                // On failure, both the holder root and the NativeAdsInfo root are hidden, and the
                // reforce bean is marked as lowest eCPM. The NativeAdsInfo root is not
                // null-checked on this path.
                getAdRootLayout(BigPicAdView.this).setVisibility(View.GONE);
                getNativeAdsInfo(BigPicAdView.this).getRootViewRelativeLayout().setVisibility(View.GONE);
                if (getAdParameter(BigPicAdView.this) != null && getAdParameter(BigPicAdView.this).reforceAdBean != null) {
                    getAdParameter(BigPicAdView.this).reforceAdBean.isLowestEcpm = true;
                }
            }

            @Override
            public void onAdLoaded(MediaInfo mediaInfo) {
                Log.i("", "加载广告成功");
                // On success, both roots are made visible, undoing the hide that bindData applied
                // first.
                getAdRootLayout(BigPicAdView.this).setVisibility(View.VISIBLE);
                getNativeAdsInfo(BigPicAdView.this).getRootViewRelativeLayout().setVisibility(View.VISIBLE);
            }
        }, "");
    }

    /**
     * Fixes the video container at 164dp. It is called from the constructor right after the
     * container is found, so every bind shares this height.
     */
    public final void adjustVideoHeight() {
        // 获取video容器的LayoutParams
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
        // 设置视频高度
        int desiredHeight = DensityUtils.dip2px(164);
        params.height = desiredHeight;
        videoContainer.setLayoutParams(params);
    }
}
