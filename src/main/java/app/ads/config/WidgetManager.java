/*
 * Drives the home-screen calendar widgets of twelve provider classes. A static method asks every
 * provider that has placed widgets to update through an explicit broadcast, and static getters and
 * setters keep each widget's text colour, text alpha, background colour and background progress in
 * preferences under the widget's key plus a fixed suffix. An instance builds one ComponentName and
 * one RemoteViews per provider at construction. Each refresh method checks that widget's enabled
 * flag and hands its views to a CalendarWidgetUpdater routine along with the updater's shared
 * currentYear and currentMonth, which refreshAllWidgets resets to 0 before refreshing all twelve.
 */
package app.ads.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.valletix.calendar.R;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_22_date;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_22_date_background;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_22_date_event;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_22_simple_month;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_42_month_event;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_42_week_almanac;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_44_month;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_44_month_dot;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_44_week_event;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_46_month_event;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar_46_month_festival;
import com.valletix.calendar.function.widget.WidgetEditCalendarStyleActivity;

import app.common.SpUtils;
import app.device.LocaleUtils;

/**
 * 管理各类小部件
 */
public class WidgetManager {
    /**
     * Used for preferences, for the package name of every RemoteViews and for every ComponentName
     * below.
     */
    public Context context;
    /**
     * Obtained once in the constructor and passed to every updater routine in the refresh methods.
     */
    public AppWidgetManager appWidgetManager;
    // 4x5日历小组件
    public ComponentName calendarComponent;
    /**
     * Each RemoteViews is created once and reused on every refresh of its widget, so updates write
     * into the same instance each time.
     */
    public RemoteViews calendarViews;
    // 2x2日历小组件
    public ComponentName date22Component;
    public RemoteViews date22Views;
    public ComponentName dateBackground22Component;
    public RemoteViews dateBackground22Views;
    public ComponentName dateEvent22Component;
    public RemoteViews dateEvent22Views;
    public ComponentName simpleMonth22Component;
    public RemoteViews simpleMonth22Views;
    // 4x2日历小组件
    public ComponentName monthEvent42Component;
    public RemoteViews monthEvent42Views;
    public ComponentName weekAlmanac42Component;
    public RemoteViews weekAlmanac42Views;
    // 4x4日历小组件
    public ComponentName month44Component;
    public RemoteViews month44Views;
    public ComponentName monthDot44Component;
    public RemoteViews monthDot44Views;
    public ComponentName weekEvent44Component;
    public RemoteViews weekEvent44Views;
    // 4x6日历小组件
    public ComponentName monthEvent46Component;
    public RemoteViews monthEvent46Views;
    public ComponentName monthFestival46Component;
    public RemoteViews monthFestival46Views;


