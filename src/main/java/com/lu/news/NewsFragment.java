/*
 * Shows a news screen that is either a channel panel run by a ChannelPresenter or a WebView
 * loading a news URL. onCreateView builds the layout once and reads the arguments into fields. On
 * every call it then routes through onNetworkChanged, which shows the no-network view or picks the
 * panel or web path from the locale, the restriction check and the car/local flags set in
 * readArguments. The panel path falls back to the web path when the presenter calls onHide. The
 * web path reveals the WebView once loading progress reaches 80. A connectivity receiver and
 * isContainerVisible keep the content view and the no-network view in step as the connection
 * changes.
 */
package com.lu.news;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.lu.bean.BottomTableAdEntity;
import com.lu.news.activity.SearchAct;
import com.lu.readmode.ReadModeManager;
import com.lu.textsize.TextSizeManager;
import com.lu.view.CustomWebView;

import support.lifecycle.Observer2;

import java.util.Locale;

import app.core.AppConfig;
import ad.params.AdManager;
import ad.params.UrlUtils;
import lib.common.ui.ColorHelper;
import app.core.stats.event.EventTracker;
import app.core.net.state.NetworkUtils;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.ad.logic.BottomTableAdSelector;
import app.news.helper.CacheUtil;
import app.news.helper.NewsUtils;
import app.news.channel.ChannelPresenter;
import app.news.channel.ChannelPresenterProxy;
import app.news.channel.ChannelViewHolder;
import app.search.cache.HotSearch;
import ad.promo.BottomBannerAd;
import app.device.DisplayUtils;
import app.textsize.TextSizeHelper;
import app.device.LocaleUtils;
import app.device.LiveEventBus;
public class NewsFragment extends Fragment {

    /**
     * Read by readArguments. When the news URL contains the matched query marker and this value is
     * not "tuijian", "&type=" plus this value is appended, so setting it to "abc" yields a URL
     * ending in "&type=abc".
     */
    public static String defaultChannel = "tuijian";
    private CustomWebView webView;
    private String url;

    private String apkDownloadUrl;
    private boolean isCarEnabled;
    private boolean isLocalEnabled;
    private boolean showShare;
    private String appName;
    private int appLogo;
    private boolean hideInstallAlert;

    private View rootView;

    private View noNetView;
    private Button noNetButton;

    private FrameLayout detailContainer;
    private NetworkReceiver networkReceiver;

    private String searchUrl;
    private View layoutUc, statusBarView, searchLayout;
    private View loadingContainer;
    private TextView searchHintView, hotTextView;
    private View coverView, lineTitleView;
    /**
     * Set true by showContainer and false by showNoNetwork; NetworkReceiver checks it so it only
     * switches views when connectivity actually flips.
     */
    private boolean isContainerVisible;

