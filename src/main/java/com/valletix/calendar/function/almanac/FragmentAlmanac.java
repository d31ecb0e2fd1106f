/*
 * Shows a daily almanac page for one selected date: a header with the date and lunar day, a line
 * of ganzhi and week data, a block of almanac fields, twelve two-hour slots, two native ad slots
 * and a recommended-app strip. The selected date lives in dateEntity, and every change to it goes
 * through resetCurrentSelectDate with a zero-based month, followed by loadDateData. loadDateData
 * fills the header at once, then loads an AlmanacInformationBean on a TaskExecutor worker and
 * posts it as message 1001 to dataHandler, which calls bindAlmanacInfo on the main thread.
 * readArguments runs in onCreate and must finish before initView, because initView reads showBack
 * and dateEntity. Taps on detail rows reach startDetailActivity, which passes the date on with a
 * one-based month.
 */
package com.valletix.calendar.function.almanac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.apprecommend.AppEntity;
import com.lu.figerflyads.bean.apprecommend.AppEntityDataUtils;

import common.app.calendar.AlmanacManager;
import app.ad.AdDisplayHelper;
import app.network.CalendarApiClient;
import app.ads.config.AppHelper;
import calendar.almanac.adapter.RecommendAdapter;
import app.calendar.CalendarData;
import app.calendar.DateUtils;
import app.calendar.LunarCalendar;
import app.calendar.TextFormatter;
import app.calendar.XingSuHelper;
import app.picker.dialog.DoubleDatePickerDialog;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import common.lib.ads.util.AdConfig;
import ad.params.AdFactory;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;
import app.core.stats.event.EventTracker;
import app.calendar.TaskExecutor;
import app.network.callback.ApiCallbacks;
import app.news.helper.ThemeColors;
import app.device.DisplayUtils;
import app.device.ViewUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device.LiveEventBus;
/**
 * One onClick serves every view registered in initListener and switches on the view id; onBack is
 * the title bar's back callback.
 */
