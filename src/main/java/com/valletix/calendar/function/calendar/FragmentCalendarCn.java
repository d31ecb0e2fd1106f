/*
 * Runs the home calendar screen: a month grid (calendarView) or a paged day view
 * (traditionCalendarLayout) reports the picked date through onCalendarSelect or onDateSelected
 * into dateBean. refreshSelectedDate then repaints the header and day details and starts an async
 * schedule load. Below the calendar, one scroll view holds the zodiac fortune, upcoming festivals,
 * traffic limits, today-in-history, an ad slot and a news/video feed. Scroll position decides when
 * the feed and traffic data are first requested, and when the screen enters the "news page" state
 * that swaps the header bars and intercepts touches. LiveEventBus keys observed in initListener
 * tie the screen to other screens. initListener dereferences views that initView looks up, so
 * initView has to run first.
 */
package com.valletix.calendar.function.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.dialog.CalendarDialogMainFragment;
import com.valletix.calendar.enums.CalendarModeType;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.almanac.AlmanacActivity;
import com.valletix.calendar.function.almanac.QueryYiJiActivity;
import com.valletix.calendar.function.calendar.date.detail.FestivalDetailActivity;
import com.valletix.calendar.function.dateCalculation.DateCalculationActivity;
import com.valletix.calendar.function.festival.FestivalSolarTermMainActivity;
import com.valletix.calendar.function.festival.presenter.FestivalNextListPresenter;
import com.valletix.calendar.function.notebook.ActBirthdayBook;
import com.valletix.calendar.function.notebook.ActNoteBook;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.function.notebook.ToolsThreeInOneActivity;
import com.valletix.calendar.function.traffic.TrafficBean;
import com.valletix.calendar.function.traffic.presenter.TrafficPresenter;
import com.valletix.calendar.function.zodiac.ZodiacFortuneMainActivity;
import com.valletix.calendar.function.zodiac.presenter.TodayZodiacFortunePresenter;
import com.valletix.calendar.function.zodiac.view.ITodayZodiacFortuneInfo;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.frame.view.MyListView;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.CalendarLayout;
import com.valletix.module.view.CalendarScrollView;
import com.valletix.module.view.CalendarView;
import com.valletix.view.VideoLayout;
import com.valletix.widget.datepicker.bean.DateType;
import com.valletix.zodiac.ZodiacDataBean;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.view.ViewPagerHorizontal;
import com.valletix.calendar.base.fragmentactivity.BaseFragmentActivity;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.ui.callback.ResultCallback;
import app.ad.AdDisplayHelper;
import lib.app.main.ad.AppInfoHelper;
import app.ad.BottomTableAdHelper;
import app.ads.config.AppHelper;
import app.launch.AlmanacConfig;
import app.calendar.festival.HomeCalendarAdapter;
import app.calendar.festival.TodayHistoryAdapter;
import app.calendar.festival.callback.FestivalListCallback;
import app.calendar.home.CalendarModeConfig;
import calendar.traffic.CityPickerDialog;
import app.traffic.listener.TrafficItemCallback;
import app.zodiac.ui.ZodiacGridAdapter;
import app.zodiac.ui.ZodiacManager;
import app.zodiac.ui.ZodiacPickerDialog;
import app.calendar.DateUtils;
import calendar.festival.CalendarBeanUtils;
import calendar.festival.FestivalHelper;
import app.calendar.async.ScheduleLoader;
import app.calendar.schedule.adapter.ScheduleAdapter;
import calendar.settings.FestivalColors;
import calendar.settings.FirstDaySetting;
import app.picker.dialog.DoubleDatePickerDialog;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.calendar.picker.dialog.listener.DateTypeChangeListener;
import ad.params.AdFactory;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import lib.base.ads.utils.AdPolicy;
import ad.params.AdSettings2;
import ad.params.UrlUtils;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.readmode3.ReadModeViews;
import app.core.net.state.NetworkUtils;
import app.news.helper.NewsSourceManager;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.ChannelReadyCallback;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.news.channel.ChannelPresenterProxy;
import app.news.channel.ChannelViewHolder;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.device.Logger;
import app.device.DisplayUtils;
import app.device.ViewUtils;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
/**
 * 用于显示日历内容
 */
