/*
 * Keeps one shared manager for the calendar, almanac and weather persistent notifications, each a
 * NotificationWidget looked up by name in widgets. On API 21 and above it posts or cancels the
 * notifications directly through NotificationManagerCompat and drives refreshes through
 * JobScheduler and NotificationUpdateService. Below API 21 it sends create, update and cancel
 * intents to NotificationWidgetService instead, but only while mode is 1. enableLegacy sets mode
 * to 1 and reset returns it to 2, so enableLegacy must run first on those versions. User
 * preferences decide which widgets start and update, and stop tears everything down.
 */
package calendar.notification.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.valletix.calendar.common.notification.NotificationWidgetService;
import com.valletix.calendar.common.service.NotificationJobService;
import com.valletix.calendar.common.service.NotificationUpdateService;
import com.lu.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import app.device.Logger;
import app.news.helper.NewsUtils;
import app.launch.AlmanacConfig;
import app.ad.AppHelper;
import app.config.NumericConfig;
import calendar.notification.widget2.AlmanacNotificationWidget;
import calendar.notification.widget2.CalendarNotificationWidget;
import app.notification.weather.WeatherNotificationWidget;

public class NotificationWidgetManager {
    /**
     * Holder class whose static field is created when the holder is first loaded, so the instance
     * is built lazily and once under the class loader's initialization rules.
     */
    public static class InstanceHolder {
        public final static NotificationWidgetManager instance = new NotificationWidgetManager();

        public static NotificationWidgetManager getInstance() {
            return instance;
        }
    }

    public static NotificationWidgetManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holds three entries from construction. Any other name makes getWidget return null, and the
     * show, update, create and cancel methods do nothing for it.
     */
    public Map<String, NotificationWidget> widgets;
    public int mode = 2;   // 1旧方式(前台服务, 添加/删除Notification)  2新方式

    public NotificationWidgetManager() {
        widgets = new HashMap();
        widgets.put("AlmanacWidget", new AlmanacNotificationWidget());
        widgets.put("CalendarWidget", new CalendarNotificationWidget());
        widgets.put("WeatherWidget", new WeatherNotificationWidget());
    }

