/*
 * Stores and reads saved news items in the collection_table SQLite table through the dbHelper
 * inherited from BaseDbHelper. Every method opens its own database, runs one delete, insert, query
 * or count, and closes both the database and dbHelper in a finally block, so no connection is
 * shared between calls and calls need no set order. Errors are caught and logged rather than
 * thrown, and reach callers only as a 0, false or empty result. saveMessage writes the same column
 * names that queryMessages reads back, so a column added to one must be added to the other.
 */
package app.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lu.news.entity.NewsMessage;

import java.util.ArrayList;
import java.util.List;

import app.device.DateUtils;
import app.core.news.db.base.BaseDbHelper;

public class CollectionDao extends BaseDbHelper<NewsMessage> {

	public CollectionDao(Context context) {
		super(context);
	}

	/**
	 * Returns 1 unless the delete throws, so a URL that matches no row still yields 1; callers
	 * cannot tell a deleted row from a missing one by this value.
	 */
	public int deleteByUrl(String url) {
		String where = "url =? ";
		String[] args = new String[] { url };
		int result = 1;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			int row = database.delete("collection_table", where, args);
			Log.i(TAG, "delete row=" + row);
			if (row < 0) {
				result = 0;
			}
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			database.close();
			dbHelper.close();
		}
		return result;
	}
	/**
	 * 删除一条数据
	 */
	public int deleteByArticleId(String articleId) {
		// Same flow as deleteByUrl but keyed on articleId: 1 unless an exception occurs, 0 when
		// one does.
		String where = "articleId =? ";
		String[] args = new String[] { articleId };
		int result = 1;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			int row = database.delete("collection_table", where, args);
			Log.i(TAG, "delete row=" + row);
			if (row < 0) {
				result = 0;
			}
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			database.close();
			dbHelper.close();
		}
		return result;
	}
	public boolean deleteByIds(String ids){
		// ids is a comma-separated list placed straight into the clause, so "3,7" becomes "id in
		// (3,7)"; null or empty input returns false before any database work.
		if(TextUtils.isEmpty(ids)){
			return false;
		}
		int deletedNum = deleteWhere("id in ("+ids+")");
		// deleteWhere returns 0 both when nothing matched and when the delete failed, so false
		// covers either case.
		return deletedNum != 0;
	}
	
	/**
	 * 删除某个条件下的所有数据
	 */
	public int deleteWhere(String whereClause) {
		// No arguments are bound, so the clause must carry its values inline; a null clause
		// deletes every row, as SQLiteDatabase.delete treats null as no filter.
		int row = 0;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {

			row = database.delete("collection_table", whereClause, null);
			Log.i(TAG, "delete row=" + row);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			database.close();
			dbHelper.close();
		}
		return row;
	}

	/**
	 * 保存一条数据
	 */
	public int saveMessage(NewsMessage newsMessage) {
		// Returns 1 on success and 0 otherwise; on success the new row id is also written into
		// newsMessage.id.
		int result = 0;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("title", newsMessage.title);
		values.put("url", newsMessage.url);
		values.put("channelId", newsMessage.channelId);
		values.put("articleId", newsMessage.articleId);
		values.put("newsSourceType", newsMessage.newsSourceType);
		// Stored as 1 or 0; queryMessages turns any nonzero value back into true.
		values.put("isShare",newsMessage.isShare?1:0);
		values.put("resource", newsMessage.resource);

		values.put("cmtnum", newsMessage.cmtNum);

		values.put("timestamp", newsMessage.timestamp);
		values.put("reserveField",newsMessage.reserveField);
		values.put("resourceAvatar",newsMessage.resourceAvatar);
		values.put("playcnt", newsMessage.playCnt);
		try {
			// insert gives the new row id or -1 on failure, so id >= 0 marks success; if insert
			// throws, newsMessage.id keeps its earlier value.
			newsMessage.id = (int) database.insert("collection_table", null, values);
			Log.i(TAG, "insert row=" + (newsMessage.id));
			if (newsMessage.id >= 0) {
				result = 1;
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {

			database.close();
			dbHelper.close();
		}
		return result;
	}


	public boolean existsByUrl(String url) {
		// Both checks delegate to the inherited exists with this table and the column to match.
		return exists("collection_table", "url", url);
	}

	public boolean existsByArticleId(String articleId) {
		return exists("collection_table", "articleId", articleId);
	}

	/**
	 * Rows come back newest first by timestamp; where and args follow SQLiteDatabase.query, a null
	 * where returns the whole table, and limit is an SQL LIMIT string such as "20" or "40,20"
	 * (skip 40, take 20).
	 */
	public List<NewsMessage> queryMessages(String where, String[] args, String limit) {
		
		Cursor cursor = null;
		List<NewsMessage> newsList = new ArrayList<NewsMessage>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			cursor = database.query("collection_table", null, where, args, null, null, "timestamp desc ", limit);

			// Rows read before an exception stay in the list, so a failure mid-scan returns a
			// partial list.
			while (cursor.moveToNext()) {
				NewsMessage newsMessage = new NewsMessage();
				newsMessage.id = cursor.getInt((cursor.getColumnIndex("id")));
				newsMessage.title = cursor.getString(cursor.getColumnIndex("title"));
				newsMessage.url = cursor.getString(cursor.getColumnIndex("url"));
				newsMessage.channelId = cursor.getLong(cursor.getColumnIndex("channelId"));
                newsMessage.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
				newsMessage.newsSourceType = cursor.getInt(cursor.getColumnIndex("newsSourceType"));
				newsMessage.isShare = cursor.getInt(cursor.getColumnIndex("isShare"))==0?false:true;
				newsMessage.resource = cursor.getString(cursor.getColumnIndex("resource"));
				newsMessage.cmtNum = cursor.getInt(cursor.getColumnIndex("cmtnum"));
				newsMessage.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
				newsMessage.reserveField = cursor.getString(cursor.getColumnIndex("reserveField"));
				newsMessage.resourceAvatar = cursor.getString(cursor.getColumnIndex("resourceAvatar"));
				newsMessage.playCnt = cursor.getInt(cursor.getColumnIndex("playcnt"));
				Log.i(TAG, " newsMessage.toString()=" + newsMessage.toString());
				newsList.add(newsMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
			dbHelper.close();
		}
		return newsList;
	}

	public int countByKey(long key) {
		// DateUtils splits the key into year, month and day, and that same date is passed as both
		// start and end of buildDateSelection.
		final int year = DateUtils.getYear(key);
		final int month = DateUtils.getMonth(key);
		final int dayOfMonth = DateUtils.getDayOfMonth(key);
		String where = buildDateSelection(year, month, dayOfMonth, year, month, dayOfMonth);
		return countWhere(where, null);
	}
	
	/**
	 * 查询指定条件下的条数
	 */
	public int countWhere(String where, String[] args) {
		Cursor cursor = null;
		int count = 0;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			// Counts by fetching the matching rows and reading getCount; a failed query gives 0,
			// the same as no match.
			cursor = database.query("collection_table", null, where, args, null, null, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
			dbHelper.close();
		}
		return count;
	}
}
