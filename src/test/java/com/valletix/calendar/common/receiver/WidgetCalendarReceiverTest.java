package com.valletix.calendar.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.WidgetHostShadow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = WidgetHostShadow.class)
public class WidgetCalendarReceiverTest {

    @Test
    public void monthButtonsStepTheMonthAndTodayReturns() throws Exception {
        WidgetHostShadow host = WidgetHostShadow.of(RuntimeEnvironment.getApplication());
        int widgetId = host.placeWidget(AppWidgetProviderCalendar.class);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);

        click(host, widgetId, R.id.tv_down);
        month.add(Calendar.MONTH, 1);
        assertEquals(title(month), text(host, widgetId));
        assertEquals(View.VISIBLE, host.getViewFor(widgetId).findViewById(R.id.btn_back_today).getVisibility());

        click(host, widgetId, R.id.iv_prev_month);
        click(host, widgetId, R.id.iv_prev_month);
        month.add(Calendar.MONTH, -2);
        assertEquals(title(month), text(host, widgetId));

        click(host, widgetId, R.id.btn_back_today);
        assertEquals(title(Calendar.getInstance()), text(host, widgetId));
        assertEquals(View.GONE, host.getViewFor(widgetId).findViewById(R.id.btn_back_today).getVisibility());
    }

    private static void click(WidgetHostShadow host, int widgetId, int viewId) {
        host.getViewFor(widgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(WidgetHostShadow host, int widgetId) {
        return ((TextView) host.getViewFor(widgetId).findViewById(R.id.tv_year_month)).getText().toString();
    }

    private static String title(Calendar month) {
        return CalendarWidgetUpdater.formatYearMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }
}
