/*
 * Reads and writes calendar events in calendar_table through one static SQLiteDatabase opened via
 * DbHelper. getInstance rebuilds the singleton whenever that database is null or closed. The
 * constructor creates the database directory and file before opening. Writes turn a ScheduleBean
 * into values with toContentValues, and reads turn each row back with cursorToBean, so both must
 * change together with the columns list and the schema. Delete and update match on sys_id when it
 * is positive, otherwise on _id.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import android.database.sqlite.SQLiteDatabase;

import com.valletix.calendar.module.data.ScheduleBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDao {

	/**
	 * Shared by all instances and replaced on each construction; it is null if opening threw.
	 */
	public static SQLiteDatabase database;
	public static ScheduleDao instance;
	/**
	 * Projection for queryAll, queryById and queryByTypeAndRange; cursorToBean reads every one of
	 * these names, so each must stay here.
	 */
	public String[] columns = new String[] { "_id","date", "type",
			"title","status","dt_start",
			"dt_end","dt_edit","dt_real_happen",
			"is_ignore_year","has_alarm","is_on_time",
			"remind_minute","sys_id"};
	public String dbDir;
	public File dirFile;
	public File dbFile;

	public ScheduleDao(Context context) {
		// Directory the platform uses for this database name, with a trailing slash so the file
		// name can be appended.
		dbDir = context.getDatabasePath(DbHelper.DB_NAME).getParent()+"/";
		dirFile = new File(dbDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		dbFile = new File(dbDir+DbHelper.DB_NAME);
		// An empty file is created up front; a failure is only logged and opening still proceeds.
		if (!dbFile.exists()) {
			try {
				dbFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			DbHelper dbHelper = new DbHelper(context);
			database = dbHelper.getWritableDatabase();
		} catch (Exception e) {
			database = null;
		}
	}
	public static ScheduleDao getInstance(Context context) {
		synchronized (ScheduleDao.class) {
			boolean isOpen = false;
			if (database!=null)
				isOpen = database.isOpen();
			// A new instance, and with it a newly opened database, is built when none exists or
			// the shared database is null or closed. The application context keeps any activity
			// out of the static.
			if (instance==null || database==null || !isOpen){
				instance = new ScheduleDao(context.getApplicationContext());
			}
		}
		return instance;
	}

	public int deleteSchedule(long id,long sysId) {
    	// With a positive sysId, every row with that sys_id is deleted and id is ignored;
    	// otherwise the row with _id equal to id is deleted. Returns the number of deleted rows.
    	if (sysId>0){
    		return database.delete("calendar_table","sys_id=?",
    				new String[]{String.valueOf(sysId)});
		}
		return database.delete("calendar_table","_id=?",
				new String[]{String.valueOf(id)});
	}

	public void clearAll() {
		database.execSQL("DELETE FROM calendar_table");
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor queryIdAndType() {
		String[] colums = new String[]{"_id","type"};
		return database.query("calendar_table", colums, null,
				null, null, null, null);
	}

	public List<ScheduleBean> queryAll() {
		List<ScheduleBean> mList = new ArrayList<>();
		Cursor query = database.query("calendar_table", columns, null,
				null, null, null, null);
		if (query!=null){
			while (query.moveToNext()){
				mList.add(cursorToBean(query));
			}
			query.close();
		}
		return mList;
	}

	public ScheduleBean queryById(long id) {
		ScheduleBean data = null;
		Cursor cursor = database.query("calendar_table", columns, "_id=?",
				new String[]{String.valueOf(id)}, null, null, null);
		// Returns null when no row has this _id; the cursor is closed on both branches.
		if (cursor!=null && cursor.moveToFirst()) {
			data = cursorToBean(cursor);
			cursor.close();
		} else if (cursor!=null) {
			cursor.close();
		}
		return data;
	}

	public ArrayList<ScheduleBean> queryByTypeAndRange(long type,long start,long end){
		ArrayList<ScheduleBean> data = new ArrayList<>();
		// Keeps events of the given type lying wholly inside the inclusive range, ordered by start
		// time. An event from 100 to 250 matches start 100 and end 250, but not end 200.
		String where = "(type=?)AND" +
				"(dt_start>=?)AND" +
				"(dt_end<=?)";
		Cursor cursor = database.query("calendar_table", columns,where,
				new String[]{String.valueOf(type),String.valueOf(start),String.valueOf(end)},
				null, null, "dt_start ASC");
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				data.add(cursorToBean(cursor));
			}
			cursor.close();
		}
		return data;
	}

	public LongSparseArray<String> queryIgnoreYearMap(){
		LongSparseArray<String> map = new LongSparseArray<>();
		String[] colums = new String[]{"_id","is_ignore_year"};
		// Maps _id to is_ignore_year text, for rows whose type is 2 or higher only.
		String where = "(type>=?)";
		Cursor cursor = database.query("calendar_table", colums,where,
				new String[]{String.valueOf(2)},
				null, null, null, null);
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				map.put(cursor.getLong(cursor.getColumnIndex("_id"))
						,cursor.getString(cursor.getColumnIndex("is_ignore_year")));
			}
			cursor.close();
		}
		return map;
	}

	public LongSparseArray<String> queryRealHappenMap(){
		LongSparseArray<String> map = new LongSparseArray<>();
		String[] colums = new String[]{"_id","dt_real_happen"};
		String where = "(type>=?)";
		Cursor cursor = database.query("calendar_table", colums,where,
				new String[]{String.valueOf(2)},
				null, null, null, null);
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				map.put(cursor.getLong(cursor.getColumnIndex("_id"))
						, cursor.getString(cursor.getColumnIndex("dt_real_happen")));
			}
			cursor.close();
		}
		return map;
	}

	public LongSparseArray<Integer> queryStatusMap(int minType){
		LongSparseArray<Integer> map = new LongSparseArray<>();
		String[] colums = new String[]{"_id","status"};
		// Unlike the two maps above, the minimum type comes from the caller.
		String where = "(type>=?)";
		Cursor cursor = database.query("calendar_table", colums,where,
				new String[]{String.valueOf(minType)},
				null, null, null, null);
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				map.put(cursor.getLong(cursor.getColumnIndex("_id"))
						, cursor.getInt(cursor.getColumnIndex("status")));
			}
			cursor.close();
		}
		return map;
	}

	public long insert(ScheduleBean data){
		ContentValues values = toContentValues(data);
		// Returns the new row id, or -1 on failure. _id is not among the values, so SQLite assigns
		// it.
		return database.insert("calendar_table", null, values);
	}

	public final ContentValues toContentValues(ScheduleBean data) {
		ContentValues values = new ContentValues();
		values.put("type",data.getType());
		values.put("title",data.getTitle());
		values.put("status",data.getStatus());
		values.put("date",data.getDate());
		values.put("dt_start",data.getStartMillis());
		values.put("dt_end", data.getEndMillis());
		values.put("dt_edit", data.getEditMillis());
		// dt_real_happen and is_ignore_year come from the bean's tag and tag2 fields, and
		// cursorToBean maps them back the same way.
		values.put("dt_real_happen", data.getTag());
		values.put("is_ignore_year", data.getTag2());
		values.put("sys_id", data.getSysId());
		if (data.isHasAlarm()){
			values.put("has_alarm",1);
		}else {
			values.put("has_alarm",0);
		}
		if (data.isOnTime()){
			values.put("is_on_time",1);
		}else {
			values.put("is_on_time",0);
		}
		values.put("remind_minute", data.getMinutesFirst());
		return values;
	}


	public final ScheduleBean cursorToBean(Cursor cursor) {
		ScheduleBean data = new ScheduleBean();
		data.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		data.setType(cursor.getInt(cursor.getColumnIndex("type")));
		data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
		data.setDate(cursor.getString(cursor.getColumnIndex("date")));
		data.setStartMillis(cursor.getLong(cursor.getColumnIndex("dt_start")));
		data.setEndMillis(cursor.getLong(cursor.getColumnIndex("dt_end")));
		data.setEditMillis(cursor.getLong(cursor.getColumnIndex("dt_edit")));
		// Both values are read as numbers and then turned into strings; a stored 5 becomes the tag
		// "5".
		data.setTag(String.valueOf(cursor.getLong(cursor.getColumnIndex("dt_real_happen"))));
		data.setTag2(String.valueOf(cursor.getInt(cursor.getColumnIndex("is_ignore_year"))));
		data.setSysId(cursor.getLong(cursor.getColumnIndex("sys_id")));
		// has_alarm 0 clears the alarm and zeroes minutes. has_alarm 1 restores the alarm, its
		// minutes and the on-time flag. Any other value leaves these fields as the new bean set
		// them.
		switch (cursor.getInt(cursor.getColumnIndex("has_alarm"))){
			case 0:
				data.setHasAlarm(false);
				data.setMinutes(0);
				break;
			case 1:
				// On-time is reset before is_on_time is read, so a value other than 0 or 1 leaves
				// it false.
				data.setOnTime(false);
				data.clearMinutes();
				data.setHasAlarm(true);
				data.setMinutes(cursor.getInt(cursor.getColumnIndex("remind_minute")));
				switch (cursor.getInt(cursor.getColumnIndex("is_on_time"))){
					case 0:
						data.setOnTime(false);
						break;
					case 1:
						data.setOnTime(true);
						break;
				}
				break;
		}
		return data;
	}

	public int update(ScheduleBean data,long sysId){
		ContentValues values = toContentValues(data);
		// As with delete, a positive sysId updates every row with that sys_id, and otherwise the
		// bean's own id selects the row. The values include sys_id, so the row takes the bean's
		// sys_id.
		if (sysId>0){
			return database.update("calendar_table", values,
					"sys_id=?", new String[]{String.valueOf(sysId)});
		}
		return database.update("calendar_table", values,
				"_id=?", new String[]{String.valueOf(data.getId())});
	}


}
