package com.valletix.calendar.function.more;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.lu.weather.view.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.permission.Permission;
import app.permission.PermissionRequester;
import app.launch.AlmanacConfig;
import calendar.notification.widget.ColorSelectDialog;
import calendar.notification.widget.NotificationHelper;
import calendar.notification.widget.NotificationWidgetManager;
import lib.core.common.tools.LinkClickSpan;
import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.device.PermissionSettingsHelper;
import app.dialog.CloseableDialog;
import app.dialog.MessageDialog;
import app.dialog.PermissionDialog;
import app.device.DisplayUtils;
import app.support.LocationHelper;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;

/**
 * Settings for the notification-bar widgets: the master notification switch, weather with future
 * weather, calendar and almanac, plus each widget's text color. State is kept in WeatherStore
 * prefs.
 */
public class NotificationSetActivity extends KActivity {

    public int pivotWidth;
    public ObjectAnimator notifAnimator;
    public ObjectAnimator weatherAnimator;

    public BaseTitleBar titleBar;

    public SwitchButton weatherSwitch;
    public SwitchButton futureWeatherSwitch;
    public SwitchButton notifSwitch;
    public LinearLayout weatherContainer;
    public TextView weatherColorText;
    public LinearLayout notifContainer;
    public SwitchButton.OnCheckedChangeListener switchListener;
    public boolean lateCheckLocation = false;
    public SwitchButton calendarSwitch;
    public TextView calendarColorText;
    public SwitchButton almanacSwitch;
    public TextView almanacColorText;

    /**
     * Ties a color label to a picker. The pref key is keyPrefix + "TextColor", so "WeatherWidget"
     * becomes "WeatherWidgetTextColor", the same key the refresh*State methods read. No field
     * holds the instances; the label's click listener keeps each one reachable.
     */
    public static class WidgetColorBinder implements View.OnClickListener, ColorSelectDialog.ColorSelectListener {
        public Context context;
        public TextView colorText;
        public ColorSelectDialog colorPicker;
        public String keyPrefix;

        public WidgetColorBinder(Context context, TextView textView, String keyPrefix) {
            this.context = context;
            this.colorText = textView;
            this.colorPicker = new ColorSelectDialog(context);
            this.keyPrefix = keyPrefix;
            textView.setOnClickListener(this);
            colorPicker.setListener(this);
        }

        @Override
        public void onColorSelected(Integer value) {
            // A null choice changes nothing: the label, the pref and the widget stay as they were.
            if (value == null) return;

            colorText.setText(colorToLabelRes(value));
            WeatherStore.putIntPref(context, keyPrefix + "TextColor", value);
            NotificationWidgetManager.getInstance().updateWidget(context, keyPrefix, value);
        }

        @Override
        public void onClick(View v) {
            if (FastClickUtil.isFastDoubleClick()) return;
            int value = WeatherStore.getIntPref(context, keyPrefix + "TextColor");
            colorPicker.selectColor(value);
            colorPicker.show();
        }
    }

