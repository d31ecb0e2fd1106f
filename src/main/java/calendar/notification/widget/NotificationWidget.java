/*
 * Contract for one persistent notification: builds it, optionally with a count, refreshes it and
 * gives its id.
 */
package calendar.notification.widget;

import android.app.Notification;
import android.content.Context;

public interface NotificationWidget {
    Notification buildNotification(Context context);
    Notification buildNotificationWithCount(Context context, int count);
    void refresh(Context context);
    int getId();
}
