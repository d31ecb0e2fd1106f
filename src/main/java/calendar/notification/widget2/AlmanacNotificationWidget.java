/*
 * Builds an ongoing custom-view notification showing lunar almanac details for the date held in
 * selectDate. Both public build entry points funnel into buildNotificationWithColor. That method
 * resolves the font color, renders a small and a big RemoteViews through createRemoteViews, and
 * passes both, plus the launcher PendingIntent from createClickIntent, to the four-argument
 * buildNotification. createRemoteViews takes lunar text from selectDate and the current two-hour
 * period from getLunarDateText and getCurrentShichenIndex. For the big layout only, it adds two
 * label strings that getDayLabels reads from the calendar database.
 */
package calendar.notification.widget2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.function.ActStart;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.Calendar;

import app.device.DensityUtils;
import app.device.Logger;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;
import app.db.CalendarDatabase;
import app.calendar.LunarCalendar;
import calendar.notification.widget.NotificationHelper;
import calendar.notification.widget.NotificationWidget;

public class AlmanacNotificationWidget implements NotificationWidget {
    /**
     * Read on every build by createRemoteViews, which also passes it to getLunarDateText and
     * getDayLabels. This class never reassigns or resets it, so whoever holds the instance decides
     * which date is shown.
     */
    public SelectDateEntity selectDate = new SelectDateEntity();

    /**
     * Does nothing; content is produced only when one of the build methods is called.
     */
    @Override
    public void refresh(Context context) {

    }

    @Override
    public Notification buildNotification(Context context) {
        // Reads the color saved under "AlmanacWidgetTextColor", falling back to opaque dark gray
        // 0xff333333 when nothing has been saved.
        int textColor = WeatherStore.getIntPref(context, "AlmanacWidgetTextColor", 0xff333333);
        return buildNotificationWithColor(context, textColor);
    }

    @Override
    public Notification buildNotificationWithCount(Context context, int count) {
        Logger.info("AlmanacNotificationWidget update ");
        // The count is forwarded unchanged as the font color argument, so a count of 0 makes
        // buildNotificationWithColor fall back to the saved color preference.
        return buildNotificationWithColor(context, count);
    }

    @Override
    public int getId() {
        // Fixed id, different from the calendar widget's 1, so both notifications can be posted at
        // the same time without replacing each other.
        return 242;
    }

