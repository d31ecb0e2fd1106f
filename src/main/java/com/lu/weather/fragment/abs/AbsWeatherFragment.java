/*
 * Drives one city's weather page. initData takes the stored weather for the city, sets up
 * pull-to-refresh and draws the views. Each pull either requests the device location (on Wi-Fi) or
 * runs CachedWeatherTask for the stored city. Location replies pass through the static delegates
 * into fetchWeatherByLocation or handleLocationError, which may retry, search by coordinates or
 * fall back to cached weather. The fields weatherInfo, cityInfo, refreshRequested and
 * locateAttempts are shared across these asynchronous callbacks.
 */
package com.lu.weather.fragment.abs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.view.pullRefresh.PullToRefreshBase;
import com.lu.view.pullRefresh.PullToRefreshScrollView;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.presenter.LatLonSearchPresenter;
import com.lu.weatherlib.R;

import java.util.Date;

import app.device.PermissionSettingsHelper;
import app.calendar.TaskExecutor;
import app.weather.callback.PageSelectListener;
import app.location.LocationCallback;
import app.weather.task.CachedWeatherTask;
import app.weather.util.DateUtils;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;
import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.locationdialog.LocationFailedDialog;
import app.weather.locate.LocationCache;
import app.core.net.state.NetworkUtils;
import app.locator.LocationListener;

/**
 * One weather page for the city at cityPosition in WeatherStore.getCityList(). Data comes from the
 * location lookup or from CachedWeatherTask, and every path ends in onResult.
 */
abstract public class AbsWeatherFragment extends AbsBaseFragment implements CachedWeatherTask.ResultCallback<WeatherInfo>,LocationCallback{
    /**
     * Told this page's city position by onResult when a result is not fresh enough to take the
     * early return.
     */
    public PageSelectListener listener;
    public void setListener(PageSelectListener listener){this.listener = listener;}
    public PullToRefreshScrollView pullRefreshScrollView;
    /**
     * Index into WeatherStore.getCityList(); initData and the refresh listener read the list at
     * this index, so it must be in range.
     */
    public int cityPosition = 0;
    public WeatherInfo weatherInfo;
    public int backgroundIndex;
    /**
     * Created at most once by registerNetworkReceiver and unregistered in onDestroy.
     */
    public BroadcastReceiver networkReceiver;
    public CityInfo cityInfo;

    public boolean isLoaded = false;

    /**
     * Must be set by the subclass before initData, since initRefreshView and onResult look up
     * views in it.
     */
    public ViewGroup rootView;

    public boolean pullRefreshStarted = false;
    /**
     * Set by each pull; cleared only in onResult's full path, where it selects which result toast
     * is shown.
     */
    public boolean refreshRequested = false;

    public AbsWeatherFragment(int cityPosition, ImageView ivWeather)
    {
        this.cityPosition = cityPosition;
    }

    public AbsWeatherFragment() {}


    public abstract void updateWeather(boolean paramBoolean);

    public abstract void updateViews();

    public void onDataUpdated() {}

    public void initData()
    {
        // Stored weather is taken only when both stored collections are non-empty and location
        // permissions are granted; otherwise weatherInfo keeps its prior value. The lookup key is
        // the city id at cityPosition.
        if ((WeatherStore.getWeatherInfoMap().size() > 0) && (WeatherStore.getCityList().size() > 0) && (PermissionSettingsHelper.hasPermissions(PermissionSettingsHelper.getLocationPermissions())))
        {
            this.weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(this.cityPosition));
        }
        initRefreshView();

