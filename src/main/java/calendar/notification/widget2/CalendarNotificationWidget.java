/*
 * Builds an ongoing notification that shows the current week as seven columns, each with weekday
 * and date. The expanded layout adds a festival or lunar description and a rest/work badge per
 * day. buildNotificationWithColor renders small and big RemoteViews through createRemoteViews,
 * which delegates to fillWeekViews. fillWeekViews gets a 7×4 string table from buildWeekGrid,
 * which calls getLunarDateDescription once per day. That method merges solar-term, lunar,
 * Islamic-calendar and holiday names, falls back to the lunar date, and overwrites the static
 * sharedSelectDate on each call.
 */
package calendar.notification.widget2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.function.ActStart;

import app.device.DensityUtils;
import app.device.Logger;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;
import app.calendar.core.AppTimeUtil;
import app.calendar.FestivalUtils;
import app.calendar.HijriConverter;
import app.calendar.HolidayCalendar;
import app.calendar.LunarFestivalUtils;
import app.calendar.SolarTermDates;
import calendar.notification.widget.NotificationWidget;
import calendar.festival.FestivalHelper;
import app.calendar.holiday.MonthDataSource;

import org.joda.time.DateTime;

public class CalendarNotificationWidget implements NotificationWidget {

    /**
     * Static and mutable. getLunarDateDescription resets it to the requested date on every call
     * and reads it back within that call, so its contents afterwards reflect the last date
     * described.
     */
    public static SelectDateEntity sharedSelectDate = new SelectDateEntity();


    /**
     * 获取指定日期的节日描述，没有节日时返回农历日期
     *
     * @param currentDateTime
     * @return 对应的节假日描述
     */
    public static String getLunarDateDescription(DateTime currentDateTime) {
        String solarTerms = null;
        int currentYear = currentDateTime.getYear();
        int currentMonth = currentDateTime.getMonthOfYear();
        int currentDay = currentDateTime.getDayOfMonth();


        // 4月3日到4月5日，次日是清明则当天为寒食节
        if (currentMonth == 4 && currentDay > 2 && currentDay < 6) {
            solarTerms = LunarFestivalUtils.getSolarTermName(currentYear, currentMonth, currentDay + 1);
            // 日期描述为节气部分
            if (solarTerms.trim().equals("清明"))
                solarTerms = "寒食节";
        }

        // Any day not relabelled above takes its own solar term, replacing the non-matching
        // next-day result.
        if (solarTerms == null || !solarTerms.trim().equals("寒食节")) {
            solarTerms = LunarFestivalUtils.getSolarTermName(currentYear, currentMonth, currentDay);
        }

        // 日期描述为农历节日部分
        String lunarFestival = LunarFestivalUtils.getLunarFestival(currentYear, currentMonth - 1, currentDay);

        // When the day's own term is 清明, "清明节" is added to the lunar festival text, joined by a
        // space if that text is already non-empty.
        if (!TextUtils.isEmpty(solarTerms)) {
            if (solarTerms.trim().equals("清明")) {
                if (TextUtils.isEmpty(lunarFestival)) {
                    lunarFestival = "清明节";
                } else {
                    lunarFestival = lunarFestival + " " + "清明节";
                }
            }
        }

        // 加载节假日
        String holidayName = HolidayCalendar.getHolidayName(currentYear, currentMonth, currentDay);


        String festivalDesc;
        // Reset with a zero-based month, so the lunar month, day and names read below describe
        // currentDateTime.
        sharedSelectDate.resetCurrentSelectDate(currentYear, currentMonth - 1, currentDay);
        int lunarMonth = sharedSelectDate.getLunar().getLunarMonth();
        int lunarDay = sharedSelectDate.getLunar().getLunarDay();

        String lunarFestivalDesc = FestivalHelper.getLunarFestival(sharedSelectDate.getLunar().getLunarYear(), lunarMonth, lunarDay);

        // In lunar month 10 before day 13, a day whose name contains "辰" gets 扎勒特 added to the
        // lunar festival description, space-joined as above.
        if (lunarMonth == 10 && lunarDay < 13) {
            SelectDateEntity selectDateEntity = new SelectDateEntity();
            selectDateEntity.resetCurrentSelectDate(currentYear, currentMonth - 1, currentDay);
            if (selectDateEntity.getLunar().getDayName().contains("辰")) {
                if (TextUtils.isEmpty(lunarFestivalDesc)) {
                    lunarFestivalDesc = "扎勒特";
                } else {
                    lunarFestivalDesc = lunarFestivalDesc + " " + "扎勒特";
                }
            }

        }


        // 伊斯兰日历，获取伊斯兰日期
        int[] islamDate = HijriConverter.toHijri(currentYear, currentMonth, currentDay);
        String islamHolidayName = null;
        if (islamDate != null && islamDate.length > 1) {
            islamHolidayName = FestivalHelper.getFestivalByMonthDay(islamDate[0], islamDate[1]);
        }

        // All sources are merged by getFestivalTagDetailed. fillWeekViews treats a leading "1" or
        // "2" in this result as a color marker and strips it.
        festivalDesc = FestivalUtils.getFestivalTagDetailed(solarTerms, lunarFestival, lunarFestivalDesc, islamHolidayName, holidayName, SolarTermDates.getHolidayDate(currentYear, currentMonth, currentDay));


        // With no festival of any kind, the result is the lunar month name, "月" and the lunar day
        // name taken from sharedSelectDate.
        if (festivalDesc.isEmpty()) {
            return sharedSelectDate.getLunar().getMonthName() + "月" + sharedSelectDate.getLunar().getDayName();
        }

        return festivalDesc;
    }