    public final Notification buildNotification(Context context, RemoteViews smallContentView, RemoteViews bigContentView, PendingIntent pendingIntent) {
        // On API 26 and later the platform builder is used with a channel id. Below that,
        // NotificationCompat is used and a brand-dependent decorated style may be applied.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = new Notification.Builder(context, "com.valletix.calendar");
            // Ongoing and a timestamp are set only when NotificationUtil.isSupported returns true;
            // otherwise the user can dismiss the notification.
            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true);
                builder.setWhen(System.currentTimeMillis());
            }
            // DecoratedCustomViewStyle lets the system draw its standard header and frame around
            // the custom content and expanded views.
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
            builder.setCustomContentView(smallContentView)
                    .setCustomBigContentView(bigContentView)
                    .setSmallIcon(R.drawable.shape_oval)//icon
                    .setContentIntent(pendingIntent);
            return builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.valletix.almanac");
            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true);
                builder.setWhen(System.currentTimeMillis());
            }

            // Below API 26, the decorated style is applied only on API 24 or 25, and only when the
            // device brand matches one of the two listed names.
            boolean enable = DensityUtils.isBrandMatch(new String[]{"huawei", "honor"});
            if (Build.VERSION.SDK_INT >= 24 && enable) {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }

            builder.setCustomContentView(smallContentView);
            builder.setCustomBigContentView(bigContentView);
            builder.setSmallIcon(R.drawable.shape_oval);//icon
            builder.setContentIntent(pendingIntent);
            // PRIORITY_MAX only takes effect before API 26; on newer versions the channel's
            // importance governs instead, and that branch sets no priority.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            return builder.build();
        }
    }

    public final PendingIntent createClickIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, ActStart.class);
        // Extras are not part of PendingIntent identity. The distinct request code 18 (the
        // calendar widget uses 17) keeps FLAG_UPDATE_CURRENT from overwriting the other widget's
        // "NOTIFICATION_STYLE_KEY" extra.
        intent.putExtra("NOTIFICATION_STYLE_KEY", "黄历");
        intent.setPackage(context.getPackageName());
        // From Android 12 on, every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.getActivity(context, 18,
                    intent, PendingIntent.FLAG_IMMUTABLE |
                            PendingIntent.FLAG_UPDATE_CURRENT);
        else
            return PendingIntent.getActivity(context, 18,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * @param fontColor 字体颜色
     * @param isBig     是否是大的
     */
    public final RemoteViews createRemoteViews(Context context, int fontColor, boolean isBig) {
        // In dark mode, a font color equal to either default day color is replaced by white so the
        // text stays readable on a dark shade.
        boolean isDarkTheme = DensityUtils.isDarkMode(context);
        if (isDarkTheme && (fontColor == context.getResources().getColor(R.color.state_day_text) || fontColor == context.getResources().getColor(R.color.color_day))) {
            fontColor = Color.WHITE;
        }


        RemoteViews contentView;
        if (isBig) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.widget_notification_almanac_big_layout);
        } else {
            contentView = new RemoteViews(context.getPackageName(), R.layout.widget_notification_almanac_small_layout);
        }


        //设置农历
        contentView.setTextViewText(R.id.widget_notification_na_tv_top_info1, selectDate.getLunar().getYearGanZhi() + context.getString(R.string.notification_nian) + selectDate.getLunar().getMonthName() + "月" + selectDate.getLunar().getDayName());
        //设置农历月日、时辰和生肖
        contentView.setTextViewText(R.id.widget_notification_na_tv_top_info2, String.format("%s月 %s日 %s[属%s]", selectDate.getLunar().getMonthName(), selectDate.getLunar().getDayName(), getLunarDateText(selectDate), selectDate.getLunar().getZodiac()));

        // Masking with 0xccffffff keeps the RGB bits and caps alpha at 0xcc. For example,
        // 0xff333333 becomes 0xcc333333, so this line is drawn slightly fainter than the rest.
        contentView.setTextColor(R.id.widget_notification_na_tv_top_info2, fontColor & 0xccffffff);
        // The first line always uses this fixed red, whatever fontColor is.
        contentView.setTextColor(R.id.widget_notification_na_tv_top_info1, 0xffe84c3d);

        contentView.setImageViewResource(R.id.widget_notification_na_iv_icon, NotificationHelper.getIconForColor(fontColor));

        contentView.setTextColor(R.id.widget_notification_na_tv_remaining_days, fontColor);

        if (isBig) {
            String[] solarTerm = getDayLabels(selectDate);
            // Null or empty label strings are replaced by the literal "无", so these views never
            // end up blank.
            if (TextUtils.isEmpty(solarTerm[1])) {
                solarTerm[1] = "无";
            }
            if (TextUtils.isEmpty(solarTerm[0])) {
                solarTerm[0] = "无";
            }

            contentView.setTextViewText(R.id.widget_notification_na_tv_lax_huangli, solarTerm[1]);
            contentView.setTextViewText(R.id.widget_notification_na_tv_bad_huangli, solarTerm[0]);

            contentView.setTextColor(R.id.widget_notification_na_tv_lax_huangli, fontColor);
            contentView.setTextColor(R.id.widget_notification_na_tv_bad_huangli, fontColor);

            // Titles turn black only on a light shade while fontColor is still a default day
            // color. After the dark-mode swap to white above, this test fails and the titles stay
            // white.
            if (NotificationUtil.isLightNotification(context) && (fontColor == context.getResources().getColor(R.color.state_day_text) || fontColor == context.getResources().getColor(R.color.color_day))) {
                contentView.setTextColor(R.id.widget_notification_na_tv_lax_title, Color.BLACK);
                contentView.setTextColor(R.id.widget_notification_na_tv_bad_title, Color.BLACK);
            } else {
                contentView.setTextColor(R.id.widget_notification_na_tv_lax_title, Color.WHITE);
                contentView.setTextColor(R.id.widget_notification_na_tv_bad_title, Color.WHITE);
            }
        }
        return contentView;
    }

    /**
     * 按字体颜色构建通知，颜色为0时读取保存的设置
     *
     * @param fontColor 字体颜色
     */
    public final Notification buildNotificationWithColor(Context context, int fontColor) {
        // 0 means "use the saved setting", so a fully transparent black can never be requested as
        // a real color.
        if (fontColor == 0)
            fontColor = WeatherStore.getIntPref(context, "AlmanacWidgetTextColor", 0xff333333);
        // Both layouts use the same resolved color, so the collapsed and expanded views match.
        RemoteViews contentView = createRemoteViews(context, fontColor, false);
        RemoteViews bigContentView = createRemoteViews(context, fontColor, true);
        return buildNotification(context, contentView, bigContentView, createClickIntent(context));
    }


    /**
     * 0. 判断日期是不是今天
     * 1. 实例化农历工具类
     * 2. 获取农历时辰List
     * 3. 判断当前系统时间是在那个时辰，将农历时辰显示在农历信息后面
     */
    public final String getLunarDateText(SelectDateEntity selectDate) {
        LunarCalendar lunarCalendar = new LunarCalendar();

        int year = selectDate.getCalendar().get(Calendar.YEAR);
        int month = selectDate.getCalendar().get(Calendar.MONTH) + 1;
        int day = selectDate.getCalendar().get(Calendar.DAY_OF_MONTH);
        int shichenIndex = -1;

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        // A period is chosen only when the date equals the device's current year, month and day.
        // Any other date leaves the index at -1, and the method returns " ".
        if (currentYear == year && currentMonth == month && currentDay == day) {
            //跟当前相符合
            shichenIndex = getCurrentShichenIndex();
        }

        // getDayHourList takes a zero-based month, hence month - 1 after the +1 above. Entries are
        // indexed by period, and element 0 of an entry goes to getShichenName.
        ArrayList<int[]> dayHours = lunarCalendar.getDayHourList(year, month - 1, day);//参数为Calendar Month范围 0-11
        // Keeps the lookup inside the 12 period entries; -1 falls through to the blank result.
        if (shichenIndex >= 0 && shichenIndex < 12) {
            int ganZhi[] = dayHours.get(shichenIndex);
            String shichenName = LunarCalendar.getShichenName(ganZhi[0]);
            return shichenName + "时 ";
        } else {
            return " ";
        }
    }


    /**
     * 获取当前时辰
     */
    public final int getCurrentShichenIndex() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int shichen = 0;
        // Hours 23 and 0 map to period 0. Other hours are halved and rounded up: 1→1, 2→1, 13→7,
        // 22→11. The result therefore always lies in 0–11.
        if (hour >= 23 || hour < 1)
            shichen = 0;
        else {
            int index = hour / 2;
            if (hour % 2 != 0)
                index++;
            shichen = index;
        }
        return shichen;
    }

    /**
     * 获取黄历文字
     *
     * @param selectDate
     */
    public final String[] getDayLabels(SelectDateEntity selectDate) {
        int year = selectDate.getCalendar().get(Calendar.YEAR);
        int month = selectDate.getCalendar().get(Calendar.MONTH) + 1;
        int day = selectDate.getCalendar().get(Calendar.DAY_OF_MONTH);
        // The month passed here is 1-based, unlike the zero-based month given to getDayHourList.
        long[] lunarParts = new LunarCalendar().getLunarParts(year, month, day);
        CalendarDatabase calendarDatabase = CalendarDatabase.getInstance(BaseApplication.getAppContext());
        // Elements 4 and 5 of the lunar parts, cast to int, form the database lookup key. In
        // createRemoteViews, index 1 of the returned array fills the lax view and index 0 fills
        // the bad view.
        String[] suit = calendarDatabase.getYiJi((int) lunarParts[4], (int) lunarParts[5]);
        return suit;
    }

}
