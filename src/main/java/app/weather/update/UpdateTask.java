/*
 * When run, broadcasts the BootReceiver action to this app's own package, unless the local hour is
 * before six. HOUR_OF_DAY runs from 0 to 23, so the upper bound always holds and only hours 0 to 5
 * skip the broadcast.
 */
package app.weather.update;

import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

public class UpdateTask implements Runnable {
    public Context context;

    public UpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour <= 24) {
            Intent intent = new Intent("com.lu.weather.receiver.BootReceiver");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
