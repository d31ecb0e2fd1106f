/*
 * Shows one news article from the launching intent, first as self-rendered entities and otherwise
 * as a web page. loadContent asks UcNewsSelfRenderingPresenter for entities, and the result comes
 * back through the NewsLoadCallback methods. A non-empty list fills a RecyclerView. An empty list,
 * depending on a stored switch, shows either a no-data view or the article and discussion WebViews
 * stacked in a DoubleScrollViewVertical. Public fields filled by initData and loadIntentData are
 * shared by the web clients, the history and favourites writers, the read-duration report and the
 * theme hooks. initView's helpers read fields that initData sets, and initListener wires views
 * that initView finds.
 */
package com.lu.news.uc.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.figerflyads.base.BaseAd;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.news.entity.UcNewsDetailSelfRenderingEntity;
import com.lu.news.uc.newsDtail.UcNewsSelfRenderingPresenter;
import com.lu.news.view.ModifyTextSizeView;
import com.lu.news.view.ShareDialog;
import com.lu.readmode.ReadModeManager;
import com.lu.view.CustomWebView;
import com.lu.view.DoubleScrollViewVertical;
import com.uc.application.infoflow.model.bean.InfoflowEvStatItem;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;
import com.umeng.socialize.bean.SHARE_MEDIA;

import support.lifecycle.Observer2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.core.util.PlaybackController;
import ad.params.AdFactory;
import app.core.ads.util.AdFilter;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import news.detail.ui.NewsDetailAdapter;
import news.detail.ui.NewsLoadCallback;
import app.news.channel.NativeAdLayouts;
import app.news.data.uc.NewsRequestManager;
import app.news.helper.CacheUtil;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.news.db.CollectionDao;
import app.news.db.HistoryDao;
import app.ad.logic.DetailAdController;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.NetworkStateMonitor;
import app.net.SslHttpClient;
import app.share2.ShareHelper;
import ad.promo.UrlRouter;
import ad.promo.VideoPrefs;
import app.device.DisplayUtils;
import lib.common.base.dialog.PromoDialog;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;
import app.common.SpUtils;
import app.core.stats.event.EventTracker;
import app.core.net.state.NetworkUtils;
import app.core.ui.AdTagStyle;

import app.device.LiveEventBus;
/**
 * 根据UC头条新闻URL，请求接口返回自渲染新闻数据结果 展示自渲染新闻 或 url形式
 */
public class UcNewsDetailActivity extends BaseActivity implements NewsLoadCallback {

    /**
     * Null until showSelfRendering runs; onPause, onResume and loadContent treat "non-null and
     * VISIBLE" as meaning the article is self-rendered, so the WebViews are skipped.
     */
    public RecyclerView selfRenderingRecycler;// 自渲染列表
    /**
     * Non-null only after self-rendered data arrived; applyTextSize and updateReadMode then just
     * refresh it and return before touching the WebViews.
     */
    public NewsDetailAdapter selfRenderingAdapter;

    /**
     * Created lazily in loadContent with this activity as its callback, so its results return
     * through onResult, onFailure and onNoNetwork.
     */
    public UcNewsSelfRenderingPresenter selfRenderingPresenter;
    public Button noNetButton;
    public CustomWebView webView;// 新闻详情
    public TextView newsTitleView;// 新闻标题
    public NativeAdLayouts adManager;
    public FrameLayout videoContainer;// 视频layout
    /**
     * The video view handed over by the chrome client while full-screen playback is shown;
     * non-null means full screen is active, and enterFullScreen rejects a second one.
     */
    public View customView;

    /**
     * Set by enterFullScreen; exitFullScreen calls it so the WebView knows its custom view was
     * hidden, and onKeyDown checks it to choose between leaving full screen and forcing portrait.
     */
    public WebChromeClient.CustomViewCallback customViewCallback = null;

    public RelativeLayout netInfoLayout;
    public NetworkStateMonitor netMonitor;
    public DoubleScrollViewVertical scrollView;
    public CustomWebView discussWebView;
    public LinearLayout adContainer;
    public LinearLayout topAdLayout;
    /**
     * Passed to the ad style methods and applyTextSize; every user of it checks for null first.
     */
    public NativeAdsInfo topAdInfo;
    /**
     * Filled in initData; the scroll listener in initListener compares the share row's screen top
     * against it.
     */
    public int statusBarHeight;
    public String articleId;
    public String newsUrl;
    public String newsTitle;
    public String calendarApkUrl;
    public int commentCount;
    public String newsSourceName;
    public String discussUrl;
    public long channelId;

    public String newsApkUrl;
    public String newsPackageName;
    /**
     * Reused buffer for getLocationOnScreen, so each scroll event writes into the same two-element
     * array instead of allocating one.
     */
    public int[] location = new int[2];
    public RelativeLayout titleLayout;
    public LinearLayout relatedArticleLayout;
    public View bgView;// 文章列表样式整个背景图
    public View lineView;
    public ImageButton backButton, closeButton;
    public ImageButton shareButton;
    public ImageButton collectionButton;
    public CollectionDao favoriteStore;
    public View loadingView;
    /**
     * Read from the "is_vis_title" extra (default true); initTitleViews shows a fixed title string
     * when set and hides the title view otherwise.
     */
    public boolean isTitleVisible;

    /**
     * Kept in step with the collection icon; updateReadMode resets the icon only when this is
     * false, so a collected article keeps its collected icon across mode changes.
     */
    public boolean isCollected;
    /**
     * True when the "isFromHistoryAct" extra says the page came from the history list; saveHistory
     * then writes nothing.
     */
    public boolean isFromHistory = false;
    /**
     * Once set by loadWebFallback, loadContent skips the presenter and goes straight to
     * onResult(null), so retries reload the web page instead of asking for entities again.
     */
    public boolean useWebFallback;

    /**
     * A color int, default white, applied with setTextColor in applyWeatherDayModel.
     */
    public int titleTextColor;
    /**
     * Holds a color resource id (default top_bar_color), which is why it goes through
     * setBackgroundResource and getResources().getColor rather than being used as a color.
     */
    public int titleBackgroundColor;
    /**
     * A color resource id from the intent; 0 means none, and updateStatusBar then falls back to
     * titleBackgroundColor.
     */
    public int statusBarColor;
    /**
     * Defaults for the title bar icons; initData replaces each one with the matching intent extra
     * when present.
     */
    public int backBtnResId = R.drawable.pic_btn_back;
    public int rightBtnResId = R.drawable.uc_news_share;
    public int closeBtnResId = R.drawable.new_discuss_close;

    /**
     * Pixel height from the "titleHight" extra; 0 keeps the layout's own height in initTitleViews.
     */
    public int titleHeight;
    /**
     * A background resource id; the default 0 makes setBackgroundResource remove the underline's
     * background.
     */
    public int underlineColor;
    public boolean isShowStatusBar;

    /**
     * Launch intent at index 0, later pages above it. onBackPressed pops the top entry and reloads
     * the new top; with one entry left, back finishes the activity.
     */
    public ArrayList<Intent> intentStack = new ArrayList<>();
    public ShareDialog shareDialog;// 分享
    public View downloadButton;
    public LinearLayout recommendLayout;
    public View coverView;
    public View shareLayout;
    /**
     * True only between enterFullScreen and exitFullScreen; onConfigurationChanged leaves the
     * layout alone while it is set.
     */
    public boolean isCustomViewShown;
    /**
     * Set when the URL contains "video" or "VIDEO"; turns on player attach in onResume and
     * rotation handling in onConfigurationChanged.
     */
    public boolean isVideoPage;
    public String recoId;
    public String specialId;
    public int itemType;
    /**
     * Zero until the page passes 75% progress; reportReadDuration sends nothing while it is zero.
     */
    public long pageStartTime;
    /**
     * When true, the web clients block sub-requests that AdFilter flags and run the ad-close
     * script after each page load.
     */
    public boolean isFilterAd;
    /**
     * One-shot guard so the bottom ad loads once per page; updateReadMode clears it before
     * reloading.
     */
    public boolean scrollTriggered;
    public DetailAdController nativeAdView;

    /**
     * Article URLs containing this host force ad filtering, send a click event in initData and are
     * read with the GB2312 charset when restyled.
     */
    public String weatherHost = "waptianqi.2345.com";