public class FragmentAlmanac extends BaseFragment implements BaseTitleBar.BackClickListener, View.OnClickListener {
    public View rootView;
    public TextView tvDate;
    public ImageView ivToday;
    public TextView tvLunarMonth;
    public ImageView ivPrevDay;
    public ImageView ivNextDay;
    public TextView tvDayInfo;
    public TextView tvHuangDiJiYuan;
    public TextView tvYi;
    public TextView tvJi;
    public TextView tvLuckyDay;
    public TextView tvCaiShen;
    public TextView tvXiShen;
    public TextView tvFuShen;
    public TextView tvYangGui;
    public TextView tvYinGui;
    public TextView tvWuXing;
    public TextView tvChongSha;
    public TextView tvZhiShen;
    public TextView tvShiErShen;
    public TextView tvJiShen;
    public TextView tvTaiShen;
    public TextView tvXiongShen;
    public TextView tvXingSu;
    public TextView tvPengZu;
    public TextView tvModernChinese;
    /**
     * updateHourStatus fills index i from the i-th entry of the day's hour list, so the order of
     * the ids assigned here sets which on-screen cell shows which slot.
     */
    public TextView[] shiChenViews = new TextView[12];
    public RecommendAdapter appAdapter;
    public RelativeLayout rlAdTop, rlAdBottom;
    public RelativeLayout rlYearMonth, rlDatePicker;
    public View statusBarSpace;
    /**
     * Created in readArguments, so it is non-null from onCreate onward; its Calendar uses the
     * zero-based Calendar.MONTH, and the methods here add one wherever a month is shown or sent
     * out.
     */
    public SelectDateEntity dateEntity;
    public AdParameter adParameter;
    /**
     * Read from the "isShow_back" argument; it decides the title bar's back arrow, whether the
     * status bar spacer appears, and it is forwarded to every detail activity.
     */
    public boolean showBack;
    /**
     * Indexed by DateUtils.getWeekdayIndex in updateDayInfo, so the array needs an entry for every
     * index that method can return.
     */
    public String[] weekNames;
    /**
     * Set by restoreState so that the next onResume keeps the restored date instead of re-applying
     * the arguments; onResume clears it after one use.
     */
    public boolean skipResumeSync;
    public View viewAdTop, viewAdBottom;
    /**
     * Becomes true only after loadTopAd passes the disabled-slot check, so a disabled top slot is
     * never retried by checkAdVisibility.
     */
    public boolean topAdLoaded;
    /**
     * Set at the very start of loadBottomAd, before any early return or exception, so
     * checkAdVisibility can retry the bottom slot even if the first request failed.
     */
    public boolean bottomAdLoaded;
    /**
     * Holds the position of the last detail row opened through openDetailPage; -2 means none yet,
     * and startDetailActivity adds no "jumpToItem" for it because only values above -1 do.
     */
    public int lastJumpItem = -2;
    public RecyclerView rvApps;
    // Delivers almanac data loaded on a worker thread back to the main thread.
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The getActivity check drops results that arrive after the fragment is detached, so
            // detached views are never updated; a null payload leaves the previously bound values
            // on screen.
            if (msg.what == 1001 && getActivity() != null) {
                Object obj = msg.obj;
                if (obj != null) {
                    AlmanacInformationBean aib = (AlmanacInformationBean)obj;
                    bindAlmanacInfo(aib);
                }
            }

        }
    };
    /**
     * Cleared by onHiddenChanged while the fragment is hidden, which makes checkAdVisibility skip
     * every reload.
     */
    public boolean visibleToUser = true;

    /**
     * The success flag is not read; each event reopens the detail page at lastJumpItem, so a value
     * of -1 or -2 opens it with no "jumpToItem".
     */
    private void onWatchVideoResult(Boolean success) {
        this.startDetailActivity(AlmanacModernChineseActivity.class, this.lastJumpItem);
    }

    @Override
    public int getLayoutId() {
        return 2131493136;
    }

    @Override
    public void initView(View contentView) {
        // Kept for initListener, which looks up several row views by id from it.
        this.rootView = contentView;
        this.statusBarSpace = contentView.findViewById(2131300254);
        BaseTitleBar toolbar = (BaseTitleBar)contentView.findViewById(2131299281);
        LinearLayout llContainer = (LinearLayout)contentView.findViewById(2131298360);
        // With a back arrow the container's padding is cleared; without one, updateStatusBarSpace
        // may show a spacer instead.
        if (this.showBack) {
            toolbar.setVisibleBack(View.VISIBLE);
            toolbar.setVisiableLine(true);
            toolbar.setOnBackClickListener(this);
            llContainer.setPadding(0, 0, 0, 0);
        } else {
            toolbar.setVisibleBack(View.GONE);
        }

        toolbar.setTitleLeftText(2131821378);
        this.rlDatePicker = (RelativeLayout)contentView.findViewById(2131298841);
        this.tvDate = (TextView)contentView.findViewById(2131299277);
        this.rlYearMonth = (RelativeLayout)contentView.findViewById(2131297988);
        this.ivToday = (ImageView)contentView.findViewById(2131299278);
        this.tvLunarMonth = (TextView)contentView.findViewById(2131299641);
        this.ivPrevDay = (ImageView)contentView.findViewById(2131297394);
        this.ivNextDay = (ImageView)contentView.findViewById(2131297393);
        this.tvDayInfo = (TextView)contentView.findViewById(2131299860);
        this.tvHuangDiJiYuan = (TextView)contentView.findViewById(2131300228);
        this.tvYi = (TextView)contentView.findViewById(2131300253);
        this.tvJi = (TextView)contentView.findViewById(2131300252);
        this.tvLuckyDay = (TextView)contentView.findViewById(2131299794);
        this.tvCaiShen = (TextView)contentView.findViewById(2131299591);
        this.tvXiShen = (TextView)contentView.findViewById(2131300222);
        this.tvFuShen = (TextView)contentView.findViewById(2131299719);
        this.tvYangGui = (TextView)contentView.findViewById(2131300227);
        this.tvYinGui = (TextView)contentView.findViewById(2131300246);
        this.tvWuXing = (TextView)contentView.findViewById(2131300219);
        this.tvChongSha = (TextView)contentView.findViewById(2131299608);
        this.tvZhiShen = (TextView)contentView.findViewById(2131300247);
        this.tvShiErShen = (TextView)contentView.findViewById(2131299954);
        this.tvJiShen = (TextView)contentView.findViewById(2131299795);
        this.tvTaiShen = (TextView)contentView.findViewById(2131300024);
        this.tvXiongShen = (TextView)contentView.findViewById(2131300225);
        this.tvXingSu = (TextView)contentView.findViewById(2131300223);
        this.tvPengZu = (TextView)contentView.findViewById(2131299905);
        this.tvModernChinese = (TextView)contentView.findViewById(2131299565);
        this.shiChenViews[0] = (TextView)contentView.findViewById(2131300234);
        this.shiChenViews[1] = (TextView)contentView.findViewById(2131300235);
        this.shiChenViews[2] = (TextView)contentView.findViewById(2131300238);
        this.shiChenViews[3] = (TextView)contentView.findViewById(2131300239);
        this.shiChenViews[4] = (TextView)contentView.findViewById(2131300240);
        this.shiChenViews[5] = (TextView)contentView.findViewById(2131300241);
        this.shiChenViews[6] = (TextView)contentView.findViewById(2131300242);
        this.shiChenViews[7] = (TextView)contentView.findViewById(2131300243);
        this.shiChenViews[8] = (TextView)contentView.findViewById(2131300244);
        this.shiChenViews[9] = (TextView)contentView.findViewById(2131300245);
        this.shiChenViews[10] = (TextView)contentView.findViewById(2131300236);
        this.shiChenViews[11] = (TextView)contentView.findViewById(2131300237);
        this.viewAdTop = contentView.findViewById(2131296476);
        this.rlAdTop = (RelativeLayout)contentView.findViewById(2131296475);
        this.viewAdBottom = contentView.findViewById(2131296383);
        this.rlAdBottom = (RelativeLayout)contentView.findViewById(2131296382);
        // Both calls read state set earlier: updateStatusBarSpace needs showBack, and loadDateData
        // needs dateEntity plus the date views bound above, so neither can move above the
        // findViewById block or run before readArguments.
        this.updateStatusBarSpace();
        this.loadDateData();
        this.rvApps = (RecyclerView)contentView.findViewById(2131296565);
        // The recommended-app strip scrolls horizontally; showAppList attaches its adapter once
        // the app list request returns.
        LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvApps.setLayoutManager(llm);
        // Requests both native ad slots unless the user is ad free; checkAdVisibility may request
        // them again on later resumes.
        this.loadAds();
    }

    @Override
    public void initListener() {
        this.rlDatePicker.setOnClickListener(this);
        this.rlYearMonth.setOnClickListener(this);
        this.ivPrevDay.setOnClickListener(this);
        this.ivNextDay.setOnClickListener(this);
        this.tvLuckyDay.setOnClickListener(this);
        this.rootView.findViewById(2131298467).setOnClickListener(this);
        this.rootView.findViewById(2131298470).setOnClickListener(this);
        this.tvModernChinese.setOnClickListener(this);
        this.tvDayInfo.setOnClickListener(this);
        this.tvHuangDiJiYuan.setOnClickListener(this);
        this.rootView.findViewById(2131298473).setOnClickListener(this);
        this.tvChongSha.setOnClickListener(this);
        this.tvZhiShen.setOnClickListener(this);
        this.tvWuXing.setOnClickListener(this);
        this.rootView.findViewById(2131298430).setOnClickListener(this);
        this.rootView.findViewById(2131298301).setOnClickListener(this);
        this.rootView.findViewById(2131298469).setOnClickListener(this);
        this.rootView.findViewById(2131298422).setOnClickListener(this);
        this.rootView.findViewById(2131298335).setOnClickListener(this);
        this.rootView.findViewById(2131298373).setOnClickListener(this);
        this.rootView.findViewById(2131298468).setOnClickListener(this);
        this.ivToday.setOnClickListener(this);
        // Observed with the fragment as lifecycle owner, so events are delivered only while it is
        // active and the observer goes away when the fragment is destroyed.
        LiveEventBus.get("WATCH_VIDEO_FOR_NORMAL_WORDS", Boolean.class).observe(this, result -> {
            this.onWatchVideoResult(result);
        });
    }

    @Override
    public void onClick(View v) {
        // A tap that FastClickUtil reports as a rapid repeat is ignored entirely, so one double
        // tap cannot move the date twice or open two activities.
        if (!FastClickUtil.isFastDoubleClick()) {
            switch(v.getId()) {
                case 2131297393:
                    // add(Calendar.DAY_OF_MONTH, 1) rolls across month and year ends, e.g. 31 Dec
                    // to 1 Jan of the next year. Calendar.MONTH is zero-based, which
                    // resetCurrentSelectDate expects.
                    Calendar nextDay = this.dateEntity.getCalendar();
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                    this.dateEntity.resetCurrentSelectDate(nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH));
                    this.loadDateData();
                    break;
                case 2131297394:
                    // Subtracting one day rolls back across month and year starts, e.g. 1 Mar goes
                    // to the last day of February, 28 or 29 as that year has.
                    Calendar prevDay = this.dateEntity.getCalendar();
                    prevDay.add(Calendar.DAY_OF_MONTH, -1);
                    this.dateEntity.resetCurrentSelectDate(prevDay.get(Calendar.YEAR), prevDay.get(Calendar.MONTH), prevDay.get(Calendar.DAY_OF_MONTH));
                    this.loadDateData();
                    break;
                // The year-month header and the date row both open the same solar/lunar date
                // picker.
                case 2131297988:
                case 2131298841:
                    this.showDatePicker(DateType.TYPE_YMD, DateType.TYPE_YMD_LUNAR);
                    break;
                // The number passed to openDetailPage becomes "jumpToItem" for the detail activity
                // and, minus one, the DAILY_OMENS index logged with it, e.g. 6 logs
                // DAILY_OMENS[5].
                case 2131298301:
                    this.openDetailPage(6);
                    break;
                case 2131298335:
                    this.openDetailPage(9);
                    break;
                case 2131298373:
                    this.openDetailPage(10);
                    break;
                case 2131298422:
                    this.openDetailPage(8);
                    break;
                // Time taboo, compass and lucky-day queries open separate activities with -1, so
                // they get the date extras but no "jumpToItem" and no position event.
                case 2131298430:
                    AppHelper.trackEvent("HuangLiDetails_TimeTaboo");
                    this.startDetailActivity(TimeJiXiongActivity.class, -1);
                    break;
                case 2131298467:
                case 2131298470:
                    AppHelper.trackEvent("HuangLiDetails_LuckyCompass");
                    this.startDetailActivity(CompassActivity.class, -1);
                    break;
                case 2131298468:
                    this.openDetailPage(11);
                    break;
                case 2131298469:
                    this.openDetailPage(7);
                    break;
                case 2131298473:
                    this.openDetailPage(2);
                    break;
                case 2131299278:
                    // Calendar.MONTH is zero-based.
                    Calendar todayCalendar = Calendar.getInstance();
                    this.dateEntity.resetCurrentSelectDate(todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH), todayCalendar.get(Calendar.DAY_OF_MONTH));
                    this.loadDateData();
                    break;
                // This row logs DAILY_OMENS[0] itself, then passes -1 so startDetailActivity logs
                // nothing more; openDetailPage also stores -1 in lastJumpItem.
                case 2131299565:
                    EventTracker.onEvent(MyApplication.getInstance(), "HuangLiDetails_HuangLiModern", "Position", CalendarData.DAILY_OMENS[0]);
                    this.openDetailPage(-1);
                    break;
                case 2131299608:
                    this.openDetailPage(3);
                    break;
                case 2131299794:
                    AppHelper.trackEvent("HuangLiDetails_LuckyDay");
                    this.startDetailActivity(QueryYiJiActivity.class, -1);
                    break;
                case 2131299860:
                case 2131300228:
                    this.openDetailPage(1);
                    break;
                case 2131300219:
                    this.openDetailPage(5);
                    break;
                case 2131300247:
                    this.openDetailPage(4);
            }

        }
    }

    /**
     * Converts to a one-based month for the UI and for AlmanacManager, e.g. Calendar.MONTH 0 gives
     * month 1; the today icon is hidden only when year, month and day all match the device date.
     */
    public final void loadDateData() {
        final int year = this.dateEntity.getCalendar().get(Calendar.YEAR);
        final int month = this.dateEntity.getCalendar().get(Calendar.MONTH) + 1;
        final int day = this.dateEntity.getCalendar().get(Calendar.DAY_OF_MONTH);
        Calendar todayCalendar = Calendar.getInstance();
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH) + 1;
        int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        if (year == todayYear && month == todayMonth && day == todayDay) {
            this.ivToday.setVisibility(View.GONE);
        } else {
            this.ivToday.setVisibility(View.VISIBLE);
        }

        this.updateDateText(year, month, day);
        this.updateLunarMonth();
        this.updateDayInfo();
        // The lookup runs off the main thread and its result reaches the views only through
        // dataHandler, so views are never touched from the worker.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AlmanacInformationBean data = AlmanacManager.getInstance().getAlmanacInfo(year, month, day);
                Message message = FragmentAlmanac.this.dataHandler.obtainMessage();
                message.what = 1001;
                message.obj = data;
                FragmentAlmanac.this.dataHandler.sendMessage(message);
            }
        });
    }

    /**
     * Joins the lunar month name, a month character and the lunar day name into one header text.
     */
    public final void updateLunarMonth() {
        String lunarMonth = this.dateEntity.getLunar().getMonthName();
        String lunarDay = this.dateEntity.getLunar().getDayName();
        this.tvLunarMonth.setText(lunarMonth + "月" + lunarDay);
    }

    /**
     * Builds one line from the year, month and day ganzhi, the zodiac animal, the weekday name and
     * the week-of-year number formatted into a string resource.
     */
    public final void updateDayInfo() {
        String lunarYear = this.dateEntity.getLunar().getYearGanZhi();
        String lunarMonth = this.dateEntity.getLunar().getMonthGanZhi();
        String lunarDay = this.dateEntity.getLunar().getDayGanZhi();
        String zodiac = this.dateEntity.getLunar().getZodiac();
        // getWeekdayIndex receives the zero-based month unchanged, and its result indexes
        // weekNames directly.
        int weekPosition = DateUtils.getWeekdayIndex(this.dateEntity.getCalendar().get(Calendar.YEAR), this.dateEntity.getCalendar().get(Calendar.MONTH), this.dateEntity.getCalendar().get(Calendar.DAY_OF_MONTH));
        String week = this.weekNames[weekPosition];
        String contentText = String.format(this.getResources().getString(2131821372), String.valueOf(DateUtils.getWeekOfYear(this.dateEntity.getCalendar().getTime())));
        String dayInfo = lunarYear + "年 " + lunarMonth + "月 " + lunarDay + "日 [属" + zodiac + "] " + week + " " + contentText;
        this.tvDayInfo.setText(dayInfo);
    }

    /**
     * Each entry of hourStatus is an int[] whose [0] is passed to getShichenName and whose [1]
     * chooses the lucky character when it is 1 and the unlucky one otherwise; the list needs at
     * least twelve entries.
     */
    public final void updateHourStatus(ArrayList hourStatus) {
        int selectYear = this.dateEntity.getCalendar().get(Calendar.YEAR);
        int selectMonth = this.dateEntity.getCalendar().get(Calendar.MONTH) + 1;
        int selectDay = this.dateEntity.getCalendar().get(Calendar.DAY_OF_MONTH);
        int hour = XingSuHelper.getInstance().getCurrentTimeIndex();
        Calendar todayCalendar = Calendar.getInstance();
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH) + 1;
        int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);

        for(int i = 0; i < 12; ++i) {
            TextView textView = this.shiChenViews[i];
            // The highlight colour is used only when the selected date is the device's today and i
            // equals the current slot index; every other cell, and every cell on other dates, gets
            // the normal colour.
            if (todayYear == selectYear && todayMonth == selectMonth && todayDay == selectDay) {
                if (hour == i) {
                    textView.setTextColor(this.getResources().getColor(2131099974));
                } else {
                    textView.setTextColor(this.getResources().getColor(2131099934));
                }
            } else {
                textView.setTextColor(this.getResources().getColor(2131099934));
            }

            int[] state = (int[])hourStatus.get(i);
            String s = state[1] == 1 ? "吉" : "凶";
            textView.setText(LunarCalendar.getShichenName(state[0]) + s);
        }

    }

    /**
     * Pads month and day to two digits, so month 3 prints as "03" while 12 prints unchanged; month
     * is one-based here, as loadDateData passes it.
     */
    public final void updateDateText(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("年").append(month < 10 ? "0" + month : month).append("月").append(day < 10 ? "0" + day : day).append("日");
        this.tvDate.setText(sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, because the arguments set dateEntity and showBack, which view
        // setup reads.
        this.readArguments();
    }

    /**
     * The "month" argument goes to resetCurrentSelectDate unchanged, so it must already be
     * zero-based like the other callers' Calendar.MONTH values.
     */
    public void readArguments() {
        Bundle data = this.getArguments();
        this.dateEntity = new SelectDateEntity();
        if (data != null) {
            // Bundle.getInt returns 0 for a missing key, so a year of 0 means no date was given
            // and the entity keeps its default date.
            if (data.getInt("year") != 0) {
                int year = data.getInt("year");
                int month = data.getInt("month");
                int day = data.getInt("date");
                this.dateEntity.resetCurrentSelectDate(year, month, day);
            }

            this.showBack = data.getBoolean("isShow_back");
        }

        this.weekNames = this.getResources().getStringArray(2130903042);
        // The app list request starts here in onCreate, well before the views exist; its result
        // reaches showAppList later through runOnUiThread.
        if (!UrlUtils.isToolsDisabled()) {
            this.loadAppRecommend();
        }

    }

    /**
     * Ad-free users get neither slot, and checkAdVisibility applies the same check before any
     * reload.
     */
    public final void loadAds() {
        if (!AdManager.getInstance().isAdFree()) {
            this.loadTopAd();
            this.loadBottomAd();
        }

    }

    /**
     * If the slot already shows an ad, it returns without requesting another; any exception is
     * swallowed, leaving the slot as it was.
     */
    public final void loadBottomAd() {
        try {
            this.bottomAdLoaded = true;
            if (UrlUtils.isAdShowing(this.rlAdBottom)) {
                return;
            }

            // adParameter is stored in a field because checkAdVisibility asks
            // UrlUtils.isParamValid about it before reloading the bottom slot.
            this.adParameter = AdParamFactory.almanacBigFeedParam(false);
            NativeAdsInfo bottomNativeAd = AdFactory.createNativeAdsInfo(this.getActivity(), this.getPageName());
            ThemeColors.tintDeleteView((ImageView)bottomNativeAd.getDelteView());
            ThemeColors.styleDescriptionView(bottomNativeAd.getDescriptionView());
            ThemeColors.styleTitleView(bottomNativeAd.getTitleView());
            bottomNativeAd.getTitleView().setAlpha(0.8F);
            AdDisplayHelper adDisplayHelper = new AdDisplayHelper();
            adDisplayHelper.showNativeAd(this.getActivity(), bottomNativeAd, this.rlAdBottom, false, this.adParameter, this.getPageName());
        } catch (Exception ignored) {
        }

    }

    /**
     * The disabled check comes before topAdLoaded is set, so with the top slot disabled the flag
     * stays false and the slot is never reloaded.
     */
    public final void loadTopAd() {
        try {
            if (AdConfig.getInstance().isTopAdDisabled()) {
                return;
            }

            this.topAdLoaded = true;
            if (UrlUtils.isAdShowing(this.rlAdTop)) {
                return;
            }

            AdParameter topParameter = AdParamFactory.almanacTopFeedParam();
            NativeAdsInfo topNativeAd = AdFactory.createNativeAdsInfo(this.getActivity(), this.getPageName());
            ThemeColors.tintDeleteView((ImageView)topNativeAd.getDelteView());
            ThemeColors.styleDescriptionView(topNativeAd.getDescriptionView());
            ThemeColors.styleTitleView(topNativeAd.getTitleView());
            topNativeAd.getTitleView().setAlpha(0.8F);
            AdDisplayHelper adDisplayHelper = new AdDisplayHelper();
            adDisplayHelper.showNativeAd(this.getActivity(), topNativeAd, this.rlAdTop, false, topParameter, this.getPageName());
            // The call-to-action view may be null, for example for ad types without one, so it is
            // styled only when present.
            TextView checkOrDownTextView = topNativeAd.getCheckOrDownTextView();
            if (checkOrDownTextView != null) {
                checkOrDownTextView.setTextColor(ContextCompat.getColor(this.getContext(), 2131099767));
                checkOrDownTextView.setBackground(ContextCompat.getDrawable(this.getContext(), 2131230810));
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Parses the "resultMsg" array into AppEntity objects; every listed key is read with
     * getString, so one missing key throws, the catch logs it and no list is shown; a network
     * error is ignored.
     */
    public final void loadAppRecommend() {
        CalendarApiClient.getInstance().requestRecommendApps(new ApiCallbacks.ResultListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject object = new JSONObject(json);
                    List<AppEntity> apps = new ArrayList<>();
                    JSONArray jsonArray = object.getJSONArray("resultMsg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AppEntity entity = new AppEntity();
                        entity.setId(jsonObject.getString("clientShowId"));
                        entity.setName(jsonObject.getString("name"));
                        entity.setPackagename(jsonObject.getString("packagename"));
                        entity.setIconUrl(jsonObject.getString("icon"));
                        entity.setUrl(jsonObject.getString("url"));
                        entity.setBackUrl(jsonObject.getString("bakurl"));
                        entity.setNameV2(jsonObject.getString("nameV2"));
                        entity.setIconUrlV2(jsonObject.getString("iconUrlV2"));
                        entity.setUrlV2(jsonObject.getString("urlV2"));
                        apps.add(entity);
                    }
                    // The list is passed through filterData before it is shown; the request
                    // callback's thread is not assumed to be the main one, so the UI update is
                    // posted with runOnUiThread.
                    AppEntityDataUtils.filterData(apps);
                    // A response that arrives after the fragment is detached is dropped here.
                    if (FragmentAlmanac.this.getActivity() != null) {
                        FragmentAlmanac.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FragmentAlmanac.this.showAppList(apps);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * For each slot already attempted: if its container is visible, it reloads only when at least
     * 50 percent of it is on screen; if the container is not visible, it reloads when any part of
     * the placeholder view is on screen.
     */
    public final void checkAdVisibility() {
        if (!AdManager.getInstance().isAdFree() && this.visibleToUser) {
            if (this.topAdLoaded) {
                if (this.rlAdTop.getVisibility() == View.VISIBLE) {
                    if (ViewUtils.isVisibleAtPercent(this.rlAdTop, 50)) {
                        this.loadTopAd();
                    }
                } else {
                    Rect rect = new Rect();
                    if (this.viewAdTop.getGlobalVisibleRect(rect)) {
                        this.loadTopAd();
                    }
                }
            }

            // The bottom slot also needs adParameter, which is set only after a loadBottomAd call
            // got past the already-showing check.
            if (this.bottomAdLoaded && UrlUtils.isParamValid(this.adParameter)) {
                if (this.rlAdBottom.getVisibility() == View.VISIBLE) {
                    if (ViewUtils.isVisibleAtPercent(this.rlAdBottom, 50)) {
                        this.loadBottomAd();
                    }
                } else {
                    Rect rect = new Rect();
                    if (this.viewAdBottom.getGlobalVisibleRect(rect)) {
                        this.loadBottomAd();
                    }
                }
            }

        }
    }

    @Override
    public void onBack() {
        // Finishes the host activity rather than popping this fragment.
        this.getActivity().finish();
    }

    @Override
    public String getPageName() {
        // Passed to the ad factory and display helper to tag both ad slots with this page.
        return "黄历页面";
    }

    /**
     * Runs on the main thread through dataHandler; the direction and five-element fields go
     * through colorizeTwoParts with a label and a value, and the lucky and unlucky spirit lists go
     * through wrapText.
     */
    public final void bindAlmanacInfo(AlmanacInformationBean data) {
        this.tvHuangDiJiYuan.setText(data.getHuangDiJiYuan());
        this.tvYi.setText(data.getYi());
        this.tvJi.setText(data.getJi());
        this.tvCaiShen.setText(TextFormatter.colorizeTwoParts("财神", data.getCaiShenFangWei()));
        this.tvXiShen.setText(TextFormatter.colorizeTwoParts("喜神", data.getXiShenFangWei()));
        this.tvFuShen.setText(TextFormatter.colorizeTwoParts("福神", data.getFuShenFangWei()));
        this.tvYangGui.setText(TextFormatter.colorizeTwoParts("阳贵", data.getYangGuiFangWei()));
        this.tvYinGui.setText(TextFormatter.colorizeTwoParts("阴贵", data.getYinGuiFangWei()));
        this.tvWuXing.setText(TextFormatter.colorizeTwoParts("五行 ", data.getWuXing()));
        this.tvChongSha.setText(TextFormatter.colorizeTwoParts("冲煞 ", data.getChongSha()));
        this.tvZhiShen.setText(TextFormatter.colorizeTwoParts("值神 ", data.getZhiShen()));
        this.updateHourStatus(data.getDayTimeJiXiong());
        this.tvShiErShen.setText(data.getShiErShen());
        this.tvJiShen.setText(TextFormatter.wrapText(data.getJiShen()));
        this.tvXiongShen.setText(TextFormatter.wrapText(data.getXiongShen()));
        this.tvTaiShen.setText(data.getTaiShen());
        this.tvPengZu.setText(data.getPengZu());
        this.tvXingSu.setText(data.getXingSu());
    }

    /**
     * The adapter is created only on the first non-empty list, so later calls just set visibility
     * and never swap in new data; a null or empty list hides the strip.
     */
    public void showAppList(List<AppEntity> data) {
        if (data != null && data.size() > 0) {
            if (this.appAdapter == null) {
                Activity activity = this.getActivity();
                if (activity != null) {
                    this.appAdapter = new RecommendAdapter(activity, data);
                    this.rvApps.setAdapter(this.appAdapter);
                }
            }

            this.rvApps.setVisibility(View.VISIBLE);
        } else {
            this.rvApps.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog opens on the current selection, passed as a "."-joined string with a one-based
     * month and parsed back into a Date.
     */
    public final void showDatePicker(DateType type, DateType timeType) {
        DoubleDatePickerDialog dialogAll = new DoubleDatePickerDialog(this.getActivity());
        dialogAll.setTitle(this.getResources().getString(2131821260));
        dialogAll.setDateText(this.getString(2131821358));
        dialogAll.setTimeText(this.getString(2131821314));
        dialogAll.setChangeListener(null);
        dialogAll.setCancelText(this.getString(2131821364));
        dialogAll.setSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // The Date argument is not read here; this listener moves the selection to the
                // device's today.
                Calendar nowCalendar = Calendar.getInstance();
                FragmentAlmanac.this.dateEntity.resetCurrentSelectDate(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
                FragmentAlmanac.this.loadDateData();
            }
        });
        dialogAll.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                // resetCurrentSelectDate takes a zero-based month, as the other callers pass
                // Calendar.get(Calendar.MONTH) unchanged, so the picker's month has one subtracted.
                FragmentAlmanac.this.dateEntity.resetCurrentSelectDate(DateUtils.getYear(date), DateUtils.getMonth(date) - 1, DateUtils.getDayOfMonth(date));
                FragmentAlmanac.this.loadDateData();
            }
        });
        dialogAll.setDefaultType(type);
        dialogAll.setTimeType(timeType);
        Date date = DateUtils.parseDate(DateUtils.joinDate(this.dateEntity.getCalendar().get(Calendar.YEAR), this.dateEntity.getCalendar().get(Calendar.MONTH) + 1, this.dateEntity.getCalendar().get(Calendar.DAY_OF_MONTH), "."));
        dialogAll.setDate(date);
        dialogAll.show();
    }

    /**
     * Remembers the position so that a later watch-video event can reopen the same detail page.
     */
    public final void openDetailPage(int position) {
        this.lastJumpItem = position;
        this.startDetailActivity(AlmanacModernChineseActivity.class, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad visibility is checked on every resume, before the date is synced.
        this.checkAdVisibility();
        // Unless restoreState just set the flag, each resume re-applies the argument date, so a
        // date reached with the day arrows or picker is replaced by the argument date when the
        // page resumes.
        if (this.skipResumeSync) {
            this.skipResumeSync = false;
        } else {
            Bundle data = this.getArguments();
            if (data != null && data.getInt("year") != 0) {
                int year = data.getInt("year");
                int month = data.getInt("month");
                int day = data.getInt("date");
                this.dateEntity.resetCurrentSelectDate(year, month, day);
                this.loadDateData();
            }

        }
    }

    public void updateStatusBarSpace() {
        // The spacer is shown only when immersive mode is not disabled, the API level is 19 or
        // higher and there is no back arrow; its height is set to the status bar height, and the
        // cast assumes the spacer's parent is a LinearLayout.
        boolean enableFullScreen = !DisplayUtils.isImmersiveDisabled(this.getActivity()) && Build.VERSION.SDK_INT >= 19;
        if (enableFullScreen && !this.showBack) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.statusBarSpace.getLayoutParams();
            params.height = DisplayUtils.getStatusBarHeight(this.getContext());
            this.statusBarSpace.setLayoutParams(params);
            this.statusBarSpace.setVisibility(View.VISIBLE);
        } else {
            this.statusBarSpace.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the selected date as year, one-based month and day under "year", "month" and "date",
     * together with showBack.
     */
    public final void startDetailActivity(Class activityCls, int jumpToItem) {
        Intent intent = new Intent(this.getActivity(), activityCls);
        intent.putExtra("year", this.dateEntity.getCalendar().get(Calendar.YEAR));
        intent.putExtra("month", this.dateEntity.getCalendar().get(Calendar.MONTH) + 1);
        intent.putExtra("date", this.dateEntity.getCalendar().get(Calendar.DAY_OF_MONTH));
        intent.putExtra("isShow_back", this.showBack);
        if (jumpToItem > -1) {
            // Callers in this class pass -2, -1 or 1 to 11; only values of 0 and above add
            // "jumpToItem", and they are logged under DAILY_OMENS[jumpToItem - 1], so 1 maps to
            // index 0 and 11 to index 10.
            EventTracker.onEvent(MyApplication.getInstance(), "HuangLiDetails_HuangLiModern", "Position", CalendarData.DAILY_OMENS[jumpToItem - 1]);
            intent.putExtra("jumpToItem", jumpToItem);
        }

        this.startActivity(intent);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps visibleToUser in step with hide and show, so checkAdVisibility does not reload ads
        // while the page is hidden.
        this.visibleToUser = !hidden;
    }

    /**
     * Reads the same "year", "month" and "date" keys as the arguments and passes the month
     * unchanged; a year of 0 means nothing to restore.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getInt("year") != 0) {
            int year = savedInstanceState.getInt("year");
            int month = savedInstanceState.getInt("month");
            int day = savedInstanceState.getInt("date");
            this.dateEntity.resetCurrentSelectDate(year, month, day);
            // Set before loadDateData so the following onResume keeps this restored date instead
            // of the arguments.
            this.skipResumeSync = true;
            this.loadDateData();
        }

    }
}
