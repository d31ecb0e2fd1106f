/*
 * Builds and refreshes one city's weather page: the layout is inflated once in onCreateView, its
 * child views are cached in fields, and updateWeather fills each section (update time, AQI,
 * alerts, current conditions, today/tomorrow, forecasts, indices, meteorological rows) from the
 * weatherInfo held by the base fragment. loadData then schedules, after 600 ms, either the first
 * pull-to-refresh or a CachedWeatherTask for the resolved city. Scrolling the pull-to-refresh view
 * drives the rest: it lazily requests two native ads once each, switches the news title
 * background, and builds the NewsTabController once the news container reaches the status bar. A
 * NetworkStateMonitor started in onCreateView and stopped in onDestroy forwards connectivity
 * changes to the news tabs, or retries showing them. The location buffer and the newsPending and
 * hasLoaded flags are shared by these paths.
 */
package com.lu.weather.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.enums.WifiConnStatus;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.view.pullRefresh.PullToRefreshScrollView;
import com.lu.weather.activity.AlarmsActivity;
import com.lu.weather.activity.AqiNewActivity;
import com.lu.weather.activity.MeteoroDetailActivity;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.SuggestionInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.fortyWeather.FortyWeatherLayout;
import com.lu.weather.fragment.abs.AbsWeatherFragment;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.view.ColorTextView;
import com.lu.weather.view.CustomAlarmsView;
import com.lu.weather.view.weathercur.view.WeatherPillatLayout;
import com.lu.weather.view.weatherpred.view.WeatherPredLayout;
import com.lu.weatherlib.R;

import ad.listener.AdCallback;
import ad.loader.NativeAdLoader;
import ad.params.AdFactory;
import ad.params.AdInfoUtils;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.AppInstallUtils;
import ad.params.UrlUtils;
import app.device.DensityUtils;
import app.device.ViewUtils;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.core.net.state.NetworkUtils;
import app.receiver.NetworkStateMonitor;
import app.core.view.scroll.ScrollViewListener;
import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import news.uc.ui.NewsTabController;
import weather.notification.WeatherNotifier;
import app.weather.ui.details.SuggestionPanel;
import app.weather.task.CachedWeatherTask;
import app.weather.util.AqiUtils;
import app.weather.util.ApiConfig;
import app.weather.util.DateUtils;
import app.weather.util.NewsLauncher;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherStore;
import support.lifecycle.Observer2;

import java.util.Date;
import java.util.HashMap;

import app.device.LiveEventBus;
/**
 * Implements both network listener interfaces so the monitor created in initNetworkMonitor can
 * call back into this fragment directly.
 */
public class WeatherFragment extends AbsWeatherFragment implements NetworkStateMonitor.NetChangeListener, NetworkStateMonitor.WifiStatusListener {
    // 包含7天天气的布局
    public View forecastContainer;

    // 七天的预测布局
    public WeatherPillatLayout forecastLayout;

    // 空气质量图标
    public ImageView aqiIconView;

    // 空气质量数值
    public TextView aqiTextView;

    // 预警信息
    public CustomAlarmsView alarmsView;

    // 当前温度的布局
    public View currentLayout;

    // 当前天气
    public TextView weatherText;
    public TextView tmpText;

    // 今天明天的天气展示布局
    public View todayTomorrowLayout;

    public WeatherPredLayout weatherPredLayout;

    // 空气质量布局
    public RelativeLayout aqiDetailLayout;
    public View suggestionLayout; // 天气指数 容器
    public RelativeLayout newsProgressLayout; // 新闻Loading
    public RelativeLayout retryLayout; // 新闻刷新
    public RelativeLayout bottomAdLayout; // 底部广告
    public View fragmentLinearLayout;

    // 预警信息的数据集合
    public BaseArrayList<AlarmsInfo> alarmsInfoList;

    /**
     * Defaults to true and is overwritten from the "load_news" argument in onCreate, which runs
     * before onCreateView; it then decides whether the news container is shown, whether the
     * suggestion panel is visible, and whether scrolling or network changes check the news
     * position.
     */
    public boolean loadNews = true;
    public View newsContainer; // 新闻容器
    /**
     * A screen y coordinate that an ad slot's top must rise above before the slot loads: status
     * bar height plus 50 dp, computed in initScreenMetrics and left at 0 if that computation
     * throws.
     */
    public int scrollThreshold;
    /**
     * Last scroll offset divided by 4 and capped at 255, written by the scroll listener in
     * bindListeners.
     */
    public int fetchIndex;
    public int statusBarHeight;
    /**
     * Cleared by showNewsSection and not set back to true anywhere in this class, so
     * checkNewsVisible builds the news tabs at most once per fragment instance.
     */
    public boolean newsPending = true; // 新闻是否未处理
    /**
     * Shared output buffer for getLocationOnScreen; checkNewsVisible and checkAdVisibilityNow both
     * overwrite it and read index 1 right after, so neither relies on a value left by the other.
     */
    public int[] location = new int[2];
    public NewsTabController newsTabs;

    /**
     * Each flag is set just before its ad request starts, so each slot is requested at most once,
     * even if that request fails.
     */
    public boolean hasLoadedMiddleAd;
    public boolean hasLoadedBottomAd;
    public RelativeLayout middleAdLayout;

    // 网络状态监听
    public NetworkStateMonitor networkMonitor;

    // 多日天气预报
    public View fortyForecastContainer; // 多日天气预报的容器布局
    public FortyWeatherLayout fortyWeatherLayout;
    public TextView openFortyWeatherView; // 打开多日天气的入口

    // 天气指数
    public SuggestionPanel suggestionHelper;

