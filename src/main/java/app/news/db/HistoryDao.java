/*
 * Keeps the reading history in history_table with the same columns and open-run-close pattern as
 * the collection store: each method opens a database from the inherited dbHelper, closes it and
 * dbHelper in finally, and turns errors into 0, false or empty results. saveMessage first calls
 * queryByUrl, then deleteMessage for each same-day entry of that URL, then inserts, with each step
 * opening and closing its own connection in turn. As long as rows are added only through
 * saveMessage, a URL keeps one entry per calendar day. queryMessages, countWhere and countByKey
 * serve listing and counting.
 */
package app.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lu.news.entity.NewsMessage;
import com.valletix.calendar.utils.DateStyle;

import java.util.ArrayList;
import java.util.List;

import app.device.DateUtils;
import app.core.news.db.base.BaseDbHelper;

public class HistoryDao extends BaseDbHelper<NewsMessage> {
	public HistoryDao(Context context) {
		super(context);
	}

	/**
	 * ids is a comma-separated list placed into the clause, so "5,9" gives "id in (5,9)"; empty or
	 * null input returns false without a query, and true means at least one row was deleted.
	 */
	public boolean deleteByIds(String ids){
		if(TextUtils.isEmpty(ids)){
			return false;
		}
		int deletedNum = deleteWhere("id in ("+ids+")");
		return deletedNum != 0;
	}
	/**
	 * 删除一条数据
	 */
	public int deleteMessage(NewsMessage newsMessage) {
		// A message whose id is 0 or below is matched by its url plus exact timestamp, e.g. args
		// {url, "1700"} for timestamp 1700; a positive id matches only that row.
		String where = null;
		String[] args = null;
		if (newsMessage.id <= 0) {
			where = "(url =? ) and (timestamp =? ) ";
			args = new String[]{newsMessage.url, String.valueOf(newsMessage.timestamp)};
		} else {
			where = "id =? ";
			args = new String[]{String.valueOf(newsMessage.id)};
		}

		// Stays 1 unless the delete throws, so a message with no matching row still returns 1.
		int result = 1;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			int row = database.delete("history_table", where, args);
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
	 * 删除某个条件下的所有数据
	 */
	public int deleteWhere(String whereClause) {
		// With no bound arguments the clause must hold its values inline; a null clause removes
		// the whole history.
		int row = 0;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {

			row = database.delete("history_table", whereClause, null);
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
        // Stored entries for the same URL whose timestamp formats to the same DateStyle.YYYY_MM_DD
        // string as the new one are deleted first: an entry from 09:00 is removed when the same
        // page is saved again at 18:00 that day, while a visit on another day is kept. queryByUrl
        // has already closed its connection before each deleteMessage opens its own.
        List<NewsMessage> messages = queryByUrl(newsMessage.url);
        for (int i = 0; i < messages.size(); i++) {
            String offlineTimeStr= DateUtils.formatMillisString(String.valueOf(messages.get(i).timestamp), DateStyle.YYYY_MM_DD);
            String cTimeStr= DateUtils.formatMillisString(String.valueOf(newsMessage.timestamp), DateStyle.YYYY_MM_DD);
            if (TextUtils.equals(offlineTimeStr, cTimeStr)) {
                this.deleteMessage(messages.get(i));
            }
        }
		// Returns 1 when insert yields a row id of 0 or more (it yields -1 on failure); the id is
		// written back into newsMessage.id, so the caller's object can later be deleted by id.
		int result = 0;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("title", newsMessage.title);
		values.put("url", newsMessage.url);
		values.put("channelId", newsMessage.channelId);
		values.put("articleId", newsMessage.articleId);
		values.put("newsSourceType", newsMessage.newsSourceType);
		// Stored as 1 or 0 and read back as true for any nonzero value.
		values.put("isShare",newsMessage.isShare? 1:0);
		values.put("resource", newsMessage.resource);
		values.put("cmtnum", newsMessage.cmtNum);
		values.put("timestamp", newsMessage.timestamp);
		values.put("reserveField",newsMessage.reserveField);
		values.put("resourceAvatar",newsMessage.resourceAvatar);
		values.put("playcnt", newsMessage.playCnt);
		try {
			newsMessage.id = (int) database.insert("history_table", null, values);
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

	/**
	 * 查询数据
	 */
	public List<NewsMessage> queryMessages(String where, String[] args, String limit) {

		// Newest first by timestamp; limit uses SQL LIMIT syntax such as "20" or "40,20" (skip 40,
		// take 20), and a null where lists the whole table.
		Cursor cursor = null;
		List<NewsMessage> newsList = new ArrayList<NewsMessage>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			cursor = database.query("history_table", null, where, args, null, null, "timestamp desc ", limit);
			// An exception during the scan leaves the rows already read in the returned list.
			while (cursor.moveToNext()) {
				NewsMessage newsMessage = new NewsMessage();
				newsMessage.id = cursor.getInt((cursor.getColumnIndex("id")));
				newsMessage.title = cursor.getString(cursor.getColumnIndex("title"));
				newsMessage.url = cursor.getString(cursor.getColumnIndex("url"));
				newsMessage.channelId = cursor.getLong(cursor.getColumnIndex("channelId"));
				newsMessage.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
				newsMessage.newsSourceType = cursor.getInt(cursor.getColumnIndex("newsSourceType"));
				newsMessage.resource = cursor.getString(cursor.getColumnIndex("resource"));
				newsMessage.cmtNum = cursor.getInt(cursor.getColumnIndex("cmtnum"));
				newsMessage.isShare = cursor.getInt(cursor.getColumnIndex("isShare"))==0?false:true;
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

	/**
	 * 根据URL查询数据
	 */
	public List<NewsMessage> queryByUrl(String url) {
		// Matches the URL exactly with no ordering or limit, returning every stored visit of that
		// page; saveMessage relies on the id and timestamp read here to find same-day entries.
		Cursor cursor = null;
		List<NewsMessage> newsList = new ArrayList<NewsMessage>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			cursor = database.query("history_table", null, "url=?", new String[]{url}, null, null, null);
			while (cursor.moveToNext()) {
				NewsMessage newsMessage = new NewsMessage();
				newsMessage.id = cursor.getInt((cursor.getColumnIndex("id")));
				newsMessage.title = cursor.getString(cursor.getColumnIndex("title"));
				newsMessage.url = cursor.getString(cursor.getColumnIndex("url"));
				newsMessage.channelId = cursor.getLong(cursor.getColumnIndex("channelId"));
                newsMessage.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
				newsMessage.newsSourceType = cursor.getInt(cursor.getColumnIndex("newsSourceType"));
				newsMessage.resource = cursor.getString(cursor.getColumnIndex("resource"));
				newsMessage.cmtNum = cursor.getInt(cursor.getColumnIndex("cmtnum"));
				newsMessage.isShare = cursor.getInt(cursor.getColumnIndex("isShare"))==0?false:true;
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
	    // The same date is passed as both start and end of buildDateSelection, so the range opens
	    // and closes on the one day taken from the key.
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
			// Counts by running the query and reading getCount; a failed query gives 0, the same
			// as no match.
			cursor = database.query("history_table", null, where, args, null, null, null);
			if (cursor != null) {
				Log.i(TAG, "queryCount cursor.getCount()=" + (cursor.getCount()));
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
