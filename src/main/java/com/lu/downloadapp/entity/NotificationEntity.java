/*
 * Shows and updates a download-progress notification built from a custom RemoteViews layout.
 * createNotification must run first: it picks a random id, gets the NotificationManager, creates a
 * silent low-importance channel on Android 8+, fills the layout with the file name, 0% and a
 * theme-dependent color scheme, and then posts the notification. updateNotificationProgress
 * rewrites the bar and the percentage text and reposts under the same id, and
 * updateNotificationOnEnd cancels the notification. Both do nothing if building the notification
 * failed. setCanDelete only takes effect if it is called before createNotification.
 */
package com.lu.downloadapp.entity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lu.autoupdate.R;

import java.util.Random;

import lib.core.theme.utils.ThemeUtils;

public class NotificationEntity{

    /**
     * 通过通知栏下载时 提的那个notificationId.
     */
    private int mNotificationId;

    /**
     * 是否可以删除
     */
    private boolean isCanDelete = true;

    /**
     * 通知信息
     */
    private Notification mNotification;

    /**
     * 通知管理器
     */
    private NotificationManager mNotificationManager;

    /**
     * 上下文对象
     */
    private Context context;

    public NotificationEntity(Context context){
        this.context = context;
    }


    /**
     * Needs mNotificationManager to be assigned first. The channel id must match the one passed to
     * Notification.Builder in getNotification, and the null sound keeps download updates silent.
     */
    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "com.lu.aweather_download";
            String channelName = "下载通知";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

    }

    /**
     * API 26+ uses the channel-aware builder with the same channel id, while older versions use
     * NotificationCompat without a channel. Any exception yields null, which createNotification
     * treats as "post nothing".
     */
    private Notification getNotification(int smallIcon, RemoteViews views) {
        try {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
                Notification.Builder builder = new Notification.Builder(context, "com.lu.aweather_download");
                builder.setSmallIcon(smallIcon);
                builder.setTicker(context.getString(R.string.download_start));
                builder.setContent(views);
                return builder.build();
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(smallIcon);
                builder.setTicker(context.getString(R.string.download_start));
                builder.setContent(views);
                return builder.build();
            }
        } catch (Exception e) {

            return null;
        }
    }

    public int createNotification(String apkFileName) {
        // Any int, including a negative one, is accepted as a notification id.
        this.mNotificationId = new Random().nextInt();
        // Cleared so that a failed build leaves the update methods as no-ops instead of touching
        // an earlier notification.
        mNotification = null;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        RemoteViews rv = new RemoteViews(context.getPackageName(),R.layout.layout_widget_download_notification);

        rv.setTextViewText(R.id.DownloadFileName,String.format(context.getResources().getString(R.string.label_tip_download_title), apkFileName));
        rv.setTextViewText(R.id.DownloadFilePercent,  String.format(context.getResources().getString(R.string.label_download_progress), "0%"));
        //刷新进度条
        rv.setProgressBar(R.id.DownloadProgress,100, 0, false);
        // The request code is this notification's id, so each instance gets its own PendingIntent
        // whose extra holds its own id.
        Intent notificationIntent = new Intent("delete_notification_action");
        notificationIntent.setPackage(context.getPackageName());
        notificationIntent.putExtra("notificationid", mNotificationId);
        PendingIntent deleteIntent;
        // API 31+ requires an explicit mutability flag. FLAG_UPDATE_CURRENT replaces the extras of
        // an existing PendingIntent that has the same request code.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            deleteIntent = PendingIntent.getBroadcast(context, mNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            deleteIntent = PendingIntent.getBroadcast(context, mNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        rv.setOnClickPendingIntent(R.id.delete, deleteIntent);
        // Read only here, so changing canDelete after posting does not affect a notification that
        // is already shown.
        if(!isCanDelete()){
            rv.setViewVisibility(R.id.delete, View.GONE);
        }

        int res_logo;
        int bgColor;
        int textColor;
        // In night mode the layout gets a white logo on black, otherwise a dark logo on a light
        // background. The chosen logo is also the status-bar small icon.
        if (ThemeUtils.isNightMode(context)) {
            res_logo = R.drawable.pic_download_logo_white;
            bgColor = Color.parseColor("#000000");
            textColor = Color.parseColor("#ECF3F4");
        } else {
            res_logo = R.drawable.pic_download_logo_blark;
            bgColor = Color.parseColor("#ECF3F4");
            textColor = Color.parseColor("#000000");
        }
        rv.setTextColor(R.id.DownloadFileName, textColor);
        rv.setTextColor(R.id.DownloadFilePercent, textColor);
        rv.setInt(R.id.notificationLayout, "setBackgroundColor", bgColor);
        rv.setImageViewBitmap(R.id.DownloadLogo, BitmapFactory.decodeResource(context.getResources(), res_logo));

        mNotification = getNotification(res_logo, rv);
        // The id is still returned when nothing was posted; progress and end updates then do
        // nothing.
        if (mNotification == null) {
            return mNotificationId;
        }
        // Tapping the notification launches the class of the given context, with request code 0.
        Intent intent = new Intent(context,context.getClass());
        PendingIntent pIntent;
        if (android.os.Build.VERSION.SDK_INT >= 31) {

            pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {

            pIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }
        mNotification.contentIntent = pIntent;
        mNotificationManager.notify(mNotificationId , mNotification);

        return mNotificationId;
    }

    public int getNotificationId() {
        return mNotificationId;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public void updateNotificationOnEnd() {
        if (mNotification != null) {
            mNotificationManager.cancel(mNotificationId);
        }
    }

    public void updateNotificationProgress(int percent) {

        if (mNotification != null) {
            // contentView is the RemoteViews given to setContent, so edits change the posted
            // layout and notify reposts it. For example, percent 45 sets the bar to 45 of 100 and
            // formats the label with "45%".
            mNotification.contentView.setProgressBar(R.id.DownloadProgress,100, percent, false);
            mNotification.contentView.setTextViewText(R.id.DownloadFilePercent,String.format(context.getResources().getString(R.string.label_download_progress), percent + "%"));
            mNotificationManager.notify(mNotificationId, mNotification);
        }
    }
}
