/*
 * Lets the user turn calendar festival categories on or off with a master switch and six category
 * switches, and saves the choices when the page pauses. initData snapshots the stored values into
 * stateMap, initView shows them and sets the content area's starting animation state, and flipping
 * the master switch expands or collapses the category area with a vertical scale animation. On
 * each pause, saveSwitchChanges writes only the switches that differ from the snapshot, logs one
 * event per change and refreshes the snapshot. If anything changed, a display-change event is
 * posted on LiveEventBus.
 */
package com.valletix.calendar.function.more;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.weather.view.SwitchButton;

import java.util.HashMap;

import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;
import app.device.ViewUtils;
import app.weather.util.WeatherStore;
import calendar.settings.FestivalColors;

import app.device.LiveEventBus;
/**
 * 日历界面节日显示设置界面。
 */
public class FestivalDisplaySetActivity extends KActivity {

   /**
    * Keys into stateMap only. The stored values are read and written through FestivalColors, not
    * by these strings.
    */
   public String festivalKey = "State_Festival";
    public String importantKey = "State_Festival_Important";
    public String ordinaryKey = "State_Festival_Ordinary";
    public String minorityKey = "State_Festival_Minority";
    public String internationalKey = "State_Festival_International";
    public String solarTermKey = "State_Festival_SolarTerm";
    public String holidayKey = "State_Festival_Holiday";


    /**
     * A snapshot of every switch taken in initData and refreshed after each save. Each onPause
     * compares the switches against the values last saved.
     */
    public HashMap<String, Boolean> stateMap = new HashMap<>();

    /**
     * Set when a save changed a switch. onPause clears it once the display-change event is posted.
     */
    public  boolean stateChanged = false;

    public SwitchButton festivalSwitch;
    public LinearLayout contentLayout;
    public SwitchButton importantSwitch;
    public SwitchButton ordinarySwitch;
    public SwitchButton minoritySwitch;
    public SwitchButton internationalSwitch;
    public SwitchButton solarTermSwitch;
    public SwitchButton holidaySwitch;
    /**
     * One shared listener for all seven switches. Only the master switch acts on a change at once,
     * and the rest are read at the next onPause.
     */
    public SwitchButton.OnCheckedChangeListener switchListener;
    public BaseTitleBar titleBar;
    /**
     * Read in initData and used by setupAnimator for the horizontal pivot, so initData must run
     * before initView.
     */
    public int screenWidth;

    public ObjectAnimator expandAnimator;

