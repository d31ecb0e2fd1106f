/*
 * Keeps one pending update. Each call cancels the task posted on the previous handler, then posts
 * a new UpdateTask after the auto_update_interval resource, in milliseconds. new Handler() binds
 * to the calling thread's Looper, and any failure is only printed.
 */
package app.weather.update;

import android.content.Context;
import android.os.Handler;

import com.lu.weatherlib.R;

public class UpdateScheduler {
    public static Handler handler;
    public static Runnable task;

    public static void scheduleUpdate(Context context) {
        try {
            if (handler != null) {
                handler.removeCallbacks(task);
            }
            task = new UpdateTask(context);
            handler = new Handler();
            handler.postDelayed(task, context.getResources().getInteger(R.integer.auto_update_interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