        updateViews();
    }

    //下拉刷新-----------------------------------
    public void initRefreshView() {
        pullRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scrollview);
        // Only pulling down from the top of the scroll view triggers a refresh.
        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>(){

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> base)
            {
                refreshRequested = true;
                String cityId = WeatherStore.getCityList().get(cityPosition);
                // On Wi-Fi the location is requested without forcing; otherwise the city record is
                // looked up by id and CachedWeatherTask runs with the current weatherInfo.
                if (NetworkUtils.isWifiConnected(BaseApplication.getAppContext())) {
                    delegateRequestLocation(AbsWeatherFragment.this, false);
                } else {
                    cityInfo = CityDatabase.getInstance(BaseApplication.getAppContext()).findCityById(cityId);
                    new CachedWeatherTask(getActivity(), cityInfo, AbsWeatherFragment.this)
                            .execute(weatherInfo);
                }
            }
        });
    }

    @Override
    public void onResult(WeatherInfo info, boolean success) {
        try {
            // On failure the toast and the spinner stop happen only while attached, and
            // refreshRequested stays set for the next result.
            if (success != true) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                    PullToRefreshBase refreshView = pullRefreshScrollView;
                    if (refreshView != null) {
                        refreshView.onRefreshComplete();
                    }
                }
                return;
            }
            // 距上次请求未超过自动更新间隔时，直接显示已有数据
            if (info != null && BaseApplication.getAppContext() != null
                    && System.currentTimeMillis() - info.getRequestTime() < BaseApplication
                    .getAppContext().getResources().getInteger(R.integer.auto_update_interval)) {
                // Example: if auto_update_interval were 600000 ms, a result requested 300000 ms
                // ago takes this branch, which skips the listener, the notification and the result
                // toast.
                weatherInfo = info;
                updateWeather(false);
                // refreshRequested stays set: the load that updateWeather(false) may start clears it.
                if (pullRefreshScrollView != null) {
                    pullRefreshScrollView.onRefreshComplete();
                }
                return;
            }
            // A successful result with null info keeps the previous weatherInfo.
            if (info != null) {
                weatherInfo = info;
            }
            PageSelectListener pageSelectListener = this.listener;
            if (pageSelectListener != null) {
                pageSelectListener.onPageSelected(this.cityPosition);
            }
            // The refresh time is stamped now and shown in the pull label as hour and minute;
            // pullRefreshScrollView is used without a check, so initRefreshView must have run.
            if (weatherInfo != null && success == true) {
                weatherInfo.setRefreshTime(System.currentTimeMillis());
                pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_time) + " " + DateUtils.formatHourMinute(new Date(weatherInfo.getRefreshTime())));
            }
            if (cityInfo != null) {
                // cityInfo is whatever the last refresh or location path resolved, and it is null
                // after the paths that run the task with no city.
                NotificationUtil.updateNotification(cityInfo.getLeaderZh());
            }
            PullToRefreshBase refreshView = pullRefreshScrollView;
            if (refreshView != null) {
                refreshView.onRefreshComplete();
            }
            // 将更新后的数据展示在界面上
            onDataUpdated();

            // The inner try keeps a toast or view-lookup failure from skipping the WeatherStore
            // notification update below.
            try {
                if (refreshRequested == true) {
                    // 下拉请求天气完成后
                    refreshRequested = false;
                    // When offline, the user is warned and a receiver is registered that restarts
                    // the pull view once a connection returns.
                    if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                        Toast.makeText(BaseApplication.getAppContext(),
                                R.string.no_net_words, Toast.LENGTH_SHORT).show();
                        // 注册监听网络变化的广播
                        registerNetworkReceiver();
                    } else if ((info == null && success != true)) {
                        if (cityInfo != null) {
                            Toast.makeText(BaseApplication.getAppContext(), R.string.failed,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        ((TextView) rootView.findViewById(R.id.publishTime)).setText(getString(R.string.just_release));

                        Toast.makeText(BaseApplication.getAppContext(),
                                R.string.widget_update_new_data, Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs for every successful result that does not take the early return.
            WeatherStore.updateNotification(BaseApplication.getAppContext(), cityPosition);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册网络变化的广播，当监听到网络可用后，再次获取天气
     */
    public final void registerNetworkReceiver() {
        // The null check means repeated calls register only one receiver, which stays registered
        // until onDestroy.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every connectivity broadcast that finds a connection puts the pull view back
                    // into its refreshing state.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        PullToRefreshBase refreshView = pullRefreshScrollView;
                        if (refreshView != null) {
                            refreshView.setRefreshing();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the application context, so it outlives the activity and must be
            // removed in onDestroy.
            BaseApplication.getAppContext().registerReceiver(networkReceiver, filter);
        }
    }

    // 天气为null,或者定位失败时，就使用以前的缓存数据，如果连以前的缓存都没有，就只有插入城市，定位失败了
    public final void loadFallbackWeather() {
        // First fallback is the weather saved under the key "Location".
        if (weatherInfo == null) {
            weatherInfo = WeatherStore.loadCityWeather("Location", true);
        }

        // If that weather carries a city id known to CityDatabase, the cached location name is set
        // to that city and the task runs for it, with no dialog.
        if (weatherInfo != null && weatherInfo.getBasicInfo() != null) {
            String cityId = weatherInfo.getBasicInfo().getId();
            cityInfo = CityDatabase.getInstance(BaseApplication.getAppContext()).findCityById(
                    cityId);
            if (cityInfo != null) {
                LocationCache.getInstance().setLocationName(cityInfo.getNameChinese());
                new CachedWeatherTask(getActivity(), cityInfo, this).execute(weatherInfo);
                return;
            }
        }
        // Otherwise the task runs with no city, the location-failed dialog is shown and
        // needsLocationDialog is set.
        new CachedWeatherTask(getActivity(), null, this).execute(weatherInfo);
        new LocationFailedDialog(getActivity()).show();
        needsLocationDialog = true;
    }

    /**
     * Counts location requests since the last successful fetch; fetchWeatherByLocation resets it
     * and handleLocationError branches on its parity.
     */
    public int locateAttempts;

    /**
     * Each call counts one attempt before asking LocationCache to locate, passing forceLocate
     * through unchanged.
     */
    public final void requestLocation(boolean forceLocate) {
        locateAttempts++;
        LocationCache.getInstance().locate(new LocationListener() {
            @Override
            public void onSuccess(AMapLocation loc) {
                delegateHandleLocation(AbsWeatherFragment.this, loc);
            }

            @Override
            public void onFailure(int code, AMapLocation loc) {
                delegateLocationError(AbsWeatherFragment.this, code, loc);
            }
        }, forceLocate);
    }

    public final void fetchWeatherByLocation(AMapLocation loc) {
        // Ignored when detached, since the task below needs the activity.
        if (getActivity() == null) return;
        locateAttempts = 0;
        LocationCache.getInstance().saveLocation(loc);
        // City resolution and the task start run on the TaskExecutor thread, so cityInfo is
        // written and getActivity() is read from that thread.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override public void run() {
                cityInfo = LocationCache.getInstance().resolveCity(loc);
                new CachedWeatherTask(getActivity(), cityInfo, AbsWeatherFragment.this)
                        .execute(weatherInfo);
            }
        });
    }

    public final void searchCityByLocation(AMapLocation loc) {
        new LatLonSearchPresenter(this, this).startSearch(loc);
    }

    /**
     * The static delegates only forward to the instance methods; the location listener and the
     * refresh listener call through them.
     */
    public static void delegateHandleLocation(AbsWeatherFragment f, AMapLocation loc) {
        f.fetchWeatherByLocation(loc);
    }

    public static void delegateLocationError(AbsWeatherFragment f, int code, AMapLocation loc) {
        f.handleLocationError(code, loc);
    }

    public static void delegateRequestLocation(AbsWeatherFragment f, boolean force) {
        f.requestLocation(force);
    }

    public final void handleLocationError(int code, AMapLocation loc) {
        if (getActivity() == null) return;

        // 奇数次失败时强制重新定位一次
        if (locateAttempts % 2 == 1) {
            // Example: the first failure has locateAttempts 1, so a forced locate runs and makes
            // it 2; if that fails too, 2 is even and the error is handled below.
            requestLocation(true);
            return;
        }
        // The failure code is shown in a toast only once the SDK is initialized.
        if (BaseApplication.isSdkInitialized()) {
            Toast.makeText(getActivity(),
                    "定位失败: " + code,
                    Toast.LENGTH_SHORT).show();
        }

        // Code 0 with a location searches the city by coordinates; code 12 runs the task with no
        // city and asks for location permission, storing whether a dialog is needed; any other
        // code falls back to cached weather.
        if (code == 0 && loc != null) {
            searchCityByLocation(loc);
        } else if (code == 12) {
            new CachedWeatherTask(getActivity(), null, this).execute(weatherInfo);
            needsLocationDialog = WeatherStore.requestLocationPermission(
                    getActivity(), com.lu.autoupdate.R.style.first_dialog_style, null);
        } else {
            loadFallbackWeather();
        }
    }

    @Override
    public void onLocation(AMapLocation loc) {
        // A non-null location fetches weather for it, and a null one falls back to cached weather.
        if (loc != null) {
            fetchWeatherByLocation(loc);
        } else {
            loadFallbackWeather();
        }
    }

    /**
     * Set by loadFallbackWeather and by the permission request in handleLocationError.
     */
    public boolean needsLocationDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made by registerNetworkReceiver.
        if (networkReceiver != null) {
            BaseApplication.getAppContext().unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Records this page's city as the last index whenever the page is hidden.
        AppConfig.lastIndex = this.cityPosition;
    }

}
