/*
 * Splash screen opened from the launcher icon. It initializes and requests weather through
 * WeatherSdk, reads ad and sharing settings from preferences, and shows a splash ad only for a
 * Chinese locale with network available. It then routes to WeatherMainAct or, when no city is
 * saved, to AddCityActivity. A 3000 ms timeout, an ad close or skip, or a return to the activity
 * all lead into gotoNextActivity. canGoNext and adNotClicked together hold navigation while the
 * user is away after clicking an ad.
 */
package com.lu.weather.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.view.CountDownProgressView;
import com.lu.weather.activity.AddCityActivity;
import com.lu.weather.activity.BaseActivity;
import com.lu.weather.ads.AdEntity;
import com.lu.weather.db.ShareEntity;
import com.lu.weatherlib.R;

import ad.listener.AdCompleteListener;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import app.news.helper.NewsUtils;
import app.core.net.state.NetworkUtils;
import app.core.stats.event.EventTracker;
import app.weather.ad.AdLoader;
import app.weather2.WeatherSdk;
import app.weather.util.AppWidgetHelper;
import app.weather.util.NewsLauncher;
import app.weather.util.WeatherStore;

public class StartWeatherActivity extends BaseActivity{
	public ImageView adImage;
	/**
	 * Cleared in onPause after an ad click and set again in onRestart; while it is false,
	 * gotoNextActivity returns at once.
	 */
	public boolean canGoNext = true;
	/**
	 * Cleared by an ad click. From then on the timeout no longer navigates.
	 */
	public boolean adNotClicked = true;
	public AdEntity adEntity;
	public ShareEntity shareEntity;
	public FrameLayout adContainer;
	public View welcomeLayout;
	public SplashCoverView coverView;
	public CountDownProgressView skipView;

	public final void loadSplashAd() {
		// When no ad is requested, only the 3000 ms timeout moves the user on.
		if(WeatherStore.isChineseLocale()&&NetworkUtils.isNetworkAvailable(this)) {
			AdLoader loader = new AdLoader();
			loader.loadAdForPackage(this, AdFactory.createNativeAdsInfo(adImage, adContainer, skipView, welcomeLayout, coverView), createSplashListener());
		}
	}

	public final void openMainActivity() {
		isTransition = true;
		Intent intent = new Intent(this, WeatherMainAct.class);
		intent.putExtra("isFromShortCut",true);
		intent.putExtra("umeng_shortcut_click","WeatherIconClick");
		// Passes on the ShareEntity built in initData from saved preferences.
		intent.putExtra("entity_share",shareEntity);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		adEntity = new AdEntity();
		// Each value comes from a string preference whose key is named in AppWidgetHelper.
		adEntity.setAdBaiduUnitId(NewsUtils.getStringPref(this, AppWidgetHelper.adBaiduUnitIdKey));
		adEntity.setAdBaiduBannerPosId(NewsUtils.getStringPref(this,AppWidgetHelper.adBaiduBannerPosIdKey));
		adEntity.setAdBaiduNativePosId(NewsUtils.getStringPref(this,AppWidgetHelper.adBaiduNativePosIdKey));
		adEntity.setAdBaiduNativeNewsPosId(NewsUtils.getStringPref(this,AppWidgetHelper.adBaiduNativeNewsPosIdKey));
		adEntity.setAdTengxunAppId(NewsUtils.getStringPref(this,AppWidgetHelper.adTengxunAppIdKey));
		adEntity.setAdTengxunPosId(NewsUtils.getStringPref(this,AppWidgetHelper.adTengxunPosIdKey));
		adEntity.setAdNativeMiddleGoogle(NewsUtils.getStringPref(this,AppWidgetHelper.adNativeMiddleGoogleKey));
		adEntity.setAdNativeBottomGoogle(NewsUtils.getStringPref(this,AppWidgetHelper.adNativeBottomGoogleKey));
		adEntity.setAdNativeMiddleNewsGoogle(NewsUtils.getStringPref(this,AppWidgetHelper.adNativeMiddleNewsGoogleKey));


		shareEntity = new ShareEntity();
		shareEntity.setShare(NewsUtils.getBooleanPref(this, AppWidgetHelper.shareFlagKey));
		shareEntity.setAppLogo(NewsUtils.getIntPref(this, AppWidgetHelper.appLogoKey));
		shareEntity.setAppName(NewsUtils.getStringPref(this, AppWidgetHelper.shareAppNameKey));
		shareEntity.setwXAppKeyId(NewsUtils.getStringPref(this, AppWidgetHelper.shareWxAppKeyIdKey));
		shareEntity.setwXAppKeySecret(NewsUtils.getStringPref(this, AppWidgetHelper.shareWxAppKeySecretKey));
		shareEntity.setqZAppKeyId(NewsUtils.getStringPref(this, AppWidgetHelper.shareQzAppKeyIdKey));
		shareEntity.setqZAppKeySecret(NewsUtils.getStringPref(this, AppWidgetHelper.shareQzAppKeySecretKey));
		shareEntity.setwBAppKeyId(NewsUtils.getStringPref(this, AppWidgetHelper.shareWbAppKeyIdKey));
		shareEntity.setwBAppKeySecret(NewsUtils.getStringPref(this, AppWidgetHelper.shareWbAppKeySecretKey));

	}

