/*
 * Reads and deletes events in the Android calendar provider through raw content URIs for events
 * and reminders, turning rows into model ScheduleBean objects. Queries are built as SQL
 * where-strings. buildSelection excludes the local solar-terms and legal-holiday calendars found
 * through CalendarAccountHelper, adds a caller filter, and the result always contains the
 * deleted-row condition. Date ranges become a dtstart window joined onto that selection. Cursor
 * results go through cursorToSchedules, which closes the cursor. Each row converted by
 * cursorToSchedule may cause a second reminders query when the event has an alarm. All queries run
 * synchronously on the calling thread.
 */
package app.calendar.provider2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.valletix.frame.utils.BaseArrayList;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.device.Logger;

public class CalendarEventManager {
    public final String tag = CalendarEventManager.class.getSimpleName();
    public Context context;
    public ContentResolver resolver;
    public CalendarAccountHelper accountHelper;
    public Uri eventsUri = null;
    public Uri remindersUri = null;
    public String eventIdSelection = "";

    public CalendarEventManager(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.accountHelper = CalendarAccountHelper.getInstance();
        eventsUri = Uri.parse("content://com.android.calendar/events");
        remindersUri = Uri.parse("content://com.android.calendar/reminders");
        // One placeholder, bound to the event id in getReminderMinutes.
        eventIdSelection = "(event_id= ?)";
    }

    /**
     * 该方法用来追加看一下当前的where 语句中是否包含
     * 已删除数据的过滤条件，如果没有也加以追加
     */
    public final String appendDeletedFilter(String whereFilter) {
        // An empty filter becomes the deleted-row condition alone. The contains
        // check stops a second copy from being appended.
        if (TextUtils.isEmpty(whereFilter)) {
            whereFilter = "(deleted != 1)";
        } else if (!whereFilter.contains("(deleted != 1)")) {
            // For example, "(dtstart >= 5)" becomes "(dtstart >= 5) AND (deleted != 1)".
            whereFilter += " AND (deleted != 1)";
        }
        return whereFilter;
    }

    /**
     * 通过构建selection 的语句 可以改变查询的策略
     * 举个例子：从某个时间段到某个时间段，然后有去除一些日历的类型
     */
    public final String buildSelection(String filter) {
        String selection = "";

        //构造查询条件
        long calendarID = accountHelper.findCalendarId(context,
                CalendarAccountHelper.SOLAR_TERMS_CALENDAR_NAME,
                CalendarAccountHelper.LOCAL_ACCOUNT_NAME);

        // findCalendarId returns -1 when the calendar does not exist, and then no exclusion is
        // added. Each buildSelection call scans the calendars table twice.
        if (calendarID > -1) {
            selection = "( calendar_id!=" + calendarID + " )";
        }

        calendarID = accountHelper.findCalendarId(context,
                CalendarAccountHelper.HOLIDAY_CALENDAR_NAME,
                CalendarAccountHelper.LOCAL_ACCOUNT_NAME);

        if (calendarID > -1) {
            // With ids 4 and 7 this gives "( calendar_id!=4 )AND( calendar_id != 7 )". The
            // parentheses keep the space-less AND valid.
            selection = joinSelections(selection,
                    "( calendar_id != " + calendarID + " )");
        }

        //追加一下条件判断，过滤的条件信息
        selection = joinSelections(selection, filter);

        //追加删除的
        selection = appendDeletedFilter(selection);
        return selection;
    }


    /**
     * ids is inserted verbatim into an in-list, so it must already be a comma-separated id list.
     * For example, "3,8" gives "_id in (3,8)". A null or empty string returns false and nothing is
     * deleted.
     */
    public boolean deleteByIds(String ids) {

        if (!TextUtils.isEmpty(ids)) {
            String whereFilter = "_id in (" + ids + ")";
            return deleteRows(whereFilter);
        }
        return false;
    }

