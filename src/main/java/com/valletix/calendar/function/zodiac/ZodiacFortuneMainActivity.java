/*
 * Hosts the zodiac fortune screen: a header with the selected zodiac's icon, name and a date
 * label, above a ViewPager of today, tomorrow and week fragments tied to a custom tab bar. The
 * current zodiac comes from ZodiacManager at start and from the picker dialog after that.
 * applyZodiacData fills the header and broadcasts the bean over LiveEventBus, so each fragment
 * reloads its own fortune. A page change sets currentTab, refreshDateForTab then picks that tab's
 * date text, and reportOption records the choice with EventTracker.
 */
package com.valletix.calendar.function.zodiac;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.calendar.CustomTabLayout;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.frame.KActivity;
import com.valletix.zodiac.ZodiacDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.calendar.home.HomeFragmentAdapter;
import app.calendar.DateUtils;
import app.zodiac.ui.ZodiacManager;
import app.zodiac.ui.ZodiacPickerDialog;
import app.device.DisplayUtils;
import app.readmode3.ReadModeViews;
import app.core.stats.event.EventTracker;

import app.device.LiveEventBus;
public class ZodiacFortuneMainActivity extends KActivity {


    public BaseTitleBar titleBar;
    // 左上角图标
    public ImageView iconView;
    // 选择的生肖名称
    public TextView zodiacNameView;
    // 日期
    public TextView dateView;
    // 生肖详情布局
    public RelativeLayout detailLayout;
    // 菜单栏
    public CustomTabLayout tabLayout;
    // 生肖运势视图
    public ViewPager viewPager;

    // 今日运势
    public ZodiacFortuneTodayFragment todayFragment;
    // 明日运势
    public ZodiacFortuneTomorrowFragment tomorrowFragment;
    // 本周运势
    public ZodiacFortuneWeekFragment weekFragment;

    /**
     * Order matters: index 0 is today, 1 tomorrow and 2 week. The titles list, currentTab,
     * refreshDateForTab and reportOption all rely on this order.
     */
    public List<BaseFragment> fragments;

    // 当前生肖
    public ZodiacDataBean zodiacData;

    /**
     * Index of the visible page, 0 to 2. refreshDateForTab switches on it, so it must be set
     * before that call.
     */
    public int currentTab;

    /**
     * Each date label is computed the first time its tab is shown and then reused for the life of
     * this activity instance.
     */
    public String todayDate;
    public String tomorrowDate;
    public String weekDate;

    /**
     * The selected zodiac is passed on under this key in applyZodiacData. Each fortune fragment
     * uses the same key in initListener.
     */
    public static String zodiacChangeAction = "ZODIAC_CHANGE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zodiac_fortune;
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {
        // With no selected zodiac there is nothing to show, so the screen closes.
        zodiacData = ZodiacManager.getInstance().getSelectedZodiac();
        if (zodiacData == null) {
            finish();
        }
    }

