/*
 * Shared widget-provider logic: subclasses only supply a name, size and preference key, and this
 * class turns the widget lifecycle into stored flags, usage events and redraws. Enabling and
 * disabling write the per-widget boolean under the subclass key, and enabling also reports
 * user-count events. Each update resets the month browsed by WidgetCalendarReceiver, reloads
 * schedule data and festival colours, schedules the hourly guard job, then redraws every widget
 * type through WidgetManager. Every update broadcast also reports a daily-active event tagged with
 * this widget's name and size.
 */
package com.valletix.calendar.common.receiver;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valletix.calendar.common.service.GuardJobService;
import com.lu.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.WidgetManager;
import app.schedule.ScheduleManager;
import calendar.settings.FestivalColors;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    /**
     * Created lazily on the first onUpdate and then reused for later updates handled by the same
     * provider instance.
     */
    public WidgetManager helper;

    public BaseAppWidgetProvider() {
        super();
    }

    /**
     * Fallback values used when a subclass does not override them; they match the 4*5 calendar
     * widget.
     */
    public String getWidgetName() {
        return "4*5_calendar";
    }

    /**
     * A null key makes setWidgetEnabled store nothing, so a subclass must override this for its
     * enabled flag to be saved.
     */
    public String getWidgetKey() {
        return null;
    }

    public String getWidgetSize() {
        return "4*5";
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        setWidgetEnabled(true);
        reportUserStats();
    }

    public final void reportUserStats() {
        EventTracker.onEvent(BaseApplication.getAppContext(), "DesktopPlug-in_NumberOfUsers", getStatsParams());
        EventTracker.onEventValue(BaseApplication.getAppContext(), "DesktopPlug-in_CumulativeUser", getStatsParams(), 1);
    }

    /**
     * Builds a fresh map on each call, combining device maker and system with this widget's size
     * and name, so each event is tagged with the widget that raised it.
     */
    public final Map<String, String> getStatsParams() {
        Map<String, String> params = new HashMap<>(4);
        params.put("PhoneMaker", DensityUtils.getPhoneMaker());
        params.put("PhoneSystem", DensityUtils.getPhoneSystem());
        params.put("Size", getWidgetSize());
        params.put("Name", getWidgetName());
        return params;
    }

    public void reportDailyActiveUsers() {
        EventTracker.onEvent(BaseApplication.getAppContext(), "DesktopPlug-in_DailyActiveUsers", getStatsParams());
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        setWidgetEnabled(false);
    }

    public void setWidgetEnabled(boolean flag) {
        String key = getWidgetKey();
        if (null != key) {
            SpUtils.putBoolean(BaseApplication.getAppContext(), key, flag);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        //每次Update重置起始时间
        CalendarWidgetUpdater.currentYear = 0;
        CalendarWidgetUpdater.currentMonth = 0;
        try {
            // A failed reload is only logged, so festival colours, the guard job and the redraws
            // still run.
            ScheduleManager.getInstance().reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FestivalColors.loadColors();
        scheduleGuardJob();
        if (null == helper) {
            helper = new WidgetManager(context);
        }
        // Outside supported locales nothing is redrawn, though the guard job has already been
        // scheduled.
        if (LocaleUtils.isSupportedLocale()) {
            helper.refreshWidget4x5Calendar();
            helper.refreshWidget22Date();
            helper.refreshWidget22DateBackground();
            helper.refreshWidget22DateEvent();
            helper.refreshWidget22SimpleMonth();
            helper.refreshWidget42MonthEvent();
            helper.refreshWidget42WeekAlmanac();
            helper.refreshWidget44Month();
            helper.refreshWidget44WeekEvent();
            helper.refreshWidget44MonthDot();
            helper.refreshWidget46MonthEvent();
            helper.refreshWidget46MonthFestival();
        }
    }

    public final void scheduleGuardJob() {
        // Job id 1 is fixed, so scheduling it again replaces the pending guard job instead of
        // queuing another.
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(BaseApplication.getAppContext().getPackageName(),
                        GuardJobService.class.getName()));
        // Both latency and deadline are 3600000 ms, one hour, so the guard redraw runs about an
        // hour after the most recent update.
        builder.setMinimumLatency(3600000);
        builder.setOverrideDeadline(3600000);
        JobScheduler jobScheduler = (JobScheduler) BaseApplication.getAppContext().
                getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive has already dispatched onUpdate, so this event is reported once for
        // every update broadcast.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            reportDailyActiveUsers();
        }
    }

}
