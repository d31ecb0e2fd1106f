/*
 * Base holder for native ad rows in news lists, binding one feed entry to an ad loaded through
 * AdShowHelper.createAd. The constructor looks up the shared views, subscribes to the
 * "KEY_AD_STATUS" bus, and wires the close button and the action text. Subclasses supply
 * getAdType, used as the load source, and onAdTextChanged. bindData hides the row when the entry
 * was dismissed, the user is ad-free, the entry's ReforceAdBean is marked isLowestEcpm, or ads are
 * limited with no placeholder view; otherwise it themes the views and loads. A failed load sets
 * isLowestEcpm on the bean taken from the entry, which that skip check reads.
 */
package app.ad.nativeview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.news.R;

import ad.listener.AdListener;
import ad.params.AdManager;
import ad.params.AdSettings2;
import ad.promo.RewardVideoHelper;
import app.ad.logic.AdShowHelper;
import app.device.DensityUtils;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.news.helper.EmptyTextWatcher;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

import app.device.LiveEventBus;

import java.lang.ref.WeakReference;
public abstract class NativeAdHolder extends NewsAdHolder {
    /**
     * Holds the from value; pageTag gets the same value, and pageTag is what applyTheme reads.
     */
    public String source;
    /**
     * While null, an active ad limit from AdSettings2 hides the row in bindData. A non-null view
     * lets the ad load despite the limit.
     */
    public View placeholderView;
    public TextView subtitleText;

    public TextView contentText;
    public ImageView closeButton;
    public View adTagLayout;
    public TextView adMarkText;
    /**
     * Optional image frames; setFrameBackgrounds skips any that are null.
     */
    public ImageView imageFrame1;
    public ImageView imageFrame2;
    public ImageView imageFrame3;
    public ImageView logoImage;

