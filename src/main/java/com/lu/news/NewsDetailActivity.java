/*
 * Shows a web page, usually a news article, in a CustomWebView under a themed top bar with back,
 * close, share, collect, download, home and scroll-to-top controls. initData copies intent extras
 * into fields and creates the history stack, and initView then binds views, seeds that stack in
 * initWebView and loads the page through updateReadMode, so initData must run before initView.
 * Each in-page navigation goes through a WebViewClient that updates url, pushes a NewsMessage and
 * refreshes the collection icon, while back handling pops the stack through goBackHistory to keep
 * url, title and icon matched to the page shown. The chrome client feeds titles and progress back
 * into shared fields and hands full-screen video to enterFullScreen and exitFullScreen. A
 * NetworkStateMonitor and the clients' error callbacks switch between the web page and a
 * no-network panel.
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

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import support.lifecycle.Observer2;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.core.util.PlaybackController;
import ad.params.AdManager;
import ad.params.AppInstallUtils;
import ad.params.UrlUtils;
import ad.loader.NativeAdLoader;
import app.news.db.CollectionDao;
import app.news.db.HistoryDao;
import lib.common.news.download.DownloadHelper;
import app.news.helper.CacheUtil;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.news.helper.WebLauncher;
import app.news.widget.ToastUtil;
import ad.promo.UrlRouter;
import ad.promo.VideoPrefs;
import app.device.DisplayUtils;
import lib.common.base.dialog.PromoDialog;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;
import app.common.SpUtils;
import app.core.net.state.NetworkUtils;
import app.receiver.ModeListener;
import app.receiver.NetworkStateMonitor;
import app.net.SslHttpClient;

import app.device.LiveEventBus;
/**
 * Most state is held in public fields that the view setup, click handlers, theme methods and inner
 * web clients all read and write, so changing one field's meaning affects several of these paths
 * at once.
 */
public class NewsDetailActivity extends BaseActivity {

    /**
     * Its label is chosen by showNoNetwork (retry when connected, network settings otherwise), and
     * its click handler in initNetInfo takes the matching action.
     */
    public Button noNetButton;
    public RelativeLayout topLayout;
    public TextView titleView;
    public ImageButton shareButton, backButton, closeButton, downloadButton, collectionButton;
    /**
     * Current page URL: set from the intent, replaced with about:blank when UrlRouter handles the
     * start URL, rewritten on each in-page navigation and restored by goBackHistory; it keys the
     * collection lookup, the history entry and the cached scroll position.
     */
    public String url;
    /**
     * Captured from the intent before initWebView may replace url with about:blank, so the home
     * button returns to the address the caller asked for.
     */
    public String originalUrl;
    public CustomWebView webView;
    /**
     * Set by enterFullScreen; onKeyDown checks it for null to choose between leaving full-screen
     * video and forcing portrait.
     */
    public WebChromeClient.CustomViewCallback customViewCallback = null;
    public ProgressBar progressBar;
    public View loadingView, coverView, lineView, customView, homeView, scrollTopView;
    public FrameLayout videoContainer;
    /**
     * The two APK URLs get fixed fallbacks in initData and are passed with two package names to
     * UrlRouter.openUrl on each navigation decision.
     */
    public String apkDownloadUrl, calendarApkUrl, deeplinkUrl, wxAppKeyId;
    public String title;
    public ShareDialog shareDialog;
    /**
     * needPrompt, isWebDownload and isImageNews are raised together by markImageNews for video
     * URLs; isCollected tracks whether the current url is in the collection table.
     */
    public boolean isShare = false, isFromHistory = false, isWebDownload, isVisTitle, showDownloadButton,
            needPrompt, isImageNews, isCollected, isEpidemicNews, showStatusBar;
    public boolean isNewsArticle = false, showWebViewTopPart;
    public LinearLayout adLayout;//广告layout
    /**
     * These three drawable ids are defaults that initData may replace from extras; the day,
     * red-title and eye-care modes apply them to the buttons.
     */
    public int backBtnRes = R.drawable.pic_btn_back;
    public int shareBtnRes = R.drawable.uc_news_share;
    public int closeBtnRes = R.drawable.new_discuss_close;
    /**
     * titleBgColor and statusBarColor hold color resource ids, not color values: they go to
     * setBackgroundResource and getResources().getColor; a statusBarColor of 0 means none was
     * given, and applyStatusBarColor then falls back to titleBgColor.
     */
    public int titleColor, titleBgColor, statusBarColor;
    /**
     * Height in pixels for the top bar; 0 keeps the layout's own height.
     */
    public int titleHeight;
    /**
     * Resource id passed to setBackgroundResource for the line under the top bar.
     */
    public int underlineColor;
    public CollectionDao collectionManager;
    public DownloadRecord downloadRecord;
    public TextView downloadNumView;
    public PagerLayoutNoSroll guidancePager;
    /**
     * Pages visited in this activity, newest on top; shouldOverrideUrlLoading pushes and
     * goBackHistory pops, and the seed entry comes from initWebView.
     */
    public Stack<NewsMessage> history;
    public DownloadHelper downloadHelper;
    public NativeAdLoader adController;
    /**
     * Last record count from loadDownloadCount, also handed to the DownloadHelper when it is
     * created.
     */
    public int downloadCount = 0;
    public RelativeLayout netInfoLayout;
    public boolean showHorizontalProgress, isScreenShotCut, showCollection, isWeatherLib;
    /**
     * Defaults to the empty string so the equals call in showPrompt has a non-null receiver when
     * the From extra is absent.
     */
    public String fromSource = "";
    /**
     * Set by onReceivedError and cleared by the next onReceivedTitle, which skips that title so an
     * error page's title does not replace the article title.
     */
    public boolean loadFailed = false;
    public String dialogTitle, dialogContent;
    public String clickUrl, urlTitle, dialogLeftButton, dialogRightButton, dialogClickUrl, dialogClickUrlTitle;
    public View topView;
    public NewsMessage currentMessage;
    public String shareTitle;
    public NetworkStateMonitor netStateMonitor;
    /**
     * Reacts to connectivity changes reported as previous and current states: both false shows the
     * no-network panel; if either is true while the panel is showing, the page is reloaded, e.g.
     * prev=false, current=true with the panel up calls showWebPage.
     */
    public NetworkStateMonitor.NetChangeListener netChangeListener = new NetworkStateMonitor.NetChangeListener() {
        @Override
        public void onNetChanged(boolean prev, boolean current) {

            if (!prev && !current) {
                showNoNetwork();
            }
            if ((prev || current) && netInfoLayout != null && netInfoLayout.getVisibility() == View.VISIBLE) {
                showWebPage();
            }

        }
    };