    // 今日天气
    public RelativeLayout todayWeatherLayout;
    public TextView todayChangeRangeView;// 今天最高/最低气温
    public TextView todayConditionView; // 今天晴/阴
    public ColorTextView todayAqiView;
    /**
     * Day entries picked by refreshTodayTomorrow; they keep the last successfully read entries
     * after the views are filled.
     */
    public DailyForecastInfo todayForecast = null;

    // 明天天气
    public RelativeLayout tomorrowWeatherLayout;
    public TextView tomorrowChangeRangeView;// 明天最高/最低气温
    public TextView tomorrowConditionView; // 明天晴/阴
    public ColorTextView tomorrowAqiView;
    public DailyForecastInfo tomorrowForecast = null;

    public View noNetView;

    public WeatherFragment() {
        new HashMap<>();
    }

    @SuppressLint("ValidFragment")
    public WeatherFragment(int pos, ImageView bgIv) {
        super(pos, bgIv);
        new HashMap<>();
    }

    @Override
    public String getPageName() {
        return "天气界面";
    }

    /**
     * The anonymous listeners in this class reach fragment state through these static helpers.
     * Several return the same field; for example, every getPullScrollView variant returns
     * pullRefreshScrollView, and both setCityInfo variants assign cityInfo.
     */
    public static int getCityPosition(WeatherFragment weatherFragment) {
        return weatherFragment.cityPosition;
    }

    public static WeatherInfo getWeatherInfo(WeatherFragment weatherFragment) {
        return weatherFragment.weatherInfo;
    }

    public static RelativeLayout getNewsProgressLayout(WeatherFragment weatherFragment) {
        return weatherFragment.newsProgressLayout;
    }

    public static void checkAdVisibility(WeatherFragment fragment) {
        fragment.checkAdVisibilityNow();
    }

    public static View getUcRootView(WeatherFragment fragment) {
        return fragment.ucTopView;
    }

    public static boolean isLoadNews(WeatherFragment fragment) {
        return fragment.loadNews;
    }

    public static void checkNewsPosition(WeatherFragment fragment) {
        fragment.checkNewsVisible();
    }

    public static WeatherInfo getWeatherInfoForDetail(WeatherFragment fragment) {
        return fragment.weatherInfo;
    }

    public static void showNewsTabs(WeatherFragment fragment) {
        fragment.showNewsLayout();
    }

    public static boolean isPullRefreshStarted(WeatherFragment weatherFragment) {
        return weatherFragment.pullRefreshStarted;
    }

    /**
     * Returns the value just assigned, so callers can set and test the flag in one expression.
     */
    public static boolean setPullRefreshStarted(WeatherFragment weatherFragment, boolean pullRefreshStarted) {
        return weatherFragment.pullRefreshStarted = pullRefreshStarted;
    }

    public static PullToRefreshScrollView getPullScrollView(WeatherFragment weatherFragment) {
        return weatherFragment.pullRefreshScrollView;
    }

    public static PullToRefreshScrollView getPullScrollViewTop(WeatherFragment fragment) {
        return fragment.pullRefreshScrollView;
    }

    public static PullToRefreshScrollView getPullScrollViewRefresh(WeatherFragment fragment) {
        return fragment.pullRefreshScrollView;
    }

    public static int getCityPositionAlt(WeatherFragment fragment) {
        return fragment.cityPosition;
    }

    public static CityInfo setCityInfo(WeatherFragment fragment, CityInfo currentCity) {
        return fragment.cityInfo = currentCity;
    }

    public static CityInfo setCityInfoAlt(WeatherFragment fragment, CityInfo cityInfo) {
        return fragment.cityInfo = cityInfo;
    }

    public static WeatherInfo getWeatherInfoAlt(WeatherFragment fragment) {
        return fragment.weatherInfo;
    }

    public static CityInfo getCityInfo(WeatherFragment fragment) {
        return fragment.cityInfo;
    }

    public static PullToRefreshScrollView getPullScrollViewSmooth(WeatherFragment fragment) {
        return fragment.pullRefreshScrollView;
    }

    public static PullToRefreshScrollView getPullScrollViewPost(WeatherFragment fragment) {
        return fragment.pullRefreshScrollView;
    }

    public static void refreshNewsTabs(WeatherFragment fragment) {
        fragment.refreshNewsTabsView();
    }

    public static ViewGroup getFragmentRoot(WeatherFragment fragment) {
        return fragment.rootView;
    }

    public static PullToRefreshScrollView getPullScrollViewAqi(WeatherFragment weatherFragment) {
        return weatherFragment.pullRefreshScrollView;
    }

    public static PullToRefreshScrollView getPullScrollViewAqiSmooth(WeatherFragment weatherFragment) {
        return weatherFragment.pullRefreshScrollView;
    }

    public static RelativeLayout getRetryLayout(WeatherFragment weatherFragment) {
        return weatherFragment.retryLayout;
    }

    /**
     * Posts an empty object on the "back_to_weather" channel; the observer registered in
     * bindListeners reacts by resetting the news tabs' scroll position.
     */
    public static void sendBackToWeather(Context ctx) {
        LiveEventBus.get("back_to_weather").post(new Object());
    }

    /**
     * 刷新天气预测布局
     */
    public final void refreshPredLayout() {
        weatherPredLayout.bindForecast(weatherInfo);
    }

    /**
     * 绑定天气指数的数据
     */
    public final void refreshSuggestion() {
        // When the activity is restricted the index panel is hidden; otherwise the panel helper is
        // created on the first call and reused, then given fresh data. Any exception while binding
        // hides the whole panel instead of leaving it half filled.
        try {
            // 天气指数面板
            if (UrlUtils.isRestricted(getActivity())) {
                ViewUtils.setViewVisibility(suggestionLayout, View.GONE);
            } else {
                SuggestionInfo suggesstion = weatherInfo.getSuggestionInfo();
                // 天气指数哪里的UI布局
                if (suggestionHelper == null) {
                    suggestionHelper = new SuggestionPanel(getActivity(), suggestionLayout);
                }
                suggestionHelper.updateData(suggesstion);
                // Panel visibility follows loadNews, so pages opened without news also hide the
                // indices.
                suggestionHelper.setVisible(loadNews);
                suggestionHelper.setupList();
            }
        } catch (Exception e) {
            ViewUtils.setViewVisibility(suggestionLayout, View.GONE);
        }
    }