    /**
     * 去保存修改好的数据
     */
    public final void saveSwitchChanges() {
        // Precondition: all seven keys are present, as initData puts every one. A missing key
        // would make the Boolean unboxing here throw. Each switch is checked on its own, so
        // several changes in one visit each get their own store write and their own event.
        if (festivalSwitch.isSelected() != stateMap.get(festivalKey)) {
            stateChanged = true;
            FestivalColors.setFestivalSwitch(festivalSwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", festivalSwitch.isSelected() ? "节日_开" : "节日_关");
        }
        if (importantSwitch.isSelected() != stateMap.get(importantKey)) {
            stateChanged = true;
            FestivalColors.setImportantSwitch(importantSwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", importantSwitch.isSelected() ? "重要节日_开" : "重要节日_关");
        }
        if (internationalSwitch.isSelected() != stateMap.get(internationalKey)) {
            stateChanged = true;
            FestivalColors.setInternationalSwitch(internationalSwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", internationalSwitch.isSelected() ? "国际节日_开" : "国际节日_关");
        }
        if (ordinarySwitch.isSelected() != stateMap.get(ordinaryKey)) {
            stateChanged = true;
            FestivalColors.setOrdinarySwitch(ordinarySwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", ordinarySwitch.isSelected() ? "一般节日_开" : "一般节日_关");
        }
        if (minoritySwitch.isSelected() != stateMap.get(minorityKey)) {
            stateChanged = true;
            FestivalColors.setMinoritySwitch(minoritySwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", minoritySwitch.isSelected() ? "少数民族节日_开" : "少数民族节日_关");
        }
        if (solarTermSwitch.isSelected() != stateMap.get(solarTermKey)) {
            stateChanged = true;
            FestivalColors.setSolarTermSwitch(solarTermSwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", solarTermSwitch.isSelected() ? "节气_开" : "节气_关");
        }
        if (holidaySwitch.isSelected() != stateMap.get(holidayKey)) {
            stateChanged = true;
            FestivalColors.setHolidaySwitch(holidaySwitch.isSelected());
            // 本次修改点击事件上传
            EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet_FestivalSet_Switch",
                    "Switch", holidaySwitch.isSelected() ? "班假_开" : "班假_关");
        }
        // Refreshes the snapshot after the writes, so a second pause without new changes finds no
        // differences and posts nothing.
        stateMap.put(festivalKey, festivalSwitch.isSelected());
        stateMap.put(importantKey, importantSwitch.isSelected());
        stateMap.put(internationalKey, internationalSwitch.isSelected());
        stateMap.put(ordinaryKey, ordinarySwitch.isSelected());
        stateMap.put(minorityKey, minoritySwitch.isSelected());
        stateMap.put(solarTermKey, solarTermSwitch.isSelected());
        stateMap.put(holidayKey, holidaySwitch.isSelected());
    }



    /**
     * Expand plays scaleY 0→1 and then makes the layout visible. Collapse reverses the animator
     * and sets the layout to GONE once the collapse finishes.
     */
    public final void animateContent(boolean show) {
        if (show) {
            expandAnimator.start();// 启动展开动画
            ViewUtils.setViewVisibility(contentLayout, View.VISIBLE);
        } else {
            expandAnimator.reverse();// 启动收起动画
        }
    }


    /**
     * Relies on expandAnimator, so setupAnimator must run first. The start scale is the opposite
     * of the master state so animateContent has something to animate. Master on: scale 0, then
     * expand plays 0 to 1 and the area becomes visible. Master off: scale 1, then reverse plays 1
     * to 0 and the end listener sets the area to GONE.
     */
    public final void restoreSwitchStates() {
        contentLayout.setScaleY(
                stateMap.get(festivalKey) ?
                        0.0f :
                        1.0f
        );
        contentLayout.setSelected(stateMap.get(festivalKey));
        festivalSwitch.setChecked(stateMap.get(festivalKey));
        animateContent(stateMap.get(festivalKey));
        importantSwitch.setChecked(stateMap.get(importantKey));
        ordinarySwitch.setChecked(stateMap.get(ordinaryKey));
        minoritySwitch.setChecked(stateMap.get(minorityKey));
        internationalSwitch.setChecked(stateMap.get(internationalKey));
        solarTermSwitch.setChecked(stateMap.get(solarTermKey));
        holidaySwitch.setChecked(stateMap.get(holidayKey));

    }

    /**
     * Fills all seven snapshot keys from stored settings. saveSwitchChanges and
     * restoreSwitchStates both unbox these values and need every key present.
     */
    @Override
    public void initData() {
        screenWidth = WeatherStore.getScreenWidth(this);
        switchListener = new SwitchCheckedListener();
        stateMap.put(festivalKey, FestivalColors.readFestivalSwitch());
        stateMap.put(importantKey, FestivalColors.readImportantSwitch());
        stateMap.put(internationalKey, FestivalColors.readInternationalSwitch());
        stateMap.put(minorityKey, FestivalColors.readMinoritySwitch());
        stateMap.put(ordinaryKey, FestivalColors.readOrdinarySwitch());
        stateMap.put(solarTermKey, FestivalColors.readSolarTermSwitch());
        stateMap.put(holidayKey, FestivalColors.readHolidaySwitch());


    }

    @Override
    public void initListener() {
        festivalSwitch.setOnCheckedChangeListener(switchListener);
        importantSwitch.setOnCheckedChangeListener(switchListener);
        ordinarySwitch.setOnCheckedChangeListener(switchListener);
        minoritySwitch.setOnCheckedChangeListener(switchListener);
        internationalSwitch.setOnCheckedChangeListener(switchListener);
        solarTermSwitch.setOnCheckedChangeListener(switchListener);
        holidaySwitch.setOnCheckedChangeListener(switchListener);

    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.festival_title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(2131821003);
        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
        festivalSwitch = (SwitchButton)findViewById(R.id.sb_festival_switch);
        contentLayout = (LinearLayout)findViewById(R.id.ll_content_layout);
        importantSwitch = (SwitchButton) findViewById(R.id.sb_important_festival);
        ordinarySwitch = (SwitchButton) findViewById(R.id.sb_ordinary_festival);
        minoritySwitch = (SwitchButton) findViewById(R.id.sb_minority_festival);
        internationalSwitch = (SwitchButton) findViewById(R.id.sb_international_festival);
        solarTermSwitch = (SwitchButton) findViewById(R.id.sb_solar_term_festival);
        holidaySwitch = (SwitchButton) findViewById(R.id.sb_holiday_festival);
        // Must come before restoreSwitchStates, which calls animateContent and so needs
        // expandAnimator to exist.
        setupAnimator();
        restoreSwitchStates();
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(2131099958), 1);

    }

    /**
     * Saving happens on every pause, not only on back, so leaving the page in any way keeps the
     * changes. The flag is reset before posting so the next pause starts clean.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveSwitchChanges();
        if (stateChanged) {
            stateChanged = false;
            LiveEventBus.get("CHANGE_CALENDAR_DISPLAY_STATE", Boolean.class).post(Boolean.TRUE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置动画
     */
    public final void setupAnimator() {
        // Scaling happens around the horizontal middle (a screen width of 1080 gives pivot 540)
        // and the top edge, so the area grows down from its top and shrinks back up.
        contentLayout.setPivotX(screenWidth >> 1);
        contentLayout.setPivotY(0);
        expandAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 1f);
        expandAnimator.setDuration(300);
        // This listener fires after both expand and reverse. Only a finish at scale 0, which is
        // the collapse, hides the layout. An expand finishes at 1 and leaves it visible.
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (contentLayout.getScaleY() == 0f) {
                    ViewUtils.setViewVisibility(contentLayout, View.GONE);
                }
            }
        });
    }

    @Override
    public void initAd() {
    }

    @Override
    public int getLayoutId() {
        return 2131492917;
    }

    @Override
    public String getPageName() {
        return "节日显示设置";
    }

    public class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {

        public SwitchCheckedListener() {

        }

        /**
         * 开关状态变化时回调，节日总开关控制内容区域的展开与收起。
         *
         * @param buttonView 状态变化的开关
         * @param isChecked  新的选中状态
         */
        @Override
        public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
            // The other six switches only change their own state here. Their values are read when
            // onPause calls saveSwitchChanges.
            if (buttonView.getId() == R.id.sb_festival_switch) {
                animateContent(isChecked);
            }
        }
    }
}