    /**
     * No Wi-Fi and no mobile data shows the error layout; connectivity returning while that layout
     * is visible hides it and reloads the article.
     */
    public NetworkStateMonitor.NetChangeListener netStateListener = new NetworkStateMonitor.NetChangeListener() {
        @Override
        public void onNetChanged(boolean isWifi, boolean isMobile) {
            if (!isWifi && !isMobile) {
                UcNewsDetailActivity.this.onFailure();
            } else if (netInfoLayout != null && netInfoLayout.getVisibility() == View.VISIBLE) {
                hideNetErrorAndReload();
            }
        }
    };


    /**
     * Any result code 2, whatever the request, is treated as a back press, so the activity that
     * was opened for a result can close this page too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            onBackPressed();
        }
    }


    /**
     * Example: stack [A, B] removes B, reloads A's extras through loadIntentData, and since one
     * entry remains the close button is hidden; with only [A], back finishes.
     */
    @Override
    public void onBackPressed() {
        if (intentStack != null && intentStack.size() > 1) {
            intentStack.remove(intentStack.size() - 1);
            loadIntentData(intentStack.get(intentStack.size() - 1));
            if (intentStack.size() == 1) {
                closeButton.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    /**
     * Only video pages outside custom-view playback react to rotation. Landscape hides the chrome
     * but shows scrollView again, because setFullscreenVisibility(GONE) hides it too; portrait
     * restores the chrome and leaves full screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (isVideoPage && !isCustomViewShown) {
                    setFullscreenVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    DensityUtils.enterFullscreen(this);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (isVideoPage && !isCustomViewShown) {
                    setFullscreenVisibility(View.VISIBLE);
                    DensityUtils.exitFullscreen(this);
                }
                break;
        }
    }


    /**
     * requestWindowFeature must run before any content view is set, so it comes ahead of
     * super.onCreate; the ad-status observer is bound to this activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        observeAdStatus();
    }

    /**
     * Order matters here. The scroll position is cached under newsUrl before the WebView is
     * released, and history and read duration are written before the fields they read are cleared.
     * Nulling webView also makes the delayed runnable in loadIntentData return without loading.
     */
    @Override
    public void onDestroy() {
        DensityUtils.exitFullscreen(this);
        PlaybackController.getInstance().release();
        // updateScrollProgress reads this value back when the same URL finishes loading later.
        CacheUtil.putCachedValue(newsUrl, webView.getScrollY());
        webView.release();
        discussWebView.release();
        saveHistory();
        reportReadDuration();
        if (relatedArticleLayout != null) {
            relatedArticleLayout.removeAllViews();
        }
        relatedArticleLayout = null;
        webView = null;
        discussWebView = null;
        scrollView = null;
        if (netMonitor != null) {
            netMonitor.stop();
        }
        netMonitor = null;

        if (intentStack != null) {
            intentStack.clear();
        }
        intentStack = null;
        AdFilter.release();
        if (nativeAdView != null) {
            nativeAdView.release();
        }
        nativeAdView = null;
        if (adManager != null) {
            adManager.recycleAd();
        }
        super.onDestroy();
        System.gc();
    }

    /**
     * A hidden title bar means the page is in full screen or landscape. Back then leaves
     * custom-view playback if a callback exists, or else forces portrait, which
     * onConfigurationChanged turns into restoring the chrome. With the title visible, back follows
     * the intent stack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && titleLayout.getVisibility() != View.VISIBLE) {
            if (customViewCallback != null) {
                exitFullScreen();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebViews are paused only when the self-rendered list is not the one on screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (selfRenderingRecycler == null || selfRenderingRecycler.getVisibility() != View.VISIBLE) {
            webView.pauseWeb();
            discussWebView.pauseWeb();
        }
    }

    /**
     * A null or empty list falls back according to the "UC_SELFRENDER_ERROR_LOAD_WEB" preference:
     * "off", which is also the default when it is unset, shows the no-data view, and any other
     * value loads the article as a web page.
     */
    @Override
    public void onResult(List<UcNewsDetailSelfRenderingEntity> entities) {
        if (entities != null && entities.size() > 0) {
            showSelfRendering(entities);
        } else {
            String networkType = SpUtils.getStringOrDefault(getApplicationContext(), "UC_SELFRENDER_ERROR_LOAD_WEB", "off");
            if ("off".equals(networkType)) {
                showNoDataView();
            } else {
                loadWebFallback();
            }
        }
    }

    /**
     * Video pages attach the shared playback controller again on every resume; the WebViews resume
     * under the same rule as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVideoPage) {
            PlaybackController.getInstance().attach(this);
        }
        if (selfRenderingRecycler == null || selfRenderingRecycler.getVisibility() != View.VISIBLE) {
            webView.resumeWeb();
            discussWebView.resumeWeb();
        }
    }

    /**
     * initListener disables the collection button, so it becomes clickable only once the window
     * has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            collectionButton.setEnabled(true);
    }

    /**
     * Takes the weather day colors first, then sizes the four title buttons at 40dp with 6dp and
     * 4dp side margins. For example, at density 2.0 each button is 80px square.
     */
    @Override
    public void applyBrowserDayModel() {
        applyWeatherDayModel();
        RelativeLayout.LayoutParams backBtnLp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backBtnLp.width = DensityUtils.dpToPx(this, 40);
        backBtnLp.height = DensityUtils.dpToPx(this, 40);
        backBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(backBtnLp);

        RelativeLayout.LayoutParams closeBtnLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeBtnLp.width = DensityUtils.dpToPx(this, 40);
        closeBtnLp.height = DensityUtils.dpToPx(this, 40);
        closeBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(closeBtnLp);

        LinearLayout.LayoutParams collectionBtnLp = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionBtnLp.width = DensityUtils.dpToPx(this, 40);
        collectionBtnLp.height = DensityUtils.dpToPx(this, 40);
        collectionBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(collectionBtnLp);

        LinearLayout.LayoutParams shareBtnLayoutLp = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareBtnLayoutLp.width = DensityUtils.dpToPx(this, 40);
        shareBtnLayoutLp.height = DensityUtils.dpToPx(this, 40);
        shareBtnLayoutLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(shareBtnLayoutLp);

        // The browser style keeps the plain share icon and a fixed divider color instead of the
        // intent-supplied resources.
        shareButton.setImageResource(R.drawable.uc_news_share);
        lineView.setBackgroundColor(getResources().getColor(R.color.color_line_cc));
        applyDayAdStyle(topAdInfo);
    }

    /**
     * Weather night styling plus the night_mode_layer tint on the cover view.
     */
    @Override
    public void applyBrowserNightModel() {
        applyWeatherNightModel();
        ColorHelper.setBackgroundColors(com.lu.autoupdate.R.color.night_mode_layer, coverView);
    }

    /**
     * White page backgrounds, grey dividers and text, dark-variant icons, and the cover view
     * hidden so no tint overlays the page.
     */
    @Override
    public void applyCalendarDayModel() {
        View[] backgrounds = new View[]{loadingView, netInfoLayout, videoContainer, customView, findViewById(R.id.rlAll), titleLayout, findViewById(R.id.ll_diss_root), findViewById(R.id.ll_top_ad), shareLayout, recommendLayout};
        View[] separatorLines = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(R.id.viewDivide)};
        TextView[] texts = new TextView[]{(TextView) findView(R.id.tv_share_title), (TextView) findView(R.id.tv_wx), (TextView) findView(R.id.tv_wx_friend_circle), (TextView) findView(R.id.tv_qq), (TextView) findView(R.id.tv_qq_circle)};

        ColorHelper.setBackgroundColors(R.color.color_ffffff, backgrounds);
        ColorHelper.setBackgroundColors(R.color.color_eeeeee, separatorLines);
        ColorHelper.setBackgroundColors(R.color.color_e8e8e8, findViewById(R.id.lineRecomm));
        ColorHelper.setTextColors(R.color.color_666666, (TextView) findView(R.id.tvRelative));
        ColorHelper.setTextColors(R.color.color_aaaaaa, texts);

        backButton.setImageResource(R.drawable.pic_btn_back_news);
        closeButton.setImageResource(R.drawable.new_discuss_close_black);
        shareButton.setImageResource(R.drawable.uc_news_share_black);
        lineView.setBackgroundResource(underlineColor);

        coverView.setVisibility(View.GONE);
        applyDayAdStyle(topAdInfo);
    }

    /**
     * Writes a history entry only when the page was not opened from history and both title and URL
     * are non-empty. The entry is timestamped now and carries the discussion URL in reserveField.
     */
    public void saveHistory() {
        if (!isFromHistory && !TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsUrl)) {
            HistoryDao historyDao = new HistoryDao(this);
            NewsMessage newsMessage = new NewsMessage();
            newsMessage.title = newsTitle;
            newsMessage.channelId = channelId;
            newsMessage.articleId = articleId;
            newsMessage.url = newsUrl;

            newsMessage.newsSourceType = 2;
            newsMessage.isShare = true;
            newsMessage.resource = newsSourceName;
            newsMessage.cmtNum = commentCount;
            java.util.Calendar localCalendar = java.util.Calendar.getInstance();
            newsMessage.timestamp = localCalendar.getTimeInMillis();
            newsMessage.reserveField = discussUrl;
            historyDao.saveMessage(newsMessage);
        }
    }

    /**
     * Weather day colors, then read-mode title background, divider and icon resources, with the
     * title buttons at 32dp instead of the browser style's 40dp.
     */
    @Override
    public void applyNewsDayModel() {
        applyWeatherDayModel();
        View[] separatorLines = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(R.id.lineRecomm), lineView, findViewById(R.id.viewDivide)};
        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBackground, titleLayout);
        ReadModeViews.setBackgroundResources(ReadModeTheme.lineBackground, separatorLines);
        RelativeLayout.LayoutParams backBtnLp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backBtnLp.width = DensityUtils.dpToPx(this, 32);
        backBtnLp.height = DensityUtils.dpToPx(this, 32);
        backBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(backBtnLp);

