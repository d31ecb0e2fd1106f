/*
 * Runs a started service that posts notification widgets and refreshes them on a timer. Each
 * command intent names a widget and an action (create, update or cancel). parseWidgetBean turns it
 * into a bean, and onStartCommand handles it only if the widget is known. The widgets map always
 * holds the ALL_WIDGET entry added in onCreate, so a size of 1 means no real widget remains.
 * Refreshes are WidgetUpdateTask runnables posted on the handler, and each one restarts this
 * service with an update intent that in turn schedules the next refresh. foregroundId records
 * which notification keeps the service in the foreground, and 0 means no widget has taken it yet.
 */
package com.valletix.calendar.common.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.lu.base.BaseApplication;
import com.lu.weather.service.HostAssistantService;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.core.stats.event.EventTracker;
import app.weather.util.NotificationUtil;
import app.device.CrashHandler;
import app.device.Logger;
import app.ad.AppHelper;
import calendar.notification.widget.NotificationWidget;
import calendar.notification.widget.NotificationWidgetManager;
import calendar.notification.widget.NullNotificationWidget;

public class NotificationWidgetService extends Service {
    private static final String KEY_WIDGET_NAME = "WIDGET_NAME";//通知widget名字
    private static final String KEY_WIDGET_ACTION = "WIDGET_ACTION";//通知widget动作名字
    private static final String KEY_WIDGET_UPDATE_TIME_MILLIS = "WIDGET_UPDATE_TIME_MILLIS";//更新时间
    private static final String KEY_WIDGET_UPDATE_REQUEST_CODE = "WIDGET_UPDATE_REQUEST_CODE";//更新请求码

    private static final String ACTION_CREATE = "NOTIFICATION_ACTION_CREATE";
    private static final String ACTION_UPDATE = "NOTIFICATION_ACTION_UPDATE";
    private static final String ACTION_CANCEL = "NOTIFICATION_ACTION_CANCEL";

    private static final String ALL_WIDGET_NAME = "ALL_WIDGET";

    /**
     * Created while the service is being constructed, so tasks run on the looper of that thread.
     */
    public final Handler handler = new Handler();

    public NotificationManagerCompat notifier;

    /**
     * Keyed by widget name, and always contains ALL_WIDGET_NAME from onCreate onward.
     */
    public HashMap<String, NotificationWidgetBean> widgets;

    /**
     * Only pending tasks are kept, because each task removes itself when it runs and
     * cancelTasksFor drops the cancelled ones.
     */
    public Set<WidgetUpdateTask> scheduledTasks;


    /**
     * Holds notifId plus extraNotifId of the widget that owns the foreground, and is reset to 0
     * once only the ALL entry is left.
     */
    public int foregroundId;






    /**
     * 上报通知显示的widget风格
     */
    public final void reportWidgetStyle(Context context,String widgetName){
        // Widget names other than these three report nothing.
        switch(widgetName){
            case "WeatherWidget":
                EventTracker.onEvent(context,
                        "NotificationStyle_Show", "Style", "天气");
                break;
            case "CalendarWidget":
                EventTracker.onEvent(context,
                        "NotificationStyle_Show", "Style", "日历");
                break;
            case "AlmanacWidget":
                EventTracker.onEvent(context,
                        "NotificationStyle_Show", "Style", "黄历");
                break;
        }
    }
    public final boolean isWidgetActive(NotificationWidgetBean widgetBean) {
        if (widgetBean == null) {
            return false;
        }

        // The ALL entry is accepted without consulting NotificationWidgetManager.
        if (widgetBean.name.equals(ALL_WIDGET_NAME)) {
            return true;
        }

        NotificationWidget widget = NotificationWidgetManager.getInstance()
                .getWidget(widgetBean.name);

        return widget != null;
    }

    public final String getWidgetAction(Intent intent) {
        if (intent == null) return "";

        return intent.getStringExtra(KEY_WIDGET_ACTION);
    }

