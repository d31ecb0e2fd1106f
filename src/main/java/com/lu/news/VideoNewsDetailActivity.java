/*
 * Hosts a web page in a CustomWebView under a themable title bar, with back, close, collect, share
 * and download controls, a bottom banner ad and fullscreen video support. initData copies intent
 * extras into public fields, and initView binds the views, calls initWebView and then
 * updateReadMode, which does the first loadUrl. From then on the field url and the newsHistory
 * stack follow each in-page navigation. That state is shared by the collection icon, the video
 * check, ad filtering, sharing and the scroll cache. The two WebViewClient subclasses and
 * VideoWebChromeClient drive page load, errors, titles and fullscreen video, and onDestroy saves
 * the scroll offset and a history entry before it releases everything.
 */
package com.lu.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lu.news.download.DownloadActivity;
import com.lu.news.download.DownloadManagerActivity;
import com.lu.news.entity.NewsMessage;
import com.lu.news.view.ModifyTextSizeView;
import com.lu.news.view.PagerLayoutNoSroll;
import com.lu.news.view.ShareDialog;
import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.activity.WebActivity;
import com.lu.rxdownload.entity.DownloadRecord;
import com.lu.view.CustomWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import ad.loader.NativeAdLoader;
import app.core.ads.util.AdFilter;
import ad.params.AdManager;
import ad.params.UrlUtils;
import ad.params.AppInstallUtils;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.core.util.PlaybackController;
import app.net.SslHttpClient;
import app.core.net.state.NetworkUtils;
import app.ad.logic.AdShowHelper;
import app.news.db.CollectionDao;
import app.news.db.HistoryDao;
import app.news.helper.CacheUtil;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.news.helper.WebLauncher;
import app.news.widget.ToastUtil;
import lib.common.news.download.DownloadHelper;
import lib.common.base.dialog.PromoDialog;
import ad.promo.UrlRouter;
import ad.promo.VideoPrefs;
import app.device.DisplayUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.ModeListener;
import app.receiver.NetworkStateMonitor;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;
import app.common.SpUtils;

/**
 * 新闻web页面
 */
