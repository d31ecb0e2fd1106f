/*
 * Deletes calendar events by id: doInBackground passes the stored id string to
 * CalendarEventManager.deleteByIds, and the boolean it returns goes to CallbackTask, which was
 * given the ResultCallback.
 */
package app.calendar.async;

import android.content.Context;

import app.calendar.provider2.CalendarEventManager;
import app.ui.callback.ResultCallback;
import app.ui.task.CallbackTask;

public class DeleteScheduleTask extends CallbackTask<Boolean> {
    public String scheduleIds=null;

    public DeleteScheduleTask(Context context, String scheduleIds, ResultCallback<Boolean> resultCallback) {
        super(context, resultCallback);
        this.scheduleIds = scheduleIds;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean deleted = false;
        CalendarEventManager eventManager=new CalendarEventManager(context);
        // A null or empty id string yields false with no provider call at all, and each run builds
        // a new manager from the task's context.
        deleted=eventManager.deleteByIds(scheduleIds);
        return deleted;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }
}
