/*
 * Splash screen that shows an ad and then moves on to JalsaVoMainActivity. A 3000 ms timer, the
 * ad's own callbacks and lifecycle events all call jumpToJalsaVoMain. canJump turns false when the
 * ad is clicked, which silences the timer. jumpAllowed blocks jumps while the ad's page covers
 * this one, and onRestart or onResume allow them again so the user lands on the main page after
 * returning. If no ad loads, because the user is ad-free, not Chinese or offline, the timer alone
 * moves on after 3 s.
 */
package com.lu.news.toutiao;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.view.CountDownProgressView;

import ad.listener.SplashCallback;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import ad.params.AdManager;
import app.core.net.state.NetworkUtils;
import app.ad.logic.AdShowHelper;
import app.news.helper.NewsUtils;
import app.news.helper.WebLauncher;
import app.core.stats.event.EventTracker;

/**
 * Splash page that shows an ad, then opens JalsaVoMainActivity after the timer, a skip, the ad's
 * end, or a return from the ad's page.
 */
public class StartHotJalsaVoMainActivity extends BaseActivity {

  public ImageView adImage;
  public CountDownProgressView countDownView;
  public FrameLayout adContainer;
  public View welcomeLayout;
  public SplashCoverView splashCoverView;

  public long lastBackPressTime = 0;
  public long currentBackTime = 0;

  /**
   * Becomes false once the ad is clicked, so the timer message no longer jumps away from the ad
   * page.
   */
  public boolean canJump = true;
  public boolean restarted = false;
  public boolean pausedForAd = false;
  /**
   * Gate checked by jumpToJalsaVoMain. onPause clears it only after an ad click.
   */
  public boolean jumpAllowed = true;

  public Handler jumpHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      if (canJump) {
        jumpToJalsaVoMain();
      }
    }
  };

  public final SplashCallback createAdListener() {
    return new SplashCallback() {
      @Override public void onAdClick(View v, SplashAd ad, MediaInfo mediaInfo) {
        if (ad != null) {
          // Set before opening the ad's page, so the pending 3 s timer does nothing when it fires.
          StartHotJalsaVoMainActivity.this.canJump = false;
          onSplashAdClick(ad);
        } else if (mediaInfo != null) {
          StartHotJalsaVoMainActivity.this.canJump = false;
          String title = AdInfoUtils.getTitle(mediaInfo);
          WebLauncher.openWebWithOptions(StartHotJalsaVoMainActivity.this.getApplicationContext(), AdInfoUtils.getUrl(mediaInfo), title,
                  mediaInfo.getDeeplink(), true, true, true);
        }
      }

      // SplashCallback has no touch call yet, so nothing calls this until it gets one.
      public void onAdTouch(View v, String status) {
        StartHotJalsaVoMainActivity.this.canJump = false;
      }

      @Override public void onAdSkip() {
        jumpToJalsaVoMain();
      }

      @Override public void onAdDismissed() {
        jumpToJalsaVoMain();
      }

      @Override public void onAdError(View errorView, String message) {
        jumpToJalsaVoMain();
      }
    };
  }

  public final void jumpToJalsaVoMain() {
    // Pending timer messages are removed first, so skip or dismiss followed by the timer cannot
    // start the main page twice.
    if (jumpAllowed) {
      if (jumpHandler != null) jumpHandler.removeCallbacksAndMessages(null);
      JalsaVoMainActivity.start(this);
      finish();
    }
  }

  public final void loadSplashAd() {
    NewsUtils.showAdIfNotVip(getApplicationContext());

    // When this returns early, no ad is shown and the timer set up in initView does the jump.
    if (AdManager.getInstance().isAdFree() || !NewsUtils.isChinese()) {
      return;
    }
    if (NetworkUtils.isNetworkConnected(this)) {
      AdShowHelper.showSplashAd(this, AdFactory.createNativeAdsInfo(adImage, adContainer, countDownView, welcomeLayout, splashCoverView), createAdListener());
    }
  }

  public final void onSplashAdClick(SplashAd ad) {
    WebLauncher.openWebWithOptions(StartHotJalsaVoMainActivity.this.getApplicationContext(),
            ad.getUrl(), ad.getTitle(), "", true, true, false);
    EventTracker.onEvent(this, "newsDetails-Clickon");
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_start_activity;
  }

  @Override
  public void initData() {
    EventTracker.onEvent(getApplicationContext(), "DesktopSmallVideo_Click");
  }

  @Override
  public void initView() {
    adImage = (ImageView) findViewById(R.id.adImage);
    splashCoverView = (SplashCoverView) findViewById(R.id.coverView);
    countDownView = splashCoverView.getSkipView();
    adContainer = (FrameLayout) findViewById(R.id.ad_container);
    welcomeLayout = findViewById(R.id.welcome_layout);
    loadSplashAd();
    final int JUMP_DELAY = 3000;
    if (jumpHandler != null) {
      jumpHandler.sendEmptyMessageDelayed(0, JUMP_DELAY);
    }
  }

  @Override
  public void initListener() {
  }

  @Override
  public void initAd() {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      currentBackTime = System.currentTimeMillis();
      // Double press to exit. A press at 10000 ms with last 0 shows the toast; a press at 11500 ms
      // (1500 ≤ 2000) cancels the timer and finishes without opening the main page.
      if (currentBackTime - lastBackPressTime > 2000) {
        Toast.makeText(this, getString(R.string.exit_press_onemore), Toast.LENGTH_SHORT).show();
        lastBackPressTime = currentBackTime;
      } else {
        if (jumpHandler != null) jumpHandler.removeCallbacksAndMessages(null);
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only a pause after an ad click blocks jumps, so callbacks that arrive while the ad's page
    // covers this one are ignored.
    if (!canJump) {
      pausedForAd = true;
      jumpAllowed = false;
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // restarted stops the later onResume from jumping a second time after returning from a stopped
    // state.
    restarted = true;
    jumpAllowed = true;
    jumpToJalsaVoMain();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Covers a return where the activity was paused but not stopped, so onRestart never ran.
    if (pausedForAd && !restarted) {
      pausedForAd = false;
      jumpAllowed = true;
      jumpToJalsaVoMain();
    }
  }

  @Override public String getPageName() {
    return "热门小视频启动页";
  }

}
