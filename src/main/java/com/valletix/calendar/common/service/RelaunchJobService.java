/*
 * Job that clears all activities when ActivityTimer reports they should be cleared, retrying after
 * an exception.
 */
package com.valletix.calendar.common.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.device.ActivityStack;
import app.device.Logger;
import app.lifecycle.ActivityTimer;
import app.ad.AppHelper;

/***
 * 若ActivityTimer 判定需要清空，则清空所有Activity
 */
public class RelaunchJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.i("RelaunchJobService运行了...");
        try {
            // The reset runs only when the timer asks for it and at least one activity is on the
            // stack; an empty stack leaves nothing to clear.
            if (ActivityTimer.getInstance().shouldClearAll()) {
                if (ActivityStack.size() > 0) {
                    AppHelper.resetAppState(true);
                    Logger.i("RelaunchJobService 清空所有Activity.....");
                }
            }
            Logger.i("RelaunchJobService运行了...,重启app ，不再重试");
            // Reports success without a reschedule, so a normal run is never repeated.
            jobFinished(jobParameters, false);

        } catch (Exception e) {
            Logger.i("RelaunchJobService运行了...,抛异常 ，需要重试");
            e.printStackTrace();
            // Keep the job running so the reschedule request below is honoured.
            jobFinished(jobParameters, true);
            // On an exception the job is finished with a reschedule request so the clear is tried
            // again.
            return true;
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.i("RelaunchJobService运行了... onStopJob");
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("RelaunchJobService运行了... onDestroy");

    }
}
