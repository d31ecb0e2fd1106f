/*
 * Inflates a news page from a ViewStub and drives its web view. It shows a loading indicator in
 * the main locale only and hides it once progress reaches 80. It tracks whether the latest page
 * finished loading without error in pageLoaded. Link taps either stay in the web view, for the
 * news site's list, subscribe and search pages, or are handed to UrlRouter or opened in a news
 * detail screen. When ShowConfig.showValue is set, a finished page also opens once in the detail
 * screen, after which the value is cleared.
 */
package app.calendar.home.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valletix.calendar.R;
import com.lu.news.entity.NewsMessage;
import com.lu.view.CustomWebView;

import app.ad.AppHelper;
import app.config.ShowConfig;
import app.common.SpUtils;
import app.device.LocaleUtils;
import app.core.net.state.NetworkUtils;
import app.news.helper.NewsUtils;
import ad.promo.UrlRouter;

/**
 * The type News web controller.
 */
public class NewsWebController {
    public Activity activity;
    public String from = "";
    public CustomWebView webView;
    public View loadingView;
    public String currentUrl;
    /**
     * Set false at construction and on each load error, and set true when a page finishes with
     * network available and no error.
     */
    public boolean pageLoaded;

    /**
     * Instantiates a new News web controller.
     *
     * @param activity the activity
     * @param root     the root
     */
    public NewsWebController(Activity activity, View root) {
        this.activity = activity;
        // A ViewStub removes itself from the layout when inflated, so only one controller can be
        // built for a given root.
        View pageLayout = ((ViewStub) root.findViewById(R.id.news_page_container)).inflate();
        loadingView = pageLayout.findViewById(R.id.loading_progress);
        if (loadingView != null) {
            // Outside the main locale the indicator is hidden from the start and is never shown.
            if (!LocaleUtils.isMainLocale()) {
                loadingView.setVisibility(View.GONE);
            }
        }

        webView = pageLayout.findViewById(R.id.news_page_webview);
        // loadUrl and reload call the web view directly, so they expect this layout to contain it.
        if (webView != null) {
            initWebView();
        }
        pageLoaded = false;
    }

    /**
     * Gets from.
     *
     * @return the from
     */
    public String getFrom() {
        return this.from;
    }

    /**
     * Is page loaded boolean.
     *
     * @return the boolean
     */
    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /**
     * Load url.
     *
     * @param url the url
     */
    public void loadUrl(String url) {
        updateLoadingView();
        this.currentUrl = url;
        webView.loadUrl(url);
    }

    /**
     * Reload.
     */
    public void reload() {
        webView.reload();
        webView.scrollTo(1, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        NewsChromeClient chromeClient = new NewsChromeClient();
        webView.setWebChromeClient(chromeClient);

        NewsWebViewClient webViewClient = new NewsWebViewClient();
        webView.setWebViewClient(webViewClient);
        // The text size mode comes from the "uc_text_mode" preference and defaults to "large".
        NewsUtils.setWebTextSizeMode(webView, SpUtils.getString(activity, "uc_text_mode", "large"));
    }

    /**
     * Update loading view.
     */
    public void updateLoadingView() {
        if (LocaleUtils.isMainLocale()) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            hideLoading();
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public class NewsWebViewClient extends WebViewClient {
        /**
         * Cleared when each page starts and set by onReceivedError, so an error blocks pageLoaded
         * only for the page it occurred on.
         */
        private boolean loadError;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // pageLoaded becomes true only if the network is available when a page finishes and
            // no load error was reported for it. A load error keeps it false.
            if (NetworkUtils.isNetworkAvailable(activity) && webView != null && !loadError) {
                pageLoaded = true;
            }
            // a pending show request opens the loaded page in the detail screen once
            if (!TextUtils.isEmpty(ShowConfig.showValue) && (webView != null)) {
                NewsMessage newsMessage = new NewsMessage();
                newsMessage.url = url;
                activity.startActivity(AppHelper.createNewsDetailIntent(activity, newsMessage, ""));
                // Clearing the value makes this a one-time redirect; later page finishes do not
                // open the detail screen again.
                ShowConfig.showValue = null;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // With no web view the error is ignored, and the default handler is not called either.
            if (webView == null) {
                return;
            } else {
                pageLoaded = false;
                loadError = true;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("Tab_NewsFragment shouldOverrideUrlLoading url = " + url);
            // list, subscribe and search pages stay in this web view
            if (url.equals("http://toutiao.eastday.com/")
                    || url.equals("http://toutiao.eastday.com")
                    || url.equals("https://toutiao.eastday.com/")
                    || url.equals("https://toutiao.eastday.com")
                    || url.contains("toutiao.eastday.com/?")
                    || url.contains("toutiao.eastday.com/subscribe.html")
                    || url.contains("toutiao.eastday.com/search.html")) {
                // Deferring to the default handler lets the web view load these pages itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Pages from this host stay in the web view unless the URL contains "topic" or
            // "detail".
            if (url.contains("cpu.baidu.com") && !url.contains("topic") && !url.contains("detail")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            NewsMessage newsMessage = new NewsMessage();
            newsMessage.url = url;

            if (url.contains("cpu.baidu.com") && (url.contains("topic"))) {
                // Topic pages get a fixed title in the detail screen.
                newsMessage.title = "\u4e13\u9898";
            }

            // When UrlRouter handles the URL, nothing further is done here.
            if (UrlRouter.openUrl(activity, url, "", "", "", "")) {
                return true;
            }

            Intent intent = AppHelper.createNewsDetailIntent(activity, newsMessage, "");
            intent.putExtra("From", getFrom());
            // SINGLE_TOP reuses an existing detail activity if it is already on top, instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            // Returning true stops the web view from loading the link itself.
            return true;
        }
    }

    public class NewsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The indicator is hidden at 80 percent progress rather than at page finish, and only
            // when it is present and visible.
            if (newProgress >= 80) {
                if ((loadingView != null) && (loadingView.getVisibility() == View.VISIBLE)) {
                    hideLoading();
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
