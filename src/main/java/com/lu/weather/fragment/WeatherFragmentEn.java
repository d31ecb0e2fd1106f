/*
 * Shows one city's weather in an English-layout fragment. It fills the current conditions,
 * forecast panels and spinning windmill heads from weatherInfo, and wires up a voice-broadcast
 * button and a back-to-top arrow. onCreateView inflates the layout once and calls updateWeather,
 * which marks the page loaded and, if the page is visible, calls loadData. loadData's first
 * delayed run starts the pull-to-refresh, and later runs fetch through CachedWeatherTask, which is
 * given this fragment. For overseas or domestic locales, onCreate registers home-key and
 * screen-off receivers and binds VoicePlayService, and onDestroy undoes exactly that using
 * voiceRegistered.
 */
package com.lu.weather.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.view.pullRefresh.PullToRefreshScrollView;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.fragment.abs.AbsWeatherFragment;
import com.lu.weather.service.VoicePlayService;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.view.weatherpred.view.WeatherPredLayout;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.device.LocaleUtils;
import app.core.view.scroll.ScrollViewListener;
import app.weather.AppConfig;
import app.weather.ui.details.DailyForecastAdapter;
import app.weather.ui.details.MeteoroDetails;
import app.weather.city.CityDatabase;
import app.weather.task.CachedWeatherTask;
import app.weather.util.DateUtils;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;
import app.weather.util.VoiceBroadcaster;

public class WeatherFragmentEn extends AbsWeatherFragment {
    public ImageView backToTopView;
    /**
     * Result of WeatherStore.isShowCelsius at the last render. onResume compares it with the
     * current setting to decide whether to re-render.
     */
    public boolean lastMode;
    /**
     * Optional voice button. updateVoiceButton returns early and updateWeather skips hiding it
     * when it is null.
     */
    public ImageView voiceView;
    /**
     * Scroll-derived value from 0 to 255, written by the scroll listener in setupScrollListener.
     */
    public int fetchIndex;
    public VoiceBroadcaster voiceManager = VoiceBroadcaster.getInstance();

    @SuppressLint("ValidFragment")
    public WeatherFragmentEn(int cityIndex, ImageView backTopView) {
        // Passes the city index and the back-to-top view to the superclass. The lint suppression
        // covers a fragment constructor that takes arguments.
        super(cityIndex, backTopView);
    }

    /**
     * No-argument form, which the framework uses when it re-creates the fragment.
     */
    public WeatherFragmentEn() {
    }

