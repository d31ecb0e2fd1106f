/*
 * Opens the eventCalendar SQLite database at version 2 and creates its single calendar_table of
 * events with times, alarm flags, remind minutes and sys_id.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

	public static int DB_VERSION = 2;

	public static String DB_NAME = "eventCalendar.db";

	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table calendar_table" +
				"(_id Integer primary key," +
				"title varchar(100)," +
				"type Integer," +
				"status Integer," +
				"date varchar(100)," +
				"dt_start Long," +
				"dt_end Long," +
				"dt_edit Long," +
				"dt_real_happen Long," +
				"is_ignore_year Integer," +
				"has_alarm Integer," +
				"is_on_time Integer," +
				"remind_minute Integer," +
				"sys_id Integer)");

	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade adds the sys_id column, which fresh installs already get from onCreate.
		if (newVersion>oldVersion)
		db.execSQL("ALTER TABLE calendar_table ADD  sys_id Integer;");
	}
}
