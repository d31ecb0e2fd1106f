/*
 * Runs an in-app web browser screen that is configured entirely by the launching Intent, either
 * from its data Uri or from extras. applyIntent copies the launch options into fields and may hand
 * off to a WeChat mini program or an external deeplink. initView builds the title bar and then
 * calls loadUrlInWebView, which installs CustomWebViewClient and CustomChromeClient and loads the
 * page. The web client routes special links elsewhere, records each URL it lets load in
 * visitedUrls, and in read mode serves restyled HTML for those URLs; the chrome client drives the
 * progress bar, title and fullscreen video. Back handling, the network monitor and onNewIntent all
 * work on the same shared fields.
 */
package com.lu.recommendapp.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.R;
import com.lu.recommendapp.activity.base.BaseActivity;
import com.lu.view.CustomWebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import ad.loader.NativeAdLoader;
import app.core.download.util.ApkInstaller;
import ad.params.UrlUtils;
import app.config.mode.AdSwitch;
import app.device.DensityUtils;
import app.dialog.MessageDialog;
import app.dialog.ScrollDialog;
import lib.common.download.WebDownloadListener;
import app.net.SslHttpClient;
import app.core.net.state.NetworkUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.NetworkStateMonitor;
import app.share2.ShareHelper;
import ad.promo.UrlRouter;
import app.device.DisplayUtils;
import lib.common.window.immersive.ImmersiveHelper;

/**
 * 网页浏览的公共Activity
 */
public class WebActivity extends BaseActivity {

    private TextView titleView;
    private CustomWebView webView;
    private ProgressBar progressBar;
    private View contentFrame;
    private ImageButton shareBtn;
    private ImageButton closeBtn;
    private Button noNetButton;
    /**
     * Current page URL: it starts as the launch URL, is replaced by each link followed in
     * shouldOverrideUrlLoading, and becomes "about:blank" when UrlRouter handles the launch URL;
     * reloadPage reloads this value.
     */
    private String url;
    private int titleColor;
    private RelativeLayout netInfoLayout;
    /**
     * Launch URL kept unchanged by navigation, so sharing always sends the page the screen was
     * opened with.
     */
    private String originalUrl;
    private String titleText;
    private String wxAppId, appName, shareTitle;
    private int shareIconRes, appLogoRes;
    private boolean shareEnabled;
    /**
     * When true, the back button uses the close-button variant of its logic and the close button
     * appears once the WebView has history.
     */
    private boolean showTitleClose = false;
    /**
     * Keeps the close button visible even when the WebView has no history left.
     */
    private boolean alwaysShowTitleClose = false;
    /**
     * Lets a title be shown at all: the Title extra or, failing that, the page's own title, but
     * only when this flag is set.
     */
    private boolean showTitleHide = false;
    private int backBtnColor;
    private Intent intent;
    private View fullScreenView;//全屏时加载的视频View（里面包含控制栏）
    private FrameLayout fullScreenContainer;//全屏的容器
    private WebChromeClient.CustomViewCallback fullScreenCallback = null;

    private NativeAdLoader adsHolder;
    private View layerView;
    private String newsApkUrl;
    private String calendarApkUrl;
    private ArrayList<String> visitedUrls = new ArrayList<>(1);//白名单，记录所有即将展示的页面,用于阅读模式下拦截请求
    /**
     * True when launched from a data Uri (an external link); leaving the screen then tries to
     * start the host app's main activity first.
     */
    private boolean fromUri = false;


    /**
     * deeplink
     */
    private String deeplinkUrl;


    /**
     * Optional help-dialog texts from the extras; a non-empty dialogContent is what turns on the
     * collection icon and its dialog.
     */
    private String dialogContent;
    private String dialogTitle;
    private String dialogLeftButton;
    private String dialogRightButton;
    private String dialogClickUrl;
    private String dialogClickUrlTitle;
    private ImageView collectionView;//收藏按钮