    /**
     * 工具方法：更新所有小部件
     */
    public static void updateAllWidgets(Context context) {
        // Unlike the instance refresh methods, this path ignores the preference flags and reaches
        // any provider that has placed widgets.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        // 所有小组件的Provider类
        Class<?>[] widgets = new Class[]{
                AppWidgetProviderCalendar_22_date.class,
                AppWidgetProviderCalendar_22_date_background.class,
                AppWidgetProviderCalendar_22_date_event.class,
                AppWidgetProviderCalendar_22_simple_month.class,
                AppWidgetProviderCalendar_42_month_event.class,
                AppWidgetProviderCalendar_42_week_almanac.class,
                AppWidgetProviderCalendar_44_month.class,
                AppWidgetProviderCalendar_44_month_dot.class,
                AppWidgetProviderCalendar_44_week_event.class,
                AppWidgetProviderCalendar_46_month_event.class,
                AppWidgetProviderCalendar_46_month_festival.class,
                AppWidgetProviderCalendar.class
        };

        // Each class becomes a ComponentName used to look up its placed widget ids; a class with
        // none gets no broadcast.
        for (Class<?> widget : widgets) {
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, widget));
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                // The intent names the provider class, so only that provider receives it, and it
                // carries exactly the ids found for that provider.
                Intent intent = new Intent(context, widget);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * initWidgetViews runs here, so all twelve component fields and all twelve views fields are
     * set once the constructor returns.
     */
    public WidgetManager(Context context) {
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);
        initWidgetViews();
    }

    // ========== 小部件配置参数的获取与设置 ==========

    /**
     * 获取指定小部件的文字颜色透明度
     */
    public static int getTextColorAlpha(Context context, String key) {
        // Keys are the widget key with a suffix appended; for key "w44" the alpha is stored under
        // "w44KEY_TXT_COLOR_ALPHA". With nothing stored, COLOR_TRANSLUCENT_WHITE is returned.
        return SpUtils.getInt(context, key + "KEY_TXT_COLOR_ALPHA", WidgetEditCalendarStyleActivity.COLOR_TRANSLUCENT_WHITE);

    }

    /**
     * 获取指定小部件的文字颜色对应的可绘制资源
     */
    public static int getTextColorDrawableRes(Context context, String key) {
        // The stored text colour is compared with eight known colour constants in turn; an unset
        // colour reads as COLOR_WHITE, and any value outside the eight also falls back to the
        // white drawable.
        int color = getTextColor(context, key);
        if (WidgetEditCalendarStyleActivity.COLOR_WHITE == color) {
            return R.drawable.vector_drawable_yinghe_bai;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GOLD == color) {
            return R.drawable.vector_drawable_yinghe_gold;
        } else if (WidgetEditCalendarStyleActivity.COLOR_LIGHT_BLUE == color) {
            return R.drawable.vector_drawable_yinghe_blue_light;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GREEN == color) {
            return R.drawable.vector_drawable_yinghe_green;
        } else if (WidgetEditCalendarStyleActivity.COLOR_PURPLE == color) {
            return R.drawable.vector_drawable_yinghe_purple;
        } else if (WidgetEditCalendarStyleActivity.COLOR_RED == color) {
            return R.drawable.vector_drawable_yinghe_red;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GRAY == color) {
            return R.drawable.vector_drawable_yinghe_gray;
        } else if (WidgetEditCalendarStyleActivity.COLOR_DARK_GRAY == color) {
            return R.drawable.vector_drawable_yinghe_dark;
        } else {
            return R.drawable.vector_drawable_yinghe_bai;
        }
    }

    /**
     * 获取指定小部件的文字颜色对应的图片资源
     */
    public static int getTextColorImageRes(Context context, String key) {
        // Same colour lookup as getTextColorDrawableRes but mapped to image resources; an unknown
        // colour also falls back to the white image.
        int color = getTextColor(context, key);
        if (WidgetEditCalendarStyleActivity.COLOR_WHITE == color) {
            return R.drawable.icon_yinghe_1;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GOLD == color) {
            return R.drawable.icon_yinghe_gold;
        } else if (WidgetEditCalendarStyleActivity.COLOR_LIGHT_BLUE == color) {
            return R.drawable.icon_yinghe_blue_light;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GREEN == color) {
            return R.drawable.icon_yinghe_green;
        } else if (WidgetEditCalendarStyleActivity.COLOR_PURPLE == color) {
            return R.drawable.icon_yinghe_purple;
        } else if (WidgetEditCalendarStyleActivity.COLOR_RED == color) {
            return R.drawable.icon_yinghe_red;
        } else if (WidgetEditCalendarStyleActivity.COLOR_GRAY == color) {
            return R.drawable.icon_yinghe_gray;
        } else if (WidgetEditCalendarStyleActivity.COLOR_DARK_GRAY == color) {
            return R.drawable.icon_yinghe_dark;
        } else {
            return R.drawable.icon_yinghe_1;
        }
    }

    /**
     * 获取指定小部件的背景颜色
     */
    public static int getBackgroundColor(Context context, String key) {
        // An unset background colour reads as COLOR_TRANSLUCENT_BLACK.
        return SpUtils.getInt(context, key + "KEY_BG_COLOR", WidgetEditCalendarStyleActivity.COLOR_TRANSLUCENT_BLACK);

    }

    /**
     * 获取指定小部件的背景进度
     */
    public static float getBackgroundProgress(Context context, String key) {
        // Stored as a float; 50 is returned when nothing is stored for this key.
        return SpUtils.getFloat(context, key + "KEY_BG_PROGRESS", 50.0F);

    }

    /**
     * 获取指定小部件的文字颜色
     */
    public static int getTextColor(Context context, String key) {
        // Read by both resource mappers above; COLOR_WHITE when unset.
        return SpUtils.getInt(context, key + "KEY_TXT_COLOR", WidgetEditCalendarStyleActivity.COLOR_WHITE);
    }

    /**
     * 设置指定小部件的文字颜色透明度
     */
    public static void setTextColorAlpha(Context context, String key, int alpha) {
        // Each setter writes under the same key plus suffix as its matching getter, so a value set
        // for a key is what that key's getter reads back.
        SpUtils.putInt(context, key + "KEY_TXT_COLOR_ALPHA", alpha);

    }

    /**
     * 设置指定小部件的背景颜色
     */
    public static void setBackgroundColor(Context context, String key, int color) {
        SpUtils.putInt(context, key + "KEY_BG_COLOR", color);

    }

    /**
     * 设置指定小部件的背景进度
     */
    public static void setBackgroundProgress(Context context, String key, float progress) {
        SpUtils.putFloat(context, key + "KEY_BG_PROGRESS", progress);
    }

    /**
     * 设置指定小部件的文字颜色
     */
    public static void setTextColor(Context context, String key, int color) {
        SpUtils.putInt(context, key + "KEY_TXT_COLOR", color);

    }

    /**
     * 初始化各小组件的视图和组件
     */
    public final void initWidgetViews() {
        // Each field is filled only when null, so a second call keeps the existing instances and
        // anything already written into the views.
        if (calendarComponent == null) {
            calendarComponent = new ComponentName(context, AppWidgetProviderCalendar.class);
        }
        if (calendarViews == null) {
            // Each views field is built from this app's package name and its own layout, and pairs
            // with the provider created just above it.
            calendarViews = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
        }
        if (date22Component == null) {
            date22Component = new ComponentName(context, AppWidgetProviderCalendar_22_date.class);
        }
        if (date22Views == null) {
            date22Views = new RemoteViews(context.getPackageName(), R.layout.widget_day);
        }
        if (dateBackground22Component == null) {
            dateBackground22Component = new ComponentName(context, AppWidgetProviderCalendar_22_date_background.class);
        }
        if (dateBackground22Views == null) {
            dateBackground22Views = new RemoteViews(context.getPackageName(), R.layout.widget_day_bg);
        }
        if (dateEvent22Component == null) {
            dateEvent22Component = new ComponentName(context, AppWidgetProviderCalendar_22_date_event.class);
        }
        if (dateEvent22Views == null) {
            dateEvent22Views = new RemoteViews(context.getPackageName(), R.layout.widget_schedule);
        }
        if (simpleMonth22Component == null) {
            simpleMonth22Component = new ComponentName(context, AppWidgetProviderCalendar_22_simple_month.class);
        }
        if (simpleMonth22Views == null) {
            simpleMonth22Views = new RemoteViews(context.getPackageName(), R.layout.widget_month_2x2);
        }
        if (monthEvent42Component == null) {
            monthEvent42Component = new ComponentName(context, AppWidgetProviderCalendar_42_month_event.class);
        }
        if (monthEvent42Views == null) {
            monthEvent42Views = new RemoteViews(context.getPackageName(), R.layout.widget_month2);
        }
        if (weekAlmanac42Component == null) {
            weekAlmanac42Component = new ComponentName(context, AppWidgetProviderCalendar_42_week_almanac.class);
        }
        if (weekAlmanac42Views == null) {
            weekAlmanac42Views = new RemoteViews(context.getPackageName(), R.layout.widget_month4x2);
        }
        if (month44Component == null) {
            month44Component = new ComponentName(context, AppWidgetProviderCalendar_44_month.class);
        }
        if (month44Views == null) {
            month44Views = new RemoteViews(context.getPackageName(), R.layout.widget_month4x4_main);
        }
        if (monthDot44Component == null) {
            monthDot44Component = new ComponentName(context, AppWidgetProviderCalendar_44_month_dot.class);
        }
        if (monthDot44Views == null) {
            monthDot44Views = new RemoteViews(context.getPackageName(), R.layout.widget_month4x4_main2);
        }
        if (weekEvent44Component == null) {
            weekEvent44Component = new ComponentName(context, AppWidgetProviderCalendar_44_week_event.class);
        }
        if (weekEvent44Views == null) {
            weekEvent44Views = new RemoteViews(context.getPackageName(), R.layout.widget_week4x4_main);
        }
        if (monthEvent46Component == null) {
            monthEvent46Component = new ComponentName(context, AppWidgetProviderCalendar_46_month_event.class);
        }
        if (monthEvent46Views == null) {
            monthEvent46Views = new RemoteViews(context.getPackageName(), R.layout.widget_month4x6_remind);
        }
        if (monthFestival46Component == null) {
            monthFestival46Component = new ComponentName(context, AppWidgetProviderCalendar_46_month_festival.class);
        }
        if (monthFestival46Views == null) {
            monthFestival46Views = new RemoteViews(context.getPackageName(), R.layout.widget_month4x6_festival);
        }
    }

    // ========== 各小部件刷新方法 ==========

    public void refreshWidget4x5Calendar() {
        // Each refresh runs only when its preference flag is true; an unset flag reads false, so
        // that widget is skipped.
        if (SpUtils.getBoolean(context, "widget_4x5_calendar", false)) {
            // Holiday data is fetched only under a Chinese locale, and the fetch runs before the
            // update call.
            if (LocaleUtils.isChineseLocale()) {
                CalendarWidgetUpdater.fetchHolidayData();
            }
            // currentYear and currentMonth are static fields of CalendarWidgetUpdater shared by
            // every refresh method, so each call passes whatever values were last set.
            CalendarWidgetUpdater.updateCalendarWidget(calendarViews, calendarComponent, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget22Date() {
        if (SpUtils.getBoolean(context, "widget_calendar_22_date", false)) {
            // The remaining refresh methods follow this same pattern, each with its own flag,
            // views, component and updater routine.
            CalendarWidgetUpdater.updateDayWidget(date22Views, date22Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget22DateBackground() {
        if (SpUtils.getBoolean(context, "widget_calendar_22_date_background", false)) {
            CalendarWidgetUpdater.updateDayWidgetPlain(dateBackground22Views, dateBackground22Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget22DateEvent() {
        if (SpUtils.getBoolean(context, "widget_calendar_22_date_event", false)) {
            CalendarWidgetUpdater.updateScheduleWidget(dateEvent22Views, dateEvent22Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget22SimpleMonth() {
        if (SpUtils.getBoolean(context, "widget_calendar_22_simple_month", false)) {
            CalendarWidgetUpdater.updateMonthWidgetSimple(simpleMonth22Views, simpleMonth22Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget42MonthEvent() {
        if (SpUtils.getBoolean(context, "widget_calendar_42_month_event", false)) {
            CalendarWidgetUpdater.updateMonthWidgetWithSchedule(monthEvent42Views, monthEvent42Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget42WeekAlmanac() {
        if (SpUtils.getBoolean(context, "widget_calendar_42_week_almanac", false)) {
            CalendarWidgetUpdater.updateWeekWidget(weekAlmanac42Views, weekAlmanac42Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget44Month() {
        if (SpUtils.getBoolean(context, "widget_calendar_44_month", false)) {
            CalendarWidgetUpdater.updateMonthGridWidget(month44Views, month44Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget44MonthDot() {
        if (SpUtils.getBoolean(context, "widget_calendar_44_month_dot", false)) {
            // The dot variant uses the alternate grid routine with views built from the second 4x4
            // month layout.
            CalendarWidgetUpdater.updateMonthGridWidgetAlt(monthDot44Views, monthDot44Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget44WeekEvent() {
        if (SpUtils.getBoolean(context, "widget_calendar_44_week_event", false)) {
            CalendarWidgetUpdater.updateDayListWidget(weekEvent44Views, weekEvent44Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget46MonthEvent() {
        if (SpUtils.getBoolean(context, "widget_calendar_46_month_event", false)) {
            CalendarWidgetUpdater.updateScheduleListWidget(monthEvent46Views, monthEvent46Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    public void refreshWidget46MonthFestival() {
        if (SpUtils.getBoolean(context, "widget_calendar_46_month_festival", false)) {
            CalendarWidgetUpdater.updateFestivalWidget(monthFestival46Views, monthFestival46Component, appWidgetManager, CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth);
        }
    }

    /**
     * 刷新所有已启用的小部件
     */
    public void refreshAllWidgets() {
        // An exception in one widget is logged, and the widgets listed after it are still
        // refreshed on that pass.
        try {
            // Both shared values are reset to 0 before any refresh, so the twelve calls below
            // start from the same year and month values.
            CalendarWidgetUpdater.currentYear = 0;
            CalendarWidgetUpdater.currentMonth = 0;
            refreshSafely(this::refreshWidget4x5Calendar);
            refreshSafely(this::refreshWidget22Date);
            refreshSafely(this::refreshWidget22DateBackground);
            refreshSafely(this::refreshWidget22DateEvent);
            refreshSafely(this::refreshWidget22SimpleMonth);
            refreshSafely(this::refreshWidget42MonthEvent);
            refreshSafely(this::refreshWidget42WeekAlmanac);
            refreshSafely(this::refreshWidget44Month);
            // The calls run in this list's order, not the field order: 44WeekEvent runs before
            // 44MonthDot.
            refreshSafely(this::refreshWidget44WeekEvent);
            refreshSafely(this::refreshWidget44MonthDot);
            refreshSafely(this::refreshWidget46MonthEvent);
            refreshSafely(this::refreshWidget46MonthFestival);
        } catch (Exception e) {
            Log.e("WidgetManager", "Widget refresh failed", e);
        }
    }

    /**
     * Because each call catches its own exception here, the outer try in refreshAllWidgets only
     * sees failures from the two resets.
     */
    private void refreshSafely(Runnable refresh) {
        try {
            refresh.run();
        } catch (Exception e) {
            Log.e("WidgetManager", "Widget refresh failed", e);
        }
    }
}