    /**
     * Copies intent extras into fields, falling back to the field defaults or fixed values when an
     * extra is missing, and stops early when handleDeepLink has already handed the request to
     * another app.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            apkDownloadUrl = intent.getStringExtra("NEWS_APK_DOWNLOAD_URL");
            if (TextUtils.isEmpty(apkDownloadUrl)) {
                apkDownloadUrl = "http://download.example/APP-INF/com.lu.newsbanner/apk.apk";
            }
            calendarApkUrl = intent.getStringExtra("CALENDAR_APK_DOWNLOAD_URL");
            if (TextUtils.isEmpty(calendarApkUrl)) {
                calendarApkUrl = "http://download.example/APP-INF/com.lu.calendar/apk.apk";
            }
            url = intent.getStringExtra("URL");
            originalUrl = url;
            title = intent.getStringExtra("Title");
            // True only when the title equals one fixed string; initWebView then skips the web
            // context menu setup.
            isEpidemicNews = "肺炎病毒新闻".equals(title);
            isShare = intent.getBooleanExtra("isShare", false);
            titleColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            // The default here is a color resource id, matching how titleBgColor is used later.
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backBtnRes = intent.getIntExtra("backBtnResId", backBtnRes);
            shareBtnRes = intent.getIntExtra("rightBtnResId", shareBtnRes);
            titleHeight = intent.getIntExtra("titleHight", 0);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            intent.getBooleanExtra("is_hide_alert_install_news_app", false);
            isFromHistory = intent.getBooleanExtra("isFromHistoryAct", false);
            isWebDownload = intent.getBooleanExtra("is_web_download", false);
            isVisTitle = intent.getBooleanExtra("is_vis_title", true);
            showDownloadButton = intent.getBooleanExtra("is_show_downLoad_bt", false);
            isNewsArticle = intent.getBooleanExtra("is_News_Article", true);
            showCollection = intent.getBooleanExtra("is_Show_Collection", true);
            showHorizontalProgress = intent.getBooleanExtra("IS_SHOW_HORIZEON_LINE_PROGRESS", false);
            isScreenShotCut = intent.getBooleanExtra("ScreenIsShotCut", false);
            sourceName = intent.getStringExtra("QRCODE_URL");
            sourceUrl = intent.getStringExtra("QRCODE_NAME");
            sourceImage = intent.getStringExtra("QRCODE_DESC");
            pageStyle = intent.getIntExtra("DRAWABLE_BGID", 0);
            pageIndex = intent.getIntExtra("QRCODE_LOGOID", 0);

            closeBtnRes = intent.getIntExtra("close_btn_resid", closeBtnRes);
            showWebViewTopPart = intent.getBooleanExtra("IS_SHOW_WEBVIEW_TOPPART", false);
            dialogContent = intent.getStringExtra("DIALOG_CONTENT");
            dialogTitle = intent.getStringExtra("DIALOG_TITLE");
            dialogLeftButton = intent.getStringExtra("DIALOG_LEFT_BUTTON");
            dialogRightButton = intent.getStringExtra("DIALOG_RIGHT_BUTTON");
            dialogClickUrl = intent.getStringExtra("DIALOG_CLICK_URL");
            clickUrl = intent.getStringExtra("CLICK_URL");
            urlTitle = intent.getStringExtra("ULR_TITLE");
            dialogClickUrlTitle = intent.getStringExtra("DIALOG_CLICK_URL_TITLE");
            deeplinkUrl = intent.getStringExtra("deeplink_url");
            wxAppKeyId = intent.getStringExtra("wXAppKeyId");
            isWeatherLib = intent.getBooleanExtra("IS_FROM_WEATHER_LIB", false);


            // handleDeepLink may set isFinishCurrentActivity, in which case the activity finishes
            // before the remaining extras are read.
            handleDeepLink();
            if (isFinishCurrentActivity) {
                finish();
                return;
            }
            if (isFinishCurrentActivity) {
                finish();
                return;
            }
            if (intent.hasExtra("From")) {
                fromSource = intent.getStringExtra("From");
            }

            // Lite mode forces the non-article path, which drops the home and scroll buttons, the
            // collection button, the stored text size, read-mode rendering and history saving.
            if (AdSwitch.isLiteMode()) {
                isNewsArticle = false;
            }
        }
        // The record is named after the page title in initView and again each time onReceivedTitle
        // delivers a title.
        if (isWebDownload) {
            downloadRecord = new DownloadRecord();
        }
        // Created after the early return above, so the history stack exists only when the activity
        // goes on to set up its views.
        history = new Stack<>();

    }

    /**
     * Handles a mini-program deep link when a key id is present: if the required app is installed
     * it launches the program with the path and query split on "::" (after the prefix,
     * "pages/a::id=1" gives path "pages/a" and query "id=1"), otherwise it shows a toast; either
     * way the activity is marked to finish.
     */
    public final void handleDeepLink() {
        if (UrlUtils.isMiniProgramLink(deeplinkUrl) && !TextUtils.isEmpty(wxAppKeyId)) {
            if (AppInstallUtils.isWeChatInstalled(getApplicationContext())) {
                // the part after the 16-character prefix holds "path::query"
                String[] parts = deeplinkUrl.substring(16).split("::");
                WebActivity.launchMiniProgram(getApplicationContext(), wxAppKeyId, parts[0], parts[1]);
            } else {
                Toast.makeText(this, R.string.down_wx, Toast.LENGTH_SHORT).show();
            }
            isFinishCurrentActivity = true;
        }
    }