public class FragmentCalendarCn extends FragmentCalendarBase implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener, TraditionCalendarLayout.DateSelectListener, FestivalListCallback,
        TrafficItemCallback, ITodayZodiacFortuneInfo {
    //顶部空白占位图
    public View statusBarView;
    //头部的日期
    public TextView dateText;
    //头部的农历日期
    public TextView lunarText;
    //头部的返回本天的View
    public ImageView backTodayButton;

    /**
     * Opens ToolsThreeInOneActivity with the selected day's calendar so a new record starts on
     * that date.
     */
    public ImageView addNoteButton;
    //头部的选择日期行
    public LinearLayout dateSelectLayout;
    //返回，常规按钮栏的容器
    public LinearLayout backBar, normalBar;

    /**
     * Shown instead of newsLayout when updateNewsVisibility turns the feed off, and hidden again
     * when the feed is on.
     */
    public View footerView;

    /**
     * Screen height in pixels. preloadNews and loadTrafficIfVisible compare view positions against
     * it to decide whether a section has scrolled into reach.
     */
    public int screenHeight;
    //日历模式切换的布局
    public RelativeLayout modeSwitchLayout;
    /**
     * Label of the mode switch. showDayMode and showMonthMode each write their own string resource
     * into it.
     */
    public TextView modeText;

    /**
     * Restored when the video page closes or the network returns off the news page, and expanded
     * at once by a user mode switch.
     */
    public CalendarLayout calendarLayout;
    //月历表
    public CalendarView calendarView;
    //日模式的日历
    public TraditionCalendarLayout traditionCalendarLayout;
    //节假日、农历、时间差
    public TextView festivalText, lunarDateText, timeDiffText;
    //周数、星期、星座、干支
    public TextView weekOfYearText, weekText, constellationText, cyclicalDateText;
    //宜忌
    public TextView avoidLabel, avoidText, suitableLabel, suitableText;

    /**
     * Opens AlmanacActivity for the selected day, but a listener is attached only outside audit
     * mode and when the almanac config is enabled.
     */
    public RelativeLayout currentDayLayout;
    //日程内容列表
    public MyListView scheduleListView;
    //日程内容适配器
    public ScheduleAdapter scheduleAdapter;

    /**
     * Set by updateNewsVisibility. While false, the scroll handler skips all feed and header-bar
     * logic.
     */
    public boolean newsEnabled = true;
    //是否已请求预热，避免重复请求
    public boolean newsRequested = false;

    /**
     * Created at most once in initNewsPresenter. Every feed refresh path first checks that it is
     * non-null.
     */
    public ChannelPresenterProxy newsPresenter;
    /**
     * Stays null until onNewsLoaded looks it up, so the pager height and position code only acts
     * after the first feed load.
     */
    public ViewPagerHorizontal newsPager;
    /**
     * Fetched lazily and, together with transaction, used only by showVideoFragment to add the
     * video fragment.
     */
    public FragmentManager childManager;
    public FragmentTransaction transaction;

    //今日历史
    public RecyclerView historyRecyclerView;
    /**
     * Shows today's month and day, set once in initTodayHistory, not the selected date.
     */
    public TextView historyDateText;
    /**
     * Built with the today-in-history container view and fed by code outside this file.
     */
    public TodayHistoryAdapter historyAdapter;

    /**
     * Made visible when a feed request is pending and hidden on load, on a lost connection, or
     * when the presenter hides the feed.
     */
    public View newsLoadingView;
    /**
     * Its top edge on screen decides when preloadNews fires the first feed request.
     */
    public LinearLayout newsLayout;
    //广告容器
    public RelativeLayout adContainer;
    //穿过阴影的View
    public View shadowView;

    /**
     * True while the scroll view sits at its bottom, showing the feed. loadAd returns early and
     * the network receiver skips restoring the calendar while it is set.
     */
    public boolean atNewsPage = false;
    /**
     * Set once loadAd passes its checks, so onResume reloads the ad only after a first request has
     * been made.
     */
    public boolean adRequested;

    /**
     * Owns touch interception: setIsIntercept(true) at the bottom hands scrolling to the feed, and
     * false gives it back to the calendar.
     */
    public CalendarScrollView scrollView;

    /**
     * Source type read from NewsSourceManager. startNews builds a presenter only for types 2 and
     * 4.
     */
    public int newsSourceType;
    //选中的日期
    public int selectedYear, selectedMonth, selectedDay;
    /**
     * Screen Y of newsPager when the bottom was reached. watchPagerPosition treats a move of more
     * than 10px below it as the user pulling the feed back down.
     */
    public int pagerAnchorY;
    //点击更换日期时被选中的日期
    public CalendarDateBean dateBean;
    /**
     * Scratch array shared by the scroll handler, watchPagerPosition and loadTrafficIfVisible.
     * Each call to getLocationOnScreen overwrites it, so read it right after filling it.
     */
    public int[] location = new int[2];

    /**
     * Created once by showVideoFragment. Later requests to show video only call refresh on it.
     */
    public VideoFragment videoFragment;
    /**
     * Its visibility is the switch between video and news: GONE means the general feed is the
     * active one for refresh decisions.
     */
    public VideoLayout videoLayout;
    /**
     * Overlay shown by the network receiver when the connection drops and neither feed is on
     * screen.
     */
    public RelativeLayout noNetworkLayout;

    public View newsContentView, newsRefreshView;
    /**
     * Scroll view height last applied to the pager and video. Zero means it was never recorded,
     * which forces adjustPagerHeight to resize.
     */
    public int lastScrollHeight = 0;
    /**
     * Mirrors onHiddenChanged. Feed refreshes and ad reloads are skipped while the fragment is
     * hidden.
     */
    public boolean fragmentVisible = true;
    //网络变化广播
    public BroadcastReceiver networkReceiver;

    /**
     * Replaced by a new object on every showNativeAd call. The next loadAd stops unless
     * UrlUtils.isParamValid accepts it.
     */
    public AdParameter adParameter;

    //日程列表显示或隐藏
    public ResultCallback<List<ScheduleBean>> scheduleCallback = new ResultCallback<List<ScheduleBean>>() {
        // Receives ScheduleLoader results for the selected day. A non-empty list replaces the
        // adapter contents, and a null or empty list hides the list.
        @Override
        public void onResult(List<ScheduleBean> result) {
            // The loader reports asynchronously, so the result is dropped if the fragment is no
            // longer attached by then.
            if (isAdded()) {
                if ((result != null) && (result.size() > 0)) {
                    scheduleAdapter.clear();
                    scheduleAdapter.addAll(result);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                            scheduleListView.getLayoutParams();
                    // The list gets a 10dp top margin when the festival line above it is hidden,
                    // and no margin when that line is showing.
                    if ( !(festivalText.getVisibility() == View.VISIBLE) ) {
                        params.setMargins(0, DensityUtils.dp2px(10F), 0, 0);
                    } else {
                        params.setMargins(0, 0, 0, 0);
                    }
                    // Focus is requested on the list and then on festivalText, so festivalText
                    // ends up holding it.
                    scheduleListView.requestFocus();
                    festivalText.requestFocus();
                    scheduleListView.setLayoutParams(params);
                    scheduleListView.setVisibility(View.VISIBLE);
                } else {
                    scheduleListView.setVisibility(View.GONE);
                }
            }
        }
    };

    //===================================Zodiac Variables Begin========================================================
    //星座日期，图标，名称，描述
    public TextView zodiacNameText, zodiacDateText, fortuneText;
    /**
     * Looked up lazily in showTodayZodiacFortuneInfo, like zodiacNameText and fortuneText.
     */
    public ImageView zodiacIcon, zodiacBottomIcon;
    //推荐星座
    public RecyclerView zodiacRecyclerView;
    /**
     * Built only when no zodiac is selected yet, to show the 3-column pick grid.
     */
    public ZodiacGridAdapter zodiacGridAdapter;
    //专属星座
    public LinearLayout zodiacLayout;
    /**
     * Card shown once a zodiac is selected. showSelectedZodiac swaps it in for the grid.
     */
    public LinearLayout todayZodiacLayout;
    //更换星座按钮
    public Button changeZodiacButton;
    /**
     * Created on first use by loadZodiacFortune. It reports back through
     * showTodayZodiacFortuneInfo.
     */
    public TodayZodiacFortunePresenter zodiacFortunePresenter;
    /**
     * Null until the user picks a zodiac. The change observers ignore events while it is null, and
     * the fortune callback reads name and icons from it.
     */
    public ZodiacDataBean selectedZodiac;
    /**
     * Created once and reused. Its selection listener is reassigned on every showZodiacPicker
     * call.
     */
    public ZodiacPickerDialog zodiacPickerDialog;
    //===================================Zodiac Variables End========================================================

    public boolean guideShown;

    /**
     * Mode on screen. showDayMode and showMonthMode set it, and switchCalendarMode reads it to
     * decide which way to toggle.
     */
    public CalendarModeType calendarMode;

    //老黄历使用对话框形式来展示
    public CalendarDialogMainFragment almanacDialog;

    //节假日列表
    public LinearLayout festivalDataLayout;
    /**
     * Shares festivalList with festivalAdapter, so onFestivalsLoaded updates the list in place and
     * then notifies.
     */
    public RecyclerView festivalRecyclerView;
    public HomeCalendarAdapter festivalAdapter;
    public FestivalNextListPresenter festivalPresenter;
    /**
     * Same list instance the adapter was built with in initFestivalList, which is why it is
     * cleared and refilled rather than replaced.
     */
    public ArrayList<FestivalDataBean> festivalList;

    //快捷入口
    public LinearLayout luckyDayEntry, festivalEntry, dateCalculationEntry;
    /**
     * View passed to initView. The lazy lookups, posts and layout-parameter changes in this class
     * all go through it.
     */
    public View rootView;

    //限行
    public View trafficAnchorView;
    /**
     * Its screen position decides when loadTrafficIfVisible makes the first traffic request.
     */
    public LinearLayout trafficLayout;
    public TextView cityText;   //城市
    public TextView todayDateText;   //今天日期
    public TextView todayTrafficText;   //今天限行信息
    public TextView tomorrowDateText;   //明天日期
    public TextView tomorrowTrafficText;   //明天限行信息
    /**
     * Shared by loadTrafficIfVisible (default city) and loadTraffic (picked city). Whichever runs
     * first creates it.
     */
    public TrafficPresenter trafficPresenter;
    /**
     * Starting city, overwritten by each traffic result and preselected when the city picker
     * opens.
     */
    public String currentCity = "北京";//当前城市
    /**
     * Set before the first traffic request so scrolling triggers it only once.
     */
    public boolean trafficRequested = false;  //是否已请求数据，避免重复请求

    /**
     * Created once by showCityPicker and released in onDestroyView.
     */
    public CityPickerDialog cityPickerDialog;

    /**
     * Set whenever the scroll view leaves its bottom. The next arrival at the bottom clears it and
     * calls adjustPagerHeight once.
     */
    public boolean pagerHeightDirty = false;
    /**
     * Set by a user-driven mode switch and cleared at the start of the next scroll callback.
     */
    public boolean modeSwitched;

    /**
     * Loads traffic data for a city chosen in the picker. It reuses the presenter made by
     * loadTrafficIfVisible, or creates it if scrolling has not yet done so.
     */
    private void loadTraffic(TrafficBean cityInfo) {
        if (trafficPresenter == null) {
            trafficPresenter = new TrafficPresenter(this, getActivity());
        }
        trafficPresenter.refreshTraffic(cityInfo);
    }

    /**
     * Ignores the flag it receives and re-runs the settings check, which may show or hide the
     * feed.
     */
    private void onPersonalizedChanged(Boolean changed) {
        updateNewsVisibility();
    }

    @Override
    public int getLayoutId() {
        return 2131493110;
    }

    @Override
    public void initListener() {
        // Every view registered here with this fragment is dispatched by id in onClick.
        backTodayButton.setOnClickListener(this);
        addNoteButton.setOnClickListener(this);
        dateSelectLayout.setOnClickListener(this);
        backBar.setOnClickListener(this);
        modeSwitchLayout.setOnClickListener(this);

        calendarView.setOnCalendarSelectListener(this);
        traditionCalendarLayout.setOnTraditionCalendarSelectListener(this);
        cityText.setOnClickListener(this);

        // Applies a first-day-of-week change made elsewhere. Values other than 1 and 2 are ignored
        // by setFirstDayOfWeek.
        LiveEventBus.get("KEY_FIRST_DAY_CHANGE", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer firstDayOfWeek) {
                setFirstDayOfWeek(firstDayOfWeek);
            }
        });

        LiveEventBus.get("SHOW_NEWS", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                showNews();
            }
        });

        // Refreshes the general feed only while the fragment is visible, a presenter exists and
        // the video page is hidden.
        LiveEventBus.get("REFRESH_NEWS", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                //刷新通用新闻模块
                if (fragmentVisible && newsPresenter != null && videoLayout.getVisibility() == View.GONE) {
                    newsPresenter.refresh();
                }
            }
        });

        LiveEventBus.get("SHOW_VIDEO", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                showVideo();
            }
        });

        // Refreshes only while the video page is showing and its fragment exists.
        LiveEventBus.get("REFRESH_VIDEO", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                //刷新视频新闻
                if (videoLayout.getVisibility() == View.VISIBLE && videoFragment != null) {
                    videoFragment.refresh();
                }
            }
        });


        // Posted by closeNewsPage. It also brings the news content back in place of the video page
        // before restoring the calendar.
        LiveEventBus.get("KEY_BACK", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                //只隐藏视频页面
                videoLayout.setVisibility(View.GONE);
                newsContentView.setVisibility(View.VISIBLE);
                calendarLayout.restore();
            }
        });

        // Redraws the grid and reloads schedules for the current selection. The month is passed as
        // dateBean.getMonth() - 1, the same conversion refreshSelectedDate uses, so May (5)
        // reaches the loader as 4.
        LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                calendarView.refresh();
                loadSchedules(dateBean.getYear(), dateBean.getMonth() - 1, dateBean.getDay());
            }
        });

        // Each scroll event drives the news-page state machine and lazy traffic loading.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                if (modeSwitched) {
                    modeSwitched = false;
                }
                if (newsEnabled) {
                    // Called on every scroll event, and stops repeating itself once newsRequested
                    // is set.
                    preloadNews();
                    View view = scrollView.getChildAt(0);
                    if (view == null) {
                        return;
                    }
                    // Bottom test: the child's height minus the viewport height is the largest
                    // possible scrollY. For example, with a 3000px child in an 1800px scroll view,
                    // the bottom is reached at scrollY 1200.
                    if (scrollY >= view.getHeight() - scrollView.getHeight()) {
                        // At the bottom the scroll view intercepts touches and the header switches
                        // from the date selector to the back bar.
                        scrollView.setIsIntercept(true);
                        atNewsPage = true;

                        if (newsPager != null) {
                            newsPager.getLocationOnScreen(location);
                        }

                        // Records the pager's screen Y as the anchor that watchPagerPosition
                        // compares later layouts against.
                        pagerAnchorY = location[1];
                        watchPagerPosition();
                        dateSelectLayout.setVisibility(View.GONE);
                        backBar.setVisibility(View.VISIBLE);
                        normalBar.setVisibility(View.GONE);
                        // Without preloading, the main bottom bar is told to hide and the root
                        // margin is zero. With preloading, the bar gets false and the root keeps a
                        // 48dp bottom margin.
                        if (!NewsSourceManager.getInstance().isPreloadEnabled()) {
                            LiveEventBus.get("CHANGE_BOTTOM_HIDE_MAIN").post(true);
                            setBottomMargin(false);
                        } else {
                            LiveEventBus.get("CHANGE_BOTTOM_HIDE_MAIN").post(false);
                            setBottomMargin(true);

                        }

                        // Resizes the pager once per return to the bottom, and only if the user
                        // left the bottom since the last resize.
                        if (pagerHeightDirty) {
                            pagerHeightDirty = false;
                            adjustPagerHeight();
                        }

                    } else {
                        // Away from the bottom the calendar takes touches again, the date selector
                        // returns, and the pager is marked for a resize on the next arrival.
                        pagerHeightDirty = true;
                        scrollView.setIsIntercept(false);
                        atNewsPage = false;
                        dateSelectLayout.setVisibility(View.VISIBLE);
                        backBar.setVisibility(View.GONE);
                        normalBar.setVisibility(View.VISIBLE);
                        if (!NewsSourceManager.getInstance().isPreloadEnabled()) {
                            LiveEventBus.get("CHANGE_BOTTOM_SHOW_MAIN").post(true);
                            setBottomMargin(false);
                        } else {
                            LiveEventBus.get("CHANGE_BOTTOM_SHOW_MAIN").post(false);
                            setBottomMargin(true);

                        }
                    }
                }
                // Runs on every scroll event, even with the feed disabled, because the traffic
                // section sits in the same scroll view.
                loadTrafficIfVisible();
            }
        });


        scheduleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Logged for every schedule tap before the per-type branch below.
                AppHelper.trackEvent("h_Remember");//日程 总计

                ScheduleBean bean = scheduleAdapter.getItem(position);
                int type = (int) bean.getCalendar_id();
                switch (type) {
                    case 1:
                        EventTracker.onEvent(MyApplication.getApp(), "Home_Reminder_Click", "Button", "记事本");

                        ScheduleBean note = scheduleAdapter.getItem(position);
                        // Clamps the end time up to the start time so the note editor never
                        // receives an end earlier than the start.
                        if (note.getDtend() < note.getDtstart()) {
                            note.setDtend(note.getDtstart());
                        }


                        // Opens the note editor for a result under request code 0x100, passing the
                        // note as "entity".
                        startForResultWithExtra(ActNoteBook.class, 0x100, "entity", note);

                        break;
                    case 2:

                        EventTracker.onEvent(MyApplication.getApp(), "Home_Reminder_Click", "Button","生日");
                        //进入生日详情页面
                        ActBirthdayBook.startEdit(getActivity(), bean.get_id());
                        break;
                    case 3:
                        EventTracker.onEvent(MyApplication.getApp(), "Home_Reminder_Click", "Button", "待办");
                        Intent intent = new Intent(getContext(), TodoActivity.class);
                        getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });


        festivalText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(FastClickUtil.isFastDoubleClick()){
                    return;
                }
                AppHelper.trackEvent("Home_HolidayReminder_Click");
                // Passes the festival names of the selected day, the same data that filled
                // festivalText.
                List<String> strings = dateBean.getCalendarBean().getFestivalStringList();

                FestivalDetailActivity.start(getActivity(), strings);

            }
        });


        // In audit mode, or with the almanac disabled, currentDayLayout gets no click listener at
        // all.
        if (!AdSettings2.getInstance().isAuditMode()) {
            if (AlmanacConfig.getInstance().isEnabled()) {
                currentDayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        AppHelper.trackEvent("Home_HuangLi_Click");
                        Intent intent = new Intent(getActivity(), AlmanacActivity.class);
                        intent.putExtra("year", dateBean.getYear());
                        // Sends a zero-based month, converted from dateBean's month the same way
                        // as for the schedule loader.
                        intent.putExtra("month", dateBean.getMonth() - 1);
                        intent.putExtra("date", dateBean.getDay());
                        intent.putExtra("isShow_back", true);
                        startActivity(intent);
                    }
                });
            }
        }


        // The receiver is built and registered once per view, because registerNetworkReceiver
        // returns early when networkReceiver is already set and onDestroyView clears it.
        registerNetworkReceiver();

        // The event carries the requested mode. When it differs from the current one,
        // switchCalendarMode toggles away from calendarMode, so the switch below logs the mode now
        // on screen.
        LiveEventBus.get("KAY_SWITCH_MODE", CalendarModeType.class).observe(this, new Observer<CalendarModeType>() {
            @Override
            public void onChanged(CalendarModeType mode) {
                //日历切换
                if (mode != calendarMode) {
                    // Passes the current mode with isFromSwitch true, which shows the other mode.
                    // For example, from CALENDAR it calls showDayMode, leaving calendarMode as
                    // DAY.
                    switchCalendarMode(calendarMode, true);

                    switch (calendarMode) {
                        case CALENDAR:
                            EventTracker.onEvent(MyApplication.getApp(), "Bottom_Calendar_Click", "Type", "农历界面");
                            break;
                        case DAY:
                            EventTracker.onEvent(MyApplication.getApp(), "Bottom_Calendar_Click", "Type", "日历界面");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        LiveEventBus.get("KAY_TO_FESTIVAL_DETAIL", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String festivals) {
                //跳转节假日详情页;
                if (!TextUtils.isEmpty(festivals)){
                    FestivalDetailActivity.start(getActivity(), FestivalHelper.splitToList(festivals));
                }
            }
        });
        LiveEventBus.get("CHANGE_CALENDAR_DISPLAY_STATE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads the display switches before redrawing the grid, so the redraw uses the
                // new settings.
                FestivalColors.loadSwitches();
                calendarView.refresh();
            }
        });
        LiveEventBus.get("CHANGE_CALENDAR_DISPLAY_COLOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Colors are reloaded first, then both the schedule list and the grid are redrawn
                // with them.
                FestivalColors.loadColors();
                if (scheduleAdapter != null) {
                    scheduleAdapter.notifyDataSetChanged();
                }
                calendarView.refresh();
            }
        });
        LiveEventBus.get(ZodiacFortuneMainActivity.zodiacChangeAction, ZodiacDataBean.class).observe(this, new Observer<ZodiacDataBean>() {
            @Override
            public void onChanged(ZodiacDataBean zodiacDataBean) {
                // Reloads the fortune only when a zodiac is already selected and the new one has a
                // different name. With no selection, the event is ignored.
                if (selectedZodiac != null && !selectedZodiac.getZodiacName().equals(zodiacDataBean.getZodiacName())) {
                    loadZodiacFortune(zodiacDataBean);
                }
            }
        });
        LiveEventBus.get("PERSONALIZED_CHANGE", Boolean.class).observe(this, changed -> onPersonalizedChanged(changed));
    }

    /**
     * 设置绑定视图和数据
     *
     * @param view 父容器
     */
    @Override
    public void initView(View view) {


        // Kept for the helper methods below, which look up their own views through rootView
        // instead of the passed view.
        rootView = view;
        // 给顶部Bar设置高度
        statusBarView = findView(view, 2131300254);
        // Needs statusBarView assigned just above, since it resizes that view.
        initStatusBar();
        dateText = (TextView) findView(view, 2131299442);
        lunarText = (TextView) findView(view, 2131299446);
        backTodayButton = (ImageView) findView(view, 2131299447);
        addNoteButton = (ImageView) findView(view, 2131297457);
        dateSelectLayout = (LinearLayout) findView(view, 2131298501);
        dateSelectLayout.setVisibility(View.VISIBLE);
        dateSelectLayout.setFocusable(true);
        dateSelectLayout.setFocusableInTouchMode(true);
        backBar = (LinearLayout) findView(view, 2131298034);
        backBar.setVisibility(View.GONE);
        normalBar = (LinearLayout) findView(view, 2131298033);
        normalBar.setVisibility(View.VISIBLE);
        modeSwitchLayout = (RelativeLayout) findView(view, 2131298884);
        modeText = (TextView) findView(view, 2131299680);

        calendarLayout = (CalendarLayout) findView(view, 2131296787);
        calendarView = (CalendarView) findView(view, 2131296788);
        // Applies the stored first day before any listener is attached. Later changes arrive
        // through the KEY_FIRST_DAY_CHANGE event.
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(getActivity());
        setFirstDayOfWeek(firstDayOfWeek);
        scrollView = (CalendarScrollView) findView(view, 2131298583);

        festivalText = (TextView) findView(view, 2131299397);
        lunarDateText = (TextView) findView(view, 2131299402);
        timeDiffText = (TextView) findView(view, 2131299439);

        weekOfYearText = (TextView) findView(view, 2131299455);
        weekText = (TextView) findView(view, 2131299454);
        constellationText = (TextView) findView(view, 2131299375);
        cyclicalDateText = (TextView) findView(view, 2131299374);
        avoidLabel = (TextView) findView(view, 2131299422);
        avoidText = (TextView) findView(view, 2131299423);
        suitableLabel = (TextView) findView(view, 2131299413);
        suitableText = (TextView) findView(view, 2131299414);

        boolean showAlmanac = AlmanacConfig.getInstance().isEnabled();
        // Hides or shows the suitable/avoid rows by the almanac config. updateDayInfo still fills
        // their text either way.
        showYiJi(showAlmanac);

        currentDayLayout = (RelativeLayout) findView(view, 2131298492);
        scheduleListView = (MyListView) findView(view, 2131298519);

        footerView = findView(view, 2131298056);
        // 展示广告高度计算用
        screenHeight = DensityUtils.getScreenHeight(getContext());
        noNetworkLayout = (RelativeLayout) findView(view, 2131298876);

        newsLayout = (LinearLayout) findView(view, 2131298322);
        // Needs both newsLayout and footerView found first, because it toggles one against the
        // other.
        updateNewsVisibility();

        newsLoadingView = rootView.findViewById(2131298448);
        newsContentView = rootView.findViewById(2131297989);
        videoLayout = (VideoLayout) rootView.findViewById(2131297990);
        newsRefreshView = rootView.findViewById(2131300368);
        shadowView = rootView.findViewById(2131299308);
        if (LocaleUtils.isKorean()) {
            if (DensityUtils.isLongScreen()) {
                // For Korean locales on long screens, the pager is re-checked on every global
                // layout pass. adjustPagerHeight itself skips the work when the scroll height has
                // not changed.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustPagerHeight();
                    }
                });
            }
        }

        scheduleAdapter = new ScheduleAdapter();
        scheduleListView.setAdapter(scheduleAdapter);
        traditionCalendarLayout = (TraditionCalendarLayout) rootView.findViewById(2131297120);
        // refreshSelectedDate and initCalendarMode both read this bean, so it must exist before
        // either runs.
        dateBean = new CalendarDateBean();
        refreshSelectedDate();//以当前日期定位第一次进入日历的信息
        // Has to follow the traditionCalendarLayout lookup and dateBean creation, since
        // showDayMode and showMonthMode use both.
        initCalendarMode();

        initZodiac();//星座
        initShortcuts();
        initFestivalList();
        initTrafficViews();
        initTodayHistory();
    }

    public void preloadNews() {
        // Offline, it only clears a visible loading spinner and returns, leaving newsRequested
        // false so a later call can still request.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            if (newsLoadingView.getVisibility() == View.VISIBLE) {
                newsLoadingView.setVisibility(View.GONE);
            }
            return;
        }
        int[] newsLocation = new int[2];
        newsLayout.getLocationOnScreen(newsLocation);
        // The spinner is shown on every call until a request is made. The request itself is sent
        // only once newsLayout's top is at or above the bottom of the screen.
        if (!newsRequested) {
            //尝试请求数据
            newsLoadingView.setVisibility(View.VISIBLE);
            // For example, with a 2340px screen the first request fires once newsLayout's top
            // reaches Y 2340 or less.
            if (newsLocation[1] <= screenHeight) {
                newsRequested = true;
                NewsSourceManager.getInstance().loadUcNews(new ChannelReadyCallback(){
                    @Override
                    public void onReady() {
                        startNews();
                    }
                });
            }
        }
    }

    //日期变动时更新日程
    public void loadSchedules(final int year, final int month, final int day) {
        // Runs the loader for one day. The result comes back through scheduleCallback, which fills
        // or hides the schedule list.
        new ScheduleLoader(getContext(), scheduleCallback, year, month, day).execute(new Void[0]);
    }

    public final void startNews() {
        // Only source types 2 and 4 build a presenter, with zero coordinates and an empty address.
        // Any other type leaves the feed unbuilt.
        newsSourceType = NewsSourceManager.getInstance().getCalendarSourceType();
        if (newsSourceType == 2 || newsSourceType == 4) {
            initNewsPresenter(0.0, 0.0, "", newsSourceType);
        }
    }

    public final void showVideoFragment() {
        // Builds and adds the video fragment once. The video layout's tag height is seeded with
        // the current scroll view height, which is also stored in lastScrollHeight.
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
            int scrollHeight = scrollView.getHeight();
            lastScrollHeight = scrollHeight;
            videoLayout.setTagHeight(scrollHeight);

            if (childManager == null) {
                childManager = getChildFragmentManager();
            }
            transaction = childManager.beginTransaction();
            transaction.add(2131297990, videoFragment);
            // commitAllowingStateLoss lets the add go through even if it is reached after the
            // activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
    }

    public final void registerNetworkReceiver() {
        // The receiver exists only while networkReceiver is non-null. onDestroyView unregisters it
        // and clears the field.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (NetworkUtils.isConnected(context)) {
                        //有网情况
                        if (scrollView != null && !atNewsPage) {
                            rootView.post(new Runnable() {
                                @Override
                                public void run() {

                                    scrollView.setIsIntercept(false);
                                    calendarLayout.restore();
                                }
                            });
                        }
                        if (!AdManager.getInstance().isAdDisabled()) {
                            loadAd();
                        }

                        // Retries the first feed request that may have been skipped while offline.
                        preloadNews();
                        noNetworkLayout.setVisibility(View.GONE);

                        // Refreshes whichever feed is active: the general feed if it exists and
                        // the video page is hidden, otherwise the video fragment if it is showing.
                        if (fragmentVisible && newsPresenter != null
                                && videoLayout.getVisibility() == View.GONE) {
                            //刷新通用新闻模块
                            newsPresenter.refresh();
                        } else if (videoLayout.getVisibility() == View.VISIBLE && videoFragment != null) {
                            //刷新视频新闻
                            videoFragment.refresh();
                        }


                    } else {
                        //无网
                        if (newsLoadingView != null && newsLoadingView.getVisibility() == View.VISIBLE) {
                            newsLoadingView.setVisibility(View.GONE);
                        }

                        // The offline overlay stays hidden while a feed is already on screen, and
                        // appears only when neither feed is up.
                        if (fragmentVisible && newsPresenter != null
                                && videoLayout.getVisibility() == View.GONE) {
                            noNetworkLayout.setVisibility(View.GONE);
                        } else if (videoLayout.getVisibility() == View.VISIBLE && videoFragment != null) {
                            noNetworkLayout.setVisibility(View.GONE);
                        } else {
                            noNetworkLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            // Listens for the platform connectivity-change broadcast.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

            // Registered on the application context, so it outlives the view unless onDestroyView
            // unregisters it.
            MyApplication.getApp().registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * Resizes the pager and video page only when the pager is visible and the scroll height is new
     * or was never recorded. Any exception is swallowed.
     */
    public void adjustPagerHeight() {
        try {
            if (null != getActivity()) {
                if (null != newsPager) {
                    if (newsPager.getVisibility() == View.VISIBLE
                            && (lastScrollHeight == 0
                            || lastScrollHeight != scrollView.getHeight())) {
                        // Pager height is the scroll height minus a 36dp toolbar. At density 3
                        // with an 1800px scroll view, the pager gets 1692 and the video page 1800.
                        int scrollHeight = getPagerHeight();
                        newsPager.setTagHeight(scrollHeight);
                        newsPager.setFocusable(false);
                        newsPager.setFocusableInTouchMode(false);
                        if (scrollView.getHeight() > lastScrollHeight) {
                            scrollView.getHeight();
                        }
                        lastScrollHeight = scrollView.getHeight();
                        //双页面绑定到同一高度
                        scrollHeight = lastScrollHeight;
                        videoLayout.setTagHeight(scrollHeight);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 发出回退的事件，关闭新闻或视频页面
     */
    public final void closeNewsPage() {
        // Handled by the KEY_BACK observer in initListener, which shows news in place of video and
        // restores the calendar.
        LiveEventBus.get("KEY_BACK").post(new Bundle());
    }

    public void applyPickedDate(int year, int month, int day) {
        // Only the visible calendar is moved. The new selection then comes back through
        // onCalendarSelect or onDateSelected.
        if (calendarView != null && calendarView.getVisibility() == View.VISIBLE) {
            calendarView.scrollToDate(year, month, day);
        }
        if (traditionCalendarLayout != null && traditionCalendarLayout.getVisibility() == View.VISIBLE) {
            traditionCalendarLayout.updateDate(year, month, day);
        }
    }

    public void backToToday() {
        // Returns to today on whichever calendar is visible, with the selection again arriving
        // through the select callbacks.
        if (calendarView != null && calendarView.getVisibility() == View.VISIBLE) {
            calendarView.backToToday();
        }
        if (traditionCalendarLayout != null && traditionCalendarLayout.getVisibility() == View.VISIBLE) {
            traditionCalendarLayout.resetToToday();
        }
    }

    @Override
    public void refreshData() {
    }

    /**
     * Called by the day-paged view. It rebuilds dateBean and the screen only when the date differs
     * from the current selection, which stops repeat callbacks for the same day from reloading
     * schedules.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        if (year != dateBean.getCalendarBean().getYear() || selectedMonth != dateBean.getCalendarBean().getMonth()
                || selectedDay != dateBean.getCalendarBean().getDay()) {
            this.dateBean.resetCurrentSelectDate(selectedYear, selectedMonth, selectedDay);
            refreshSelectedDate();
        }
    }

    /**
     * A new date updates the screen. Clicking the already selected day toggles the almanac dialog
     * instead: it is shown if not attached and removed if it is.
     */
    @Override
    public void onCalendarSelect(CalendarBean calendar, boolean fromClick) {
        selectedYear = calendar.getYear();
        selectedMonth = calendar.getMonth();
        selectedDay = calendar.getDay();
        if (selectedYear != dateBean.getCalendarBean().getYear() || selectedMonth != dateBean.getCalendarBean().getMonth()
                || selectedDay != dateBean.getCalendarBean().getDay()) {
            dateBean.resetCurrentSelectDate(calendar);
            refreshSelectedDate();
        } else {
            if (fromClick) {
                // Found by tag first, so the instance already in the child fragment manager is
                // reused rather than duplicated.
                almanacDialog = (CalendarDialogMainFragment) getChildFragmentManager().findFragmentByTag("calendarDialogMainFragment");
                if (almanacDialog == null) {
                    almanacDialog = new CalendarDialogMainFragment();
                }

                if (!almanacDialog.isAdded()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("year",selectedYear);
                    bundle.putInt("month",selectedMonth);
                    bundle.putInt("day",selectedDay);
                    almanacDialog.setArguments(bundle);
                    // showNow attaches at once, so isAdded is already true on the next click and
                    // that click removes the dialog.
                    almanacDialog.showNow(getChildFragmentManager(), "calendarDialogMainFragment");
                    EventTracker.onEvent(BaseApplication.getAppContext(),"Calendar_LaohuangliPopup");
                }else {
                    FragmentTransaction showTransaction = getChildFragmentManager().beginTransaction();
                    showTransaction.remove(almanacDialog);
                    showTransaction.commit();
                }

            }
        }

    }

    @Override
    public void onFestivalsLoaded(ArrayList<FestivalDataBean> list) {
        // A null or empty result hides the whole festival section rather than showing an empty
        // list.
        if (list != null && list.size() > 0) {
            ViewUtils.setViewVisibility(festivalDataLayout, View.VISIBLE);
            if (festivalList == null) {
                festivalList = new ArrayList<>();
            }
            festivalList.clear();
            festivalList.addAll(list);
            festivalAdapter.notifyDataSetChanged();
        } else {
            ViewUtils.setViewVisibility(festivalDataLayout, View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        // Ids here match the views registered in initListener and initShortcuts. 2131300084 is
        // cityText from initTrafficViews.
        switch (view.getId()) {
            case 2131299447: //返回今天的日历

                AppHelper.trackEvent("Today");
                //跳至今日
                backToToday();
                break;
            case 2131298501:
                AppHelper.trackEvent("Time");

                //点击事件选择日期
                showDatePicker(DateType.TYPE_YMD, DateType.TYPE_YMD_LUNAR);
                break;
            case 2131297457:
                AppHelper.trackEvent("Addnotes");
                //新建记录
                startForResultWithExtra(ToolsThreeInOneActivity.class, 1, "time", dateBean.getCalendar());

                break;
            case 2131298034:
                //关闭新闻页面
                closeNewsPage();
                break;
            case 2131298337:
                //老黄历查询
                Intent intent = new Intent(getContext(), QueryYiJiActivity.class);
                intent.putExtra("isShow_back", false);
                startActivity(intent);
                EventTracker.onEvent(MyApplication.getApp(), "Home_Utilities_LuckyDay");
                break;
            case 2131298076:
                //日期推算
                Intent dataIntent = new Intent(getActivity(), DateCalculationActivity.class);
                startActivity(dataIntent);
                EventTracker.onEvent(MyApplication.getApp(), "Home_Utilities_DateCalculation");

                break;
            case 2131298232:
                // 节气节日
                Intent festivalintent = new Intent(getContext(), FestivalSolarTermMainActivity.class);
                startActivity(festivalintent);
                EventTracker.onEvent(MyApplication.getApp(), "Home_Utilities_Festival");
                break;
            case 2131298884:
                // Toggles away from the current mode, then logs the mode now on screen.
                switchCalendarMode(calendarMode, true);
                switch (calendarMode) {
                    case CALENDAR:
                        EventTracker.onEvent(MyApplication.getApp(), "Home_UpperRight_Switch_Click", "Type", "农历界面");
                        break;
                    case DAY:
                        EventTracker.onEvent(MyApplication.getApp(), "Home_UpperRight_Switch_Click", "Type", "日历界面");
                        break;
                    default:
                        break;
                }
                break;
            case 2131300084:
                showCityPicker();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super and clears the field, so registerNetworkReceiver can build a
        // new receiver for the next view.
        if (networkReceiver != null) {
            MyApplication.getApp().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroyView();
        if (cityPickerDialog != null) {
            cityPickerDialog = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden state is tracked here only. Feed refreshes and onResume ad reloads read it.
        if (hidden) {
            fragmentVisible = false;
        } else {
            fragmentVisible = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the ad on resume only if one was requested before and the fragment is visible.
        if (adRequested) {
            if (fragmentVisible) {
                if (adContainer.getVisibility() == View.VISIBLE) {
                    // A visible ad container must be at least 50% on screen. Otherwise any visible
                    // part of shadowView counts, following the note below.
                    if (ViewUtils.isShownAtPercent(adContainer, 50)) {
                        loadAd();
                    }
                } else {
                    // 穿过阴影就是有效曝光
                    Rect rect = new Rect();
                    if (shadowView.getGlobalVisibleRect(rect)) {
                        loadAd();
                    }
                }
            }
        }

    }

    public final void updateDayInfo() {
        // Holidays are refreshed into the calendar bean before the holiday string is read from it.
        CalendarBeanUtils.updateHolidays(dateBean.getCalendarBean());
        // An empty holiday string hides festivalText, which in turn changes the schedule list's
        // top margin in scheduleCallback.
        String allHoliday = dateBean.getAllHolidayString(" ");
        if (TextUtils.isEmpty(allHoliday)) {
            festivalText.setVisibility(View.GONE);
        } else {
            festivalText.setVisibility(View.VISIBLE);
            festivalText.setText(allHoliday);
        }
        lunarDateText.setText(dateBean.getLunarMonthAndDay());
        timeDiffText.setText(dateBean.getTimeDifferenceString());
        weekOfYearText.setText(dateBean.getWeekOfYear());
        weekText.setText(dateBean.getWeek());
        constellationText.setText(dateBean.getConstellation());
        cyclicalDateText.setText(dateBean.getLunarCyclicalMonthAndDay());
        // Index 0 is the suitable text and index 1 the avoid text. Either one, if empty, shows
        // "无".
        String[] yiArray = dateBean.getYIJI();
        if (TextUtils.isEmpty(yiArray[1])) {
            yiArray[1] = "无";
        }
        avoidText.setText(yiArray[1]);
        if (TextUtils.isEmpty(yiArray[0])) {
            yiArray[0] = "无";
        }
        suitableText.setText(yiArray[0]);
    }

    public final void setFirstDayOfWeek(int firstDayOfWeek) {
        // Matches java.util.Calendar's numbering: 1 is SUNDAY and 2 is MONDAY. Other values leave
        // the grid unchanged.
        switch (firstDayOfWeek) {
            case 1:
                calendarView.setSundayFirst();
                break;
            case 2:
                calendarView.setMondayFirst();
                break;

        }
    }

    public final void updateNewsVisibility() {
        // The feed is off when settings hide news or ads are disabled, and the footer fills its
        // place.
        if (AdSettings2.getInstance().isNewsHidden() || !AdPolicy.isAdEnabled()) {
            newsEnabled = false;
            ViewUtils.setViewVisibility(newsLayout, View.GONE);
            ViewUtils.setViewVisibility(footerView, View.VISIBLE);
        } else {
            newsEnabled = true;
            ViewUtils.setViewVisibility(newsLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(footerView, View.GONE);
        }
    }

    public final void showYiJi(boolean isShowLaoHuangli) {
        // The labels and texts always change together, so the rows are fully shown or fully gone.
        if (isShowLaoHuangli) {
            avoidLabel.setVisibility(View.VISIBLE);
            avoidText.setVisibility(View.VISIBLE);
            suitableLabel.setVisibility(View.VISIBLE);
            suitableText.setVisibility(View.VISIBLE);
        } else {
            avoidLabel.setVisibility(View.GONE);
            avoidText.setVisibility(View.GONE);
            suitableLabel.setVisibility(View.GONE);
            suitableText.setVisibility(View.GONE);
        }
    }

    /**
     * 返回当前日期按钮相关
     */
    public final void updateBackTodayButton() {
        // The back-to-today button shows only while the selected day is not today.
        if (!dateBean.getCalendarBean().isCurrentDay()) {
            backTodayButton.setVisibility(View.VISIBLE);
        } else {
            backTodayButton.setVisibility(View.GONE);
        }
    }

    public final void refreshSelectedDate() {
        // Header, then day details, then an async schedule load. initView, onDateSelected and
        // onCalendarSelect all funnel through here after dateBean changes.
        updateBackTodayButton();
        dateText.setText(dateBean.getDateSelectString());
        lunarText.setText(dateBean.getLunarString());
        updateDayInfo();
        loadSchedules(dateBean.getYear(), dateBean.getMonth() - 1, dateBean.getDay());
    }

    public final void watchPagerPosition() {
        // Waits for the user to pull the feed back down. A global layout listener fires on each
        // layout and removes itself once the pager is more than 10px below the anchor, for example
        // at Y 215 against an anchor of 200.
        if (newsPager != null) {

            newsPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    newsPager.getLocationOnScreen(location);
                    if (pagerAnchorY + 10 < location[1]) {
                        newsPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Brings the main bottom bar back and gives touch handling back to the
                        // calendar scroll.
                        if (!NewsSourceManager.getInstance().isPreloadEnabled()) {
                            LiveEventBus.get("CHANGE_BOTTOM_SHOW_MAIN").post(true);
                        } else {
                            LiveEventBus.get("CHANGE_BOTTOM_SHOW_MAIN").post(false);
                        }
                        scrollView.setIsIntercept(false);
                    }
                }
            });
        }
    }

    //=======================星座部分开始===========================================
    public final void loadZodiacFortune(ZodiacDataBean bean) {
        // Stores the zodiac before asking the presenter, because showTodayZodiacFortuneInfo reads
        // the name and icons from selectedZodiac.
        selectedZodiac = bean;
        if (zodiacFortunePresenter == null) {
            zodiacFortunePresenter = new TodayZodiacFortunePresenter(this, getActivity());
        }
        zodiacFortunePresenter.refreshTodayFortune(selectedZodiac);
    }

    public final void initCalendarMode() {
        // With the switch feature off, the switch is hidden and month mode is forced. Otherwise
        // the stored mode is used.
        if (CalendarModeConfig.isCalendarModeSwitchOn()) {
            ViewUtils.setViewVisibility(modeSwitchLayout, View.VISIBLE);
            calendarMode = CalendarModeConfig.getCalendarMode(getContext());
        } else {
            //功能关闭，使用默认的日历
            ViewUtils.setViewVisibility(modeSwitchLayout, View.GONE);
            calendarMode = CalendarModeType.CALENDAR;
        }
        // isFromSwitch false shows the given mode itself and does not close the feed.
        switchCalendarMode(calendarMode, false);

        switch (calendarMode) {
            case CALENDAR:
                EventTracker.onEvent(MyApplication.getApp(), "Home_Calendar_Show");
                break;
            case DAY:
                EventTracker.onEvent(MyApplication.getApp(), "Home_LunarCalendar_Show");
                break;
            default:
                break;
        }
    }

    public final void showDatePicker(DateType firstDateType, DateType secondDateType) {
        // Uses the context field, not getContext(), and does nothing while it is null.
        if (null == context) {
            return;
        }
        DoubleDatePickerDialog dialog = new DoubleDatePickerDialog(context, 2131886731);
        dialog.setTitle(getResources().getString(2131821260));
        dialog.setDateText(getString(2131821358));
        dialog.setTimeText(getString(2131821314));
        dialog.setSureText(null);
        dialog.setCancelText(getString(2131821364));
        dialog.setSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // The submit button jumps back to today. The confirm button moves to the picked
                // date.
                backToToday();
            }
        });
        dialog.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                applyPickedDate(DateUtils.getYear(date), DateUtils.getMonth(date), DateUtils.getDayOfMonth(date));
            }
        });
        dialog.setTypeListener(new DateTypeChangeListener() {
            @Override
            public void onLunar(long millonSeconds) {
                //农历
                AppHelper.trackEvent("t_Lunar");
            }

            @Override
            public void onGregorian(long millonSeconds) {
                //公历
                AppHelper.trackEvent("t_gregorian");
            }
        });

        dialog.setDefaultType(firstDateType);
        dialog.setTimeType(secondDateType);
        // The initial date is parsed from the header text, so that text must stay in a format
        // DateUtils.parseDate can read.
        dialog.setDate(DateUtils.parseDate(dateText.getText().toString()));

        dialog.show();


    }

    public final void initFestivalList() {
        // The adapter is built around festivalList, which onFestivalsLoaded later refills. The
        // upcoming-festival load starts here.
        festivalDataLayout = (LinearLayout) rootView.findViewById(2131298233);
        festivalRecyclerView = (RecyclerView) rootView.findViewById(2131298985);
        festivalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        festivalList = new ArrayList<>();
        festivalAdapter = new HomeCalendarAdapter(getContext(), festivalList);
        festivalRecyclerView.setAdapter(festivalAdapter);
        festivalAdapter.setOnItemClickListener(new HomeCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped row's festival name string is split into the list form the detail
                // screen takes.
                FestivalDetailActivity.start(getActivity(),
                        FestivalHelper.splitToList(festivalList.get(position).getFestivalName()));
                EventTracker.onEvent(MyApplication.getApp(), "Home_HurryUpFestival");
            }
        });
        if (festivalPresenter == null) {
            festivalPresenter = new FestivalNextListPresenter(this, getActivity());
        }
        festivalPresenter.loadUpcoming();
    }

    public final void initTodayHistory() {
        // The section container is handed to the adapter. The header date is formatted from the
        // device's current date.
        View view = rootView.findViewById(2131298293);
        historyDateText = (TextView) rootView.findViewById(2131299773);
        historyDateText.setText(DateUtils.formatWithPattern(new Date(), DateStyle.MM_DD_CN.getValue()));
        historyRecyclerView = (RecyclerView) rootView.findViewById(2131298987);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new TodayHistoryAdapter(getActivity(), view);
        historyRecyclerView.setAdapter(historyAdapter);
    }


    public void initStatusBar() {

        // Outside full screen, the spacer is sized to the status bar height. In full screen it is
        // removed.
        if (!DisplayUtils.isFullScreen(getActivity())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.height = DisplayUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 快捷入口点击事件
     */
    public final void initShortcuts() {
        //快捷入口
        luckyDayEntry = (LinearLayout) rootView.findViewById(2131298337);
        // In audit mode, or with the almanac disabled, the lucky-day entry is hidden, though its
        // listener is still set.
        festivalEntry = (LinearLayout) rootView.findViewById(2131298232);
        dateCalculationEntry = (LinearLayout) rootView.findViewById(2131298076);
        if (AdSettings2.getInstance().isAuditMode() || !AlmanacConfig.getInstance().isEnabled()) {
            luckyDayEntry.setVisibility(View.GONE);
        }
        luckyDayEntry.setOnClickListener(this);
        festivalEntry.setOnClickListener(this);
        dateCalculationEntry.setOnClickListener(this);
    }

    public final void initTrafficViews() {
        //限行
        trafficAnchorView = rootView.findViewById(2131297009);
        trafficLayout = (LinearLayout) rootView.findViewById(2131298443);
        cityText = (TextView) rootView.findViewById(2131300084);
        todayDateText = (TextView) rootView.findViewById(2131300085);
        todayTrafficText = (TextView) rootView.findViewById(2131300086);
        tomorrowDateText = (TextView) rootView.findViewById(2131300087);
        tomorrowTrafficText = (TextView) rootView.findViewById(2131300088);
    }

    public final void showCityPicker() {
        // The dialog and its listener are created once. Each opening preselects the last shown
        // city and reloads the city list.
        if (cityPickerDialog == null) {
            cityPickerDialog = new CityPickerDialog(getActivity());
            //刷新数据
            cityPickerDialog.setListener(cityInfo -> loadTraffic(cityInfo));
        }
        cityPickerDialog.setCanceledOnTouchOutside(false);
        cityPickerDialog.selectCity(currentCity);
        cityPickerDialog.loadCities(getActivity());
    }

    public final void showNews() {
        // While the fragment is visible, the video page gives way to the news content. When
        // hidden, nothing visible changes.
        boolean visible = fragmentVisible;
        if (visible) {
            videoLayout.setVisibility(View.GONE);
            newsContentView.setVisibility(View.VISIBLE);
        } else {
            if (visible && newsPresenter != null) {
                if (videoLayout.getVisibility() == View.GONE) {
                    //刷新通用新闻模块
                    newsPresenter.refresh();
                }
            }

        }

    }

    public final void onNewsLoaded() {
        // Swaps the spinner for the content. The pager is looked up only on the first load.
        newsLoadingView.setVisibility(View.GONE);
        newsContentView.setVisibility(View.VISIBLE);
        newsRefreshView.setVisibility(View.VISIBLE);
        if (rootView != null && newsPager == null) {
            newsPager = (ViewPagerHorizontal) rootView.findViewById(2131300341);
            // Posted so the scroll view is measured before the pager height is worked out from it.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        int pagerHeight = getPagerHeight();
                        if (newsPager != null) {
                            newsPager.setTagHeight(pagerHeight);
                            newsPager.setFocusable(false);
                            newsPager.setFocusableInTouchMode(false);
                        }
                    }
                }
            });
        }
    }

    public final void showVideo() {
        // Ignored while hidden. Otherwise the video page replaces the news content and the video
        // fragment is refreshed or first created.
        if (fragmentVisible) {
            //显示视频
            videoLayout.setVisibility(View.VISIBLE);
            newsContentView.setVisibility(View.GONE);

            if (videoFragment != null) {
                //刷新视频新闻
                videoFragment.refresh();
            } else {
                showVideoFragment();
            }
        }
    }

    //星座类型
    public final void showZodiacPicker() {
        if (zodiacPickerDialog == null) {
            zodiacPickerDialog = new ZodiacPickerDialog(getContext());
        }
        // The listener is reassigned on each opening. Picking the current zodiac again does
        // nothing. A different one is saved by index, loaded and logged.
        zodiacPickerDialog.setListener(new ZodiacPickerDialog.OnZodiacSelectListener() {
            @Override
            public void onZodiacSelected(ZodiacDataBean zodiacDataBean, int position) {
                if (selectedZodiac != null && !selectedZodiac.getZodiacName().equals(zodiacDataBean.getZodiacName())) {
                    ZodiacManager.getInstance().saveSelectedIndex(position);
                    loadZodiacFortune(zodiacDataBean);

                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("Home", zodiacDataBean.getZodiacName());
                    maps.put("Position", "首页");
                    EventTracker.onEvent(MyApplication.getApp(), "Zodiac_Popup_Select", maps);
                }
            }
        });
        zodiacPickerDialog.show();
    }

    public final void initZodiac() {
        zodiacLayout = (LinearLayout) rootView.findViewById(2131298475);
        // With fortune disabled the section is hidden, and the other zodiac views stay unresolved.
        if (ZodiacManager.getInstance().isFortuneEnabled()) {
            ViewUtils.setViewVisibility(zodiacLayout, View.VISIBLE);
            selectedZodiac = ZodiacManager.getInstance().getSelectedZodiac();
            zodiacRecyclerView = (RecyclerView) rootView.findViewById(2131298991);
            // Focus is turned off again whenever the grid gains it.
            zodiacRecyclerView.setFocusable(false);
            zodiacRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (isFocus) {
                        zodiacRecyclerView.setFocusable(false);
                    }
                }
            });

            //专属星座
            todayZodiacLayout = (LinearLayout) rootView.findViewById(2131298476);
            // With no saved zodiac, a 3-column pick grid is shown. Otherwise the selected card is
            // shown straight away.
            if (selectedZodiac == null) {
                //没有指定星座
                ViewUtils.setViewVisibility(zodiacRecyclerView, View.VISIBLE);
                ViewUtils.setViewVisibility(todayZodiacLayout, View.GONE);
                zodiacRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                zodiacGridAdapter = new ZodiacGridAdapter(getContext());
                zodiacRecyclerView.setAdapter(zodiacGridAdapter);
                zodiacGridAdapter.setItemClickListener(new ZodiacGridAdapter.OnGridItemClickListener() {
                    @Override
                    public void onItemClick(View view, ZodiacDataBean zodiac, int position) {
                        // A grid tap saves the index, opens the fortune screen and switches this
                        // section to the selected card.
                        ZodiacManager.getInstance().saveSelectedIndex(position);
                        Intent intent = new Intent(getContext(), ZodiacFortuneMainActivity.class);
                        startActivity(intent);
                        showSelectedZodiac(zodiac);

                        //选择推荐星座
                        EventTracker.onEvent(MyApplication.getApp(), "Home_Zodiac_FirstChoice", "Zodiac", zodiac.getZodiacName());
                    }
                });
            } else {
                showSelectedZodiac(selectedZodiac);
            }
        } else {
            ViewUtils.setViewVisibility(zodiacLayout, View.GONE);
        }
    }

    public final void showSelectedZodiac(final ZodiacDataBean bean) {
        // Hides the grid and shows the card with 12dp sides, 10dp top and 16dp bottom padding,
        // then starts the fortune load.
        ViewUtils.setViewVisibility(zodiacRecyclerView, View.GONE);
        ViewUtils.setViewVisibility(todayZodiacLayout, View.VISIBLE);
        int firstPadding = DensityUtils.dip2px(BaseApplication.getAppContext(), 12f);
        int secondPadding = DensityUtils.dip2px(BaseApplication.getAppContext(), 10f);
        int lastPadding = DensityUtils.dip2px(BaseApplication.getAppContext(), 16f);
        zodiacLayout.setPadding(firstPadding, secondPadding, firstPadding, lastPadding);
        zodiacLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ZodiacFortuneMainActivity.class);
                startActivity(intent);

                EventTracker.onEvent(MyApplication.getApp(), "Home_Zodiac_Details", "Zodiac", bean.getZodiacName());
            }
        });

        // Looked up lazily, so repeat calls reuse the views. The date shown is today's.
        if (zodiacDateText == null) {
            zodiacDateText = (TextView) rootView.findViewById(2131299641);
        }
        zodiacDateText.setText(DateUtils.formatWithPattern(new Date(), DateStyle.YYYY_MM_DD_DOT.getValue()));
        if (changeZodiacButton == null) {
            changeZodiacButton = (Button) rootView.findViewById(2131296742);
        }
        changeZodiacButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                //更换专属星座
                showZodiacPicker();
            }
        });
        loadZodiacFortune(bean);
    }

    /**
     * 切换日历模式
     *
     * @param type
     * @param isFromSwitch
     */
    public final void switchCalendarMode(CalendarModeType type, boolean isFromSwitch) {
        // The type passed in is the current mode. With isFromSwitch true the other mode is shown;
        // with false the same mode is shown. So CALENDAR with true goes to day mode, and CALENDAR
        // with false goes to month mode.
        switch (type) {
            case CALENDAR:
                if (isFromSwitch) {
                    showDayMode();
                } else {
                    showMonthMode();
                }
                break;
            case DAY:
                if (isFromSwitch) {
                    showMonthMode();
                } else {
                    showDayMode();
                }
                break;
            default:
                break;
        }
        // A user switch also marks modeSwitched, expands the calendar and closes any news or video
        // page.
        if (isFromSwitch) {
            modeSwitched = true;
            calendarLayout.expandImmediately();

            //视频或者新闻页面关闭
            closeNewsPage();
        }
    }

    /**
     * 切换到日模式
     */
    public final void showDayMode() {

        // Persists day mode. The pager is built once with dateBean's date and only moved on later
        // switches.
        calendarMode = CalendarModeType.DAY;
        modeText.setText(getContext().getResources().getString(2131821496));
        CalendarModeConfig.enableDayMode(getContext());
        ViewUtils.setViewVisibility(traditionCalendarLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(calendarView, View.GONE);
        if (!traditionCalendarLayout.isInitialized()) {
            //初始化展示
            traditionCalendarLayout.initPager(getChildFragmentManager(), dateBean.getYear(), dateBean.getMonth(), dateBean.getDay());
        } else {
            //只滚动位置
            traditionCalendarLayout.updateDate(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay());
        }

        // Reads the guide flag from preferences and, if it is unset, writes true, so the key is
        // stored from the first day-mode display onward.
        if (!guideShown) {
            guideShown = SpUtils.getBoolean(BaseApplication.getAppContext(), MainActivity.DAY_MODE_GUIDE_KEY, false);
            if (!guideShown) {
                SpUtils.putBoolean(BaseApplication.getAppContext(), MainActivity.DAY_MODE_GUIDE_KEY, true);
            }
        }
    }

    /**
     * 切换到月历模式
     */
    public final void showMonthMode() {
        // Persists month mode and scrolls the grid to dateBean's date, so both modes keep the same
        // selection.
        calendarMode = CalendarModeType.CALENDAR;
        modeText.setText(getContext().getResources().getString(2131821495));
        CalendarModeConfig.enableCalendarMode(getContext());
        ViewUtils.setViewVisibility(traditionCalendarLayout, View.GONE);
        ViewUtils.setViewVisibility(calendarView, View.VISIBLE);
        //重新滚动到制定位置
        calendarView.scrollToDate(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay());
    }

    public final void loadTrafficIfVisible() {
        // Requests traffic once, when the anchor's top comes within 30dp below the screen bottom.
        // At density 3 on a 2340px screen, that is Y below 2430.
        if (!trafficRequested) {
            trafficAnchorView.getLocationOnScreen(location);
            if (location[1] < screenHeight + (DensityUtils.dp2px(30F))) {
                Logger.i("加载尾号限行数据");
                trafficRequested = true;
                if (trafficPresenter == null) {
                    trafficPresenter = new TrafficPresenter(this, getActivity());
                }
                trafficPresenter.loadTraffic();
            }
        }
    }

    @Override
    public void onTrafficItem(TrafficBean trafficBean) {
        // Today's and tomorrow's labels are set before the null check. Calendar.MONTH is
        // zero-based, hence +1, and adding one day rolls over the month, so 31 December gives
        // tomorrow as "1月1日".
        Calendar calendar = Calendar.getInstance();
        todayDateText.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        //明天
        calendar.add(Calendar.DAY_OF_MONTH, +1);
        tomorrowDateText.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        // A null result hides the section. Otherwise the city is remembered for the picker and
        // empty numbers show "不限行".
        if (trafficBean != null) {
            ViewUtils.setViewVisibility(trafficLayout, View.VISIBLE);
            currentCity = trafficBean.getCityName();
            cityText.setText(trafficBean.getCityName());
            todayTrafficText.setText(TextUtils.isEmpty(trafficBean.getNumToday()) ? "不限行" : trafficBean.getNumToday());
            tomorrowTrafficText.setText(!TextUtils.isEmpty(trafficBean.getNumTomorrow()) ? trafficBean.getNumTomorrow() : "不限行");
        } else {
            ViewUtils.setViewVisibility(trafficLayout, View.GONE);
        }
    }

    @Override
    public void showTodayZodiacFortuneInfo(final ZodiacDataBean bean) {
        // Null results are dropped. The rest is posted to the UI thread, since the presenter may
        // call from elsewhere.
        if (bean != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (zodiacNameText == null) {
                        zodiacNameText = (TextView) rootView.findViewById(2131300250);
                    }
                    // Name and icons come from selectedZodiac, while only the fortune text comes
                    // from the bean passed in.
                    zodiacNameText.setText(selectedZodiac.getZodiacName());
                    if (zodiacIcon == null) {
                        zodiacIcon = (ImageView) rootView.findViewById(2131297964);
                    }
                    ReadModeViews.setImageResources(selectedZodiac.getZodiacIcon(), zodiacIcon);
                    if (zodiacBottomIcon == null) {
                        zodiacBottomIcon = (ImageView) rootView.findViewById(2131297965);
                    }
                    ReadModeViews.setImageResources(selectedZodiac.getZodiacIconBottom(), zodiacBottomIcon);
                    if (fortuneText == null) {
                        fortuneText = (TextView) rootView.findViewById(2131299623);
                    }
                    fortuneText.setText(bean.getComprehensiveFortune());
                }
            });
        }
    }

    public final void setBottomMargin(boolean shouleChange) {
        // Assumes the root's layout params are FrameLayout params. It changes only the bottom
        // margin, to 48dp or to 0.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        if (shouleChange) {
            linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin,
                    linearParams.rightMargin, DensityUtils.dp2px(48F));
        } else {
            linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin,
                    linearParams.rightMargin, 0);
        }
        rootView.setLayoutParams(linearParams);
    }

    public final int getPagerHeight() {
        // Scroll view height less a 36dp toolbar. This gives 0 or less before the scroll view is
        // measured.
        int toolBarHeight = DensityUtils.dip2px(getActivity(), 36F);
        int scrollViewHeight = scrollView.getHeight();
        int height = scrollViewHeight - toolBarHeight;

        return height;
    }

    public void loadAd() {
        // Checks run in order: on the news page, blocked by AdManager, rejected by
        // UrlUtils.isParamValid, or a closed container. Each one stops the load, and the
        // closed-container case also hides the container.
        if (atNewsPage) {
            return;
        }
        if (AdManager.getInstance().isAdBlocked(false)) {
            return;
        }
        if (!UrlUtils.isParamValid(adParameter)) {
            return;
        }
        if (UrlUtils.isClosed(adContainer)) {
            ViewUtils.setViewVisibility(adContainer, View.GONE);
            return;
        }
        // Set before the request so onResume will retry the ad later even if this attempt fails.
        adRequested = true;
        try {
            //广告容器
            if (adContainer == null) {
                adContainer = (RelativeLayout) rootView.findViewById(2131296452);
            }
            // Styles the ad's delete icon and texts, then hands it to showNativeAd. Any exception
            // hides the container.
            NativeAdsInfo nativeAd = AdFactory.createNativeAdsInfo(getActivity(), "首页生活指数和新闻之间广告位");
            ThemeColors.applyDeleteIcon((ImageView) nativeAd.getDelteView());
            ThemeColors.applyUcTitleWeatherDayText(nativeAd.getDescriptionView());
            ThemeColors.applyUcDescWeatherDayText(nativeAd.getTitleView());
            nativeAd.getTitleView().setAlpha(0.8f);
            showNativeAd(adContainer, nativeAd, "首页生活指数和新闻之间广告位");
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public final void showNativeAd(RelativeLayout parentLayout, NativeAdsInfo nativeAds, String adtype) {
        // Assumes the host is MainActivity. Without an activity, the container is hidden and
        // nothing is shown.
        BaseFragmentActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // A new adParameter is made per show, and the next loadAd checks UrlUtils.isParamValid
            // against it.
            adParameter = AdParamFactory.calendarHomeBigParam();
            AdDisplayHelper adDisplayHelper = new AdDisplayHelper();
            nativeAds.getTitleView().setTextColor(activity.getResources().getColor(2131099938));
            nativeAds.getDescriptionView().setTextColor(activity.getResources().getColor(2131099934));
            if (nativeAds.getDelteView() != null) {
                ImageView img = (ImageView) nativeAds.getDelteView();
                img.setImageResource(2131230828);
            }
            adDisplayHelper.showNativeAd(getActivity(), nativeAds, parentLayout, false, adParameter, adtype);
        } else {
            parentLayout.setVisibility(View.GONE);
        }
    }

    public final void initNewsPresenter(double latitude, double longitude, String address, int sourceType) {
        // Does nothing without an activity or root view. The presenter is built once, but init is
        // called on every call.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;

        if (newsPresenter == null) {
            ChannelViewHolder holder = new ChannelViewHolder();
            holder.bindViews(rootView);
            FragmentManager fragmentManager = getChildFragmentManager();
            newsPresenter = new ChannelPresenterProxy(sourceType, mainActivity, holder, fragmentManager, latitude, longitude, address);
            // onHide gives scrolling back to the calendar and hides both spinner and content.
            // onReady fills the pager and, with preloading enabled, opens the video page on
            // reaching the scroll bottom.
            newsPresenter.setReadyCallback(new ChannelReadyCallback2() {
                @Override
                public void onHide() {
                    scrollView.setIsIntercept(false);
                    newsLoadingView.setVisibility(View.GONE);
                    newsContentView.setVisibility(View.GONE);
                }

                @Override
                public void onReady() {
                    onNewsLoaded();

                    if (NewsSourceManager.getInstance().isPreloadEnabled()) {
                        scrollView.setOnScrollBottomListener(new CalendarScrollView.OnScrollBottomListener() {
                            @Override
                            public void onScrollBottom() {
                                showVideoFragment();
                            }
                        });
                    }
                }
            });
            newsPresenter.setFromTag("from_table_calendar");
            newsPresenter.setAppName(AppInfoHelper.getAppName());
            newsPresenter.setAppLogo(AppInfoHelper.getAppLogo());
        }
        // The top ad load runs on every call, before init.
        BottomTableAdHelper.loadTopAds();

        newsPresenter.init();
    }
}