    /**
     * 绑定气象信息的数据，包括体感温度，风向，相对湿度
     */
    public final void refreshMeteoroLines() {
        // If there is no current-conditions block, the three rows keep whatever text they showed
        // before.
        NowInfo nowInfo = weatherInfo.getNowInfo();
        if (nowInfo == null) {
            return;
        }
        // Fills three rows from the current conditions: feels-like temperature with ℃, localized
        // wind direction with its scale plus 级, and humidity with %; for example, a humidity value
        // of 65 is shown as 65%.
        String lineTitle1 = getString(R.string.meteoro_fl);
        String lineData1 = nowInfo.getFl() + "℃";
        setMeteoroLine(rootView, R.id.meteoroLine1, lineTitle1, lineData1);


        String lineTitle2 = WeatherStore.localizeWindDirection(nowInfo.getDir());
        String lineData2 = nowInfo.getSc() + "级";
        setMeteoroLine(rootView, R.id.meteoroLine2, lineTitle2, lineData2);


        String lineTitle3 = getString(R.string.meteoro_hum);
        String lineData3 = nowInfo.getHum() + "%";
        setMeteoroLine(rootView, R.id.meteoroLine3, lineTitle3, lineData3);
    }

    public final void setMeteoroLine(View view, int layoutId, String title1, String data1) {
        // Each row is an included layout found by id, whose tv_title and tv_describe children
        // receive the two strings; a missing row id would make lineView null and throw.
        View lineView = view.findViewById(layoutId);
        TextView tv_title = (TextView) lineView.findViewById(R.id.tv_title);
        setViewContent(tv_title, title1, 0);

        TextView tv_describe = (TextView) lineView.findViewById(R.id.tv_describe);
        setViewContent(tv_describe, data1, 0);
    }

    @Override
    public void updateViews() {
        // 设置指数布局的高度
        int realFragmentHeight = (int) (WeatherStore.getContentHeight(getActivity()) * (21.5 / 48.0));
        View aqiDetail = rootView.findViewById(R.id.aqiLayout);
        aqiDetail.getLayoutParams().height = realFragmentHeight - 55;
    }

