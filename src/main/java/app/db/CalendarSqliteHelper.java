package app.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 打开从 assets 复制出的 calendar.db；表由资源文件带来，这里不建表也不升级。
 */
public class CalendarSqliteHelper extends SQLiteOpenHelper {

    public CalendarSqliteHelper(Context context, String name, Object factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
