/*
 * Coordinates the weather page's top ad and its three bottom ads (hourly, daily, suggestion),
 * deciding when each slot may load. bindFragment and bindViews must run first, because they supply
 * the activity, the screen limits and the slot views. Loads are triggered two ways.
 * refreshVisibleAds checks the slot's visible area and canRefresh(true, ...). onScrolled checks
 * the tag's screen position and canRefresh(false, ...) for slots that are gone. adsEnabled (set by
 * onPause and onResume) and adsReady together gate these paths. A main-looper handler retries
 * while views are missing or not yet shown. Controllers are created lazily and reused, so their
 * state and close times persist across refreshes.
 */
package app.weather.ad2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.lu.base.BaseApplication;
import com.lu.weather.fragment.abs.AbsWeatherFragment;
import com.lu.weatherlib.R;

import ad.params.AdManager;
import ad.params.AdSettings2;
import ad.params.UrlUtils;
import app.device.DensityUtils;
import app.device.Logger;
import app.common.SpUtils;
import app.core.net.state.NetworkUtils;

//天气界面广告管理类
//管理自定义广告的加载，布局变化等引起的不可见加载，切换页需要刷新等功能
public class WeatherAdManager {
    public Activity activity;

    public HourlyBottomAd hourlyController;
    public DailyBottomAd dailyController;

    // view point
    public ViewGroup topAdRoot;   //顶部广告
    public TopSmallImageAd topAdController;

    public CurrentWeatherBottomAd suggestionController; //生活指数底部广告
    public ViewGroup suggestionAdRoot;
    public View suggestionTagView;

    public  ViewGroup hourlyAdRoot; //一小时图底部广告
    public  View hourlyTagView;   //一小时图底部广告“广告”标识

    public ViewGroup dailyAdRoot;  //多天预报底部广告
    public View dailyTagView;   //多天预报底部广告"广告标"识

    // others
    public int[] viewLocation;  //控件广告位的屏幕坐标数组
    public int screenHeight; // 屏幕高度
    /**
     * Set to the screen height plus 100dp, so a slot just below the bottom edge can start loading
     * before it scrolls into view.
     */
    public int visibleBottomLimit; // 可见底部限制
    public boolean adsEnabled; // 切换页时不让刷新广告
    /**
     * Starts false, so nothing loads until onWeatherVisibilityChanged or onPause sets it.
     */
    public boolean adsReady; // 为false时不刷新广告
    /**
     * Read once in the constructor and passed as the timer to every canRefresh call.
     */
    public long closeTimerMs; // 广告关闭时间间隔

    public int pageIndex; //天气页面索引

