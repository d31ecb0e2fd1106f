/*
 * Job that refreshes every notification widget through NotificationWidgetManager.updateAll.
 * Callers set it up with scheduleUpdateJob and remove it with cancelUpdateJob, and both use the
 * same fixed job id, so at most one refresh is pending.
 */
package com.valletix.calendar.common.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.lu.base.BaseApplication;

import app.device.Logger;
import calendar.notification.widget.NotificationWidgetManager;

/**
 *   Job that refreshes the notification widgets after a scheduled delay.
 */
public class NotificationUpdateService extends JobService {

    /**
     * Differs from id 1 used by the widget guard job, so the two jobs do not replace each other.
     */
    private static final int JOB_ID = 2;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        try {
            Logger.i("NotificationUpdateService onStartJob");
            NotificationWidgetManager.getInstance().updateAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refresh runs synchronously, so false reports the job as finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.i("NotificationUpdateService onStopJob ..");
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("NotificationUpdateService onDestroy ..");
    }

    /**
     * Requires API 21, where JobScheduler appeared; on older systems nothing is scheduled.
     */
    public static void scheduleUpdateJob(long delayMills) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                JobScheduler jobScheduler = (JobScheduler) BaseApplication.getAppContext().
                        getSystemService(Context.JOB_SCHEDULER_SERVICE);

                // Cancelling first discards any earlier pending refresh, so the last caller's
                // delay wins.
                jobScheduler.cancel(JOB_ID);

                JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                        new ComponentName(BaseApplication.getAppContext().getPackageName(),
                                NotificationUpdateService.class.getName()));
                // Equal latency and deadline make the job run as close to delayMills after
                // scheduling as the scheduler allows; a delay of 0 runs it right away.
                builder.setMinimumLatency(delayMills);
                builder.setOverrideDeadline(delayMills);
                jobScheduler.schedule(builder.build());
            } catch (Exception e) {
            }
        }
    }
    /**
     * Removes the pending refresh by the same id; it does nothing below API 21.
     */
    public static void cancelUpdateJob() {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                JobScheduler jobScheduler = (JobScheduler) BaseApplication.getAppContext().
                        getSystemService(Context.JOB_SCHEDULER_SERVICE);

                jobScheduler.cancel(JOB_ID);
            } catch (Exception e) {
            }
        }
    }
}
