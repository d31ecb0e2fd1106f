/*
 * Looks up a calendar's id in the Android calendar provider by calendar name and account name. A
 * single shared instance comes from double-checked locking on instanceLock, with a volatile field
 * so other threads see a fully built object. findCalendarId scans every calendar row in Java and
 * returns the first match's _ID. It returns -1 when nothing matches or the query yields no rows,
 * and it closes the cursor on every path.
 */
package app.calendar.provider2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

public final class CalendarAccountHelper {

    public static String LOCAL_ACCOUNT_NAME = "LOCAL";
    public static String HOLIDAY_CALENDAR_NAME = "legalHoliday";
    public static String SOLAR_TERMS_CALENDAR_NAME = "24SolarTerms";
    public static volatile CalendarAccountHelper instance;
    public static Object instanceLock = new Object();
    public String DEFAULT_ACCOUNT_NAME = "account@mail.example";
    public static String PHONE_ACCOUNT_NAME = "Phone";

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads from both creating one.
     */
    public static CalendarAccountHelper getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CalendarAccountHelper();
                }
            }
        }
        return instance;
    }

    public long findCalendarId(Context context, String calendarName,
                               String accountName) {
        // -1 is the "not found" result that callers test with > -1.
        long calendarId = -1;
        Cursor cursor = null;
        try {
            // No projection or selection is passed, so every calendar row and column comes back
            // and matching happens in the loop.
            Uri uri = Uri.parse("content://com.android.calendar" + "/calendars");

            cursor = context.getContentResolver().query(uri, null, null, null,
                    null);

            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                do {
                    String name = cursor.getString(cursor
                            .getColumnIndex(Calendars.NAME));

                    String accName = cursor.getString(cursor
                            .getColumnIndex(Calendars.ACCOUNT_NAME));

                    if (!TextUtils.isEmpty(accName)) {

                        // The account must equal the requested account or DEFAULT_ACCOUNT_NAME,
                        // ignoring case. Rows with an empty account are never matched.
                        if (accName.equalsIgnoreCase(accountName)
                                || accName.equalsIgnoreCase(DEFAULT_ACCOUNT_NAME)) {

                            // A row with no name matches only when the requested account is the
                            // phone account. Otherwise the name must equal calendarName ignoring
                            // case. For example, asking for legalHoliday under LOCAL matches a row
                            // named LEGALHOLIDAY on account local.
                            if (name == null & accountName
                                    .equalsIgnoreCase(PHONE_ACCOUNT_NAME)) {
                                calendarId = cursor.getLong(cursor
                                        .getColumnIndex(Calendars._ID));
                                break;
                            } else if (!TextUtils.isEmpty(name)
                                    && name.equalsIgnoreCase(calendarName)) {
                                calendarId = cursor.getLong(cursor
                                        .getColumnIndex(Calendars._ID));
                                break;
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return calendarId;
    }
}