    /**
     * @return 每天一行：[0]阳历日，[1]日期描述，[2]节假日状态，[3]星期
     */
    public static String[][] buildWeekGrid(DateTime dateTime) {
        // Indexed by Joda day of week minus 1, where Monday is 1 and Sunday is 7, so "一" is Monday
        // and "日" is Sunday.
        String[] weekDaysLabel = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        String[][] dataList = new String[7][4];
        //修正日期到一周的第一天
        int firstDayOfWeek = AppTimeUtil.getFirstDayOfWeek();
        // With firstDayOfWeek 1 the week starts on Sunday: a Wednesday (3) moves back 3 days and a
        // Sunday (7) stays put. Otherwise it starts on Monday, and a Wednesday moves back 2 days.
        if (firstDayOfWeek == 1) {
            dateTime = dateTime.minusDays(dateTime.getDayOfWeek() == 7 ? 0 : dateTime.getDayOfWeek());
        } else {
            dateTime = dateTime.minusDays(dateTime.getDayOfWeek() - 1);
        }


        int intArrayDates[] = new int[7];
        //取得节假日
        int week = AppTimeUtil.getWeekRowIndex(DateTime.now().getYear(), DateTime.now().getMonthOfYear() - 1, DateTime.now().getDayOfMonth());
        System.arraycopy(MonthDataSource.getInstance().getMonthData(DateTime.now().getYear(), DateTime.now().getMonthOfYear()), week * 7, intArrayDates, 0, 7);

        for (int row = 0; row < 7; row++) {
            DateTime dayTime = dateTime.plusDays(row);
            dataList[row][0] = (String.valueOf(dayTime.getDayOfMonth()));
            dataList[row][1] = (getLunarDateDescription(dayTime));
            // Stored as a string and parsed back to int in fillWeekViews, where 1 and 2 select the
            // badges.
            dataList[row][2] = (String.valueOf(intArrayDates[row]));//获取节假日状态
            dataList[row][3] = (weekDaysLabel[dayTime.getDayOfWeek() - 1]);

        }
        return dataList;
    }


    /**
     * Does nothing; the week strip is rebuilt only by the build methods.
     */
    @Override
    public void refresh(Context context) {

    }

    @Override
    public Notification buildNotification(Context context) {
        // Reads the color saved under "CalendarWidgetTextColor", with the same dark-gray fallback
        // as the almanac widget.
        int textColor = WeatherStore.getIntPref(context, "CalendarWidgetTextColor", 0xff333333);
        return buildNotificationWithColor(context, textColor);
    }

    @Override
    public Notification buildNotificationWithCount(Context context, int count) {
        Logger.info("CalendarNotificationWidget update ");
        // The count is forwarded unchanged as the font color, so 0 selects the saved preference.
        return buildNotificationWithColor(context, count);
    }

    @Override
    public int getId() {
        // Fixed id, different from the almanac widget's 242, so the two notifications do not
        // replace each other.
        return 1;
    }

