/*
 * Shows a page in an in-app WebView, launched with a title, a URL and an optional ad type and ad
 * id. onCreate reads the extras and either loads the URL behind a loading animation or shows the
 * no-network panel. The progress client removes the animation, and onPageFinished reveals the
 * WebView unless the error view is up. Navigations to special URLs or three fixed scheme prefixes
 * are blocked, switch to the error view and report one failure based on the ad type; http links
 * stay in the WebView and other schemes go to an external app. A network monitor reloads when
 * connectivity returns while the no-network panel is visible.
 */
package com.lu.figerflyads.permission.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.R;
import com.lu.view.CustomWebView;

import java.util.HashMap;

import lib.core.ads.report.AdReporter;
import lib.common.ad.url.UrlChecker;
import app.core.net.state.NetworkUtils;
import app.receiver.NetworkStateMonitor;
import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;
import app.device.HttpParams;
import app.device.Logger;
import app.device.ViewUtils;

public class PrivacyActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Extra keys written by startWithAd and read back in onCreate.
     */
    private static String urlKey = "URL";
    private static String adTypeKey = "AD_TYPE";
    private static String adIdKey = "AD_ID";
    private String url;
    private String adType;
    private String adId;

    private View loadingView;
    private View noDataView;
    private LottieAnimationView loadingAnimation;
    private CustomWebView webView;
    private TextView titleView;

    private RelativeLayout netInfoLayout;
    private Button noNetButton;

    private NetworkStateMonitor netMonitor;
    /**
     * Set by showErrorView; it stops onPageFinished from showing the WebView again and turns off
     * in-page back navigation in onKeyDown.
     */
    private boolean errorShown;
    /**
     * Ensures reportLoadFailure sends at most one report per activity instance.
     */
    private boolean reportedFailure;
    /**
     * Once true, shouldOverrideUrlLoading cancels every later navigation in this WebView.
     */
    private boolean redirected = false;

    public static void start(Context context, String title, String url) {
        // Passes empty strings, so the extras exist but adType matches neither branch in
        // reportLoadFailure and nothing is reported.
        startWithAd(context, title, url, "", "");
    }

    public static void startWithAd(Context context, String title, String url, String adType, String adId) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(urlKey, url);
        intent.putExtra("APP_NAME", title);
        // A null argument leaves the extra absent, so onCreate reads null. reportLoadFailure
        // compares with the constant on the left, so a null adType is handled.
        if (adType != null) {
            intent.putExtra(adTypeKey, adType);
        }
        if (adId != null) {
            intent.putExtra(adIdKey, adId);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /***
     * 使用外部应用打开链接
     *
     * @param context
     * @param url
     * @return 是否已打开
     */
    public static boolean openExternal(Context context, String url) {
        // Returns true only when startActivity did not throw. If no app handles the scheme, the
        // exception is swallowed and false lets the caller fall back to the WebView.
        try {
            if (context != null && !TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /***
     * web 网页加载进度
     */
    private class WebProgressClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The overlay is dropped once progress passes 90, before the page reports 100.
            if (newProgress > 90) {
                ViewUtils.setViewVisibility(loadingView,View.GONE);
                loadingAnimation.cancelAnimation();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /***
     * web 网页重定向和加载监听
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // webView is null after onDestroy. The error view may have hidden the WebView on
            // purpose, and it must stay hidden.
            if (!NetworkUtils.isNetworkAvailable(PrivacyActivity.this) || webView == null || errorShown) {
                return;
            }

            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the load, so after the first blocked redirect the page cannot
            // navigate anywhere.
            if (redirected) {
                // 已重定向过不做重复处理
                return true;
            }

            // Every blocked case follows the same order: set the flag, swap to the error view,
            // then report.
            if (UrlChecker.isSpecialUrl(url)) {
                // 特定页面不显示
                redirected = true;
                showErrorView();
                reportLoadFailure();
                return true;
            }

            if (BaseApplication.isSdkInitialized()) {
                Logger.info("快应用广告 url: " + url);
            }

            // Three fixed scheme prefixes are treated like special URLs; a null url skips all
            // three.
            if (url != null && url.startsWith("hiapp://com.huawei.appmarket")) {
                // 点击华为应用市场，重定向后不显示
                redirected = true;
                showErrorView();
                reportLoadFailure();
                return true;
            } else if (url != null && url.startsWith("higame://com.huawei.gamebox?")) {
                // 点击华为HMS游戏，重定向后不显示
                redirected = true;
                showErrorView();
                reportLoadFailure();
                return true;
            } else if (url != null && url.startsWith("kwai://webview")) {
                redirected = true;
                showErrorView();
                reportLoadFailure();
                return true;
            }

            // The default WebViewClient returns false here, which makes the WebView load the link
            // itself.
            if (isHttpUrl(url)) {
                // url 为 http 或 https 一律由当前页面打开
                return super.shouldOverrideUrlLoading(view, url);
            }

            // The application context has no activity task, which is why openExternal sets
            // FLAG_ACTIVITY_NEW_TASK.
            if (openExternal(getApplication(), url)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void initNetworkViews() {
        netInfoLayout = (RelativeLayout) findViewById(R.id.netInfoLayout);
        if (netInfoLayout != null) {
            netInfoLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
        noNetButton = (Button) findViewById(R.id.noNetButton);
        // Matches the label set in showNoNetwork: it retries when a connection exists and opens
        // the system network settings otherwise.
        noNetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(PrivacyActivity.this)) {
                    loadPage();
                } else {
                    NetworkUtils.openNetworkSettings(PrivacyActivity.this);
                }
            }
        });

        netMonitor = new NetworkStateMonitor(this);
        netMonitor.setNetCheckEnabled(false);
        netMonitor.setNetChangeListener(netListener);
        netMonitor.start();
    }

    // 网络恢复且正在显示无网络界面时重新加载
    private NetworkStateMonitor.NetChangeListener netListener = new NetworkStateMonitor.NetChangeListener() {
        @Override
        public void onNetChanged(boolean isMobile, boolean isWifi) {
            // Any mobile or wifi connection reloads the page, but only while the no-network panel
            // is showing, so ordinary browsing is not interrupted.
            if ((isMobile || isWifi) && netInfoLayout != null) {
                if (netInfoLayout.getVisibility() == View.VISIBLE) {
                    loadPage();
                }
            }
        }
    };

    /**
     * 判断url是否为超文本连接
     * @param url
     * @return
     */
    public boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean bRet = false;
        if (url.startsWith("http") || url.startsWith("https")) {
            bRet = true;
        }

        return bRet;
    }

    private void showNoNetwork() {
        // Both views come from findViewById and may be missing from the layout; without them there
        // is nothing to show.
        if (webView == null || netInfoLayout == null) {
            return;
        }
        ViewUtils.setViewVisibility(loadingView,View.GONE);
        loadingAnimation.cancelAnimation();
        webView.setVisibility(View.GONE);

        netInfoLayout.setVisibility(View.VISIBLE);
        // The panel can appear even with a connection (for example when webView is null), so the
        // button reads "try again" instead of "settings".
        if (NetworkUtils.isNetworkAvailable(this)) {
            noNetButton.setText(R.string.click_try_again);
        } else {
            noNetButton.setText(R.string.network_setting);
        }
    }



    /**
     * Reloads the URL stored in onCreate and replays the loading animation, which
     * WebProgressClient removes again.
     */
    private void loadPage() {
        netInfoLayout.setVisibility(View.GONE);
        if (webView != null) {
            webView.loadUrl(url);
            ViewUtils.setViewVisibility(loadingView,View.VISIBLE);
            loadingAnimation.playAnimation();
        }
    }

    /**
     * Sets errorShown before swapping views so that a later onPageFinished cannot undo the swap.
     */
    private void showErrorView() {
        errorShown = true;
        ViewUtils.setViewVisibility(noDataView,View.VISIBLE);
        ViewUtils.setViewVisibility(webView,View.GONE);
    }

    private void reportLoadFailure() {
        try {
            // Checked and set inside the try, so even a report that throws counts as sent.
            if (reportedFailure) {
                return;
            }
            reportedFailure = true;

            // Each of the two recognised ad types reports through its own channel; any other
            // value, including null or "", reports nothing.
            if ("oppoAd".equals(adType)) {
                HashMap<String, String> map = HttpParams.createParams(2);
                String description = "网页快应用" + adId;
                map.put("ErrorType", description);
                if (!TextUtils.isEmpty(adId)) {
                    map.put("Position", adId);
                }
                EventTracker.onEvent(BaseApplication.getAppContext(), "ScreenAd_OPPO_LoadFailed", map);
            } else if ("beiyeAd".equals(adType)) {
                String type = "信息流广告";
                String postion = "快应用";
                AdReporter.reportError(postion, type);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        DisplayUtils.setStatusBarColor(this, Color.parseColor("#333333"));
        // When the switch is on, it overrides the status bar colour set just above and recolours
        // the header views and the back icon.
        if (AdSwitch.isEnabled()) {
            DisplayUtils.setStatusBarColor(this, Color.parseColor("#e84c3d"));
            findViewById(R.id.frameLayout_show).setBackgroundColor(Color.parseColor("#e84c3d"));
            findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#e84c3d"));
            ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
            backBtn.setImageResource(R.drawable.pic_btn_back_temp);
        }

        // Must run before the first load, because showNoNetwork needs netInfoLayout and
        // noNetButton.
        initNetworkViews();

        loadingView = findViewById(R.id.ll_loading);
        noDataView = findViewById(R.id.ll_no_data);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view_loading);
        TextView loadingTextView = (TextView) findViewById(R.id.tv_loading);

        webView = (CustomWebView) findViewById(R.id.cst_webview);
        // 设置网页加载进度监听
        webView.setWebChromeClient(new WebProgressClient());
        // 设置网页重定向和加载监听
        webView.setWebViewClient(new PageWebViewClient());

        titleView = (TextView) findViewById(R.id.tvNewsTitle);
        Intent intent = getIntent();
        String title = intent.getStringExtra("APP_NAME");
        url = intent.getStringExtra(urlKey);
        adType = intent.getStringExtra(adTypeKey);
        adId = intent.getStringExtra(adIdKey);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        findViewById(R.id.backBtn).setOnClickListener(this);

        // A null webView also lands here, and showNoNetwork returns early in that case.
        if (!NetworkUtils.isNetworkAvailable(this) || webView == null) {
            showNoNetwork();
        } else {
            webView.loadUrl(url);
            ViewUtils.setViewVisibility(loadingView,View.VISIBLE);
            loadingAnimation.playAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the monitor keeps netListener from calling loadPage after destruction. Setting
        // webView to null makes the client callbacks' null checks bail out.
        super.onDestroy();
        try {
            if (netMonitor != null) {
                netMonitor.stop();
            }
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history first. Once the error view is showing, it closes
        // the screen instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !errorShown) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only backBtn uses this listener, so every click here finishes the activity.
        finish();
    }
}