    /**
     * One instance serves all five switches and dispatches on the view id. An id not listed does
     * nothing.
     */
    public class SwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.calendarSwitch: {
                    WeatherStore.putBooleanPref(NotificationSetActivity.this, "showCalendar", isChecked);
                    if (isChecked) {
                        NotificationWidgetManager.getInstance().createWidget(NotificationSetActivity.this,
                                "CalendarWidget", 86400000);
                    } else {
                        NotificationWidgetManager.getInstance().cancelWidget(NotificationSetActivity.this,
                                "CalendarWidget");
                    }
                    break;
                }
                case R.id.fortuneSwitch: {
                    if (isChecked) {
                        NotificationWidgetManager.getInstance().createWidget(NotificationSetActivity.this,
                                "AlmanacWidget", 86400000);
                    } else {
                        NotificationWidgetManager.getInstance().cancelWidget(NotificationSetActivity.this,
                                "AlmanacWidget");
                    }
                    WeatherStore.putBooleanPref(NotificationSetActivity.this, "showAlmanac", isChecked);
                    break;
                }
                case R.id.swF: {
                    WeatherStore.putBooleanPref(NotificationSetActivity.this, "showFutureWeather", isChecked);
                    NotificationWidgetManager.getInstance().updateWidget(NotificationSetActivity.this,
                            "WeatherWidget", 16777216);
                    break;
                }
                case R.id.notifSwitch: {
                    updateNotifSwitch(isChecked);
                    if (isChecked) {
                        NotificationWidgetManager.getInstance().start(NotificationSetActivity.this);
                    } else {
                        NotificationWidgetManager.getInstance().stop(NotificationSetActivity.this);
                        NotificationUtil.updateNotification("");
                    }
                    break;
                }
                // Turning weather on without coarse-location permission writes no pref and creates
                // no widget. It only shows the permission dialog; showWeather becomes true only
                // through enableWeatherWidget.
                case R.id.weatherSwitch: {
                    if (isChecked) {
                        // turn on weather switch, checking location permission
                        boolean hasLocationPermission = LocationHelper.hasPermission(NotificationSetActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (hasLocationPermission) {
                            WeatherStore.putBooleanPref(NotificationSetActivity.this, "showWeather", isChecked);
                            NotificationWidgetManager.getInstance().createWidget(NotificationSetActivity.this,
                                    "WeatherWidget", 3600000);
                            triggerWeatherAnimation(NotificationSetActivity.this, isChecked);
                        } else {
                            triggerNotifDialog(NotificationSetActivity.this); // request location permission for weather service
                        }
                    } else {
                        WeatherStore.putBooleanPref(NotificationSetActivity.this, "showWeather", isChecked);
                        NotificationWidgetManager.getInstance().cancelWidget(NotificationSetActivity.this,
                                "WeatherWidget");
                        triggerWeatherAnimation(NotificationSetActivity.this, isChecked);
                        // Turning weather off also clears the notification text with "".
                        NotificationUtil.updateNotification("");
                    }
                    break;
                }
            }
        }
        /**
         * On API 18+, turning on requires canPostNotifications. Without it, isShowNotif is forced
         * to false, the switch is unselected and the settings dialog opens. Otherwise the pref and
         * the switch follow isChecked.
         */
        public final void updateNotifSwitch(boolean isChecked) {
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                boolean canOpen = NotificationUtil.canPostNotifications(NotificationSetActivity.this);
                if (!canOpen) {
                    WeatherStore.putBooleanPref(NotificationSetActivity.this, "isShowNotif", false);
                    triggerNotifSwitchOff(NotificationSetActivity.this);
                    triggerNotifSettingsDialog(NotificationSetActivity.this);
                } else {
                    WeatherStore.putBooleanPref(NotificationSetActivity.this, "isShowNotif", isChecked);
                    triggerNotifSwitchBy(NotificationSetActivity.this, isChecked);
                    triggerNotifAnimation(NotificationSetActivity.this, isChecked);
                }
            } else {
                WeatherStore.putBooleanPref(NotificationSetActivity.this, "isShowNotif", isChecked);
                triggerNotifSwitchBy(NotificationSetActivity.this, isChecked);
                triggerNotifAnimation(NotificationSetActivity.this, isChecked);
            }
        }
    }

    @Override
    public void initData() {
        // The screen width; half of it becomes the containers' pivot X.
        pivotWidth = WeatherStore.getScreenWidth(this);
        // Must be created before initListener registers it on the switches.
        switchListener = new SwitchChangeListener();
    }

    @Override
    public void initAd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.function_set_notification_bar;
    }

    @Override
    public String getPageName() {
        return "通知栏设置";
    }

    @Override
    public void initListener() {
        notifSwitch.setOnCheckedChangeListener(switchListener);
        weatherSwitch.setOnCheckedChangeListener(switchListener);
        futureWeatherSwitch.setOnCheckedChangeListener(switchListener);
        calendarSwitch.setOnCheckedChangeListener(switchListener);
        almanacSwitch.setOnCheckedChangeListener(switchListener);
        new WidgetColorBinder(this, weatherColorText, "WeatherWidget");
        new WidgetColorBinder(this, calendarColorText, "CalendarWidget");
        new WidgetColorBinder(this, almanacColorText, "AlmanacWidget");
    }

    @Override
    public void initView() {
        // Views must be bound before the animators and refresh methods dereference them.
        bindViews();
        initAnimators();

        refreshCalendarState();
        refreshAlmanacState();
        refreshWeatherState();

        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.menu_notise_top_menu);
        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                NotificationSetActivity.this.onBackPressed();
            }
        });

        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF), 1);
    }

    public final void refreshCalendarState() {
        // -0xcccccd matches none of the colorToLabelRes cases, so an unset color shows the default
        // label.
        int calendarColor = WeatherStore.getIntPref(this, "CalendarWidgetTextColor", -0xcccccd);
        // The calendar defaults to shown; the almanac and weather flags are read without a
        // default.
        boolean calendar = WeatherStore.getBooleanPref(this, "showCalendar", true);
        calendarColorText.setText(colorToLabelRes(calendarColor));
        calendarSwitch.setSelected(calendar);
    }

    public final void refreshAlmanacState() {
        int almanacColor = WeatherStore.getIntPref(this, "AlmanacWidgetTextColor", -0xcccccd);
        boolean almanac = WeatherStore.getBooleanPref(this, "showAlmanac");
        almanacColorText.setText(colorToLabelRes(almanacColor));
        almanacSwitch.setSelected(almanac);
    }

    /**
     * Reads the system's notification state, not the isShowNotif pref. The container is collapsed
     * (scaleY 0) or expanded (1) to match, and the widget manager is started or stopped to match.
     * Because this runs on every resume, a change made in system settings is picked up.
     */
    public final void refreshNotifState() {
        boolean isShowNotif = NotificationHelper.isNotificationEnabled(this);
        int value = isShowNotif ? 1 : 0;
        notifContainer.setScaleY(value);
        notifSwitch.setSelected(isShowNotif);
        if (isShowNotif) {
            NotificationWidgetManager.getInstance().start(NotificationSetActivity.this);
        } else {
            NotificationWidgetManager.getInstance().stop(NotificationSetActivity.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set just before opening location settings. The flag is cleared before the check, so each
        // trip there is re-checked exactly once.
        if (lateCheckLocation) {
            lateCheckLocation = false;
            boolean hasLocationPermission = LocationHelper.hasPermission(NotificationSetActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasLocationPermission) {
                enableWeatherWidget();
            } else {
                disableWeatherWidget();
            }
        }

        refreshNotifState();
        refreshWeatherState();
    }

    public final void refreshWeatherState() {
        int weatherColor = WeatherStore.getIntPref(this, "WeatherWidgetTextColor", -0xcccccd);
        boolean weather = WeatherStore.getBooleanPref(this, "showWeather");
        boolean future = WeatherStore.getBooleanPref(this, "showFutureWeather");
        weatherColorText.setText(colorToLabelRes(weatherColor));
        weatherContainer.setScaleY(weather ? 1 : 0);
        weatherSwitch.setSelected(weather);
        futureWeatherSwitch.setSelected(future);
        boolean hasLocationPermission = LocationHelper.hasPermission(NotificationSetActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without location permission the switch shows off even when showWeather is true. The pref
        // itself is not changed here.
        if (!hasLocationPermission) {
            weatherSwitch.setSelected(false);
        }
    }

    public final void disableWeatherWidget() {
        weatherSwitch.setSelected(false);
        triggerWeatherAnimation(NotificationSetActivity.this, false);
        NotificationWidgetManager.getInstance().cancelWidget(NotificationSetActivity.this,
                "WeatherWidget");
    }

    public final void bindViews() {
        titleBar = (BaseTitleBar) findViewById(R.id.titleBar);
        notifSwitch = findViewById(R.id.notifSwitch);
        notifContainer = findViewById(R.id.notifContainer);
        weatherSwitch = findViewById(R.id.weatherSwitch);
        futureWeatherSwitch = findViewById(R.id.swF);
        weatherContainer = findViewById(R.id.weatherContainer);
        weatherColorText = findViewById(R.id.weatherColor);
        calendarSwitch = findViewById(R.id.calendarSwitch);
        calendarColorText = findViewById(R.id.calendarColor);
        // This text is replaced by refreshCalendarState() during initView.
        calendarColorText.setText("默认");
        almanacSwitch = findViewById(R.id.fortuneSwitch);
        almanacColorText = findViewById(R.id.fortuneColor);
        // When the almanac is disabled, its row and divider are hidden and its widget is cancelled
        // each time the screen is built.
        if (!AlmanacConfig.getInstance().isEnabled()) {
            findViewById(R.id.tab_fortune).setVisibility(View.GONE);
            findViewById(R.id.view_widgets_line4).setVisibility(View.GONE);
            NotificationWidgetManager.getInstance().cancelWidget(this, "AlmanacWidget");
        }
    }

    public final void initAnimators() {
        // Pivot (half the width, 0) makes the containers grow down from their top center. For
        // example, a 1080 px width gives pivot X 540.
        notifContainer.setPivotX(pivotWidth >> 1);
        notifContainer.setPivotY(0);
        notifAnimator = ObjectAnimator.ofFloat(notifContainer, "scaleY", 0, 1);
        notifAnimator.setDuration(300);
        weatherContainer.setPivotX(pivotWidth >> 1);
        weatherContainer.setPivotY(0);
        weatherAnimator = ObjectAnimator.ofFloat(weatherContainer, "scaleY", 0, 1);
        notifAnimator.setDuration(300);
    }

    /**
     * Matches exact ARGB ints only. Any other value maps to the default label.
     */
    public static int colorToLabelRes(int textColor) {
        switch (textColor) {
            case -14540254: return R.string.menu_notise_text_color_black;
            case -12078506: return R.string.menu_notise_text_color_green;
            case -11743233: return R.string.menu_notise_text_color_blue;
            case -6710887: return R.string.menu_notise_text_color_gray;
            case -2508223: return R.string.menu_notise_text_color_gold;
            case -1946372: return R.string.menu_notise_text_color_purple;
            case -46236: return R.string.menu_notise_text_color_red;
            case -1: return R.string.menu_notise_text_color_white;
            default: return R.string.menu_notise_text_color_default;
        }
    }

    /**
     * Animates only from fully collapsed (0) or fully expanded (1). A value part-way through an
     * animation matches neither, so toggles during a run are ignored.
     */
    public final void animateWeatherContainer(boolean on) {
        if (on) {
            if (weatherContainer.getScaleY() == 0) {
                weatherAnimator.start();
            }
        } else {
            if (weatherContainer.getScaleY() == 1) {
                weatherAnimator.reverse();
            }
        }
    }

    /**
     * Unlike the weather version, this runs without checking the current scale.
     */
    public final void animateNotifContainer(boolean on) {
        if (on) {
            notifAnimator.start();
        } else {
            notifAnimator.reverse();
        }
    }

    public final void showNotifSettingsDialog() {
        String title = getString(R.string.notice_alert_title);
        String content = getString(R.string.notice_alert_content);
        String submitText = getString(R.string.notice_alert_sure);
        CloseableDialog alertDialog = new CloseableDialog(NotificationSetActivity.this);
        alertDialog.setTexts(title, content, submitText);
        alertDialog.setListeners(new CloseableDialog.CloseClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                }
            }
        }, new CloseableDialog.SubmitClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) return;
                // Request code 770 must match the check in onActivityResult. The callback turns
                // the notification switch on.
                NotificationUtil.requestNotificationPermission(NotificationSetActivity.this, 770,
                        () -> triggerNotifNotCheckedOn(NotificationSetActivity.this));
            }
        });
        alertDialog.show();
    }

    /**
     * The trigger* helpers are static forwarders that add no logic.
     */
    public static void triggerNotifSwitchBy(NotificationSetActivity activity, boolean on) {
        activity.notifSwitch.setSelected(on);
    }

    public static void triggerNotifNotCheckedOn(NotificationSetActivity activity) {
        activity.notifSwitch.setChecked(true);
    }

    public static void triggerNotifSwitchOff(NotificationSetActivity activity) {
        activity.notifSwitch.setSelected(false);
    }

    public static void triggerNotifSettingsDialog(NotificationSetActivity activity) {
        activity.showNotifSettingsDialog();
    }

    public static void triggerNotifAnimation(NotificationSetActivity activity, boolean on) {
        activity.animateNotifContainer(on);
    }

    public static void triggerEnableWeather(NotificationSetActivity activity) {
        activity.enableWeatherWidget();
    }

    public static void triggerDisableWeather(NotificationSetActivity activity) {
        activity.disableWeatherWidget();
    }

    public static void triggerRequestPermissions(NotificationSetActivity activity) {
        activity.requestPermissions();
    }

    public static void triggerWeatherAnimation(NotificationSetActivity activity, boolean on) {
        activity.animateWeatherContainer(on);
    }

    public final void enableWeatherWidget() {
        WeatherStore.putBooleanPref(NotificationSetActivity.this, "showWeather", true);
        triggerWeatherAnimation(NotificationSetActivity.this, true);
        NotificationWidgetManager.getInstance().createWidget(NotificationSetActivity.this,
                "WeatherWidget", 3600000);
    }

    public final void requestPermissions() {
        PermissionRequester permissionRequest = new PermissionRequester(NotificationSetActivity.this);
        // If granted, weather is enabled; otherwise, if the rationale would show, it is disabled.
        // Any other result shows the dialog that leads to location settings. An error leaves the
        // switch and prefs as they were.
        permissionRequest.requestEach(PermissionSettingsHelper.getLocationPermissions())
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            triggerEnableWeather(NotificationSetActivity.this);
                        } else if (permission.shouldShowRationale) {
                            triggerDisableWeather(NotificationSetActivity.this);
                        } else {
                            NotificationSetActivity.this.showNotifRequestDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cannot be cancelled by back or an outside touch, so the user must press one of the two
     * buttons. The width is 332 dp.
     */
    public final PermissionDialog createPrivacyDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(this);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setCancelable(false);
        permissionDialog.setPermissionMode(true);
        permissionDialog.setTitleGravity(Gravity.CENTER);
        permissionDialog.setDialogWidth(DensityUtils.dpToPx(332));
        permissionDialog.setTitleHorizontalMargin(0);
        permissionDialog.setContentHorizontalMargin(DensityUtils.dpToPx(16));
        permissionDialog.setContentGravity(Gravity.LEFT);
        return permissionDialog;
    }

    public final void showNotifPermissionDialog() {
        final PermissionDialog permissionDialog = createPrivacyDialog();
        permissionDialog.setHideDevice(true);
        permissionDialog.setHideCalendar(true);
        permissionDialog.setPermissionMode(true);
        permissionDialog.setContentTextSize(20);
        // On API 29+ the rationale text depends on the device model.
        int descRes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getVendorSettingsRes() : R.string.permission_location_rationale_5;
        permissionDialog.setDialogData("", getResources().getString(descRes),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.go_to_settings),
                new PermissionDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view, String content) {
                        permissionDialog.dismiss();
                        triggerRequestPermissions(NotificationSetActivity.this);
                    }
                }, new PermissionDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick(View view, String content) {
                        permissionDialog.dismiss();
                        // Only unselects the switch. showWeather was never written on this path,
                        // so it needs no reset.
                        triggerWeatherSwitchOff(NotificationSetActivity.this);
                    }
                });

        permissionDialog.show();

        TextView mPermissionLinear =
                permissionDialog.getPermissionListView();
        if (mPermissionLinear != null) {
            SpannableStringBuilder mPermissionString = new SpannableStringBuilder();

            SpannableString privacyPermissionUserProtocol = new SpannableString(getResources().getString(R.string.permission_partner_5));
            LinkClickSpan msgProtocol = new LinkClickSpan(BaseApplication.getAppContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) return;
                    PrivacyActivity.start(NotificationSetActivity.this, "", "https://www.app-site.example/page/protocol/partners_info.html"
                    );
                }
            });

            // The span covers characters 18 to 27 of permission_partner_5. That string must be at
            // least 27 characters long, or setSpan throws; the link text must also sit at those
            // offsets.
            privacyPermissionUserProtocol.setSpan(msgProtocol, 18, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mPermissionString.append(privacyPermissionUserProtocol);

            mPermissionLinear.setMovementMethod(LinkMovementMethod.getInstance());
            mPermissionLinear.setHighlightColor(Color.TRANSPARENT);
            mPermissionLinear.setText(mPermissionString);
            mPermissionLinear.setVisibility(View.VISIBLE);
        }
    }

    public int getVendorSettingsRes() {
        String vendor = DeviceInfoCache.getInstance().getModel();
        // The model is compared to lowercase literals, case-sensitively. A null model throws
        // NullPointerException in a String switch.
        switch (vendor) {
            case "xiaomi":
            case "oppo":
                return R.string.permission_location_rationale_6_xiaomi;
            default:
                return R.string.permission_location_rationale_6;
        }
    }

    public static void triggerWeatherSwitchOff(NotificationSetActivity activity) {
        activity.weatherSwitch.setSelected(false);
    }

    public static void triggerNotifDialog(NotificationSetActivity activity) {
        activity.showNotifPermissionDialog();
    }

    /**
     * @param activity
     * @description 延迟校验用户授权定位
     */
    public static void setLateCheckLocation(NotificationSetActivity activity) {
        activity.lateCheckLocation = true;
    }

    public void showNotifRequestDialog() {
        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            final MessageDialog resetDialog = new MessageDialog(this);
            resetDialog.setTexts(
                    getString(R.string.notice_location_title),
                    getString(R.string.notice_location_content),
                    null,
                    null,
                    getString(R.string.notice_location_sure));
            resetDialog.setClickListeners(null,
                    null,
                    new MessageDialog.OnRightInputListener() {
                        @Override
                        public void onClick(View view) {
                            if (FastClickUtil.isFastDoubleClick()) return;
                            // The flag must be set before leaving, so that onResume re-checks
                            // permission on return.
                            setLateCheckLocation(NotificationSetActivity.this);
                            LocationHelper.openLocationSettings(NotificationSetActivity.this);
                            Toast.makeText(NotificationSetActivity.this, R.string.notice_location_content, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInput(View view, String content) {

                        }
                    });
            resetDialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the notification settings request, the pref and the switch are synced to
        // whether notifications can now be posted.
        if (requestCode == 770) {
            boolean canOpen = NotificationUtil.canPostNotifications(this);
            WeatherStore.putBooleanPref(this, "isShowNotif", canOpen);
            notifSwitch.setChecked(canOpen);
        }
    }
}
