/*
 * Base list card for a native ad shown inside a video or news feed. The constructor looks up the
 * shared views, wires the close button and subscribes to ad status events. On the first bind, bind
 * builds the ad description and parameters through the two abstract factories, and on every bind
 * it stores the entry and resets the views to hidden. Subclasses extend bind to decide whether to
 * load and then to load the ad. A duration of 1 on the entry marks it as hidden; it is set by
 * hideAd and the close button, and both subclasses skip loading when they see it.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;
import com.lu.news.braterio.bean.VideoInfoEntity;

import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.core.webtheme.list.AdEntity2;
import ad.promo.RewardVideoHelper;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
public abstract class BaseNativeAd extends ChannelViewHolder {
    public ImageView imageView;
    public TextView contentView;

    public FrameLayout containerView;
    public RelativeLayout adRootLayout;
    public AdParameter adParameter;
    public Activity activity;
    public NativeAdsInfo adInfo;
    public VideoInfoEntity videoInfo;
    public TextView downloadView;
    public View adTagLayout;
    public ImageView closeView;
    public TextView adTagView;
    public String sourceTag;

    /**
     * Called only from bind, and only while adInfo is still null, so the parameters built here are
     * kept for every later bind of this recycled holder.
     */
    public abstract AdParameter createAdParameter();

    /**
     * Called together with createAdParameter on the first bind; the views wrapped here belong to
     * this holder, so reusing the result across binds stays valid.
     */
    public abstract NativeAdsInfo createAdInfo();


    public BaseNativeAd(ViewGroup parent, int layoutId, Activity activity, String sourceTag) {
        super(parent, layoutId);
        this.activity = activity;
        this.sourceTag = sourceTag;
        adRootLayout = findView(R.id.ad_rl_view);
        contentView = findView(R.id.tv_content);
        titleView = findView(R.id.tv_title);
        imageView = findView(R.id.iv_ad);

        downloadView = findView(R.id.tv_down);
        dividerView = findView(R.id.ivLine);
        // Must run after activity is assigned above, because the subscription is skipped when
        // activity is null or not a FragmentActivity.
        observeAdStatus();
        adTagLayout = findView(R.id.ll_ad_tag);
        closeView = findView(R.id.iv_close);
        adTagView = findView(R.id.native_ads_word_mark_tv);
        // Marks the bound entry as hidden so later binds skip it, then hands the ad's root view to
        // RewardVideoHelper. It relies on bind having run, because videoInfo and adInfo are only
        // set there.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoInfo.setDuration(1);
                RewardVideoHelper.showRewardAdForView(BaseNativeAd.this.activity, adInfo.getRootViewRelativeLayout());
            }
        });
    }

    public void onAdLoaded(MediaInfo mediaInfo) {
    }

    @Override
    public void bind(AdEntity2 data) {
        // The entry must be a VideoInfoEntity; any other AdEntity2 makes this cast throw.
        this.videoInfo = (VideoInfoEntity) data;
        titleView.setTag("uc_list");
        if (adInfo == null) {
            adInfo = createAdInfo();
            adParameter = createAdParameter();
        }
        // Undoes what a previous ad may have left on the reused views: the media container is
        // hidden and the static image is shown again.
        if(adInfo.getContainerFrameLayout() != null){
            adInfo.getContainerFrameLayout().setVisibility(View.GONE);
            if (adInfo.getFirstImageView() != null) {
                adInfo.getFirstImageView().setVisibility(View.VISIBLE);
            }
        }
        // Copied on every bind because the holder is recycled across entries, each with its own
        // reforce bean.
        adParameter.reforceAdBean = videoInfo.getReforceAdBean();
        adRootLayout.setVisibility(View.GONE);
        titleView.setTextColor(titleView.getContext().getResources().getColor(app.readmode2.ReadModeTheme.descTextColor));
        contentView.setTextColor(contentView.getContext().getResources().getColor(app.readmode2.ReadModeTheme.whiteTextColor));
        NewsUtils.setTextSizeForViews(contentView);

    }

    /**
     * Static entry point used by the status observer, which holds only a weak reference to the
     * holder.
     */
    public static void hideAdOf(BaseNativeAd baseNativeAd) {
        baseNativeAd.hideAd();
    }

    /**
     * Null checks let this run before the first bind; in that case there is nothing to mark or
     * hide.
     */
    public final void hideAd() {
        if (videoInfo != null) {
            videoInfo.setDuration(1);
        }
        if (adInfo != null && adInfo.getRootViewRelativeLayout() != null) {
            adInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
    }

    // hides the ad when an "AD_HIDE" status is posted
    public final void observeAdStatus() {
        if (activity != null && activity instanceof FragmentActivity) {
            LiveEventBus.get("KEY_AD_STATUS", String.class)
                    .observe((FragmentActivity) activity, createAdStatusObserver(new WeakReference<BaseNativeAd>(this)));
        }
    }

    /**
     * The observer keeps only a weak reference, so the subscription does not keep a recycled
     * holder reachable. It ignores any status other than "AD_HIDE" and does nothing once the
     * holder has been collected.
     */
    private static Observer<String> createAdStatusObserver(final WeakReference<BaseNativeAd> holderRef) {
        return new Observer<String>() {
            @Override
            public void onChanged(String status) {
                BaseNativeAd holder = holderRef.get();
                if (holder != null && "AD_HIDE".equals(status)) {
                    hideAdOf(holder);
                }
            }
        };
    }
}