public class VideoNewsDetailActivity extends
        BaseActivity {
    /**
     * 新闻链接
     */
    public String url;
    /**
     *  新闻source名称
     */
    public String fromSource = "";
    /**
     * web标题
     */
    public String title;
    /**
     * Set by readShareInfo from the "shreTitle" extra; when that extra is empty a fixed
     * recommendation line is used instead.
     */
    public String shareTitle;
    /**
     * 当前页面信息
     */
    public NewsMessage currentMessage;

    /**
     * The URL as the intent gave it, before UrlRouter or any navigation changes url; the home
     * button reloads this value.
     */
    public String originalUrl;
    /**
     * 全屏视频回调
     */
    public WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * Non-null only while a fullscreen video view is shown: enterCustomView sets it and
     * exitCustomView clears it, so it also marks whether fullscreen is active.
     */
    public View customView;

    /**
     * Set to null in onDestroy, which is why the client callbacks and reloadUrl check it before
     * use.
     */
    public CustomWebView webView;
    public FrameLayout fullscreenContainer;

    /**
     * Container for the banner loaded in initAd; setContentVisibility hides it together with the
     * title bar during fullscreen video.
     */
    public LinearLayout adLayout;

    public NativeAdLoader adController;

    public ProgressBar progressBar;

    public PagerLayoutNoSroll guidancePager;

    /**
     * Set by checkVideoUrl for video-looking URLs, cleared by checkGuidance until the user accepts
     * the promotion and by exitFullscreenMode; while true, onResume and page navigation attach
     * PlaybackController.
     */
    public boolean isVideo = false;
    /**
     * initData reads this from the intent and uses it to decide whether downloadRecord exists;
     * initView then resets it and only checkVideoUrl sets it again, so from initWebView on it
     * follows the URL test.
     */
    public boolean isWebDownload = false;
    public boolean isNewsArticle;
    public boolean isShowCollection;
    public boolean isScreenShotCut = false;
    public boolean isShowDownloadButton = false;
    public boolean isTitleVisible;
    public boolean isShowStatusBar;
    /**
     * When true, both web view clients pass sub-requests that do not contain the current page URL
     * to AdFilter.
     */
    public boolean isFilterAd = false;
    public boolean isShowHorizonLineProgress;
    public boolean isShowWebViewTop;


    /**
     * Unlike isVideo, nothing resets this once a video URL has been seen; it keeps swipe-back off
     * and is passed to ReadModeViews.applyWebViewMode.
     */
    public boolean isVideoUrl = false;
    /**浏览历史栈*/
    public Stack<NewsMessage> newsHistory;

    public TextView newsTitleView;
    public TextView downloadNumView;
    public ImageButton backButton;

    public ImageButton closeButton;

    public ImageButton downloadButton;
    public ImageButton shareButton;
    public ImageButton collectionButton;
    public View homeView;
    public View scrollTopView;
    public View topView;
    public View coverFrame;


    /**标题栏*/
    public RelativeLayout topLayout;
    public RelativeLayout netInfoLayout;
    public View lineView;
    public View loadingAnimView;

    public Button noNetButton;
    public boolean isShare = false;
    /**
     * Mirrors whether the current url is stored in CollectionDao; updateReadMode only resets the
     * collect icon when this is false.
     */
    public boolean isCollected = false;

    /**
     * When the page was opened from the history screen, saveRecentNews writes nothing.
     */
    public boolean isFromHistory = false;
    public boolean isFromWeather = false;
    /** 可通过Intent更改的图片id */
    public int backBtnResId = R.drawable.pic_btn_back;
    public int rightBtnResId =  R.drawable.uc_news_share;

    /**
     * titleColor is a color value passed straight to setTextColor, while titleBgColor,
     * statusBarColor and underlineColor hold resource ids that go through setBackgroundResource or
     * getResources().getColor.
     */
    public int titleColor;
    public int titleBgColor;
    public int statusBarColor;
    /**
     * Title bar height in pixels; 0 keeps the height from the layout.
     */
    public int titleHeight;
    public int underlineColor;

    /**
     * Created in initWebView only for download-enabled pages; loadDownloadCount does nothing while
     * this is null.
     */
    public DownloadHelper downloadListener;
    public DownloadRecord downloadRecord;
    public ShareDialog shareDialog;
    public CollectionDao collectionManager;

    /**
     * Number of download records last loaded by loadDownloadCount and passed to DownloadHelper
     * when it is created.
     */
    public int downloadCount = 0;
    public int closeBtnResId = R.drawable.new_discuss_close;

    /**
     * These dialog texts, together with clickUrl and urlTitle, are only forwarded to WebLauncher
     * when the optional top view is tapped.
     */
    public String dialogContent;
    public String dialogTitle;
    public String dialogLeftButtonText;
    public String dialogRightButtonText;
    public String dialogClickUrl;
    public String dialogClickUrlTitle;
    public String clickUrl;
    public String urlTitle;
    /**
     * handleDeepLink uses deeplinkUrl and wxAppKeyId together; when the link qualifies, the
     * activity finishes before any page is shown.
     */
    public String deeplinkUrl;
    public String wxAppKeyId;

    /**
     * Passed with two package names to UrlRouter.openUrl on the start URL and on every navigation;
     * initData falls back to built-in addresses when the extras are empty.
     */
    public String appDownloadUrl;
    public String calendarDownloadUrl;

    /**
     * Watches connectivity for the error layout; it is started in initNetInfo and stopped in
     * onDestroy.
     */
    public NetworkStateMonitor netInfoHelper;
    /**
     * Set by onReceivedError and consumed by the next onReceivedTitle, so the title of an error
     * page never replaces the stored title.
     */
    public boolean isLoadError = false;


    /**
     * Builds on the weather day colors, then makes back, close, collect and share 40dp squares
     * with a 6dp left and 4dp right margin, and shows the title row on the theme background. The
     * casts require back and close to sit in a RelativeLayout and collect and share in a
     * LinearLayout; if the layout changes this, the casts throw ClassCastException.
     */
    @Override
    public void applyBrowserDayModel() {
        applyWeatherDayModel();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton
                .getLayoutParams();
        lp.width = DensityUtils.dpToPx(this, 40);
        lp.height = DensityUtils.dpToPx(this, 40);
        lp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) closeButton
                .getLayoutParams();
        lp1.width = DensityUtils.dpToPx(this, 40);
        lp1.height = DensityUtils.dpToPx(this, 40);
        lp1.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) collectionButton
                .getLayoutParams();
        lp2.width = DensityUtils.dpToPx(this, 40);
        lp2.height = DensityUtils.dpToPx(this, 40);
        lp2.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) shareButton
                .getLayoutParams();
        lp3.width = DensityUtils.dpToPx(this, 40);
        lp3.height = DensityUtils.dpToPx(this, 40);
        lp3.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(lp3);
        shareButton.setImageResource(R.drawable.uc_news_share);
        lineView.setBackgroundColor(getResources().getColor(R.color.color_line_cc));
        findViewById(R.id.rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, findViewById(R.id.rlTitle));
    }
    /**
     * Calls the browser day theme and then repeats its last two steps, so it differs from day only
     * through what ReadModeTheme.backgroundColor holds at call time.
     */
    @Override
    public void applyBrowserNightModel() {
        applyBrowserDayModel();
        findViewById(R.id.rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, findViewById(R.id.rlTitle));
    }
    /**
     * Same steps as the browser night theme; any protection styling comes from the current
     * ReadModeTheme.backgroundColor.
     */
    @Override
    public void applyBrowserProtectionModel() {
        applyBrowserDayModel();
        findViewById(R.id.rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, findViewById(R.id.rlTitle));
    }
    /**
     * Matches the weather day theme except that the top bar gets a fixed color resource instead of
     * the intent-supplied titleBgColor.
     */
    @Override
    public void applyCalendarDayModel() {
        ColorHelper.setBackgroundColors(R.color.color_f0f0f0, loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root), findViewById(R.id.llyShare));
        ColorHelper.setBackgroundColors(R.color.color_e84c3d,topLayout);
        lineView.setBackgroundResource(underlineColor);
        newsTitleView.setTextColor(titleColor);
        backButton.setImageResource(backBtnResId);
        shareButton.setImageResource(rightBtnResId);
        closeButton.setImageResource(closeBtnResId);
        ThemeColors.setDownloadIcon(downloadButton);
        coverFrame.setVisibility(View.GONE);
    }
    /**
     * Starts from the weather day colors, then replaces the title bar and divider-line colors with
     * ReadModeTheme values, makes the four buttons 32dp squares and swaps in the read-mode icon
     * set.
     */
    @Override
    public void applyNewsDayModel() {
        applyWeatherDayModel();
        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor,
                topLayout);
        ReadModeViews.setBackgroundResources(ReadModeTheme.lineColor, 
        		findViewById(R.id.view_share_left_line), 
                findViewById(R.id.view_share_right_line), 
                findViewById(R.id.lineRecomm),
                lineView,
                findViewById(R.id.viewDivide));        
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton
                .getLayoutParams();
        lp.width = DensityUtils.dpToPx(this, 32);
        lp.height = DensityUtils.dpToPx(this, 32);
        lp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) closeButton
                .getLayoutParams();
        lp1.width = DensityUtils.dpToPx(this, 32);
        lp1.height = DensityUtils.dpToPx(this, 32);
        lp1.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) collectionButton
                .getLayoutParams();
        lp2.width = DensityUtils.dpToPx(this, 32);
        lp2.height = DensityUtils.dpToPx(this, 32);
        lp2.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) shareButton
                .getLayoutParams();
        lp3.width = DensityUtils.dpToPx(this, 32);
        lp3.height = DensityUtils.dpToPx(this, 32);
        lp3.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(lp3);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon,backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon,closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }
    /**
     * Same sizing and icon steps as the news day theme, but on top of the weather night colors;
     * only lineView among the dividers is recolored, by the weather night step.
     */
    @Override
    public void applyNewsNightModel() {
        applyWeatherNightModel();
        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor, topLayout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton
                .getLayoutParams();
        lp.width = DensityUtils.dpToPx(this, 32);
        lp.height = DensityUtils.dpToPx(this, 32);
        lp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) closeButton
                .getLayoutParams();
        lp1.width = DensityUtils.dpToPx(this, 32);
        lp1.height = DensityUtils.dpToPx(this, 32);
        lp1.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) collectionButton
                .getLayoutParams();
        lp2.width = DensityUtils.dpToPx(this, 32);
        lp2.height = DensityUtils.dpToPx(this, 32);
        lp2.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) shareButton
                .getLayoutParams();
        lp3.width = DensityUtils.dpToPx(this, 32);
        lp3.height = DensityUtils.dpToPx(this, 32);
        lp3.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(lp3);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon,backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon,closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }
    /**
     * Paints the content views twice, first through ColorHelper and then through ReadModeViews
     * with the same theme background, and shows coverFrame in the theme layer color above the page
     * before resizing the buttons to 32dp like the other news themes.
     */
    @Override
    public void applyNewsProtectionModel() {
        ColorHelper.setBackgroundColors(ReadModeTheme.backgroundColor,
                loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root),  findViewById(R.id.llyShare),topLayout);
        ColorHelper.setBackgroundColors(R.color.color_c1d0a6,lineView);
        ColorHelper.setTextColor(R.color.color_323a24, newsTitleView);
        coverFrame.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor,
                topLayout);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, coverFrame);
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.backgroundColor, loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare), topLayout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton
                .getLayoutParams();
        lp.width = DensityUtils.dpToPx(this, 32);
        lp.height = DensityUtils.dpToPx(this, 32);
        lp.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) closeButton
                .getLayoutParams();
        lp1.width = DensityUtils.dpToPx(this, 32);
        lp1.height = DensityUtils.dpToPx(this, 32);
        lp1.setMargins(DensityUtils.dpToPx(this, 6),0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) collectionButton
                .getLayoutParams();
        lp2.width = DensityUtils.dpToPx(this, 32);
        lp2.height = DensityUtils.dpToPx(this, 32);
        lp2.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) shareButton
                .getLayoutParams();
        lp3.width = DensityUtils.dpToPx(this, 32);
        lp3.height = DensityUtils.dpToPx(this, 32);
        lp3.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(lp3);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon,backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon,closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }
    /**
     * Shared base for the browser and news day themes: it applies the colors and icons supplied
     * through the intent and hides coverFrame so nothing is drawn over the page.
     */
    @Override
    public void applyWeatherDayModel() {
        ColorHelper.setBackgroundColors(R.color.color_f0f0f0, loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root), findViewById(R.id.llyShare));
        topLayout.setBackgroundResource(titleBgColor);
        lineView.setBackgroundResource(underlineColor);
        newsTitleView.setTextColor(titleColor);
        backButton.setImageResource(backBtnResId);
        shareButton.setImageResource(rightBtnResId);
        closeButton.setImageResource(closeBtnResId);
        ThemeColors.setDownloadIcon(downloadButton);
        coverFrame.setVisibility(View.GONE);
    }
    /**
     * Uses fixed dark colors and the night icon set, and shows coverFrame in
     * ReadModeTheme.layerColor laid over the page content.
     */
    @Override
    public void applyWeatherNightModel() {
        ColorHelper.setBackgroundColors(ReadModeTheme.backgroundColor, loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root), findViewById(R.id.llyShare) );
        ColorHelper.setBackgroundColors(R.color.color_404040, topLayout);
        ColorHelper.setBackgroundColors(R.color.color_8a8a8a,lineView);
        ColorHelper.setTextColor(R.color.color_e0e0e0, newsTitleView);
        ThemeColors.setBackNightIcon(backButton);
        ThemeColors.setShareNightIcon(shareButton);
        ThemeColors.setDiscussCloseNightIcon(closeButton);
        ThemeColors.setDownloadNightIcon(downloadButton);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor,coverFrame);
        coverFrame.setVisibility(View.VISIBLE);
    }
    /**
     * Writes one history row for the current url and title with the current time. It is skipped
     * when the page came from the history screen or either field is empty, and onDestroy only
     * calls it for news articles, so the row records the last page reached rather than the first.
     */
    public void saveRecentNews(){
        if(!isFromHistory && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            HistoryDao historyDao = new HistoryDao(this);
            NewsMessage newsMessage = new NewsMessage();
            newsMessage.title = title;
            newsMessage.url = url;
            newsMessage.newsSourceType = 1;
            newsMessage.isShare = isShare;
            newsMessage.resource = "";
            newsMessage.cmtNum = 0;
            newsMessage.timestamp = Calendar.getInstance().getTimeInMillis();
            historyDao.saveMessage(newsMessage);
        }
    }
    /**
     * Keeps the intent-supplied title bar background and icons but uses protection-mode line and
     * title colors, and shows coverFrame in the theme layer color.
     */
    @Override
    public void applyWeatherProtectionModel() {
        ColorHelper.setBackgroundColors(ReadModeTheme.backgroundColor, loadingAnimView, fullscreenContainer, customView, findViewById(R.id.rlAll),
                findViewById(R.id.ll_diss_root), findViewById(R.id.llyShare));
        ColorHelper.setBackgroundColors(R.color.color_c1d0a6,lineView);
        ColorHelper.setTextColor(R.color.color_323a24, newsTitleView);
        backButton.setImageResource(backBtnResId);
        closeButton.setImageResource(closeBtnResId);
        shareButton.setImageResource(rightBtnResId);
        topLayout.setBackgroundResource(titleBgColor);
        ThemeColors.setDownloadIcon(downloadButton);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor,coverFrame);
        coverFrame.setVisibility(View.VISIBLE);
    }

    /**
     * 获取页面名称
     */
    @Override
    public String getPageName() {
        return "新闻详情页面";
    }
    /**
     * Swipe-back starts off at the base level; updateSwipeBackState and setContentVisibility
     * change it later.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_news_detail;
    }

    /**
     * Runs from initData before any view exists. When deeplinkUrl passes UrlUtils.isDeeplink and
     * an app key is present, it either launches the mini program or shows a toast asking for the
     * app; in both cases it marks the activity to finish.
     */
    public final void handleDeepLink() {
        if (UrlUtils.isDeeplink(deeplinkUrl) && !TextUtils.isEmpty(wxAppKeyId)) {
            if (AppInstallUtils.isWeChatInstalled( getApplicationContext())) {
                // Drops the first 16 characters and splits the rest on "::"; the first two pieces
                // go to launchMiniProgram, so the link needs at least one "::" after that prefix.
                String miniPath = deeplinkUrl.substring(16);
                String[] parts = miniPath.split("::");
                WebActivity.launchMiniProgram( getApplicationContext(), wxAppKeyId, parts[0], parts[1]);
            } else {
                Toast.makeText(this, R.string.down_wx, Toast.LENGTH_SHORT).show();
            }
            // Set whether or not the launch happened, so a qualifying deep-link intent never shows
            // the web page.
            isFinishCurrentActivity = true;
        }
    }

    /**
     * Empty hook; onCreate calls it right after the base onCreate.
     */
    public final void initPresenters() {

    }

    /**
     * Copies the launching intent's extras into fields that initView and the theme methods read.
     * If handleDeepLink marks the activity to finish, it returns early, so fromSource is not read
     * and no download record or history stack is created.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            appDownloadUrl = intent.getStringExtra("NEWS_APK_DOWNLOAD_URL");
            // Only when an intent is present: an empty or missing extra falls back to a built-in
            // address, so UrlRouter always gets a download address.
            if (TextUtils.isEmpty(appDownloadUrl)) {
                appDownloadUrl = "http://download.newsapp.example/APP-INF/com.lu.newsbanner/apk.apk";
            }
            calendarDownloadUrl = intent.getStringExtra("CALENDAR_APK_DOWNLOAD_URL");
            if (TextUtils.isEmpty(calendarDownloadUrl)) {
                calendarDownloadUrl = "http://download.newsapp.example/APP-INF/com.lu.calendar/apk.apk";
            }
            url = intent.getStringExtra("URL");
            originalUrl = url;
            title = intent.getStringExtra("Title");
            isShare = intent.getBooleanExtra("isShare", false);
            // Defaults: white title text and the shared top-bar color resource; backBtnResId and
            // rightBtnResId keep their field defaults when the extras are absent.
            titleColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            // 0 means "no explicit status bar color", which makes applyStatusBarColor fall back to
            // titleBgColor in day mode.
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            isShowStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);
            rightBtnResId = intent.getIntExtra("rightBtnResId", rightBtnResId);
            titleHeight = intent.getIntExtra("titleHight", 0);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            intent.getBooleanExtra("is_hide_alert_install_news_app", false);
            isFromHistory = intent.getBooleanExtra("isFromHistoryAct", false);
            isWebDownload = intent.getBooleanExtra("is_web_download", false);
            isTitleVisible = intent.getBooleanExtra("is_vis_title", true);
            isShowDownloadButton = intent.getBooleanExtra("is_show_downLoad_bt",false);
            isNewsArticle = intent.getBooleanExtra("is_News_Article", true);
            isShowCollection = intent.getBooleanExtra("is_Show_Collection", true);
            isShowHorizonLineProgress = intent.getBooleanExtra("IS_SHOW_HORIZEON_LINE_PROGRESS", false);
            isScreenShotCut = intent.getBooleanExtra("ScreenIsShotCut",false);
            sourceName = intent.getStringExtra("QRCODE_URL");
            sourceUrl = intent.getStringExtra("QRCODE_NAME");
            sourceImage = intent.getStringExtra("QRCODE_DESC");
            pageStyle = intent.getIntExtra("DRAWABLE_BGID", 0);
            pageIndex = intent.getIntExtra("QRCODE_LOGOID", 0);
            closeBtnResId = intent.getIntExtra("close_btn_resid", closeBtnResId);
            isShowWebViewTop = intent.getBooleanExtra("IS_SHOW_WEBVIEW_TOPPART", false);
            dialogContent = intent.getStringExtra("DIALOG_CONTENT");
            dialogTitle = intent.getStringExtra("DIALOG_TITLE");
            dialogLeftButtonText = intent.getStringExtra("DIALOG_LEFT_BUTTON");
            dialogRightButtonText = intent.getStringExtra("DIALOG_RIGHT_BUTTON");
            dialogClickUrl = intent.getStringExtra("DIALOG_CLICK_URL");
            clickUrl = intent.getStringExtra("CLICK_URL");
            urlTitle = intent.getStringExtra("ULR_TITLE");
            dialogClickUrlTitle = intent.getStringExtra("DIALOG_CLICK_URL_TITLE");
            deeplinkUrl = intent.getStringExtra("deeplink_url");
            wxAppKeyId = intent.getStringExtra("wXAppKeyId");
            isFilterAd = intent.getBooleanExtra("IS_FILTER_AD", false);
            isFromWeather = intent.getBooleanExtra("IS_FROM_WEATHER_LIB", false);         

            handleDeepLink();
            if (isFinishCurrentActivity) {
                finish();
                return;
            }
            if (isFinishCurrentActivity) {
                finish();
                return;
            }

            if(intent.hasExtra("From")){
                fromSource = intent.getStringExtra("From");
            }
            // The AdSwitch setting overrides the extra. This turns off home and scroll-top
            // buttons, collection, text-size mode, read-mode theming and the read-mode web client.
            if (AdSwitch.isNewsArticleDisabled()) {
                isNewsArticle = false;
            }

        }
        // Only the intent flag decides this; initView later names the record after the page title.
        if(isWebDownload){
            downloadRecord = new DownloadRecord();
        }
        // initWebView pushes the first entry onto this stack, so initData has to have run before
        // initView.
        newsHistory = new Stack<>();

    }

    @Override
    public void initListener() {
        // The badge text is "" when there are no records. For example, "3" opens DownloadActivity
        // and "" opens DownloadManagerActivity; both reuse this activity's own intent, so all its
        // extras travel to the download screens.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = downloadNumView.getText().toString();
                if (!TextUtils.isEmpty(num) && Integer.parseInt(num) > 0) {
                    Intent intent = getIntent();
                    intent.putExtra("Is_DownloadManager_Act", false);
                    intent.setClass(VideoNewsDetailActivity.this, DownloadActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = getIntent();
                    intent.setClass(VideoNewsDetailActivity.this, DownloadManagerActivity.class);
                    startActivity(intent);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Web history goes first: goBack plus goBackInHistory keep newsHistory in step
                // with the web view; only at the first page does the button finish the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                    goBackInHistory();
                } else {
                    onBackPressed();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                    // Disabled during the DAO work so a second tap cannot toggle twice, and
                    // re-enabled at the end of the branch.
                    collectionButton.setEnabled(false);

                    if (!collectionManager.existsByUrl(url)) {
                        // 收藏该URL对应web页面
                        NewsMessage message = new NewsMessage();
                        message.title = title;
                        message.url = url;
                        message.newsSourceType = 1;
                        message.isShare = isShare;
                        message.resource = "";
                        message.cmtNum = 0;
                        message.timestamp = Calendar.getInstance()
                                .getTimeInMillis();
                        // A nonzero return from saveMessage counts as stored, and only then do the
                        // flag and icon change; onCollectionAdded still runs when the save returns
                        // 0.
                        if (collectionManager.saveMessage(message) != 0) {
                            isCollected = true;
                            ToastUtil.showToast(VideoNewsDetailActivity.this, getString(R.string.collect_succeed));
                            if (AdSwitch.isThemeIconsEnabled()) {
                                ReadModeViews.setImageResources(ReadModeTheme.topBarCollectDownIcon, collectionButton);
                            } else {
                                collectionButton.setImageResource(R.drawable.collection_down);
                            }
                        }
                        onCollectionAdded();
                    } else {
                        // 已经存在该记录，执行删除操作
                        if (collectionManager.deleteByUrl(url) != 0) {
                            ToastUtil.showToast(VideoNewsDetailActivity.this, getString(R.string.collect_removed));
                            setNotCollectedIcon();
                        }
                        // Subclass hooks run whether or not the add or delete changed a row.
                        onCollectionRemoved();
                    }
                    collectionButton.setEnabled(true);
                    // Result code 769 is set after every toggle, so the caller can tell when it
                    // regains focus that the collection list may have changed.
                    setResult(769);
                }
            }
        });
        // The button starts disabled and onWindowFocusChanged enables it once the window has
        // focus.
        collectionButton.setEnabled(false);
        // topView is null unless initView inflated the optional top stub, in which case tapping it
        // opens clickUrl through WebLauncher.
        if (topView != null) {
            topView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WebLauncher.startWebActivity(VideoNewsDetailActivity.this, clickUrl, urlTitle, "",
                            AdManager.getInstance().isTopBarHidden(), false, false, dialogContent, dialogTitle, dialogLeftButtonText,
                            dialogRightButtonText,dialogClickUrl,dialogClickUrlTitle,true);
                }
            });
        }
        scrollTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.scrollTo(0, 0);

            }
        });

        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadUrl called from the app does not pass through shouldOverrideUrlLoading, so
                // url and newsHistory keep their current values after this reload.
                webView.loadUrl(originalUrl);
            }
        });
    }

    /**
     * Binds the views and applies the intent options read in initData. It then sets up the web
     * view, and updateReadMode performs the first page load. The steps near the end depend on
     * their order: checkVideoUrl must precede initWebView, which reads isWebDownload, and the
     * collection DAO must exist before refreshCollectionIcon.
     */
    @Override
    public void initView() {
        initNetInfo();
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        lineView = findViewById(R.id.lineView);
        newsTitleView = (TextView) findViewById(R.id.tvNewsTitle);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        closeButton.setVisibility(View.VISIBLE);
        guidancePager = (PagerLayoutNoSroll) findViewById(R.id.pager_guidance);

        // Pages opened from the weather module show the intent-supplied back icon straight away,
        // before any theme method runs.
        if(isFromWeather){
            backButton.setImageResource(backBtnResId);
        }

        topLayout.setBackgroundResource(titleBgColor);
        // A custom height replaces the title bar's layout params with MATCH_PARENT width and that
        // pixel height.
        if (titleHeight != 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    titleHeight);
            topLayout.setLayoutParams(lp);
        }
        shareButton = (ImageButton) findViewById(R.id.shareBtn);
        // readShareInfo fills newsId and newsType, which ShareDialog and initAd later use.
        if (isShare) {
            readShareInfo(getIntent());
            shareButton.setImageResource(rightBtnResId);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        } else {
            shareButton.setVisibility(View.GONE);
        }

        collectionButton = (ImageButton) findViewById(R.id.imgBtnCollection);
        homeView = findViewById(R.id.iv_home);
        scrollTopView = findViewById(R.id.iv_scrooll_top);
        if(isNewsArticle){
            homeView.setVisibility(View.VISIBLE);
            scrollTopView.setVisibility(View.VISIBLE);

        }
        if(!TextUtils.equals(title, "专题")){
            collectionButton.setVisibility(View.VISIBLE);
        }
        // The visibility rules run in order and the later ones win. Collection ends up visible
        // only for news articles in a Chinese locale outside a blocked region with
        // isShowCollection true; outside a Chinese locale, or in a blocked region, share is hidden
        // as well.
        if(!LocaleUtils.isChineseLocale() || UrlUtils.isBlockedRegion( getApplicationContext())){
            shareButton.setVisibility( View.GONE);
            collectionButton.setVisibility( View.GONE);
        }
        if(isNewsArticle && LocaleUtils.isChineseLocale() && !UrlUtils.isBlockedRegion( getApplicationContext())){
            collectionButton.setVisibility(View.VISIBLE);
        }else{
            collectionButton.setVisibility(View.GONE);
        }
        if(!isShowCollection){
            collectionButton.setVisibility(View.GONE);
        }
        if(!isTitleVisible){
            newsTitleView.setVisibility(View.GONE);
        }else {
            newsTitleView.setVisibility(View.VISIBLE);
            // An empty page title shows a fixed app-name string until onReceivedTitle supplies
            // one; the text color is titleColor.
            if(TextUtils.isEmpty(title)){
                newsTitleView.setText(R.string.news_name_ashion);
            }else {
                newsTitleView.setText(title);
            }
            newsTitleView.setTextColor(titleColor);
        }

        fullscreenContainer = (FrameLayout) findViewById(R.id.fl_video);
        adLayout = (LinearLayout) findViewById(R.id.adLayout);

        webView = (CustomWebView) findViewById(R.id.webkit);
        loadingAnimView = findViewById(R.id.loadingAnim);
        // With the horizontal bar, progressBar is non-null and onProgressChanged drives it;
        // otherwise progressBar stays null and only the loading animation is used.
        if (isShowHorizonLineProgress) {
            loadingAnimView.setVisibility(View.GONE);
            progressBar = (ProgressBar) findView(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
        } else {
            ContentLoadingProgressBar cb = (ContentLoadingProgressBar) loadingAnimView.findViewById(R.id.progressbar);
            NewsUtils.setLoadingAnimation(cb, getApplicationContext());
        }

        coverFrame = findViewById(R.id.coverFrame);
        webView.setVisibility(View.VISIBLE);
        downloadNumView = (TextView) findViewById(R.id.tvDownloadNum);
        downloadButton = (ImageButton) findViewById(R.id.imageButtonDownload);
        // Reset here so that checkVideoUrl decides; for example, a URL containing "video" turns it
        // back on.
        isWebDownload = false;
        checkVideoUrl();
        // The download row appears only when the URL enabled downloads and the intent asked for
        // the button, and only on API 23 or newer.
        if(isWebDownload && isShowDownloadButton){
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                findViewById(R.id.rlDownload).setVisibility(View.VISIBLE);
            }
        }

        initWebView();

        checkGuidance();
        // The stored text-size mode defaults to "large" when nothing has been saved.
        if (isNewsArticle) {
            NewsUtils.setWebTextSizeMode(webView, SpUtils.getString(getApplicationContext(), "uc_text_mode", "large"));
        }
        collectionManager = new CollectionDao(this);
        refreshCollectionIcon();
        if (downloadRecord != null) {
            downloadRecord.setShowName(title);
        }
        // updateReadMode calls webView.loadUrl(url), so this is the activity's first page load.
        updateReadMode();
        // The optional top view is inflated at most once; the null check stops a second inflate of
        // the same stub.
        if(isShowWebViewTop && topView == null){
            ViewStub stubShopInfo = findViewById(R.id.vs_top);
            topView = stubShopInfo.inflate();
        }
        updateSwipeBackState();
    }

    /**
     * Only ever turns swipe-back off: for non-article pages, for video URLs, or for article pages
     * whose URL looks like a picture page. Turning it back on happens in setContentVisibility when
     * the title bar becomes visible again.
     */
    public final void updateSwipeBackState() {
        if (!isNewsArticle  || isVideoUrl) {
            setSwipeBackEnable(false);
        } else {
            if (isPictureUrl()) {
            	setSwipeBackEnable(false);
            }
        }
    }
    /**
     * Priority order: protection or night mode always uses the theme status bar color; otherwise
     * the color is only set when isShowStatusBar is true, and then it depends on the read mode.
     * Example: in DAY with light mode off and statusBarColor 0, the status bar takes the
     * titleBgColor resource.
     */
    public final void applyStatusBarColor() {
        if(AdSwitch.isProtectionModeEnabled() || AdSwitch.isNightModeEnabled()){
            DisplayUtils.setStatusBarColor( this,getResources().getColor(ReadModeTheme.statusBarColor));
        }else if(isShowStatusBar) {
            switch (ReadModeManager.mode) {
                case DAY:
                    // In light mode, pages from the weather module use the theme color and all
                    // others use one fixed color.
                    if(AdSwitch.isLightModeEnabled()){
                        if(isFromWeather){
                            DisplayUtils.setStatusBarColor( this, getResources().getColor(ReadModeTheme.statusBarColor));
                        }else{
                            DisplayUtils.setStatusBarColor( this, Color.parseColor("#e84c3d"));
                        }
                    } else if (statusBarColor == 0) {
                        DisplayUtils.setStatusBarColor( this, getResources().getColor(titleBgColor));
                    } else {
                        DisplayUtils.setStatusBarColorWithAlpha( this, getResources().getColor(statusBarColor), 255);
                    }
                    break;
                case NIGHT:
                    DisplayUtils.setStatusBarColor( this, ThemeColors.getNightBackgroundColor( this));
                    break;
                case PRODUCT:
                    DisplayUtils.setStatusBarColor( this, ThemeColors.getNightBackgroundColor( this));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Enables the collect button that initListener disabled, once the window first gains
            // focus.
            collectionButton.setEnabled(true);
        }
    }

    /**
     * Empty hooks for subclasses, called after each add or remove attempt.
     */
    public void onCollectionAdded() {
        // do nonthing
    }

    public void onCollectionRemoved() {
        // do nonthing
    }
    /**
     * Clears isCollected and sets the not-collected icon. Theme icons win when enabled, then
     * protection mode; otherwise the icon follows ReadModeManager.mode, and an unlisted mode
     * leaves the icon as it is.
     */
    public void setNotCollectedIcon() {
        isCollected = false;
        if (AdSwitch.isThemeIconsEnabled()) {
            ReadModeViews.setImageResources(ReadModeTheme.topBarCollectIcon, collectionButton);
        } else {
            if (AdSwitch.isProtectionModeEnabled()) {
                ThemeColors.setCollectionIcon(collectionButton);
            } else {
                switch (ReadModeManager.mode) {
                    case DAY:
                        ThemeColors.setCollectionIcon(collectionButton);
                        break;
                    case NIGHT:
                        ThemeColors.setCollectionNightIcon(collectionButton);
                        break;
                    case PRODUCT:
                        ThemeColors.setCollectionIcon(collectionButton);
                        break;
                    default:
                        break;
                }
            }

        }
    }
    /**
     * Wires the chrome and page clients, the context menu and the download listener, and records
     * the start URL as the first newsHistory entry. The client choice is made once, so later
     * read-mode changes keep whichever client was set here.
     */
    @SuppressLint("SetJavaScriptEnabled")
	public final void initWebView() {
        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        VideoWebChromeClient chromeClient = new VideoWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        if (isNewsArticle) {
            if (AdSwitch.isProtectionModeEnabled() || AdSwitch.isNightModeEnabled()) {
                webView.setWebViewClient(new ReadModeWebViewClient());
            } else {
                webView.setWebViewClient(new DefaultWebViewClient());
            }
        } else {
            webView.setWebViewClient(new DefaultWebViewClient());
        }

        setupWebContextMenu(webView);
        // When UrlRouter handles the start URL itself, the web view loads about:blank instead, and
        // that blank URL is what newsHistory records.
        if (UrlRouter.openUrl( this, url, "com.lu.newsbanner", appDownloadUrl, "com.lu.calendar", calendarDownloadUrl)) {
            url ="about:blank";
        }
        // Both listener callbacks reload the badge count, so any download mode or status change
        // updates downloadNumView.
        if (isWebDownload) {
            downloadListener = new DownloadHelper( this,downloadRecord,downloadCount);
            downloadListener.setListener(new ModeListener() {
                @Override
                public void onModeChanged() {
                    loadDownloadCount();
                }

                @Override
                public void onStatusChanged() {
                    loadDownloadCount();
                }
            });
            webView.setDownloadListener(downloadListener);
        }
        // The entry has no title yet; onReceivedTitle fills currentMessage.title when the page
        // reports one.
        currentMessage = new NewsMessage();
        currentMessage.url = url;
        newsHistory.push(currentMessage);
    }

    /**
     * Light mode forces the plain share layout even for news articles. The dialog is cached, but a
     * click on a share item clears it, so the next open builds a new one with the current url and
     * title; otherwise the cached dialog is refreshed and shown again.
     */
    public void showShareDialog() {
        boolean isMoreTheme = isNewsArticle;
        if (AdSwitch.isLightModeEnabled()) {
            isMoreTheme = false;
        }
        if (shareDialog == null) {

            shareDialog = new ShareDialog(this, url, title,
                    ShareDialog.ShareType.SHAR_TEXT, newsId, newsType, isMoreTheme);

            shareDialog.setShareClickListener(new View.OnClickListener() {  
                @Override
                public void onClick(View v) {
                    // 通知刷新的设置状态
                    refreshReadModeState();
                    shareDialog = null;
                }
            });
            shareDialog.setTextSizeListener(new ModifyTextSizeView.OnTextSizeChangeListener() {

                @Override
                public void onTextSizeChanged(String textMode) {
                    NewsUtils.setWebTextSizeMode(webView, textMode);
                }
            });
        } else {
            shareDialog.setShareContent(title);
            shareDialog.setShareTitle(url);
            shareDialog.updateReadModeUi();
        }
        shareDialog.show();		
    }

    public final void checkVideoUrl() {
        if (!TextUtils.isEmpty(url)) {
            if((url.contains("video") || url.contains("video".toUpperCase()))){
                isVideo = true;
                isWebDownload = true;
                isVideoUrl = true;
            }
        }
    }

    /**
     * Reads newsId and newsType for ShareDialog; newsType defaults to the news logo drawable.
     */
    public final void readShareInfo(Intent data) {
        newsId = data.getStringExtra("appName");
        shareTitle = data.getStringExtra("shreTitle");
        newsType = data.getIntExtra("applogo", R.drawable.logo_news);
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "爱尚天气为你推荐";
        }
    }

    /**
	 * 检查引导页
	 */
	public final void checkGuidance() {
		// Decides what a video page shows first. From "Optional_fragment" the guidance pager
		// appears until the v3 video option is open; from any other source a PromoDialog appears
		// until the v2 option is open. In both cases isVideo is cleared, so playback does not
		// attach until the user accepts; fromSource defaults to "", so the equals call cannot hit
		// null.
		if(fromSource.equals("Optional_fragment")){
			if (isVideo && !VideoPrefs.isVideoV3Open( this)) {
				isVideo = false;
				// 显示引导页
				guidancePager.setVisibility(View.VISIBLE);
			}else{
				guidancePager.setVisibility(View.GONE);
			}
		}else{
			guidancePager.setVisibility(View.GONE);
			if (isVideo && !VideoPrefs.isVideoV2Open( this)) {
				isVideo = false;
				// 显示推广内容
				final PromoDialog promoDialog = new PromoDialog( this);
				promoDialog.show();
				promoDialog.setClickListener(new PromoDialog.ClickListener() {

					@Override
					public void onClick() {
						// Accepting stores the option, so later video pages skip the dialog, and
						// playback attaches right away.
						VideoPrefs.setVideoV2Open( VideoNewsDetailActivity.this, true);
						isVideo = true;
						PlaybackController.getInstance().attach( VideoNewsDetailActivity.this);
						promoDialog.dismiss();
					}
				});
			}
		}
	}

	public final boolean isIntentUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (!url.startsWith("http") && !url.startsWith("https")) {
				if(!url.contains("about:blank")){
					return true;
				}
			}
		}
		return false;
	}

    /**
     * Hands the URL to the system as a browsable VIEW intent with no component or selector, so
     * resolution depends only on the URI. Any exception, such as no matching activity, is
     * swallowed and the page stays as it is.
     */
    public final void openExternalUrlString(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

	/**
	 * 刷新阅读模式
	 */
	public final void refreshReadModeState() {
		// Reapplies the theme and reloads the page, because updateReadMode always calls loadUrl.
		this.updateReadMode();
	}

    /**
     * Class names passed to getElementsByClassName; an entry with spaces matches only elements
     * that carry all of those classes.
     */
    private static final String[] STYLE_URLS = {"_2LOah",
            "slider-bottom  slider__sdk__wrapper sdk__sharepage"};

    /**
     * 构造隐藏广告元素的脚本
     */
    public String buildHideAdScript() {
        // Produces a single javascript: URL that defines hideAd(). For each entry of STYLE_URLS,
        // the function sets display none on every matching element. Defining the function does not
        // run it, so hideAds loads a second script to call it.
        StringBuffer buffer = new StringBuffer();
        buffer.append("javascript:function hideAd() {");
        for (int i = 0, len = STYLE_URLS.length; i < len; i++) {
            buffer.append("var adDiv = document.getElementsByClassName('" + STYLE_URLS[i] + "');");
            buffer.append("if(adDiv != null)");
            buffer.append("{var x; for (x = 0; x < adDiv.length; x++) {adDiv[x].style.display='none';}}");
        }
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Runs after every page finish. The script that defines hideAd must load before the one that
     * calls it, and each getElementById removal is its own script, so a missing id fails only that
     * script and the rest still run.
     */
    public final void hideAds(WebView view) {
        try {
            view.loadUrl(buildHideAdScript());
            view.loadUrl("javascript:hideAd();");
            view.loadUrl("javascript:document.getElementById('" + "statusholder" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "progresstextholder" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "ftsiappholder" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "tlbstoolbar" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "sfr-app" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "page-hd" + "').remove();");
            view.loadUrl("javascript:document.getElementById('" + "page-banner" + "').remove();");
        } catch (Exception e) {
        }
    }

    /**
     * Keeps newsHistory in step with a web-view goBack. For example, with [A, B, C] it pops C and
     * makes B current, restoring url and title and redoing the collect icon and video check. When
     * only one entry was left, the stack ends up empty and url is not changed.
     */
    public final void goBackInHistory() {
        if (newsHistory != null && !newsHistory.isEmpty()) {
            newsHistory.pop();
            if (!newsHistory.isEmpty()) {
                currentMessage = newsHistory.peek();
                url = currentMessage.url;
                title = currentMessage.title;
                refreshCollectionIcon();
                checkVideoUrl();
            }
        }
    }

    /**
     * Shared navigation logic for pages without read-mode styling. Each navigation may be taken
     * over by UrlRouter; otherwise it updates url, the video state, the collect icon and
     * newsHistory before the web view loads the page.
     */
    public class DefaultWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlRouter.openUrl(VideoNewsDetailActivity.this, url, "com.lu.newsbanner", appDownloadUrl, "com.lu.calendar", calendarDownloadUrl)) {
                // The router handled the URL, so the web view stays on the current page and
                // nothing is recorded.
                return true;
            }
            // From here url names the page being opened, and the collect icon, ad filter, scroll
            // cache and history all read it.
            VideoNewsDetailActivity.this.url = url;
            checkVideoUrl();
            if (isVideo) {
                PlaybackController.getInstance().attach( VideoNewsDetailActivity.this);
            }
            refreshCollectionIcon();
            currentMessage = new NewsMessage();
            currentMessage.url = VideoNewsDetailActivity.this.url;
            newsHistory.push(currentMessage);
            // The base implementation returns false, so the web view goes on to load the URL
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The requested URL is lowercased, and so is the page URL it is compared with.
            // Requests whose URL contains the page URL always pass; other requests go to AdFilter
            // only when isFilterAd is on.
            url = url.toLowerCase();
            if (isFilterAd && !url.contains(VideoNewsDetailActivity.this.url.toLowerCase())) {
                if (AdFilter.shouldBlock(VideoNewsDetailActivity.this,url)) {
                    // A blocked request gets an empty response with no MIME type, encoding or
                    // data, so the page receives nothing for it.
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the web view behind the network error layout and flags the error so the error
            // page's title is ignored.
            isLoadError = true;
            showNetworkError();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // The ad-hiding scripts run first and then, on API 19 and newer, read-mode styling for
            // articles. An intent-style URL is handed out, the saved scroll offset for url is
            // restored, and swipe-back is rechecked.
            hideAds(view);
            super.onPageFinished(view, url);
            if (VideoNewsDetailActivity.this.webView != null
                    && Build.VERSION.SDK_INT > 18
                    && VideoNewsDetailActivity.this.isNewsArticle) {
                ReadModeViews.applyWebViewMode( VideoNewsDetailActivity.this, VideoNewsDetailActivity.this.webView,isVideoUrl);
            }
            if(isIntentUrl(url)){
                openExternalUrlString(url);
            }
            // restoreScroll looks up the offset by the url field rather than the finished URL
            // passed in.
            restoreScroll();
            updateSwipeBackState();
        }
    }

    /**
     * Same navigation, filtering, error and page-finish logic as DefaultWebViewClient; it also
     * replaces the main document with styled HTML in night and product modes.
     */
    public class ReadModeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlRouter.openUrl(VideoNewsDetailActivity.this, url, "com.lu.newsbanner", appDownloadUrl, "com.lu.calendar", calendarDownloadUrl)) {
                return true;
            }
            VideoNewsDetailActivity.this.url = url;
            checkVideoUrl();
            if (isVideo) {
                PlaybackController.getInstance().attach( VideoNewsDetailActivity.this);
            }
            refreshCollectionIcon();
            currentMessage = new NewsMessage();
            currentMessage.url = VideoNewsDetailActivity.this.url;
            newsHistory.push(currentMessage);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            url = url.toLowerCase();
            if (isFilterAd && !url.contains(VideoNewsDetailActivity.this.url.toLowerCase())) {
                if (AdFilter.shouldBlock(VideoNewsDetailActivity.this,url)) {
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isLoadError = true;
            showNetworkError();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideAds(view);
            super.onPageFinished(view, url);
            if (VideoNewsDetailActivity.this.webView != null
                    && Build.VERSION.SDK_INT > 18
                    && VideoNewsDetailActivity.this.isNewsArticle) {
                ReadModeViews.applyWebViewMode(VideoNewsDetailActivity.this, VideoNewsDetailActivity.this.webView,isVideoUrl);
            }
            if(isIntentUrl(url)){
                openExternalUrlString(url);
            }
            restoreScroll();
            updateSwipeBackState();
        }

        /**
         * Only the request that equals the current url field is rewritten: in NIGHT and PRODUCT,
         * ReadModeViews builds styled HTML for it and serves it as UTF-8 text/html. If that
         * returns null, or the mode is DAY, the base method forwards to the string overload above,
         * so ad filtering still applies.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                WebResourceRequest request) {
            switch (ReadModeManager.mode) {
                case DAY:
                    break;
                case NIGHT:
                    if (request.getUrl().toString().equals(url)) {
                        byte[] dayBytes = ReadModeViews.buildStyledHtml(
                        		VideoNewsDetailActivity.this,
                                request.getUrl().toString(), SslHttpClient.utf8Charset);
                        if (dayBytes != null) {
                            return new WebResourceResponse("text/html",
                                    SslHttpClient.utf8Charset, new ByteArrayInputStream(
                                    dayBytes));
                        }
                    }
                    break;
                case PRODUCT:
                    if (request.getUrl().toString().equals(url)) {
                        byte[] bytes = ReadModeViews.buildStyledHtml(
                        		VideoNewsDetailActivity.this,
                                request.getUrl().toString(), SslHttpClient.utf8Charset);
                        if (bytes != null) {
                            return new WebResourceResponse("text/html",
                                    SslHttpClient.utf8Charset, new ByteArrayInputStream(
                                    bytes));
                        }
                    }
                    break;
                default:
                    break;
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Called at the end of initView and again from refreshReadModeState, and each call reloads
     * url. Articles also get the base read-mode handling, a collect-icon reset when not collected,
     * and an ad bind, while other pages only get the status bar color.
     */
    @Override
    public void updateReadMode() {
        applyStatusBarColor();
        if (!isNewsArticle) {
            webView.loadUrl(url);
        } else {
            super.updateReadMode();
            webView.loadUrl(url);
            if (!isCollected) {
                setNotCollectedIcon();
            }
            showAdWebView();
        }
    }
    
    /**
     * True for URLs containing "image?" or a fixed picture-gallery address; an empty url counts as
     * not a picture.
     */
    public final boolean isPictureUrl() {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.contains("image?") || url.contains("https://mini.eastday.com/pictures");
        }
    }

    /**
     * Binds whatever adController holds, which is null when initAd loaded no banner.
     */
    public final void showAdWebView() {
        WebActivity.bindNativeAd(adController);		
	}
    /**
     * A banner loads only for non-picture pages and non-VIP users; showAdWebView runs either way.
     */
    @Override
    public void initAd() {        
        if (!isPictureUrl() && !AdManager.getInstance().isVipUser()) {
            this.adController = AdShowHelper.loadBannerAd( AdManager.getInstance().isVipUser(),this, newsId, this.adLayout,  "新闻详情底部横幅广告");
        }
        showAdWebView();
    }

    @Override
    public int getReportType() {
        // 0 when the top bar is hidden; otherwise the height of 56dp converted to pixels.
        if (AdManager.getInstance().isTopBarHidden()) {
            return 0;
        } else {
            return DensityUtils.dpToPx(getApplicationContext(), 56);
        }
    }

    @Override
    public boolean isReportEnabled() {
        // The ScreenIsShotCut intent flag enables this.
        return isScreenShotCut;
    }


    /**
     * Does nothing until both the DAO and the button exist, which is why calls from initWebView
     * and early navigation leave the icon untouched. Otherwise it sets isCollected and the
     * collected icon when url is stored, or the not-collected icon when it is not.
     */
    public final void refreshCollectionIcon() {
        if (collectionManager != null && collectionButton != null) {
            if (collectionManager.existsByUrl(url)) {
                isCollected = true;
                if (AdSwitch.isThemeIconsEnabled()) {
                    ReadModeViews.setImageResources(ReadModeTheme.topBarCollectDownIcon, collectionButton);
                } else {
                    collectionButton.setImageResource(R.drawable.collection_down);
                }
            } else {
                this.setNotCollectedIcon();
            }
        }
    }

    /**
     * Runs first in initView, so the error layout and the connectivity monitor are ready before
     * the first load. The retry button reloads when a network is available and opens system
     * settings when it is not.
     */
    public final void initNetInfo() {
        netInfoLayout = (RelativeLayout) findView(R.id.netInfoLayout);
        noNetButton = (Button) findView(R.id.noNetButton);
        noNetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(VideoNewsDetailActivity.this)) {
                    reloadUrl();
                } else {
                    NetworkUtils.openNetworkSettings(VideoNewsDetailActivity.this);
                }
            }
        });
        netInfoHelper = new NetworkStateMonitor(this);
        netInfoHelper.setNetCheckEnabled(false);
        netInfoHelper.setNetChangeListener(netInfoListener);
        netInfoHelper.start();
    }

    /**
     * When connectivity returns, the page reloads only if the error layout is showing; when it is
     * lost, the error layout is shown at once.
     */
    public NetworkStateMonitor.NetChangeListener netInfoListener = new NetworkStateMonitor.NetChangeListener() {

        @Override
        public void onNetChanged(boolean isNetAvailable, boolean isWifi) {
            if (isNetAvailable || isWifi) {
                if (netInfoLayout != null
                        && netInfoLayout.getVisibility() == View.VISIBLE) {
                    reloadUrl();
                }
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Returns quietly after onDestroy has cleared the views. The button label matches what a tap
     * will do: retry when a network exists, settings otherwise.
     */
    public final void showNetworkError() {
        if (webView == null || netInfoLayout == null) {
            return;
        }
        webView.setVisibility(View.GONE);
        netInfoLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            noNetButton.setText(R.string.click_try_again);
        } else {
            noNetButton.setText(R.string.network_setting);
        }
    }

    /**
     * Hides the error layout and reloads url; newsHistory is not touched, since this repeats the
     * current page.
     */
    public final void reloadUrl() {
        netInfoLayout.setVisibility(View.GONE);
        if (webView != null) {
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 恢复上次的滚动位置
     */
    public final void restoreScroll() {
        // Reads the offset that onDestroy stored under this url, so reopening the same page
        // returns to where it was left.
        if (webView != null) {
            int scrollY = CacheUtil.getCachedValue(url);
            webView.scrollTo(0, scrollY);
        }
    }

    /*
     * 停止视频播放
     */
    public final void exitFullscreenMode() {
        // Only acts while isVideo is set, and clears it so a repeat call does nothing;
        // PlaybackController is released and paused.
        if (isVideo) {
            isVideo = false;
            PlaybackController.getInstance().release();
            PlaybackController.getInstance().pause();
        }
    }

    /*
     * 退出全屏模式-显示网页
     */
    public void exitCustomView() {
        // 如果自定义View为空-表明退出重复
        if (customView == null) {
            // A second exit, for example from both onHideCustomView and the back key, returns here
            // without side effects.
            return;
        }
        // 通知回调全屏已退出
        if (customViewCallback != null) {
            // The web view must be told the custom view is gone before the container drops it.
            customViewCallback.onCustomViewHidden();
        }
        if (fullscreenContainer != null) {
            fullscreenContainer.removeAllViews();
            fullscreenContainer.setVisibility(View.GONE);
        }
        customView = null;
        // 恢复竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Showing the content again also restores the status bar color and turns swipe-back back
        // on.
        setContentVisibility(View.VISIBLE);
        DensityUtils.showSystemUi(this);
    }

    /*
     * 进入全屏视频模式
     */
	public void enterCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view is allowed; a second request is refused at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Switches to landscape and hides the title bar, web view, ads and side buttons, then puts
        // the video view in the fullscreen container and hides the system UI. The callback is kept
        // for exitCustomView.
        fullscreenContainer.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentVisibility(View.GONE);

        fullscreenContainer.addView(view);
        customView = view;
        customViewCallback = callback;
        DensityUtils.hideSystemUi(this);
    }

    /**
     * Title bar visibility also drives the status bar and swipe-back: visible turns both on and
     * reapplies the color, while hidden resets and hides the status bar and disables swipe-back.
     */
    public final void setContentVisibility(int visibility) {
        webView.setVisibility(visibility);
        topLayout.setVisibility(visibility);
        adLayout.setVisibility(visibility);
        homeView.setVisibility(visibility);
        scrollTopView.setVisibility(visibility);
        if (topLayout.getVisibility() == View.VISIBLE) {
            DisplayUtils.setStatusBarVisible(this, true);
            applyStatusBarColor();
            setSwipeBackEnable(true);
        } else {
            DisplayUtils.resetStatusBar(this);
            DisplayUtils.setStatusBarVisible(this, false);
            setSwipeBackEnable(false);
        }
    }

    /**
     * Always finishes; stepping back through web history is handled by the back button and
     * onKeyDown before this is reached.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Back is handled in order: while the title bar is hidden it ends fullscreen if a callback
     * exists, or otherwise only forces portrait. Next it steps back in web history, and last it
     * finishes. Every back press is consumed, and other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && topLayout.getVisibility() != View.VISIBLE) {
            if (customViewCallback != null) {
                exitFullscreenMode();
                exitCustomView();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        }
        else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            goBackInHistory();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In landscape, a video page without the error layout hides the chrome but keeps the web view
     * visible; portrait shows everything again. Non-video pages and error states are left as they
     * are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isVideo && netInfoLayout.getVisibility() != View.VISIBLE) {
                setContentVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isVideo && netInfoLayout.getVisibility() != View.VISIBLE) {
                setContentVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, which in this code is where the init* hooks appear to be
        // driven.
        initPresenters();
    }
    /**
     * The scroll offset is read before webView.release and before the field is nulled, because
     * restoreScroll depends on it. Any exception during cleanup is printed and skipped so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            DensityUtils.showSystemUi(this);
            PlaybackController.getInstance().pause();
            // Keyed by the current url, so the offset belongs to the last page reached.
            CacheUtil.putCachedValue(url, webView.getScrollY());

            webView.release();
            if (isNewsArticle) {
                saveRecentNews();
            }
            webView = null;
            if (downloadListener != null) {
                downloadListener.release();
            }
            progressBar = null;
            netInfoLayout = null;
            if(newsHistory != null){
                newsHistory.clear();
            }
            newsHistory = null;
            if (netInfoHelper != null) {
                netInfoHelper.stop();
            }
            netInfoHelper = null;

            if (adController != null) {
                adController.destroy();
            }
            if(loadSubscription != null){
                loadSubscription.dispose();
            }
            loadSubscription = null;

            adController = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {
        // Pauses the web view with the activity; onResume resumes it.
        super.onPause();
        if (webView != null) {
            webView.pauseWeb();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every return, since downloads may have changed on another screen.
        loadDownloadCount();
        if (isVideo) {
            PlaybackController.getInstance().attach(this);
        }
        if (webView != null) {
            webView.resumeWeb();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback pauses whenever the activity stops; onResume reattaches it for video pages.
        PlaybackController.getInstance().pause();
    }

    /**
     * Held so onDestroy can dispose the last badge query; each call of loadDownloadCount replaces
     * it.
     */
    public Disposable loadSubscription;
    /**
     * Queries every download record and shows the count on the badge. For example, 3 records show
     * "3", while an empty or null list hides the badge and sets its text to "", which the download
     * button treats as zero.
     */
    public final void loadDownloadCount() {
        if (downloadListener != null) {
            loadSubscription = downloadListener.getDownloader().queryAllRecords().map(new Function<List<DownloadRecord>, List<DownloadRecord>>() {
                @Override
                public List<DownloadRecord> apply(@io.reactivex.annotations.NonNull List<DownloadRecord> downloadRecords) throws Exception {
                    return downloadRecords;
                }
            }).subscribe(new Consumer<List<DownloadRecord>>() {
                @Override
                public void accept(List<DownloadRecord> downloadRecords) throws Exception {
                    if ((downloadRecords != null && downloadRecords.size() > 0)) {
                        downloadCount = downloadRecords.size();
                        downloadNumView.setVisibility(View.VISIBLE);
                        downloadNumView.setText(String.valueOf(downloadCount));
                    } else {
                        downloadCount = 0;
                        downloadNumView.setVisibility(View.GONE);
                        downloadNumView.setText("");
                    }
                }

            });
        }
    }

    /*
     * 处理WebView页面
     */
    public class VideoWebChromeClient extends WebChromeClient {
        /**
         * Chrome events for this page: progress drives the loading indicators, titles update the
         * current history entry, and fullscreen video is entered and left through enterCustomView
         * and exitCustomView.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitFullscreenMode();
            exitCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The horizontal bar hides at 100 and reappears when a new load reports less.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    updateSwipeBackState();
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The loading animation hides at 80 or more rather than 100. For example, progress 85
            // hides it and rechecks swipe-back, while progress 60 leaves it visible.
            if (newProgress >= 80 && loadingAnimView != null && loadingAnimView.getVisibility() == View.VISIBLE) {
                loadingAnimView.setVisibility(View.GONE);
                updateSwipeBackState();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 加载出错时不采用错误页的标题
            if (TextUtils.isEmpty(title) || isLoadError) {
                isLoadError = false;
                return;
            }
            if(currentMessage!=null){
                currentMessage.title=title;
            }
            VideoNewsDetailActivity.this.title = title;
            if (downloadRecord != null) {
                downloadRecord.setShowName(VideoNewsDetailActivity.this.title);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            exitFullscreenMode();
            enterCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            onShowCustomView(view, callback);
        }
    }
}
