/*
 * Runs the redraw scheduled by BaseAppWidgetProvider about an hour after a widget update,
 * refreshing every widget type through a fresh WidgetManager in supported locales.
 */
package com.valletix.calendar.common.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.device.LocaleUtils;
import app.ads.config.WidgetManager;

public class GuardJobService extends JobService{

    @Override
    public boolean onStartJob(JobParameters params) {
        WidgetManager helper = new WidgetManager(this);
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
        // All the work is done synchronously, so false tells the scheduler the job is already
        // finished; it is not rescheduled from here, only from the next widget update.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
