/*
 * Splash screen that tries to show a splash ad and then opens MainActivity and finishes itself.
 * initView requests the ad, only in a Chinese locale with a connection, and posts a 3-second
 * timeout. Ad dismissal, ad error, skip, the timeout and a later onRestart all lead to
 * enterMainAndFinish. Clicking the ad clears isSplashPending so the timeout does not leave while
 * the ad's page is open; returning here then moves on to the main screen.
 */
package com.lu.news;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.view.CountDownProgressView;

import ad.listener.SplashCallback;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import app.core.stats.event.EventTracker;
import app.core.net.state.NetworkUtils;
import app.ad.logic.AdShowHelper;
import app.news.helper.NewsUtils;
import app.news.helper.WebLauncher;
import app.common.SpUtils;

public class StartNewsMainActivity extends BaseActivity {
    private ImageView adImage;
    private FrameLayout adContainer;
    private CountDownProgressView skipView;
    private View welcomeLayout;
    SplashCoverView coverView;
    /**
     * Starts true; while it stays true the timeout may leave the splash screen.
     */
    private boolean isSplashPending = true;
    /**
     * Used only to post the timeout; onDestroy clears and drops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSplashPending) {
                enterMainAndFinish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_start_activity;
    }

    @Override
    public void initView() {
        adImage = findViewById(R.id.adImage);
        adContainer = findViewById(R.id.ad_container);
        welcomeLayout = findViewById(R.id.welcome_layout);
        coverView = findViewById(R.id.coverView);
        skipView = coverView.getSkipView();
        showSplashAd();
        if (handler != null) {
            // If no ad was requested, because of locale or connectivity, this 3000 ms timeout is
            // what moves on to the main screen.
            handler.postDelayed(timeoutRunnable, 3000);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAd() {
    }

    @Override
    public void initListener() {

    }

    private SplashCallback createAdListener() {
        return new SplashCallback() {
            // SplashCallback has no "shown" call yet, so nothing calls this until it gets one.
            public void onAdShown(View v, String message) {
                isSplashPending = false;
            }

            @Override
            public void onAdDismissed() {
                enterMainAndFinish();
            }

            @Override
            public void onAdError(View errorView, String message) {
                enterMainAndFinish();
            }

            // Prefers the SplashAd's own URL; failing that, opens the media info's URL, title and
            // deeplink, and does nothing if both are null.
            @Override
            public void onAdClick(View v, SplashAd ad, MediaInfo media) {
                isSplashPending = false;
                if (ad != null) {
                    openAdDetail(ad);
                } else if (media != null) {
                    String title = AdInfoUtils.getTitle(media);
                    WebLauncher.openWeb(
                            getApplicationContext(), AdInfoUtils.getUrl(media), title, media.getDeeplink());
                }
            }

            @Override
            public void onAdSkip() {
                onSkipAd();
            }
        };
    }

    private void enterMainAndFinish() {
        startMainActivity(getApplicationContext());
        finish();
    }

    private void showSplashAd() {
        if (NewsUtils.isChinese() && NetworkUtils.isConnected(this)) {
            AdShowHelper.showSplashAd(this, AdFactory.createNativeAdsInfo(adImage, adContainer, skipView, welcomeLayout, coverView), createAdListener());
        }
    }

    private void onSkipAd() {
        enterMainAndFinish();
        EventTracker.onEvent(this, "SplashAd_Clickskip");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so it cannot start the main screen after this activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Reached when the user comes back from an opened ad page, so the splash is not shown again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        enterMainAndFinish();
    }

    /**
     * Each extra comes from saved preferences with a built-in default. NEW_TASK plus CLEAR_TASK
     * clears the current task, so this splash screen is not on the back stack behind the main
     * screen.
     */
    private void startMainActivity(Context context) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("news_url", SpUtils.getString(context, "NEWS_URL_V2", "uc"));
        intent.putExtra("news_packagename", SpUtils.getString(context, "NEWS_PACKAGENAME", "com.lu" +
                ".newsbanner"));
        intent.putExtra("news_apk_download_url", SpUtils.getString(context, "NEWS_APK_DOWNLOAD_URL",
                                                   "http://download.newsapp.example/APP-INF/com.lu" +
                                                           ".newsbanner/apk.apk"));
        intent.putExtra("fromDesktopNews", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void openAdDetail(SplashAd ad) {
        WebLauncher.openWeb(getApplicationContext(), ad.getUrl(), ad.getTitle(), "");
        EventTracker.onEvent(this, "newsDetails-Clickon");
    }

    @Override
    public String getPageName() {
        return "新闻桌面 快捷键启动页";
    }
}
