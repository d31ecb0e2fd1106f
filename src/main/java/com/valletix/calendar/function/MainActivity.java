/*
 * Runs the app's home screen: a bottom row of tab radio buttons, with a second news/video group
 * that swaps in for it, decides which content fragment is shown. A checked tab sets currentIndex
 * and checkedId in onCheckedChanged, and switchTab then hides every tagged fragment and shows or
 * adds the chosen one in a single transaction. After that the interstitial manager is asked for
 * that tab's ad. LiveEventBus events and the back key hide or restore the tab container and swap
 * the two groups. Data-change broadcasts and activity results are forwarded to each existing
 * fragment through dispatchActivityResult.
 */
package com.valletix.calendar.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragmentactivity.BaseFragmentActivity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.component.radiobutton.RadioButtonMain;
import com.valletix.calendar.dialog.CalendarModeSwitchDialogFragment;
import com.valletix.calendar.enums.CalendarModeType;
import com.valletix.calendar.function.almanac.FragmentAlmanac;
import com.valletix.calendar.function.calendar.FragmentCalendarBase;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;
import com.valletix.calendar.function.calendar.FragmentCalendarEn;
import com.valletix.calendar.function.more.FragmentMore;
import com.valletix.calendar.function.more.feedback.FeedBackFragment;
import com.valletix.calendar.function.tools.FragmentTools;
import com.lu.base.BaseApplication;
import com.lu.bean.NumberOfStartEntity;
import com.lu.feedback.bean.FeedBackBean;
import com.lu.feedback.util.FeedBackReplyPresenter;
import com.lu.weather.fragment.LocationWeatherFragment;
import com.umeng.socialize.UMShareAPI;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.launch.AlmanacConfig;
import app.calendar.home.CalendarModeConfig;
import lib.calendar.app.helper.AppHelper;
import app.ad.InterstitialAdManager;
import app.ad.RemoteConfigManager;
import app.ad.WebPageLauncher;
import app.broadcast.DataBroadcastManager;
import calendar.notification.widget.NotificationHelper;
import calendar.notification.widget.NotificationWidgetManager;
import lib.calendar.app.module.stat.EventStatistics;
import app.calendar.DateUtils;
import app.core.AppConfig;
import app.core.sdk.UserSession;
import lib.common.ad.dialog.ExitDialog;
import lib.common.ad.settings.AdConfigManager;
import ad.params.AdSettings2;
import app.feedback.FeedbackListCallback;
import app.support.RatingHelper;
import app.module.update.util.ErrorHandler;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.receiver.NetworkStateMonitor;
import app.news.helper.NewsSourceManager;
import app.news.helper.NewsUtils;
import app.core.net.state.NetworkUtils;
import lib.common.ui.immersion.utils.ImmersionUtils;
import app.device.LocaleUtils;
import app.device.StartCounter;
import app.device.DisplayUtils;
import app.device.ViewUtils;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, DataBroadcastManager.DataChangeListener, AndroidFragmentApplication.Callbacks {
    /**
     * Static, so it is shared by every instance: onCreate sets it true and onDestroy sets it
     * false, so it reflects whichever instance changed it last.
     */
    public static boolean isAlive = false;
    /**
     * The three keys below are preference names. The guide layouts' click handlers store true
     * under them, and the guide methods read them with a default of false.
     */
    public static String CALENDAR_GUIDE_KEY = "CALENDAR_GUIDE";
    public static String ADD_GUIDE_KEY = "ADD_GUIDE";
    public static String DAY_MODE_GUIDE_KEY = "DAY_MODE_GUIDE";
    /**
     * Holds the last id passed to onCheckedChanged by either radio group; resumeTabAd compares it
     * with the tab button ids to choose which ad to replay.
     */
    public int checkedId;
    /**
     * Set in onPause and cleared by resumeTabAd, so the tab ad is replayed once for each resume
     * that follows a pause; an onResume with no earlier pause replays nothing.
     */
    public boolean isSwitchTabAfterPause;
    // the home tab ad waits for the network when it was not connected
    public boolean homeAdPending;
    /**
     * Created at the end of initData. onCheckedChanged and resumeTabAd call it without a null
     * check, so initData must run before the first tab is checked or the activity resumes.
     */
    public InterstitialAdManager bottomBarHelper;
    /**
     * Created in onCreate with this activity as its listener and unregistered in onDestroy; its
     * callbacks are the onData* methods.
     */
    public DataBroadcastManager broadcastManager;
    public RelativeLayout bottomEntryLayout;
    /**
     * Stays null until showExitDialog runs from the delayed task in initAd; while it is null the
     * back key uses the double-press rule in handleBackPress.
     */
    public ExitDialog exitDialog;
    /**
     * Built once on first use and reused by later checkFeedBackReply calls.
     */
    public FeedBackReplyPresenter feedBackPresenter;
    public ImageView calendarMode;
    /**
     * Decides whether a click on the home button opens the mode dialog. Because the platform fires
     * the checked-change callback before the click listener, a click that switches to home first
     * sets this false (except on the very first check), and the listener then re-arms it instead
     * of opening the dialog. Only a second click while home is already checked opens the dialog.
     */
    public boolean refreshEvent;
    /**
     * Stays true until the home tab is checked once, so that first check leaves refreshEvent as
     * initData set it.
     */
    public boolean firstRegistFlag;//第一次打开
    public RelativeLayout calendarGuideLayout;
    public RelativeLayout addNoteGuideLayout;
    public NetworkStateMonitor networkMonitor;
    public Intent mIntent;
    /**
     * The extras of the launching intent; url, title and from are copied out of it by
     * initNotificationData.
     */
    public Bundle notificationData;
    public String url;
    public String title;
    public String from;
    /**
     * Arguments waiting for an almanac fragment that does not exist yet; switchTab hands them over
     * and clears them when the almanac tab (index 11) is shown.
     */
    public Bundle almanacBundle;
    /**
     * Both flags are reset when their tab is checked, so the first click after selecting news or
     * video only arms the flag, and each later click posts a refresh event.
     */
    public boolean newsClicked;
    public boolean videoClicked;
    public CalendarModeSwitchDialogFragment modeSwitchDialog;
    public FragmentManager fragmentManager;
    /**
     * Cached value of the calendar guide preference, so it is read again only while it is still
     * false.
     */
    public boolean calendarModeGuide;
    /**
     * Shared by switchTab and the show/hide helpers; it is valid only between beginTransaction and
     * the commit in one switchTab call.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * These references are reloaded by tag in hideAllFragments on every switch, so fragments the
     * FragmentManager restored are reused rather than added a second time.
     */
    public FragmentMore fragmentMore;
    public FragmentTools fragmentTools;
    public FragmentCalendarBase fragmentCalendar;
    public FragmentAlmanac almanacFragment;
    public LocationWeatherFragment weatherFragment;
    public RadioGroup mainRadioGroup;
    /**
     * The news/video group; it is shown in place of mainRadioGroup by the CHANGE_BOTTOM_HIDE_MAIN
     * event and hidden again by the restore events.
     */
    public RadioGroup clenderRadioGroup;
    public LinearLayout bottomBar;
    public RadioButtonMain newsRadio;
    public RadioButtonMain videoRadio;
    public RadioButtonMain homeRadio;
    public RadioButtonMain weatherRadio;
    public RadioButtonMain toolRadio;
    public RadioButtonMain moreRadio;
    public RadioButtonMain almanacRadio;
    public TextView dateText;
    public RelativeLayout notifyLayout;
    public View shadowLayout;
    public FrameLayout tabContainer;
    // 0 calendar, 1 weather, 2 tools, 3 more, 4 news, 5 video, 11 almanac
    public int currentIndex = -1;
    /**
     * Read once in initView. It controls the mode icon, the home-click dialog and the calendar
     * guide, so later config changes apply only to a new activity instance.
     */
    public boolean calendarModeType = false;
    /**
     * Lets at most one guide overlay appear per activity instance; both guide methods set and
     * check it.
     */
    public boolean guideShown = false;
    /**
     * Time of the last press that showed the exit toast; handleBackPress compares the next press
     * with it.
     */
    public long lastBackTime = 0;
    public long backPressTime = 0;

    @Override
    public String getPageName() {
        return "\u4e3b\u754c\u9762";
    }

    @Override
    public int getLayoutId() {
        return 2131492924;
    }

    @Override
    public void initView() {
        customStatusBar = true;
        ImmersionUtils.setImmersion(this, false);
        clenderRadioGroup = (RadioGroup) findView(2131298812);
        mainRadioGroup = (RadioGroup) findView(2131298813);
        bottomBar = (LinearLayout) findView(2131298056);
        newsRadio = (RadioButtonMain) findView(2131298707);
        videoRadio = (RadioButtonMain) findView(2131298712);
        homeRadio = (RadioButtonMain) findView(2131298704);
        // The main tab group is shown first and the news/video group hidden; the LiveEventBus
        // handlers in initListener swap them later.
        clenderRadioGroup.setVisibility(View.GONE);
        mainRadioGroup.setVisibility(View.VISIBLE);

        weatherRadio = (RadioButtonMain) findView(2131298713);
        almanacRadio = (RadioButtonMain) findView(2131298703);
        /********************************* 日历相关 ************************************/
        bottomEntryLayout = (RelativeLayout) findView(2131298850);
        // The almanac tab and its bottom entry are removed when either switch rules the almanac
        // out, so the almanac tab can then be reached only through the SHOW_ALMANAC_FRAGMENT
        // event.
        if (AdSettings2.getInstance().isAlmanacDisabled() || !AlmanacConfig.getInstance().isAlmanacEnabled()) {
            almanacRadio.setVisibility(View.GONE);
            bottomEntryLayout.setVisibility(View.GONE);
        }
        /****************************** 日历相关 *************************************/
        toolRadio = (RadioButtonMain) findView(2131298709);
        moreRadio = (RadioButtonMain) findView(2131298706);
        dateText = (TextView) findView(2131299352);
        // Shows today's day of the month as two digits, so the 5th is shown as "05".
        dateText.setText(DateUtils.todayWithPattern("dd"));
        notifyLayout = (RelativeLayout) findView(2131298839);

        /********************************* 日历相关 ************************************/
        tabContainer = (FrameLayout) findViewById(2131297151);
        shadowLayout = findViewById(2131298010);
        calendarMode = (ImageView) findViewById(2131297551);
        calendarModeType = CalendarModeConfig.isCalendarModeSwitchOn();
        calendarGuideLayout = (RelativeLayout) findViewById(2131298867);
        addNoteGuideLayout = (RelativeLayout) findViewById(2131298855);
        if (calendarModeType) {
            ViewUtils.setViewVisibility(calendarMode, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(calendarMode, View.GONE);
        }
        /****************************** 日历相关 *************************************/
    }

    @Override
    public void initAd() {
        // Builds the exit dialog after a remote-config delay given in seconds: a value of "3"
        // becomes 3 * 1000 = 3000 ms. Until then back presses go through handleBackPress.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showExitDialog();
            }
        }, Long.parseLong(RemoteConfigManager.getConfigValue(MyApplication.getContext(), "AD_EXIT_TIME")) * 1000L);
    }

    public final void openStartActivity() {
        // Passes the start activity's class name, the app name and an icon resource to
        // createShortcut.
        ErrorHandler.createShortcut(this, null, ActStart.class.getName(), getResources().getString(com.lu.calendar.R.string.app_name), 2131231647);
    }

    @Override
    public void initData() {
        // Index 0 (calendar) is the default tab; initNotificationData, called next, may change it
        // to 1 for weather notifications.
        currentIndex = 0;
        refreshEvent = true;
        firstRegistFlag = true;
        mIntent = getIntent();
        if (mIntent != null) {
            initNotificationData();
        }

        openStartActivity();
        NotificationWidgetManager.getInstance().start(this);

        boolean isNotici = NotificationHelper.isNotificationEnabled(this);

        NumberOfStartEntity entity = StartCounter.getInstance().getStartEntity();
        // The rating prompt is considered only when notifications are off, the network is
        // available and a start-count record exists; RatingHelper then decides from the day number
        // and day.
        if (!isNotici && NetworkUtils.isAvailable(getApplicationContext()) && entity != null) {
            if (RatingHelper.shouldPromptRating(entity.getDayNumber(), entity.getDay())) {
                RatingHelper.showRatingDialog(activityRef.get());
            }
        }
        checkFeedBackReply();

        initNetworkMonitor();
        // Created last in initData, after the network monitor has started.
        bottomBarHelper = new InterstitialAdManager(this);

    }

    public final void checkFeedBackReply() {
        // Skips the reply check entirely when automatic feedback fetching is off.
        if (!FeedBackFragment.isAutoGetFeedback()) {
            return;
        }
        if (feedBackPresenter == null) {
            // The callback only makes the reply dot visible; it never hides it. onResume hides it
            // again once AppConfig.hasFeedbackReply is false.
            feedBackPresenter = new FeedBackReplyPresenter(new FeedbackListCallback() {
                @Override
                public void onFeedbackList(List<FeedBackBean> feedBackBeanList) {
                    if (AppConfig.hasFeedbackReply) {
                        notifyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }, this);
        }

        feedBackPresenter.loadFeedbacks();

    }

    @Override
    public void initListener() {
        // Both groups share this listener, so onCheckedChanged receives ids from the main tabs and
        // from the news/video buttons alike.
        mainRadioGroup.setOnCheckedChangeListener(this);
        clenderRadioGroup.setOnCheckedChangeListener(this);
        homeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The mode dialog is offered only when calendar mode switching is on; see
                // refreshEvent for how the first click after switching is absorbed.
                if (calendarModeType) {
                    if (refreshEvent) {
                        showModeSwitchDialog();
                    } else {
                        refreshEvent = true;
                    }
                }
            }
        });
        newsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The first click after the news tab is checked only arms the flag; later clicks
                // post REFRESH_NEWS with an empty bundle.
                if (newsClicked) {
                    Bundle msg = new Bundle();
                    LiveEventBus.get("REFRESH_NEWS").post(msg);
                } else {
                    newsClicked = true;
                }
            }
        });
        videoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (videoClicked) {
                    Bundle msg = new Bundle();
                    LiveEventBus.get("REFRESH_VIDEO").post(msg);
                } else {
                    videoClicked = true;
                }
            }
        });
        // Checking a button here triggers onCheckedChanged and so switchTab. For an index outside
        // 0 to 3 (including the initial -1), no tab is selected here.
        selectCurrentTab();
        /********************************* 日历相关 ************************************/
        if (!AdSettings2.getInstance().isNewsDisabled()) {
            // hide = true just hides the tab container. hide = false restores the container, swaps
            // in the news/video group and checks news unless news or video is already checked.
            // Both paths set currentIndex to 4.
            LiveEventBus.get("CHANGE_BOTTOM_HIDE_MAIN", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean hide) {
                    currentIndex = 4;
                    if (hide) {
                        hideBottomBar();
                    } else {
                        showBottomBar();
                        clenderRadioGroup.setVisibility(View.VISIBLE);
                        mainRadioGroup.setVisibility(View.GONE);
                        bottomBar.setVisibility(View.GONE);
                        if (!newsRadio.isChecked()
                                && !videoRadio.isChecked()) {
                            newsRadio.setChecked(true);
                        }
                    }
                }
            });
            // Both branches show the container; only show = false also swaps the main group back
            // and re-checks home, which goes through onCheckedChanged and switchTab. currentIndex
            // becomes 0 in both cases.
            LiveEventBus.get("CHANGE_BOTTOM_SHOW_MAIN", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    currentIndex = 0;
                    if (show) {
                        showBottomBar();
                    } else {
                        showBottomBar();
                        mainRadioGroup.setVisibility(View.VISIBLE);
                        bottomBar.setVisibility(View.VISIBLE);
                        clenderRadioGroup.setVisibility(View.GONE);
                        // News is checked before leaving so the news/video choice is reset to
                        // news, and this is done before home is re-checked.
                        if (videoRadio.isChecked()) {
                            newsRadio.setChecked(true);
                        }
                        if (!homeRadio.isChecked()) {
                            homeRadio.setChecked(true);
                        }
                    }
                }
            });
            // onKeyDown posts this event on the news and video tabs. It performs the same reset as
            // the show = false branch above, but leaves the container's visibility unchanged.
            LiveEventBus.get("KEY_BACK", Bundle.class).observe(this, new Observer<Bundle>() {
                @Override
                public void onChanged(Bundle bundle) {
                    // 用于重置view
                    currentIndex = 0;
                    mainRadioGroup.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    clenderRadioGroup.setVisibility(View.GONE);
                    if (videoRadio.isChecked()) {
                        newsRadio.setChecked(true);
                    }
                    if (!homeRadio.isChecked()) {
                        homeRadio.setChecked(true);
                    }
                }
            });
            LiveEventBus.get("key_hide_frame", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean hide) {
                    // Only the weather tab (index 1) reacts to frame hiding; on other tabs the
                    // event is ignored.
                    if (currentIndex == 1) {
                        if (hide) {
                            hideBottomBar();
                        } else {
                            showBottomBar();
                        }
                    }
                }
            });

            LiveEventBus.get("key_to_weather", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Switches to weather only when it is not already checked and the tab
                    // container is not GONE.
                    if (weatherRadio != null && !weatherRadio.isChecked()) {
                        if (tabContainer != null && tabContainer.getVisibility() != View.GONE) {
                            weatherRadio.setChecked(true);
                        }
                    }
                }
            });
        }
        LiveEventBus.get("SHOW_ALMANAC_FRAGMENT", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // When the almanac fragment does not exist yet, the bundle is kept for switchTab
                // to pass on as arguments. Otherwise it is applied at once and any pending bundle
                // is dropped. If the almanac button is already checked, no tab switch follows.
                if (almanacFragment == null) {
                    almanacBundle = bundle;
                } else {
                    almanacBundle = null;
                    almanacFragment.restoreState(bundle);
                }
                if (!almanacRadio.isChecked()) {
                    almanacRadio.setChecked(true);
                }
            }
        });
        LiveEventBus.get("key_notification_widget_manager_update", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // The weather widget is refreshed only when the showWeather preference is set,
                // after a 1200 ms delay. The flag value is passed to updateWidget as it is.
                if (NewsUtils.getBooleanPref(BaseApplication.getAppContext(), "showWeather")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationWidgetManager.getInstance().updateWidget(BaseApplication.getAppContext(),
                                    "WeatherWidget", 33554432);
                        }
                    }, 1200);
                }
            }
        });
        if (calendarGuideLayout != null) {
            calendarGuideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Hiding the guide and saving the key means showCalendarGuide will not show it
                    // again on any later launch.
                    ViewUtils.setViewVisibility(calendarGuideLayout, View.GONE);
                    SpUtils.putBoolean(BaseApplication.getAppContext(), CALENDAR_GUIDE_KEY, true);
                }
            });
        }
        if (addNoteGuideLayout != null) {
            addNoteGuideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Saving ADD_GUIDE_KEY stops showAddGuide from showing this overlay again.
                    ViewUtils.setViewVisibility(addNoteGuideLayout, View.GONE);
                    SpUtils.putBoolean(BaseApplication.getAppContext(), ADD_GUIDE_KEY, true);
                }
            });
        }
    }

    /**
     * Maps currentIndex to its main tab button. Indexes 4, 5, 11 and -1 fall to the default branch
     * and select nothing.
     */
    public final void selectCurrentTab() {
        switch (currentIndex) {
            case 0:
                if (!homeRadio.isChecked()) {
                    homeRadio.setChecked(true);
                }
                break;
            case 1:
                if (!weatherRadio.isChecked()) {
                    weatherRadio.setChecked(true);
                }
                break;
            case 2:
                if (!toolRadio.isChecked()) {
                    toolRadio.setChecked(true);
                }
                break;
            case 3:
                if (!moreRadio.isChecked()) {
                    moreRadio.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the shadow and the tab container together. onKeyDown and the key_to_weather observer
     * both read the container's visibility.
     */
    public void hideBottomBar() {
        shadowLayout.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        shadowLayout.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
    }

    public final void initNotificationData() {
        notificationData = mIntent.getExtras();
        if (notificationData != null) {
            url = notificationData.getString("url");
            title = notificationData.getString("title");
            from = notificationData.getString("from");
            String weatherNotif = notificationData.getString("notifiType");
            // The four weather notification types are all folded into WEATHER_FROM, so, for
            // example, a TODAY_WEATHER_TYPE push sets currentIndex to 1 and the weather tab is
            // selected by selectCurrentTab.
            if (PushActivity.ALERT_TYPE.equals(weatherNotif) || PushActivity.TOMORROW_WEATHER_TYPE.equals(weatherNotif) ||
                    PushActivity.TODAY_WEATHER_TYPE.equals(weatherNotif) || PushActivity.RAIN_FUTURE_TYPE.equals(weatherNotif)) {
                from = PushActivity.WEATHER_FROM;
            }

            if (PushActivity.WEATHER_FROM.equals(from)) {//跳转到天气页面
                currentIndex = 1;
                // Clearing refreshEvent makes the first home click after leaving weather only
                // re-arm it instead of opening the mode dialog.
                refreshEvent = false;
            } else {
                // Other notifications open their url, if one is present, in a web page; a missing
                // title is replaced with "".
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                if (!TextUtils.isEmpty(url)) {
                    WebPageLauncher.openWebPage(this, url, title, "", "");
                }
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On the calendar, news and video indexes, every touch is first passed to the calendar
        // fragment; normal dispatch then always follows, and its result is returned.
        if (fragmentCalendar != null) {
            if (currentIndex == 0 || currentIndex == 4 || currentIndex == 5) {
                fragmentCalendar.handleMotionEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the container hidden, news (index 4) gets KEY_BACK and every other tab gets
            // key_back. With it visible, news and video get KEY_BACK and the rest use the exit
            // dialog or the double-press rule. The back key is always consumed by returning true.
            if (tabContainer.getVisibility() == View.GONE) {
                if (currentIndex == 4) {
                    LiveEventBus.get("KEY_BACK").post(new Bundle());
                } else {
                    LiveEventBus.get("key_back").post(true);
                }

            } else {
                if (currentIndex == 4 || currentIndex == 5) {
                    LiveEventBus.get("KEY_BACK").post(new Bundle());
                } else {
                    if (exitDialog != null) {
                        // The stored exit ad data is cleared before each showing of the dialog.
                        UserSession.exitAdData = null;
                        exitDialog.show();
                    } else {
                        handleBackPress();
                    }
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first, then to each existing tab fragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isAlive = true;
        // Starts a news load with a null argument as soon as the activity is created.
        NewsSourceManager.getInstance().loadUcNews(null);
        broadcastManager = new DataBroadcastManager(activityRef.get());
        broadcastManager.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
        // Stops and drops the monitor so its callback cannot reach this activity after it is
        // destroyed.
        broadcastManager.unregisterActions();
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
    }

    @Override
    public void onDataDeleted(Intent intent) {
        // Broadcasts reuse the activity-result path with requestCode 0, and the result code tells
        // fragments the kind of change: 1 for deleted, 256 for updated and 257 for added.
        dispatchActivityResult(0, 1, intent);
    }

    public final void dispatchActivityResult(int requestCode, int resultCode,
                                             Intent intent) {
        // Only fragments already created receive the call; ones never shown stay null and are
        // skipped.
        if (fragmentCalendar != null) {
            fragmentCalendar.onActivityResult(requestCode, resultCode, intent);
        }
        if (weatherFragment != null) {
            weatherFragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (fragmentTools != null) {
            fragmentTools.onActivityResult(requestCode, resultCode, intent);
        }
        if (fragmentMore != null) {
            fragmentMore.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDataUpdated(Intent intent) {
        dispatchActivityResult(0, 256, intent);
    }

    @Override
    public void onDataAdded(Intent intent) {
        dispatchActivityResult(0, 257, intent);
    }

    public final void showModeSwitchDialog() {
        // Works as a toggle. The dialog is looked up by tag; if it is added it is removed,
        // otherwise showNow attaches it synchronously, so the next call finds it added and removes
        // it.
        modeSwitchDialog = (CalendarModeSwitchDialogFragment) getSupportFragmentManager().findFragmentByTag("calendarModeSwitchDialogFragment");
        if (modeSwitchDialog == null) {
            modeSwitchDialog = new CalendarModeSwitchDialogFragment();
        }
        if (modeSwitchDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(modeSwitchDialog);
            ft.commit();
        } else {
            modeSwitchDialog.showNow(getSupportFragmentManager(), "calendarModeSwitchDialogFragment");
        }
    }

    public final void showCalendarGuide() {
        if (guideShown) {
            return;
        }
        // The preference is read only while the cached flag is false, and the guide appears only
        // when mode switching is on and the current mode is CALENDAR.
        if (calendarModeType && !calendarModeGuide) {
            calendarModeGuide = SpUtils.getBoolean(BaseApplication.getAppContext(), CALENDAR_GUIDE_KEY, false);
            if (!calendarModeGuide && CalendarModeConfig.getCalendarMode(BaseApplication.getAppContext()) == CalendarModeType.CALENDAR) {
                // When the window does not fit system windows, the overlay is padded by the status
                // bar height so its content sits below the status bar.
                if (!ImmersionUtils.isFitsSystemWindows(this)) {
                    calendarGuideLayout.setPadding(0, DisplayUtils.getStatusBarHeight(BaseApplication.getAppContext()), 0, 0);
                }
                ViewUtils.setViewVisibility(calendarGuideLayout, View.VISIBLE);
                guideShown = true;
            }
        }
    }

    public final void showAddGuide() {
        if (guideShown) {
            return;
        }
        // Runs only while the calendar guide is hidden. Because guideShown is shared, once the
        // calendar guide has appeared, this guide waits for a later activity instance even after
        // that guide is dismissed.
        if (calendarGuideLayout.getVisibility() == View.GONE) {
            boolean addNoteGuide = SpUtils.getBoolean(BaseApplication.getAppContext(), ADD_GUIDE_KEY, false);
            if (!addNoteGuide) {
                if (!ImmersionUtils.isFitsSystemWindows(this)) {
                    addNoteGuideLayout.setPadding(0, DisplayUtils.getStatusBarHeight(BaseApplication.getAppContext()), 0, 0);
                }
                ViewUtils.setViewVisibility(addNoteGuideLayout, View.VISIBLE);
                guideShown = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isSwitchTabAfterPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the reply dot once the reply flag has been cleared; INVISIBLE keeps its layout
        // space.
        if (notifyLayout != null && notifyLayout.getVisibility() == View.VISIBLE && !AppConfig.hasFeedbackReply) {
            notifyLayout.setVisibility(View.INVISIBLE);
        }
        resumeTabAd();
    }

    public final void resumeTabAd() {
        // Resume replays pass true, while first showings in onCheckedChanged pass false. The news
        // and video ids match no branch, so those tabs get no replay.
        if (isSwitchTabAfterPause) {
            isSwitchTabAfterPause = false;
            // tab radio buttons: home, weather, tool, more, almanac
            if (checkedId == 2131298704) {
                bottomBarHelper.showHomeAd(true);
            } else if (checkedId == 2131298713) {
                bottomBarHelper.showWeatherAd(true);
            } else if (checkedId == 2131298709) {
                bottomBarHelper.showToolAd(true);
            } else if (checkedId == 2131298706) {
                bottomBarHelper.showMoreAd(true);
            } else if (checkedId == 2131298703) {
                bottomBarHelper.showAlmanacAd(true);
            }
        }
    }

    public final void initNetworkMonitor() {
        networkMonitor = new NetworkStateMonitor(this);
        // Connectivity changes are routed to onNetworkStateChanged until onDestroy stops the
        // monitor.
        networkMonitor.setNetChangeListener((isConnected, isWifi) -> onNetworkStateChanged(isConnected, isWifi));
        networkMonitor.start();
    }

    private void onNetworkStateChanged(boolean isConnected, boolean isWifi) {
        // Any connection reloads the ad config. A home ad deferred because the device was offline
        // is shown once, and the flag is cleared first so a later change does not repeat it.
        if (isConnected || isWifi) {
            AdConfigManager.getInstance().reload();
            InterstitialAdManager helper = bottomBarHelper;
            if (helper != null && homeAdPending) {
                homeAdPending = false;
                helper.showHomeAd(false);
            }
        }
    }

    public final void showExitDialog() {
        // Builds the dialog only once. Exiting clears the field and quits the app; choosing back
        // falls through to the double-press rule.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
            exitDialog.setOnExitListener(new ExitDialog.OnExitListener() {
                @Override
                public void onExit() {
                    exitDialog = null;
                    AppHelper.exitApp(true);
                }

                @Override
                public void onBack() {
                    handleBackPress();
                }
            });
        }
    }

    public final void handleBackPress() {
        backPressTime = System.currentTimeMillis();
        // Example: with lastBackTime 0, a press at 10000 ms gives a gap of 10000 > 2000, so the
        // toast shows and lastBackTime becomes 10000. A second press at 11500 gives 1500, so the
        // app exits. A second press at 12500 instead gives 2500, so the toast shows again and the
        // timer restarts.
        boolean isTimeBigger2000 = (backPressTime - lastBackTime) > 2000;
        if (isTimeBigger2000) {
            MyApplication.getInstance().showToast(2131821549);
            lastBackTime = backPressTime;
        } else {
            AppHelper.exitApp(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every case records currentIndex. News and video only post a show event and do not call
        // switchTab; the other tabs switch fragments and then request their ad with false.
        this.checkedId = checkedId;
        switch (checkedId) {

            case 2131298707: // news
                newsClicked = false;
                currentIndex = 4;
                Bundle bundle = new Bundle();
                LiveEventBus.get("SHOW_NEWS").post(bundle);
                break;
            case 2131298712: // video
                videoClicked = false;
                currentIndex = 5;
                bundle = new Bundle();
                LiveEventBus.get("SHOW_VIDEO").post(bundle);
                break;
            case 2131298704: // home
                // Every home check after the first clears refreshEvent, so the click listener
                // absorbs the click that caused the switch.
                if (!firstRegistFlag) {
                    refreshEvent = false;
                }
                firstRegistFlag = false;
                currentIndex = 0;
                EventStatistics.onEvent("Home");
                dateText.setTextColor(getResources().getColor(android.R.color.white));
                switchTab();
                // The home ad is shown only when online; otherwise homeAdPending lets
                // onNetworkStateChanged show it later.
                if (NetworkUtils.isConnected(BaseApplication.getAppContext())) {
                    homeAdPending = false;
                    bottomBarHelper.showHomeAd(false);
                } else {
                    homeAdPending = true;
                }
                break;
            case 2131298713: // weather
                currentIndex = 1;
                dateText.setTextColor(getResources().getColor(2131099932));

                switchTab();
                bottomBarHelper.showWeatherAd(false);
                break;
            case 2131298703: // almanac
                currentIndex = 11;
                EventStatistics.onEvent("HuangLi");
                dateText.setTextColor(getResources().getColor(2131099932));
                switchTab();
                bottomBarHelper.showAlmanacAd(false);
                break;
            case 2131298709: // tool
                currentIndex = 2;
                EventTracker.onEvent(this, "Tool");
                dateText.setTextColor(getResources().getColor(2131099932));
                switchTab();
                bottomBarHelper.showToolAd(false);
                break;
            case 2131298706: // more
                currentIndex = 3;
                EventStatistics.onEvent("More");
                dateText.setTextColor(getResources().getColor(2131099932));
                switchTab();
                bottomBarHelper.showMoreAd(false);
                break;

            default:
                break;
        }
    }

    public final void hideAllFragments() {
        // Fragments are looked up by the tags the show methods use, so instances the
        // FragmentManager recreated are picked up. A hide is then queued for each fragment found.
        // This must run after switchTab has begun fragmentTransaction.
        FragmentCalendarBase base = (FragmentCalendarBase) fragmentManager.findFragmentByTag("calendar_tag");
        if (base != null) {
            if (base instanceof FragmentCalendarCn) {
                fragmentCalendar = base;
            } else {
                fragmentCalendar = base;
            }
        }
        weatherFragment = (LocationWeatherFragment) fragmentManager.findFragmentByTag("weather_tag");
        fragmentTools = (FragmentTools) fragmentManager.findFragmentByTag("note_tag");
        fragmentMore = (FragmentMore) fragmentManager.findFragmentByTag("more_tag");
        almanacFragment = (FragmentAlmanac) fragmentManager.findFragmentByTag("almanac_tag");

        if (fragmentCalendar != null) {
            fragmentTransaction.hide(fragmentCalendar);
        }
        if (weatherFragment != null) {
            fragmentTransaction.hide(weatherFragment);
        }
        if (fragmentTools != null) {
            fragmentTransaction.hide(fragmentTools);
        }
        if (fragmentMore != null) {
            fragmentTransaction.hide(fragmentMore);
        }
        if (almanacFragment != null) {
            fragmentTransaction.hide(almanacFragment);
        }
    }

    public final void switchTab() {
        // The manager is fetched lazily. Each switch opens a new transaction, queues hides for all
        // fragments, then queues a show or add for the target tab.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments();

        switch (currentIndex) {
            case 0:
                showCalendarFragment();
                onTabShown(currentIndex);
                break;
            case 11:
                showAlmanacFragment();
                onTabShown(currentIndex);
                break;
            case 1:
                showWeatherFragment();
                onTabShown(currentIndex);
                break;

            case 2:
                showToolsFragment();
                onTabShown(currentIndex);
                break;
            case 3:
                showMoreFragment();
                onTabShown(currentIndex);
                break;
            default:
                break;
        }
        try {
            // commitAllowingStateLoss lets a switch run even after the activity state has been
            // saved, for example from an event callback. Pending almanac arguments are handed over
            // only on the almanac tab, and on any other tab the almanac's arguments are set to
            // null. Any exception raised here is caught and ignored.
            fragmentTransaction.commitAllowingStateLoss();
            if (almanacBundle != null && currentIndex == 11) {
                almanacFragment.setArguments(almanacBundle);
                almanacBundle = null;
            } else {
                almanacFragment.setArguments(null);
            }
        } catch (Exception e) {
        }
    }

    public final void onTabShown(int index) {
    }

    public final void showCalendarFragment() {
        // The calendar variant is chosen by locale only when the fragment is first created; after
        // that the existing instance is reused.
        if (fragmentCalendar == null) {
            if (LocaleUtils.isChinese()) {
                fragmentCalendar = new FragmentCalendarCn();
            } else {
                fragmentCalendar = new FragmentCalendarEn();
            }
            fragmentTransaction.add(android.R.id.tabcontent, fragmentCalendar, "calendar_tag");
        } else {
            fragmentTransaction.show(fragmentCalendar);
        }
        // The calendar guide is tried first. If it appears, guideShown stops showAddGuide from
        // showing in the same pass.
        showCalendarGuide();
        showAddGuide();
    }

    public final void showMoreFragment() {
        if (fragmentMore == null) {
            fragmentMore = new FragmentMore();
            fragmentTransaction.add(android.R.id.tabcontent, fragmentMore, "more_tag");
        } else {
            fragmentTransaction.show(fragmentMore);
        }
        // Leaving for the More tab hides the add-note guide without saving its key, so the guide
        // can appear again later.
        if (addNoteGuideLayout != null) {
            if (addNoteGuideLayout.getVisibility() == View.VISIBLE) {
                addNoteGuideLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showToolsFragment() {
        if (fragmentTools == null) {
            fragmentTools = new FragmentTools();
            // Added under "note_tag", the tag that hideAllFragments looks up for the tools
            // fragment.
            fragmentTransaction.add(android.R.id.tabcontent, fragmentTools, "note_tag");
        } else {
            fragmentTransaction.show(fragmentTools);
        }
    }

    public final void showAlmanacFragment() {
        if (almanacFragment == null) {
            almanacFragment = new FragmentAlmanac();
            // Added under "almanac_tag", which hideAllFragments uses to find it again.
            fragmentTransaction.add(android.R.id.tabcontent, almanacFragment, "almanac_tag");
        } else {
            fragmentTransaction.show(almanacFragment);
        }
    }

    public final void showWeatherFragment() {
        if (weatherFragment == null) {
            weatherFragment = new LocationWeatherFragment();
            fragmentTransaction.add(android.R.id.tabcontent, weatherFragment, "weather_tag");
        } else {
            fragmentTransaction.show(weatherFragment);
        }
        // As on the More tab, a visible add-note guide is hidden without saving its key.
        if (addNoteGuideLayout != null) {
            if (addNoteGuideLayout.getVisibility() == View.VISIBLE) {
                addNoteGuideLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void exit() {
    }
}
