/*
 * Job that asks NotificationWidgetManager to show all notification widgets, logging any failure
 * only in debug builds.
 */
package com.valletix.calendar.common.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.lu.base.BaseApplication;

import app.device.CrashHandler;
import app.device.Logger;
import calendar.notification.widget.NotificationWidgetManager;

/**
 *   Job that shows the notification widgets.
 */
public class NotificationJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Exceptions are caught so a failure never escapes onStartJob; the finally block logs
        // completion in debug builds either way.
        try {
            NotificationWidgetManager.getInstance().showAllWidgets(BaseApplication.getAppContext());
        } catch (Exception e) {
           if (BaseApplication.isDebug()) {
                Logger.i("NotificationJobService onStartJob  exception " + CrashHandler.getStackTraceText(e));
            }
        }finally{
           if (BaseApplication.isDebug()) {
             Logger.i("NotificationJobService onStartJob  jobFinished");
            }
        }
        // Work finishes before returning, so false marks the job as done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.i("NotificationJobService onStopJob ..");
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("NotificationJobService onDestroy ..");
    }
}