    /**
     * Binds views in an order the later steps rely on: the network panel first, the web view and
     * markImageNews before the download panel check, initWebView before updateReadMode, which
     * performs the first loadUrl, and the collection DAO before the first icon refresh.
     */
    @Override
    public void initView() {
        initNetInfo();
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        lineView = findViewById(R.id.lineView);
        titleView = (TextView) findViewById(R.id.tvNewsTitle);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        closeButton.setVisibility(View.VISIBLE);
        guidancePager = (PagerLayoutNoSroll) findViewById(R.id.pager_guidance);
        // Only the weather-library entry applies the custom back icon here; the theme methods
        // apply backBtnRes in the other cases.
        if (isWeatherLib)
            backButton.setImageResource(backBtnRes);
        topLayout.setBackgroundResource(titleBgColor);//如要修改顶部栏颜色，要改这个颜色
        // A custom height replaces the top bar's layout params with full width and that height in
        // pixels.
        if (titleHeight != 0) {
            RelativeLayout.LayoutParams params;
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            topLayout.setLayoutParams(params);
        }
        shareButton = (ImageButton) findViewById(R.id.shareBtn);
        // Share extras are read only when sharing is enabled, since they fill newsId and newsType,
        // which showShareDialog passes to the dialog.
        if (isShare) {
            readShareExtras(getIntent());
            //初始化头部分享View

            shareButton.setImageResource(shareBtnRes);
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
        if (isNewsArticle) {
            homeView.setVisibility(View.VISIBLE);
            scrollTopView.setVisibility(View.VISIBLE);
        }
        // The visibility set here is overwritten by the block at the next condition; the button
        // ends up visible only for article pages, a Chinese locale, outside audit mode and with
        // showCollection true.
        if (!TextUtils.equals(title, "专题")) {
            collectionButton.setVisibility(View.VISIBLE);
        }
        // Outside a Chinese locale or in audit mode the share button is hidden, whatever isShare
        // requested.
        if (!LocaleUtils.isChinese() || UrlUtils.isAuditMode(getApplicationContext())) {
            shareButton.setVisibility(View.GONE);
            collectionButton.setVisibility(View.GONE);
        }

        if (isNewsArticle && LocaleUtils.isChinese() && !UrlUtils.isAuditMode(getApplicationContext())) {
            collectionButton.setVisibility(View.VISIBLE);
        } else {
            collectionButton.setVisibility(View.GONE);
        }

        if (!showCollection) {
            collectionButton.setVisibility(View.GONE);
        }

        if (!isVisTitle) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(title)) {
                titleView.setText(R.string.news_name_ashion);
            } else {
                titleView.setText(title);
            }
            titleView.setTextColor(titleColor);
        }
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        webView = (CustomWebView) findViewById(R.id.webkit);
        loadingView = findViewById(R.id.loadingAnim);
        // Either the horizontal bar or the loading animation is used; the chrome client hides the
        // bar at 100 percent and the animation at 80 percent.
        if (showHorizontalProgress) {//显示进度条的
            loadingView.setVisibility(View.GONE);
            progressBar = (ProgressBar) findView(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
        } else {
            NewsUtils.setLoadingAnimation((ContentLoadingProgressBar) loadingView.findViewById(R.id.progressbar), getApplicationContext());
        }
        coverView = findViewById(R.id.coverFrame);
        webView.setVisibility(View.VISIBLE);
        downloadNumView = (TextView) findViewById(R.id.tvDownloadNum);
        downloadButton = (ImageButton) findViewById(R.id.imageButtonDownload);
        // The intent value is discarded here, and markImageNews turns it back on only for video
        // URLs, so the download panel appears only for a video URL with showDownloadButton set on
        // API 23 or later.
        isWebDownload = false;
        markImageNews();
        if (isWebDownload && showDownloadButton) {
            if (Build.VERSION.SDK_INT >= 23) {
                findViewById(R.id.rlDownload).setVisibility(View.VISIBLE);
            }
        }
        initWebView();
        showPrompt();

        // Applies the stored text size mode, defaulting to "large", only on article pages; the
        // share dialog can change it later.
        if (isNewsArticle)
            NewsUtils.setWebTextSizeMode(webView, SpUtils.getString(getApplicationContext(), "uc_text_mode", "large"));
        collectionManager = new CollectionDao(this);
        applyCollectionIcon();

        if (downloadRecord != null) {
            downloadRecord.setShowName(title);
        }

        // This is where the page is first loaded, because updateReadMode ends with
        // webView.loadUrl(url).
        updateReadMode();

        // The null check keeps the stub from being inflated twice, since a ViewStub can be
        // inflated only once.
        if (showWebViewTopPart && null == topView) {
            topView = ((ViewStub) findViewById(R.id.vs_top)).inflate();
        }
        updateSwipeBack();

    }