    public NativeAdHolder(ViewGroup parent, int layoutId, BaseAdapter2 adapter, Activity activity, String from) {
        super(parent, layoutId);
        this.activity = activity;
        this.source = from;
        this.pageTag = from;
        this.holderExtra = adapter;

        dividerView = (ImageView) findView(R.id.ivLine);
        container = (ViewGroup) findView(R.id.ad_rl_view);
        contentText = (TextView) findView(R.id.tv_content);
        titleView = (TextView) findView(R.id.tv_title);
        checkOrDownView = (TextView) findView(R.id.tv_down);
        closeButton = (ImageView) findView(R.id.iv_close);
        adTagLayout = (View) findView(R.id.ll_ad_tag);
        adMarkText = (TextView) findView(R.id.native_ads_word_mark_tv);
        // Runs after activity is assigned above, since a null activity registers no observer.
        observeAdStatus();
        // When both adsInfo and articleItem exist, tapping close marks the entry dismissed via
        // is_wemedia, which bindData checks to keep the row hidden. It then offers a reward video
        // for the ad's root layout.
        closeButton.setOnClickListener(view -> {
            if (adsInfo != null && articleItem != null) {
                articleItem.is_wemedia = true;
                RewardVideoHelper.showRewardAdForView(activity, adsInfo.getRootViewRelativeLayout());
            }
        });
        // Any text change makes the action text visible. The enter_living_room string from the ad
        // library caps the title width at 140dp, and any other text goes to onAdTextChanged.
        checkOrDownView.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkOrDownView.setVisibility(View.VISIBLE);
                if (BaseApplication.getAppContext().getResources().getString(com.lu.figerflyads.R.string.enter_living_room).equals(checkOrDownView.getText().toString())) {
                    titleView.setMaxWidth(DensityUtils.dpToPx(140.0F));
                } else {
                    onAdTextChanged();
                }
            }
        });
    }

    public abstract void onAdTextChanged();

    @Override
    public void bindData(AdEntity2 data) {
        super.bindData(data);
        // The container starts hidden on every bind and is shown only from onAdLoaded, so a reused
        // holder does not show the previous ad while loading.
        container.setVisibility(View.GONE);
        adParameter.reforceAdBean = entity.getReforceAdBean();
        adParameter.ivDefaultId=position;
        // && binds tighter than ||, so the lowest-eCPM test needs a non-null bean and the ad-limit
        // test needs a null placeholderView. Any true condition hides the root layout and skips
        // theming and loading.
        if (articleItem.is_wemedia || AdManager.getInstance().isAdFree() || adParameter.reforceAdBean != null && adParameter.reforceAdBean.isLowestEcpm || (AdSettings2.getInstance().isAdLimited() && placeholderView == null)) {
            adsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
            return;
        }
        applyTheme();
        NewsUtils.setTextSizeForViews(contentText);
        loadAd();
    }

    /**
     * Sets the same dismissed flag as the close button, so a later bindData keeps the row hidden.
     */
    public final void hideAdView() {
        if (articleItem != null) {
            articleItem.is_wemedia = true;
        }
        if (adsInfo != null && adsInfo.getRootViewRelativeLayout() != null) {
            adsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
    }

    public final void setFrameBackgrounds() {
        if (imageFrame1 != null) {
            imageFrame1.setBackgroundResource(R.drawable.bg_pic_frame_color_e8);
        }
        if (imageFrame2 != null) {
            imageFrame2.setBackgroundResource(R.drawable.bg_pic_frame_color_e8);
        }
        if (imageFrame3 != null) {
            imageFrame3.setBackgroundResource(R.drawable.bg_pic_frame_color_e8);
        }
    }

    public final void loadAd() {
        // The loader gets a null container and renders through adsInfo, with getAdType() passed as
        // the source.
        AdShowHelper.createAd(activity, null, adParameter, adsInfo, new AdListener<MediaInfo>() {
            @Override
            public void onAdLoaded(MediaInfo bean) {
                container.setVisibility(View.VISIBLE);
                // Re-shows the root layout's parent if an earlier failure hid it, since holders
                // are reused across rows.
                if (adsInfo.getRootViewRelativeLayout() != null) {
                    View parent = (View) adsInfo.getRootViewRelativeLayout().getParent();
                    if (parent.getVisibility() == View.GONE) {
                        parent.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdFailed() {
                if (adParameter != null && adParameter.reforceAdBean != null) {
                    // Marking the bean lowest-eCPM makes the next bindData hide this entry instead
                    // of loading it again.
                    adParameter.reforceAdBean.isLowestEcpm = true;
                }
                container.setVisibility(View.GONE);
                if (adsInfo.getRootViewRelativeLayout() != null) {
                    View parent = (View) adsInfo.getRootViewRelativeLayout().getParent();
                    parent.setVisibility(View.GONE);
                }
            }
        }, getAdType());
    }

    public abstract String getAdType();

    public final void observeAdStatus() {
        if (activity != null && activity instanceof FragmentActivity) {
            // A weak reference stops the observer, which lives with the activity, from holding the
            // holder. A collected holder is ignored.
            final WeakReference<NativeAdHolder> holderRef = new WeakReference<>(this);
            // Only the "AD_HIDE" action is handled, and observation follows the activity's
            // lifecycle. Nothing is registered for an activity that is not a FragmentActivity.
            LiveEventBus.get("KEY_AD_STATUS", String.class).observe((FragmentActivity) activity, action -> {
                NativeAdHolder holder = holderRef.get();
                if (holder != null && "AD_HIDE".equals(action)) {
                    holder.hideAdView();
                }
            });
        }
    }

    /**
     * Branches on the `pageTag` field (the source passed in): read-mode colours for news, day theme
     * for the calendar, otherwise a fixed light-on-dark style.
     */
    public void applyTheme() {
        if ("from_table_news".equals(pageTag)) {
            ReadModeViews.applyBackgroundColor(ReadModeTheme.lineColor, dividerView);
            ReadModeViews.applyTextColor(ReadModeTheme.titleColor, titleView, subtitleText);
            ReadModeViews.applyTextColor(ReadModeTheme.contentColor, contentText);
            ReadModeViews.applyImage(closeButton, ReadModeTheme.closeIcon);
            setFrameBackgrounds();
        } else if ("from_table_calendar".equals(pageTag)) {
            ThemeColors.applyUcTitleWeatherDayText(contentText);
            ThemeColors.applyUcDescWeatherDayText(titleView, subtitleText);
            ThemeColors.applyLineUcWeatherDay(dividerView);
            ThemeColors.setCloseDayIcon(closeButton);
            setFrameBackgrounds();
        } else {
            // This default branch uses fixed colours: white content text and a half-transparent
            // white title.
            dividerView.setBackgroundResource(R.color.color_line_bbe0ff);
            contentText.setTextColor(Color.WHITE);
            titleView.setTextColor(Color.parseColor("#7fffffff"));
            closeButton.setImageResource(R.drawable.ad_uc_close_weather_page);
        }
    }

}
