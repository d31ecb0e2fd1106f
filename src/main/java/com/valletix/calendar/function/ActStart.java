/*
 * Runs the launch screen. It first handles intents that end the screen at once: a notification for
 * an update that has finished downloading, or a push that arrives while MainActivity is alive.
 * Otherwise it either shows the agreement dialog through LaunchController or starts the loader
 * directly. The PrivacyFlowListener callbacks then request a splash ad and arm a timeout. The
 * timeout, ad dismissal, skip, ad failure and return from a clicked ad page all lead to
 * gotoNextActivity, which checks flags that the pause, restart and resume callbacks also change. A
 * main-thread Handler spreads startup work over time: message 1 refreshes remote config, message 2
 * initializes app services and message 4 opens preview mode.
 */
package com.valletix.calendar.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.AdDisplayHelper;
import app.ad.AppHelper;
import app.ad.RemoteConfigManager;
import app.ad.WebPageLauncher;
import app.ads.config.AdConfigHelper;
import app.ads.config.WidgetManager;
import app.calendar.CalendarPermissionHelper;
import app.calendar.holiday.MonthDataSource;
import app.calendar.provider.CalendarContentResolver;
import app.device.ActivityStack;
import app.device.BundleManager;
import app.device.DeviceInfoCache;
import app.device.DeviceSnapshot;
import app.device.HotEngineUploader;
import app.device.LocaleUtils;
import app.device.Logger;
import app.device.StartCounter;
import app.launch.AlmanacConfig;
import app.launch.LaunchController;
import app.launch.privacy.PrivacyFlowListener;
import app.lifecycle.ActivityLifecycleHandler;
import app.lifecycle.ActivityTimer;
import app.core.net.state.NetworkUtils;
import app.schedule.ScheduleManager;
import app.schedule.data.DataMigrator;
import app.schedule.data.ScheduleCallback;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.calendar.TaskExecutor;
import app.weather.background.WeatherBackgroundManager;
import app.zodiac.ui.ZodiacManager;
import ad.init.AdInitializer;
import ad.listener.AdListener;
import ad.listener.SplashCallback;
import ad.params.AdConfigLoader;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import ad.params.AdManager;
import ad.params.AdSettings2;
import ad.params.DeeplinkUtils;
import ad.params.SplashRequestState;
import ad.params.UrlUtils;
import app.device.DisplayUtils;
import app.MigrationState;
import update.ui.AppUpdater;

import com.valletix.calendar.base.MyApplication;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.SplashAd;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.view.CountDownProgressView;
import com.lu.calendar.R;

import app.device.LiveEventBus;
/**
 * 启动页面 包含开屏广告 统计等
 */

public class ActStart extends KActivity implements PrivacyFlowListener {

    private SplashCoverView coverView;
    /**
     * Skip button and countdown taken from coverView. It is resumed after returning from an ad
     * page or regaining focus, and it is stopped in onDestroy.
     */
    private CountDownProgressView countDownView;
    /**
     * Starts true and is cleared only by onAdError. timeoutRunnable navigates only while it is
     * true, and onPause closes canGoNext while it is false. onAdFailed sets it back to true so
     * that the rescheduled timeout can leave.
     */
    private boolean mainReady = true;
    /**
     * 广告是否已请求
     */
    private boolean adRequested = false;
    /**
     * 用户是否点击广告 展示广告之后也需要返回跳转
     */
    private boolean adClicked = false;

    /**
     * 处理重启的情况
     */
    private boolean restarted = false;
    /**
     * 从外部回来的时候 onResume会调用 在用户主动返回时不需要跳转
     * 该标识符判断是否需要跳转
     */
    private boolean pendingResume = false;
    private ImageView adImageView;
    private ImageView blueImageView;
    private String url;
    private String title;
    private String from;
    private Intent intent;
    /**
     * Launch intent extras, filled by logNotificationStyle and checkPushMessage and passed as they
     * are to MainActivity. They stay null when the intent carries no extras.
     */
    private Bundle extras;
    private FrameLayout adContainer;
    private View coverLayout;
    /**
     * Splash length in milliseconds: 5000 or 4000 from resolveSplashDelay, or 1500 when no ad is
     * requested. It is 0 until startSplashCountdown runs, so onAdFailed ignores any failure
     * reported before then.
     */
    private long splashDelay;
    /**
     * Moment the ad request began. onAdFailed subtracts it from the failure time to get the load
     * time.
     */
    private long startTime;
    private LaunchController splashLoader;
    // 是否需要显示协议弹窗
    private boolean needShowAgreement = true;

