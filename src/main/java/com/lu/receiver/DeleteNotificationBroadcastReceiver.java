/*
 * When the delete_notification_action broadcast arrives, asks DownloadController to remove the
 * notification whose ID is in the notificationid extra, using -1 when that extra is absent.
 */
package com.lu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.module.update.util.DownloadController;

public class DeleteNotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if ("delete_notification_action".equals(intent.getAction())) {
            DownloadController.removeNotification(intent.getIntExtra
                    ("notificationid", -1), true);
        }
    }
}