    /**
     * 绑定未来7天的天气信息
     */
    public final void refreshForecast() {
        BaseArrayList<DailyForecastInfo> forecastList = weatherInfo.getDailyForecastInfoList();

        // The list is handed to the layout even when null or empty; the container's visibility
        // below is what hides an empty forecast.
        forecastLayout.setForecasts(forecastList);

        if (forecastList != null && forecastList.size() > 0) {
            ViewUtils.setViewVisibility(forecastContainer, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(forecastContainer, View.GONE);
        }
    }

    @Override
    public void updateWeather(boolean refreshLayout) {
        try {
            if (weatherInfo != null) {
                // The returned icon resource is not used here.
                WeatherStore.getSunnyIconRes(cityPosition, 0xff);

                // Each refresh step reads weatherInfo. If any step throws, the later steps are
                // skipped, because the catch below covers the whole block.
                refreshUpdateTime();
                refreshAqi();
                refreshAlarms();
                refreshCurrentWeather();
                refreshTodayTomorrow();
                refreshPredLayout();
                refreshForecast();
                refreshFortyForecast();
                refreshSuggestion();
                refreshMeteoroLines();

                // Reached only if every refresh step above succeeded; if one throws, the container
                // keeps its previous visibility.
                ViewUtils.setViewVisibility(fragmentLinearLayout, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(fragmentLinearLayout, View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when weatherInfo is null or a step threw. loadData does nothing unless this
        // flag is true, so it has to be set before the call below.
        this.isLoaded = true;

        if (refreshLayout) {
            loadData();
        }
    }

    /**
     * 刷新当前的温度
     */
    public final void refreshCurrentWeather() {
        // A missing current-conditions block hides the temperature area with INVISIBLE, so it
        // keeps its space and the layout below it does not jump.
        NowInfo currentInfo = weatherInfo.getNowInfo();
        if (currentInfo != null) {
            tmpText.setText(currentInfo.getTmp());
            weatherText.setText(WeatherStore.getWeatherDesc(getActivity(), currentInfo.getCode()));

            ViewUtils.setViewVisibility(currentLayout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(currentLayout, View.INVISIBLE);
        }
    }

    /**
     * 刷新更新的时间
     */
    public final void refreshUpdateTime() {
        BasicInfo basicInfo = weatherInfo.getBasicInfo();
        Date date;
        // A refresh time of 0 means no local refresh has been recorded, so the time comes from
        // parsing the basic info's local time string; otherwise the stored millisecond value is
        // used.
        if (weatherInfo.getRefreshTime() == 0) {
            date = DateUtils.parseDateTime(basicInfo.getLoc());
        } else {
            date = new Date(weatherInfo.getRefreshTime());
        }
        // The pull-to-refresh label shows only hour and minute for today's updates, and a
        // month-day-time form for older ones.
        if (DateUtils.isToday(date)) {
            pullRefreshScrollView.getLoadingLayoutProxy()
                    .setPullLabel(getString(R.string.update_time) + " "
                            + DateUtils.formatHourMinute(date));
        } else {
            pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(
                    getString(R.string.update_time) + " "
                            + DateUtils.formatMonthDayTime(date));
        }
    }

    public View ucTitleView; // 标签栏
    public View ucBottomView;
    public View ucTopView; // 最上面的布局

    public View ucLoadingView; // 新闻加载中
    public View ucRootView; // 新闻容器 - 根布局LinearLayout
    public View ucHowView; // 占位View

    public void setUcViews(View titleView, View bottomView, View topView) {
        this.ucTitleView = titleView;
        this.ucBottomView = bottomView;
        this.ucTopView = topView;
    }

    /**
     * 刷新今天明天的天气布局
     */
    public final void refreshTodayTomorrow() {
        // 获取七天的天气数据
        BaseArrayList<DailyForecastInfo> forecastList = weatherInfo.getDailyForecastInfoList();
        // At least three daily entries are required before the today/tomorrow panel is filled;
        // with two or fewer it is hidden with INVISIBLE and no field is touched.
        if (forecastList == null || forecastList.size() <= 2) {
            ViewUtils.setViewVisibility(todayTomorrowLayout, View.INVISIBLE);
            return;
        }

        // Today is the entry at the index that findCurrentDayIndex reports for the current date,
        // and tomorrow is the next entry. If either index is out of range, get throws and the
        // outer catch hides the panel; for example, an index of 4 in a 5-entry list fails on
        // tomorrow at index 5.
        try {
            // 获取当前日期的下标
            int acIndex = WeatherStore.findCurrentDayIndex(weatherInfo);

            // 获取今日的预测信息,包括气温最高最低、天气、AQI等
            todayForecast = forecastList.get(acIndex);
            // 今天最高、最低气温
            todayChangeRangeView.setText(todayForecast.getMax() + "/" + todayForecast.getMin() + "℃");

            todayConditionView.setText(WeatherStore.getWeatherDesc(getActivity(), todayForecast.getCode_d()));

            // 获取明天的预测信息
            int tomorrowIndex = acIndex + 1;
            // A failure on tomorrow leaves today's views and todayForecast already updated,
            // because the catch only changes the panel's visibility.
            tomorrowForecast = forecastList.get(tomorrowIndex);
            // 明天最高、最低气温
            tomorrowChangeRangeView.setText(tomorrowForecast.getMax() + "/" + tomorrowForecast.getMin() + "℃");

            tomorrowConditionView.setText(WeatherStore.getWeatherDesc(getActivity(), tomorrowForecast.getCode_d()));


            // 今天AQI
            try {
                double realAQI = forecastList.get(acIndex).getAvgAQI();
                // An average AQI of 0 or NaN counts as missing: throwing sends control to the
                // local catch, which hides only this chip and lets the rest of the panel stay
                // visible.
                if (realAQI == 0 || Double.isNaN(realAQI)) {
                    throw new Exception();
                }
                // The value is truncated to int for the label and color; for example, 87.9 is
                // looked up as 87.
                todayAqiView.setCtvTitleText(AqiUtils.getAqiDescription(getActivity(), (int) realAQI));
                todayAqiView.setCtvBackgroundColor(AqiUtils.getAqiColor((int) realAQI));

                ViewUtils.setViewVisibility(todayAqiView, View.VISIBLE);
            } catch (Exception e) {
                ViewUtils.setViewVisibility(todayAqiView, View.GONE);
            }


            // 明天的AQI
            try {
                // Tomorrow's AQI chip follows the same rule as today's, independently of it.
                double realAQI = forecastList.get(tomorrowIndex).getAvgAQI();
                if (realAQI == 0 || Double.isNaN(realAQI)) {
                    throw new Exception();
                }
                tomorrowAqiView.setCtvTitleText(AqiUtils.getAqiDescription(getActivity(), (int) realAQI));
                tomorrowAqiView.setCtvBackgroundColor(AqiUtils.getAqiColor((int) realAQI));

                ViewUtils.setViewVisibility(tomorrowAqiView, View.VISIBLE);
            } catch (Exception e) {
                ViewUtils.setViewVisibility(tomorrowAqiView, View.GONE);
            }


            ViewUtils.setViewVisibility(todayTomorrowLayout, View.VISIBLE);
        } catch (Exception e) {
            ViewUtils.setViewVisibility(todayTomorrowLayout, View.INVISIBLE);
        }
    }

    /**
     * Only ImageView and TextView are handled; an ImageView gets the resource id and ignores the
     * title, a TextView gets the title, and any other view is left unchanged.
     */
    public final void setViewContent(View parent, String title, int imageResId) {
        if (parent instanceof ImageView) {
            ((ImageView) parent).setImageResource(imageResId);
        } else if (parent instanceof TextView) {
            ((TextView) parent).setText(title);
        }
    }

    /**
     * Called through showNewsTabs when the news controller reports it is ready: it reveals the
     * placeholder and news root and removes the loading indicator.
     */
    public final void showNewsLayout() {
        ViewUtils.setViewVisibility(ucHowView, View.VISIBLE);
        ViewUtils.setViewVisibility(ucRootView, View.VISIBLE);
        ViewUtils.setViewVisibility(ucLoadingView, View.GONE);
    }

    /**
     * Nulling the field after stopping makes a second call a no-op.
     */
    public final void releaseNetworkMonitor() {
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
    }

    @Override
    public void onWifiStatusChanged(WifiConnStatus status) {
        if (newsTabs != null) {
            newsTabs.onNetworkChanged(status);
        }
    }

    @Override
    public void onNetChanged(boolean isOn, boolean isWifi) {
        // Only a change to an available connection is acted on. With tabs already built the change
        // is forwarded to them; otherwise, if news is enabled, the position check runs and may
        // build the tabs now that the network is up.
        if (isOn || isWifi) {
            if (newsTabs != null) {
                newsTabs.notifyPanels(isOn, isWifi);
            } else if (loadNews) {
                checkNewsVisible();
            }
        }
    }

    public final void refreshNewsTabsView() {
        if (newsTabs != null) {
            newsTabs.resetScroll();
        }
    }

    /**
     * The threshold is status bar height plus 50 dp; for example, a 72 px status bar on a
     * density-3 screen gives 72 + 150 = 222 px. An exception leaves both fields at their previous
     * values, which are 0 for a new instance.
     */
    public final void initScreenMetrics() {
        // 状态栏高度，让title布局滑到负这个值，以达到吸顶的状态
        try {
            statusBarHeight = DensityUtils.getStatusBarHeight(BaseApplication.getAppContext());

            scrollThreshold = statusBarHeight + DensityUtils.dpToPx(BaseApplication.getAppContext(), 50.0F);
            getActivity().getWindowManager().getDefaultDisplay()
                    .getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        // Reports the event on every tap, but opens the AQI detail screen only on API 11 and
        // above, passing this page's city position as DATA_KEY.
        aqiDetailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WeatherStore.reportEvent("airquality");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Intent intent_detail = new Intent(getActivity(), AqiNewActivity.class);
                    intent_detail.putExtra("DATA_KEY", cityPosition);
                    intent_detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_detail);
                }
            }
        });

        // 天气预警
        alarmsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WeatherStore.reportEvent("earlywarning");
                // The whole weather object is passed as an extra, so WeatherInfo must be storable
                // in an Intent; the alert notification is cancelled once the detail screen is
                // opened.
                Intent intent = new Intent(getActivity(), AlarmsActivity.class);
                intent.putExtra("weatherInfo", weatherInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                WeatherNotifier.cancelNotification();
            }
        });

        // On a "key_back" event the scroll to the top is posted to the scroll view's queue so it
        // runs after pending layout work; the jump with scrollTo is followed by smoothScrollTo to
        // the same place. Observing with this fragment as owner ties the subscription to its
        // lifecycle.
        LiveEventBus.get("key_back", Boolean.class).observe(this, new Observer2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getPullScrollViewPost(WeatherFragment.this).getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        getPullScrollViewTop(WeatherFragment.this).getRefreshableView().scrollTo(0, 0);
                        getPullScrollViewSmooth(WeatherFragment.this).getRefreshableView().smoothScrollTo(0, 0);
                    }
                });

            }
        });


        // Pairs with sendBackToWeather: any post on that channel resets the news tabs' scroll
        // while this fragment is observing.
        LiveEventBus.get("back_to_weather").observe(this, new Observer2<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshNewsTabs(WeatherFragment.this);
            }
        });


        // 点击后滑动到七天预报
        rootView.findViewById(R.id.aqiLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 滑动到forecastinclude的位置
                View forecastInclude = getFragmentRoot(WeatherFragment.this).findViewById(R.id.forecastInclude);
                // Scrolls down only, by the gap between the forecast block's top and the current
                // scroll offset; for example, a top of 1400 with scrollY 300 scrolls by 1100,
                // while a scrollY of 1500 leaves the view where it is.
                int scrollY = forecastInclude.getTop(); // forecastinclude这个布局上面有多少控件
                float scrollHeight = getPullScrollViewAqi(WeatherFragment.this).getRefreshableView().getScrollY();
                if (scrollY > scrollHeight) {
                    getPullScrollViewAqiSmooth(WeatherFragment.this).getRefreshableView().smoothScrollBy(0, scrollY - (int) scrollHeight);
                }


            }
        });

        // Only swaps the retry view for the progress view; loading the news is left to later
        // scroll or network events.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新闻再次刷新
                ViewUtils.setViewVisibility(getRetryLayout(WeatherFragment.this), View.GONE);
                ViewUtils.setViewVisibility(getNewsProgressLayout(WeatherFragment.this), View.VISIBLE);
            }
        });

        // Runs on every scroll change. The activity check stops work after detachment, because the
        // ad and news checks need a Context.
        pullRefreshScrollView.setScrollViewListener(new ScrollViewListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(PullToRefreshScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (getActivity() == null)
                    return;// 没有activity了就不刷新界面了

                // 检查是否需要加载广告
                if (WeatherFragment.this != null) {
                    checkAdVisibility(WeatherFragment.this);

                    // Maps the scroll offset to 0..255 at four pixels per step; for example, y =
                    // 400 gives 100 and y = 1200 is capped at 255. The title background becomes
                    // opaque only at 255, so from y = 1020 upward, and is transparent below that.
                    int index = y / 4;
                    if (index > 255) {
                        index = 255;
                    }
                    fetchIndex = index;
                    // 设置新闻标题的背景
                    if (getUcRootView(WeatherFragment.this) != null) {
                        if (index == 0xff) {
                            getUcRootView(WeatherFragment.this).setBackgroundColor(getResources().getColor(R.color.weather_uc_title_color));
                        } else {
                            getUcRootView(WeatherFragment.this).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        }
                    } // 如果需要加载新闻，滑动时检查新闻布局的位置
                    // Each scroll re-runs the news position check, which builds the tabs the first
                    // time the container reaches the status bar.
                    if (isLoadNews(WeatherFragment.this)) {
                        checkNewsPosition(WeatherFragment.this);
                    }
                }
            }
        });

        // 气象详情 点击事件
        rootView.findViewById(R.id.rl_meteoro_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeteoroDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("weather", getWeatherInfoForDetail(WeatherFragment.this));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

                WeatherStore.reportEvent("MeteorologicalMore");
            }
        });

        // Returning false lets the touch continue to the view's other handling; the listener only
        // reports the event.
        tmpText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WeatherStore.reportEvent("temperature");
                return false;
            }
        });

        // The entry text gains a download prompt when the app with this package name is not
        // installed; in both cases the click hands that package name to WeatherStore.openApp.
        if (!AppInstallUtils.isAppInstalled(getContext(), "com.lu.ashionweather")) {
            openFortyWeatherView.setText(getContext().getString(R.string.open_to_forty_weather));
            openFortyWeatherView.append(",");
            openFortyWeatherView.append(getContext().getString(R.string.btn_click_download));

        } else {
            openFortyWeatherView.setText(getContext().getString(R.string.open_to_forty_weather));
        }
        openFortyWeatherView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WeatherStore.openApp(getContext(), "com.lu.ashionweather");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreenMetrics();
        Bundle args = getArguments();
        if (args != null) {
            loadNews = args.getBoolean("load_news", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so view lookup, listener binding and
        // monitor creation happen once per fragment instance.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.weather_detail_fragment, container, false);
            fragmentLinearLayout = rootView.findViewById(R.id.fragmentLinearLayout);

            // Several views are looked up under aqiLayout or fragmentLinearLayout rather than
            // rootView, so their ids must sit under those containers in the layout.
            View aqiLayout = fragmentLinearLayout.findViewById(R.id.aqiLayout);
            // 中间显示正常时的广告展示布局
            middleAdLayout = (RelativeLayout) rootView.findViewById(R.id.adLayoutMiddle);
            bottomAdLayout = (RelativeLayout) rootView.findViewById(R.id.adLayoutBottom);
            // 自定义广告
            LinearLayout rl_ad_side = (LinearLayout) rootView.findViewById(R.id.rl_ad_side);

            aqiDetailLayout = (RelativeLayout) fragmentLinearLayout.findViewById(R.id.aqiDetailLayout);
            aqiIconView = (ImageView) aqiDetailLayout.findViewById(R.id.aqiIconView);
            aqiTextView = (TextView) aqiDetailLayout.findViewById(R.id.aqiTextView);

            alarmsView = (CustomAlarmsView) aqiLayout.findViewById(R.id.alarmsDetailLayout);

            currentLayout = aqiLayout.findViewById(R.id.currentLayout);
            tmpText = (TextView) currentLayout.findViewById(R.id.currentTmp);
            weatherText = (TextView) currentLayout.findViewById(R.id.currentWeather);

            // 实况天气上的信息栏
            {
                todayTomorrowLayout = fragmentLinearLayout.findViewById(R.id.todayTomorrowLayout);
                weatherPredLayout = (WeatherPredLayout) todayTomorrowLayout.findViewById(R.id.weatherPredLayout);
                todayWeatherLayout = (RelativeLayout) todayTomorrowLayout.findViewById(R.id.todayWeather);
                todayChangeRangeView = (TextView) todayWeatherLayout.findViewById(R.id.tv_today_changerange);
                todayConditionView = (TextView) todayWeatherLayout.findViewById(R.id.tv_today_weather_condition);
                todayAqiView = (ColorTextView) todayWeatherLayout.findViewById(R.id.tv_today_aqi);


                tomorrowWeatherLayout = (RelativeLayout) todayTomorrowLayout.findViewById(R.id.tomorrowWeather);
                tomorrowChangeRangeView = (TextView) tomorrowWeatherLayout.findViewById(R.id.tv_tomorrow_changerange);
                tomorrowConditionView = (TextView) tomorrowWeatherLayout.findViewById(R.id.tv_tomorrow_weather_condition);
                tomorrowAqiView = (ColorTextView) tomorrowWeatherLayout.findViewById(R.id.tv_tomorrow_aqi);// 明日AQI布局
            }

            // forecastContainer is the same R.id.forecastInclude view that the AQI click handler
            // scrolls to.
            forecastContainer = fragmentLinearLayout.findViewById(R.id.forecastInclude);
            forecastLayout = (WeatherPillatLayout) forecastContainer.findViewById(R.id.weatherPillat);

            // 多日天气
            fortyForecastContainer = fragmentLinearLayout.findViewById(R.id.fortyForecastInclude);
            TextView tvFortyTitle = (TextView) fortyForecastContainer.findViewById(R.id.tvFortyTitle);

            fortyWeatherLayout = (FortyWeatherLayout) fortyForecastContainer.findViewById(R.id.fortyWeather);
            openFortyWeatherView = (TextView) fortyForecastContainer.findViewById(R.id.tv_open_forty_weather);

            // 天气指数
            suggestionLayout = rootView.findViewById(R.id.suggestionLayout);

            newsProgressLayout = (RelativeLayout) rootView.findViewById(R.id.rl_news_listview_progressbar);
            retryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_click_retry);

            noNetView = rootView.findViewById(R.id.no_net_hit);
            RelativeLayout adWrapAdLayout = (RelativeLayout) rootView.findViewById(R.id.adWrapAdLayout);


            // 新闻
            newsContainer = rootView.findViewById(R.id.new_container);

            ucHowView = rootView.findViewById(R.id.uc_how_view);
            ucRootView = rootView.findViewById(R.id.uc_root);
            ucLoadingView = rootView.findViewById(R.id.uc_news_loading);
            // The news container is hidden for pages created with load_news false; scroll and
            // network paths also skip the news check in that case.
            if (!loadNews) {
                ViewUtils.setViewVisibility(newsContainer, View.GONE);
            } else {
                ViewUtils.setViewVisibility(newsContainer, View.VISIBLE);
            }

            // Base initialization runs before bindListeners, which uses pullRefreshScrollView and
            // rootView and registers listeners on the cached views.
            super.initData();
            bindListeners();
            initNetworkMonitor();

        }
        // Runs on every onCreateView, including reuse of the cached root, so returning to the page
        // re-binds data and schedules loadData.
        updateWeather(true);

        // A view can have only one parent, so a reused root is detached from its previous
        // container before being returned; otherwise adding it again would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The monitor is stopped before the base teardown; the news controller reference is
        // dropped afterwards, so later network callbacks have nothing to forward to.
        releaseNetworkMonitor();
        super.onDestroy();
        newsTabs = null;
    }

    /**
     * 初始化网络状态监听
     */
    public final void initNetworkMonitor() {
        // Both listeners are attached before start so no early change is missed; the monitor's own
        // network check is turned off.
        networkMonitor = new NetworkStateMonitor(getContext());
        networkMonitor.setNetCheckEnabled(false);
        networkMonitor.setNetChangeListener(this);
        networkMonitor.setWifiStatusListener(this);
        networkMonitor.start();
    }

    /**
     * Without an attached activity the slot is simply hidden. Otherwise the loader is created, an
     * ad click opens the ad's URL with its title as a web page, and the ad's close view, if
     * present, hides the slot; load runs last, after these callbacks are attached.
     */
    public final void loadNativeAd(final RelativeLayout relativeLayout, AdParameter adParameter, NativeAdsInfo nativeAdsInfo, String tip) {
        if (getActivity() != null) {
            NativeAdLoader loader = new NativeAdLoader(getActivity(), relativeLayout, adParameter, nativeAdsInfo, nativeAdsInfo, tip);
            loader.setClickCallback(new AdCallback<MediaInfo>() {
                @Override
                public void onAdClick(MediaInfo mediaInfo) {
                    if (mediaInfo != null) {
                        String adTitle = AdInfoUtils.getTitle(mediaInfo);
                        NewsLauncher.openWebPage(BaseApplication.getAppContext(), AdInfoUtils.getAdUrl(mediaInfo), adTitle);
                    }
                }
            });

            if (nativeAdsInfo.getDelteView() != null) {// 关闭广告的按钮
                nativeAdsInfo.getDelteView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewUtils.setViewVisibility(relativeLayout, View.GONE);
                    }
                });
            }
            loader.load();
        } else {
            ViewUtils.setViewVisibility(relativeLayout, View.GONE);
        }
    }

    /**
     * Sets the loaded flag before requesting, so scroll events arriving during or after the
     * request do not start a second load for this slot.
     */
    public final void loadBottomAd() {
        hasLoadedBottomAd = true;
        AdParameter adParameter = AdParamFactory.weatherLive2NewsParam();
        NativeAdsInfo nativeAdsInfo = AdFactory.createNativeAdsInfo(getActivity(), "");

        loadNativeAd(bottomAdLayout, adParameter, nativeAdsInfo, "生活指数和新闻之间的广告");
    }

    /**
     * The middle slot passes its descriptive tip both when creating the ads info and to the
     * loader, while the bottom slot creates its ads info with an empty string.
     */
    public final void loadMiddleAd() {
        hasLoadedMiddleAd = true;
        AdParameter adParameter = AdParamFactory.weatherDaysCustParam();
        NativeAdsInfo nativeAdsInfo = AdFactory.createNativeAdsInfo(getActivity(), "多天天气和当前气象信息之间的广告");

        loadNativeAd(middleAdLayout, adParameter, nativeAdsInfo, "多天天气和当前气象信息之间的广告");
    }

    /**
     * 加载天气界面数据
     */
    @Override
    public void loadData() {
        // Does nothing until updateWeather has set isLoaded. After 600 ms the first run only
        // starts the pull-to-refresh animation and marks it started; a later run resolves the city
        // and fetches weather.
        if (isLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isPullRefreshStarted(WeatherFragment.this)) {
                        setPullRefreshStarted(WeatherFragment.this, true);
                        if (getPullScrollView(WeatherFragment.this) != null) {
                            getPullScrollViewRefresh(WeatherFragment.this).setRefreshing();
                        }
                    } else {
                        // The city list entry at this page's position is either the sentinel
                        // "Location", which means the current located city from AppConfig, or an
                        // id that is looked up in the city database.
                        String city = WeatherStore.getCityList().get(getCityPositionAlt(WeatherFragment.this));
                        if (TextUtils.equals("Location", city)) {
                            setCityInfo(WeatherFragment.this, AppConfig.currentCity);
                        } else {
                            setCityInfoAlt(WeatherFragment.this, CityDatabase.getInstance(getActivity()).findCityById(city));
                        }

                        // The task receives the city and this fragment, and the currently held
                        // weather info is passed as its single execute argument.
                        new CachedWeatherTask(BaseApplication.getAppContext(), getCityInfo(WeatherFragment.this), WeatherFragment.this)
                                .execute(new WeatherInfo[]{getWeatherInfoAlt(WeatherFragment.this)});
                    }
                }
            }, 600L);
        }
    }

    /**
     * 检查新闻tabs是否可以显示
     * 可以显示就调用showNewsSection()
     * @see WeatherFragment#showNewsSection()
     */
    public final void checkNewsVisible() {
        // Without a network the retry view is shown and the news placeholder hidden, and no
        // position check is made.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ViewUtils.setViewVisibility(retryLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(ucHowView, View.GONE);
            return;
        }
        newsContainer.getLocationOnScreen(location);

        // The news section is built only once the container's top on screen reaches the status bar
        // or above; for example, with a 72 px status bar, a top at 60 px triggers it and 300 px
        // does not. Each time that happens the retry view is hidden.
        if (location[1] <= statusBarHeight) {
            ViewUtils.setViewVisibility(retryLayout, View.GONE);
            if (newsPending) {
                showNewsSection();
            }
        }
    }

    public final void showNewsSection() {
        ViewUtils.setViewVisibility(ucHowView, View.VISIBLE);

        // newsPending is cleared before the controller is built, so scroll callbacks during
        // construction cannot build a second one.
        newsPending = false;
        newsTabs = new NewsTabController(getActivity(), newsContainer, getChildFragmentManager(), pullRefreshScrollView, true);
        newsTabs.setTabIcons(R.drawable.weather_tab_news_selector, R.drawable.weather_tab_video_selector, R.drawable.weather_tab_text_selector, R.color.weather_uc_news_bottom_color);
        newsTabs.applyTheme(R.color.weather_uc_news_title_comm_color, R.color.weather_uc_news_title_select_color, R.color.weather_uc_news_title_select_color,
                android.R.color.transparent, R.drawable.pic_add_channel);
        newsTabs.setScrollOffset(AppConfig.actionBarHeight);
        newsTabs.setTitleViews(ucTitleView, ucBottomView);
        newsTabs.setChannelType(R.drawable.logo);
        newsTabs.setSourceTitle(getResources().getString(R.string.weather_app_name));
        newsTabs.setVideoFromTag("from_table_weather");

        WeatherInfo weatherInfo = getWeatherInfoForDetail(WeatherFragment.this);
        // The controller gets the city's coordinates and name only when both weather info and its
        // basic info exist; otherwise that call is skipped.
        if (weatherInfo != null) {
            BasicInfo basicInfo = weatherInfo.getBasicInfo();
            if (basicInfo != null) {// 城市信息
                newsTabs.setLocation(basicInfo.getLat(), basicInfo.getLon(), basicInfo.getCity());
            }
        }

        newsTabs.setListener(new ChannelReadyCallback2() {
            @Override
            public void onHide() {
            }

            @Override
            public void onReady() {
                showNewsTabs(WeatherFragment.this);
            }
        });
        // The channel name comes from the stored NEWS_URL_V2 preference, with "uc" when none is
        // stored.
        newsTabs.setNewsChannelName(ApiConfig.readPref(getContext(), "NEWS_URL_V2", "uc"));

        newsTabs.switchContent();
        newsTabs.showNewsTab();
    }

    /**
     * Each slot loads the first time its top is above scrollThreshold while the ad manager is not
     * busy; a slot skipped because the manager was busy is checked again on the next scroll.
     */
    public final void checkAdVisibilityNow() {// 每次滑动都会调用
        if (middleAdLayout != null) {
            middleAdLayout.getLocationOnScreen(location);
            if (!hasLoadedMiddleAd && location[1] < scrollThreshold) {
                if (!AdManager.getInstance().isBusy()) {
                    loadMiddleAd();
                }
            }
        }
        if (bottomAdLayout != null) {
            bottomAdLayout.getLocationOnScreen(location);
            if (!hasLoadedBottomAd && location[1] < scrollThreshold) {
                if (!AdManager.getInstance().isBusy()) {
                    loadBottomAd();
                }
            }
        }
    }

    /**
     * 刷新天气预警信息
     */
    public final void refreshAlarms() {
        alarmsInfoList = weatherInfo.getAlarmsInfoList();
        // Alerts are shown only when the list exists, its first entry is not null, and that entry
        // has non-empty text.
        if (alarmsInfoList != null && alarmsInfoList.get(0) != null && !TextUtils.isEmpty(alarmsInfoList.get(0).getTxt())) {
            alarmsView.setDataList(alarmsInfoList);
            ViewUtils.setViewVisibility(alarmsView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(alarmsView, View.GONE);
        }
    }

    public final void refreshAqi() {// 空气质量
        AqiInfo aqiInfo = weatherInfo.getAqiInfo();

        if (aqiInfo != null) {
            int res;
            // Icons step at AQI bounds 50, 100, 150, 200 and 300; for example, 120 selects icon
            // 03, and anything above 300 selects icon 06.
            int aqi = WeatherTextFormatter.parseAqi(aqiInfo, aqiDetailLayout);
            if (aqi <= 50) {
                res = R.drawable.weather_aqi_icon_01;
            } else if (aqi <= 100) {
                res = R.drawable.weather_aqi_icon_02;
            } else if (aqi <= 150) {
                res = R.drawable.weather_aqi_icon_03;
            } else if (aqi <= 200) {
                res = R.drawable.weather_aqi_icon_04;
            } else if (aqi <= 300) {
                res = R.drawable.weather_aqi_icon_05;
            } else {
                res = R.drawable.weather_aqi_icon_06;
            }
            aqiIconView.setImageResource(res);
            String title = WeatherTextFormatter.getAqiLevelText(getActivity(), aqi);
            // Level labels longer than two characters go on a new line under the number, and
            // shorter ones share the line; for example, 45 with a two-character label renders as
            // "45 label".
            if (title.length() > 2) {
                aqiTextView.setText(aqi + "\n" + title);
            } else {
                aqiTextView.setText(aqi + " " + title);
            }
        } else {
            // With no AQI data the AQI block is hidden; the branch above does not set its
            // visibility back.
            ViewUtils.setViewVisibility(aqiDetailLayout, View.GONE);
        }
    }

    /**
     * 多日天气预报，仅中国地区显示
     */
    public final void refreshFortyForecast() {
        // Shown only when the basic info's country equals the literal "中国", and only when forecast
        // data and basic info are present; any other case hides the container.
        if (weatherInfo == null || weatherInfo.getDailyForecastInfoList() == null || weatherInfo.getBasicInfo() == null ||
                !"中国".equals(weatherInfo.getBasicInfo().getCnty())) {
            ViewUtils.setViewVisibility(fortyForecastContainer, View.GONE);
            return;
        }
        BaseArrayList<DailyForecastInfo> forecastList = weatherInfo.getDailyForecastInfoList();
        int acIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
        // Needs seven entries starting at today's index; for example, index 1 with 10 entries
        // copies entries 1 through 7. With fewer entries the container keeps its previous
        // visibility and content.
        if (acIndex + 7 <= forecastList.size()) { // 判断是否有七天的数据
            BaseArrayList<DailyForecastInfo> fortyForecastList = new BaseArrayList<>();
            for (int i = acIndex; i < acIndex + 7; i++) {
                fortyForecastList.add(forecastList.get(i));
            }
            ViewUtils.setViewVisibility(fortyForecastContainer, View.VISIBLE);

            fortyWeatherLayout.loadForecasts(fortyForecastList);
        }
    }
}
