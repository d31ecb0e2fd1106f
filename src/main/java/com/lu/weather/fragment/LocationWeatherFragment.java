/*
 * Shows the weather for the located city and walks the user through granting location permission.
 * onCreateView builds the root view once, adds the animated background child fragment, sets up the
 * title bar and inflates the scrolling page asynchronously. When that inflation finishes,
 * onPageInflated binds the page views and listeners and calls updateWeather(true), which renders
 * whatever weatherInfo already holds without starting a refresh. loadData decides between a
 * pre-permission dialog and a direct system request, and a granted result leads to
 * refreshWeatherData. refreshWeatherData first starts the pull-to-refresh animation and, on a
 * later call, runs CachedWeatherTask. weatherInfo, cityInfo, pullRefreshStarted and
 * needsLocationDialog are shared with the base class, and a NetworkStateMonitor switches the
 * offline banners and resizes the top block.
 */
package com.lu.weather.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lu.base.BaseApplication;
import com.lu.enums.WifiConnStatus;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.lu.view.pullRefresh.PullToRefreshScrollView;
import com.lu.weather.activity.AlarmsActivity;
import com.lu.weather.activity.AqiNewActivity;
import com.lu.weather.activity.MeteoroDetailActivity;
import com.lu.weather.activity.WeatherSetActivity;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.FortyWeatherMessage;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.dynamicbackground.WeatherBgPageFragment;
import com.lu.weather.dynamicbackground.WeatherType;
import com.lu.weather.fragment.abs.AbsWeatherFragment;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.view.AutoScrollViewFlipper;
import com.lu.weather.view.ColorTextView;
import com.lu.weather.view.fortyWeather.FortyWeatherAutoScrollViewFlipper;
import com.lu.weather.view.twentyfourweather.TwentyFourWeatherView;
import com.lu.weather.view.weathercur.view.WeatherPillatLayout;
import com.lu.weatherlib.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;

import ad.params.AppInstallUtils;
import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.device.Logger;
import app.device.PermissionSettingsHelper;
import app.device.ViewUtils;
import app.dialog.PermissionDialog;
import app.device.DisplayUtils;
import app.receiver.NetworkStateMonitor;
import app.receiver.StateListener;
import app.core.net.state.NetworkUtils;
import app.support.LocationHelper;
import lib.core.common.tools.LinkClickSpan;
import app.common.SpUtils;
import app.core.view.scroll.ScrollViewListener;
import app.weather.AppConfig;
import app.weather.ad2.WeatherAdManager;
import app.weather.city.CityDatabase;
import app.weather2.WeatherSdk;
import app.weather.locate.LocationCache;
import app.weather.task.CachedWeatherTask;
import app.weather.locationdialog.LocationFailedDialog;
import weather.notification.WeatherNotifier;
import app.overlay.ToastHelper;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherTypeMapper;
import app.weather.util.WeatherStore;
import app.permission.PermissionRequester;
import app.permission.Permission;

import app.device.LiveEventBus;
/**
 * 定位城市所在的天气界面。
 */