    /**
     * Built lazily in initPresenter and set back to null in readArguments and in onHide, so the
     * next initPresenter call creates a fresh one.
     */
    private ChannelPresenter presenter;
    private View weatherAdView;
    private BottomTableAdEntity bottomAd;
    private String fromSource;
    /**
     * These defaults are kept when loadLocationInfo finds no saved location.
     */
    private String cityName = "";
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver spans the whole fragment
        // life, not just the view's; the event-bus observer is tied to this fragment's lifecycle.
        registerReceivers();
    }

    /**
     * Index 0 is read as latitude, 1 as longitude and 2 as city name; a null or shorter array
     * leaves the defaults, and a non-numeric coordinate makes Double.valueOf throw
     * NumberFormatException.
     */
    private void loadLocationInfo() {
        String loc[] = NewsUtils.getSavedLocation(getContext());
        if (loc != null && loc.length >= 3) {
            cityName = loc[2];
            longitude = Double.valueOf(loc[1]);
            latitude = Double.valueOf(loc[0]);
        }
    }

    /**
     * Fields change only when arguments exist. In a Chinese locale exactly one of three branches
     * runs: local flag, car flag, or a URL from NewsUtils; otherwise url stays as it was and
     * setupWebView picks it later.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        boolean isOnline;
        if (bundle != null) {
            isOnline = LocaleUtils.isChineseLocale();
            if (isOnline) {
                if (NewsUtils.isBaiduChannel()) {
                    isLocalEnabled = true;
                } else if (NewsUtils.isUcChannel()) {
                    isCarEnabled = true;
                } else {
                    url = NewsUtils.getNewsUrl(true);
                }
                // In the two flag branches url is not assigned here, so the emptiness check keeps
                // the append from running on a null URL.
                if (!TextUtils.isEmpty(url) && url.contains("toutiao.eastday.com/?")) {
                    url += defaultChannel.equals("tuijian") ? "" : "&type=" + defaultChannel;
                }
            }
            apkDownloadUrl = (String) bundle.get("news_apk_download_url");
            showShare = bundle.getBoolean("showShare", false);
            appName = bundle.getString("appName");
            appLogo = bundle.getInt("applogo");
            hideInstallAlert = bundle.getBoolean("is_hide_alert_install_news_app", false);
            searchUrl = bundle.getString("search_url");
            fromSource = bundle.getString("from");
            bundle.getBoolean("isCreateShortCut", true);
            bottomAd = (BottomTableAdEntity) bundle.getSerializable("new_bottom_table_ad");
        }
        // Forces initPresenter to build a new presenter after the arguments are re-read.
        presenter = null;
    }

    /**
     * Fills three static ad lists in AppConfig by type; the presenter's onReady callback calls it
     * before the panel is shown.
     */
    public static void loadTopAdConfig() {
        AppConfig.localTopAds = BottomTableAdSelector.getAdsByType("uc_local_top_ad");
        AppConfig.carTopAds = BottomTableAdSelector.getAdsByType("uc_car_top_ad");
        AppConfig.realEstateTopAds = BottomTableAdSelector.getAdsByType("uc_realestate_top_ad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreations, so view lookup, argument reading and
        // status-bar setup happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new, container, false);
            loadingContainer = rootView.findViewById(R.id.sunloading);
            NewsUtils.setLoadingAnimation(
                    (ContentLoadingProgressBar) loadingContainer.findViewById(R.id.progressbar), getContext());
            detailContainer = rootView.findViewById(R.id.flDetailView);
            statusBarView = rootView.findViewById(R.id.statusBar);
            if (!LocaleUtils.isChineseLocale() || UrlUtils.isRestricted(getContext())) {
                rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
            }
            searchHintView = rootView.findViewById(R.id.tvSearch);
            searchLayout = rootView.findViewById(R.id.rl_search);
            hotTextView = rootView.findViewById(R.id.tv_hot);
            coverView = rootView.findViewById(R.id.fl_cover);
            updateSearchHint();

            // Must run before onNetworkChanged below, because the routing there depends on url and
            // the car/local flags set here.
            readArguments();
            adjustStatusBar();
            bindBackClick();
        }
        // A cached rootView can still be attached to the previous container, and returning a view
        // that already has a parent makes the framework throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // These steps run on every onCreateView, so the ad, content choice, read mode and text
        // size are re-applied whenever the view is recreated.
        showWeatherAd();
        onNetworkChanged(NetworkUtils.isConnected(getActivity()));
        applyReadMode();
        applyTextSize();
        return rootView;
    }

    /**
     * Wires taps on the search bar to openSearch.
     */
    private void bindBackClick() {
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
    }

    /**
     * A banner is built only when a bottom ad came in the arguments, the user is not ad-free and
     * the locale is Chinese.
     */
    private void showWeatherAd() {
        if (bottomAd != null && !AdManager.getInstance().isAdFree() && LocaleUtils.isChineseLocale()) {
            weatherAdView = new BottomBannerAd(getActivity(),
                    (ViewGroup) rootView.findViewById(R.id.rlContent), bottomAd, "weather_news").getView();
        }
    }

    /**
     * ViewStub.inflate works only once because the stub leaves the hierarchy, so layoutUc is
     * inflated behind a null check. The presenter's callback decides the outcome: onHide drops the
     * presenter and switches to the WebView path, while onReady loads the top-ad lists and shows
     * the panel.
     */
    private void initPresenter() {
        loadLocationInfo();
        if (layoutUc == null) {
            layoutUc = ((ViewStub) rootView.findViewById(R.id.layout_uc)).inflate();
            adjustTopMargin();
            lineTitleView = layoutUc.findViewById(R.id.viewLineTitle);
        }
        if (presenter == null) {
            int channelType;
            if (isCarEnabled) {
                channelType = 7;
            } else {
                channelType = 4;
            }
            ChannelViewHolder viewHolder = new ChannelViewHolder();
            viewHolder.bindViews(layoutUc);
            presenter = new ChannelPresenterProxy(channelType, getActivity(),
                                                  viewHolder,
                                                  getChildFragmentManager(), latitude,
                                                  longitude, cityName);
            presenter.setReadyCallback(new ChannelReadyCallback2() {
                @Override
                public void onHide() {
                    presenter = null;
                    loadWebContent();
                }

                @Override
                public void onReady() {
                    NewsFragment.loadTopAdConfig();
                    showWebView(true);
                }
            });
            presenter.setFromTag("from_table_news");
            presenter.setAppLogo(appLogo);
            presenter.setAppName(appName);
            presenter.onLoginChanged(false);
        }
        // When init() returns false the panel is shown at once and the loading view hidden,
        // without waiting for onReady.
        if (!presenter.init()) {
            showWebView(true);
        }
    }

    /**
     * From progress 80 onward each update calls showWebView(false), revealing the WebView and
     * hiding the loading view; at 45 nothing changes, at 85 the page appears before it fully
     * loads.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (i >= 80) {
                showWebView(false);
            }
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * Shows the loading view first; it stays up until the presenter path calls showWebView.
     */
    private void showNewsPanel() {
        showLoadingView();
        initPresenter();
    }

    /**
     * The WebView path is taken when the locale is not Chinese, the restriction check passes, or
     * neither the car nor the local flag is set; only Chinese, unrestricted, flagged cases use the
     * panel.
     */
    private void onNetworkChanged(boolean networkAvailable) {
        if (networkAvailable) {
            showContainer();
            if (!LocaleUtils.isChineseLocale() || UrlUtils.isRestricted(getContext()) || !(isCarEnabled ||
                    isLocalEnabled)) {
                loadWebContent();
            } else {
                showNewsPanel();
            }
        } else {
            showNoNetwork();
        }
    }

    /**
     * initWebView leaves webView null if the stub is gone, and then nothing is loaded and the
     * loading view is not shown.
     */
    private void loadWebContent() {
        initWebView();
        if (webView != null) {
            showLoadingView();
            webView.loadUrl(url);
        }
    }

    private void registerReceivers() {
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, filter);
        // The observer acts only when the posted string equals the key itself; any other value on
        // this channel is ignored.
        LiveEventBus.get("KEY_HOT_WORD_STATUS", String.class).observe(this,
                new Observer2<String>() {
                    @Override
                    public void onChanged(String s) {
                        if ("KEY_HOT_WORD_STATUS".equals(s)) {
                            updateSearchHint();
                        }
                    }
                });
    }

    /**
     * An empty hot-search text falls back to the default hint string; outside Chinese,
     * unrestricted cases the hint is left as laid out.
     */
    private void updateSearchHint() {
        if (LocaleUtils.isChineseLocale() && !UrlUtils.isRestricted(getContext())) {
            String hotText = new HotSearch(getContext()).getHotText();
            if (hotText.isEmpty()) {
                hotText = getString(R.string.label_hint_search_fun_descr);
            }
            searchHintView.setText(hotText);
        }
    }

    /**
     * The status-bar spacer is hidden in full screen or below API 19, otherwise sized to the real
     * status-bar height. Its layout params are cast to LinearLayout.LayoutParams, so the spacer's
     * parent must be a LinearLayout.
     */
    public void adjustStatusBar() {
        boolean hideStatus = DisplayUtils.isFullScreen(getActivity()) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
        if (hideStatus) {
            statusBarView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            params.height = NewsUtils.getStatusBarHeight(getActivity());
            statusBarView.setLayoutParams(params);
            statusBarView.setVisibility(View.VISIBLE);
            if (!LocaleUtils.isChineseLocale() || UrlUtils.isRestricted(getContext())) {
                statusBarView.setBackgroundColor(Color.parseColor("#333333"));
            }
        }
    }

    private void adjustTopMargin() {
        // Runs right after layoutUc is inflated and only when the caller passed "fromDesktopNews"
        // as the from argument; it zeroes the margins on layoutUc's existing FrameLayout params.
        if ("fromDesktopNews".equals(fromSource) && layoutUc != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutUc.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * 设置标题和内容之间分隔线界限
     */
    private void setLineVisibility(int visibility) {
        // lineTitleView exists only after layoutUc has been inflated, so this is a no-op on the
        // WebView-only path.
        if (lineTitleView != null) {
            lineTitleView.setVisibility(visibility);
        }
    }

    /**
     * Chooses the URL that loadWebContent loads next. For a "zh" locale that is not restricted it
     * keeps url, or sets "uc" when empty. Otherwise it replaces url with a fixed page for "ja" or
     * for any other language.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        ProgressChromeClient chrome = new ProgressChromeClient();
        webView.setWebChromeClient(chrome);
        webView.setWebViewClient(new NewsWebViewClient());
        Locale locale = Locale.getDefault();
        if (locale != null && locale.getLanguage().equals("zh") && !UrlUtils.isRestricted(getContext())) {
            if (TextUtils.isEmpty(url)) {
                url = "uc";
            }
        } else if (locale != null && locale.getLanguage().equals("ja")) {
            url = "http://news.yahoo.co.jp/";
        } else {
            url = "https://www.usnews.com/";
        }
    }

    /**
     * Runs its body once; after the stub is inflated it is no longer found, and webView is
     * non-null anyway.
     */
    private void initWebView() {
        if (webView != null) {
            return;
        }
        ViewStub stub = rootView.findViewById(R.id.webkit);
        if (stub != null) {
            webView = (CustomWebView) stub.inflate();
            setupWebView();
        }
    }

    private void showContainer() {
        if (detailContainer != null) {
            isContainerVisible = true;
            detailContainer.setVisibility(View.VISIBLE);
            if (noNetView != null) {
                noNetView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The no-network view is inflated on first use. Its button says "try again" when a connection
     * exists, as after a page load error, and "network settings" otherwise; tapping it retries or
     * opens settings on the same test.
     */
    private void showNoNetwork() {
        if (noNetView == null) {
            noNetView = ((ViewStub) rootView.findViewById(R.id.vs_net)).inflate().findViewById(R.id.netInfoLayout);
            noNetButton = noNetView.findViewById(R.id.noNetButton);
            noNetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isConnected(getActivity())) {
                        onNetworkChanged(true);
                    } else {
                        NetworkUtils.openSettings(getActivity());
                    }
                }
            });
        }
        if (noNetView != null) {
            isContainerVisible = false;
            if (NetworkUtils.isConnected(getActivity())) {
                noNetButton.setText(R.string.click_try_again);
            } else {
                noNetButton.setText(R.string.network_setting);
            }
            app.readmode3.ReadModeViews.setBackgroundResources(app.readmode3.ReadModeTheme.backgroundColor, noNetView);
            noNetView.setVisibility(View.VISIBLE);
            detailContainer.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the channel panel and hides the WebView; false does the reverse. Either way the
     * loading view is hidden.
     */
    private void showWebView(boolean visible) {
        if (visible) {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            if (layoutUc != null) {
                layoutUc.setVisibility(View.VISIBLE);
            }
        } else {
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            if (layoutUc != null) {
                layoutUc.setVisibility(View.GONE);
            }
        }
        hideLoadingView();
    }

    /**
     * Both loading helpers only change visibility when it differs from the target state.
     */
    private void showLoadingView() {
        if (loadingContainer != null && loadingContainer.getVisibility() != View.VISIBLE) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    private void openSearch() {
        SearchAct.start(getContext(), searchUrl, appName, appLogo, R.color.news_app_black_statusbur_color);
        EventTracker.onEvent(getContext(), "NewsSearch_click",
                "Search", "新闻界面顶部搜索");
    }

    private void hideLoadingView() {
        if (loadingContainer != null && loadingContainer.getVisibility() == View.VISIBLE) {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null mode returns before anything, including the search-bar background at the end. DAY
     * hides the cover overlay, NIGHT and PRODUCT tint it with their own colour and show it, and
     * any other mode only hides the divider.
     */
    private void applyReadMode() {
        if (ReadModeManager.mode == null) {
            return;
        }
        switch (ReadModeManager.mode) {
            case DAY:
                app.readmode3.ReadModeViews.setBackgroundResources(R.color.color_ffffff, loadingContainer);
                setLineVisibility(View.VISIBLE);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_text_day_color, hotTextView);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_earch_promit_text_day_color, searchHintView);
                coverView.setVisibility(View.GONE);
                break;
            case NIGHT:
                app.readmode3.ReadModeViews.setBackgroundResources(app.readmode3.ReadModeTheme.backgroundColor, loadingContainer);
                setLineVisibility(View.GONE);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_text_night_color, hotTextView);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_search_promit_text_night_color, searchHintView);
                ColorHelper.setBackgroundColor(R.color.color_80000000, coverView);
                coverView.setVisibility(View.VISIBLE);
                break;
            case PRODUCT:
                app.readmode3.ReadModeViews.setBackgroundResources(app.readmode3.ReadModeTheme.backgroundColor, loadingContainer);
                setLineVisibility(View.GONE);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_text_protect_color, hotTextView);
                app.readmode3.ReadModeViews.setTextViewColors(R.color.hot_search_promit_text_protect_color, searchHintView);
                ColorHelper.setBackgroundColor(R.color.color_0d5d8900, coverView);
                coverView.setVisibility(View.VISIBLE);
                break;
            default:
                setLineVisibility(View.GONE);
                break;
        }
        // Applied for every non-null mode after the switch.
        app.readmode3.ReadModeViews.setBackgroundResources(app.readmode3.ReadModeTheme.searchBackground, searchLayout);
    }

    public void applyTextSize() {
        // SMALL and MIDDLE share the medium size; any value not listed leaves both text views
        // unchanged.
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applyMedium(searchHintView);
                TextSizeHelper.applyMedium(hotTextView);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(searchHintView);
                TextSizeHelper.applyLarge(hotTextView);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(searchHintView);
                TextSizeHelper.applyExtraLarge(hotTextView);
                break;
        }
    }

    private class NewsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Read-mode styling is pushed into the page only above API 18, after each page
            // finishes loading.
            if (webView != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                app.readmode3.ReadModeViews.applyToWebView(getContext(), webView);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (webView == null) {
                return;
            }
            // Keeping the failing URL means the retry path, which reaches loadWebContent, reloads
            // that page instead of the start URL.
            url = failingUrl;
            showNoNetwork();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * The url parameter here shadows the field. News URLs stay in the WebView; any other link
         * opens a video or plain detail activity and returns true, so the WebView does not load
         * it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (CacheUtil.isNewsUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                Class c;
                if (NewsUtils.isVideoUrl(url)) {
                    c = VideoNewsDetailActivity.class;
                } else {
                    c = NewsDetailActivity.class;
                }
                Intent intent = new Intent(getActivity(), c);
                intent.putExtra("NEWS_APK_DOWNLOAD_URL", apkDownloadUrl);
                intent.putExtra("URL", url);
                intent.putExtra("isShare", showShare);
                intent.putExtra("appName", appName);
                intent.putExtra("applogo", appLogo);
                intent.putExtra("is_hide_alert_install_news_app", hideInstallAlert);
                intent.putExtra("is_vis_title", false);
                // Only links containing both markers get a fixed title; others open with no Title
                // extra.
                if (url.contains("cpu.baidu.com") && url.contains("topic")) {
                    intent.putExtra("Title", "专题");
                }
                startActivity(intent);
                EventTracker.onEvent(getActivity(), "newsDetails-Clickon");
                return true;
            }
        }
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the first view is built are ignored.
            if (rootView == null) {
                return;
            }
            if (NetworkUtils.isConnected(getContext())) {
                if (!isContainerVisible) {
                    onNetworkChanged(true);
                }
            } else {
                if (isContainerVisible) {
                    showNoNetwork();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The try block makes a failing step, such as
        // unregisterReceiver throwing IllegalArgumentException for an unknown receiver, skip only
        // the remaining cleanup and never crash.
        try {
            if (webView != null) {
                webView.destroy();
            }
            webView = null;
            noNetView = null;
            getActivity().unregisterReceiver(networkReceiver);
            if (presenter != null) {
                presenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-tracking start and end are paired with onResume, and the WebView is paused or
        // resumed in step.
        EventTracker.onPageEnd("资讯模块首页");
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onPageStart("资讯模块首页");
        if (webView != null) {
            webView.onResume();
        }
    }
}
