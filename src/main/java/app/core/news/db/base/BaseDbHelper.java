package app.core.news.db.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

/**
 * 资讯收藏/阅读历史数据库：建表（collection_table、history_table）与两张表共用的查询。
 * The DAOs open and close the database on every call through {@link #dbHelper}.
 */
public class BaseDbHelper<T> {
    public static final String DB_NAME = "news_data.db";
    public static final int DB_VERSION = 1;

    private static final String COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, channelId INTEGER, "
            + "articleId TEXT, newsSourceType INTEGER, isShare INTEGER, resource TEXT, cmtnum INTEGER, timestamp INTEGER, "
            + "reserveField TEXT, resourceAvatar TEXT, playcnt INTEGER)";

    public final String TAG = getClass().getSimpleName();
    public final SQLiteOpenHelper dbHelper;

    public BaseDbHelper(Context context) {
        dbHelper = new OpenHelper(context.getApplicationContext());
    }

    static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS collection_table " + COLUMNS);
            db.execSQL("CREATE TABLE IF NOT EXISTS history_table " + COLUMNS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Whether a row of the table has the value in the column. A null value matches nothing.
     */
    public boolean exists(String table, String column, String value) {
        if (value == null) {
            return false;
        }
        boolean found = false;
        Cursor cursor = null;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        try {
            cursor = database.query(table, new String[]{"id"}, column + " = ?", new String[]{value}, null, null, null, "1");
            found = cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
            dbHelper.close();
        }
        return found;
    }

    /**
     * The where clause for rows whose timestamp (ms) falls between the start day's 00:00 and the
     * end day's 24:00, local time. Months are zero-based, as Calendar.MONTH.
     */
    public String buildDateSelection(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, startMonth, startDay, 0, 0, 0);
        long start = calendar.getTimeInMillis();
        calendar.clear();
        calendar.set(endYear, endMonth, endDay, 0, 0, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long end = calendar.getTimeInMillis();
        return "timestamp >= " + start + " and timestamp < " + end;
    }
}