    public void start(Context context) {
        // Nothing is scheduled or posted when isNotificationEnabled reports notifications as off.
        if (!NotificationHelper.isNotificationEnabled(context)) {
            return;
        }
        // On API 21+ this queues the immediate job and plans the next refresh (updateAll).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scheduleJob();
            updateAll();
        } else {
            // Sets mode to 1 before the createWidget calls, which otherwise skip the service on
            // these versions.
            enableLegacy(context);
            if (NewsUtils.getBooleanPrefWithDefault(context, "showCalendar", true)) {
                Logger.info("create CalendarNotificationWidget");
                // Calendar counts as shown when its preference is unset. The interval 86400000,
                // one day in milliseconds, reaches the service as WIDGET_UPDATE_TIME_MILLIS.
                this.createWidget(context, "CalendarWidget", 86400000);
            }
            // Almanac needs both its preference and AlmanacConfig to be enabled, the same test
            // updateAll uses.
            if (NewsUtils.getBooleanPref(context, "showAlmanac") && AlmanacConfig.getInstance().isEnabled()) {
                Logger.info("create AlmanacNotificationWidget");
                this.createWidget(context, "AlmanacWidget", 86400000);
            }
            if (NewsUtils.getBooleanPref(context, "showWeather")) {
                Logger.info("create WeatherNotificationWidget");
                this.createWidget(context, "WeatherWidget", 86400000);
            }
        }
    }

    /**
     * Reads the same three switches as start; when all are off, it cancels the recurring update
     * job and posts nothing. Otherwise it reposts each enabled widget and reschedules the next
     * run. With weather on, the delay is a fixed 3600000; otherwise it comes from
     * AppHelper.getMillisUntilNextRun. Widgets switched off are not cancelled here.
     */
    public void updateAll() {
        Context context = BaseApplication.getAppContext();
        boolean calendar = NewsUtils.getBooleanPrefWithDefault(context, "showCalendar", true);
        boolean almanac = NewsUtils.getBooleanPref(context, "showAlmanac") && AlmanacConfig.getInstance().isEnabled();
        boolean weather = NewsUtils.getBooleanPref(context, "showWeather");
        if (!calendar && !almanac && !weather) {
            Logger.info("取消定时更新所有通知");
            NotificationUpdateService.cancelUpdateJob();
            return;
        }
        if (calendar) {
            Logger.info("更新 CalendarNotificationWidget 通知");
            updateWidget(context, "CalendarWidget", 0);
        }
        if (almanac) {
            Logger.info("更新 AlmanacNotificationWidget 通知");
            updateWidget(context, "AlmanacWidget", 0);
        }
        if (weather) {
            Logger.info("更新 WeatherNotificationWidget 通知");
            // This request code differs from the others but is read only on the pre-API 21 service
            // path; from API 21, updateWidget ignores it.
            updateWidget(context, "WeatherWidget", 33554432);
            NotificationUpdateService.scheduleUpdateJob(3600000L);
        } else {
            NotificationUpdateService.scheduleUpdateJob(AppHelper.getMillisUntilNextRun());
        }
    }

    /**
     * Posts the enabled widgets directly with showNotification on every API level. It also calls
     * enableLegacy, which sets mode to 1 and creates the channels.
     */
    public void showAllWidgets(Context context) {
        enableLegacy(context);
        boolean anniversary = NewsUtils.getBooleanPrefWithDefault(BaseApplication.getAppContext(), "showCalendar", true);
        if (anniversary) {
            showNotification(context, "CalendarWidget");
        }
        boolean almanac = NewsUtils.getBooleanPref(BaseApplication.getAppContext(), "showAlmanac");
        if (almanac && AlmanacConfig.getInstance().isEnabled()) {
            showNotification(context, "AlmanacWidget");
        }
        boolean weather = NewsUtils.getBooleanPref(BaseApplication.getAppContext(), "showWeather");
        if (weather) {
            showNotification(context, "WeatherWidget");
        }
    }

    public final void enableLegacy(Context context) {
        mode = 1;
        createChannels(context);
    }

    public void stop(Context context) {
        reset(context);
    }

    public NotificationWidget getWidget(String widgetName) {
        if (widgets.containsKey(widgetName)) {
            return widgets.get(widgetName);
        }
        return null;
    }

    /**
     * From API 21, the notification is rebuilt and posted at once. Below API 21, with mode 1 and a
     * known name, the service gets an update intent carrying the request code; with mode 2, the
     * call does nothing.
     */
    public void updateWidget(Context context, String widgetName, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showNotification(context, widgetName);
        } else {
            if (mode == 1) {
                if (widgets.containsKey(widgetName)) {
                    final Intent intent = new Intent(context, NotificationWidgetService.class);
                    intent.putExtra("WIDGET_NAME", widgetName);
                    intent.putExtra("WIDGET_ACTION", "NOTIFICATION_ACTION_UPDATE");
                    intent.putExtra("WIDGET_UPDATE_REQUEST_CODE", requestCode);
                    startWidgetService(context, intent);
                }
            }
        }
    }

    /**
     * Same routing as updateWidget, but the service intent asks for creation and carries the
     * refresh interval.
     */
    public void createWidget(Context context, String widgetName, int interval) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showNotification(context, widgetName);
        } else {
            if (mode == 1) {
                if (widgets.containsKey(widgetName)) {
                    final Intent intent = new Intent(context, NotificationWidgetService.class);
                    intent.putExtra("WIDGET_NAME", widgetName);
                    intent.putExtra("WIDGET_ACTION", "NOTIFICATION_ACTION_CREATE");
                    intent.putExtra("WIDGET_UPDATE_TIME_MILLIS", interval);
                    startWidgetService(context, intent);
                }
            }
        }
    }

    public void cancelWidget(Context context, String widgetName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(context, widgetName);
        } else {
            if (mode == 1) {
                if (widgets.containsKey(widgetName)) {
                    final Intent intent = new Intent(context, NotificationWidgetService.class);
                    intent.putExtra("WIDGET_NAME", widgetName);
                    intent.putExtra("WIDGET_ACTION", "NOTIFICATION_ACTION_CANCEL");
                    startWidgetService(context, intent);
                }
            }
        }
    }

    /**
     * Stops NotificationWidgetService on every API level. From API 21, it also cancels every
     * notification the app has posted, not only the three widgets, plus the immediate job and the
     * update job.
     */
    public final void reset(Context context) {
        mode = 2;
        Intent intent = new Intent(context, NotificationWidgetService.class);
        context.stopService(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotifications();
            cancelJobs();
            NotificationUpdateService.cancelUpdateJob();
        }
    }

    public final void showNotification(Context context, String widgetName) {
        // Posts under the widget's own id, so each call replaces that widget's previous
        // notification; a null notification is skipped.
        if (widgets.containsKey(widgetName)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context);
            NotificationWidget widget = getWidget(widgetName);
            Notification notification = widget.buildNotification(context);
            if (nm != null && widget != null && notification != null) {
                nm.notify(widget.getId(), notification);
            }
        }
    }

    public final void cancelNotification(Context context, String widgetName) {
        if (widgets.containsKey(widgetName)) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context);
            NotificationWidget widget = getWidget(widgetName);
            if (nm != null && widget != null) {
                nm.cancel(widget.getId());
            }
        }
    }

    /**
     * Creates three channel ids, one per widget; createChannel does nothing below API 26.
     */
    public final void createChannels(Context context) {
        createChannel(context, "com.valletix.calendar", "常驻通知栏日历", "常驻通知栏日历");
        createChannel(context, "com.valletix.almanac", "常驻通知栏黄历", "常驻通知栏黄历");
        createChannel(context, "com.lu.aweather_weather", "常驻通知栏天气", "常驻通知栏天气");
    }

    public final void createChannel(Context context, String channelId, CharSequence channelName, String channelDesc) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null sound makes notifications on this channel silent. Creating a channel whose id
            // already exists does not add a second one.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.setDescription(channelDesc);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public final void startWidgetService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, a service started this way must call startForeground within the
            // platform's time limit.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Replaces any pending job with the same id with one that may run immediately. It uses
     * JobScheduler without a version check, so callers must be on API 21 or above, as start is;
     * any exception, including a missing scheduler service, is swallowed.
     */
    public void scheduleJob() {
        try {
            JobScheduler jobScheduler = (JobScheduler) BaseApplication.getAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(NumericConfig.notificationJobId);
            JobInfo.Builder builder = new JobInfo.Builder(NumericConfig.notificationJobId, new ComponentName(BaseApplication.getAppContext().getPackageName(), NotificationJobService.class.getName()));
            builder.setMinimumLatency(0); // 最小延迟
            builder.setOverrideDeadline(0); // 最大延迟
            jobScheduler.schedule(builder.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Static and guarded by its own version check, so it can be called on any API level.
     */
    public static void cancelJobs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                JobScheduler jobScheduler = (JobScheduler) BaseApplication.getAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(NumericConfig.notificationJobId);
            } catch (Exception ignored) {
            }
        }
    }

    public final void cancelNotifications() {
        // cancelAll removes every notification posted by the app, not just the widgets.
        NotificationManagerCompat nm = NotificationManagerCompat.from(BaseApplication.getAppContext());
        nm.cancelAll();
    }

}