    public final NotificationWidgetBean createAllWidgetBean() {
        NotificationWidgetBean bean = new NotificationWidgetBean();
        bean.name = ALL_WIDGET_NAME;
        bean.updateTimeMillis = AppHelper.getMillisUntilNextRun();

        return bean;
    }

    public final NotificationWidget findWidget(String name) {
        if (name == null) {
            return null;
        }

        // Returns a NullNotificationWidget for the ALL entry, so onStartCommand can call getId on
        // the result without a null check.
        if (name.equals(ALL_WIDGET_NAME)) {
            return new NullNotificationWidget();
        }

        return NotificationWidgetManager.getInstance().getWidget(name);
    }

    public final NotificationWidgetBean parseWidgetBean(Intent intent) {
        if (intent == null) {
            return null;
        }

        NotificationWidgetBean bean = new NotificationWidgetBean();

        bean.name = intent.getStringExtra(KEY_WIDGET_NAME);
        // A missing or empty name yields null, which isWidgetActive treats as inactive, so the
        // command is ignored.
        if (bean.name == null || bean.name.isEmpty()) {
            return null;
        }

        // Defaults to 86400000 when the extra is absent. The request code defaults to 0, which is
        // also what timer-driven intents carry because WidgetUpdateTask never sets it.
        bean.updateTimeMillis = intent.getIntExtra(
                KEY_WIDGET_UPDATE_TIME_MILLIS,
                86400000);

        bean.requestCode = intent.getIntExtra(
                KEY_WIDGET_UPDATE_REQUEST_CODE,0);

        return bean;
    }

    public final void cancelTasksFor(String name) {
        // Builds a new set and swaps it in instead of removing entries while iterating, since
        // removing from a HashSet inside its for-each loop would throw
        // ConcurrentModificationException.
        Set<WidgetUpdateTask> unScheduled = new HashSet<>();

        for (WidgetUpdateTask scheduledTask : scheduledTasks) {
            NotificationWidgetBean widgetBean = WidgetUpdateTask.getBean(scheduledTask);
            if (name.equals(widgetBean.name)) {
                // 移除之前的消息
                handler.removeCallbacks(scheduledTask);
                continue;
            }

            unScheduled.add(scheduledTask);
        }

        scheduledTasks = unScheduled;
    }

    public final void scheduleUpdate(NotificationWidgetBean bean) {
        // The task is tracked before posting so that cancelTasksFor and onDestroy can remove it
        // from the handler.
        WidgetUpdateTask task = new WidgetUpdateTask(bean);
        scheduledTasks.add(task);

        handler.postDelayed(task, bean.updateTimeMillis);
    }

