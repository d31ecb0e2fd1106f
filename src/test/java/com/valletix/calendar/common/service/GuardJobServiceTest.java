package com.valletix.calendar.common.service;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.WidgetHostShadow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = WidgetHostShadow.class)
public class GuardJobServiceTest {

    @Test
    public void guardJobFromWidgetUpdateRedrawsPlacedWidgets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetHostShadow host = WidgetHostShadow.of(context);
        host.placeWidget(AppWidgetProviderCalendar.class);

        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(GuardJobService.class.getName(), job.getService().getClassName());

        // A second instance placed after that update is still blank until the job runs.
        host.bindAppWidgetId(9, new ComponentName(context, AppWidgetProviderCalendar.class));
        Robolectric.setupService(GuardJobService.class).onStartJob(null);
        Calendar today = Calendar.getInstance();
        TextView title = host.getViewFor(9).findViewById(R.id.tv_year_month);
        assertEquals(CalendarWidgetUpdater.formatYearMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                title.getText().toString());
    }
}
