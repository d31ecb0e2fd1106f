/*
 * Carries a widget's name, its refresh delay in milliseconds and its request code between intents
 * and scheduled tasks.
 */
package com.valletix.calendar.common.notification;

public class NotificationWidgetBean {
    public String name;
    public long updateTimeMillis;
    public int requestCode;
}