	@Override
	public void initListener() {
	}

	@Override
	public void initAd() {
	}

	/**
	 * handleMessage adds nothing; this handler only posts and cancels timeoutRunnable.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		EventTracker.onEvent(getApplicationContext(),"WeatherIconClick");
		//先初始化天气模块:
		WeatherSdk.getInstance().initWeather();
		WeatherSdk.getInstance().requestWeather(null);

		// Catching an OutOfMemoryError from layout inflation or ad loading lets the timeout below
		// still be posted, so the user still leaves the splash.
		try {
			setContentView(R.layout.weather_start);
			adImage = findViewById(R.id.adImage);
			adContainer = findViewById(R.id.ad_container);
			welcomeLayout = findViewById(R.id.welcome_layout);
			coverView = findViewById(R.id.coverView);
			skipView = coverView.getSkipView();
			loadSplashAd();
		}catch (OutOfMemoryError error){
			error.printStackTrace();
			System.gc();
		}
		// Schedules the fallback navigation 3000 ms after creation.
		if (handler!=null)handler.postDelayed(timeoutRunnable, 3000);
	}
	public Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			// After an ad click the timeout does nothing, leaving navigation to onRestart or the
			// ad callbacks.
			if (adNotClicked) {
				gotoNextActivity();
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		// after an ad click, hold navigation until the user comes back
		if (!adNotClicked) {
			canGoNext = false;
		}
	}
	@Override
	public void onRestart() {
		super.onRestart();
		// Returning to this activity, for example from a clicked ad's page, reopens navigation and
		// moves on at once.
		canGoNext = true;
		gotoNextActivity();
	}
	public final AdCompleteListener createSplashListener() {
		return new AdCompleteListener() {
			@Override
			public void onAdClicked(View view, String description) {
				adNotClicked = false;
			}

			@Override
			public void onAdClosed() {
				gotoNextActivity();
			}

			@Override
			public void onAdAction(View view, SplashAd splashAd, MediaInfo mediaInfo) {
				// A splash ad URL is used first, then the media info's URL and title; if both are
				// missing, nothing opens.
				if (splashAd != null && !TextUtils.isEmpty(splashAd.getUrl())) {
					NewsLauncher.openWebPage(getApplicationContext(), splashAd.getUrl(), splashAd.getTitle());
				} else {
					if (mediaInfo != null) {
						String mediaTitle = AdInfoUtils.getTitle(mediaInfo);
						NewsLauncher.openWebPage(getApplicationContext(), AdInfoUtils.getUrl(mediaInfo), mediaTitle);
					}
				}
			}

			@Override
			public void onAdSkip() {
				gotoNextActivity();
			}
		};
	};

	public final void gotoNextActivity(){
		if (!canGoNext) {
			return ;
		}
		// Cancelling the pending timeout stops it from starting the next screen a second time.
		if (handler!=null)handler.removeCallbacks(timeoutRunnable);
		// An empty city list sends the user to add a city before seeing weather.
		if(WeatherStore.getCityList().size()==0){
			Intent intent = new Intent(this, AddCityActivity.class);
			intent.putExtra("isFromShortCut",true);
       	 	startActivity(intent);
       	 	finish();
		}else{
			openMainActivity();
		}
	}

	@Override
	public String getPageName() {
		return "桌面图标启动天气";
	}
}
