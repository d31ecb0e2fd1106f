/*
 * Holds one calendar event with its reminder settings and can arm its own reminder. setDtstart
 * fills the derived date text, time text, year, month and day from the start time, so those match
 * the start time only when it is set through that method. schedule puts the bean into an Intent
 * for AlarmAlertBroadcastReceiver and sets a one-shot RTC_WAKEUP alarm; AlarmService chooses which
 * bean gets scheduled. hasAlarm is kept as an int where 1 means on.
 */
package com.valletix.module.calendar.model.bean;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;

import com.valletix.calendar.enums.TimeType;
import com.valletix.frame.model.dao.BaseEntity;
import com.valletix.module.calendar.alarmreminder.AlarmAlertBroadcastReceiver;

import java.util.Calendar;

import app.calendar.DateUtils;
import app.calendar.TimeUnits;

public class ScheduleBean extends BaseEntity{
    public static final int ZERO = 0, ONE = 1, TWO = 2;
    private static final long serialVersionUID = 1L;
    public int type;

    private long _id = -1;
    private long calendar_id = -1;
    private String title = "";
    private long dtstart;
    //End time
    private long dtend;
    private String description = "";
    private String duration = "";
    private int availability;
    private String rule = "";
    //Time zone
    private String event_timezone = "";

    /**
     * 1 means a reminder is set; isHasAlarm treats every other value, not just 0, as off.
     */
    private int hasAlarm = 0;
    //Year Month Day
    private int day, month, year;
    private String dateYMD = "", timeHM = "";
    //Minute
    private int remindMinute;
    /**
     * When 1, the reminder lead is fixed at one minute and remindMinute is ignored, both in
     * schedule and in AlarmService.
     */
    private int remindTag = 0;
    private boolean isCheck = false;


    public boolean isHasAlarm() {
        if (getHasAlarm() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores through setAlarm, so true becomes 1 and false becomes 0.
     */
    public void setHasAlarm(boolean hasAlarm) {
        if (hasAlarm) {
            setAlarm(1);
        } else {
            setAlarm(0);
        }
    }

    public void setAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public void schedule(Context context) {
        Intent alarmReminder = new Intent(context, AlarmAlertBroadcastReceiver.class);
        // The bean travels as a Serializable extra, so every field it holds must be serializable.
        alarmReminder.putExtra("alarm", this);
        PendingIntent sender;
        // From API level 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there; older levels get FLAG_CANCEL_CURRENT alone.
        if (Build.VERSION.SDK_INT >= 31){
            // Request code 0 with the same receiver means each call cancels and replaces the
            // previous pending reminder, so only one is armed at a time.
            sender = PendingIntent.getBroadcast(context, 0, alarmReminder, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }else{
            sender = PendingIntent.getBroadcast(context, 0, alarmReminder, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger falls remindMinute minutes before dtstart, or one minute for remindTag 1, as
        // AlarmService measures it. For example, 15 minutes fires at dtstart minus 900000 ms. It
        // fires once; the receiver then has AlarmService set the next.
        am.set(AlarmManager.RTC_WAKEUP, getDtstart() - TimeUnits.toMillis(1 == getRemindTag() ? 1 : getRemindMinute(), TimeType.MINUTE), sender);
    }

    /**
     * Builds a new Calendar at the current time in the default zone on each call; AlarmService
     * compares dtstart against it.
     */
    public Calendar getCurrentTime() {
        Calendar ret = Calendar.getInstance();
        ret.setTimeInMillis(System.currentTimeMillis());
        return ret;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getCalendar_id() {
        return calendar_id;
    }

    public void setCalendar_id(long calendar_id) {
        this.calendar_id = calendar_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDtstart() {
        return dtstart;
    }

    /**
     * Also derives dateYMD, timeHM and, through setDateYMD, year, month and day, passing the
     * millisecond value to DateUtils as its decimal string.
     */
    public void setDtstart(long dtstart) {
        this.dtstart = dtstart;
        setDateYMD(DateUtils.formatDateDot(String.valueOf(dtstart)));
        setTimeHM(DateUtils.formatTime(String.valueOf(dtstart)));
    }

    public long getDtend() {
        return dtend;
    }

    public void setDtend(long dtend) {
        this.dtend = dtend;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * Fills in the device's current zone on the first read when none is set and keeps it, so later
     * reads return that zone even if the device zone changes.
     */
    public String getEventTimezone() {
        if (TextUtils.isEmpty(event_timezone)) {
            event_timezone = Time.getCurrentTimezone();
        }
        return event_timezone;
    }

    public void setEventTimezone(String event_timezone) {
        this.event_timezone = event_timezone;
    }


    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public int getHasAlarm() {
        return hasAlarm;
    }

    public String getDateYMD() {
        return dateYMD;
    }

    /**
     * Private, so the date text changes only through setDtstart; the year, month and day parsed
     * here can still be overwritten through their public setters.
     */
    private void setDateYMD(String dateYMD) {
        this.dateYMD = dateYMD;
        setYear(DateUtils.getYear(dateYMD));
        setMonth(DateUtils.getMonth(dateYMD));
        setDay(DateUtils.getDayOfMonth(dateYMD));
    }

    public String getTimeHM() {
        return timeHM;
    }

    private void setTimeHM(String timeHM) {
        this.timeHM = timeHM;
    }

    public int getRemindMinute() {
        return remindMinute;
    }

    public void setRemindMinute(int remindMinute) {
        this.remindMinute = remindMinute;
    }

    public int getRemindTag() {
        return remindTag;
    }

    public void setRemindTag(int remindTag) {
        this.remindTag = remindTag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    /**
     * Formatted from dtstart on each call rather than stored like dateYMD.
     */
    public String getYMDHM_DOT() {
        return DateUtils.formatDateTimeDot(String.valueOf(getDtstart()));
    }

    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }
}