    /**
     * Read mode is switched on per launch by the "is_open_read_mode" extra and gates the HTML
     * interception in shouldInterceptRequest.
     */
    private boolean readModeOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_webview;
    }


    @Override
    public void initView() {
        // Called before webView is looked up, so the network monitor it starts may report changes
        // while webView is still null; showNetworkError guards against that.
        initNetInfoView();
        webView=findViewById(R.id.webkit);
        progressBar=findViewById(R.id.progressBar);
        progressBar.setMax(100);
        netInfoLayout=findViewById(R.id.netInfoLayout);

        titleView=findViewById(R.id.tvNewsTitle);
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
        // titleColor, backBtnColor, url, titleText and the flags are filled by applyIntent; if
        // this ran first they would still hold their defaults.
        titleView.setTextColor(titleColor);
        ImageButton backBtn = findViewById(R.id.backBtn);
        backBtn.setImageResource(com.lu.autoupdate.R.drawable.pic_btn_back_night);
        // Zero means no "btnBackPressColor" extra was given; the value is used as a color resource
        // id, not as a color.
        if (backBtnColor != 0) {
            backBtn.setBackgroundDrawable(
                    createPressedDrawable(this, backBtnColor));
        }

        // Dark default status bar, replaced by the read-mode theme color in night mode or by red
        // in red mode.
        DisplayUtils.setStatusBarColor(this,Color.parseColor("#333333"));
        if(AdSwitch.isNightMode()){
            DisplayUtils.setStatusBarColor(this,getResources().getColor(ReadModeTheme.statusBarColor));
        }else if(AdSwitch.isRedMode()){
            DisplayUtils.setStatusBarColor(this,Color.parseColor("#e84c3d"));
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After stepping back, the close button is hidden once no history remains, unless
                // it is meant to stay visible.
                if (showTitleClose) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        if (!webView.canGoBack() && !alwaysShowTitleClose) {
                            closeBtn.setVisibility(View.GONE);
                        }
                    } else {
                        //通过外部链接打开时，若APP已销毁，那么返回到MainActivity页面
                        if (fromUri) {
                            startMainActivityOfApp();
                        }
                        onBackPressed();
                    }
                } else {
                    // A GONE collection icon means the page from the help dialog is showing, so
                    // going back also restores the icon and the original title.
                    if (webView.canGoBack() && !TextUtils.isEmpty(dialogContent) && collectionView != null
                            && collectionView.getVisibility() == View.GONE) {
                        webView.goBack();
                        collectionView.setVisibility(View.VISIBLE);
                        titleView.setText(titleText);
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            //通过外部链接打开时，若APP已销毁，那么返回到MainActivity页面
                            if (fromUri) {
                                startMainActivityOfApp();
                            }
                            onBackPressed();
                        }
                    }
                }
            }
        });
        closeBtn = findViewById(R.id.closeBtn);
        // The close button starts visible only in "always" mode; otherwise onPageFinished reveals
        // it once history exists.
        if (alwaysShowTitleClose) {
            closeBtn.setVisibility(View.VISIBLE);
            if(AdSwitch.isRedMode()){
                closeBtn.setImageResource(R.drawable.new_discuss_close_temp);
            }
        } else {
            closeBtn.setVisibility(View.GONE);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole screen at once regardless of WebView history.
                if (fromUri) {
                    startMainActivityOfApp();
                }
                onBackPressed();
            }
        });

        fullScreenContainer = findViewById(R.id.fl_video);
        contentFrame=findViewById(R.id.frameLayout_show);
        if(AdSwitch.isRedMode()){
            contentFrame.setBackgroundColor(Color.parseColor("#e84c3d"));
            findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#e84c3d"));
        }
        // The launch title is shown only when showTitleHide is set; otherwise the title bar stays
        // empty.
        if (!TextUtils.isEmpty(titleText) && showTitleHide) {
            titleView.setText(titleText);
        }


        // APK files and app-store links are passed to ApkInstaller and the rest of the setup,
        // including the share and collection buttons, is skipped.
        if (!TextUtils.isEmpty(url) && (url.endsWith(".apk") || url.startsWith("samsungapps") || url.startsWith("market"))) {
            ApkInstaller.openApk(this, url);
            return;
        } else {
            netInfoLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Any failure while setting up or loading the WebView is reported with a short toast
            // instead of closing the screen.
            try {
                loadUrlInWebView();
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT)
                        .show();
            }
        }

        shareBtn = findViewById(R.id.shareBtn);
        // The share button only becomes visible when the "isShare" extra is true, using the icon
        // from "share_pic".
        if (shareEnabled) {
            shareBtn.setImageResource(shareIconRes);
            shareBtn.setVisibility(View.VISIBLE);
        }
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebPage();
            }
        });
        // The collection icon is only set up when a help dialog text exists; otherwise
        // collectionView stays null and the back logic skips it.
        if (!TextUtils.isEmpty(dialogContent)) {
            collectionView = findViewById(R.id.imgBtnCollection);
            collectionView.setImageResource(R.drawable.pic_ask);
            collectionView.setVisibility(View.VISIBLE);
            collectionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog();
                }
            });
        }
    }

    @Override
    public void initData() {
        intent = getIntent();
        applyIntent(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initAd() {

    }

    /**
     * Reads the launch options into fields; a data Uri wins over the "URL" extra, so a link such
     * as an https page opened from outside sets fromUri and ignores "URL".
     */
    private void applyIntent(Intent intent) {
        int color;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                url = data.toString();
                fromUri = true;
            } else {
                url = intent.getStringExtra("URL");
                fromUri = false;
            }
            originalUrl = url;
            titleText = intent.getStringExtra("Title");
            deeplinkUrl = intent.getStringExtra("deeplink_url");
            // Missing extras fall back to white title text and the app's top bar color.
            titleColor = intent.getIntExtra("titleColor",
                    getResources().getColor(android.R.color.white));
            color = intent
                    .getIntExtra("titleBgColor",
                            getResources().getColor(R.color.top_bar_color));
            backBtnColor = intent.getIntExtra("btnBackPressColor", 0);
            int backBtnResId = intent.getIntExtra("backBtnResId",
                    R.drawable.pic_btn_back);
            showTitleClose = intent.getBooleanExtra("is_show_title_close", false);
            alwaysShowTitleClose = intent
                    .getBooleanExtra("is_always_show_title_close", false);
            boolean hideAd = intent.getBooleanExtra("is_hide_ad", false);
            showTitleHide = intent.getBooleanExtra("is_show_title_hide", false);
            newsApkUrl = intent.getStringExtra("NEWS_APK_DOWNLOAD_URL");
            calendarApkUrl = intent.getStringExtra("CALENDAR_APK_DOWNLOAD_URL");
            dialogContent = intent.getStringExtra("DIALOG_CONTENT");
            dialogTitle = intent.getStringExtra("DIALOG_TITLE");
            dialogLeftButton = intent.getStringExtra("DIALOG_LEFT_BUTTON");
            dialogRightButton = intent.getStringExtra("DIALOG_RIGHT_BUTTON");
            dialogClickUrl = intent.getStringExtra("DIALOG_CLICK_URL");
            dialogClickUrlTitle = intent.getStringExtra("DIALOG_CLICK_URL_TITLE");

            readModeOpen = intent.getBooleanExtra("is_open_read_mode", false);

            // Share and mini-program options are read separately because
            // launchMiniProgramFromDeeplink below needs wxAppId.
            readIntentExtras(intent);
        } else {
            color = getResources().getColor(R.color.top_bar_color);
        }

        // May set isFinishCurrentActivity, in which case the screen closes before any page or
        // deeplink is opened.
        launchMiniProgramFromDeeplink();
        //当前打开的Deeplink的URL为微信小程序DeeplinkUrl时，直接启动小程序后关闭该Activity
        if (isFinishCurrentActivity) {
            finish();
            return;
        }

        if (isFinishCurrentActivity) {
            finish();
            return;
        }
        // A URL starting with "astq" is treated as a deeplink and launched through openDeeplinkUrl
        // below.
        if (!TextUtils.isEmpty(url) && url.startsWith("astq")) {
            deeplinkUrl = url;
        }
        // Missing download URLs get fixed defaults so UrlRouter.openUrl always receives a value
        // for each app.
        if (TextUtils.isEmpty(newsApkUrl)) {
            newsApkUrl = "http://download.apps.example/APP-INF/com.lu.newsbanner/apk.apk";
        }
        if (TextUtils.isEmpty(calendarApkUrl)) {
            calendarApkUrl = "http://download.apps.example/APP-INF/com.lu.calendar/apk.apk";
        }
        // Fires the deeplink, if any, as a separate activity while this screen still goes on to
        // load url.
        openDeeplinkUrl();

        // Read mode shows a themed overlay view on top of the page.
        if (readModeOpen) {
            layerView = findViewById(R.id.viewLayer);
            layerView.setVisibility(View.VISIBLE);
            ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, layerView);
        }
    }


    /**
     * 启动微信小程序
     *
     * @param context  上下文
     * @param appId    开放平台上申请的移动APP应用的appId
     * @param userName 所要拉起的小程序原始ID
     * @param path     拉起小程序页面的可带参路径，不填默认拉起小程序首页
     */
    public static void launchMiniProgram(Context context, String appId, String userName, String path) {
        // Any failure from the WeChat SDK, such as the app being absent, is swallowed, so callers
        // get no signal that the launch failed.
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } catch (Exception ignored) {
        }
    }


    /**
     * Content and fullscreen video swap places: enterFullScreen passes GONE and exitFullScreen
     * passes VISIBLE, and immersive mode follows the content frame's visibility.
     */
    private void setContentVisibility(int visibility) {//设置网页内容的显示隐藏
        webView.setVisibility(visibility);
        contentFrame.setVisibility(visibility);
        if (contentFrame.getVisibility() == View.VISIBLE) {
            ImmersiveHelper.setImmersive(this, true);
        } else {
            ImmersiveHelper.setImmersive(this, false);
        }
    }


    /**
     * deeplink为微信小程序链接时启动小程序
     */
    private void launchMiniProgramFromDeeplink() {
        // Only runs with a valid deeplink and a WeChat app id. The text after DEEPLINK_PREFIX is
        // split on "::", e.g. "abc::pages/index" gives user name "abc" and path "pages/index";
        // both halves are read, so a "::" separator is expected.
        if (UrlUtils.isValidDeeplink(deeplinkUrl) && !TextUtils.isEmpty(wxAppId)) {
            // 去掉前缀后按 "::" 分为小程序原始ID和页面路径
            String deeplink = deeplinkUrl.substring(UrlUtils.DEEPLINK_PREFIX.length());
            String params[] = deeplink.split("::");
            launchMiniProgram(getApplicationContext(), wxAppId, params[0], params[1]);
            // 关闭当前Activity
            isFinishCurrentActivity = true;
        }
    }


    /**
     * Only starts the host app when the reported activity count is at most 1, so an existing app
     * stack is left alone. The main activity is picked by a substring of the package name, e.g. a
     * package containing "weather" opens the ashionweather MainActivity; with no match the intent
     * has no component, and any exception from starting it is printed and ignored.
     */
    private void startMainActivityOfApp() {
        int activityCount = DensityUtils.getActivityCount();
        if(activityCount>1){
            return;
        }
        try {
            Intent intent = new Intent();
            String packageName = WebActivity.this.getPackageName();
            if (packageName.contains("weather")) {
                intent.setComponent(new ComponentName(packageName, "com.lu.ashionweather.activity.MainActivity"));
            } else if (packageName.contains("calendar")) {
                intent.setComponent(new ComponentName(packageName, "com.valletix.calendar.function.MainActivity"));
            } else if (packageName.contains("news")) {
                intent.setComponent(new ComponentName(packageName, "com.lu.newsbanner.MainActivity"));
            } else if (packageName.contains("flashlight")) {
                intent.setComponent(new ComponentName(packageName, "com.lu.flashlightla.activity.MainActivityNew"));
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The logo id comes from "appLogId", falling back to "applogo" when the first is missing or 0.
     */
    private void readIntentExtras(final Intent intent) {
        shareEnabled = intent.getBooleanExtra("isShare", false);
        wxAppId = intent.getStringExtra("wXAppKeyId");
        appName = intent.getStringExtra("appName");
        shareTitle = intent.getStringExtra("shreTitle");
        shareIconRes = intent.getIntExtra("share_pic", R.drawable.title_share);
        appLogoRes = intent.getIntExtra("appLogId", 0);
        if (appLogoRes == 0) {
            appLogoRes = intent.getIntExtra("applogo", 0);
        }
    }


    /**
     * Builds the no-network panel: its button reloads when a connection exists and opens the
     * system network settings otherwise. The monitor started here runs until onDestroy stops it.
     */
    private void initNetInfoView() {
        netInfoLayout = (RelativeLayout) findView(R.id.netInfoLayout);
        netInfoLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
        noNetButton = (Button) findView(R.id.noNetButton);
        noNetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(WebActivity.this)) {
                    reloadPage();
                } else {
                    NetworkUtils.openNetworkSettings(WebActivity.this);
                }
            }
        });

        networkMonitor = new NetworkStateMonitor(this);
        networkMonitor.setNetCheckEnabled(false);
        networkMonitor.setNetChangeListener(networkListener);
        networkMonitor.start();
    }


    //显示无网络信息界面
    private void showNetworkError() {
        // Can be reached from the network monitor before initView has found the views, hence the
        // null checks.
        if (webView == null || netInfoLayout == null) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        webView.setVisibility(View.GONE);
        netInfoLayout.setVisibility(View.VISIBLE);
        // The button text matches what its click handler will do: retry when connected, open
        // settings when not.
        if (NetworkUtils.isNetworkConnected(this)) {
            noNetButton.setText(R.string.click_try_again);
        } else {
            noNetButton.setText(R.string.network_setting);
        }
    }


    /**
     * pressedColor is a color resource id passed to getColor; -1 yields a null drawable. Only the
     * pressed state is added, so nothing is drawn when the button is not pressed.
     */
    public StateListDrawable createPressedDrawable(Context context, int pressedColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        ColorDrawable colorDrawable = pressedColor == -1 ? null : new ColorDrawable(context.getResources().getColor(pressedColor));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        return stateListDrawable;
    }

    /**
     * visitedUrls is read from shouldInterceptRequest, which WebView calls off the UI thread,
     * while the UI thread adds to it, so every access locks the list.
     */
    private boolean containsVisitedUrl(String u) {
        synchronized (visitedUrls) {
            return visitedUrls.contains(u);
        }
    }

    /**
     * Keeps the whitelist free of duplicates; lookups are linear, which stays cheap while few
     * pages are visited.
     */
    private void addVisitedUrl(String u) {
        synchronized (visitedUrls) {
            if (!visitedUrls.contains(u)) {
                visitedUrls.add(u);
            }
        }
    }

    private boolean isNonHttpUrl(String url) {//检测URL是否为非http协议开头
        return !TextUtils.isEmpty(url) && !url.startsWith("http")
                && !url.startsWith("https") && !url.contains("about:blank");

    }


    /**
     * 公共浏览器方法
     *
     * @param url 浏览器打开的url
     */
    private void openInBrowser(String url) {
        // Errors such as no app being able to handle the URL are ignored, so the user gets no
        // message.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 重新加载页面
     */
    private void reloadPage() {
        // Hides the error panel and reloads url, which is the last followed link rather than the
        // launch URL.
        netInfoLayout.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }


    /**
     * WebViewClient
     */
    private class CustomWebViewClient extends WebViewClient {
        /**
         * Checks run in order: a link UrlRouter recognizes as Tencent news is consumed, then
         * UrlRouter.openUrl may open it in the news or calendar app, or its download URL; only
         * otherwise does the link become the current url and join the whitelist before the WebView
         * loads it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlRouter.isTencentNewsUrl(WebActivity.this, url)) {
                return true;
            }
            if (UrlRouter.openUrl(WebActivity.this, url,
                    "com.lu.newsbanner", newsApkUrl,
                    "com.lu.calendar", calendarApkUrl)) {
                return true;
            }
            WebActivity.this.url = url;
            addVisitedUrl(WebActivity.this.url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                super.onPageFinished(view, url);
                // The page is shown only while connected, so the error panel set by
                // onReceivedError is not covered on a failed load.
                if (NetworkUtils.isNetworkConnected(WebActivity.this) && webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                // A page that ends on a non-http scheme, such as a "tel:" link, is handed to an
                // outside app.
                if (isNonHttpUrl(url)) {
                    openInBrowser(url);
                }
                // The close button appears once there is history to step back through.
                if ((showTitleClose || alwaysShowTitleClose) && closeBtn != null
                        && webView != null && webView.canGoBack()) {
                    closeBtn.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Called for load errors; it swaps the WebView for the error panel before the default
            // handling runs.
            showNetworkError();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // In PRODUCT or NIGHT read mode, a request for the current url, the dialog URL or any
            // whitelisted URL is answered with HTML rebuilt by ReadModeViews as UTF-8. Other
            // requests such as images pass through, and when buildStyledHtml returns null the page
            // loads normally.
            if (readModeOpen) {
                WebResourceResponse res = null;
                switch (ReadModeManager.mode) {
                    case PRODUCT:
                    case NIGHT:
                        if (request.getUrl().toString().equals(url) ||
                                request.getUrl().toString().equals(dialogClickUrl) ||
                                containsVisitedUrl(request.getUrl().toString())) {
                            //将即将加载的页面添加到白名单
                            addVisitedUrl(request.getUrl().toString());
                            //拦截白名单内的请求，返回阅读模式处理后的页面
                            byte[] bytes = ReadModeViews.buildStyledHtml(WebActivity.this, request.getUrl().toString(), SslHttpClient.utf8Charset);
                            if (bytes != null) {
                                res = new WebResourceResponse("text/html", SslHttpClient.utf8Charset, new ByteArrayInputStream(bytes));
                                return res;
                            }

                        }
                        break;

                }

            }
            return super.shouldInterceptRequest(view, request);
        }


    }


    @SuppressLint("NewApi")
    private class CustomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Progress runs 0 to 100: at 100 the bar hides, and any lower value from the next load
            // shows it again, e.g. 100 then 30 makes it visible at 30.
            if (progressBar == null) {
                return;
            }
            progressBar.setProgress(progress);
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title is used only when no Title extra was given and titles are
            // enabled.
            if (TextUtils.isEmpty(titleText) && showTitleHide) {
                titleView.setText(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Moves the video view into the fullscreen container and forces landscape.
            enterFullScreen(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            // The requested orientation is not used; the two-argument overload, and so
            // enterFullScreen, handles the view.
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitFullScreen();
        }


    }

    /**
     * Safe to call more than once: with no fullscreen view it returns at once. Otherwise it tells
     * WebView the view is gone, empties the container, returns to portrait and shows the page
     * again.
     */
    public void exitFullScreen() {
        if (fullScreenView == null) {
            return;
        }
        if (fullScreenCallback != null) {
            fullScreenCallback.onCustomViewHidden();
        }
        if (fullScreenContainer != null) {
            fullScreenContainer.removeAllViews();
            fullScreenContainer.setVisibility(View.GONE);
        }
        fullScreenView = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentVisibility(View.VISIBLE);
    }


    public void enterFullScreen(View videoView, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view at a time; a second request is refused by reporting it hidden
        // straight away.
        if (fullScreenView != null) {
            callback.onCustomViewHidden();
            return;
        }

        fullScreenContainer.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentVisibility(View.GONE);
        fullScreenContainer.addView(videoView);
        fullScreenView = videoView;
        fullScreenCallback = callback;
    }

    /**
     * 打开deeplink URL
     */
    private void openDeeplinkUrl() {
        // Any non-empty deeplink is opened with ACTION_VIEW; a failure such as no handler being
        // installed is ignored.
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(deeplinkUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Restyles the views of a loaded native ad with read-mode theme colors and icons; a null
     * holder or null ad info leaves everything unchanged.
     */
    public static void bindNativeAd(NativeAdLoader adsHolder) {
        NativeAdsInfo info = null;
        if (adsHolder != null) {
            info = adsHolder.getNativeAdsInfo();
            if (info != null) {
                ReadModeViews.setTextViewColors(ReadModeTheme.textColor, info.getDescriptionView());
                ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, info.getRootViewRelativeLayout());
                ReadModeViews.setImageResource((ImageView) info.getDelteView(), ReadModeTheme.adCloseIcon);
                ReadModeViews.setImageResource(info.getIntoView(), app.readmode2.ReadModeTheme.nextArrowIcon);
            }
        }
    }


    private NetworkStateMonitor networkMonitor;

    private NetworkStateMonitor.NetChangeListener networkListener = new NetworkStateMonitor.NetChangeListener() {
        @Override
        public void onNetChanged(boolean isMobile, boolean isWifi) {
            // On reconnect the page reloads only if the error panel is showing; losing all
            // networks shows the error panel.
            if (isMobile || isWifi) {
                if (netInfoLayout != null
                        && netInfoLayout.getVisibility()
                        == View.VISIBLE) {
                    reloadPage();
                }
            } else {
                showNetworkError();
            }
        }

    };


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pausing the WebView with the activity stops page work while the screen is in the
            // background; onResume restarts it.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the monitor so no callback reaches this screen after it is gone, clears the
        // whitelist under its lock and destroys the WebView; the try block also covers a webView
        // that was never created.
        super.onDestroy();
        try {
            if (networkMonitor != null) {
                networkMonitor.stop();
            }

            if (adsHolder != null) {
                adsHolder.destroy();
            }
            if (visitedUrls != null) {
                synchronized (visitedUrls) {
                    visitedUrls.clear();
                }
            }
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history steps back and mirrors the back button: it hides the close button when
        // history runs out and restores the collection icon and title after the dialog page. Back
        // without history leaves, starting the host app first for external links; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            if (!webView.canGoBack() && !alwaysShowTitleClose) {
                closeBtn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dialogContent) && collectionView != null && collectionView.getVisibility() == View.GONE) {
                collectionView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            }

            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fromUri) {
                    startMainActivityOfApp();
                }
                onBackPressed();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * A new launch reuses this screen: the options are re-read and the new URL loaded, while
     * visitedUrls keeps the URLs recorded before.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        applyIntent(intent);
        loadUrlInWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void loadUrlInWebView() {
        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        webView.setWebChromeClient(new CustomChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setDownloadListener(new WebDownloadListener(this, url));

        if (UrlRouter.openUrl(this, url, "com.lu.newsbanner", newsApkUrl,
                "com.lu.calendar", calendarApkUrl)) {
            url = "about:blank";
        }
        addVisitedUrl(url);
        webView.loadUrl(url);
    }

    /**
     * 分享当前页面
     */
    private void shareWebPage() {
        // Shares originalUrl with the share title and app logo from the extras, not the page
        // currently shown.
        ShareHelper sh = new ShareHelper(this, appName, appLogoRes, "");
        sh.share(originalUrl, shareTitle, 2);
    }

    private void showConfirmDialog() {
        ScrollDialog md = new ScrollDialog(this);
        md.setScrollTexts(dialogTitle, dialogContent, dialogLeftButton,
                dialogRightButton);
        // The right button opens the dialog URL in place: it hides the collection icon, loads the
        // page, whitelists it and sets the dialog title. Back handling uses the hidden icon to
        // know it must restore them.
        md.setClickListeners(null, null, new MessageDialog.OnRightInputListener() {
            @Override
            public void onClick(View view) {
                collectionView.setVisibility(View.GONE);
                webView.loadUrl(dialogClickUrl);
                addVisitedUrl(dialogClickUrl);
                titleView.setText(dialogClickUrlTitle);
            }

            @Override
            public void onInput(View view, String input) {
            }
        });

        md.show();
    }

    @Override
    public String getPageName() {
        return "网页浏览页面";
    }
}