    /**
     * Wires the click handlers; the collection button starts disabled here and becomes usable only
     * when the window gains focus.
     */
    @Override
    public void initListener() {
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge text is either empty or a positive count written by loadDownloadCount:
                // empty or zero opens the download manager, a count opens DownloadActivity.
                String downloadNumText = downloadNumView.getText().toString();
                if (TextUtils.isEmpty(downloadNumText) || Integer.parseInt(downloadNumText) <= 0) {
                    // Both branches retarget this activity's own intent, so all of its extras
                    // travel to the download screens.
                    Intent intent = getIntent();
                    intent.setClass(NewsDetailActivity.this, DownloadManagerActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("Is_DownloadManager_Act", false);
                intent.setClass(NewsDetailActivity.this, DownloadActivity.class);
                startActivity(intent);

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web history is used first; the popped history entry then restores url, title and
                // collection icon for the page returned to.
                if (webView.canGoBack()) {
                    webView.goBack();
                    goBackHistory();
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
                // Collection needs both a URL and a title, so the tap does nothing until the page
                // has a title.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) return;
                // Disabling the button during the database work blocks a second tap from toggling
                // twice; it is re-enabled after either branch.
                collectionButton.setEnabled(false);
                if (!collectionManager.existsByUrl(url)) {
                    NewsMessage message = new NewsMessage();
                    message.title = title;
                    message.url = url;
                    message.newsSourceType = 1;
                    message.isShare = isShare;
                    message.resource = "";
                    message.cmtNum = 0;
                    message.timestamp = Calendar.getInstance().getTimeInMillis();
                    // A non-zero return is treated as a successful insert; only then is the icon
                    // switched to the collected state and a toast shown.
                    long saved = collectionManager.saveMessage(message);
                    if (saved != 0) {
                        isCollected = true;
                        ToastUtil.show(NewsDetailActivity.this, getString(R.string.collect_succeed));
                        if (AdSwitch.isThemeSkin()) {
                            ReadModeViews.applyImage(ReadModeTheme.topBarCollectDownIcon, collectionButton);
                        } else {
                            collectionButton.setImageResource(R.drawable.collection_down);
                        }
                    }
                    // Called even when the insert returned zero.
                    onCollected();
                } else {
                    // A non-zero delete count switches the icon back through resetCollectionIcon,
                    // which also clears isCollected.
                    long deleted = collectionManager.deleteByUrl(url);
                    if (deleted != 0) {
                        ToastUtil.show(NewsDetailActivity.this, getString(R.string.collect_removed));
                        resetCollectionIcon();
                    }
                    onUncollected();
                }
                collectionButton.setEnabled(true);
                // Result code 769 is set after every toggle, whether it succeeded or not.
                setResult(769);
            }
        });
        // Re-enabled by onWindowFocusChanged once the window has focus.
        collectionButton.setEnabled(false);
        if (topView != null) {
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the extra top link in another web page, forwarding the dialog texts
                    // and URLs read in initData.
                    WebLauncher.startWebActivity(NewsDetailActivity.this, clickUrl, urlTitle, "", AdManager.getInstance().isAdFree(), false, false
                            , dialogContent, dialogTitle, dialogLeftButton, dialogRightButton, dialogClickUrl, dialogClickUrlTitle, true);
                }
            });
        }
        scrollTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.scrollTo(0, 0);
            }
        });
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadUrl does not go through shouldOverrideUrlLoading, so returning home pushes
                // no history entry and leaves url unchanged.
                webView.loadUrl(originalUrl);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.news_detail;
    }

    @Override
    public int getReportType() {
        // Returns 0 for ad-free users and otherwise 56 dp converted to pixels.
        return (AdManager.getInstance().isAdFree()) ? 0 : DensityUtils.dp2px(getApplicationContext(), 56.0F);
    }

    @Override
    public boolean isReportEnabled() {
        return isScreenShotCut;
    }

    @Override
    public String getPageName() {
        return "新闻详情页面";
    }

    /**
     * Day colors plus 40 dp buttons with 6 dp and 4 dp side margins; the back and close buttons
     * sit in a RelativeLayout and collection and share in a LinearLayout, so each cast must match
     * the parent in the layout or it throws ClassCastException.
     */
    public void applyLargeIconMode() {
        applyDayMode();
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backParams.width = DensityUtils.dp2px(this, 40.0F);
        backParams.height = DensityUtils.dp2px(this, 40.0F);
        backParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        backButton.setLayoutParams(backParams);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = DensityUtils.dp2px(this, 40.0F);
        closeParams.height = DensityUtils.dp2px(this, 40.0F);
        closeParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        closeButton.setLayoutParams(closeParams);
        LinearLayout.LayoutParams collectionParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionParams.width = DensityUtils.dp2px(this, 40.0F);
        collectionParams.height = DensityUtils.dp2px(this, 40.0F);
        collectionParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        collectionButton.setLayoutParams(collectionParams);
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareParams.width = DensityUtils.dp2px(this, 40.0F);
        shareParams.height = DensityUtils.dp2px(this, 40.0F);
        shareParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        shareButton.setLayoutParams(shareParams);
        shareButton.setImageResource(R.drawable.uc_news_share);
        lineView.setBackgroundColor(getResources().getColor(R.color.color_line_cc));
        int rlTitle = R.id.rlTitle;
        findViewById(rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.applyBackground(ReadModeTheme.pageBackground, findViewById(rlTitle));
    }

    /**
     * Same as the large-icon mode, which already shows the title row and sets its background.
     */
    public void applySimpleMode() {
        applyLargeIconMode();
        int rlTitle = R.id.rlTitle;
        findViewById(rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.applyBackground(ReadModeTheme.pageBackground, findViewById(rlTitle));
    }

    /**
     * Same as the large-icon mode.
     */
    public void applyElderMode() {
        applyLargeIconMode();
        int rlTitle = R.id.rlTitle;
        findViewById(rlTitle).setVisibility(View.VISIBLE);
        ReadModeViews.applyBackground(ReadModeTheme.pageBackground, findViewById(rlTitle));
    }

    /**
     * Like applyDayMode, but the top bar is forced to a fixed red color resource instead of
     * titleBgColor.
     */
    public void applyRedTitleMode() {
        View[] views = {loadingView, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare)};
        ColorHelper.setBackgroundColorRes(R.color.color_f0f0f0, views);
        ColorHelper.setBackgroundColorRes(R.color.color_e84c3d, topLayout);
        lineView.setBackgroundResource(underlineColor);
        titleView.setTextColor(titleColor);
        backButton.setImageResource(backBtnRes);
        shareButton.setImageResource(shareBtnRes);
        closeButton.setImageResource(closeBtnRes);
        ThemeColors.setDownloadIcon(downloadButton);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Day colors with theme-supplied top bar, divider lines and icons, and 32 dp buttons with the
     * same 6 dp and 4 dp margins as the large-icon mode.
     */
    public void applyDayThemeMode() {
        applyDayMode();
        View[] views = {findViewById(R.id.view_share_left_line), findViewById(R.id.view_share_right_line),
                findViewById(R.id.lineRecomm), lineView, findViewById(R.id.viewDivide)};
        ReadModeViews.applyBackground(ReadModeTheme.topBarBackground, topLayout);
        ReadModeViews.applyBackground(ReadModeTheme.lineColor, views);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backParams.width = DensityUtils.dp2px(this, 32.0F);
        backParams.height = DensityUtils.dp2px(this, 32.0F);
        backParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        backButton.setLayoutParams(backParams);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = DensityUtils.dp2px(this, 32.0F);
        closeParams.height = DensityUtils.dp2px(this, 32.0F);
        closeParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        closeButton.setLayoutParams(closeParams);
        LinearLayout.LayoutParams collectionParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionParams.width = DensityUtils.dp2px(this, 32.0F);
        collectionParams.height = DensityUtils.dp2px(this, 32.0F);
        collectionParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        collectionButton.setLayoutParams(collectionParams);
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareParams.width = DensityUtils.dp2px(this, 32.0F);
        shareParams.height = DensityUtils.dp2px(this, 32.0F);
        shareParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        shareButton.setLayoutParams(shareParams);
        ReadModeViews.applyImage(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarShareIcon, shareButton);
    }

    /**
     * Night colors from applyNightMode, then the theme's top bar background, 32 dp buttons and
     * theme icons.
     */
    public void applyNightThemeMode() {
        applyNightMode();
        ReadModeViews.applyBackground(ReadModeTheme.topBarBackground, topLayout);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backParams.width = DensityUtils.dp2px(this, 32.0F);
        backParams.height = DensityUtils.dp2px(this, 32.0F);
        backParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        backButton.setLayoutParams(backParams);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = DensityUtils.dp2px(this, 32.0F);
        closeParams.height = DensityUtils.dp2px(this, 32.0F);
        closeParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        closeButton.setLayoutParams(closeParams);
        LinearLayout.LayoutParams collectionParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionParams.width = DensityUtils.dp2px(this, 32.0F);
        collectionParams.height = DensityUtils.dp2px(this, 32.0F);
        collectionParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        collectionButton.setLayoutParams(collectionParams);
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareParams.width = DensityUtils.dp2px(this, 32.0F);
        shareParams.height = DensityUtils.dp2px(this, 32.0F);
        shareParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        shareButton.setLayoutParams(shareParams);
        ReadModeViews.applyImage(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarShareIcon, shareButton);
    }

    /**
     * Paints page areas and the top bar with eye-care colors, shows the cover overlay, then sizes
     * the buttons to 32 dp and applies theme icons.
     */
    public void applyEyeCareThemeMode() {
        View[] views = {loadingView, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare), topLayout};
        ColorHelper.setBackgroundColorRes(ReadModeTheme.pageBackground, views);
        ColorHelper.setBackgroundColorRes(R.color.color_c1d0a6, lineView);
        ColorHelper.setTextColorRes(R.color.color_323a24, titleView);
        coverView.setVisibility(View.VISIBLE);
        ReadModeViews.applyBackground(ReadModeTheme.topBarBackground, topLayout);
        ReadModeViews.applyBackground(ReadModeTheme.coverBackground, coverView);
        ReadModeViews.applyBackground(ReadModeTheme.pageBackground, views);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backParams.width = DensityUtils.dp2px(this, 32.0F);
        backParams.height = DensityUtils.dp2px(this, 32.0F);
        backParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        backButton.setLayoutParams(backParams);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = DensityUtils.dp2px(this, 32.0F);
        closeParams.height = DensityUtils.dp2px(this, 32.0F);
        closeParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        closeButton.setLayoutParams(closeParams);
        LinearLayout.LayoutParams collectionParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        collectionParams.width = DensityUtils.dp2px(this, 32.0F);
        collectionParams.height = DensityUtils.dp2px(this, 32.0F);
        collectionParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        collectionButton.setLayoutParams(collectionParams);
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareParams.width = DensityUtils.dp2px(this, 32.0F);
        shareParams.height = DensityUtils.dp2px(this, 32.0F);
        shareParams.setMargins(DensityUtils.dp2px(this, 6.0F), 0, DensityUtils.dp2px(this, 4.0F), 0);
        shareButton.setLayoutParams(shareParams);
        ReadModeViews.applyImage(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarDownloadIcon, downloadButton);
        ReadModeViews.applyImage(ReadModeTheme.topBarShareIcon, shareButton);
    }

    /**
     * Restores the caller-supplied colors and icons from initData and hides the cover overlay that
     * the night and eye-care modes show.
     */
    public void applyDayMode() {
        View[] views = {loadingView, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare)};
        ColorHelper.setBackgroundColorRes(R.color.color_f0f0f0, views);
        topLayout.setBackgroundResource(titleBgColor);
        lineView.setBackgroundResource(underlineColor);
        titleView.setTextColor(titleColor);
        backButton.setImageResource(backBtnRes);
        shareButton.setImageResource(shareBtnRes);
        closeButton.setImageResource(closeBtnRes);
        ThemeColors.setDownloadIcon(downloadButton);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Uses fixed night colors and night icons, ignoring caller-supplied colors, and shows the
     * cover overlay above the content.
     */
    public void applyNightMode() {
        View[] views = {loadingView, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare)};
        ColorHelper.setBackgroundColorRes(ReadModeTheme.pageBackground, views);
        ColorHelper.setBackgroundColorRes(R.color.color_404040, topLayout);
        ColorHelper.setBackgroundColorRes(R.color.color_8a8a8a, lineView);
        ColorHelper.setTextColorRes(R.color.color_e0e0e0, titleView);
        ThemeColors.setBackNightIcon(backButton);
        ThemeColors.setShareNightIcon(shareButton);
        ThemeColors.setCloseNightIcon(closeButton);
        ThemeColors.setDownloadNightIcon(downloadButton);
        ReadModeViews.applyBackground(ReadModeTheme.coverBackground, coverView);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Eye-care page and line colors with the caller's icons and top bar background, and the cover
     * overlay shown.
     */
    public void applyEyeCareMode() {
        View[] views = {loadingView, videoContainer, customView, findViewById(R.id.rlAll), findViewById(R.id.ll_diss_root),
                findViewById(R.id.llyShare)};
        ColorHelper.setBackgroundColorRes(ReadModeTheme.pageBackground, views);
        ColorHelper.setBackgroundColorRes(R.color.color_c1d0a6, lineView);
        ColorHelper.setTextColorRes(R.color.color_323a24, titleView);
        backButton.setImageResource(backBtnRes);
        closeButton.setImageResource(closeBtnRes);
        shareButton.setImageResource(shareBtnRes);
        topLayout.setBackgroundResource(titleBgColor);
        ThemeColors.setDownloadIcon(downloadButton);
        ReadModeViews.applyBackground(ReadModeTheme.coverBackground, coverView);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the WebViewClient, routes the start URL and seeds the history stack; it needs
     * history from initData and runs before updateReadMode loads the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {

        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));


        CustomWebChromeClient chromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        // The intercepting NewsWebViewClient is used only for article pages under the dark or
        // black skin; every other case gets DefaultWebViewClient, which has no request
        // interception.
        if (isNewsArticle) {
            if (AdSwitch.isDarkSkin() || AdSwitch.isBlackSkin()) {
                webView.setWebViewClient(new NewsWebViewClient());
            } else {
                webView.setWebViewClient(new DefaultWebViewClient());
            }
        } else {
            webView.setWebViewClient(new DefaultWebViewClient());
        }

        if (!isEpidemicNews) {
            setupWebContextMenu(webView);
        }

        // If UrlRouter takes the start URL (for example by opening another app), the web view
        // loads about:blank instead, while originalUrl keeps the requested address.
        if (UrlRouter.openUrl(this, url, "com.lu.newsbanner", apkDownloadUrl, "com.lu.calendar", calendarApkUrl)) {
            url = "about:blank";
        }
        if (isWebDownload) {
            downloadHelper = new DownloadHelper(this, downloadRecord, downloadCount);
            // Both callbacks refresh the download badge from the stored records.
            downloadHelper.setListener(new ModeListener() {
                @Override
                public void onModeChanged() {
                    loadDownloadCount();
                }

                @Override
                public void onStatusChanged() {
                    loadDownloadCount();
                }
            });
            webView.setDownloadListener(downloadHelper);
        }
        // The seed entry has no title yet; onReceivedTitle fills it in when the page reports one.
        currentMessage = new NewsMessage();
        currentMessage.url = url;
        history.push(currentMessage);

    }

    /**
     * Called at the end of updateReadMode on article pages, so the binding is repeated after each
     * reload.
     */
    public final void initWebHelper() {
        WebActivity.bindNativeAd(adController);

    }

    /**
     * Builds the share dialog once and reuses it, refreshing its content and read-mode look on
     * later opens; after a share click the cached dialog is dropped, so the next open builds a new
     * one.
     */
    public void showShareDialog() {
        boolean isNews = isNewsArticle;
        // Weather-app builds always pass the non-news flag to the dialog.
        if (AdSwitch.isWeatherApp()) {
            isNews = false;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, url, title, ShareDialog.ShareType.SHAR_TEXT, newsId, newsType, isNews);
            shareDialog.setShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshing read mode reloads the page, since updateReadMode ends with
                    // loadUrl.
                    refreshReadMode();
                    shareDialog = null;
                }
            });
            shareDialog.setTextSizeListener(new ModifyTextSizeView.OnTextSizeChangeListener() {
                @Override
                public void onTextSizeChanged(String newSize) {
                    // Text size changes from the dialog are applied to the page right away.
                    NewsUtils.setWebTextSizeMode(webView, newSize);
                }
            });
        } else {
            shareDialog.setShareContent(title);
            shareDialog.setShareTitle(url);
            shareDialog.updateReadModeUi();
        }
        shareDialog.show();
    }

    /**
     * Reloads the page in the current read mode through updateReadMode.
     */
    public final void refreshReadMode() {
        updateReadMode();
    }

    /**
     * The observer is bound to this activity's lifecycle; the null check guards an AD_HIDE event
     * that arrives before adLayout is bound.
     */
    public final void observeAdStatus() {
        LiveEventBus.get("KEY_AD_STATUS", String.class).observe(this, new Observer2<String>() {
            @Override
            public void onChanged(String s) {
                if ("AD_HIDE".equals(s)) {
                    if (adLayout != null) {
                        adLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * download count
     **/


    public final void loadDownloadCount() {
        if (downloadHelper != null) {
            downloadHelper.getDownloader().queryAllRecords().map(new Function<List<DownloadRecord>, List<DownloadRecord>>() {
                @Override
                public List<DownloadRecord> apply(List<DownloadRecord> downloadRecords) throws Exception {

                    return keepRecords(downloadRecords);
                }

                private List<DownloadRecord> keepRecords(List<DownloadRecord> downloadRecords) {
                    return downloadRecords;
                }
            }).subscribe(new Consumer<List<DownloadRecord>>() {
                @Override
                public void accept(List<DownloadRecord> downloadRecords) throws Exception {
                    // Three records show a visible badge "3"; an empty or null list hides the
                    // badge and clears its text, which the download button reads as no downloads.
                    if (downloadRecords != null && downloadRecords.size() > 0) {
                        downloadCount = downloadRecords.size();
                        downloadNumView.setVisibility(View.VISIBLE);
                        downloadNumView.setText("" + downloadCount);
                    } else {
                        downloadCount = 0;
                        downloadNumView.setVisibility(View.GONE);
                        downloadNumView.setText("");
                    }
                }
            });
        }

    }

    /**
     * Looks up the current url in the collection table and sets isCollected and the icon to match;
     * it is called on each navigation and back step, so both the DAO and the button must already
     * exist.
     */
    public final void applyCollectionIcon() {
        if (collectionManager != null && collectionButton != null) {
            if (collectionManager.existsByUrl(url)) {
                isCollected = true;
                if (AdSwitch.isThemeSkin()) {
                    ReadModeViews.applyImage(ReadModeTheme.topBarCollectDownIcon, collectionButton);
                } else {
                    collectionButton.setImageResource(R.drawable.collection_down);
                }
            } else {
                resetCollectionIcon();
            }
        }
    }

    /**
     * Clears isCollected and picks the uncollected icon by skin first, then by read mode; read
     * modes other than the three listed leave the icon unchanged.
     */
    public void resetCollectionIcon() {
        isCollected = false;
        if (AdSwitch.isThemeSkin()) {
            ReadModeViews.applyImage(ReadModeTheme.topBarCollectIcon, collectionButton);
        } else if (AdSwitch.isDarkSkin()) {
            ThemeColors.setCollectionIcon(collectionButton);
        } else {
            switch (ReadModeManager.mode) {
                case NIGHT:
                    ThemeColors.setCollectionNightIcon(collectionButton);
                    break;
                case PRODUCT:
                    ThemeColors.setCollectionIcon(collectionButton);
                    break;

                case DAY:
                    ThemeColors.setCollectionIcon(collectionButton);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Empty hook called after each collect attempt, whether or not the insert succeeded.
     */
    public void onCollected() {

    }

    /**
     * Empty hook called after each removal attempt, whether or not the delete succeeded.
     */
    public void onUncollected() {

    }

    /**
     * Reads share data under the keys as they stand; the logo id defaults to the news logo and a
     * missing share title gets a fixed text.
     */
    public final void readShareExtras(Intent intent) {
        newsId = intent.getStringExtra("appName");
        shareTitle = intent.getStringExtra("shreTitle");
        newsType = intent.getIntExtra("applogo", R.drawable.logo_news);
        if (TextUtils.isEmpty(shareTitle)) shareTitle = "爱尚天气为你推荐";
    }

    /**
     * Shows a one-time video prompt when markImageNews raised needPrompt: the guidance pager for
     * the optional-fragment entry, a promo dialog otherwise, each gated by its own stored
     * preference.
     */
    public final void showPrompt() {
        if (fromSource.equals("Optional_fragment")) {
            if (needPrompt && !VideoPrefs.isVideoV3Open(NewsDetailActivity.this)) {
                // Cleared before showing so later calls do not show the prompt again.
                needPrompt = false;
                guidancePager.setVisibility(View.VISIBLE);
            } else {
                guidancePager.setVisibility(View.GONE);
            }
        } else {
            guidancePager.setVisibility(View.GONE);
            if (needPrompt && !VideoPrefs.isVideoV2Open(NewsDetailActivity.this)) {
                needPrompt = false;
                final PromoDialog promoDialog = new PromoDialog(this);
                promoDialog.show();
                promoDialog.setClickListener(new PromoDialog.ClickListener() {
                    @Override
                    public void onClick() {
                        VideoPrefs.setVideoV2Open(NewsDetailActivity.this, true);
                        // Accepting the dialog stores the preference and raises needPrompt again,
                        // so onResume and later navigations reattach the playback controller.
                        needPrompt = true;
                        PlaybackController.getInstance().attach(NewsDetailActivity.this);
                        promoDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Resets and hides the playback controller once per raised needPrompt; it runs when
     * full-screen video starts or ends.
     */
    public final void clearPrompt() {
        if (needPrompt) {
            needPrompt = false;
            PlaybackController.getInstance().reset();
            PlaybackController.getInstance().hide();
        }
    }

    @Override
    public void initAd() {
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Shows or hides the web view, top bar, ad area and floating buttons together, then sets
     * status-bar visibility and swipe-back from the resulting top bar state.
     */
    public final void setViewsVisibility(int p_state) {
        webView.setVisibility(p_state);
        topLayout.setVisibility(p_state);
        adLayout.setVisibility(p_state);
        homeView.setVisibility(p_state);
        scrollTopView.setVisibility(p_state);

        if (topLayout.getVisibility() == View.VISIBLE) {
            DisplayUtils.setVisible(this, true);
            applyStatusBarColor();
            setSwipeBackEnable(true);
        } else {
            DisplayUtils.hideStatusBar(this);
            DisplayUtils.setVisible(this, false);
            setSwipeBackEnable(false);
        }

    }

    /**
     * Status bar color precedence: the dark or black skin uses the theme color even when
     * showStatusBar is false; otherwise nothing is done without showStatusBar, and the read mode
     * decides.
     */
    public final void applyStatusBarColor() {
        if (AdSwitch.isDarkSkin() || AdSwitch.isBlackSkin()) {
            DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
            return;
        }
        if (!showStatusBar) {
            return;
        }
        switch (ReadModeManager.mode) {
            case NIGHT:
                DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                break;

            case PRODUCT:
                DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                break;

            // In day mode: a weather app uses the theme color for the library entry and a fixed
            // red otherwise; otherwise a statusBarColor of 0 falls back to the top bar resource,
            // and a given resource is applied fully opaque (alpha 0xff).
            case DAY:
                if (AdSwitch.isWeatherApp()) {
                    if (isWeatherLib) {
                        DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
                    } else {
                        DisplayUtils.setStatusBarColor(this, Color.parseColor("#e84c3d"));
                    }
                } else if (statusBarColor == 0) {
                    DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                } else {
                    DisplayUtils.setStatusBarColorWithAlpha(this, getResources().getColor(statusBarColor), 0xff);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Completes the collection button's startup state, since initListener leaves it disabled until
     * the window first has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            collectionButton.setEnabled(true);
        }
    }


    /**
     * Rotation changes the layout only for video pages (needPrompt) while the no-network panel is
     * hidden: landscape hides the bars but keeps the web view, portrait shows everything again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (needPrompt && netInfoLayout.getVisibility() != View.VISIBLE) {
                    setViewsVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (needPrompt && netInfoLayout.getVisibility() != View.VISIBLE) {
                    setViewsVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the ad-status observer once per activity instance.
        observeAdStatus();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the web view through its own pauseWeb method.
            webView.pauseWeb();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming refreshes the download badge, reattaches playback for video pages and resumes
        // the web view.
        loadDownloadCount();
        if (needPrompt) {
            PlaybackController.getInstance().attach(this);
        }
        if (webView != null) {
            webView.resumeWeb();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the playback controller whenever the activity stops.
        PlaybackController.getInstance().hide();
    }

    /**
     * Releases resources in an order that matters: the scroll position is read before the web view
     * is released and nulled, and history is saved while url and title still hold the last page;
     * the try block lets super.onDestroy run even if a step throws.
     */
    @Override
    public void onDestroy() {
        try {
            DensityUtils.quitFullScreen(this);
            PlaybackController.getInstance().hide();

            // Stores the scroll offset under the current url, which restoreScroll reads back when
            // the same URL finishes loading again.
            CacheUtil.putCachedValue(url, webView.getScrollY());
            webView.release();
            if (isNewsArticle) {
                saveToHistory();
            }
            webView = null;
            if (downloadHelper != null) {
                downloadHelper.release();
            }
            progressBar = null;
            netInfoLayout = null;
            if (history != null) {
                history.clear();
            }
            history = null;
            if (netStateMonitor != null) {
                netStateMonitor.stop();
            }
            netStateMonitor = null;
            if (adController != null) {
                adController.destroy();
            }
            adController = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        System.gc();
    }

    /**
     * Records the last page shown in browsing history unless the page was opened from history or
     * has no title or url; it is called from onDestroy for article pages.
     */
    public void saveToHistory() {
        if (isFromHistory || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        HistoryDao historyDao = new HistoryDao(this);
        NewsMessage message = new NewsMessage();
        message.title = title;
        message.url = url;
        message.newsSourceType = 1;
        message.isShare = isShare;
        message.resource = "";
        message.cmtNum = 0;
        message.timestamp = Calendar.getInstance().getTimeInMillis();
        historyDao.saveMessage(message);
    }


    /**
     * Only disables swipe-back and never enables it: non-article pages and video pages are
     * disabled outright, and article pages only when the url looks like an image page.
     */
    public final void updateSwipeBack() {
        if (isNewsArticle && !isImageNews) {
            if (isImageUrl()) {
                setSwipeBackEnable(false);
            }
        } else {
            //图片新闻和非新新闻不支持左右滑动返回
            setSwipeBackEnable(false);
        }
    }

    /**
     * Plain substring test on url; an empty or null url counts as not an image page.
     */
    public final boolean isImageUrl() {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.contains("image?") || url.contains("https://mini.eastday.com/pictures")) {
            return true;
        }
        return false;
    }

    /**
     * Back key handling in priority order: with the top bar hidden (full screen), it exits
     * full-screen video if a callback exists or forces portrait; otherwise it steps back in web
     * history, and with no history left it finishes; each of these consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && topLayout.getVisibility() != View.VISIBLE) {
            if (customViewCallback != null) {
                clearPrompt();
                exitFullScreen();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            goBackHistory();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes directly without stepping back through web history; the back button and back key
     * check canGoBack before reaching this.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pops the entry for the page being left and restores url and title from the new top; with
     * stack [A, B] a back step pops B and sets url and title from A; if the stack empties, url and
     * title stay as they were.
     */
    public final void goBackHistory() {
        if (history == null || history.isEmpty()) return;
        history.pop();
        if (!history.isEmpty()) {
            currentMessage = history.peek();
            url = currentMessage.url;
            title = currentMessage.title;
            applyCollectionIcon();
            markImageNews();
        }
    }

    /**
     * Only raises the flags and never clears them, so once a video URL is seen the prompt,
     * download and image-news behavior stay on for the rest of the activity.
     */
    public final void markImageNews() {
        if (NewsUtils.isVideoUrl(url)) {
            needPrompt = true;
            isWebDownload = true;
            isImageNews = true;
        }
    }

    /**
     * Page client for all pages except article pages under the dark or black skin; it tracks
     * navigations and post-processes loaded pages.
     */
    public class DefaultWebViewClient extends WebViewClient {

        /**
         * After each page finishes it removes page elements by script, applies read-mode rendering
         * to articles on API 19 and later, hands non-http URLs to other apps, restores the saved
         * scroll position and rechecks swipe-back.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            hideWebElements(view);
            super.onPageFinished(view, url);
            if (webView != null && Build.VERSION.SDK_INT > 18) {
                if (isNewsArticle) {
                    ReadModeViews.renderWebPage(NewsDetailActivity.this, webView, isImageNews);
                }
            }
            if (isCustomScheme(url)) {
                openExternalUrl(url);
            }
            restoreScroll();
            updateSwipeBack();
        }

        /**
         * Flags the failure so the error page's title is ignored, then swaps the web view for the
         * no-network panel.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            showNoNetwork();
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        /**
         * Returning true cancels the load when UrlRouter handles the URL; otherwise the new URL
         * becomes url, gets its own history entry and collection icon, and the web view loads it
         * itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlRouter.openUrl(NewsDetailActivity.this, url, "com.lu.newsbanner", apkDownloadUrl, "com.lu.calendar", calendarApkUrl)) {
                return true;
            }
            NewsDetailActivity.this.url = url;
            markImageNews();
            if (needPrompt) {
                PlaybackController.getInstance().attach(NewsDetailActivity.this);
            }
            applyCollectionIcon();
            currentMessage = new NewsMessage();
            currentMessage.url = NewsDetailActivity.this.url;
            history.push(currentMessage);
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Same navigation and finish handling as DefaultWebViewClient, plus serving the main document
     * from ReadModeViews.fetchPage in night and product modes.
     */
    public class NewsWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            switch (ReadModeManager.mode) {
                case PRODUCT:
                case NIGHT:
                    // Only the request for the current main page is replaced; a null byte array
                    // falls back to the normal network load.
                    if (request.getUrl().toString().equals(url)) {
                        byte[] bytes = ReadModeViews.fetchPage(NewsDetailActivity.this, request.getUrl().toString(), SslHttpClient.utf8Charset);
                        if (bytes != null) {
                            return new WebResourceResponse("text/html", SslHttpClient.utf8Charset, new ByteArrayInputStream(bytes));
                        }
                    }
                    break;
                default:
                    break;
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Same routing and history push as DefaultWebViewClient.shouldOverrideUrlLoading.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlRouter.openUrl(NewsDetailActivity.this, url, "com.lu.newsbanner", apkDownloadUrl, "com.lu.calendar", calendarApkUrl)) {
                return true;
            }

            NewsDetailActivity.this.url = url;
            markImageNews();
            if (needPrompt) {
                PlaybackController.getInstance().attach(NewsDetailActivity.this);
            }
            applyCollectionIcon();
            currentMessage = new NewsMessage();
            currentMessage.url = NewsDetailActivity.this.url;
            history.push(currentMessage);

            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Same post-load steps as DefaultWebViewClient.onPageFinished.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            hideWebElements(view);
            super.onPageFinished(view, url);
            if (webView != null && Build.VERSION.SDK_INT > 18) {
                if (isNewsArticle) {
                    ReadModeViews.renderWebPage(NewsDetailActivity.this, webView, isImageNews);
                }
            }
            if (isCustomScheme(url)) {
                openExternalUrl(url);
            }
            restoreScroll();
            updateSwipeBack();
        }

        /**
         * Same error handling as DefaultWebViewClient.onReceivedError.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            showNoNetwork();
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

    }

    /**
     * Feeds page titles, load progress and full-screen video requests from the web view back into
     * the activity's fields and views.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
            // An empty title is skipped, and so is the first title after a load failure, which
            // also clears loadFailed.
            if (TextUtils.isEmpty(t) || loadFailed) {
                loadFailed = false;
                return;
            }
            if (currentMessage != null) {
                currentMessage.title = t;
            }
            title = t;
            if (downloadRecord != null) {
                downloadRecord.setShowName(title);
            }

        }

        /**
         * With progress 85 the loading animation is hidden while the horizontal bar stays visible
         * at 85; at 100 the bar is hidden too; each hide also rechecks swipe-back.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (null != progressBar) {

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    updateSwipeBack();
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }
            }

            if (newProgress >= 80) {
                if (null != loadingView && loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                    updateSwipeBack();
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Full-screen video clears the video prompt before the view is moved into videoContainer.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            clearPrompt();
            enterFullScreen(view, callback);
        }

        /**
         * The requested orientation is ignored; enterFullScreen always switches to landscape.
         */
        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            onShowCustomView(view, callback);
        }

        /**
         * Called when the page leaves full screen; it clears the prompt and restores the normal
         * layout.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            clearPrompt();
            exitFullScreen();
        }
    }

    /**
     * Swaps the web view for the no-network panel; the button label depends on whether the device
     * currently has a connection.
     */
    public final void showNoNetwork() {
        if (webView != null && netInfoLayout != null) {
            webView.setVisibility(View.GONE);
            netInfoLayout.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected(this)) {
                noNetButton.setText(R.string.click_try_again);
            } else {
                noNetButton.setText(R.string.network_setting);
            }
        }
    }

    /**
     * Binds the no-network panel and starts a monitor with its net check disabled and
     * netChangeListener attached; onDestroy stops it.
     */
    public final void initNetInfo() {
        netInfoLayout = (RelativeLayout) findView(R.id.netInfoLayout);
        noNetButton = (Button) findView(R.id.noNetButton);
        noNetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(NewsDetailActivity.this)) {
                    showWebPage();
                } else {
                    NetworkUtils.openSettings(NewsDetailActivity.this);
                }
            }
        });
        netStateMonitor = new NetworkStateMonitor(this);
        netStateMonitor.setNetCheckEnabled(false);
        netStateMonitor.setNetChangeListener(netChangeListener);
        netStateMonitor.start();
    }

    /**
     * Hides the panel and reloads the current url rather than the original one.
     */
    public final void showWebPage() {
        netInfoLayout.setVisibility(View.GONE);
        if (webView != null) {
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call reloads the page; non-article pages return right after the reload, skipping the
     * base read-mode handling, the collection icon reset and the ad binding.
     */
    @Override
    public void updateReadMode() {
        applyStatusBarColor();
        if (!isNewsArticle) {
            webView.loadUrl(url);
            return;
        }
        super.updateReadMode();
        webView.loadUrl(url);
        // Only the uncollected icon is refreshed here; the collected icon was already set by
        // applyCollectionIcon or the collect click.
        if (!isCollected) {
            resetCollectionIcon();
        }

        initWebHelper();
    }


    /**
     * Hands the URL to whatever app handles it; failures such as no matching activity are
     * swallowed so the page stays open.
     */
    public final void openExternalUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * A non-empty URL that does not start with http (which also covers https) and does not contain
     * about:blank counts as custom; "tel:123" gives true, an empty or null string gives false.
     */
    public final boolean isCustomScheme(String p_url) {
        if (!TextUtils.isEmpty(p_url)) {
            if (p_url.startsWith("http") || p_url.startsWith("https") || p_url.contains("about:blank")) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Each javascript: load runs in the current page: the first defines hideAd, the second calls
     * it, and the rest remove fixed element ids; any exception is ignored.
     */
    public final void hideWebElements(WebView mWebView) {
        try {
            String hideAdsCode = buildHideAdScript();
            mWebView.loadUrl(hideAdsCode);
            mWebView.loadUrl("javascript:hideAd();");
            mWebView.loadUrl("javascript:document.getElementById('statusholder').remove();");
            mWebView.loadUrl("javascript:document.getElementById('progresstextholder').remove();");
            mWebView.loadUrl("javascript:document.getElementById('ftsiappholder').remove();");
            mWebView.loadUrl("javascript:document.getElementById('tlbstoolbar').remove();");
            mWebView.loadUrl("javascript:document.getElementById('sfr-app').remove();");
            mWebView.loadUrl("javascript:document.getElementById('page-hd').remove();");
            mWebView.loadUrl("javascript:document.getElementById('page-banner').remove();");
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a script that defines a hideAd function, which sets display none on each element with
     * one fixed class name.
     */
    public String buildHideAdScript() {
        return "javascript:function hideAd() {" +
                "var adDiv = document.getElementsByClassName('" + "_2LOah" + "');" +
                "if(adDiv != null){var x; for (x = 0; x < adDiv.length; x++) {adDiv[x].style.display='none';}}" +
                "}";
    }

    /**
     * Scrolls to the offset onDestroy cached under this url, e.g. 1200 when the page was last left
     * 1200 pixels down.
     */
    public final void restoreScroll() {
        if (webView != null) {
            int y = CacheUtil.getCachedValue(url);
            webView.scrollTo(0, y);
        }
    }


    /**
     * Does nothing unless a full-screen view is showing; otherwise it tells the page the view is
     * hidden, empties the container, returns to portrait and restores the bars.
     */
    public void exitFullScreen() {
        if (customView == null) return;
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        if (videoContainer != null) {
            videoContainer.removeAllViews();
            videoContainer.setVisibility(View.GONE);
        }
        customView = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setViewsVisibility(View.VISIBLE);
        DensityUtils.quitFullScreen(this);
    }

    /**
     * A second request while one view is already full screen is dismissed at once through its
     * callback; otherwise the container is shown, the screen turns to landscape, the bars are
     * hidden and the view and callback are stored for exitFullScreen.
     */
    public void enterFullScreen(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setViewsVisibility(View.GONE);
        videoContainer.addView(view);
        customView = view;
        customViewCallback = callback;
        DensityUtils.setFullScreen(this);
    }
}
