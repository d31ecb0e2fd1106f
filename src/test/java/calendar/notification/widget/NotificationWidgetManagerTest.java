package calendar.notification.widget;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.common.notification.NotificationWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import calendar.notification.widget2.CalendarNotificationWidget;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NotificationWidgetManagerTest {

    @Test
    public void calendarNotificationShowsThisWeekWithTodaysLunarDay() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationWidgetManager.getInstance().showAllWidgets(context);
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1));

        View week = new CalendarNotificationWidget().createRemoteViews(context, 0xff333333, true)
                .apply(context, new FrameLayout(context));
        int[] days = {R.id.item_week_10_tv_day1, R.id.item_week_10_tv_day2, R.id.item_week_10_tv_day3,
                R.id.item_week_10_tv_day4, R.id.item_week_10_tv_day5, R.id.item_week_10_tv_day6, R.id.item_week_10_tv_day7};
        int[] lunar = {R.id.item_week_10_tv_holiday1, R.id.item_week_10_tv_holiday2, R.id.item_week_10_tv_holiday3,
                R.id.item_week_10_tv_holiday4, R.id.item_week_10_tv_holiday5, R.id.item_week_10_tv_holiday6, R.id.item_week_10_tv_holiday7};
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        boolean shown = false;
        for (int i = 0; i < 7; i++) {
            if (today.equals(((TextView) week.findViewById(days[i])).getText().toString())) {
                shown = ((TextView) week.findViewById(lunar[i])).getText().length() > 0;
            }
        }
        assertTrue(shown);
    }

    @Test
    public void widgetServiceStartedBeforeAnyWidgetGoesForegroundUnderANonZeroId() {
        NotificationWidgetService service = Robolectric.buildService(NotificationWidgetService.class).create().get();
        service.onStartCommand(new Intent(), 0, 1);
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
    }
}
