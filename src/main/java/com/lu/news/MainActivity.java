/*
 * Desktop-news entry screen. initView attaches a NewsFragment built from stored URLs and fixed
 * flags, shows a splash image and may request a splash ad. dismissSplash removes the splash and is
 * reached from a 3 second timer, the ad callbacks, skip, and resume. The splashPending,
 * dismissEnabled, pendingResume, needsCleanup and adClicked flags coordinate these paths. A
 * dismiss while paused after an ad was shown waits for the next onResume or onRestart, and the
 * cleanup work runs once. Finishing through back needs two presses within 2 seconds.
 */
package com.lu.news;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.view.CountDownProgressView;

import ad.listener.SplashCallback;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import ad.params.AdManager;
import ad.params.UrlUtils;
import app.device.DisplayUtils;
import app.ad.logic.AdShowHelper;
import app.core.stats.event.EventTracker;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.common.SpUtils;
import app.core.net.state.NetworkUtils;
import app.news.helper.CacheUtil;
import app.news.helper.NewsAppPrompt;
import app.news.helper.NewsUtils;
import app.news.helper.WebLauncher;

/**
 * 资讯模块主Activity
 *
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity {
    public NewsFragment newsFragment;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackPressTime = 0;
    public long currentTime = 0;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public RefreshReceiver screenReceiver;
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public FrameLayout adContainer;
    public ImageView adImageView;
    public RelativeLayout adRootLayout;
    public View welcomeLayout;
    public ImageView splashImageView;
    public SplashCoverView coverView;
    public CountDownProgressView skipCountdownView;
    public boolean splashPending = true;//开屏广告展示状态
    public boolean needsCleanup = true;//是否需要打扫战场
    public boolean dismissEnabled = true;//能否可以操作关闭开屏广告
    /**
     * Cleared after the first deferred dismiss, so onResume and onRestart run that dismiss at most
     * once.
     */
    public boolean pendingResume = true;
    public boolean adClicked;
    public String newsUrl;
    public String apkDownloadUrl;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_finish_trans_anim_enter, R.anim.activity_finish_trans_anim_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_main;
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initData() {
        // Both values come from preferences with built-in defaults. The fragment arguments in
        // initView and the install prompt in dismissSplash read these fields.
        newsUrl = SpUtils.getString(this, "NEWS_URL_V2", "uc");
        apkDownloadUrl = SpUtils.getString(this, "NEWS_APK_DOWNLOAD_URL", "http://files.example/APP-INF/com.lu.newsbanner/apk.apk");
        EventTracker.onEvent(this, "desktopnews-Clickon");
        // This receiver is unregistered in onDestroy.
        registerRefreshReceiver();
    }

    @Override
    public void initListener() {
        // The empty listener makes the ad root clickable, so taps on the splash are consumed there
        // instead of reaching the news content underneath.
        adRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * These are the arguments the NewsFragment is created with: the stored news and apk URLs, a
     * search URL from preferences, the app name and logo, and fixed flags such as showShare true
     * and is_vip false.
     */
    public final Bundle createNewsArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("news_url", newsUrl);
        bundle.putString("news_packagename", "com.lu.newsbanner");
        bundle.putString("news_apk_download_url", apkDownloadUrl);
        bundle.putBoolean("showShare", true);
        bundle.putString("appName", getString(R.string.news_name_ashion));
        bundle.putInt("applogo", R.drawable.logo_news);
        bundle.putString("search_url", SpUtils.getString(this, "URL_SEARCH_BAIDU", "http://m.baidu.com/s?from=YOUR_BAIDU_FROM_ID&word=%s"));
        bundle.putBoolean("is_hide_alert_install_news_app",true);
        bundle.putBoolean("is_vip",false);
        bundle.putString("from","fromDesktopNews");
        bundle.putBoolean("isCreateShortCut", false);    //是否是创建新闻快捷方式
        return bundle;
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        newsFragment = new NewsFragment();
        newsFragment.setArguments(createNewsArguments());
        // The fragment is added before the splash views are looked up. commit is asynchronous, so
        // the fragment's views appear after this method returns.
        fragmentTransaction.add(R.id.fl_content, newsFragment);
        fragmentTransaction.commit();
        adRootLayout = (RelativeLayout) findViewById(R.id.rl_ad_root);
        splashImageView = (ImageView) findViewById(R.id.iv_splash);
        adImageView = (ImageView) findViewById(R.id.adImage);
        // The localized splash image needs both a Chinese locale and no UrlUtils restriction;
        // otherwise the default image is shown.
        if (LocaleUtils.isChineseLocale() && !UrlUtils.isRestricted(getApplicationContext())) {
            splashImageView.setImageResource(R.drawable.splash_zh);
        } else {
            splashImageView.setImageResource(R.drawable.splash);
        }
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        welcomeLayout = findViewById(R.id.welcome_layout);
        coverView = (SplashCoverView) findViewById(R.id.coverView);
        skipCountdownView = coverView.getSkipView();
        showSplashAd();
        // While the splash shows, the status bar is hidden and the first content child gets
        // View.INVISIBLE as its system UI value. dismissSplash sets View.VISIBLE back.
        if (supportsStatusBarTint() && findViewById(android.R.id.content) != null) {
            DisplayUtils.setStatusBarVisible(this, false);
            ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            rootView.getChildAt(0).setSystemUiVisibility(View.INVISIBLE);
        }
        // After 3000 ms, the timer dismisses the splash only if splashPending is still true,
        // meaning no ad has been shown. Once an ad shows, the ad callbacks decide when it goes.
        if (handler != null) {
            handler.postDelayed(dismissRunnable, 3000);
        }
    }

    /**
     * Main-thread handler used only for the delayed dismiss. onDestroy removes its callbacks and
     * nulls it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (splashPending) {
                dismissSplash();
            }
        }
    };

    public final SplashCallback createSplashListener() {
        return new SplashCallback() {
            // adClicked is set when the ad is shown, not when it is clicked. It makes
            // dismissSplash remove the extra child of the content root. (SplashCallback has no
            // "shown" call yet, so nothing calls this until it gets one.)
            public void onAdShow(View splashView, String providerName) {
                splashPending = false;
                adClicked = true;
            }

            @Override
            public void onAdDismissed() {
                dismissSplash();
            }

            @Override
            public void onAdError(View errorView, String message) {
                dismissSplash();
            }

            @Override
            public void onAdClick(View view, SplashAd ad, MediaInfo mediaInfo) {
                // A SplashAd click opens the ad's own URL and title. Failing that, a MediaInfo
                // click opens its URL with the deeplink as target. When both are null the click is
                // ignored.
                if (ad != null) {
                    onSplashAdClicked(ad);
                } else if (mediaInfo != null) {
                    String title = AdInfoUtils.getTitle(mediaInfo);
                    String url = AdInfoUtils.getUrl(mediaInfo);
                    String targetUrl = mediaInfo.getDeeplink();
                    WebLauncher.openWebWithOptions(getApplicationContext(), url, title, targetUrl, true, true, true);
                }
            }
            @Override
            public void onAdSkip() {
                onSplashSkipClicked();
            }
        };

    }

    /**
     * True only when tinting is not disabled for this activity and the device runs KitKat (API 19)
     * or later.
     */
    public final boolean supportsStatusBarTint() {
        return !DisplayUtils.isTintDisabled(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * showAdIfNotVip always runs. The splash ad itself is requested only when ads are not closed,
     * NewsUtils reports Chinese, UrlUtils is not restricted and the network is up. Otherwise only
     * the 3 second timer removes the splash.
     */
    public final void showSplashAd() {
        NewsUtils.showAdIfNotVip(getApplicationContext());
        if (!AdManager.getInstance().isAdClosed() && NewsUtils.isChinese()
                && !UrlUtils.isRestricted(getApplicationContext()) && NetworkUtils.isNetworkAvailable(this)) {
            AdShowHelper.showSplashAd(this, AdFactory.createNativeAdsInfo(adImageView, adContainer, skipCountdownView, welcomeLayout, coverView), createSplashListener());
        }
    }


    /**
     * Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 (1500 ms
     * later) finishes the activity, while one at 12500 shows the toast again. Back is consumed in
     * both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.exit_press_onemore), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registration goes through the local broadcast manager, so only in-app broadcasts with action
     * IS_REFRESH_UI_CASE_READ_MODE are delivered.
     */
    public final void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IS_REFRESH_UI_CASE_READ_MODE");
        screenReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(screenReceiver, intentFilter);
    }


    /**
     * Removing the handler's callbacks stops a pending dismiss from touching views after
     * destruction. The receiver is then unregistered and CacheUtil cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (screenReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(screenReceiver);
        }
        CacheUtil.clearCache();
    }


    @Override
    public String getPageName() {
        return "资讯模块首页";
    }

    /**
     * Once an ad has been shown (splashPending false), leaving the screen turns dismissSplash off.
     * Callbacks such as onAdDismissed arriving in the background then do nothing until onResume or
     * onRestart turns it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!splashPending) {
            dismissEnabled = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingResume is cleared here, so this deferred dismiss happens once. onRestart repeats
        // the same check, and whichever of the two runs first performs it.
        if (!dismissEnabled && pendingResume) {
            pendingResume = false;
            dismissEnabled = true;
            dismissSplash();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!dismissEnabled && pendingResume) {
            pendingResume = false;
            dismissEnabled = true;
            dismissSplash();
        }
    }

    public final void dismissSplash() {
        if (!dismissEnabled) return;//忽略在onPause 中的dismiss ,等待onResume时dismiss
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The second child of the content root is removed only while adClicked is set. Clearing
        // the flag afterwards stops a later call from removing another view.
        if (adClicked && viewGroup != null && viewGroup.getChildCount() > 1) {
            viewGroup.removeViewAt(1);
            adClicked = false;
        }
        // needsCleanup limits this block to one run, even though dismissSplash is reached from the
        // timer, ad callbacks, skip and resume. The block hides the ad root, restores the system
        // UI value, sets a status bar colour for one manufacturer, and shows the app install
        // prompt with the apk URL.
        if (needsCleanup) {
            needsCleanup = false;
            adRootLayout.setVisibility(View.GONE);
            if (supportsStatusBarTint() && findViewById(android.R.id.content) != null) {
                ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
                rootView.getChildAt(0).setSystemUiVisibility(View.VISIBLE);
                if (DensityUtils.isManufacturer("meizu")) {
                    DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_blue1865ff), 255);
                }
            }
            NewsAppPrompt.showAppInstallPrompt(this, apkDownloadUrl);
        }
    }
    public final void onSplashSkipClicked() {
        dismissSplash();
        EventTracker.onEvent(this, "SplashAd_Clickskip");
    }

    public final void onSplashAdClicked(SplashAd ad) {
        String linkUrl = ad.getUrl();
        String linkTitle = ad.getTitle();
        // Opens the ad link with an empty target and the last flag false, unlike the MediaInfo
        // path, which passes the deeplink and true.
        WebLauncher.openWebWithOptions(getApplicationContext(), linkUrl, linkTitle, "", true, true, false);
        EventTracker.onEvent(this, "newsDetails-Clickon");
    }

    /**
     * Every startActivity(Intent) call from here plays the enter/out transition, while finish uses
     * its own finish pair.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_trans_anim_enter, R.anim.activity_trans_anim_out);
    }


}
