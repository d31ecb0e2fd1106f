package app.calendar.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

/**
 * Test-only stand-in for the system calendar provider (Robolectric has none): the calendars,
 * events, reminders and extendedproperties tables under CalendarContract's authority, with the
 * provider's own effects the app relies on — an event takes its calendar's account name, a
 * reminder sets the event's hasAlarm, deleting an event removes its reminders and properties.
 */
public class SystemCalendarProvider extends ContentProvider {

    public SQLiteDatabase db;

    /** Registers a fresh provider for CalendarContract.AUTHORITY and returns it. */
    public static SystemCalendarProvider register() {
        return Robolectric.buildContentProvider(SystemCalendarProvider.class).create(CalendarContract.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars(_id INTEGER PRIMARY KEY, name TEXT, account_name TEXT, account_type TEXT,"
                + " calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER,"
                + " allowedReminders TEXT, ownerAccount TEXT, visible INTEGER, calendar_timezone TEXT)");
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT,"
                + " dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, duration TEXT, rrule TEXT,"
                + " hasAlarm INTEGER DEFAULT 0, availability INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, account_name TEXT)");
        db.execSQL("CREATE TABLE reminders(_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
        db.execSQL("CREATE TABLE extendedproperties(_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        return true;
    }

    /** Table of content://com.android.calendar/TABLE[/ID], and the id selection if any. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id=" + Long.parseLong(uri.getPathSegments().get(1));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        if (table.equals("events")) {
            Cursor c = db.rawQuery("SELECT account_name FROM calendars WHERE _id=?",
                    new String[]{values.getAsString("calendar_id")});
            if (c.moveToFirst()) {
                values.put("account_name", c.getString(0));
            }
            c.close();
        }
        long id = db.insert(table, null, values);
        if (table.equals("reminders")) {
            db.execSQL("UPDATE events SET hasAlarm=1 WHERE _id=?", new Object[]{values.getAsLong("event_id")});
        }
        return ContentUris.withAppendedId(Uri.parse("content://" + CalendarContract.AUTHORITY + "/" + table), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = uri.getPathSegments().get(0);
        String where = where(uri, selection);
        if (table.equals("events")) {
            String ids = "SELECT _id FROM events" + (where == null ? "" : " WHERE " + where);
            db.execSQL("DELETE FROM reminders WHERE event_id IN (" + ids + ")", args == null ? new Object[0] : args);
            db.execSQL("DELETE FROM extendedproperties WHERE event_id IN (" + ids + ")", args == null ? new Object[0] : args);
        }
        return db.delete(table, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