    /**
     * 删除数据库的对象
     */
    public boolean deleteRows(String whereFilter) {

        // All events are queried only to check that the table has rows. With no events the method
        // returns false without attempting the delete.
        Cursor cur = queryEvents();

        try {
            if (cur != null && cur.getCount() > 0) {

                int rows = resolver.delete(eventsUri, whereFilter, null);
                Logger.d(tag, "delete rows=" + rows);

                // Any count other than -1 is reported as success, including 0 matching rows.
                if (rows != -1) {
                    return true;
                }
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return false;
    }

    /**
     * 查询全部的日程
     */
    public List<ScheduleBean> getAllSchedules() {
        // An empty filter leaves just the calendar exclusions and the deleted-row condition.
        String selection = buildSelection("");
        Cursor cur = queryEventsWithFilter(null, selection);

        return cursorToSchedules(cur);
    }

    public final Cursor queryEvents() {
        return resolver.query(eventsUri, null, null, null, null);
    }

    public List<ScheduleBean> getSchedulesInRange(
            int startYear, int startMonth, int startDay,
            int endYear, int endMonth, int endDay) {
        String selection = buildSelection("");
        return getSchedulesInRangeWithFilter(startYear, startMonth, startDay, endYear, endMonth, endDay, selection);
    }

    public List<ScheduleBean> getSchedulesInRangeWithFilter(
            int startYear, int startMonth, int startDay,
            int endYear, int endMonth, int endDay, String filter) {

        // The date window is ANDed onto the caller's filter. getSchedulesInRange passes the full
        // buildSelection result here.
        filter = joinSelections(filter, buildDateRangeSelection(startYear, startMonth, startDay, endYear, endMonth, endDay));
        return querySchedules(null, filter);
    }

    public List<ScheduleBean> querySchedules(String[] selection, String filter) {
        Cursor cursor = queryEventsWithFilter(selection, filter);
        return cursorToSchedules(cursor);
    }

    /**
     * Returns null when the event has no reminder rows or the query throws. Otherwise it returns
     * the minutes in the order the provider returns them.
     */
    public List<Integer> getReminderMinutes(long eventID) {
        List<Integer> minutes = null;
        String scheduleID = String.valueOf(eventID);
        String[] selection = new String[]{scheduleID};

        Cursor cursor = resolver.query(remindersUri, null, eventIdSelection, selection, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                minutes = new ArrayList<Integer>();
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    int minute = cursor.getInt(cursor
                            .getColumnIndex(CalendarContract.Reminders.MINUTES));
                    minutes.add(minute);
                    cursor.moveToNext();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            minutes = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return minutes;
    }

    /**
     * An exception stops conversion and is printed rather than thrown. The cursor is closed either
     * way, so callers must not reuse it.
     */
    public final List<ScheduleBean> cursorToSchedules(Cursor cursor) {
        BaseArrayList<ScheduleBean> schedules = new BaseArrayList<>();

        try {
            if (cursor != null && cursor.getCount() > 0) {
                ScheduleBean schedule;
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    schedule = cursorToSchedule(cursor);
                    schedules.add(schedule);

                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return schedules.getBaseArrayList();
    }

    /**
     * this method converts the current record on the cursor to the model object
     *
     * @param cursor the current record on the cursor
     */
    public final ScheduleBean cursorToSchedule(Cursor cursor) {

        ScheduleBean schedule = new ScheduleBean();
        //calendar id
        schedule.setCalendar_id(cursor.getLong(cursor
                .getColumnIndex(CalendarContract.EventsEntity.CALENDAR_ID)));
        schedule.setTitle(cursor.getString(cursor
                .getColumnIndex(CalendarContract.EventsEntity.TITLE)));
        schedule.setDescription(cursor.getString(cursor
                .getColumnIndex(CalendarContract.EventsEntity.DESCRIPTION)));
        // 开始日期
        schedule.setDtstart(cursor.getLong(cursor
                .getColumnIndex(CalendarContract.EventsEntity.DTSTART)));
        // 结束日期
        schedule.setDtend(cursor.getLong(cursor
                .getColumnIndex(CalendarContract.EventsEntity.DTEND)));
        schedule.setEventTimezone(cursor.getString(cursor
                .getColumnIndex(CalendarContract.EventsEntity.EVENT_TIMEZONE)));

        schedule.setAlarm(cursor.getInt(cursor
                .getColumnIndex(CalendarContract.EventsEntity.HAS_ALARM)));

        schedule.setDuration(cursor.getString(cursor
                .getColumnIndex(CalendarContract.EventsEntity.DURATION)));

        schedule.setRule(cursor.getString(cursor
                .getColumnIndex(CalendarContract.EventsEntity.RRULE)));

        schedule.set_id(cursor.getLong(cursor
                .getColumnIndex(CalendarContract.EventsEntity._ID)));

        schedule.setAvailability(cursor.getInt(cursor
                .getColumnIndex(CalendarContract.EventsEntity.AVAILABILITY)));


        // Only the first reminder row is used. With reminders returned as 10 then 30 minutes,
        // remindMinute becomes 10. Each alarmed row costs an extra reminders query.
        if (schedule.isHasAlarm()) {
            List<Integer> minutes = getReminderMinutes(schedule.get_id());
            if (minutes != null) {
                int minute = minutes.get(0);
                schedule.setRemindMinute(minute);
            }
        }
        return schedule;
    }

    /**
     * 通过条件查询日历
     */
    public final Cursor queryEventsWithFilter(String[] selection, String filter) {

        // Here selection is the projection, and null returns all columns. The filter has no bound
        // arguments, so every value must already be written into the string.
        return resolver.query(eventsUri, selection, filter, null, null);
    }

    /**
     * 构建时间段的查询条件
     */
    public final String buildDateRangeSelection(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, startMonth, startDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();

        // The Calendar is reused, so milliseconds stay 0 from the earlier set. A range from day 1
        // to day 31 runs from 00:00:00.000 on the first day to 23:59:59.000 on the last.
        calendar.set(endYear, endMonth, endDay, 23, 59, 59);
        long end = calendar.getTimeInMillis();

        return buildTimeRangeSelection(start, end);
    }

    /**
     * 这个方法可以用来构造时间段的条件语句
     */
    public final String buildTimeRangeSelection(long start, long end) {
        // Both bounds are inclusive and only dtstart is tested, so an event that starts before
        // start is excluded even if it runs into the range.
        String selection = "( dtstart >= " + start + " ) AND ( dtstart <= "
                + end + " )";
        return selection;
    }

    public final String joinSelections(String selection, String filter) {

        // Both parts non-empty are joined by a bare "AND". A lone filter replaces the selection,
        // and a lone selection is kept unchanged by the empty branch.
        if (!TextUtils.isEmpty(selection) && !TextUtils.isEmpty(filter)) {
            selection = selection + "AND" + filter;
        } else if (TextUtils.isEmpty(selection) && !TextUtils.isEmpty(filter)) {
            selection = filter;
        } else if (!TextUtils.isEmpty(selection) && TextUtils.isEmpty(filter)) {
        } else {
            // Reached when both are empty or null, so null inputs come out as an empty string.
            selection = "";
        }
        return selection;
    }

}
