package app.ads.config;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valletix.calendar.common.bean.CalendarDate;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import start.MainLooper;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CalendarWidgetTest {

    @Test
    public void placedMonthWidgetMarksTodayInItsCell() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.startForApp();
        AppWidgetProviderCalendar provider = new AppWidgetProviderCalendar();
        // The first instance placed stores the flag the refresh reads.
        provider.onEnabled(context);
        provider.onUpdate(context, AppWidgetManager.getInstance(context), new int[]{1});
        // The refresh fetches the holiday marks that the month's cells read.
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), monthOfYear = today.get(Calendar.MONTH) + 1;
        MainLooper.waitFor(() -> CalendarWidgetUpdater.loadHolidayWorkTypes(year, monthOfYear) != null);
        server.stop();
        assertEquals(42, CalendarWidgetUpdater.loadHolidayWorkTypes(year, monthOfYear).length);

        // What the host shows: the widget's layout with the updates the provider sent.
        View view = provider.helper.calendarViews.apply(context, new FrameLayout(context));
        List<CalendarDate> month = CalendarWidgetUpdater.getMonthDates(year, monthOfYear);
        int cell = 0;
        while (!month.get(cell).isCurrentDay()) {
            cell++;
        }
        TextView solar = view.findViewById(CalendarWidgetUpdater.getSolarTextIds()[cell]);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), solar.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(CalendarWidgetUpdater.getTodayBgIds()[cell]).getVisibility());
    }
}