    public final Notification buildNotification(Context context, RemoteViews smallContentView, RemoteViews bigContentView, PendingIntent pendingIntent) {
        // Both branches use the same channel id. The pre-26 branch never applies a decorated
        // style, and only the API 26+ branch adds one.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = new Notification.Builder(context, "com.valletix.calendar");
            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true);
                builder.setWhen(System.currentTimeMillis());
            }
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
            builder.setCustomContentView(smallContentView)
                    .setCustomBigContentView(bigContentView)
                    .setSmallIcon(R.drawable.shape_oval)//icon
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            return builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.valletix.calendar");
            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true);
                builder.setWhen(System.currentTimeMillis());
            }
            builder.setCustomContentView(smallContentView);
            builder.setCustomBigContentView(bigContentView);
            builder.setSmallIcon(R.drawable.shape_oval);//icon
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            return builder.build();
        }
    }

    public final PendingIntent createClickIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Launcher-style flags: the activity starts in a new task, or brings the existing one
        // forward reset to its root, as when opened from the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setClass(context, ActStart.class);
        intent.putExtra("NOTIFICATION_STYLE_KEY", "日历");
        intent.setPackage(context.getPackageName());
        // Request code 17 differs from the almanac widget's 18, so FLAG_UPDATE_CURRENT does not
        // overwrite that widget's extra. FLAG_IMMUTABLE is added on Android 12 and later, where
        // mutability must be declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.getActivity(context, 17,
                    intent, PendingIntent.FLAG_IMMUTABLE |
                            PendingIntent.FLAG_UPDATE_CURRENT);
        else
            return PendingIntent.getActivity(context, 17,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * @param fontColor 字体颜色
     * @param isBig     是否是大的
     */
    public final RemoteViews createRemoteViews(Context context, int fontColor, boolean isBig) {
        RemoteViews contentView;
        if (isBig) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.widget_notification_calendar_big_layout);
        } else {
            contentView = new RemoteViews(context.getPackageName(), R.layout.widget_notification_calendar_small_layout);
        }
        // All content is filled by fillWeekViews. Both layouts must provide the seven-column view
        // ids it uses; the big one also needs the badge and description ids.
        fillWeekViews(context, contentView, fontColor, isBig);
        return contentView;
    }

    /**
     * 按字体颜色构建通知，颜色为0时读取保存的设置
     *
     * @param fontColor 字体颜色
     */
    public final Notification buildNotificationWithColor(Context context, int fontColor) {
        // 0 means "use the saved setting", so a fully transparent black cannot be requested.
        if (fontColor == 0)
            fontColor = WeatherStore.getIntPref(context, "CalendarWidgetTextColor", 0xff333333);
        // Small and big layouts share one resolved color, although each call to fillWeekViews
        // rebuilds the week table on its own.
        RemoteViews contentView = createRemoteViews(context, fontColor, false);
        RemoteViews bigContentView = createRemoteViews(context, fontColor, true);
        return buildNotification(context, contentView, bigContentView, createClickIntent(context));
    }


    /**
     * 填充一周的日期视图
     *
     * @param isBig 是否是大图
     */
    public final void fillWeekViews(Context context, RemoteViews remoteViews, int fontColor, boolean isBig) {
        boolean isDarkTheme = DensityUtils.isDarkMode(context);
        // In dark mode, a font color equal to either default day color becomes white so the labels
        // stay readable on a dark shade.
        if (isDarkTheme && (fontColor == context.getResources().getColor(R.color.state_day_text) || fontColor == context.getResources().getColor(R.color.color_day))) {
            fontColor = Color.WHITE;
        }
        // The same instant drives both the week table and the today highlight below, so they
        // cannot disagree within one layout.
        DateTime currentDataTime = DateTime.now();
        String[][] dataList = buildWeekGrid(currentDataTime);
        // Each of these arrays maps a column index 0–6 to that column's view id, in the same order
        // as the rows returned by buildWeekGrid.
        int[] day_names = new int[]{R.id.item_week_10_tv_day_name1, R.id.item_week_10_tv_day_name2, R.id.item_week_10_tv_day_name3, R.id.item_week_10_tv_day_name4, R.id.item_week_10_tv_day_name5, R.id.item_week_10_tv_day_name6, R.id.item_week_10_tv_day_name7};
        int[] day_structures = new int[]{R.id.item_week_10_fl_structure1, R.id.item_week_10_fl_structure2, R.id.item_week_10_fl_structure3, R.id.item_week_10_fl_structure4, R.id.item_week_10_fl_structure5, R.id.item_week_10_fl_structure6, R.id.item_week_10_fl_structure7};
        int[] day_numbers = new int[]{R.id.item_week_10_tv_day1, R.id.item_week_10_tv_day2, R.id.item_week_10_tv_day3, R.id.item_week_10_tv_day4, R.id.item_week_10_tv_day5, R.id.item_week_10_tv_day6, R.id.item_week_10_tv_day7};


        // Badge and description ids exist only in the big layout. For the small layout these
        // arrays stay all zeros and are never read, because every use is guarded by isBig.
        int[] day_markRestOrWorks = new int[7];
        int[] day_chineseNumbers = new int[7];
        if (isBig) {

            day_markRestOrWorks = new int[]{R.id.item_week_10_tv_mark_of_holiday1, R.id.item_week_10_tv_mark_of_holiday2,
                    R.id.item_week_10_tv_mark_of_holiday3, R.id.item_week_10_tv_mark_of_holiday4, R.id.item_week_10_tv_mark_of_holiday5,
                    R.id.item_week_10_tv_mark_of_holiday6, R.id.item_week_10_tv_mark_of_holiday7};
            day_chineseNumbers = new int[]{R.id.item_week_10_tv_holiday1, R.id.item_week_10_tv_holiday2,
                    R.id.item_week_10_tv_holiday3, R.id.item_week_10_tv_holiday4, R.id.item_week_10_tv_holiday5,
                    R.id.item_week_10_tv_holiday6, R.id.item_week_10_tv_holiday7};
        }
        for (int row = 0; row < 7; row++) {
            remoteViews.setTextViewText(day_names[row], dataList[row][3]);
            remoteViews.setTextColor(day_names[row], (fontColor));

            remoteViews.setTextViewText(day_numbers[row], dataList[row][0]);

            // Weekend numbers are drawn in red, decided by the weekday label rather than by date
            // arithmetic.
            if ("六".equals(dataList[row][3]) || "日".equals(dataList[row][3])) {
                remoteViews.setTextColor(day_numbers[row], 0xffe84c3d);
            } else {
                remoteViews.setTextColor(day_numbers[row], fontColor);
            }

            if (isBig) {
                //描述以"1"或"2"开头时去掉前缀并换用对应颜色
                String chineseNumber = dataList[row][1];
                // A leading "1" is stripped and the rest shown in green; a leading "2" is stripped
                // and shown in red. For example, "2X" displays "X" in red. Anything else keeps
                // fontColor unchanged.
                if (chineseNumber.startsWith("1")) {
                    remoteViews.setTextViewText(day_chineseNumbers[row], chineseNumber.substring(1));
                    remoteViews.setTextColor(day_chineseNumbers[row], 0xff24a44f);
                } else if (chineseNumber.startsWith("2")) {
                    remoteViews.setTextViewText(day_chineseNumbers[row], chineseNumber.substring(1));
                    remoteViews.setTextColor(day_chineseNumbers[row], 0xffe84c3d);
                } else {
                    remoteViews.setTextViewText(day_chineseNumbers[row], dataList[row][1]);
                    remoteViews.setTextColor(day_chineseNumbers[row], (fontColor));
                }


                // 1 shows "假" in green on the rest circle, and 2 shows "班" in red on the work
                // circle. Any other value hides the badge as INVISIBLE, so the column keeps its
                // layout space.
                int markRestOrWork = Integer.parseInt(dataList[row][2]);
                if (markRestOrWork == 1 || markRestOrWork == 2) {
                    if (markRestOrWork == 1) {
                        remoteViews.setTextViewText(day_markRestOrWorks[row], "假");
                        remoteViews.setTextColor(day_markRestOrWorks[row], 0xff24a44f);
                        remoteViews.setInt(day_markRestOrWorks[row], "setBackgroundResource", R.drawable.bg_rest_calendar_circle);
                    } else {
                        remoteViews.setTextViewText(day_markRestOrWorks[row], "班");
                        remoteViews.setTextColor(day_markRestOrWorks[row], 0xffe84c3d);
                        remoteViews.setInt(day_markRestOrWorks[row], "setBackgroundResource", R.drawable.bg_work_calendar_circle);
                    }
                    remoteViews.setViewVisibility(day_markRestOrWorks[row], View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(day_markRestOrWorks[row], View.INVISIBLE);
                }
            }


            //选中当天
            if (Integer.parseInt(dataList[row][0]) == (currentDataTime.getDayOfMonth())) {
                // Highlighted text turns black only on a light shade with a default day color
                // still in effect; after the dark-mode swap to white it uses white.
                if (NotificationUtil.isLightNotification(context) && (fontColor == context.getResources().getColor(R.color.state_day_text) || fontColor == context.getResources().getColor(R.color.color_day))) {
                    remoteViews.setTextColor(day_numbers[row], Color.BLACK);
                    if (isBig) {
                        remoteViews.setTextColor(day_chineseNumbers[row], Color.BLACK);
                    }
                } else {
                    remoteViews.setTextColor(day_numbers[row], Color.WHITE);
                    if (isBig) {
                        remoteViews.setTextColor(day_chineseNumbers[row], Color.WHITE);
                    }
                }

                // The ring marks today. Every other column explicitly gets a transparent
                // background, so only one ring appears.
                remoteViews.setInt(day_structures[row], "setBackgroundResource", R.drawable.calendar_selected_ring);
            } else {
                remoteViews.setInt(day_structures[row], "setBackgroundResource", R.color.transparent);
            }

        }
    }


}
