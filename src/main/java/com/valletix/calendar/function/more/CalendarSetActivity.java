/*
 * Shows calendar settings: a pair of switches that choose Sunday or Monday as the first day of the
 * week, and three entries that open the reminder colour, festival font colour and festival display
 * screens. weekStartDay mirrors the stored FirstDaySetting value, 1 for Sunday and 2 for Monday,
 * and decides which switch shows switch_on. initView reads the stored value into weekStartDay, and
 * onClick compares against it, so a switch tap only acts when it changes the day. A change is
 * saved, tracked and pushed to the home-screen widgets and to the notification widget.
 */
package com.valletix.calendar.function.more;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import calendar.settings.FirstDaySetting;
import app.ads.config.AppHelper;
import app.ads.config.WidgetManager;
import calendar.notification.widget.NotificationWidgetManager;
import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;

/**
 * <p>日历设置界面</p>
 */
public class CalendarSetActivity extends KActivity implements View.OnClickListener {
    public BaseTitleBar titleBar;
    public TextView mondayView,sundayView,reminderColorView,festivalColorView,festivalView;
    /**
     * Holds 1 or 2 once initView has read the setting; if the stored value is neither, it stays at
     * 0.
     */
    public int weekStartDay;

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {

        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(backListener);
        sundayView.setOnClickListener(this);
        mondayView.setOnClickListener(this);
        festivalView.setOnClickListener(this);
        festivalColorView.setOnClickListener(this);
        reminderColorView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white2), 1);
        titleBar = (BaseTitleBar)findView(R.id.title_bar_layout);
        mondayView = (TextView) findViewById(R.id.one_day_o_calendar);
        sundayView = (TextView) findViewById(R.id.sunday_o_calendar);
        festivalView = (TextView) findViewById(R.id.festival_o_calendar);
        festivalColorView = (TextView) findViewById(R.id.festival_color_setting_o_calendar);
        reminderColorView = (TextView) findViewById(R.id.reminder_color_setting_o_calendar);


        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.calendar_set);
        int weekStart = FirstDaySetting.getInstance().getFirstDayOfWeek(this);
        // Each case sets one switch to switch_on and the other to switch_off; a value other than 1
        // or 2 leaves both backgrounds as the layout defines them.
        switch (weekStart){
            case 1:
                weekStartDay = 1;
                sundayView.setBackgroundResource(R.drawable.switch_on);
                mondayView.setBackgroundResource(R.drawable.switch_off);
                break;
            case 2:
                weekStartDay = 2;
                mondayView.setBackgroundResource(R.drawable.switch_on);
                sundayView.setBackgroundResource(R.drawable.switch_off);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        return "CalendarSetActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_set;
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges to be a fast double click are dropped before any branch
        // runs.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Example: with weekStartDay 1 (Sunday), tapping Monday sets it to 2, swaps the two
        // backgrounds, saves 2, logs More_Set_Week_Monday and refreshes the widgets; tapping
        // Monday again while it is 2 does nothing.
        if(id == R.id.one_day_o_calendar){
            if(weekStartDay == 1){
                weekStartDay = 2;
                mondayView.setBackgroundResource(R.drawable.switch_on);
                sundayView.setBackgroundResource(R.drawable.switch_off);
                // The new first day is saved before the widget and notification refreshes below,
                // so a refresh that reads the stored setting sees the new value.
                FirstDaySetting.getInstance().setFirstDayOfWeek(2);
                /***事件统计***/
                AppHelper.trackEvent("More_Set_Week_Monday");
                /***刷新widgetView***/
                new WidgetManager(CalendarSetActivity.this).refreshAllWidgets();
                /***刷新通知栏views***/
                NotificationWidgetManager.getInstance().updateWidget(CalendarSetActivity.this, "CalendarWidget",0);
            }
        }else if(id == R.id.sunday_o_calendar){
            // Mirror of the Monday branch: it only acts when Monday (2) is the current value, and
            // switches to Sunday (1).
            if(weekStartDay == 2){
                weekStartDay = 1;
                sundayView.setBackgroundResource(R.drawable.switch_on);
                mondayView.setBackgroundResource(R.drawable.switch_off);
                FirstDaySetting.getInstance().setFirstDayOfWeek(1);
                /***事件统计***/
                AppHelper.trackEvent("More_Set_Week_Sunday");
                /***刷新widgetView***/
                new WidgetManager(CalendarSetActivity.this).refreshAllWidgets();
                /***刷新通知栏views***/
                NotificationWidgetManager.getInstance().updateWidget(CalendarSetActivity.this, "CalendarWidget",0);
            }
        }else if(id == R.id.reminder_color_setting_o_calendar){
            // The three remaining entries each open their own settings screen and log a separate
            // event; they leave weekStartDay and the switches untouched.
            startActivity(new Intent(this,CalendarTipColorSetActivity.class));
            /******事件******/
            EventTracker.onEvent(MyApplication.getContext(),
                    "Set_CalendarSet_ReminderColor");
        } else if (id == R.id.festival_color_setting_o_calendar) {
            startActivity(new Intent(this,FestivalFontColorSetActivity.class));
            /******事件******/
            EventTracker.onEvent(MyApplication.getContext(),
                    "Set_CalendarSet_FestivalFontColor");
        }else if(id == R.id.festival_o_calendar){
            startActivity(new Intent(this,FestivalDisplaySetActivity.class));
            /******事件******/
            EventTracker.onEvent(MyApplication.getContext(),
                    "Set_CalendarSet_FestivalSet");
        }


    }
}
