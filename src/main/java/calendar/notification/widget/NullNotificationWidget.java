/*
 * A do-nothing NotificationWidget: it builds null notifications, refreshes nothing and reports id
 * -1, so showNotification posts nothing for it.
 */
package calendar.notification.widget;

import android.app.Notification;
import android.content.Context;

public class NullNotificationWidget implements NotificationWidget {
    @Override
    public Notification buildNotification(Context context) {
        return null;
    }

    @Override
    public void refresh(Context context) {

    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public Notification buildNotificationWithCount(Context context, int count) {
        return null;
    }
}