public class LocationWeatherFragment extends AbsWeatherFragment implements NetworkStateMonitor.NetChangeListener,
        NetworkStateMonitor.WifiStatusListener {

    /**
     * Views of the top current-conditions block, looked up in bindContentViews; updateNowInfo
     * fills the temperature, condition and wind/humidity lines, and updateAqiView fills
     * aqiTextView.
     */
    public TextView currentTmpView;
    public TextView currentWeatherView;
    public TextView windHumView;
    public TextView aqiTextView;

    // 底部 今天和明天天气 布局
    public DailyForecastInfo todayForecast = null;
    /**
     * Both entries are taken from the daily list by updateTodayTomorrowWeather and keep their last
     * values if a later update fails; they stay null until a list with more than two days has been
     * shown.
     */
    public DailyForecastInfo tomorrowForecast = null;
    public ColorTextView todayAqiView;
    public ColorTextView tomorrowAqiView;
    public TextView todayChangeRangeView;
    public TextView todayConditionView;
    public TextView tomorrowChangeRangeView;
    public TextView tomorrowConditionView;

    /**
     * The asynchronously inflated page; it stays null until onPageInflated runs, which is why
     * onNetChanged checks it before reading its visibility.
     */
    public View pageView;
    public View forecastIncludeView;
    public View fortyForecastView;
    public WeatherPillatLayout pillatLayout;
    /**
     * Set in inflatePage and checked in the inflation callback, so content is bound only while
     * this inflater reference exists.
     */
    public AsyncLayoutInflater pageInflater;
    public View currentLayoutView;

    public TextView titleLocationText;
    public RelativeLayout autoScrollLayout;
    public AutoScrollViewFlipper autoScrollFlipper;
    public ConstraintLayout aqiIndicatorLayout;
    public ImageView aqiIndicatorImage;
    public View aqiLayoutView;
    public View meteoroLayoutView;
    public View todayTomorrowLayoutView;
    public TwentyFourWeatherView hourlyForecastView;
    /**
     * Inflated lazily from its ViewStub by showNoLocationView and null before that, so every other
     * use goes through ViewUtils or a null check.
     */
    public View noLocationView;
    public TextView openFortyWeatherText;
    public TextView downloadAppText;

    public View setButtonView;
    public View statusBarView;
    public View weatherTitleView;
    public ImageView eyeIconView;
    /**
     * Created on the first tap that hides the address and reused for later taps.
     */
    public ToastHelper privacyTip;

    public NetworkStateMonitor networkMonitor;
    /**
     * noNetView is the full-page offline screen inflated from a stub on demand; noNetHitView is
     * the smaller in-page banner that onNetChanged toggles and that shrinks the top block.
     */
    public View noNetView;
    public View noNetHitView;

    /**
     * Raised just before a permission request and cleared by the first result handled, so
     * onPermissionResult acts on only one emitted Permission per request and ignores any others.
     */
    public boolean permissionRequested;
    public static String FROM_TAG = "fromTag";
    public static String FROM_SHORT_CUT = "fromShortCut";

    /**
     * Refreshed from weatherInfo in updateAlarmsView; when weatherInfo is null the previous list
     * is kept and shown again.
     */
    public BaseArrayList<AlarmsInfo> alarmsInfoList;
    public WeatherBgPageFragment bgPageFragment;
    public FortyWeatherAutoScrollViewFlipper fortyWeatherFlipper;
    public TextView waterTrendText;
    /**
     * Reused across updates and cleared each time, so the flipper never receives tips from an
     * earlier forecast.
     */
    public ArrayList<String> temperatureTrendTips;

    /**
     * Bound to this fragment and cityPosition in onCreate, then fed scroll offsets, lifecycle
     * calls and network changes from the rest of the class.
     */
    public WeatherAdManager dynamicBgController;

    /**
     * Becomes true once updateContentHeight has sized the top block; scroll offsets are forwarded
     * to dynamicBgController only after that.
     */
    public boolean layoutAdjusted = false;
    /**
     * Mirrors the persisted "IS_EYE_CLOSE" preference, read in bindTitleViews and written on every
     * toggle.
     */
    public boolean eyeClosed = false;

    /**
     * The weather SDK is initialised before the controller is bound, and the controller is created
     * here rather than with the view, so it lives as long as the fragment instance.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WeatherSdk.getInstance().initWeather();

        dynamicBgController = new WeatherAdManager();
        dynamicBgController.bindFragment(this, cityPosition);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is built only on the first call and reused when the view is recreated. The
        // order matters: bindTitleViews must run before adjustStatusBarLayout, which does nothing
        // while weatherTitleView is still null.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.location_weather_fragment, container, false);
            initBgFragment();
            bindTitleViews();
            initRefreshView();
            adjustStatusBarLayout();
            inflatePage();
        }
        // 先从原父布局中移除 rootView
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Runs on every view creation, so the permission check and the data load repeat each time
        // the view is rebuilt.
        userVisible = true;
        loadData();
        return rootView;
    }

    /**
     * Only the first call adds the background fragment under the tag "WEATHER_BG_TAG".
     * commitAllowingStateLoss lets the transaction go through even after the activity has saved
     * its state, where a plain commit would throw.
     */
    public final void initBgFragment() {
        if (bgPageFragment == null) {
            bgPageFragment = new WeatherBgPageFragment();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fl_spine, bgPageFragment, "WEATHER_BG_TAG");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * AsyncLayoutInflater inflates on a background thread and delivers the result on the main
     * thread. Passing a null parent means the page gets no layout params from a container until
     * bindContentViews adds it to the scroll view.
     */
    public final void inflatePage() {
        pageInflater = new AsyncLayoutInflater(getContext());
        pageInflater.inflate(R.layout.layout_weatherpage, null, (view, resid, parent) -> {
            onPageInflated(view, resid, parent);
        });
    }

    /**
     * Views must be bound before the listeners that reference them. updateWeather(true) then draws
     * the data already in weatherInfo without starting a network refresh.
     */
    private void onPageInflated(@NonNull View view, int resid, @NonNull ViewGroup parent) {
        if (pageInflater != null) {
            bindContentViews(view);
            bindListeners();
            updateWeather(true);
        }
    }

    /**
     * The title stays invisible until updateWeather has weather to show. The eye icon's initial
     * image follows the saved preference, so the hidden-address state survives restarts.
     */
    public final void bindTitleViews() {
        weatherTitleView = rootView.findViewById(R.id.weatherTitle);
        weatherTitleView.setVisibility(View.INVISIBLE);
        titleLocationText = weatherTitleView.findViewById(R.id.titleLocation);
        setButtonView = weatherTitleView.findViewById(R.id.set_btn);
        statusBarView = rootView.findViewById(R.id.viewStatusBar);
        eyeIconView = rootView.findViewById(R.id.iv_eye);
        eyeClosed = SpUtils.getBoolean(BaseApplication.getAppContext(), "IS_EYE_CLOSE", false);
        eyeIconView.setImageResource(eyeClosed ? R.drawable.iv_eye_close : R.drawable.iv_eye_open);
        eyeIconView.setOnClickListener(view -> toggleEyeMode(view));
    }

    /**
     * Adds the inflated page to the pull-to-refresh container and looks up every section view.
     * super.initData() is called only after all fields are assigned, and the network monitor is
     * started last so its first callback finds the banner and page views in place.
     */
    public final void bindContentViews(View view) {
        pullRefreshScrollView.addView(view);
        pageView = view;

        aqiLayoutView = view.findViewById(R.id.aqiLayout);
        currentLayoutView = aqiLayoutView.findViewById(R.id.currentLayout);
        currentTmpView = currentLayoutView.findViewById(R.id.currentTmp);
        currentWeatherView = currentLayoutView.findViewById(R.id.currentWeather);
        windHumView = aqiLayoutView.findViewById(R.id.tv_wind_hum);

        autoScrollLayout = aqiLayoutView.findViewById(R.id.rl_autoScrollDetail);
        autoScrollFlipper = autoScrollLayout.findViewById(R.id.autoScrollDetail);

        aqiIndicatorLayout = aqiLayoutView.findViewById(R.id.ll_aqi_indicate);
        aqiIndicatorImage = aqiIndicatorLayout.findViewById(R.id.iv_aqi_indicate);
        aqiTextView = aqiIndicatorLayout.findViewById(R.id.aqiTextView_left);

        todayTomorrowLayoutView = pageView.findViewById(R.id.todayTomorrowLayout);
        todayAqiView = todayTomorrowLayoutView.findViewById(R.id.tv_today_aqi);
        tomorrowAqiView = todayTomorrowLayoutView.findViewById(R.id.tv_tomorrow_aqi);
        todayChangeRangeView = todayTomorrowLayoutView.findViewById(R.id.tv_today_changerange);
        todayConditionView = todayTomorrowLayoutView.findViewById(R.id.tv_today_weather_condition);
        tomorrowChangeRangeView = todayTomorrowLayoutView.findViewById(R.id.tv_tomorrow_changerange);
        tomorrowConditionView = todayTomorrowLayoutView.findViewById(R.id.tv_tomorrow_weather_condition);

        hourlyForecastView = pageView.findViewById(R.id.hour_foreast_layout);
        noNetHitView = pageView.findViewById(R.id.no_net_hit);

        bindForecastView();
        bindFortyForecastView();

        meteoroLayoutView = pageView.findViewById(R.id.meteoroLayout);
        dynamicBgController.bindViews(view);

        super.initData();

        // The full offline screen appears only when there is no weather to show and no connection;
        // with data already loaded, the in-page banner driven by onNetChanged is used instead.
        if (weatherInfo == null && !NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            showNoNetView();
        }

        initNetworkMonitor();

    }

    public final void bindListeners() {
        // The vertical offset t goes to dynamicBgController only once the fragment is attached,
        // the top block has been sized and weather is present, so early scroll events during
        // layout are dropped.
        pullRefreshScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override public void onScrollChanged(PullToRefreshScrollView view, int l, int t, int oldL, int oldT) {
                if (getActivity() != null &&
                        LocationWeatherFragment.this != null &&
                        layoutAdjusted &&
                        weatherInfo != null) {
                    dynamicBgController.onScrolled(t);
                }
            }
        });

        aqiIndicatorLayout.setOnClickListener(view -> openAqiPage(view));
        autoScrollLayout.setOnClickListener(view -> openAlarmsPage(view));
        meteoroLayoutView.setOnClickListener(view -> openMeteoroDetail(view));

        // On API 23 and above, both sections are translated down by exactly the scrolled distance,
        // which cancels the scroll and keeps them at a fixed screen position. For example, at
        // scrollY 120 each view is shifted 120 px down and appears not to move.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pullRefreshScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    todayTomorrowLayoutView.setTranslationY(scrollY);
                    hourlyForecastView.setTranslationY(scrollY);
                    view.invalidate();
                }
            });
        }

        // Tapping either the top block or the today/tomorrow block smoothly scrolls to just below
        // the today/tomorrow section.
        aqiLayoutView.setOnClickListener(view -> scrollDownOnClick(view));
        todayTomorrowLayoutView.setOnClickListener(view -> scrollDownOnTouch(view));
        downloadAppText.setOnClickListener(view -> openWeatherApp(view));
        openFortyWeatherText.setOnClickListener(view -> openWeatherAppFromContext(view));
        setButtonView.setOnClickListener(view -> openWeatherSettings(view));
        noNetHitView.setOnClickListener(view -> openDeviceSettings(view));

    }

    private void openWeatherSettings(View view) {
        startActivity(new Intent(getActivity(), WeatherSetActivity.class));
    }

    /**
     * Opens the system settings screen through its raw action string, the same action as
     * Settings.ACTION_SETTINGS used by openNetworkSettings.
     */
    private void openDeviceSettings(View view) {
        startActivity(new Intent("android.settings.SETTINGS"));
    }

    /**
     * Both openers launch the same package through WeatherStore.openApp; this one passes the
     * hosting activity, and the next one passes the fragment context.
     */
    private void openWeatherApp(View view) {
        WeatherStore.openApp(getActivity(), "com.lu.ashionweather");
    }

    private void openWeatherAppFromContext(View view) {
        WeatherStore.openApp(getContext(), "com.lu.ashionweather");
    }

    private void scrollDownOnClick(View view) {
        scrollToForecast(true);
    }

    private void scrollDownOnTouch(View view) {
        scrollToForecast(true);
    }

    /**
     * Reports the event first, then opens the AQI screen with the city's position under "DATA_KEY"
     * so that screen can pick its own data. FLAG_ACTIVITY_NEW_TASK is set on the intent.
     */
    private void openAqiPage(View view) {
        // 打开Aqi界面
        WeatherStore.reportEvent("airquality");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Intent intent = new Intent(getActivity(), AqiNewActivity.class);
            intent.putExtra("DATA_KEY", cityPosition);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The whole weatherInfo object is passed as the "weatherInfo" extra. The weather notification
     * is cancelled once the alarms screen has been started.
     */
    private void openAlarmsPage(View view) {
        WeatherStore.reportEvent("earlywarning");
        Intent intent = new Intent(getActivity(), AlarmsActivity.class);
        intent.putExtra("weatherInfo", weatherInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        WeatherNotifier.cancelNotification();
    }

    /**
     * Passes the current weatherInfo as a Serializable extra under "weather", then reports the
     * event after the launch.
     */
    private void openMeteoroDetail(View view) {
        Intent intent = new Intent(getActivity(), MeteoroDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("weather", weatherInfo);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

        WeatherStore.reportEvent("MeteorologicalMore");
    }

    /**
     * Flips the flag, swaps the icon and persists the new state before resetting the title from
     * LocationCache. The privacy toast appears only when the address is being hidden, not when it
     * is shown again.
     */
    private void toggleEyeMode(View view) {
        eyeClosed = !eyeClosed;
        eyeIconView.setImageResource(eyeClosed ? R.drawable.iv_eye_close : R.drawable.iv_eye_open);
        SpUtils.putBoolean(BaseApplication.getAppContext(), "IS_EYE_CLOSE", eyeClosed);
        titleLocationText.setText(LocationCache.getInstance().getLocationName());
        if (eyeClosed) {
            if (privacyTip == null) {
                privacyTip = new ToastHelper(getContext());
            }
            privacyTip.showToast("为保护您的隐私，已隐藏详细地址", 14);
        }

    }

    /**
     * 通知小部件刷新；没有城市信息时显示无定位提示
     */
    @Override public void onDataUpdated() {
        // An empty Bundle posted on the widget-update key tells listeners to refresh. The
        // no-location view is shown only when there is neither weather nor a city, so a missing
        // city alone does not trigger it while cached weather exists.
        super.onDataUpdated();

        if (weatherInfo != null) {
            LiveEventBus.get("key_notification_widget_manager_update")
                    .post(new Bundle());
        } else if (cityInfo == null) {
            Logger.info("mCityInfo 为null 显示无定位权限弹框");
            showNoLocationView();
        }
    }

    /**
     * With skipRefresh true, only the current weatherInfo is rendered; with false, a refresh is
     * also started after rendering. Sections are updated in screen order, and the page is hidden
     * entirely when there is no weather.
     */
    @Override public void updateWeather(boolean skipRefresh) {
        try {
            // Any exception ends the section updates and is logged. Sections already updated keep
            // their new content, and later sections keep their previous content.
            if (weatherInfo != null) {
                weatherTitleView.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(noLocationView, View.GONE);
                titleLocationText.setText(LocationCache.getInstance().getLocationName());
                //设置动画效果
                WeatherType weatherType = WeatherTypeMapper.getWeatherType(weatherInfo);
                bgPageFragment.setWeatherType(weatherType, 0);
                updateRefreshTime();
                updateNowInfo();
                // Aqi
                updateAqiView();
                // 自动滚动预警信息
                updateAlarmsView();
                updateExtraViews();

                // 更新预报
                updateTodayTomorrowWeather();
                // The hourly view takes the whole weather object together with the activity and
                // city position, and does its own extraction.
                hourlyForecastView.bindWeather(weatherInfo, getActivity(), cityPosition);
                // 未来多日预报
                updateDailyForecast();
                // 40 天趋势
                updateFortyWeatherView();
                // 更新天气详情
                updateMeteoroDetails();

                // The top ad loads after every section is filled, so it is requested only once a
                // full render has succeeded.
                dynamicBgController.loadTopAd();

                ViewUtils.setViewVisibility(noNetView, View.GONE);
                ViewUtils.setViewVisibility(pageView, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(pageView, View.GONE);
            }

            if (!skipRefresh) {
                refreshWeatherData();
            }
        } catch (Exception ex) {
            Logger.info("updateWeather failed: " + ex);
            // Even when rendering failed part-way, a requested refresh is still attempted, and any
            // failure of that attempt is swallowed.
            if (!skipRefresh) {
                try {
                    refreshWeatherData();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The target is the bottom edge of the today/tomorrow block plus the pixel size that dipToPx
     * returns for 8. For example, with a bottom of 1500 px and 24 px for the margin, the view
     * scrolls to y = 1524. smoothScroll picks an animated scroll over a jump.
     */
    public final void scrollToForecast(boolean smoothScroll) {
        int forecatMargin = DensityUtils.dipToPx(4 * 2f);
        int scrollToY = todayTomorrowLayoutView.getBottom() + forecatMargin;
        if (smoothScroll) {
            pullRefreshScrollView.getRefreshableView().smoothScrollTo(0, scrollToY);
        } else {
            pullRefreshScrollView.getRefreshableView().scrollTo(0, scrollToY);
        }
    }

    // 40 天趋势只对中国城市显示
    public final void updateFortyWeatherView() {
        // All three values must be present, and the country field must equal "中国"; in every other
        // case the forty-day section is hidden.
        if (weatherInfo != null && weatherInfo.getFortyWeatherMessage() != null && weatherInfo.getBasicInfo() != null
                && "中国".equals(weatherInfo.getBasicInfo().getCnty())) {
            updateFortyWeatherMessage(weatherInfo.getFortyWeatherMessage());
            return;
        }
        ViewUtils.setViewVisibility(fortyForecastView, View.GONE);
    }

    /**
     * Builds the rotating trend tips from the rise and drop day counts. Rise 3 and drop 2 give two
     * tips, drop first; rise 0 and drop 4 give only the drop tip; a sum of zero or less gives one
     * average-temperature tip ending in ℃. When the sum is positive but only rise is above zero,
     * for example rise 5 and drop -1, only the rise tip is added.
     */
    public final void updateFortyWeatherMessage(FortyWeatherMessage message) {
        if (message != null) {
            ViewUtils.setViewVisibility(fortyForecastView, View.VISIBLE);

            int tempRise = message.getTempRise();
            int tempDrop = message.getTempDrop();
            if (temperatureTrendTips == null) {
                temperatureTrendTips = new ArrayList<>();
            } else {
                temperatureTrendTips.clear();
            }

            if ((tempRise + tempDrop) > 0) {
                if (tempRise > 0 && tempDrop > 0) {
                    temperatureTrendTips.add(tempDrop + getContext().getResources().getString(R.string.temperature_trend_down));
                    temperatureTrendTips.add(tempRise + getContext().getResources().getString(R.string.temperature_trend_up));
                } else if (tempDrop > 0) {
                    temperatureTrendTips.add(tempDrop + getContext().getResources().getString(R.string.temperature_trend_down));
                } else {
                    temperatureTrendTips.add(tempRise + getContext().getResources().getString(R.string.temperature_trend_up));
                }
            } else {
                temperatureTrendTips.add(getContext().getResources().getString(R.string.temperature_trend_average) +
                        message.getTempAvg() + "℃");
            }

            // Tips are still built when the flipper view is missing, but nothing is displayed or
            // started in that case.
            if (fortyWeatherFlipper != null) {
                fortyWeatherFlipper.setTexts(temperatureTrendTips);
                fortyWeatherFlipper.startFlipping();
            }

            // The rain-or-snow day count comes first, followed by the localized suffix from
            // resources.
            waterTrendText.setText(message.getRainOrSnowDay() + getContext().getResources().getString(R.string.forty_future_water));

        } else {
            ViewUtils.setViewVisibility(fortyForecastView, View.GONE);
        }
    }

    /**
     * 自动滚动预警信息
     */
    public final void updateAlarmsView() {
        // The banner is shown only when the list's first entry exists and has non-empty text;
        // otherwise both the flipper and its container are hidden.
        if (weatherInfo != null) {
            alarmsInfoList = weatherInfo.getAlarmsInfoList();
        }
        // 预警信息自动滚动轮播
        if (alarmsInfoList == null || alarmsInfoList.get(0) == null || TextUtils.isEmpty(alarmsInfoList.get(0)
                .getTxt())) {
            ViewUtils.setViewVisibility(autoScrollFlipper, View.GONE);
            ViewUtils.setViewVisibility(autoScrollLayout, View.GONE);
        } else {
            autoScrollFlipper.showAlarms(alarmsInfoList);
            ViewUtils.setViewVisibility(autoScrollFlipper, View.VISIBLE);
            ViewUtils.setViewVisibility(autoScrollLayout, View.VISIBLE);
        }
    }

    /**
     * 更新空气质量模块
     */
    public final void updateAqiView() {
        // Reads weatherInfo without a null check and relies on updateWeather, which calls it only
        // after confirming weatherInfo is non-null.
        AqiInfo aqi = weatherInfo.getAqiInfo();
        if (aqi != null) {
            // The parsed AQI value drives both the indicator icon and the level text, so all three
            // stay consistent.
            int aqiValue = WeatherTextFormatter.parseAqi(aqi, aqiIndicatorLayout);
            int aqiImageResId = AqiUtils.getAqiIcon(aqiValue);
            aqiIndicatorImage.setImageResource(aqiImageResId);

            String aqiLevel = WeatherTextFormatter.getAqiLevelText(getActivity(), aqiValue);

            // A level text longer than two characters goes on its own line under the number;
            // shorter ones share a line with the number, separated by a space.
            if (aqiLevel.length() > 2) {
                aqiTextView.setText(aqiValue + "\n" + aqiLevel);
            } else {
                aqiTextView.setText(aqiValue + " " + aqiLevel);
            }
        } else {
            ViewUtils.setViewVisibility(aqiIndicatorLayout, View.GONE);
        }
    }

    public final void updateExtraViews() {
    }

    /**
     * Returns false for any build whose id contains either of two excluded markers. Otherwise it
     * requires one of four listed brands, or API 26 and above, together with API 23 and above. For
     * example, an unlisted brand on API 28 gets true, and an unlisted brand on API 24 gets false.
     */
    public final boolean shouldRequestPermission() {
        int api = Build.VERSION.SDK_INT;
        String productId = DeviceInfoCache.getInstance().getBuildId(BaseApplication.getAppContext());
        boolean isExcludedBuild =
                !TextUtils.isEmpty(productId) && (productId.contains("baidu") || productId.contains("oppo"));

        if (isExcludedBuild) return false;
        boolean brandsShouldRequest = DensityUtils.isBrand("huawei") || DensityUtils.isBrand("honor") || DensityUtils
                .isBrand
                        ("samsung") || DensityUtils.isBrand("xiaomi") || api >= Build.VERSION_CODES.O;

        return brandsShouldRequest && api >= Build.VERSION_CODES.M;
    }

    /**
     * The explanatory dialog appears only when coarse location is missing, the API is 23 or above
     * and shouldRequestPermission agrees. Every other case goes straight to the system request,
     * which also covers an already granted permission and leads to a refresh through
     * onPermissionResult.
     */
    @Override public void loadData() {
        if (!PermissionSettingsHelper.hasPermissions("android.permission.ACCESS_COARSE_LOCATION")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldRequestPermission()) {
            showLocationPermissionDialog();
            return;
        }
        requestLocationPermission();
    }

    /**
     * The dialog is configured for permission mode with the device and calendar rows hidden and a
     * text size of 20. The agree button starts the system request, and the disagree button falls
     * back to the no-location view.
     */
    public final void showLocationPermissionDialog() {
        PermissionDialog dialog = createPermissionDialog();
        dialog.setHideDevice(true);
        dialog.setHideCalendar(true);
        dialog.setPermissionMode(true);
        dialog.setContentTextSize(20);
        dialog.setDialogData("",
                getResources().getString(R.string.apply_permission_location_content_weathers),
                getResources().getString(R.string.agree),
                getResources().getString(R.string.disagree),
                (view, tag) -> onAgreeClicked(dialog, view, tag),
                (view, tag) -> onDisagreeClicked(dialog, view, tag));
        dialog.show();
        // The permission list view is read only after show(), and the linked text is added only
        // when the dialog provides that view.
        TextView textView = dialog.getPermissionListView();
        if (textView != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString s1 = new SpannableString(getResources().getString(R.string.three_list));
            // The clickable range is a fixed character span within the three_list string. The
            // resource text must stay at least that long, because SpannableString.setSpan throws
            // when the range is past the end.
            s1.setSpan(new LinkClickSpan(BaseApplication.getAppContext(), view -> openPrivacyPolicy(view)), 18, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(s1);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // With a transparent highlight, tapping the link does not leave a coloured selection
            // behind.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(ssb);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is closed before the system request so the request is not stacked on top of it.
     */
    private void onAgreeClicked(PermissionDialog dialog, View view, String tag) {
        dialog.dismiss();
        requestLocationPermission();
    }

    /**
     * Declining leaves the page on the no-location view, and its button can reopen this dialog
     * later.
     */
    private void onDisagreeClicked(PermissionDialog dialog, View view, String tag) {
        dialog.dismiss();
        showNoLocationView();
    }

    /**
     * Opens the partners' information page in PrivacyActivity with an empty title.
     */
    private void openPrivacyPolicy(View view) {
        PrivacyActivity.start(getActivity(), "",
                "https://www.weatherapp.example/page_weather/protocol/partners_info.html");
    }

    /**
     * The dialog cannot be dismissed by Back or by tapping outside, so the user must choose agree
     * or disagree. Its width is dipToPx of 332 and its content has a 16 dp side margin.
     */
    public final PermissionDialog createPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(getActivity(),
                R.style.give_five_star_dialog_style);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setPermissionMode(true);
        dialog.setTitleGravity(Gravity.CENTER);
        dialog.setDialogWidth(DensityUtils.dipToPx(getContext(), 332));
        dialog.setTitleHorizontalMargin(0);
        dialog.setContentHorizontalMargin(DensityUtils.dipToPx(getContext(), 16));
        dialog.setContentGravity(Gravity.LEFT);
        return dialog;
    }

    public final void refreshWeatherData() {
        // The no-location view is hidden on every call, including the first call that only starts
        // the refresh animation.
        ViewUtils.setViewVisibility(noLocationView, View.GONE);
        if (!pullRefreshStarted) {
            pullRefreshStarted = true;
            if (pullRefreshScrollView != null) {
                pullRefreshScrollView.setRefreshing();
            }
            return;
        }

        // Setting pullRefreshStarted to false before calling this makes the call take the first
        // branch. It only sets the flag, calls the refresh view's setRefreshing() and returns. The
        // weather task runs on a later call, once pullRefreshStarted is already true.
        String cityKey = WeatherStore.getCityList().get(cityPosition);
        // The city list entry at cityPosition is either the key "Location", which maps to
        // AppConfig.currentCity, or a city id that is looked up in CityDatabase.
        if (TextUtils.equals("Location", cityKey)) {
            cityInfo = AppConfig.currentCity;
        } else {
            cityInfo = CityDatabase.getInstance(getActivity()).findCityById(cityKey);
        }

        // The current weatherInfo is handed to the task as its argument, and this fragment is
        // passed as the task's callback target.
        new CachedWeatherTask(BaseApplication.getAppContext(), cityInfo, this).execute(new WeatherInfo[]{weatherInfo});
    }

    public final void onPermissionResult(Permission permission) {
        // Results are logged only once the SDK reports it is initialised; the handling below runs
        // either way.
        if (BaseApplication.isSdkInitialized()) {
            Logger.info("权限申请：" + permission.name
                    + "...." + permission.granted +
                    ".........." + permission.shouldShowRationale
            );
        }

        if (permissionRequested) {
            permissionRequested = false;
            if (permission.granted) {
                pullRefreshStarted = false;
                refreshWeatherData();
            } else if (permission.shouldShowRationale) {
                showNoLocationView();
            } else {
                showNoLocationView();
                WeatherStore.showLocationPermissionDialog(getActivity(), com.lu.autoupdate.R.style.first_dialog_style,
                        new StateListener() {
                            @Override
                            public void onStateReset() {
                                // Marks that the user was sent away to grant the permission, so
                                // onResume can check for it and reload when the user comes back.
                                needsLocationDialog = true;
                            }
                            @Override
                            public void onStateChanged() {
                            }
                        });
            }
        }
    }

    /**
     * The flag is raised before subscribing so that the first Permission emitted by requestEach is
     * handled. Completion and errors are ignored, so a failed request leaves the page unchanged.
     */
    public final void requestLocationPermission() {
        permissionRequested = true;
        PermissionRequester requester = new PermissionRequester(getActivity());
        requester.requestEach(PermissionSettingsHelper.getLocationPermissions()).subscribe(new Observer<Permission>() {
            @Override public void onNext(Permission permission) {
                onPermissionResult(permission);
            }

            @Override public void onComplete() {
            }

            @Override public void onError(Throwable throwable) {
            }

            @Override public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * When the window has no status-bar inset and the API is 19 or above, the title is pushed down
     * by the status bar height minus height_2, and the status view is sized to cover the status
     * bar plus the title. For example, with a status height of 72, an offset of 6 and a title
     * height of 150, the top margin is 66 and the status view is 222. Otherwise the main layout is
     * placed below the title, the title's margins are cleared, and the status view matches the
     * title height.
     */
    public void adjustStatusBarLayout() {
        boolean hasStatusBarInset = DisplayUtils.hasStatusBarInset(getActivity()) ;
        boolean adjustStatus = !hasStatusBarInset && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (weatherTitleView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) weatherTitleView.getLayoutParams();
            RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();

            if (adjustStatus) {
                int statusHeight = WeatherStore.getStatusBarHeight(getActivity());
                int offset = (int) getActivity().getResources().getDimension(R.dimen.height_2);
                layoutParams.setMargins(0, statusHeight-offset, 0, 0);
                statusLayoutParams.height = statusHeight + layoutParams.height;

                statusBarView.setVisibility(View.VISIBLE);
            } else {
                View mainLayout = rootView.findViewById(R.id.fl);
                RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
                mainLayoutParams.addRule(RelativeLayout.BELOW, R.id.weatherTitle);
                layoutParams.setMargins(0, 0, 0, 0);
                statusLayoutParams.height = layoutParams.height;
                statusBarView.setVisibility(View.VISIBLE);
            }
            weatherTitleView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Copies at most the first 8 days into a new list for the pillar chart: a 15-day list yields 8
     * and a 5-day list yields 5. A null or empty list hides the section.
     */
    public final void updateDailyForecast() {
        BaseArrayList<DailyForecastInfo> dailyForecastInfoLists = weatherInfo.getDailyForecastInfoList();
        if (dailyForecastInfoLists != null && dailyForecastInfoLists.size() > 0) {
            BaseArrayList<DailyForecastInfo> dailyForecastInfoList = new BaseArrayList<>();
            int endSize = dailyForecastInfoLists.size() < 8 ? dailyForecastInfoLists.size() : 8;
            for (int i = 0; i < endSize; i++)
                dailyForecastInfoList.add(dailyForecastInfoLists.get(i));
            pillatLayout.setForecasts(dailyForecastInfoList);
            ViewUtils.setViewVisibility(forecastIncludeView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(forecastIncludeView, View.GONE);
        }
    }

    /**
     * The link's label depends on whether the companion weather app is installed, choosing the
     * download wording when it is missing. The click handler set in bindListeners opens it either
     * way through WeatherStore.
     */
    public final void bindForecastView() {
        forecastIncludeView = pageView.findViewById(R.id.forecastInclude);
        pillatLayout = forecastIncludeView.findViewById(R.id.weatherPillat);
        downloadAppText = forecastIncludeView.findViewById(R.id.tvDownloadWeatherApp);
        if (!AppInstallUtils.isAppInstalled(getActivity(), "com.lu.ashionweather")) {
            downloadAppText.setText(getString(R.string.label_see_more_weather_down));
        } else {
            downloadAppText.setText(getString(R.string.label_see_more_weather));
        }
    }

    /**
     * The forty-day link chooses between the download wording and the open wording in the same
     * way, based on whether the same package is installed.
     */
    public final void bindFortyForecastView() {
        fortyForecastView = pageView.findViewById(R.id.fortyForecastInclude);
        fortyWeatherFlipper = fortyForecastView.findViewById(R.id.tv_temperature_trend);
        waterTrendText = fortyForecastView.findViewById(R.id.tv_water_trend);
        openFortyWeatherText = fortyForecastView.findViewById(R.id.tv_open_forty_weather);
        if (!AppInstallUtils.isAppInstalled(getContext(), "com.lu.ashionweather")) {
            openFortyWeatherText.setText(getContext().getString(R.string.open_to_forty_weather_downLoad));
        } else {
            openFortyWeatherText.setText(getContext().getString(R.string.open_to_forty_weather));
        }
    }


    private void relayoutContent() {
        updateContentHeight();
    }

    /**
     * Sizes the top block to the scroll view's height minus dipToPx of 102 while the offline
     * banner is visible, or minus 72 otherwise. For example, with a height of 2000 and 216 px for
     * 72, the block is 1784. It also marks the layout as adjusted, which enables scroll
     * forwarding.
     */
    public final void updateContentHeight() {
        int layoutHeight = pullRefreshScrollView.getHeight();
        ViewGroup.LayoutParams params = aqiLayoutView.getLayoutParams();

        if (noNetHitView != null && noNetHitView.getVisibility() == View.VISIBLE) {
            params.height = layoutHeight - DensityUtils.dipToPx(BaseApplication.getAppContext(), 102);
        } else {
            params.height = layoutHeight - DensityUtils.dipToPx(BaseApplication.getAppContext(), 72);
        }

        aqiLayoutView.setLayoutParams(params);
        layoutAdjusted = true;
    }

    @Override public void updateViews() {
        // Posting queues the resize behind work already on the main thread instead of running it
        // at once, so getHeight is less likely to return 0 from a scroll view that has not been
        // laid out yet.
        pullRefreshScrollView.post(() -> relayoutContent());
    }

    /**
     * A missing now entry hides the block and leaves the wind/humidity line with its previous
     * text. Otherwise the line is built as direction, then scale, then the wind unit unless the
     * scale equals "微风", then two spaces, the humidity label and the humidity with a % sign.
     */
    public final void updateNowInfo() {
        NowInfo nowInfo = weatherInfo.getNowInfo();
        if (nowInfo != null) {
            currentTmpView.setText(nowInfo.getTmp());
            currentWeatherView.setText(WeatherStore.getWeatherDescText(getActivity(), nowInfo.getCode(), true));
            ViewUtils.setViewVisibility(currentLayoutView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(currentLayoutView, View.INVISIBLE);
            return;
        }
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(nowInfo.getDir());
        sBuffer.append(nowInfo.getSc());
        if (!"微风".equals(nowInfo.getSc())) {
            sBuffer.append(BaseApplication.getAppContext().getResources().getString(R.string.wind_unit));
        }
        sBuffer.append("  ").append(BaseApplication.getAppContext().getResources()
                .getString(R.string
                        .meteoro_hum)).append(nowInfo.getHum()).append("%");
        windHumView.setText(sBuffer.toString());
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and wires the settings
     * button, and later calls only make it visible again. The touch listener consumes every touch
     * so the page underneath cannot be used.
     */
    public final void showNoNetView() {
        if (noNetView == null) {
            noNetView = ((ViewStub) rootView.findViewById(R.id.vs_noNet)).inflate();
            noNetView.findViewById(R.id.tv_network_setting).setOnClickListener(view -> openNetworkSettings(view));
            noNetView.setOnTouchListener((v, event) -> true);
        } else {
            ViewUtils.setViewVisibility(noNetView, View.VISIBLE);
        }
    }

    /**
     * Inflated once from its stub, and later calls just make it visible. Its button opens the
     * location-failed dialog when coarse location is already granted, and the permission
     * explanation dialog when it is not.
     */
    public final void showNoLocationView() {
        if (noLocationView == null) {
            noLocationView = ((ViewStub) rootView.findViewById(R.id.vs_noLocation)).inflate();
            noLocationView.findViewById(R.id.noLocationButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocationHelper.hasPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION")) {
                        new LocationFailedDialog(getActivity()).show();
                    } else {
                        showLocationPermissionDialog();
                    }
                }
            });
            noLocationView.setOnTouchListener((v, event) -> true);
        } else {
            noLocationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * userVisible follows the hidden state so that onResume only retries the reload for a page the
     * user can see. The background controller is paused and resumed along with it.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            userVisible = false;
            dynamicBgController.onPause();
        } else {
            userVisible = true;
            dynamicBgController.onResume();
        }
    }

    public final void initNetworkMonitor() {
        // The monitor is recreated each time the page content is bound. releaseNetworkMonitor
        // stops it and clears the field, so calling it twice does nothing.
        networkMonitor = new NetworkStateMonitor(getContext());
        // The monitor reports both general network changes and Wi-Fi status to this fragment,
        // which implements both listener interfaces.
        networkMonitor.setNetCheckEnabled(false);
        networkMonitor.setNetChangeListener(this);
        networkMonitor.setWifiStatusListener(this);
        networkMonitor.start();
    }

    public final void releaseNetworkMonitor() {
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
    }

    /**
     * The monitor is released before super.onDestroy, then pending controller messages and the
     * alarm marquee are cancelled; the marquee only when the page content was bound.
     */
    @Override public void onDestroy() {
        releaseNetworkMonitor();
        super.onDestroy();
        dynamicBgController.cancelPendingMessages();
        if (autoScrollFlipper != null) autoScrollFlipper.cancelMarquee();
    }

    @Override public void onPause() {
        super.onPause();
        dynamicBgController.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        // The flag is cleared only once coarse location is actually held, so the check repeats on
        // every resume of a visible page until the user grants it. Resetting pullRefreshStarted
        // makes this refresh start the animation first.
        if (needsLocationDialog && userVisible) {
            // 权限弹窗之后已获得定位权限时重新加载
            if (PermissionSettingsHelper.hasPermissions("android.permission.ACCESS_COARSE_LOCATION")) {
                pullRefreshStarted = false;
                refreshWeatherData();
                needsLocationDialog = false;
            }
        }
        dynamicBgController.onStart();
    }

    /**
     * A connection hides the full offline screen and also hides the banner if it was showing,
     * re-sizing the top block only in that case. Losing the connection shows only the banner, and
     * only while the page is visible. The controller is told about every change.
     */
    @Override public void onNetChanged(boolean netOk, boolean wifiOk) {
        if (netOk || wifiOk) {
            ViewUtils.setViewVisibility(noNetView, View.GONE);
            if (noNetHitView != null && noNetHitView.getVisibility() == View.VISIBLE) {
                noNetHitView.setVisibility(View.GONE);
                updateContentHeight();
            }
        } else if (noNetHitView != null && noNetHitView.getVisibility() == View.GONE && pageView != null && pageView.getVisibility() == View.VISIBLE) {
            noNetHitView.setVisibility(View.VISIBLE);
            updateContentHeight();
        }
        if (dynamicBgController != null) {
            dynamicBgController.onWeatherVisibilityChanged(netOk, wifiOk);
        }
    }

    @Override public void onWifiStatusChanged(WifiConnStatus wifiConnStatus) {

    }

    /**
     * Opens the general system settings screen from the full-page offline view.
     */
    private void openNetworkSettings(View view) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Shows the badge for the entry at index, using its average AQI truncated to an int (42.7
     * becomes 42). A value of zero, or any exception such as an index past the end, hides the
     * badge instead.
     */
    public final void updateAqiBadge(BaseArrayList<DailyForecastInfo> dailyForecast, int index, ColorTextView
            aqiTextView) {
        int aqi;
        try {
            aqi = (int) dailyForecast.get(index).getAvgAQI();
            if (aqi == 0 || Double.isNaN(aqi)) {
                throw new Exception();
            }
            String aqiDesc = AqiUtils.getAqiDescription(getActivity(), aqi);
            aqiTextView.setCtvTitleText(aqiDesc);
            aqiTextView.setCtvBackgroundColor(AqiUtils.getAqiColor(aqi));
            aqiTextView.invalidate();
            ViewUtils.setViewVisibility(aqiTextView, View.VISIBLE);
        } catch (Exception ex) {
            ViewUtils.setViewVisibility(aqiTextView, View.GONE);
        }
    }

    /**
     * A refresh time of zero falls back to parsing the location time from the basic info; any
     * other value is treated as epoch milliseconds. Today's times are labelled with hour and
     * minute only, and other days with month, day and time.
     */
    public final void updateRefreshTime() {
        BasicInfo info = weatherInfo.getBasicInfo();
        Date date;
        if (weatherInfo.getRefreshTime() == 0) {
            date = DateUtils.parseDateTime(info.getLoc());
        } else {
            date = new Date(weatherInfo.getRefreshTime());
        }

        if (DateUtils.isToday(date)) {
            pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_time) + " " + DateUtils.formatHourMinute(date));
        } else {
            pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_time) + " " + DateUtils.formatMonthDayTime(date));
        }
    }

    /**
     * Fills three detail rows: feels-like temperature in ℃, localized wind direction with the
     * scale followed by "级", and humidity in %. Nothing changes when there is no now entry.
     */
    public final void updateMeteoroDetails() {
        if (weatherInfo != null && weatherInfo.getNowInfo() != null) {
            NowInfo nowInfo = weatherInfo.getNowInfo();
            setMeteoroLine(meteoroLayoutView, R.id.meteoroLine1, getString(R.string.meteoro_fl), nowInfo.getFl() + "℃");
            setMeteoroLine(meteoroLayoutView, R.id.meteoroLine2, WeatherStore.localizeWindDirection(nowInfo.getDir()), nowInfo.getSc() + "级");
            setMeteoroLine(meteoroLayoutView, R.id.meteoroLine3, getString(R.string.meteoro_hum), nowInfo.getHum() + "%");
        }
    }

    /**
     * Each row layout is expected to contain a tv_title and a tv_describe text view, which receive
     * the two strings.
     */
    public final void setMeteoroLine(View parent, int lineResId, String title, String describe) {
        View view = parent.findViewById(lineResId);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_describe)).setText(describe);
    }

    /**
     * Needs more than two days in the list. The day after findCurrentDayIndex is treated as
     * tomorrow, so with 7 days and index 0, tomorrow is entry 1. If any step throws, for example
     * when today is the last entry, the whole block is made invisible.
     */
    public final void updateTodayTomorrowWeather() {
        BaseArrayList<DailyForecastInfo> dailyForecast = weatherInfo.getDailyForecastInfoList();
        if (dailyForecast == null || dailyForecast.size() <= 2) {
            ViewUtils.setViewVisibility(todayTomorrowLayoutView, View.INVISIBLE);
            return;
        }

        try {
            int todayIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
            todayForecast = dailyForecast.get(todayIndex);
            todayChangeRangeView.setText(todayForecast.getMax() + "/" + todayForecast.getMin() + "℃");
            String todayCondition1 = WeatherStore.getWeatherDesc(getActivity(), todayForecast.getCode_d());
            String todayCondition2 = WeatherStore.getWeatherDesc(getActivity(), todayForecast.getCode_n());
            // The day and night descriptions are joined by getTurnText into one condition line,
            // and the same is done for tomorrow below.
            String todayWeatherCondition = WeatherStore.getTurnText(todayCondition1, todayCondition2);
            todayConditionView.setText(todayWeatherCondition);

            int tomorrowIndex = todayIndex + 1;
            tomorrowForecast = dailyForecast.get(tomorrowIndex);
            tomorrowChangeRangeView.setText(tomorrowForecast.getMax() + "/" + tomorrowForecast.getMin() + "℃");
            String tomorrowCondition1 = WeatherStore.getWeatherDesc(getActivity(), tomorrowForecast.getCode_d());
            String tomorrowCondition2 = WeatherStore.getWeatherDesc(getActivity(), tomorrowForecast.getCode_n());
            String tomorrowWeatherCondition = WeatherStore.getTurnText(tomorrowCondition1, tomorrowCondition2);
            tomorrowConditionView.setText(tomorrowWeatherCondition);

            updateAqiBadge(dailyForecast, todayIndex, todayAqiView);
            updateAqiBadge(dailyForecast, tomorrowIndex, tomorrowAqiView);
            ViewUtils.setViewVisibility(todayTomorrowLayoutView, View.VISIBLE);
        } catch (Exception ignored) {
            ViewUtils.setViewVisibility(todayTomorrowLayoutView, View.INVISIBLE);
        }
    }

    /**
     * Fixed page name handed to the base class, reading "weather page".
     */
    @Override public String getPageName() {
        return "天气界面";
    }
}