    @Override
    public void initListener() {
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when FastClickUtil reports a rapid repeat click, so one tap opens
                // the picker only once.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                showZodiacPopup();
            }
        });
    }

    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.systemStatusBar), 1);
        titleBar = findViewById(R.id.zodiac_title);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setOnBackClickListener(backListener);
        titleBar.setTitleLeftText(getResources().getString(R.string.title_zodiac_fortune));

        iconView = findViewById(R.id.iv_zodiac_icon);
        zodiacNameView = findViewById(R.id.tv_zodiac_name);
        dateView = findViewById(R.id.tv_zodiac_date);
        detailLayout = findViewById(R.id.rl_zodiac_detail);

        tabLayout = findViewById(R.id.tl_3);
        viewPager = findViewById(R.id.zodiac_vp);

        //初始化fragment
        fragments = new ArrayList<>();
        todayFragment = new ZodiacFortuneTodayFragment();
        tomorrowFragment = new ZodiacFortuneTomorrowFragment();
        weekFragment = new ZodiacFortuneWeekFragment();

        fragments.add(todayFragment);
        fragments.add(tomorrowFragment);
        fragments.add(weekFragment);

        //初始化每个tab显示的内容
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.zodiac_today));
        titles.add(getResources().getString(R.string.calendar_tomorrow));
        titles.add(getResources().getString(R.string.zodiac_week));

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Starts on the today tab so the highlighted tab and the first date label agree with page
        // 0.
        currentTab = 0;
        tabLayout.setCustomTab(currentTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCustomTab(position);
                // currentTab is updated before refreshDateForTab, which reads it to choose the
                // date label for the new page.
                currentTab = position;
                refreshDateForTab();
                reportOption(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Fills the header, posts the zodiac to the fragments and sets the date label for tab 0.
        // If zodiacData is null it returns without doing anything.
        applyZodiacData(zodiacData);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void reportOption(int position) {
        // Positions outside 0 to 2 keep this default label.
        String option = "今日";
        switch (position) {
            case 0:
                option = "今日";
                break;
            case 1:
                option = "明日";
                break;
            case 2:
                option = "本周";
                break;
        }
        EventTracker.onEvent(MyApplication.getAppContext(), "Home_Zodiac_Details_Option", "Option", option);
    }

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Builds a Chinese month/day range and leaves out the end month when both ends fall in the
     * same month. For example, (1, 28, 2, 3) gives 1月28日-2月3日, and (3, 4, 3, 10) gives 3月4日-10日.
     */
    public final String formatDateRange(final int beginM, final int beginD, final int endM,
                                        final int endD) {
        StringBuffer sd = new StringBuffer();
        sd.append(beginM).append("月").append(beginD).append("日-");
        if (beginM != endM) {
            sd.append(endM).append("月");
        }
        sd.append(endD).append("日");
        return sd.toString();
    }


    /**
     * A null bean is ignored and the previous zodiac stays on screen. Otherwise the header is
     * updated, the bean is posted under zodiacChangeAction for the fragments, and the date label
     * is refreshed for the current tab.
     */
    public final void applyZodiacData(ZodiacDataBean zodiacDataBean) {
        if (zodiacDataBean == null) {
            return;
        }
        zodiacData = zodiacDataBean;
        ReadModeViews.loadImage(zodiacData.getZodiacIcon(), iconView);
        zodiacNameView.setText(zodiacData.getZodiacName());
        // Each fragment also reads ZodiacManager's selected zodiac in its own initView, so its
        // first load has data even without this post.
        LiveEventBus.get(zodiacChangeAction).post(zodiacDataBean);
        refreshDateForTab();
    }

    public final void refreshDateForTab() {
        switch (currentTab) {
            case 0:
                refreshToday();
                break;
            case 1:
                refreshTomorrow();
                break;
            case 2:
                refreshWeek();
                break;
        }
    }

    public final void refreshToday() {
        if (TextUtils.isEmpty(todayDate)) {
            // Formatted with DateStyle.YYYY_MM_DD_DOT and kept in todayDate for later visits to
            // the tab.
            todayDate = DateUtils.todayWithPattern(DateStyle.YYYY_MM_DD_DOT.getValue());
        }
        dateView.setText(todayDate);
    }

    public final void refreshTomorrow() {
        if (TextUtils.isEmpty(tomorrowDate)) {
            Calendar calendar = Calendar.getInstance();
            // Tomorrow is today plus one day; Calendar carries over month and year ends by itself.
            calendar.add(Calendar.DATE, 1);
            tomorrowDate = DateUtils.format(calendar.getTime(), DateStyle.YYYY_MM_DD_DOT);
        }
        dateView.setText(tomorrowDate);
    }

    public final void refreshWeek() {
        if (TextUtils.isEmpty(weekDate)) {
            Calendar calendar = Calendar.getInstance();
            // Finds the Monday-to-Sunday week that contains today. Calendar numbers Sunday 1
            // through Saturday 7, so adding 8 - dayOfWeek moves forward to Sunday: a Wednesday (4)
            // moves ahead 4 days, and a Sunday stays where it is.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, (8 - dayOfWeek));
            }
            // Calendar.MONTH is zero-based, hence the + 1.
            int endM = calendar.get(Calendar.MONTH) + 1;
            int endD = calendar.get(Calendar.DATE);
            // Six days back from Sunday is that week's Monday. The month is read again after the
            // move because the week can cross a month boundary.
            calendar.add(Calendar.DATE, -6);
            int beginM = calendar.get(Calendar.MONTH) + 1;
            int beginD = calendar.get(Calendar.DATE);
            weekDate = formatDateRange(beginM, beginD, endM, endD);
        }
        if (!TextUtils.isEmpty(weekDate)) {
            dateView.setText(weekDate);
        }
    }


    public ZodiacPickerDialog selectorPopup;

    /**
     * The dialog is created once and reused, while its listener is replaced on every show.
     */
    public final void showZodiacPopup() {
        if (selectorPopup == null) {
            selectorPopup = new ZodiacPickerDialog(this);
        }
        selectorPopup.setListener(new ZodiacPickerDialog.OnZodiacSelectListener() {
            @Override
            public void onZodiacSelected(final ZodiacDataBean zodiacDataBean,
                                         final int selectedIndex) {
                // Acts only when the pick differs by name from the current zodiac, so choosing the
                // same one again, or picking while zodiacData is null, does nothing. The index is
                // saved before applyZodiacData posts the new bean.
                if (zodiacData != null && !zodiacData.getZodiacName()
                        .equals(zodiacDataBean.getZodiacName())) {
                    ZodiacManager.getInstance().saveSelectedIndex(selectedIndex);
                    applyZodiacData(zodiacDataBean);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Details", zodiacDataBean.getZodiacName());
                    map.put("Position", "详情页");
                    EventTracker.onEvent(MyApplication.getAppContext(),
                            "Zodiac_Popup_Select", map);
                }
            }
        });
        selectorPopup.show();
    }

    @Override
    public String getPageName() {
        return "生肖运势详情界面";
    }
}