    /**
     * Reads and clears the first-start flag in one step, so only the first call with a non-null
     * context returns 5000 ms. Later calls return 4000 ms, and so does a null context, which
     * leaves the flag unchanged.
     */
    public static long resolveSplashDelay(Context context) {
        long delay;
        if (context != null && SpUtils.getBoolean(context, "is_first_start", true)) {
            SpUtils.putBoolean(context, "is_first_start", false);
            delay = 5 * 1000;// 第一次启动显示5s开屏
        } else {
            delay = 4 * 1000;// 后续启动 4s
        }
        return delay;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_activity_splash;
    }

    @Override
    public String getPageName() {
        return "启动界面";
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    RemoteConfigManager.fetchRemoteConfig(getApplicationContext());
                    break;
                case 2:
                    initAppServices();
                    break;
                case 4:
                    if (splashLoader != null) {
                        splashLoader.openPreviewMode();
                    }
                    break;
            }
        }
    };
    /**
     * Shared timeout for every automatic exit. onAdFailed removes it and posts it again with a
     * shorter delay. It hides the cover layout before trying to navigate.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // 主界面获取焦点 或 广告加载 ----认为没有广告加载进来
            if (mainReady) {
                coverLayout.setVisibility(View.GONE);
                gotoNextActivity();
            }
        }
    };

    @Override
    public void applyStatusBarColor() {
        DisplayUtils.setStatusBarTranslucent(this);
    }

    /**
     * 开屏广告展示时 是否发送统计
     */
    @Override
    public boolean isAdUmBaiduCount() {
        // Splash display statistics are enabled only when the agreement dialog is not pending.
        return !needShowAgreement;
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {

        // logNotificationStyle runs first, so the statistics are recorded even when one of the
        // checks below finishes the activity.
        intent = getIntent();
        if (intent != null) {
            logNotificationStyle(intent);
            if (checkUpdateNotification()) {
                return;
            }

            if (checkPushMessage()) {
                return;
            }
        }

        // Reached when the intent is null or when neither the update path nor the push path has
        // finished the activity.
        StartCounter.getInstance().resetCounted();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StartCounter.getInstance().getStartEntity();
        ActivityTimer.getInstance().resetTimer();

        coverView = findViewById(R.id.open_screen_cover_view);
        countDownView = coverView.getSkipView();

        adImageView = findViewById(R.id.open_screen_image_view);
        blueImageView = findViewById(R.id.open_screen_blue_image_view);
        adContainer = findViewById(R.id.open_screen_ad_container);

        coverLayout = (FrameLayout) findViewById(R.id.open_screen_cover_layout);

        splashLoader = new LaunchController(this);
        splashLoader.setListener(this);

        // 刷新一下配置
        if (needShowAgreement) {
            // The config refresh is sent at once only while the agreement is pending; otherwise
            // startSplashCountdown sends it after 600 ms. Only one of the two paths therefore
            // sends message 1.
            handler.sendEmptyMessage(1);
        }

        // Preview mode bypasses both the agreement and the loader start, and opens one second
        // later through message 4.
        if (splashLoader.shouldOpenPreviewMode()) {
            handler.sendEmptyMessageDelayed(4, 1000);
        } else {
            if (needShowAgreement) {
                splashLoader.showAgreement();// 显示协议弹窗
            } else {
                // The loader has this activity as its listener, and onNoPermissionNeeded and
                // onAdPermissionResult are the methods here that start the ad request.
                splashLoader.start();
                logNetworkState();
            }
        }
    }

    /**
     * Both privacy-flow outcomes lead to the same ad request and countdown.
     */
    @Override
    public void onNoPermissionNeeded() {
        startSplashCountdown();
    }

    @Override
    public void onAdPermissionResult() {
        startSplashCountdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start screen is where every launch begins (launcher, pushes, widgets, the timer's
        // redirect): the lifecycle handler arms the 10-minute background reset from here.
        ActivityLifecycleHandler.register(getApplication());
        // Set before super.onCreate. initView, isAdUmBaiduCount and startSplashCountdown read this
        // flag.
        needShowAgreement = AppHelper.shouldShowAgreement();
        super.onCreate(savedInstanceState);
        WidgetManager.updateAllWidgets(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the loader. Both references are set to null afterwards.
        if (countDownView != null) {
            countDownView.stop();
        }
        countDownView = null;
        if (splashLoader != null) {
            splashLoader.release();
            splashLoader = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the user on the splash until one of the navigation
            // paths fires.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!mainReady) {
            // After an ad error, leaving the screen blocks navigation until onRestart or onResume
            // opens canGoNext again.
            canGoNext = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从前台进入后台 再返回 判断两次跳转的情况
        // 打开广告落地页并返回
        if (coverView != null && coverView.isClickAppCompliance()) {
            coverView.setClickAppCompliance(false);
            // onResume follows this callback, and this flag makes it return early once, so it does
            // not handle the same return again.
            returnedFromAd = true;
            canGoNext = true;
            countDownView.resume();
            return;
        }

        // Any other return from the background, while no agreement dialog is shown, leaves at once
        // if an ad was already requested.
        if (!splashLoader.isDialogShowing()) {
            restarted = true;
            goToNextIfRequested();
        }
    }

    /**
     * Set only in onRestart and consumed by the next onResume.
     */
    private boolean returnedFromAd;

    @Override
    protected void onResume() {
        super.onResume();

        // 打开deeplink后返回, deeplink失败会会走到这一步, 执行到这一步不需要往下走
        if (DeeplinkUtils.isDeeplinkFallback()) {
            Logger.info("deeplink跳转失败，已打开网页，下面代码不需要再执行了");
            return;
        }

        // Reached after onRestart has already handled a compliance return, so that handling is not
        // repeated here.
        if (returnedFromAd) {
            returnedFromAd = false;
            return;
        }
        // 下面第一次返回会执行
        if (coverView != null && coverView.isClickAppCompliance()) {
            coverView.setClickAppCompliance(false);
            canGoNext = true;
            countDownView.resume();
            return;
        }

        // 弹窗未显示 且不是重启时 才处理跳转
        if (!splashLoader.isDialogShowing() && !restarted && pendingResume) {
            // 正常启动流程
            if (adClicked) {
                goToNextIfRequested();
            } else {
                canGoNext = true;
            }
        }
        // Whatever the branch above did, canGoNext ends as true here. After a clicked or dismissed
        // ad, resuming goes straight to the main screen.
        canGoNext = true;
        if (adClicked) {
            gotoNextActivity();
        }
    }

    /**
     * Only failure is acted on here; success is handled through the splash callback.
     */
    private AdListener createAdListener() {
        return new AdListener<MediaInfo>() {
            @Override
            public void onAdLoaded(MediaInfo response) {
            }

            @Override
            public void onAdFailed() {
                // Load time is measured from startTime. Failures arriving after splashDelay are
                // ignored, because the original timeout has already fired by then.
                long currentTime = System.currentTimeMillis();
                long loadTime = currentTime - startTime;

                if (splashDelay != 0 && loadTime <= splashDelay) {
                    handler.removeCallbacks(timeoutRunnable);
                    // A failure at or after 2 s leaves at once. One at 700 ms posts the timeout
                    // after 2000 - 700 = 1300 ms, so the splash still stays for 2 s in total.
                    if (loadTime >= 2000) {
                        Logger.info("开屏 加载失败 超过2秒 立即进入主界面");
                        mainReady = true;
                        handler.post(timeoutRunnable);
                    } else {// 开屏广告请求失败 开屏显示 最小2秒后跳转主界面
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.info("开屏 加载失败 未超过2秒 延迟进入：" + (2000 - loadTime));
                        }
                        mainReady = true;
                        handler.postDelayed(timeoutRunnable, 2000 - loadTime);
                    }
                }
            }
        };
    }

    private SplashCallback createSplashCallback() {
        return new SplashCallback() {

            @Override
            public void onAdClick(View clickView, SplashAd splashAd, MediaInfo mediaInfo) {
                // Marks the click so that onResume navigates when the user comes back from the
                // opened page. A SplashAd takes precedence over MediaInfo.
                adClicked = true;
                if (splashAd != null) {
                    openAdUrl(splashAd);
                } else if (mediaInfo != null) {
                    String title = AdInfoUtils.getTitle(mediaInfo);
                    WebPageLauncher.openWebPageWithTitleOptions(getApplicationContext(), AdInfoUtils.getUrl(mediaInfo),
                            title, title, mediaInfo.getDeeplink(), true, false, true);
                }

            }

            @Override
            public void onAdError(View errorView, String message) {
                // Clearing this stops timeoutRunnable from navigating and lets onPause close
                // canGoNext.
                mainReady = false; // 开屏广告异常
            }

            @Override
            public void onAdDismissed() {
                // adClicked is also set here so that a later onResume would navigate too. The
                // navigated flag keeps the exit to a single one.
                adClicked = true; // 广告结束了 立即进入主界面
                gotoNextActivity();
            }

            @Override
            public void onAdSkip() {
                // 跳过按钮 不开启打开落地页 立即进入主界面
                skipAd();
            }
        };
    }

    private void gotoNextActivity() {
        // Every exit path goes through this guard. navigated is never reset, so MainActivity is
        // started at most once per instance, and only while canGoNext is true.
        if (canGoNext && !navigated) {
            navigated = true;
            app.ads.config.AppHelper.startActivityAndFinish(activityRef, MainActivity.class, extras);
            //关闭动画
            overridePendingTransition(R.anim.calendar_activity_in_alpha, R.anim.calendar_activity_out_alpha);
            Logger.info("gotoNextActivity finsih......");
            finish();
        }
    }

    /**
     * Set to false by onPause after an ad error. Reopened by onRestart, onResume,
     * goToNextIfRequested and requestSplashAd.
     */
    private boolean canGoNext = true;
    private boolean navigated = false;


    /**
     * 请求开屏广告 并开始倒计时
     */
    private void startSplashCountdown() {
        // Marked before the request is attempted, so goToNextIfRequested can leave even when
        // requestSplashAd declined to load an ad.
        adRequested = true;
        splashDelay = resolveSplashDelay(MyApplication.getInstance());
        startTime = System.currentTimeMillis();
        // The ad deadline is one second before the timeout. On a first launch with a 5000 ms
        // delay, the deadline falls 4 s after now and the timeout at 5 s.
        long endTime = System.currentTimeMillis() + splashDelay - 1000;

        if (!requestSplashAd(endTime)) {
            // With no ad to wait for, the splash is shortened so the timeout fires 1.5 s after
            // this point.
            splashDelay = 1500;
        }

        if (handler != null) {
            // 倒计时结束后 自动跳到主界面
            handler.postDelayed(timeoutRunnable, splashDelay);
            // 刷新配置
            if (!needShowAgreement) {
                handler.sendEmptyMessageDelayed(1, 600);
            }
            // 初始化各项服务
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    private boolean requestSplashAd(long endTime) {
        // Device info is preloaded whenever the ad manager is not loaded, not fetched or not
        // enabled. load() is then called in every case.
        if (!AdManager.getInstance().isLoaded() || !AdManager.getInstance().isFetched() || !AdManager.getInstance().isEnabled()) {
            DeviceInfoCache.getInstance().preloadInfo();
        }
        AdManager.getInstance().load();
        if (AdManager.getInstance().isLoaded()) {
            // 可以广告开关
            if (!AdSettings2.getInstance().isEnabled()) {
                return false;
            }
        }
        // 检测语言 不支持 不加载开屏
        if (!LocaleUtils.isSupportedLocale()) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            return false;
        }

        Logger.info("开始请求 开屏广告");

        // 设置一个ture
        SplashRequestState.getInstance().setRequesting(true);
        boolean fallbackRequest = UrlUtils.needSplashRequest();
        Logger.info("开屏广告是否需要请求 贝业 ..." + fallbackRequest);
        canGoNext = true;

        NativeAdsInfo splashInfo = AdFactory.createNativeAdsInfo(adImageView, adContainer, countDownView, coverLayout, coverView);
        splashInfo.setBlueImage(blueImageView);
        /*
         * 展示开屏广告
         */
        AdDisplayHelper helper = new AdDisplayHelper();
        // Both callbacks come from this activity. endTime is passed as the ad's deadline, one
        // second before the timeout.
        helper.loadOpenScreenAd(this, splashInfo, fallbackRequest, createSplashCallback(), createAdListener(), endTime);
        return true;
    }


    /**
     * 跳过广告 主界面
     */
    private void skipAd() {
        // The skip event is recorded even when the navigation guard blocks the exit.
        gotoNextActivity();
        EventTracker.onEvent(MyApplication.getInstance(), "SplashAd_Clickskip");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (BaseApplication.isSdkInitialized()) {
            Logger.info("启动页是否获取到焦点" + hasFocus);
        }

        // Resumes a countdown paused while another window or page held focus.
        if (hasFocus && countDownView != null && countDownView.isPaused()) {
            countDownView.resume();
        }
    }


    /**
     * 初始化各项服务和配置
     */
    private void initAppServices() {
        AdInitializer.getInstance().start();
        AlmanacConfig.getInstance().fetchConfig();

        // 运势信息获取
        ZodiacManager.getInstance().requestFortune();
        // The migration flag is written to match the calendar permission on each run. The content
        // resolver is released when the stored need flag disagrees with the current permission.
        AdSettings2.getInstance().setLimit(0, 0);
        AdConfigLoader.getInstance().init();

        // 数据迁移 初始化日历文件
        if (CalendarPermissionHelper.hasCalendarPermission(this)) {

            if (!MigrationState.getInstance().isMigrationNeeded(this)) {
                CalendarContentResolver.release();
            }

            MigrationState.getInstance().setMigrated(this, true);
            // 有日历权限 同步系统日历的数据到本地日历
            DataMigrator dataMigrator = new DataMigrator(this, new ScheduleCallback() {
                @Override
                public void onMigrationFinished(boolean res) {
                    super.onMigrationFinished(res);
                    ScheduleManager.getInstance();
                    if (res) {
                        Logger.debug("QAZ", "日历数据转移完成--》");
                    }
                }
            });
            dataMigrator.migrate();
        } else {
            if (MigrationState.getInstance().isMigrationNeeded(this)) {
                CalendarContentResolver.release();
            }

            MigrationState.getInstance().setMigrated(this, false);
            ScheduleManager.getInstance();
        }

        uploadHotEngineData();
        AdConfigHelper.init(BaseApplication.getAppContext());

        MonthDataSource.load();
        // 桌面插件统计
        handleWidgetClickStats();

        BundleManager.getInstance().refreshBundle();

        // 天气背景资源初始
        WeatherBackgroundManager mieThemeService = new WeatherBackgroundManager(null);
        mieThemeService.unzipBuiltinBackgrounds();
    }

    private void uploadHotEngineData() {
        // The device snapshot is built and uploaded through TaskExecutor's executor instead of
        // inside the handler message.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // 信息查看拼接
                String content = DeviceSnapshot.build();
                if (BaseApplication.isSdkInitialized()) {
                    Logger.info("智能分包 上传热力引擎" + content);
                }
                HotEngineUploader.upload("YOUR_APP_KEY", content);
            }
        });
    }

    private void handleWidgetClickStats() {
        // 从日历小组件 点击过来 统计打开次数
        if (intent != null) {
            // Counts only launches whose intent carries click_widget_start as true.
            if (intent.getBooleanExtra("click_widget_start", false)) {
                EventTracker.onEvent(MyApplication.getInstance(), "DesktopPlug-in_LookWeather_Click", "Size", "4*5_calendar");
            }
        }
    }

    /**
     * 通知栏更新
     */
    private boolean checkUpdateNotification() {
        // Acts only when the intent comes from the update notification and the package has already
        // downloaded. Otherwise normal startup continues.
        if (intent != null && intent.getBooleanExtra("isUpdateManger", false)) {
            // 是否安装包下载好了 如没下载 不用处理

            if (AppUpdater.isDownloadSuccess()) {
                AppUpdater updater = new AppUpdater(
                        getApplicationContext(),
                        getApplicationContext().getPackageName(),
                        getString(R.string.app_name),
                        R.drawable.ico_calendar_remind_notification_logo,
                        ActStart.class.getName());
                // After starting the update flow the activity finishes, and true stops initData
                // from processing the push path.
                updater.checkUpdate();
                finish();
                Logger.info("checkIsNotificationUpdate finsih......");
                isFinishCurrentActivity = true;
                return true;
            }
        }
        return false;
    }

    private boolean checkPushMessage() {
        /**
         * 推送消息处理
         */
        extras = intent.getExtras();
        if (extras != null) {
            readIntentExtras();
            // A weather push while MainActivity is alive and no restart is due: it posts
            // key_to_weather only when the activity at index 0 of the stack is MainActivity, then
            // finishes without showing the splash.
            if (MainActivity.isAlive && PushActivity.WEATHER_FROM.equals(from) && !ActivityTimer.getInstance().shouldRestart()) {
                if (ActivityStack.getActivityAt(0).getClass() == MainActivity.class) {
                    LiveEventBus.get("key_to_weather").post(true);
                }
                isFinishCurrentActivity = true;
                ActivityTimer.getInstance().resetTimer();
                finish();
                Logger.info("checkUmPushMessage......finish");
                return true;
            } else if (MainActivity.isAlive && !TextUtils.isEmpty(url)) {
                WebPageLauncher.openWebPage(this, url, title, "", "");
                isFinishCurrentActivity = true;
                ActivityTimer.getInstance().resetTimer();
                finish();
                Logger.info("checkUmPushMessage......finish.....................");
                return true;
            }
        }
        return false;
    }

    private void logNotificationStyle(Intent intent) {
        String key = "NOTIFICATION_STYLE_KEY";
        String notify_style_key = intent.getStringExtra(key);
        // A missing style becomes an empty string, because a switch on a null String would throw a
        // NullPointerException.
        String value = notify_style_key == null ? "" : notify_style_key;

        switch (value) {
            case "天气":
                EventTracker.onEvent(this, "Notification_GoToCalendar", "Style", "天气样式");
                break;
            case "黄历":
                EventTracker.onEvent(this, "Notification_GoToCalendar", "Style", "黄历样式");
                break;
            case "日历":
                EventTracker.onEvent(this, "Notification_GoToCalendar", "Style", "日历样式");
                break;
        }

        extras = intent.getExtras();
        if (extras != null) {
            readIntentExtras();

            // A weather push without a style extra is counted as tomorrow's weather. A URL is
            // counted as news independently, so both events can fire.
            if (PushActivity.WEATHER_FROM.equals(from)) {
                if (value.isEmpty()) {
                    EventTracker.onEvent(this, "Notification_GoToCalendar", "Style", "明日天气");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                EventTracker.onEvent(this, "Notification_GoToCalendar", "Style", "新闻");
            }
        }
    }

    private void openAdUrl(SplashAd splashAd) {
        // Opens the ad's own URL with its title and records a news click event.
        WebPageLauncher.openWebPageWithOptions(getApplicationContext(), splashAd.getUrl(), splashAd.getTitle(), splashAd.getTitle(), "", true, true);
        EventTracker.onEvent(this, "newsDetails-Clickon");
    }

    private void goToNextIfRequested() {
        // Does nothing until startSplashCountdown has run. This keeps an early restart, such as
        // one during the agreement dialog, from skipping the ad flow.
        if (adRequested) {
            canGoNext = true;
            gotoNextActivity();
        }
    }

    private void readIntentExtras() {
        url = extras.getString("url");
        title = extras.getString("title");
        from = extras.getString("from");
        String notify_type = extras.getString("notifiType");
        // Normalizes all four weather notification types to WEATHER_FROM, whatever "from" the
        // extras carried. Calling it more than once sets the same values.
        if (PushActivity.ALERT_TYPE.equals(notify_type) || PushActivity.TOMORROW_WEATHER_TYPE.equals(notify_type) || PushActivity.TODAY_WEATHER_TYPE.equals(notify_type) || PushActivity.RAIN_FUTURE_TYPE.equals(notify_type)) {
            // 推送的天气相关信息
            from = PushActivity.WEATHER_FROM;
        }
    }

    /**
     * 网络状态
     */
    private void logNetworkState() {
        // Records whether the launch happened with or without a network. It is called only from
        // the path where no agreement is pending.
        if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            EventTracker.onEvent(MyApplication.getInstance(), "NetworkOpening");
        } else {
            EventTracker.onEvent(MyApplication.getInstance(), "No_NetworkOpenQuantity");
        }
    }
}
