/*
 * Settings screen with a desktop weather switch, a Celsius/Fahrenheit toggle and a link to another
 * weather app. initView looks up the views, reads the shortcut and unit state and registers a
 * broadcast receiver that onDestroy unregisters. onResume keeps the desktop switch in step with
 * whether a shortcut exists and attaches a listener that asks for a pinned widget. initListener
 * wires the back, unit and download clicks, so it relies on the views found in initView.
 */
package com.lu.weather.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.weather.receiver.AppWidgetProvider_1x1;
import com.lu.weatherlib.R;

import ad.params.AppInstallUtils;
import app.device.DisplayUtils;
import app.weather.AppConfig;
import app.weather.util.AppWidgetHelper;
import app.weather.util.NotificationUtil;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

public class WeatherSetActivity extends BaseActivity {

    public RelativeLayout backLayout;
    public TextView downloadAppText;

    public RelativeLayout desktopWeatherLayout;
    public TextView desktopWeatherText;
    public CheckBox desktopSwitch;


    /**
     * When the launcher-icon broadcast arrives, the switch is marked selected, disabled and
     * stripped of its listener, so it can no longer trigger a pin request. It is registered only
     * at the end of initView, after desktopSwitch has been assigned.
     */
    public BroadcastReceiver weatherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDesktopSwitch(WeatherSetActivity.this).setSelected(true);
            getDesktopSwitch(WeatherSetActivity.this).setEnabled(false);
            getDesktopSwitch(WeatherSetActivity.this).setOnCheckedChangeListener(null);
        }
    };


    public RelativeLayout unitSwitchLayout;
    public FrameLayout unitSwitchClickLayout;
    public ImageView celsiusIcon;
    public ImageView fahrenheitIcon;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isSupportFinishAnim() {
        return false;
    }

    /**
     * Static accessor the anonymous receiver uses to reach desktopSwitch.
     */
    public static CheckBox getDesktopSwitch(WeatherSetActivity activity) {
        return activity.desktopSwitch;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        DisplayUtils.setStatusBarColor(this, Color.parseColor("#333333"), 1);
        backLayout = (RelativeLayout) findViewById(R.id.weather_set_back_layout);

        {
            desktopWeatherLayout = (RelativeLayout) findViewById(R.id.ic_desktop_weather);

            desktopWeatherText = ((TextView) desktopWeatherLayout.findViewById(R.id.tv_name));
            desktopWeatherText.setText(getString(R.string.desktop_weather));
            desktopSwitch = (CheckBox) desktopWeatherLayout.findViewById(R.id.cb_switch);
            boolean hasShortCutInstalled = AppWidgetHelper.hasShortcut(this);

            desktopSwitch.setChecked(hasShortCutInstalled);
            // The whole desktop weather row is hidden, yet the switch still gets its checked state
            // here and is refreshed again in onResume.
            desktopWeatherLayout.setVisibility(View.GONE);


        }
        {
            unitSwitchLayout = (RelativeLayout) findViewById(R.id.ic_unit_switch);
            // The unit row is shown only for the US locale; elsewhere its views are still looked
            // up and its click listener is still attached.
            unitSwitchLayout.setVisibility(WeatherStore.isUsLocale() ? View.VISIBLE : View.GONE);

            unitSwitchClickLayout = (FrameLayout) unitSwitchLayout.findViewById(R.id.fl_setf_temorc_tem);
            celsiusIcon = (ImageView) unitSwitchLayout.findViewById(R.id.c_temViewOn);
            fahrenheitIcon = (ImageView) unitSwitchLayout.findViewById(R.id.f_temViewOn);
            // The current unit is held by which icon is visible, and toggleTempUnit later reads
            // that visibility back as the current state.
            boolean isShowCelsius = WeatherStore.isShowCelsius(this);
            if (isShowCelsius) {
                celsiusIcon.setVisibility(View.VISIBLE);
                fahrenheitIcon.setVisibility(View.GONE);
            } else {
                celsiusIcon.setVisibility(View.GONE);
                fahrenheitIcon.setVisibility(View.VISIBLE);
            }

        }

        downloadAppText = (TextView) findViewById(R.id.tvDownloadWeatherApp);
        // The label asks to download when the app is not installed and only offers to see more
        // when it is; either way a click goes through WeatherStore.openApp.
        if (!AppInstallUtils.isAppInstalled(getApplicationContext(), "com.lu.ashionweather")) {
            downloadAppText.setText(getString(R.string.label_see_more_weather_down));
        } else {
            downloadAppText.setText(getString(R.string.label_see_more_weather));
        }


        registerWidgetReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the receiver after unregistering keeps a repeated onDestroy from unregistering
        // it twice.
        if (weatherReceiver != null) {
            unregisterReceiver(weatherReceiver);
            weatherReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDesktopSwitch();
    }

    public final void refreshDesktopSwitch() {
        boolean hasShortCutInstalled = AppWidgetHelper.hasShortcut(this);
        // The listener is removed before the programmatic setChecked, so syncing with the real
        // shortcut state fires no pin request. It is reattached only when the launcher icon is not
        // enabled.
        if (hasShortCutInstalled != desktopSwitch.isChecked()) {
            desktopSwitch.setOnCheckedChangeListener(null);
            desktopSwitch.setChecked(hasShortCutInstalled);
        }
        if (AppWidgetProvider_1x1.isLauncherIconEnabled()) {
            desktopSwitch.setEnabled(false);
        } else {
            desktopSwitch.setEnabled(true);
            desktopSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only turning the switch on acts, and only where pinning is supported;
                    // unchecking does nothing.
                    if (isChecked) {
                        if (AppWidgetHelper.supportsPinWidget()) {
                            AppWidgetHelper.requestPinWidget();
                        }
                    }
                }
            });
        }
    }


    public final void registerWidgetReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lu.weather.create_weather_launcher_con");
        registerReceiver(weatherReceiver, filter);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        unitSwitchClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnitSwitchClick(WeatherSetActivity.this);
            }
        });

        downloadAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherStore.openApp(WeatherSetActivity.this, "com.lu.ashionweather");
            }
        });


    }

    public static void onUnitSwitchClick(WeatherSetActivity activity) {
        activity.toggleTempUnit();
    }

    public final void toggleTempUnit() {
        // A visible Celsius icon means Celsius is current, so a click switches to Fahrenheit, and
        // the other way round. The choice is written both through WeatherStore.setShowCelsius and
        // under AppConfig.showTempKey, and then showWeatherNotification is called.
        if (celsiusIcon.getVisibility() == View.VISIBLE) {
            WeatherStore.setShowCelsius(this, false);
            celsiusIcon.setVisibility(View.GONE);
            fahrenheitIcon.setVisibility(View.VISIBLE);
            PrefsHelper.putBoolean2(this, AppConfig.showTempKey, false);
        } else {
            WeatherStore.setShowCelsius(this, true);
            celsiusIcon.setVisibility(View.VISIBLE);
            fahrenheitIcon.setVisibility(View.GONE);
            PrefsHelper.putBoolean2(this, AppConfig.showTempKey, true);
        }
        NotificationUtil.showWeatherNotification();
    }


    @Override
    public String getPageName() {
        return "WeatherSetActivity";
    }

    @Override
    public void initAd() {

    }


}