    /**
     * Message 2 retries the hourly load and message 3 re-checks whether the hourly tag is shown.
     * Both run on the main thread because the handler uses the main looper.
     */
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_HOURLY_AD:
                    onHourlyMessage();
                    return;
                case MSG_CHECK_TAG_VISIBLE:
                    onDailyMessage();
                    return;
                default:
                    return;
            }
        }
    };

    public WeatherAdManager() {
        this.viewLocation = new int[2];
        this.adsEnabled = true;
        this.closeTimerMs = readCloseTimerMs();
    }

    /**
     * Controllers keep the activity they were created with. Rebinding to another fragment does not
     * update controllers that already exist.
     */
    public void bindFragment(AbsWeatherFragment absWeatherFragment, int pageIndex) {
        this.activity = absWeatherFragment.getActivity();
        this.pageIndex = pageIndex;
        this.screenHeight = DensityUtils.getScreenHeight(BaseApplication.getAppContext());
        this.visibleBottomLimit = this.screenHeight + DensityUtils.dip2px(100);
    }

    public void bindViews(View rootView) {
        this.topAdRoot = (ViewGroup) rootView.findViewById(R.id.rl_top_ad_root);  //  顶部广告

        this.hourlyTagView = rootView.findViewById(R.id.hour_weather_bottom_ad_tag);
        this.hourlyAdRoot = (ViewGroup) rootView.findViewById(R.id.hour_weather_bottom_ad);

        this.dailyTagView = rootView.findViewById(R.id.daily_forecast_bottom_ad_tag);
        this.dailyAdRoot = (ViewGroup) rootView.findViewById(R.id.daily_forecast_bottom_ad);

        this.suggestionTagView = rootView.findViewById(R.id.suggestion_bottom_ad_tag);
        this.suggestionAdRoot = (ViewGroup) rootView.findViewById(R.id.suggestion_bottom_ad);
    }

    public void onStop() {
    }

    /**
     * adsReady is set even while adsEnabled is false, so a later enabled refresh can proceed. When
     * both arguments are false, nothing happens.
     */
    public void onWeatherVisibilityChanged(boolean visible, boolean needReload) {
        if (visible || needReload) {
            this.adsReady = true;
            if (this.adsEnabled) {
                this.refreshVisibleAds();
            }
        }
    }

    private void onHourlyMessage() {
        tryLoadHourlyAd();
    }

    /**
     * While the hourly root is unbound, this polls every 100 ms. Removing the pending message
     * first keeps at most one retry queued.
     */
    public final void tryLoadHourlyAd() {
        if ( adsEnabled) {
            // 广告根视图为空时延迟重试
            if (hourlyAdRoot == null ) {
                handler.removeMessages(MSG_LOAD_HOURLY_AD);
                handler.sendEmptyMessageDelayed(MSG_LOAD_HOURLY_AD, 100);
            } else {
                refreshVisibleAds();
            }
        }
    }



    private void onDailyMessage() {
        checkHourTagVisible();
    }

    /**
     * Polls every 350 ms until the hourly tag is shown, then refreshes all slots. It stops polling
     * when ads are disabled or the app is ad-free.
     */
    public final void checkHourTagVisible() {
        Logger.i("天气界面判断是否可见 " + this.adsEnabled + "..." + this.hourlyTagView);
        if (this.adsEnabled && this.hourlyTagView != null && !AdManager.getInstance().isAdFree()) {
            this.handler.removeMessages(MSG_CHECK_TAG_VISIBLE);
            if (this.hourlyTagView.isShown()) {
                Logger.i("天气界面 View 检测可见");
                refreshVisibleAds();
                return;
            }
            Logger.i("天气界面 延迟100毫秒检测View是否可见");

            this.handler.sendEmptyMessageDelayed(MSG_CHECK_TAG_VISIBLE, 350);
        }
    }

    /**
     * The hourly root acts as a readiness signal: while it is null, every slot waits for the
     * retry. Each slot then loads only when its root is not marked closed, its controller is
     * absent or allows a refresh, and it is visible enough.
     */
    public void refreshVisibleAds() {
        if (!AdManager.getInstance().isAdFree() && this.adsReady) {
            if (this.hourlyAdRoot == null) {
                boolean isAppInitialized = BaseApplication.isSdkInitialized();
                if (isAppInitialized) {
                    Logger.i("天气界面广告 当前界面今明天气底部广告View为null 延时发送消息监听是否加载顶部和右顶部广告 页面索引" + this.pageIndex);
                }
                this.handler.removeMessages(MSG_LOAD_HOURLY_AD);
                this.handler.sendEmptyMessageDelayed(MSG_LOAD_HOURLY_AD, 100);
                return;
            }
            if (!UrlUtils.isClosed(this.hourlyAdRoot)
                    && (this.hourlyController == null || this.hourlyController.canRefresh(true, this.closeTimerMs))
                    && isAdVisible(this.hourlyTagView, this.hourlyAdRoot)) {
                Logger.i("天气界面广告 开始刷新 小时预报底部广告");
                loadHourlyAd();
            }
            if (this.dailyAdRoot != null && !UrlUtils.isClosed(this.dailyAdRoot)
                    && (this.dailyController == null || this.dailyController.canRefresh(true, this.closeTimerMs))
                    && isAdVisible(this.dailyTagView, this.dailyAdRoot)) {
                Logger.i("天气界面广告 开始刷新 多天预报底部广告");
                loadDailyAd();
            }
            if (this.suggestionAdRoot != null && !UrlUtils.isClosed(this.suggestionAdRoot) && (this.suggestionController == null || this.suggestionController.canRefresh(true, this.closeTimerMs))
                    && isAdVisible(this.suggestionTagView, this.suggestionAdRoot)) {
                Logger.i("天气界面广告 开始刷新 生活指数底部广告");
                loadSuggestionAd();
            }
        }
    }

    /**
     * adRootView must be non-null. A visible root needs at least half its area on screen. A hidden
     * root passes if any part of its tag view is on screen.
     */
    public final boolean isAdVisible(View adTagView, View adRootView) {
        if (adRootView.getVisibility() == View.VISIBLE) {
            return isViewVisibleEnough(adRootView, 50);
        }
        if (adTagView != null) {
            return adTagView.getGlobalVisibleRect(new Rect());
        }
        return false;
    }

    /**
     * Compares the visible area with the full area using integer math. For example, a 1000x200
     * view showing 1000x120 gives 12000000 >= 10000000 and passes, while 1000x90 gives 9000000 and
     * fails. A zero-sized view returns false.
     */
    public final boolean isViewVisibleEnough(View view, int visibleP) {
        if (view == null) {
            return false;
        }
        Rect visibleRect = new Rect();
        if (!view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }
        int visibleArea = visibleRect.height() * visibleRect.width();
        int totalArea = view.getHeight() * view.getWidth();
        if (totalArea <= 0) {
            return false;
        }
        return visibleArea * 100 >= visibleP * totalArea;
    }


    /**
     * 加载小时预报底部广告
     */
    public void loadHourlyAd() {
        if (hourlyController == null) {
            hourlyController = new HourlyBottomAd(activity);
        }
        hourlyController.showAd(hourlyAdRoot);
    }


    /**
     * 加载多天预报底部广告
     */
    public void loadDailyAd() {
        if (dailyController == null) {
            dailyController = new DailyBottomAd(activity);
        }
        dailyController.showAd(dailyAdRoot);
    }


    /**
     * 加载顶部广告
     */
    public void loadTopAd() {
        // The top ad is created and shown at most once. Later calls do nothing, and neither
        // refresh path reloads it.
        if (topAdController == null && !AdManager.getInstance().isAdFree() && !AdSettings2.getInstance().isAdHidden()) {
            topAdController = new TopSmallImageAd(activity);
            topAdController.showAd(topAdRoot);
        }
    }

    public void loadSuggestionAd() {
        if (suggestionController == null) {
            suggestionController = new CurrentWeatherBottomAd(activity);
        }
        suggestionController.showAd(suggestionAdRoot);
    }

    /**
     * Clears both retry loops. Call this when the page is torn down so that no delayed message
     * runs against stale views.
     */
    public void cancelPendingMessages() {
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Blocks the visibility-driven refresh paths. adsReady follows network availability, and
     * onScrolled checks only adsReady.
     */
    public void onPause() {
        adsEnabled = false;
        adsReady = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
    }

    /**
     * A slot loads when its root is bound and not closed, and either it has no controller yet or
     * its root is GONE and canRefresh(false, ...) passes. Its tag's Y must also lie strictly
     * between 0 and visibleBottomLimit. For example, with a 2000px screen and 300px for 100dp,
     * tags at 1 to 2299 qualify. The tag views are dereferenced, so they must be bound whenever
     * the roots are.
     */
    public void onScrolled(int scrollY) {
        if (!AdManager.getInstance().isAdFree() && adsReady) {
            if (hourlyAdRoot != null && !UrlUtils.isClosed(hourlyAdRoot)
                    && (hourlyController == null || (isViewGone(hourlyAdRoot) && hourlyController.canRefresh(false, closeTimerMs)))) {
                hourlyTagView.getLocationOnScreen(viewLocation);
                if(viewLocation[1]<visibleBottomLimit && viewLocation[1]>0){
                    Logger.i("天气界面广告 "+" 开始加载小时预报底部广告");
                    loadHourlyAd();
                }
            }
            if (dailyAdRoot != null && !UrlUtils.isClosed(dailyAdRoot)
                    && (dailyController == null || (isViewGone(dailyAdRoot) && dailyController.canRefresh(false, closeTimerMs)))) {
                dailyTagView.getLocationOnScreen(viewLocation);
                if(viewLocation[1]<visibleBottomLimit && viewLocation[1]>0){
                    Logger.i("天气界面广告"+" 开始加载多天预报底部广告");
                    loadDailyAd();
                }
            }
            if (suggestionAdRoot != null && !UrlUtils.isClosed(suggestionAdRoot)
                    && (suggestionController == null || (isViewGone(suggestionAdRoot) && suggestionController.canRefresh(false, closeTimerMs)))) {
                suggestionTagView.getLocationOnScreen(viewLocation);
                if(viewLocation[1]<visibleBottomLimit && viewLocation[1]>0){
                    Logger.i("天气界面广告"+" 开始加载生活指数底部广告");
                    loadSuggestionAd();
                }
            }
        }
    }

    /**
     * A null view counts as not gone, which blocks reloads of existing controllers in onScrolled.
     */
    public final boolean isViewGone(View view) {
        return view != null && view.getVisibility() == View.GONE;
    }



    public void onResume() {
        adsEnabled = true;
    }



    /**
     * The value is stored as a minute count string, defaulting to "5", which gives 300000 ms. A
     * value of "10" gives 600000 ms. Any parse failure keeps the 5-minute default.
     */
    public final long readCloseTimerMs() {
        int minutes = 5; // 默认5分钟
        try {
            minutes = Integer.parseInt(SpUtils.getString(BaseApplication.getAppContext(), "WEATHER_PAGE_AD_CLOSE_TIMER", "5"));
        } catch (Exception e) {
            // 如果解析失败，继续使用默认值
        }
            return minutes* 60 * 1000; //转毫秒
    }

    public void onStart() {

    }



    // 常量定义（避免魔法数字）
    private static final int MSG_LOAD_HOURLY_AD = 2;
    /**
     * These are the handler's message codes: 2 for the hourly-load retry and 3 for the
     * tag-visibility check.
     */
    private static final int MSG_CHECK_TAG_VISIBLE = 3;

}