    @Override
    public void updateViews() {
        int height = WeatherStore.getContentHeight(getActivity());
        // Gives the current-conditions block half of the content height. For example, a content
        // height of 1000 px becomes 1000 * 24 / 48 = 500 px.
        rootView.findViewById(R.id.currentLayout).getLayoutParams().height = height * 24 / 48;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void updateWeather(boolean fromCache) {
        try {
            View currentTmpLayout = rootView.findViewById(R.id.currentLayout);
            ImageView currentImageView = (ImageView) rootView.findViewById(R.id.iv_currentWeatherImage);
            if (weatherInfo != null) {
                WeatherStore.getSunnyIconRes(cityPosition, 255);

                BasicInfo basicInfo = weatherInfo.getBasicInfo();

                //update last time
                Date last;
                // A refresh time of 0 means no stored refresh stamp, so the time parsed from
                // basicInfo.getLoc() is used instead.
                if (weatherInfo.getRefreshTime() == 0){
                    last = DateUtils.parseDateTime(basicInfo.getLoc());
                }else {
                    last = new Date(weatherInfo.getRefreshTime());
                }
                // The label shows only the hour and minute for an update made today, and adds the
                // month and day otherwise.
                if (DateUtils.isToday(last)) {
                    pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_time)+" "+DateUtils.formatHourMinute(last));
                }else{
                    pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_time)+" "+DateUtils.formatMonthDayTime(last));
                }
                NowInfo nowInfo = weatherInfo.getNowInfo();
                TextView currentTmp = (TextView) rootView.findViewById(R.id.currentTmp);
                TextView currentWeather = (TextView) rootView.findViewById(R.id.currentWeather);
                TextView tmpTextView = (TextView) rootView.findViewById(R.id.tmpTextView);
                if (nowInfo != null) {
                    // In a US locale the temperature is converted to Fahrenheit. If converting
                    // getTmp() gives null, getFl() is tried next, and "N/A" is shown if both fail.
                    // Outside the US the Celsius text is shown and the unit label is left as it
                    // is.
                    if (WeatherStore.isUsLocale()) {
                        String tmpF = WeatherStore.celsiusToFahrenheit(nowInfo.getTmp());
                        if (tmpF == null) {
                            tmpF = WeatherStore.celsiusToFahrenheit(nowInfo.getFl());
                            if (tmpF == null) {
                                currentTmp.setText("N/A");
                            } else {
                                currentTmp.setText(tmpF);
                                tmpTextView.setText("°F");
                            }
                        } else {
                            currentTmp.setText(tmpF);
                            tmpTextView.setText("°F");
                        }

                        // When this preference is on, it overrides the Fahrenheit text just set,
                        // so US users can still see Celsius.
                        if (PrefsHelper.getBoolean(BaseApplication.getAppContext(), AppConfig.showTempKey,false)) {
                            currentTmp.setText(nowInfo.getTmp());
                            tmpTextView.setText("°C");
                        }
                    } else {
                        currentTmp.setText(nowInfo.getTmp());
                    }
                    currentWeather.setText(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(),nowInfo.getCode()));
                    currentTmpLayout.setVisibility(View.VISIBLE);
                } else {
                    currentTmpLayout.setVisibility(View.INVISIBLE);
                }

                //bindviews
                BaseArrayList<DailyForecastInfo> dailyForecastInfoList = weatherInfo.getDailyForecastInfoList();
                //current weather image
                int currentImageId;
                // A null nowInfo throws here as well. The catch then falls back to the icon for
                // code "999", so the image is always set.
                try {
                    currentImageId = AppConfig.weatherIconMap.getIconRes(nowInfo.getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                    currentImageId = AppConfig.weatherIconMap.getIconRes("999");
                }
                currentImageView.setImageResource(currentImageId);
                //voice button
                if (voiceView != null && !LocaleUtils.isOverseas() && !LocaleUtils.isDomestic()) {
                    voiceView.setVisibility(View.GONE);
                }
                //weather prediction
                WeatherPredLayout weatherPredLayout = (WeatherPredLayout) rootView.findViewById(R.id.weatherPredLayout);
                weatherPredLayout.bindForecast(weatherInfo);
                //daily forecast
                if (dailyForecastInfoList != null && dailyForecastInfoList.size() > 0) {
                    DailyForecastAdapter dailyForecastAdapter = new DailyForecastAdapter(BaseApplication.getAppContext(), dailyForecastInfoList, rootView);
                    dailyForecastAdapter.populateViews();
                    rootView.findViewById(R.id.dailyLayout).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.dailyLayout).setVisibility(View.GONE);
                }

                if (nowInfo != null) {
                    // Has its own catch so that a failure here, such as an unparsable wind scale,
                    // cannot skip the step that makes fragmentLinearLayout visible.
                    try {
                        ImageView mHeadBig = (ImageView) rootView.findViewById(R.id.big_windmill_head);
                        ImageView mHeadSmall = (ImageView) rootView.findViewById(R.id.small_windmill_head);
                        startWindmillAnimation(mHeadBig, nowInfo.getSc());
                        startWindmillAnimation(mHeadSmall, nowInfo.getSc());
                    } catch (Exception e) {// just avoid crash
                        e.printStackTrace();
                    }
                }

                // Also caught separately so that a bad day index or detail binding still leaves
                // the page visible. Details are bound only when there is at least one daily entry.
                try {
                    if (dailyForecastInfoList != null && dailyForecastInfoList.size() > 0) {
                        int currentDayIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
                        final MeteoroDetails meteoroDetails = new MeteoroDetails(BaseApplication.getAppContext(), rootView, nowInfo, dailyForecastInfoList.get(currentDayIndex));
                        meteoroDetails.bindDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The main layout becomes visible only when weatherInfo is present and every step
                // before this one finished without escaping to the outer catch.
                rootView.findViewById(R.id.fragmentLinearLayout).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.fragmentLinearLayout).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when weatherInfo is null, the view is hidden or a step above throws, so
        // loadData can proceed.
        isLoaded = true;
        if (userVisible) {
            loadData();
        }
    }

    public final void updateVoiceButton() {
        if (voiceView == null) {
            return;
        }
        // While speech is in progress, the view is handed to voiceManager so that the finish
        // callback in setupListeners can reset its icon later.
        if (voiceManager.isSpeaking()) {
            voiceManager.addIconView(voiceView);
            voiceView.setBackgroundResource(R.drawable.voice_playing);
        } else {
            voiceView.setBackgroundResource(R.drawable.weather_voice);
        }
    }

    /**
     * Called from onCreateView after backToTopView is looked up and super.initData() has run,
     * because both listeners use those views.
     */
    public final void setupListeners() {
        setupScrollListener();
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pullRefreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
            }
        });
        voiceManager.setListener(new VoiceBroadcaster.SpeakCallback() {
            @Override
            public void onSpeakFinished() {
                // Resets every icon view collected while speaking, then clears the list so the
                // same views are not reset again on the next finish.
                ArrayList<ImageView> iconViews = voiceManager.getIconViews();
                if (iconViews != null) {
                    for (ImageView v : iconViews) {
                        v.setBackgroundResource(R.drawable.weather_voice);
                    }
                    iconViews.clear();
                }
            }
        });
    }

    public final void setupScrollListener() {
        pullRefreshScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(PullToRefreshScrollView scrollView, int x, int y, int oldx, int oldy) {
                System.out.println(y);
                // Divides the scroll offset by four and caps it at 255. For example, y = 600 gives
                // 150, and y = 2000 gives 500, which is capped to 255.
                final int scrollIndex = y / 4;
                Message msg = new Message();
                msg.obj = scrollIndex > 255 ? "255" : String.valueOf(scrollIndex);
                fetchIndex = Integer.parseInt((String) msg.obj);
            }
        });

    }

    /**
     * Windmill rotating animation
     *
     * @param imageView The rotating view
     * @param windSpeed The wind scale text; its last digit sets the rotation speed.
     */
    public final void startWindmillAnimation(View imageView, String windSpeed) {
        // An empty scale string starts no animation. A null one throws here, and the catch around
        // the calls in updateWeather absorbs it.
        if (windSpeed.length() <= 0) return;
        int turnDuration = 400;
        try {
            // Only the last character is read. "3" gives 12000 / (3 * 2) = 2000 ms per turn, "5-6"
            // gives 6 and 1000 ms, and 8 or 9 keep the 400 ms default. A non-digit, or a 0 that
            // divides by zero, ends in the catch and no rotation starts.
            int windLevel = Integer.valueOf(windSpeed.substring(windSpeed.length() - 1));
            if (windLevel < 8) {
                int durationMs = 12000;
                turnDuration = durationMs / (windLevel * 2);
            }
        } catch (Exception e) {
            return; // just do not rotate if failed.
        }
        // Pivots on the view's own centre. The repeat count is Animation.INFINITE, and the
        // linear interpolator keeps the spin at a steady speed.
        Animation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(turnDuration);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnim);
    }

    public VoicePlayService.VoiceBinder voiceService;
    public boolean voiceRegistered;
    public ServiceConnection voiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once the service connects, the voice button is handed to it through the binder.
            voiceService = (VoicePlayService.VoiceBinder) service;
            voiceService.bindVoiceButton(voiceView);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /*Resets the voice when the home key is pressed*/
    public final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A home-key press arrives as this close-dialogs broadcast with the "reason" extra set
            // to "homekey". Other reasons are ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && reason.equals("homekey")) {
                    // The receiver is registered only for overseas or domestic locales, so with an
                    // unchanged locale this reset runs in the domestic case.
                    if (!LocaleUtils.isOverseas()) {
                        VoicePlayService.resetVoice();
                    }
                }
            }
        }
    };

    /*Resets the voice when the screen turns off*/
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (!LocaleUtils.isOverseas()) {
                    VoicePlayService.resetVoice();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //voice broadcast
        if (LocaleUtils.isOverseas()||LocaleUtils.isDomestic()) {
            IntentFilter homeK = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            getActivity().registerReceiver(homeKeyReceiver, homeK);
            IntentFilter offScreenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            getActivity().registerReceiver(screenOffReceiver, offScreenFilter);

            Intent service = new Intent(getActivity(), VoicePlayService.class);
            getActivity().bindService(service, voiceConnection, getActivity().BIND_AUTO_CREATE);
            // Records that registration happened so that onDestroy unregisters and unbinds only
            // what was actually registered.
            voiceRegistered = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is kept across view re-creation, so inflation, initData and listener setup
        // run once per fragment instance.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.weather_detail_fragment_new_en, container, false);
            rootView.findViewById(R.id.no_net_hit);
            backToTopView = (ImageView) rootView.findViewById(R.id.back_to_top);
            super.initData();
            setupListeners();
        }
        // Takes the display-mode snapshot on every view creation, just before the render it
        // describes.
        lastMode = WeatherStore.isShowCelsius(getActivity());
        updateWeather(true);
        // A view can have only one parent, so the kept view is detached from its old container
        // before being returned for re-attachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The locale may have changed since onCreate, so what onCreate registered is remembered.
        if (voiceRegistered) {
            getActivity().unregisterReceiver(homeKeyReceiver);
            getActivity().unregisterReceiver(screenOffReceiver);
            getActivity().unbindService(voiceConnection);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVoiceButton();
        // Re-renders from the current data only when the Celsius setting changed while the
        // fragment was away, and skips this for overseas locales.
        if ((!LocaleUtils.isOverseas()) && (lastMode != WeatherStore.isShowCelsius(getActivity()))) {
            updateWeather(true);
            lastMode = WeatherStore.isShowCelsius(getActivity());
        }

    }


    @Override
    public void loadData() {
        // Does nothing until updateWeather has run at least once, since that is where isLoaded is
        // set.
        if (!isLoaded) {
            return;
        }
        // Runs 600 ms later. The first run sets pullRefreshStarted and calls setRefreshing() on
        // the pull view. Later runs look up the city by cityPosition and start a CachedWeatherTask
        // with the current weatherInfo.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!pullRefreshStarted) {
                    pullRefreshStarted = true;
                    if (pullRefreshScrollView != null) {
                        pullRefreshScrollView.setRefreshing();
                    }
                } else {
                    BaseArrayList<String> cityList = WeatherStore.getCityList();
                    // cityPosition must be within the city list, or get returns null.
                    String cityId = cityList.get(cityPosition);
                    CityDatabase database= CityDatabase.getInstance(BaseApplication.getAppContext());
                    // Resolves the full city record from the stored id on each fetch, so a
                    // reordered city list picks up the city currently at cityPosition.
                    cityInfo = database.findCityById(cityId);
                    CachedWeatherTask weatherTask = new CachedWeatherTask(getActivity(), cityInfo, WeatherFragmentEn.this);
                    // The current weatherInfo is passed as the task argument, together with the
                    // fragment, for the task to work with.
                    weatherTask.execute(weatherInfo);
                }
            }
        },600);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refreshes the voice icon on becoming visible, because speech may have started or stopped
        // while another page was shown.
        updateVoiceButton();
    }
}
