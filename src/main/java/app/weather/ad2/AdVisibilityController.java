/*
 * Abstract base for a single ad slot that tracks the slot's lifecycle state and toggles its
 * container. Subclasses implement showAd, typically by calling loadAd. loadAd sets the state to
 * LOADING, sizes the description text and starts a NativeAdLoader. The load result moves the state
 * to SHOWING or HIDDEN, and a close tap moves it to CLOSED, stamps the time and marks the root as
 * closed through UrlUtils. canRefresh combines the state and that timestamp so that
 * WeatherAdManager can decide whether to reload the slot. onShown and onHidden are no-op hooks for
 * subclasses.
 */
package app.weather.ad2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.textsize.TextSizeManager;

import ad.listener.AdListener;
import ad.loader.NativeAdLoader;
import ad.params.UrlUtils;
import app.device.ViewUtils;
import app.news.helper.ThemeColors;
import app.textsize.TextSizeHelper;

public abstract class AdVisibilityController {
    /**
     * The states are: -1 idle before any load, 1 load in flight, 2 hidden after a failed load, 3
     * showing, and 4 closed by the user.
     */
    private static final int STATE_CLOSED = 4;
    private static final int STATE_HIDDEN = 2;
    private static final int STATE_IDLE = -1;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SHOWING = 3;
    public Activity activity;
    /**
     * Set only when the user closes the ad, and measured against the refresh timer in canRefresh.
     */
    public long lastShownTime;
    public int state = STATE_IDLE;

    public void onShown() {
    }

    public void onHidden() {
    }

    public AdVisibilityController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads the controller's ad into containerAd, or hides it.
     */
    public abstract void showAd(ViewGroup containerAd);

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * The explicit rootView is preferred. The NativeAdsInfo root layout is used only when rootView
     * is null. The hook runs in every case.
     */
    public final void showAdInternal(ViewGroup rootView, NativeAdsInfo nativeAdsInfo) {
        setState(STATE_SHOWING);
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        } else if (nativeAdsInfo != null && nativeAdsInfo.getRootViewRelativeLayout() != null) {
            nativeAdsInfo.getRootViewRelativeLayout().setVisibility(View.VISIBLE);
        }
        onShown();
    }

    public final void hideAdInternal(ViewGroup rootView, NativeAdsInfo nativeAdsInfo) {
        setState(STATE_HIDDEN);
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        } else if (nativeAdsInfo != null && nativeAdsInfo.getRootViewRelativeLayout() != null) {
            nativeAdsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
        onHidden();
    }

    /**
     * Only the rootView branch marks the view closed through UrlUtils. WeatherAdManager skips
     * roots that are marked this way, whatever this controller's state is.
     */
    public final void closeAndRecordInternal(ViewGroup rootView, NativeAdsInfo nativeAdsInfo) {
        setState(STATE_CLOSED);
        this.lastShownTime = System.currentTimeMillis();
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            UrlUtils.markClosed(rootView);
        } else if (!(nativeAdsInfo == null || nativeAdsInfo.getRootViewRelativeLayout() == null)) {
            nativeAdsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
        onHidden();
    }

    /**
     * When checkViewVisibility is true, LOADING blocks a refresh, CLOSED waits for the timer, and
     * IDLE, HIDDEN and SHOWING pass. For example, with a 300000 ms timer and a close 200000 ms ago
     * the answer is false, and at 300000 ms it becomes true. When checkViewVisibility is false,
     * only IDLE passes at once and CLOSED passes after the timer. A timer below 1 ms never passes
     * on that branch, while on the first branch a timer of 0 lets CLOSED pass immediately.
     */
    public boolean canRefresh(boolean checkViewVisibility, long timerInMills) {
        if (checkViewVisibility) {
            if (this.state == STATE_LOADING) {
                return false;
            }
            return this.state != STATE_CLOSED || System.currentTimeMillis() - this.lastShownTime >= timerInMills;
        } else if (this.state == STATE_IDLE) {
            return true;
        } else {
            if (this.state != STATE_CLOSED) {
                return false;
            }
            if (timerInMills < 1) {
                return false;
            }
            if (System.currentTimeMillis() - this.lastShownTime >= timerInMills) {
                return true;
            }
            return false;
        }
    }

    /**
     * The NativeAdsInfo must be non-null and have a delete view, because both are dereferenced
     * here. With no activity, the root is hidden and the state is left unchanged.
     */
    public void loadAd(final ViewGroup rootView, final NativeAdsInfo nativeAdsInfo, AdParameter adParameter, String locationName) {
        if (this.activity != null) {
            setState(STATE_LOADING);
            applyDescTextSize(nativeAdsInfo);
            NativeAdLoader nativeAdLoader = new NativeAdLoader(this.activity, rootView, adParameter, nativeAdsInfo, nativeAdsInfo, locationName);
            nativeAdLoader.setAdListener(new AdListener<MediaInfo>() {
                @Override
                public void onAdFailed() {
                    AdVisibilityController.this.hideAdInternal(rootView, nativeAdsInfo);
                }

                @Override
                public void onAdLoaded(MediaInfo mediaInfo) {
                    AdVisibilityController.this.showAdInternal(rootView, nativeAdsInfo);
                }
            });
            // The close handler is attached before load() so that a close tap is recorded whenever
            // the ad appears.
            nativeAdsInfo.getDelteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdVisibilityController.this.closeAndRecordInternal(rootView, nativeAdsInfo);
                }
            });
            nativeAdLoader.load();
            return;
        }
        ViewUtils.setViewVisibility(rootView, View.GONE);
    }

    /**
     * 应用亮色/日间模式样式
     */
    public void applyCardStyle(NativeAdsInfo nativeAdsInfo) {
        // The background color is applied only when the color string is non-empty. The title-text
        // style goes to the description view and the description style to the title view, matching
        // BigPicAdView.
        if (nativeAdsInfo != null) {
            // 设置背景色
            String strColor = "";
            if (!TextUtils.isEmpty(strColor)) {
                nativeAdsInfo.getRootViewRelativeLayout()
                        .setBackgroundColor(Color.parseColor(strColor));
            }

            // 关闭按钮图标
            ThemeColors.setCloseDayIcon((ImageView) nativeAdsInfo.getDelteView());
            // 标题字体颜色
            ThemeColors.applyUcTitleWeatherDayText(nativeAdsInfo.getDescriptionView());
            // 描述字体颜色
            ThemeColors.applyUcDescWeatherDayText(nativeAdsInfo.getTitleView());
            //不透明度
            nativeAdsInfo.getTitleView().setAlpha(0.8f);
        }
    }

    /**
     * 根据全局设置应用描述文本的字体大小
     */
    public void applyDescTextSize(NativeAdsInfo nativeAdsInfo) {
        // SMALL shares MIDDLE's size, and any other value leaves the text as it is. loadAd calls
        // this before starting the loader.
        if (nativeAdsInfo != null) {
            switch (TextSizeManager.currentSize) {
                case SMALL:
                case MIDDLE:
                    TextSizeHelper.applyMedium(nativeAdsInfo.getDescriptionView());
                    break;
                case LARGE:
                    TextSizeHelper.applyLarge(nativeAdsInfo.getDescriptionView());
                    break;
                case MAX:
                    TextSizeHelper.applyExtraLarge(nativeAdsInfo.getDescriptionView());
                    break;
            }
        }
    }

}