    /**
     * After startForegroundService, the service must call startForeground promptly. Until a widget
     * holds the foreground, the placeholder goes under id 300, as the other services post this
     * notification, since startForeground rejects id 0. Any failure is ignored so the command is
     * still handled.
     */
    public final void startForegroundCompat() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundId == 0) {
                Notification.Builder builder = HostAssistantService
                        .buildChannelNotification(this);
                startForeground(300, builder.build());
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notifier = NotificationManagerCompat.from(this);

        widgets = new HashMap<>();
        scheduledTasks = new HashSet<>();

        // add all widget bean
        NotificationWidgetBean bean = createAllWidgetBean();
        widgets.put(bean.name, bean);
        scheduleUpdate(bean);

        NotificationWidgetManager.getInstance().start(this);
    }

    @Override
    public void onDestroy() {
        // Removes pending callbacks so no task restarts the service after it is destroyed.
        for (WidgetUpdateTask scheduledTask : scheduledTasks) {
            handler.removeCallbacks(scheduledTask);
        }

        // Clears every notification the app posted through this manager, including widget
        // notifications that are not the foreground one.
        notifier.cancelAll();

        Logger.i("NotificationWidgetService onDestroy。。。。。");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundCompat();

        NotificationWidgetBean widgetBean = parseWidgetBean(intent);
        Logger.i("NotificationWidgetService onStartCommand ");
        if (!isWidgetActive(widgetBean)) {
            Logger.i("NotificationWidgetService onStartCommand ........... ");
            return super.onStartCommand(intent, flags, startId);
        }

        NotificationWidget widget = findWidget(widgetBean.name);
        int notifId = widget.getId();
        // When NotificationUtil.isSupported is false, the foreground placeholder is posted under
        // notifId + 3840 and the real widget notification under notifId.
        int extraNotifId = NotificationUtil.isSupported(this)
                ? 0 : 3840;

        String action = getWidgetAction(intent);
        switch (action) {
            case ACTION_CREATE:
                widgets.put(widgetBean.name, widgetBean);

                Notification buildNotification = widget.buildNotification(this);
                if (buildNotification == null) {
                    widgets.remove(widgetBean.name);

                    // 只剩下全部的widget时， 主动清除 foreground notification
                    if (widgets.size() <= 1) {
                        startForeground(notifId + extraNotifId, new Notification());
                        stopSelf();
                    }

                    return super.onStartCommand(intent, flags, startId);
                }

                // The first widget created takes the foreground. Example with notifId 5: if
                // extraNotifId is 0, notification 5 itself is the foreground one; if it is 3840,
                // an empty notification 3845 holds the foreground and the widget is posted as 5.
                if (foregroundId == 0) {
                    foregroundId = notifId + extraNotifId;
                    if (extraNotifId == 0) {
                        startForeground(notifId, buildNotification);
                    } else {
                        startForeground(foregroundId, new Notification());
                        notifier.notify(notifId, buildNotification);
                    }
                } else {
                    notifier.notify(notifId, buildNotification);
                }
                // 上报显示的widget通知
                reportWidgetStyle(this,widgetBean.name);
                // The first refresh of this widget is delayed by the updateTimeMillis carried in
                // the create intent.
                scheduleUpdate(widgetBean);
                break;

            case ACTION_UPDATE:
                // if not exist, do nothing
                if (!widgets.containsKey(widgetBean.name)) {
                    return super.onStartCommand(intent, flags, startId);
                }

                //if the name equals, but update time millis is different, update widgets map
                NotificationWidgetBean widgetBeanInWidgets = widgets
                        .get(widgetBean.name);
                // Negative delays are ignored, so the stored bean keeps its old interval.
                if (widgetBeanInWidgets.name.equals(widgetBean.name)
                        && widgetBean.updateTimeMillis >= 0L
                        && widgetBean.updateTimeMillis != widgetBeanInWidgets.updateTimeMillis) {
                    widgets.put(widgetBean.name, widgetBean);
                }

                if (widgetBean.name.equals(ALL_WIDGET_NAME)) {
                    // Replaces any pending all-widget task with a single new one, so the chains do
                    // not multiply.
                    cancelTasksFor(ALL_WIDGET_NAME);

                    // Rebuilds every real widget with the intent's request code, and skips those
                    // that return no notification.
                    for (String name : widgets.keySet()) {
                        if (!name.equals(ALL_WIDGET_NAME)) {
                            NotificationWidget namedWidget = findWidget(name);
                            buildNotification = namedWidget.buildNotificationWithCount(
                                    this, widgetBean.requestCode);
                            if (buildNotification != null) {
                                notifier.notify(namedWidget.getId(), buildNotification);
                            }
                        }
                    }

                    // The next run uses a fresh delay from AppHelper.getMillisUntilNextRun rather
                    // than the delay in the intent.
                    NotificationWidgetBean bean = createAllWidgetBean();
                    scheduleUpdate(bean);

                    break;
                }

                buildNotification = widget.buildNotificationWithCount(
                        this, widgetBean.requestCode);
                if (buildNotification == null) {
                    return super.onStartCommand(intent, flags, startId);
                }

                notifier.notify(notifId, buildNotification);

                // Reschedules with the delay from the intent, so a named widget keeps refreshing
                // at that interval until it is cancelled. A null notification above ends the
                // chain.
                scheduleUpdate(widgetBean);
                break;

            case ACTION_CANCEL:
                widgets.remove(widgetBean.name);

                // Runs after the removal from widgets, so the widget's refresh sees the map
                // without it.
                widget.refresh(this);

                // This widget owns the foreground if foregroundId matches either the offset or the
                // plain id. stopForeground(false) detaches the service from it but leaves the
                // notification posted.
                if (foregroundId == notifId + extraNotifId || foregroundId == notifId) {
                    stopForeground(false);
                }

                cancelTasksFor(widgetBean.name);

                if (foregroundId == notifId + extraNotifId
                        || foregroundId == notifId) {
                    if (widgets.size() > 1) {
                        // 将前台通知转移给剩余的其他widget
                        NotificationWidgetBean foregroundWidgetBean = null;
                        Set<String> keySet = widgets.keySet();
                        // Takes the first non-ALL name in HashMap iteration order, which is
                        // unspecified, so any remaining widget may receive the foreground.
                        for (String name : keySet) {
                            if (!name.equals(ALL_WIDGET_NAME)) {
                                foregroundWidgetBean = widgets.get(name);
                                break;
                            }
                        }

                        if (foregroundWidgetBean != null) {
                            NotificationWidget foregroundWidget = NotificationWidgetManager
                                    .getInstance().getWidget(foregroundWidgetBean.name);

                            if (extraNotifId == 0) {
                                notifier.cancel(foregroundId);
                                foregroundId = foregroundWidget.getId();
                                startForeground(foregroundId,
                                        foregroundWidget.buildNotification(this));
                            } else {
                                notifier.cancel(foregroundId);
                                // foregroundId minus extraNotifId is the cancelled widget's own
                                // id, so both its placeholder and its widget notification are
                                // removed.
                                notifier.cancel(foregroundId - extraNotifId);
                                foregroundId = foregroundWidget.getId() + extraNotifId;
                                startForeground(foregroundId, new Notification());
                                notifier.notify(foregroundWidget.getId(), foregroundWidget.buildNotification(this));
                            }
                        }
                    } else {
                        stopForeground(true);
                        notifier.cancel(notifId);
                    }
                } else {
                    notifier.cancel(notifId);
                }

                // With only the ALL entry left, resetting foregroundId lets the next created
                // widget take the foreground again.
                if (widgets.size() == 1) {
                    foregroundId = 0;
                }
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public class WidgetUpdateTask implements Runnable {
        public final NotificationWidgetBean widgetBean;

        public WidgetUpdateTask(NotificationWidgetBean bean) {
            widgetBean = bean;
        }

        public static NotificationWidgetBean getBean(WidgetUpdateTask task) {
            return task.widgetBean;
        }

        @Override
        public void run() {
            // Removes itself first, so the set holds only tasks that have not run yet.
            scheduledTasks.remove(this);
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("NotificationWidgetService 定时刷新了。。。。。" + widgetBean.name + ", " + widgetBean.updateTimeMillis);
            }
            try {
                Intent intent = new Intent(NotificationWidgetService.this,
                        NotificationWidgetService.class);
                intent.putExtra(NotificationWidgetService.KEY_WIDGET_NAME, widgetBean.name);
                intent.putExtra(NotificationWidgetService.KEY_WIDGET_ACTION,
                        NotificationWidgetService.ACTION_UPDATE);
                // read back with getIntExtra, so it must be stored as an int
                intent.putExtra(NotificationWidgetService.KEY_WIDGET_UPDATE_TIME_MILLIS,
                        (int) widgetBean.updateTimeMillis);

                // From Android O onward a background start must go through startForegroundService,
                // and the service then calls startForegroundCompat on each command.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }

            }catch(Exception e){
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("异常了。。" + CrashHandler.getStackTraceText(e));
                }

            }
        }
    }

}