        RelativeLayout.LayoutParams closeBtnLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeBtnLp.width = DensityUtils.dpToPx(this, 32);
        closeBtnLp.height = DensityUtils.dpToPx(this, 32);
        closeBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(closeBtnLp);

        LinearLayout.LayoutParams collectionBtnLp = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionBtnLp.width = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.height = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(collectionBtnLp);

        LinearLayout.LayoutParams shareBtnLayoutLp = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareBtnLayoutLp.width = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.height = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(shareBtnLayoutLp);

        ReadModeViews.setImageResources(ReadModeTheme.backIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.closeIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.shareIcon, shareButton);
    }

    /**
     * Maps the three known tag values to display labels; any other non-empty tag is sent
     * unchanged, and an empty tag sends no event.
     */
    public final void reportWeatherClick(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if ("from_table_news".equals(tag)) {
                tag = "今日热点";
            } else if ("from_table_weather".equals(tag)) {
                tag = "首页";
            } else if ("from_table_weather_aqi".equals(tag)) {
                tag = "当前气象信息";
            }
            EventTracker.onEvent(getApplication(), "WeatherVideo_Click", "Position", tag);
        }
    }

    /**
     * Same 32dp sizing and read-mode icons as the news day style, over the weather night colors.
     */
    @Override
    public void applyNewsNightModel() {
        applyWeatherNightModel();
        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBackground, titleLayout);
        RelativeLayout.LayoutParams backBtnLp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backBtnLp.width = DensityUtils.dpToPx(this, 32);
        backBtnLp.height = DensityUtils.dpToPx(this, 32);
        backBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(backBtnLp);

        RelativeLayout.LayoutParams closeBtnLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeBtnLp.width = DensityUtils.dpToPx(this, 32);
        closeBtnLp.height = DensityUtils.dpToPx(this, 32);
        closeBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(closeBtnLp);

        LinearLayout.LayoutParams collectionBtnLp = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionBtnLp.width = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.height = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(collectionBtnLp);

        LinearLayout.LayoutParams shareBtnLayoutLp = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareBtnLayoutLp.width = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.height = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(shareBtnLayoutLp);

        ReadModeViews.setImageResources(ReadModeTheme.backIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.closeIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.shareIcon, shareButton);
    }

    /**
     * In self-rendered mode only the adapter is refreshed and the method returns. Otherwise the
     * size mode goes to both WebViews, the top ad description is resized and the ad layouts are
     * prepared again.
     */
    public final void applyTextSize(String textSize) {
        if (selfRenderingAdapter != null) {
            selfRenderingAdapter.notifyDataSetChanged();
            return;
        }
        NewsUtils.setWebTextSizeMode(webView, textSize);
        NewsUtils.setWebTextSizeMode(discussWebView, textSize);
        if (topAdInfo != null && topAdInfo.getDescriptionView() != null) {
            NewsUtils.setTextSizeForViews(topAdInfo.getDescriptionView());
        }
        if (adManager != null) {
            adManager.prepareAd();
        }
    }

    /**
     * Green-tinted protection palette: dividers and text colored, the cover view shown with the
     * theme cover color, and read-mode backgrounds and icons on the title bar and page views.
     */
    @Override
    public void applyNewsProtectionModel() {
        View[] backgrounds = new View[]{loadingView, netInfoLayout, videoContainer, customView, findViewById(R.id.rlAll), titleLayout, findViewById(R.id.ll_diss_root), findViewById(R.id.ll_top_ad), shareLayout, recommendLayout};
        View[] separatorLines = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(R.id.lineRecomm), lineView, findViewById(R.id.viewDivide)};
        TextView[] texts = new TextView[]{(TextView) findView(R.id.tv_share_title), (TextView) findView(R.id.tv_wx), (TextView) findView(R.id.tv_wx_friend_circle), (TextView) findView(R.id.tv_qq), (TextView) findView(R.id.tv_qq_circle), newsTitleView, (TextView) findViewById(R.id.tvRelative)};
        ColorHelper.setBackgroundColors(R.color.color_c1d0a6, separatorLines);
        ColorHelper.setTextColors(R.color.color_323a24, texts);
        applyProductAdStyle(topAdInfo);
        coverView.setVisibility(View.VISIBLE);
        ReadModeViews.setImageResource(backButton, ReadModeTheme.protectionBackIcon);

        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBackground, titleLayout);
        ReadModeViews.setBackgroundResources(ReadModeTheme.coverColor, coverView);
        ReadModeViews.setBackgroundResources(ReadModeTheme.pageBackground, backgrounds);

        RelativeLayout.LayoutParams backBtnLp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backBtnLp.width = DensityUtils.dpToPx(this, 32);
        backBtnLp.height = DensityUtils.dpToPx(this, 32);
        backBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(backBtnLp);

        RelativeLayout.LayoutParams closeBtnLp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeBtnLp.width = DensityUtils.dpToPx(this, 32);
        closeBtnLp.height = DensityUtils.dpToPx(this, 32);
        closeBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(closeBtnLp);

        LinearLayout.LayoutParams collectionBtnLp = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionBtnLp.width = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.height = DensityUtils.dpToPx(this, 32);
        collectionBtnLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(collectionBtnLp);

        LinearLayout.LayoutParams shareBtnLayoutLp = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareBtnLayoutLp.width = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.height = DensityUtils.dpToPx(this, 32);
        shareBtnLayoutLp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(shareBtnLayoutLp);

        ReadModeViews.setImageResources(ReadModeTheme.backIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.closeIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.shareIcon, shareButton);
    }

    /**
     * Shows or hides the content, title bar and top ad together. A visible title gets light status
     * bar icons and the themed color from updateStatusBar; a hidden one returns the status bar to
     * its default color.
     */
    public final void setFullscreenVisibility(int i) {
        scrollView.setVisibility(i);
        titleLayout.setVisibility(i);
        topAdLayout.setVisibility(i);
        if (titleLayout.getVisibility() == View.VISIBLE) {
            DisplayUtils.setLightStatusBar(this, true);
            updateStatusBar();
        } else {
            DisplayUtils.resetStatusBarColor(this);
            DisplayUtils.setLightStatusBar(this, false);
        }
    }

    /**
     * Runs script in the page that clicks the first element with class "ad-close"; any exception
     * from loadUrl is ignored so page finishing goes on.
     */
    public final void hideAdsInWebView(WebView webView) {
        try {
            webView.loadUrl("javascript:document.getElementsByClassName(\"ad-close\")[0].click();");
        } catch (Exception e) {
        }
    }

    /**
     * Applies the intent-supplied icons, title colors and underline over white backgrounds, and
     * hides the cover view.
     */
    @Override
    public void applyWeatherDayModel() {
        View[] viewArray = new View[]{loadingView, netInfoLayout, videoContainer, customView, findViewById(R.id.rlAll), titleLayout, findViewById(R.id.ll_diss_root), findViewById(R.id.ll_top_ad), shareLayout, recommendLayout};
        View[] viewArray4 = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(R.id.viewDivide)};
        TextView[] textViewArray = new TextView[]{(TextView) this.findView(R.id.tv_share_title), (TextView) this.findView(R.id.tv_wx), (TextView) this.findView(R.id.tv_wx_friend_circle), (TextView) this.findView(R.id.tv_qq), (TextView) this.findView(R.id.tv_qq_circle)};
        ColorHelper.setBackgroundColors(R.color.color_ffffff, viewArray);
        ColorHelper.setBackgroundColors(R.color.color_eeeeee, viewArray4);
        ColorHelper.setBackgroundColors(R.color.color_e8e8e8, this.findViewById(R.id.lineRecomm));
        ColorHelper.setTextColors(R.color.color_666666, (TextView) this.findView(R.id.tvRelative));
        ColorHelper.setTextColors(R.color.color_aaaaaa, textViewArray);
        backButton.setImageResource(backBtnResId);
        closeButton.setImageResource(closeBtnResId);
        titleLayout.setBackgroundResource(titleBackgroundColor);
        shareButton.setImageResource(rightBtnResId);
        newsTitleView.setTextColor(titleTextColor);
        lineView.setBackgroundResource(underlineColor);

        coverView.setVisibility(View.GONE);
        applyDayAdStyle(topAdInfo);
    }

    /**
     * The title bar is left out of the page-background array and gets its own dark color; the
     * status bar takes the night background color at the end.
     */
    @Override
    public void applyWeatherNightModel() {
        View[] viewArray = new View[]{loadingView, netInfoLayout, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root), findViewById(R.id.ll_top_ad), shareLayout, recommendLayout};
        int viewDivide = R.id.viewDivide;
        View[] separatorLines = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(viewDivide), lineView, findViewById(R.id.lineRecomm)};
        TextView[] texts = new TextView[]{(TextView) findView(R.id.tv_share_title), (TextView) findView(R.id.tv_wx), (TextView) findView(R.id.tv_wx_friend_circle), (TextView) findView(R.id.tv_qq), (TextView) findView(R.id.tv_qq_circle), newsTitleView, (TextView) findView(R.id.tvRelative)};
        ColorHelper.setBackgroundColors(ReadModeTheme.pageBackground, viewArray);
        ColorHelper.setBackgroundColors(R.color.color_585858, findViewById(viewDivide));
        ColorHelper.setBackgroundColors(R.color.color_404040, titleLayout);
        ColorHelper.setBackgroundColors(R.color.color_8a8a8a, separatorLines);
        ColorHelper.setBackgroundColors(ReadModeTheme.coverColor, coverView);
        ColorHelper.setTextColors(R.color.color_e0e0e0, texts);
        ThemeColors.setBackButtonNight(backButton);
        ThemeColors.setCloseButtonNight(closeButton);
        ThemeColors.setShareButtonNight(shareButton);
        coverView.setVisibility(View.VISIBLE);
        applyNightAdStyle(topAdInfo);
        DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
    }

    /**
     * 广告隐藏回调
     */
    public final void hideAdContainers() {
        // Reacts to the "AD_HIDE" event from observeAdStatus; each container is checked because
        // the event can arrive before initAd has found them.
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if (topAdLayout != null) {
            topAdLayout.setVisibility(View.GONE);
        }
        if (adManager != null) {
            adManager.hideAd();
        }
    }

    /**
     * Protection palette on the page, with the intent-supplied title icons and background and the
     * product_mode_layer tint on the cover view.
     */
    @Override
    public void applyWeatherProtectionModel() {
        View[] viewArray = new View[]{loadingView, netInfoLayout, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root), findViewById(R.id.ll_top_ad), shareLayout, recommendLayout};
        View[] separatorLines = new View[]{findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line), findViewById(R.id.lineRecomm), lineView, findViewById(R.id.viewDivide)};
        TextView[] texts = new TextView[]{(TextView) findView(R.id.tv_share_title), (TextView) findView(R.id.tv_wx), (TextView) findView(R.id.tv_wx_friend_circle), (TextView) findView(R.id.tv_qq), (TextView) findView(R.id.tv_qq_circle), newsTitleView, (TextView) findViewById(R.id.tvRelative)};
        ColorHelper.setBackgroundColors(ReadModeTheme.pageBackground, viewArray);
        ColorHelper.setBackgroundColors(R.color.color_c1d0a6, separatorLines);
        ColorHelper.setBackgroundColors(R.color.color_333333, titleLayout);
        ColorHelper.setBackgroundColors(com.lu.autoupdate.R.color.product_mode_layer, coverView);
        ColorHelper.setTextColors(R.color.color_323a24, texts);
        backButton.setImageResource(backBtnResId);
        closeButton.setImageResource(closeBtnResId);
        titleLayout.setBackgroundResource(titleBackgroundColor);
        shareButton.setImageResource(rightBtnResId);
        applyProductAdStyle(topAdInfo);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Ad modes one, four and five get ReadModeWebViewClient, which serves restyled HTML for night
     * and product modes. Other modes get PlainWebViewClient, which styles the page after it loads.
     */
    public final void initWebView() {
        this.webView = this.findViewById(R.id.webView);
        ThemeColors.applyBgF0(this.webView);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        WebChromeClient chromeClient = new FullScreenChromeClient();

        this.webView.setWebChromeClient(chromeClient);

        if (AdSwitch.isModeOne() || AdSwitch.isModeFive() || AdSwitch.isModeFour()) {
            this.webView.setWebViewClient(new ReadModeWebViewClient());
        } else {
            webView.setWebViewClient(new PlainWebViewClient());
        }
        this.setupWebContextMenu(this.webView);
    }

    /**
     * Links tapped in the discussion WebView never navigate in place; both clients send them to
     * openDiscussPage and return true.
     */
    public final void initDiscussWebView() {
        this.discussWebView = this.findViewById(R.id.webView_discuss);
        if (AdSwitch.isModeOne() || AdSwitch.isModeFive() || AdSwitch.isModeFour()) {
            discussWebView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                    switch (ReadModeManager.mode) {
                        case NIGHT:
                        case PRODUCT:
                            if (request.getUrl().toString().equals(discussUrl)) {
                                byte[] content = ReadModeViews.buildStyledHtml(UcNewsDetailActivity.this, request.getUrl().toString(), SslHttpClient.utf8Charset);
                                if (content != null)
                                    return new WebResourceResponse("text/html", SslHttpClient.utf8Charset, new ByteArrayInputStream(content));
                            }
                            break;
                        default:
                            break;
                    }
                    return super.shouldInterceptRequest(webView, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    UcNewsDetailActivity.this.openDiscussPage(s);
                    return true;
                }
            });
        } else {
            discussWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    if (discussWebView != null) {
                        ReadModeViews.applyToWebView(UcNewsDetailActivity.this, discussWebView);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    UcNewsDetailActivity.this.openDiscussPage(url);
                    return true;
                }
            });
        }
    }

    /**
     * Must run after initWebView, since the article WebView becomes the first scroll child;
     * content stays invisible until showContentView.
     */
    public final void initScrollView() {
        this.scrollView = (DoubleScrollViewVertical) findViewById(R.id.double_scroll_view);
        this.scrollView.initViews(true, true, true, true);
        this.scrollView.setFirstScrollView(this.webView);
        this.scrollView.setFirstFullParent(true);
        this.scrollView.setScrollViewVisible(View.INVISIBLE);
    }

    /**
     * shareLayout is found in initTitleViews, which initView calls earlier, so hiding it here for
     * non-Chinese locales needs that order. The download button starts hidden, which also keeps
     * initListener from attaching its click handler.
     */
    public final void initVideoAndPackage() {
        this.videoContainer = (FrameLayout) this.findViewById(R.id.fl_video);
        if (!LocaleUtils.isChinese()) {
            shareLayout.setVisibility(View.GONE);
        }
        this.newsPackageName = SpUtils.getStringOrDefault(this, "NEWS_PACKAGENAME", "com.lu.newsbanner");

        this.downloadButton = this.findViewById(R.id.btn_download_news);
        this.downloadButton.setVisibility(View.GONE);
    }

    /**
     * The retry button reloads when a network is connected and opens network settings otherwise,
     * the same test onFailure uses to pick its label.
     */
    public final void initNetView() {
        this.netInfoLayout = (RelativeLayout) this.findView(R.id.netInfoLayout);
        this.netInfoLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
        this.noNetButton = (Button) this.findView(R.id.noNetButton);
        this.noNetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(UcNewsDetailActivity.this)) {
                    UcNewsDetailActivity.this.hideNetErrorAndReload();
                } else {
                    NetworkUtils.openNetworkSettings(UcNewsDetailActivity.this);
                }
            }
        });
        this.netMonitor = new NetworkStateMonitor(this);
        this.netMonitor.setNetCheckEnabled(false);
        this.netMonitor.setNetChangeListener(this.netStateListener);
        this.netMonitor.start();
    }

    /**
     * Ends by creating the favourites store and setting the collection icon, which relies on
     * articleId from initData. The collection button itself stays hidden.
     */
    public final void initTitleViews() {
        this.newsTitleView = (TextView) this.findViewById(R.id.tvNewsTitle);
        if (!this.isTitleVisible) {
            this.newsTitleView.setVisibility(View.GONE);
        } else {
            this.newsTitleView.setVisibility(View.VISIBLE);
            this.newsTitleView.setText(R.string.news_name_ashion);
        }

        this.titleLayout = (RelativeLayout) this.findViewById(R.id.title);
        // A positive titleHeight replaces the layout params outright, so any margins set in the
        // layout are lost.
        if (this.titleHeight != 0) {
            RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.titleHeight);
            this.titleLayout.setLayoutParams(titleLp);
        }

        this.lineView = this.findViewById(R.id.lineView);

        this.backButton = (ImageButton) this.findViewById(R.id.backBtn);
        this.closeButton = (ImageButton) this.findViewById(R.id.closeBtn);
        this.shareButton = (ImageButton) this.findViewById(R.id.shareBtn);
        if (LocaleUtils.isChinese()) {
            shareButton.setVisibility(View.VISIBLE);
        }

        this.loadingView = this.findViewById(R.id.loadingAnim);

        this.relatedArticleLayout = (LinearLayout) this.findViewById(R.id.ll_article_related);
        this.recommendLayout = (LinearLayout) this.findViewById(R.id.ll_recommend);
        this.coverView = this.findViewById(R.id.fl_cover);

        this.collectionButton = (ImageButton) this.findViewById(R.id.imgBtnCollection);
        this.collectionButton.setVisibility(View.GONE);

        this.shareLayout = this.findViewById(R.id.llyShare);

        favoriteStore = new CollectionDao(this);
        refreshCollectionState();
    }

    /**
     * Passes the current title theme to UcDiscussDetailActivity so it matches this page, and opens
     * it with request code 1.
     */
    public void openDiscussPage(String url) {
        Intent i = new Intent(this, UcDiscussDetailActivity.class);
        i.putExtra("statusBarColor", statusBarColor);
        i.putExtra("titleBgColor", titleBackgroundColor);

        i.putExtra("backBtnResId", backBtnResId);
        i.putExtra("isShowStatusbar", isShowStatusBar);
        i.putExtra("url", url);
        this.startActivityForResult(i, 1);
        this.overridePendingTransition(R.anim.activity_in_bottom_to_up, R.anim.activity_out_up_to_bottom);
    }

    /**
     * Replaces the article fields from an intent taken from the stack; style extras read by
     * initData are not read again. The previous article's read duration is reported before the 500
     * ms delayed reload, which returns early if onDestroy has already cleared webView.
     */
    public final void loadIntentData(Intent intent) {

        loadingView.setVisibility(View.VISIBLE);

        this.articleId = intent.getStringExtra("articleId");
        this.newsUrl = intent.getStringExtra("url");
        this.discussUrl = intent.getStringExtra("discussUrl");
        this.channelId = intent.getLongExtra("cid", 0);
        this.commentCount = intent.getIntExtra("cmt_cnt", 0);
        this.newsSourceName = intent.getStringExtra("source_name");
        this.newsTitle = intent.getStringExtra("title");
        this.specialId = intent.getStringExtra("special_id");
        this.recoId = intent.getStringExtra("recoid");
        this.itemType = intent.getIntExtra("item_type", 0);

        this.refreshCollectionState();

        this.reportReadDuration();
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                if (scrollView != null) {
                    scrollView.setScrollViewVisible(View.INVISIBLE);
                    scrollView.prepareFling();
                }

                loadContent();
            }
        }, 500);
    }

    /**
     * Clears the container and releases the earlier controller before loading a new one, then
     * styles the ad to match the current read mode.
     */
    public final void loadAdIntoContainer() {

        adContainer.removeAllViews();
        if (nativeAdView != null) {
            nativeAdView.release();
        }
        AdParameter param = AdParamFactory.detailBigParam(newsId);
        NativeAdsInfo nativeAdsInfo = AdFactory.createNativeAdsInfo(this, "UC新闻详情页广告位");
        nativeAdView = new DetailAdController(adContainer, this, param);
        nativeAdView.loadAd(AdManager.getInstance().isDetailAdEnabled(), true, nativeAdsInfo, "UC新闻详情页广告位");
        if (nativeAdsInfo != null) {
            if (nativeAdsInfo.getDescriptionView() != null) {
                NewsUtils.setTextSizeForViews(nativeAdsInfo.getDescriptionView());
            }
        }
        switch (ReadModeManager.mode) {
            case NIGHT:
                applyNightAdStyle(nativeAdsInfo);
                break;
            case PRODUCT:
                applyProductAdStyle(nativeAdsInfo);
                break;
            case DAY:
                applyDayAdStyle(nativeAdsInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 根据URL请求返回的自渲染数据，展示新闻内容
     */
    public void loadContent() {
        // The presenter is created before the early returns so later calls always find it. A
        // visible self-rendered list means there is nothing to load; the web-fallback flag skips
        // the request.
        loadingView.setVisibility(View.VISIBLE);
        if (selfRenderingPresenter == null)
            this.selfRenderingPresenter = new UcNewsSelfRenderingPresenter(this, this);
        if (this.selfRenderingRecycler != null && this.selfRenderingRecycler.getVisibility() == View.VISIBLE) {
            return;
        }
        if (useWebFallback) {
            onResult(null);
            return;
        }
        this.selfRenderingPresenter.loadDetail(newsUrl);
    }

    /**
     * Does nothing unless a custom view is showing. Otherwise it hides the view, forces portrait,
     * restores the chrome and leaves full screen.
     */
    public void exitFullScreen() {
        if (this.customView == null) {
            return;
        }
        this.customViewCallback.onCustomViewHidden();
        this.videoContainer.removeAllViews();
        this.videoContainer.setVisibility(View.GONE);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setFullscreenVisibility(View.VISIBLE);
        this.customView = null;

        DensityUtils.exitFullscreen(this);
        isCustomViewShown = false;
    }

    /**
     * Only one custom view at a time: a second request is hidden through its own callback at once.
     * Otherwise the video fills videoContainer in landscape with the rest of the page hidden.
     */
    public void enterFullScreen(View fullScreenView, WebChromeClient.CustomViewCallback callback) {

        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // 全屏播放视频
        this.videoContainer.setVisibility(View.VISIBLE);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.setFullscreenVisibility(View.GONE);
        this.videoContainer.addView(fullScreenView);
        this.customView = fullScreenView;
        this.customViewCallback = callback;
        DensityUtils.enterFullscreen(this);
        isCustomViewShown = true;
    }

    /**
     * Used by the retry button and by the network listener; it hides the error layout and restarts
     * loadContent.
     */
    public final void hideNetErrorAndReload() {
        this.netInfoLayout.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        loadContent();
    }

    /**
     * The observer is bound to this activity, so "KEY_AD_STATUS" events stop arriving once it is
     * destroyed.
     */
    public final void observeAdStatus() {
        LiveEventBus.get("KEY_AD_STATUS", String.class).observe(this, new Observer2<String>() {
            @Override
            public void onChanged(String s) {
                if ("AD_HIDE".equals(s)) {
                    hideAdContainers();
                }
            }
        });
    }

    /**
     * 展示自渲染列表
     *
     * @param data 数据
     */
    public final void showSelfRendering(List<UcNewsDetailSelfRenderingEntity> data) {
        // Builds a fresh adapter each time, hides the web scroll view and the loading view, and
        // themes the page background.
        this.selfRenderingRecycler = (RecyclerView) this.findViewById(R.id.rcv_selfrendering);
        this.selfRenderingRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.selfRenderingRecycler.setLayoutManager(linearLayoutManager);
        this.selfRenderingAdapter = new NewsDetailAdapter(data, this);
        this.selfRenderingRecycler.setAdapter(this.selfRenderingAdapter);
        this.scrollView.setVisibility(View.GONE);

        this.loadingView.setVisibility(View.GONE);

        bgView = findViewById(R.id.fl_bg);
        ReadModeViews.setBackgroundResources(ReadModeTheme.contentBackground, bgView);
    }

    /**
     * 上报阅读时长
     */
    public final void reportReadDuration() {
        // Nothing is sent without a specialId or before the page reached 75% progress. Example:
        // start 10000, now 70000 gives duration 60000, sent both as a stat item and as the
        // "duration" body field "60000".
        if (TextUtils.isEmpty(specialId) || pageStartTime == 0) return;
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - pageStartTime;
        InfoflowEvStatItem itemEvStatItem = new InfoflowEvStatItem();
        itemEvStatItem.setEventDuration(duration);
        itemEvStatItem.setEventTime(currentTimeMillis);
        itemEvStatItem.setEventType(1);
        itemEvStatItem.setArticleId(specialId);
        itemEvStatItem.setRecoId(recoId);
        itemEvStatItem.setDlType(itemType);
        itemEvStatItem.setChId(channelId);

        List<InfoflowEvStatItem> list = new ArrayList<>();
        list.add(itemEvStatItem);

        InfoFlowParameters parameters = InfoFlowParameters.getEmpty();
        parameters.putBodyParams("ac", "1");
        parameters.putBodyParams("tm", "" + currentTimeMillis);
        parameters.putBodyParams("aid", specialId);
        parameters.putBodyParams("recoid", recoId);
        parameters.putBodyParams("duration", "" + duration);
        parameters.putBodyParams("cid", "" + channelId);
        parameters.putBodyParams("item_type", "" + itemType);
        NewsRequestManager.sendClientEvents(list, parameters, null);
    }

    /**
     * Null-safe: an ad not yet created is skipped. Day colors go to title, tag, description, close
     * icon and divider, and the page background to the ad root.
     */
    public final void applyDayAdStyle(NativeAdsInfo adView) {
        if (adView != null) {
            ThemeColors.applyText99(adView.getTitleView(), adView.getOtherAdTagTextView());
            ThemeColors.applyText33(adView.getDescriptionView());
            ThemeColors.setCloseDayIcon((ImageView) adView.getDelteView());
            if (adView.getLineView() != null) {
                adView.getLineView().setBackgroundColor(getResources().getColor(R.color.color_uc_detail_top_ad_bottom_line));
            }
            ViewGroup rootViewRelativeLayout = BaseAd.toViewGroup(adView.getRootViewRelativeLayout());
            ReadModeViews.setBackgroundResources(ReadModeTheme.pageBackground, rootViewRelativeLayout);
        }
    }

    /**
     * Null-safe night palette for the ad's texts, tag, close icon and divider.
     */
    public final void applyNightAdStyle(NativeAdsInfo adView) {
        if (adView != null) {
            ThemeColors.applyTextNightE0(adView.getDescriptionView(), adView.getTitleView(), adView.getOtherAdTagTextView());

            ThemeColors.applyNightTag(adView.getAdTagView());
            ThemeColors.setCloseNightIcon((ImageView) adView.getDelteView());
            if (adView.getLineView() != null) {
                ThemeColors.applyLineNight(adView.getLineView());
            }
            ViewGroup rootViewRelativeLayout = BaseAd.toViewGroup(adView.getRootViewRelativeLayout());
            ReadModeViews.setBackgroundResources(ReadModeTheme.pageBackground, rootViewRelativeLayout);
        }
    }

    /**
     * Null-safe; read-mode text colors, tag style and close icon are applied to the ad.
     */
    public final void applyProductAdStyle(NativeAdsInfo adView) {
        if (adView != null) {
            ReadModeViews.setTextViewColors(ReadModeTheme.adTextColor, adView.getTitleView(), adView.getDescriptionView());
            adView.getAdTagView().setBackgroundResource(AdTagStyle.tagBackground);
            adView.getAdTagView().setTextColor(adView.getTitleView().getContext().getResources().getColor(AdTagStyle.tagTextColor));
            ThemeColors.setCloseNightIcon((ImageView) adView.getDelteView());
            ReadModeViews.setImageResources(ReadModeTheme.adCloseIcon, (ImageView) adView.getDelteView());
            ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.dividerColor, adView.getLineView());
            ViewGroup rootViewRelativeLayout = BaseAd.toViewGroup(adView.getRootViewRelativeLayout());
            ReadModeViews.setBackgroundResources(ReadModeTheme.pageBackground, rootViewRelativeLayout);
        }
    }

    /**
     * Looks up articleId in the favourites store. A hit shows the collected icon, read-mode in ad
     * mode four and a drawable otherwise, and sets isCollected; a miss resets the icon. Both store
     * and button must exist.
     */
    public final void refreshCollectionState() {
        if (favoriteStore != null && collectionButton != null) {
            if (favoriteStore.existsByArticleId(articleId)) {
                if (AdSwitch.isModeFour()) {
                    ReadModeViews.setImageResources(ReadModeTheme.collectedIcon, collectionButton);
                } else {
                    collectionButton.setImageResource(R.drawable.collection_down);
                }
                isCollected = true;
            } else {
                resetCollectionIcon();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uc_news;
    }

    /**
     * Ad modes one and five always use the theme's status bar color. Otherwise nothing changes
     * unless isShowStatusBar. Night uses the night background; mode two uses #666666; otherwise
     * statusBarColor 0 falls back to the title background resource, and a non-zero value is used
     * at full alpha 0xFF.
     */
    public final void updateStatusBar() {
        if (AdSwitch.isModeOne() || AdSwitch.isModeFive()) {
            DisplayUtils.setStatusBarColor(this, this.getResources().getColor(ReadModeTheme.statusBarBackground));
        } else if (this.isShowStatusBar) {
            switch (ReadModeManager.mode) {
                case NIGHT:
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    break;
                default: {
                    if (AdSwitch.isModeTwo()) {
                        DisplayUtils.setStatusBarColor(this, Color.parseColor("#666666"));
                    } else {
                        if (this.statusBarColor == 0) {
                            DisplayUtils.setStatusBarColor(this, this.getResources().getColor(titleBackgroundColor));
                        } else {
                            DisplayUtils.setStatusBarColorWithAlpha(this, this.getResources().getColor(statusBarColor), 0xFF);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shows the not-collected icon for the current mode and clears isCollected, keeping flag and
     * icon in step.
     */
    public void resetCollectionIcon() {
        if (AdSwitch.isModeFour()) {
            ReadModeViews.setImageResources(ReadModeTheme.collectIcon, collectionButton);
        } else {
            switch (ReadModeManager.mode) {
                case NIGHT:
                    ThemeColors.setCollectionNightIcon(collectionButton);
                    break;
                default:
                    ThemeColors.setCollectionIcon(collectionButton);
                    break;
            }
        }
        isCollected = false;
    }

    @Override
    public void initAd() {
        // The containers are looked up only once; the top ad starts hidden. updateReadMode runs on
        // every call.
        if (this.adContainer == null) {
            this.adContainer = (LinearLayout) this.findViewById(R.id.ll_add);
            this.topAdLayout = (LinearLayout) this.findViewById(R.id.ll_top_ad);
            this.topAdLayout.setVisibility(View.GONE);
        }
        updateReadMode();
    }


    @Override
    public void initData() {
        // Reads every article, styling and ad extra once at start. Missing extras fall back to the
        // field defaults, and missing download URLs get built-in defaults.
        final Intent intent = this.getIntent();
        if (intent != null) {
            this.intentStack.add(intent);
            this.articleId = intent.getStringExtra("articleId");
            this.newsUrl = intent.getStringExtra("url");
            this.discussUrl = intent.getStringExtra("discussUrl");
            this.channelId = intent.getLongExtra("cid", 0);
            this.commentCount = intent.getIntExtra("cmt_cnt", 0);
            this.newsSourceName = intent.getStringExtra("source_name");
            this.newsTitle = intent.getStringExtra("title");
            this.specialId = intent.getStringExtra("special_id");
            this.recoId = intent.getStringExtra("recoid");
            this.itemType = intent.getIntExtra("item_type", 0);
            intent.getDoubleExtra("latitude", 0);
            intent.getDoubleExtra("longitude", 0);
            this.newsId = intent.getStringExtra("appName");
            this.newsType = intent.getIntExtra("applogo", R.drawable.logo_news);
            this.newsApkUrl = intent.getStringExtra("NEWS_APK_DOWNLOAD_URL");
            if (TextUtils.isEmpty(newsApkUrl)) newsApkUrl = "http://download.example/APP-INF/com.lu.newsbanner/apk.apk";
            calendarApkUrl = intent.getStringExtra("CALENDAR_APK_DOWNLOAD_URL");
            if (TextUtils.isEmpty(calendarApkUrl)) calendarApkUrl = "http://download.example/APP-INF/com.lu.calendar/apk.apk";
            intent.getBooleanExtra("is_hide_alert_install_news_app", false);
            this.isFromHistory = intent.getBooleanExtra("isFromHistoryAct", false);

            this.titleTextColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            this.titleBackgroundColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            this.statusBarColor = intent.getIntExtra("statusBarColor", 0);
            this.isShowStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            this.backBtnResId = intent.getIntExtra("backBtnResId", this.backBtnResId);
            this.rightBtnResId = intent.getIntExtra("rightBtnResId", this.rightBtnResId);
            this.titleHeight = intent.getIntExtra("titleHight", 0);
            this.underlineColor = intent.getIntExtra("underlineColor", 0);
            this.isTitleVisible = intent.getBooleanExtra("is_vis_title", true);
            intent.getBooleanExtra("is_Show_Collection", true);
            isFilterAd = intent.getBooleanExtra("IS_FILTER_AD", false);

            this.closeBtnResId = intent.getIntExtra("close_btn_resid", this.closeBtnResId);
            String from_tag = intent.getStringExtra("from_tag");
            // Article URLs on the weather host always filter ads and report a click event with the
            // from_tag.
            if (!TextUtils.isEmpty(newsUrl) && newsUrl.contains(weatherHost)) {
                isFilterAd = true;
                reportWeatherClick(from_tag);
            }

            // Cached for the scroll listener, which compares the share row's top against it.
            this.statusBarHeight = DensityUtils.getStatusBarHeight(this);
        }
    }

    @Override
    public void initListener() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UcNewsDetailActivity.this.onBackPressed();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UcNewsDetailActivity.this.finish();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-mode icons in the share dialog for every ad mode except two and three.
                boolean isUseReadModeIcon = !(AdSwitch.isModeTwo() || AdSwitch.isModeThree());
                // The dialog is built once and reused. Its share-click listener refreshes read
                // mode and ads and drops the reference, so the next tap builds a new dialog.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(UcNewsDetailActivity.this, newsUrl, newsTitle, ShareDialog.ShareType.SHAR_TEXT, newsId, newsType, isUseReadModeIcon);
                    shareDialog.setShareClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshReadModeAndAdState();
                            shareDialog = null;
                        }
                    });
                    shareDialog.setTextSizeListener(new ModifyTextSizeView.OnTextSizeChangeListener() {
                        @Override
                        public void onTextSizeChanged(String textSizeMode) {
                            applyTextSize(textSizeMode);
                        }
                    });
                } else {
                    shareDialog.setShareTitle(newsUrl);
                    shareDialog.setShareContent(newsTitle);
                    shareDialog.updateReadModeUi();
                }
                shareDialog.show();
            }
        });
        // Tested once at wiring time; the button is hidden in initVideoAndPackage, so this branch
        // attaches nothing unless that changes.
        if (this.downloadButton.getVisibility() == View.VISIBLE) {
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(newsPackageName)) {
                        newsPackageName = "com.lu.newsbanner";
                    }
                    if (TextUtils.isEmpty(newsApkUrl)) {
                        newsApkUrl = "http://download.example/APP-INF/com.lu.newsbanner/apk.apk";
                    }
                    NewsUtils.openAppDownload(UcNewsDetailActivity.this, newsPackageName, newsApkUrl);
                    EventTracker.onEvent(UcNewsDetailActivity.this.getApplicationContext(), "UCNews_TouTiaoButton_Click");
                }
            });
        }
        findViewById(R.id.ll_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.ll_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.ll_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.QQ);
            }
        });
        findViewById(R.id.ll_qq_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }
        });
        // Tapping the title calls prepareFling on the scroll view, but only after loading has
        // finished.
        newsTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    scrollView.prepareFling();
                }
            }
        });
        // Works only with a title and URL. The button is disabled during the store call. Existence
        // is checked by articleId, but removal is by URL; a non-zero return from the store counts
        // as success. setResult(0x301) runs after every toggle.
        this.collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(UcNewsDetailActivity.this.newsTitle) && !TextUtils.isEmpty(UcNewsDetailActivity.this.newsUrl)) {
                    collectionButton.setEnabled(false);

                    if (!favoriteStore.existsByArticleId(articleId)) {
                        NewsMessage newsMessage = new NewsMessage();
                        newsMessage.title = UcNewsDetailActivity.this.newsTitle;
                        newsMessage.url = UcNewsDetailActivity.this.newsUrl;
                        newsMessage.channelId = channelId;
                        newsMessage.articleId = articleId;

                        newsMessage.newsSourceType = 2;
                        newsMessage.isShare = true;
                        newsMessage.resource = newsSourceName;
                        newsMessage.cmtNum = commentCount;
                        newsMessage.reserveField = discussUrl;
                        java.util.Calendar localCalendar = java.util.Calendar.getInstance();
                        newsMessage.timestamp = localCalendar.getTimeInMillis();

                        if (favoriteStore.saveMessage(newsMessage) != 0) {
                            UcNewsDetailActivity.this.isCollected = true;
                            ToastUtil.showToast(UcNewsDetailActivity.this, UcNewsDetailActivity.this.getString(R.string.collect_succeed));
                            if (AdSwitch.isModeFour()) {
                                ReadModeViews.setImageResources(ReadModeTheme.collectedIcon, collectionButton);
                            } else {
                                collectionButton.setImageResource(R.drawable.collection_down);
                            }
                        }

                        UcNewsDetailActivity.this.onCollectAdded();
                    } else {
                        if (favoriteStore.deleteByUrl(UcNewsDetailActivity.this.newsUrl) != 0) {
                            ToastUtil.showToast(UcNewsDetailActivity.this, UcNewsDetailActivity.this.getString(R.string.collect_removed));
                            UcNewsDetailActivity.this.resetCollectionIcon();
                        }
                        UcNewsDetailActivity.this.onCollectRemoved();
                    }
                    collectionButton.setEnabled(true);
                    setResult(0x301);

                }
            }
        });
        this.collectionButton.setEnabled(false);
        // Fires on every scroll until used. When loading is done and the share row's top reaches
        // the status bar height, the bottom ad loads once. Example: statusBarHeight 72, row top 70
        // triggers it.
        this.shareLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (!scrollTriggered && loadingView.getVisibility() != View.VISIBLE) {
                    shareLayout.getLocationOnScreen(location);
                    if (location[1] <= statusBarHeight) {
                        scrollTriggered = true;
                        loadAdIntoContainer();
                    }
                }
            }
        });
    }


    /**
     * The order matters: the net and title views must exist before the WebViews, scroll view and
     * content load that use them.
     */
    @Override
    public void initView() {
        initNetView();
        initTitleViews();
        initWebView();
        initDiscussWebView();
        initVideoAndPackage();
        initScrollView();
        loadContent();
        applyTextSize(SpUtils.getString(getApplicationContext(), "uc_text_mode", "large"));
    }

    /**
     * A new ShareHelper per tap shares the current URL and title to the chosen platform.
     */
    public final void shareToPlatform(SHARE_MEDIA platform) {
        new ShareHelper(this, this.newsId, newsType, "").shareToMedia(newsUrl, newsTitle, 2, platform);
    }

    /**
     * Called once progress passes 75%: hides the spinner and lets the user see and drag the
     * content.
     */
    public final void showContentView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (scrollView != null) {
            scrollView.setScrollViewVisible(View.VISIBLE);
            scrollView.setDragEnabled(true);
        }
    }

    /**
     * A video page without the V2 video switch turns isVideoPage off and shows a prompt. Accepting
     * enables the switch, restores the flag and attaches the player; dismissing any other way
     * leaves video handling off.
     */
    public final void checkVideoPermission() {
        if (isVideoPage && !VideoPrefs.isVideoV2Open(this)) {
            isVideoPage = false;
            final PromoDialog promptDialog = new PromoDialog(this);
            promptDialog.show();
            promptDialog.setClickListener(new PromoDialog.ClickListener() {
                @Override
                public void onClick() {
                    VideoPrefs.setVideoV2Open(UcNewsDetailActivity.this, true);
                    isVideoPage = true;
                    PlaybackController.getInstance().attach(UcNewsDetailActivity.this);
                    promptDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onFailure() {
        // The error layout may not exist yet, so calls before initNetView do nothing.
        if (netInfoLayout == null) {
            return;
        }
        // The button label follows connectivity, matching its click handler: retry when connected,
        // network settings when not.
        loadingView.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkConnected(this)) {
            noNetButton.setText(R.string.click_try_again);
        } else {
            noNetButton.setText(R.string.network_setting);
        }

        netInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * No request was sent: the same error layout as a failure, with the network settings button.
     */
    @Override
    public void onNoNetwork() {
        // Any request that could not be sent shows the same error layout.
        onFailure();
    }

    /**
     * Themes the background, shows the no-data layout and hides both the web content and the
     * spinner.
     */
    public final void showNoDataView() {
        bgView = findViewById(R.id.fl_bg);
        ReadModeViews.setBackgroundResources(ReadModeTheme.contentBackground, bgView);
        findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Run after a share-dialog click: read mode is applied again and the ad layouts are rebuilt to
     * match.
     */
    public final void refreshReadModeAndAdState() {
        updateReadMode();
        if (adManager != null) {
            adManager.prepareAd();
        }
    }

    // 自渲染数据为空时改用网页加载
    public final void loadWebFallback() {
        // The flag goes first so any later loadContent goes straight to this path.
        // prepareWebContent may swap the URL for about:blank and detects video pages. initAd's
        // updateReadMode also reloads the page, and the discussion view loads only when a URL
        // exists.
        useWebFallback = true;
        scrollView.setVisibility(View.VISIBLE);
        prepareWebContent();
        initAd();
        if (webView != null) {
            webView.loadUrl(newsUrl);
        }
        if (discussWebView != null && !TextUtils.isEmpty(discussUrl)) {
            discussWebView.loadUrl(discussUrl);
        }
    }

    public final void prepareWebContent() {
        if (webView != null) {
            // When UrlRouter handles the URL outside this page, the WebView is pointed at a blank
            // page instead.
            if (UrlRouter.openUrl(this, newsUrl, "com.lu.newsbanner", newsApkUrl, "com.lu.calendar", calendarApkUrl)) {
                newsUrl = "about:blank";
            }
            // Only "video" and "VIDEO" match; mixed case such as "Video" does not mark a video
            // page.
            if (!TextUtils.isEmpty(newsUrl) && (newsUrl.contains("video") || newsUrl.contains("video".toUpperCase()))) {
                isVideoPage = true;
            }
            checkVideoPermission();
        } else {
            onFailure();
        }
    }

    /**
     * Restores the scroll offset that onDestroy cached for this URL.
     */
    public final void updateScrollProgress() {
        if (scrollView != null) {
            int position = CacheUtil.getCachedValue(newsUrl);
            scrollView.scrollViewTo(webView, 0, position);
        }
    }

    @Override
    public void updateReadMode() {
        super.updateReadMode();
        // The title bar takes the read mode's title-bar style, as the page below it does.
        ReadModeViews.apply(ReadModeTheme.titleBarStyle, titleLayout);
        // A collected article keeps its icon; only the not-collected icon depends on the mode.
        if (!isCollected) {
            resetCollectionIcon();
        }
        updateStatusBar();
        // Self-rendered pages only need the adapter and background redrawn; the web path clears
        // scrollTriggered and reloads, so the interceptors can serve the page in the new mode and
        // the bottom ad can load again.
        if (selfRenderingAdapter != null) {
            selfRenderingAdapter.notifyDataSetChanged();
            ReadModeViews.setBackgroundResources(ReadModeTheme.contentBackground, bgView);
            return;
        }
        scrollTriggered = false;
        if (webView != null) {
            webView.loadUrl(newsUrl);
        }
    }

    public void onCollectAdded() {
    }

    public void onCollectRemoved() {
    }

    @Override
    public String getPageName() {
        return "UC新闻详情页面";
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Sends full-screen video requests into enterFullScreen and exitFullScreen, and ends loading
     * once progress passes 75%.
     */
    public class FullScreenChromeClient extends WebChromeClient {
        public FullScreenChromeClient() {
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitFullScreen();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            enterFullScreen(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            // The orientation-aware request is forwarded to the two-argument handler, so both
            // forms go through enterFullScreen.
            onShowCustomView(view, callback);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Progress above 75 with the spinner still visible counts as loaded; showContentView
            // hides the spinner, so the start time is set only once per load.
            if (progress > 75 && loadingView.getVisibility() == View.VISIBLE) {
                showContentView();
                pageStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Used in ad modes one, four and five. In night and product modes the main document is swapped
     * for restyled HTML; ad filtering, error handling and link routing follow the same rules as
     * PlainWebViewClient.
     */
    public class ReadModeWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            switch (ReadModeManager.mode) {
                case NIGHT:
                case PRODUCT:
                    if (request.getUrl().toString().equals(newsUrl)) {
                        // Weather-host pages are read with GB2312 and others with UTF-8; the built
                        // response is always labelled UTF-8.
                        String encoding = newsUrl.contains(weatherHost) ? SslHttpClient.gb2312Charset : SslHttpClient.utf8Charset;
                        byte[] content = ReadModeViews.buildStyledHtml(UcNewsDetailActivity.this, request.getUrl().toString(), encoding);
                        if (content != null)
                            return new WebResourceResponse("text/html", SslHttpClient.utf8Charset, new ByteArrayInputStream(content));
                    }
                    break;
                default:
                    break;
            }
            return super.shouldInterceptRequest(webView, request);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The ad-close script runs before the base handler, then the cached scroll position is
            // restored.
            if (isFilterAd) {// 广告拦截
                hideAdsInWebView(webView);
            }
            super.onPageFinished(webView, s);

            updateScrollProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any main-frame load error reported through this callback shows the error layout.
            onFailure();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Matching is case-insensitive. With filtering on, requests whose URL contains the
            // article URL always pass. Others go to AdFilter, and a blocked one gets a response
            // with no MIME type, encoding or data.
            url = url.toLowerCase();
            if (isFilterAd && !url.contains(newsUrl.toLowerCase())) {
                if (AdFilter.shouldBlock(UcNewsDetailActivity.this, url)) {
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Links UrlRouter handles are consumed. Any other link becomes the new newsUrl, so
            // interception, history, favourites and the scroll cache all follow it.
            if (UrlRouter.openUrl(UcNewsDetailActivity.this, s, "com.lu.newsbanner", newsApkUrl, "com.lu.calendar", calendarApkUrl)) {
                return true;
            }
            UcNewsDetailActivity.this.newsUrl = s;
            scrollView.prepareFling();

            return super.shouldOverrideUrlLoading(webView, newsUrl);
        }
    }


    public class PlainWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // Runs the ad-close script when filtering is on, then applies the read-mode styling to
            // the loaded page and restores the cached scroll offset.
            if (isFilterAd) {// 广告拦截
                hideAdsInWebView(webView);
            }
            super.onPageFinished(webView, s);
            if (UcNewsDetailActivity.this.webView != null) {
                ReadModeViews.applyToWebView(UcNewsDetailActivity.this, UcNewsDetailActivity.this.webView);
            }
            updateScrollProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            onFailure();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Same ad-filter rule as ReadModeWebViewClient: case-insensitive, with requests
            // containing the article URL always passing.
            url = url.toLowerCase();
            if (isFilterAd
                    && !url.contains(newsUrl.toLowerCase())) {
                if (AdFilter.shouldBlock(UcNewsDetailActivity.this, url)) {
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // As in ReadModeWebViewClient, routed links are consumed and any other link becomes
            // newsUrl before loading continues.
            if (UrlRouter.openUrl(UcNewsDetailActivity.this, url, "com.lu.newsbanner", newsApkUrl, "com.lu.calendar", calendarApkUrl)) {
                return true;
            }
            UcNewsDetailActivity.this.newsUrl = url;
            scrollView.prepareFling();

            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
