/*
 * Stores and reads schedule entries in the Android calendar provider, with a local store reached
 * through ScheduleDao as a fallback. Writes create a private local-account calendar on demand and
 * insert an event as a sync adapter. Type, edit time and on-time flag are attached as
 * ExtendedProperties rows, and reminders as Reminders rows. Reads rebuild ScheduleBean objects
 * from those tables, and most public entry points check calendar permission first, falling back to
 * ScheduleDao when it is denied or the provider yields nothing. The class is a singleton: init
 * must run with a context before getInstance, and release discards it.
 */
package app.calendar.provider;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.ExtendedProperties;
import android.provider.CalendarContract.Reminders;
import android.util.SparseArray;

import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import app.db.ScheduleDao;
import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.common.SpUtils;

public class CalendarContentResolver {

	/**
	 * Context captured by init; getInstance builds the instance from it and saveSchedule writes
	 * the insert counter through it.
	 */
	@SuppressLint("StaticFieldLeak")
	public static Context appContext;

	@SuppressLint("StaticFieldLeak")
	public static CalendarContentResolver instance;

	/**
	 * Set by init and cleared by release; getInstance throws while it is false.
	 */
	public static boolean initialized;

	/**
	 * 创建日程时候的参数
	 * */
	public long calendarId = -1;

	public ContentResolver resolver;
	public ScheduleDao dbHelper;

	/**
	 * In-memory copy of the insert counter kept in shared preferences; loaded by the constructor
	 * and advanced by saveSchedule.
	 */
	public long statisticalInsertCount;

	/**
	 * The DAO is obtained with the application context, not the passed one; the counter defaults
	 * to 0 when the preference is absent.
	 */
	public CalendarContentResolver(Context context){

		this.resolver = context.getContentResolver();
		this.dbHelper = ScheduleDao.getInstance(BaseApplication.getAppContext());
		this.statisticalInsertCount = SpUtils.getLong(context, "CALENDAR_CONTENT_RESOLVER_STATISTICAL_INSERT",0);

	}


	/**
	 * Only records the context when there is no instance yet and the context is non-null; once an
	 * instance exists the call does nothing, so switching contexts requires release first.
	 */
	public static void init(Context context){

		if (context != null && instance == null) {

			appContext = context;
			initialized = true;
		}

	}


	/**
	 * 销毁一些变量，以废弃对单例的引用
	 */
	public static void release() {
		// After this, getInstance throws until init runs again, and the next getInstance builds a
		// fresh object that reloads the counter.
		initialized = false;
		if (instance != null) {
			instance = null;
		}
	}


	/**
	 * Double-checked locking so that concurrent first calls construct a single instance.
	 */
	public static CalendarContentResolver getInstance() {

		if (!initialized)
			throw new RuntimeException("CalendarContentResolver not initialized, please run init()");

		if (instance == null) {

			synchronized (CalendarContentResolver.class) {
				if (instance == null) {

					instance = new CalendarContentResolver(appContext);

				}
			}

		}
		return instance;
	}
	
	/**
	 * Maps event id to int value for every provider row with this property name, across all
	 * calendars. Returns null on a null cursor and an empty map when no rows match; if one event
	 * has several rows, the last one read wins because put overwrites.
	 */
	public final LongSparseArray<Integer> loadIntExtProperties(String name){
		String[] projection = new String[]{
				ExtendedProperties.EVENT_ID,
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.NAME+" =?)";
		String[] selectionArgs = new String[]{ name };

		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI, projection, selection, selectionArgs, null);

		if (cursor!=null){
			LongSparseArray<Integer> hashMap = new LongSparseArray<>();

			while (cursor.moveToNext()){

				hashMap.put(cursor.getLong(0),cursor.getInt(1));
			}

			cursor.close();

			return hashMap;


		}


		return null;
	}


	public LongSparseArray<String> getIgnoreYearMap(){

		return  dbHelper.queryIgnoreYearMap();
	}

	/**
	 * 指定事项的长类型扩展属性值
	 * @param eventId
	 * @param name
	 * @return
	 */
	public long getLongProperty(long eventId,String name){

		// Returns 0 both when no row exists and when the cursor is null, so an absent property
		// cannot be told apart from a stored zero; only the first matching row is read.
		String[] projection = new String[]{
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.EVENT_ID+" =?)AND("+ExtendedProperties.NAME +" =?)";

		String[] selectionArgs = new String[]{ String.valueOf(eventId),name };

		Cursor cursor = resolver.query( ExtendedProperties.CONTENT_URI,projection,selection,selectionArgs,null);

		if (cursor==null){
			return 0;
		}

		long result = 0;

		if (cursor.moveToNext()){
			result = cursor.getLong(0);
		}

		cursor.close();

		return result;
	}

	/**
	 * Unlike the int and string variants, this returns an empty map on a null cursor, so
	 * queryScheduleEvents can call indexOfKey on the result directly.
	 */
	public LongSparseArray<Long> loadLongExtProperties(String name){

		LongSparseArray<Long> hashMap = new LongSparseArray<>();

		String[] projection = new String[]{
				ExtendedProperties.EVENT_ID,
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.NAME+" =?)";
		String[] selectionArgs = new String[]{ name };

		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI, projection, selection, selectionArgs, null);

		if (cursor==null){
			return hashMap;
		}

		while (cursor.moveToNext()){
			hashMap.put(cursor.getLong(0),cursor.getLong(1));
		}

		cursor.close();

		return hashMap;
	}

	public LongSparseArray<String> getRealHappenMap(){

		return  dbHelper.queryRealHappenMap();
	}


	public LongSparseArray<Integer> getStatusMap(int minType){

		return  dbHelper.queryStatusMap(minType);
	}

	/**
	 * Returns null on a null cursor and an empty map when nothing matches; duplicate rows for one
	 * event keep the last value read.
	 */
	public LongSparseArray<String> loadStringExtProperties(String name){
		LongSparseArray<String> hashMap = new LongSparseArray<>();

		String[] projection = new String[]{
				ExtendedProperties.EVENT_ID,
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.NAME+" =?)";
		String[] selectionArgs = new String[]{ name };

		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI, projection, selection, selectionArgs, null);

		if (cursor==null){
			return null;
		}

		while (cursor.moveToNext()){
			hashMap.put(cursor.getLong(0),cursor.getString(1));
		}

		cursor.close();

		return hashMap;
	}

	/**
	 * 指定事项的字符串类型扩展属性值
	 * @param eventId
	 * @param name
	 * @return
	 */
	public String getStringProperty(long eventId,String name){

		// Null when the cursor is null or no row matches; only the first matching row is used.
		String[] projection = new String[]{
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.EVENT_ID+" =?)AND("+ExtendedProperties.NAME +" =?)";

		String[] selectionArgs = new String[]{ String.valueOf(eventId),name };

		Cursor cursor = resolver.query( ExtendedProperties.CONTENT_URI,projection,selection,selectionArgs,null);

		if (cursor==null){
			return null;
		}

		String result = null;

		if (cursor.moveToNext()){
			result = cursor.getString(0);
		}

		cursor.close();

		return result;
	}

	/**
	 * 判断是否存在日历，多余的同名日历会被删除
	 *
	 * @return 如果存在日历，返回ID
	 */
	public final long findCalendarId() {


		// Matches by calendar name only, with no account filter and no sort order, so "first" is
		// whatever order the provider returns.
		Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, "(" + Calendars.NAME + " = ?)",
				new String[]{"fingerFlyCalendar"}, null);

		/* 没有日历 */
		if (cursor == null) {
			return -1;
		}

		boolean firstFlag = true;
		long firstCalendarId = -1;

		while (cursor.moveToNext()) {

			if (firstFlag) {
				firstCalendarId = cursor.getLong(0);
				firstFlag = false;
			} else {
				// Each extra match goes to removeCalendarEvent, which also wipes the whole local
				// store through clearLocalCache before deleting that calendar.
				removeCalendarEvent(cursor.getLong(0));
			}

		}

		cursor.close();

		return firstCalendarId;
	}

	/**
	 * 创建日程，并保存到系统日历
	 * */
	public long saveSchedule(ScheduleBean bean, boolean saveLocal) {

		// Result is the provider event id when that insert succeeds. Otherwise it is the local
		// insert id when saveLocal is set, else 0. Example: permission denied, saveLocal true, DAO
		// returns 12, so the result is 12.
		long sysId = 0;

		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){
			sysId = insertScheduleEventSys(bean);

			if (sysId > 0){
				bean.setSysId(sysId);
				// Without a local save, the DAO record is updated with the new provider id
				// instead.
				if (!saveLocal) {
					/**
					 * 系统日程创建成功后，保存系统日程记录
					 * */

					saveScheduleRecord(bean,0);
				}
			}
		}

		if (saveLocal) {
			long localId = saveScheduleLocal(bean);
			if (sysId <= 0) {
				sysId = localId;
			}
		}

		// The counter is re-read from preferences rather than taken from the field, and it is
		// incremented even when both saves failed.
		statisticalInsertCount = SpUtils.getLong(appContext,"CALENDAR_CONTENT_RESOLVER_STATISTICAL_INSERT",0) + 1;

		SpUtils.putLong(appContext,"CALENDAR_CONTENT_RESOLVER_STATISTICAL_INSERT",statisticalInsertCount);

		return sysId;
	}

	public final long saveScheduleLocal(ScheduleBean bean) {

		return dbHelper.insert(bean);
	}

	/**
	 * calendarId is resolved once per instance through createCalendar. If that yields -1, the
	 * field stays -1 and the lookup is retried on the next insert.
	 */
	public final long insertScheduleEvent(ScheduleBean bean) {
		/* 创建日历服务 */
		if (calendarId == -1) calendarId = createCalendar();




		Uri eventUri = withSyncParams(Events.CONTENT_URI);

		ContentValues values = new ContentValues();
		values.put(Events.DTSTART, bean.getStartMillis());
		values.put(Events.DTEND, bean.getEndMillis());
		values.put(Events.TITLE, bean.getTitle());
		values.put(Events.CALENDAR_ID, calendarId);
		// The provider requires a timezone for events inserted with DTSTART/DTEND.
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

		Uri uri = resolver.insert(eventUri, values);


		// A null URI means the provider rejected the insert; 0 then signals failure to
		// saveSchedule and updateSchedule.
		if(uri == null){
			return 0;
		}


		// The last path segment of the returned URI is the new event row id.
		long eventId = Long.parseLong(uri.getLastPathSegment());
		//设置扩展属性类型属性
		this.insertIntProperty(eventId, "custom_data_type", bean.getType());




		if (bean.isHasAlarm()){
			//创建提醒
			this.insertReminders(eventId,bean.getMinutesList());

			//设置开始时提醒扩展属性
			if (bean.onTime){
				// Only reached when onTime is true, so the stored value is always "1"; readers
				// test for "1" or for the row's presence.
				this.insertStringProperty(eventId, "ON_TIME_REMIND",bean.onTime? "1":"0");
			}
		}

		// A bean with editMillis 0 or negative gets the current time, e.g. 0 becomes
		// System.currentTimeMillis().
		long editTime = bean.editMillis>0 ? bean.editMillis:System.currentTimeMillis();

		this.insertLongProperty(eventId, "custom_edit_time", editTime);


		return eventId;
	}

	public final long insertScheduleEventSys(ScheduleBean bean){
		return insertScheduleEvent(bean);
	}

	/**
	 * The provider is tried first with the id as an event id, and the same id is then used as a
	 * local key when the provider finds nothing or permission is denied.
	 */
	public ScheduleBean getSchedule(long eventId) {

		/*优先从系统日历读取*/
		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){

			ScheduleBean scheduleBean = this.querySchedule(eventId);

			if (scheduleBean!=null){
				return scheduleBean;
			}
		}

		return getLocalSchedule(eventId);
	}

	/**
	 * With permission only the provider is used, even when it returns an empty list; the local
	 * store is read only when permission is denied.
	 */
	public List<ScheduleBean> getAllSchedules(){

		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){

			return querySchedulesNotDeleted();

		}

		return getLocalAllSchedules();
	}

	public final List<ScheduleBean> getLocalAllSchedules(){

		return dbHelper.queryAll();

	}

	/**
	 * Filters only on the DELETED flag, so events from every calendar the provider exposes are
	 * included.
	 */
	public final List<ScheduleBean> querySchedulesNotDeleted(){

		String selecting = "("+ Events.DELETED+"= ?)";

		String[] args = new String[]{String.valueOf(0)};

		return queryScheduleEvents(selecting,args);

	}

	public final ScheduleBean getLocalSchedule(long id){

		return dbHelper.queryById(id);

	}

	/**
	 * 查询日程集合
	 * @param selecting
	 * @param args
	 * @return
	 */
	public final List<ScheduleBean> queryScheduleEvents(String selecting,String[] args){
		// Reminders and properties are loaded in bulk before the event cursor to avoid a query per
		// row. hasAlarm is derived from reminder rows, not from the HAS_ALARM column, and type is
		// not filled in here.
		List<ScheduleBean> list = new ArrayList<>() ;

		//查询所有提醒
		LongSparseArray<List<Integer>> reminders = this.queryAllReminders();

		//查询所有修改时间
		LongSparseArray<Long> editTimeMap = this.loadLongExtProperties("custom_edit_time");

		//查询所有一开始提醒扩展属性
		LongSparseArray<String> onTimesMap = this.loadStringExtProperties("ON_TIME_REMIND");

		String[] projection = new String[]{
				Events._ID,
				 Events.TITLE,
				 Events.DTSTART,
				 Events.DTEND


		};

		String orderBy = "dtstart ASC";

		Cursor cursor = resolver.query(Events.CONTENT_URI, projection, selecting, args, orderBy);


		if (cursor!=null){

			while (cursor.moveToNext()){

				long eventId = cursor.getLong(0);

				ScheduleBean scheduleBean = new ScheduleBean();

				scheduleBean.id = eventId;

				scheduleBean.title = cursor.getString(1);

				scheduleBean.startMillis = cursor.getLong(2);

				scheduleBean.endMillis = cursor.getLong(3);

				scheduleBean.date = DateUtils.formatDate(scheduleBean.startMillis);

				//判断扩展属性中编辑时间
				if (editTimeMap.indexOfKey(eventId)>=0){

					// Unboxing is safe because indexOfKey just confirmed the key is present.
					long editTime = editTimeMap.get(eventId);

					scheduleBean.editMillis = editTime;


				}

				if (reminders.indexOfKey(eventId)>=0){

					scheduleBean.hasAlarm = true;
					scheduleBean.setMinutes(reminders.get(eventId));

					// On-time is inferred from the presence of a property row, not from its value.
					if (onTimesMap.indexOfKey(eventId)>=0){
						scheduleBean.onTime = true;
					}
				}

				list.add(scheduleBean);
			}

			cursor.close();
		}

		return list;
	}

	/**
	 * 获取本地指定类型和时间范围内的日程
	 * @param type
	 * @param from
	 * @param end
	 * @return
	 */
	public final List<ScheduleBean> getLocalSchedulesInRange(int type,long from,long end){

		return dbHelper.queryByTypeAndRange(type,from,end);

	}

	public List<ScheduleBean> getSchedulesInRange(int type,long from,long end){

		// The local result is always computed. A non-empty provider result replaces it wholesale;
		// the two are never merged.
		List<ScheduleBean> list = getLocalSchedulesInRange(type,from,end);

		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){

			List<ScheduleBean> temp = querySchedulesInRange(type,from,end);

			if (temp!=null && temp.size()>0){
				list = temp;
			}
		}

		return list;

	}

	/**
	 * 在系统日历中读取type指定的日程
	 * */
	public final List<ScheduleBean> querySchedulesInRange(int type,long from,long end){

		// Type lives in ExtendedProperties, not in Events, so matching ids are collected first and
		// event rows are filtered against that set. An exception while collecting is swallowed and
		// yields an empty list.
		List<ScheduleBean> list = new ArrayList<>() ;

		Set<Long> eventIds = null;

		try{

			eventIds = this.queryEventIdsOfType(type);

		}catch (Exception e){

		}

		if (eventIds == null || eventIds.isEmpty())
			return list;

		//查询所有提醒
		LongSparseArray<List<Integer>> reminders = this.queryAllReminders();

		//查询所有一开始提醒扩展属性
		LongSparseArray<String> onTimesMap = this.loadStringExtProperties("ON_TIME_REMIND");

		String[] projection = new String[]{
				Events._ID,
				Events.TITLE,
				Events.DTSTART,
				Events.DTEND


		};


		// Keeps only events lying entirely inside the window, with inclusive bounds, owned by this
		// app's account and not deleted. Example: from 1000, end 2000 keeps 1200–1800 but drops
		// 1500–2500.
		String selecting = "(" + Events.DTSTART + ">= ?)AND(" + Events.DTEND + "<= ?)AND(" + Events.ACCOUNT_NAME + "= ?)AND(" + Events.DELETED + "= ?)";

		String[] args = new String[]{String.valueOf(from), String.valueOf(end), "valletix", String.valueOf(0)};

		String orderBy = "dtstart ASC";

		Cursor cursor = resolver.query(Events.CONTENT_URI, projection, selecting, args, orderBy);

		if (cursor == null)
			return list;

		while (cursor.moveToNext()) {

			long eventId = cursor.getLong(0);

			// Events in the window but of another type are skipped.
			if (!eventIds.contains(eventId))
				continue;

			ScheduleBean scheduleBean = new ScheduleBean();

			scheduleBean.id = eventId;

			scheduleBean.title = cursor.getString(1);

			scheduleBean.startMillis = cursor.getLong(2);

			scheduleBean.endMillis = cursor.getLong(3);

			scheduleBean.date = DateUtils.formatDate(scheduleBean.startMillis);

			//判断扩展属性中编辑时间
			long editTime = this.getLongProperty(eventId, "custom_edit_time");
			scheduleBean.editMillis = editTime;

			if (reminders.indexOfKey(eventId) >= 0) {

				scheduleBean.hasAlarm = true;
				scheduleBean.setMinutes(reminders.get(eventId));

				if (onTimesMap.indexOfKey(eventId) >= 0) {
					scheduleBean.onTime = true;
				}
			}
			list.add(scheduleBean);
		}

		cursor.close();

		return list;

	}

	/**
	 * 在系统日历查询指定id日程
	 * */
	public final ScheduleBean querySchedule(long id) {
		

		// Querying the id-appended URI returns at most the one event row.
		Uri updateUri = ContentUris.withAppendedId(Events.CONTENT_URI,id);
		String[] projection = new String[]{

				Events._ID,
				Events.TITLE,
				Events.DTSTART,
				Events.DTEND,
				Events.HAS_ALARM


		};

		Cursor cursor = resolver.query(updateUri, projection, null, null, null);

		ScheduleBean scheduleBean = null;

		if (cursor!=null && cursor.moveToNext()){

			scheduleBean = new ScheduleBean();

			scheduleBean.id = id;

			scheduleBean.title = cursor.getString(1);

			scheduleBean.startMillis = cursor.getLong(2);

			scheduleBean.endMillis = cursor.getLong(3);

			int hasAlarm = cursor.getInt(4);

			// Here hasAlarm comes from the HAS_ALARM column, and reminders and the on-time flag
			// are read only when it equals 1.
			scheduleBean.hasAlarm = hasAlarm == 1;

			scheduleBean.date = DateUtils.formatDate(scheduleBean.startMillis);

			//判断扩展属性中编辑时间或者类型
			long editTime = getEditTime(id);
			scheduleBean.editMillis = editTime;
			// A missing type property reads as 0, which updateSchedule rejects.
			scheduleBean.type = getIntProperty(id, "custom_data_type");

			//查询提醒以及一开始提醒扩展属性
			if (scheduleBean.hasAlarm){

				scheduleBean.setMinutes(queryReminders(id));

				String onTime = getStringProperty(id, "ON_TIME_REMIND");

				// A null property is treated as an empty string so equals never sees null; only
				// the exact value "1" enables on-time.
				scheduleBean.onTime = (onTime == null ? "" : onTime).equals("1");
			}
		}

		if (cursor!=null){
			cursor.close();
		}

		return scheduleBean;
	}

	/**
	 * Id 0 or type 0 returns 0 without touching either store.
	 */
	public long updateSchedule(ScheduleBean bean) {

		/**
		 * 参数验证
		 * */

		if (bean.id == 0 || bean.type == 0) {
			return 0;
		}

		/**
		 * 系统日历日程
		 * */

		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){
			//重新创建事项
			long oldId = bean.id;
			// Recreating deletes the old event and inserts a new one, so the event id changes. The
			// old id is passed to saveScheduleRecord so the DAO can locate the existing record.
			long sysId = recreateEvent(bean);

			if (sysId > 0) {

				bean.setSysId(sysId);
				//保存记录
				saveScheduleRecord(bean, oldId);

				return sysId;
			}
		}
		//直接创建记录
		return saveScheduleRecord(bean, 0);
	}


	/**
	 * Inserted without sync-adapter parameters, using the alert method allowed by the calendar's
	 * ALLOWED_REMINDERS; the returned URI is ignored.
	 */
	public final void insertReminder(long id,int minutes){

		ContentValues cv = new ContentValues();
		cv.put(Reminders.MINUTES, minutes);
		cv.put(Reminders.EVENT_ID, id);
		cv.put(Reminders.METHOD, Reminders.METHOD_ALERT);
		resolver.insert(Reminders.CONTENT_URI, cv);
	}

	/**
	 * Succeeds only when exactly one row was updated, returning the bean's id; any other count,
	 * including 0 or several, returns 0.
	 */
	public final long saveScheduleRecord(ScheduleBean bean, long sysId) {


		return dbHelper.update(bean,sysId) == 1 ? bean.getId() : 0;
	}

	/**
	 * 创建提醒
	 */
	public final void insertReminders(long id,List<Integer> minutes) {

		// A null list or id 0 inserts nothing, and an empty list inserts no reminders.
		if(minutes == null || id == 0)
			return;



		for (int minute:minutes){

			insertReminder(id,minute);

		}
	}


	/**
	 * The delete runs before the insert and is not undone when the insert returns 0.
	 */
	public final long recreateEvent(ScheduleBean existingRecord){

		//先删除已存在的
		this.deleteSchedule(existingRecord.id);

		return insertScheduleEvent(existingRecord);

	}

	/**
	 * 把Int类型值存储至扩展属性中
	 * @param eventId
	 * @param name
	 * @param value
	 */
	public  void insertIntProperty(long eventId,String name,int value){


		// ExtendedProperties rows can only be written by a sync adapter, hence withSyncParams.
		// Each call appends a new row rather than updating an existing one.
		ContentValues values = new ContentValues();
		values.put(ExtendedProperties.EVENT_ID,eventId);
		values.put(ExtendedProperties.NAME, name);
		values.put(ExtendedProperties.VALUE, value);

		Uri extPropUri = withSyncParams(ExtendedProperties.CONTENT_URI);

		resolver.insert(extPropUri,values);

	}

	/**
	 * 存储至扩展属性中
	 * @param eventId
	 * @param name
	 * @param value
	 */
	public  void insertLongProperty(long eventId,String name,long value){


		// Same sync-adapter insert as insertIntProperty, with a long value; each call appends
		// another row.
		ContentValues values = new ContentValues();
		values.put(ExtendedProperties.EVENT_ID,eventId);
		values.put(ExtendedProperties.NAME, name);
		values.put(ExtendedProperties.VALUE, value);

		Uri extPropUri = withSyncParams(ExtendedProperties.CONTENT_URI);

		resolver.insert(extPropUri,values);

	}

	/**
	 * 存储至扩展属性中
	 * @param eventId
	 * @param name
	 * @param value
	 */
	public  void insertStringProperty(long eventId,String name,String value){


		// Same sync-adapter insert with a string value; each call appends another row.
		ContentValues values = new ContentValues();
		values.put(ExtendedProperties.EVENT_ID,eventId);
		values.put(ExtendedProperties.NAME, name);
		values.put(ExtendedProperties.VALUE, value);

		Uri extPropUri = withSyncParams(ExtendedProperties.CONTENT_URI);

		resolver.insert(extPropUri,values);

	}



	/**
	 * 增加同步参数
	 * @param uri
	 * @return
	 */
	public final Uri withSyncParams(Uri uri){

		// The account name and type must match those of the calendar being written, and the local
		// account type keeps these rows off any server sync.
		return uri.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
				.appendQueryParameter(Calendars.ACCOUNT_NAME, "valletix")
				.appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
				.build();
	}

	public final long createCalendar() {

		// findCalendarId also deletes duplicate calendars of the same name, so the id reused here
		// is the surviving one.
		long id = findCalendarId();

		if (id != -1) return id;

		ContentValues values = new ContentValues();

		String calendarName = "fingerFlyCalendar";
		values.put(Calendars.NAME, calendarName);
		values.put(Calendars.ACCOUNT_NAME, "valletix");
		values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
		values.put(Calendars.CALENDAR_DISPLAY_NAME, "示例日历");
		values.put(Calendars.CALENDAR_COLOR, 0xFF0000FF);

		/**
		 * 日历权限，700 为所有者权限
		 * */
		values.put(Calendars.CALENDAR_ACCESS_LEVEL, "700");
		// Allowed reminder methods are default (0) and alert (1); insertReminder uses the alert
		// method.
		values.put(Calendars.ALLOWED_REMINDERS,"0,1");
		values.put(Calendars.OWNER_ACCOUNT,"valletix");
		values.put(Calendars.VISIBLE,1);
		values.put(Calendars.CALENDAR_TIME_ZONE,TimeZone.getDefault().getID());

		Uri calendarUri = withSyncParams((Calendars.CONTENT_URI));

		// The returned URI is ignored; the calendar is re-queried, so -1 comes back if the insert
		// produced no row.
		resolver.insert(calendarUri, values);

		return findCalendarId();
	}


	public final int removeLocalRecord(long sysId,long deletedRows){

		// The number of provider rows deleted is forwarded to the DAO, with 0 meaning no provider
		// delete took place.
		return  dbHelper.deleteSchedule(sysId,deletedRows);
	}




	/**
	 * The local store is cleared before the permission check, so it is wiped even when the
	 * calendar itself cannot be deleted.
	 */
	public final void removeCalendarEvent(long id) {

		//清除本地缓存
		clearLocalCache();

		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {

			 deleteCalendar(id);

		}

	}

	public final void clearLocalCache() {
		dbHelper.clearAll();
	}



	/**
	 * 删除日程事项
	 * @param sysId
	 */
	public void deleteSchedule(long sysId){

		/**
		 * 先删除系统日程，再删除本地记录
		 * */
		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){

			// The local record is removed with the provider's delete count when the provider
			// deleted something. Otherwise it is removed with 0, covering both denied permission
			// and no matching event.
			int r = deleteEvent(sysId);

			if (r>0){

				removeLocalRecord(sysId,r);

				return;
			}


		}

		/**
		 * 直接删除本地记录
		 * */
		removeLocalRecord(sysId,0);
	}

	/**
	 * 删除日程事项
	 * @param sysIds 日程id的集合
	 */
	public void deleteSchedules(List<Long> sysIds) {

		// Ids are deleted one at a time, and each deletion checks permission on its own.
		for (long id : sysIds) {

			deleteSchedule(id);
		}
	}

	/**
	 * Deleting without sync-adapter parameters lets the provider mark the event DELETED instead of
	 * dropping the row immediately, which is why reads filter on DELETED = 0.
	 */
	public final int deleteEvent(long sysId) {

		Uri updateUri = ContentUris.withAppendedId(Events.CONTENT_URI, sysId);

		return resolver.delete(updateUri, null, null);


	}



	public final int deleteCalendar(long id) {
		
		// As a sync adapter the calendar row is removed outright; the id is appended as a path
		// segment and the query parameters are kept.
		Uri updateUri = withSyncParams((Calendars.CONTENT_URI));

		updateUri = ContentUris.withAppendedId(updateUri, id);

		return resolver.delete(updateUri, null, null);
	}

	/**
	 * 读取指定事件提醒时间
	 * @param eventId
	 * @return
	 */
	public final List<Integer> queryReminders(long eventId){

		List<Integer> minutesList = new ArrayList<>();

		String[] projection = new String[]{Reminders.MINUTES};

		// The id is concatenated into the clause; as a long it can only contribute digits and a
		// sign.
		String where = Reminders.EVENT_ID+"="+eventId;

		Cursor cursor = resolver.query(Reminders.CONTENT_URI,projection,where,null,null);

		if (cursor == null)
			return minutesList;


		while (cursor.moveToNext()){

			int minutes = cursor.getInt(0);

			minutesList.add(minutes);
		}
		cursor.close();
		return minutesList;
	}

	/**
	 * 读取所有事件提醒时间
	 * @return
	 */
	public final LongSparseArray<List<Integer>> queryAllReminders(){

		// Groups every reminder row on the device by event id, preserving cursor order within each
		// list. Example: rows (5,10), (5,0), (8,15) give {5:[10,0], 8:[15]}.
		LongSparseArray<List<Integer>> listSparseArray = new LongSparseArray<>();

		String[] projection = new String[]{
				Reminders.EVENT_ID,
				Reminders.MINUTES
		};

		Cursor cursor = resolver.query(Reminders.CONTENT_URI,projection,null,null,null);

		if (cursor != null) {

			while (cursor.moveToNext()) {
				long eventId = cursor.getLong(0);

				if (listSparseArray.indexOfKey(eventId)<0){

					listSparseArray.put(eventId,new ArrayList<>());
				}
				listSparseArray.get(eventId).add(cursor.getInt(1));
			}
			cursor.close();
		}
		return listSparseArray;
	}

	public SparseArray<Set<Long>> getEventIdsByType(){

		// The provider grouping is used only when non-null and non-empty; otherwise the grouping
		// comes from the DAO.
		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())){

			SparseArray<Set<Long>> tempMap = this.queryEventIdsByType();

			if (tempMap!=null && tempMap.size()>0)
				return  tempMap;

		}
		return loadEventIdsByTypeLocal();
	}

	public final SparseArray<Set<Long>> loadEventIdsByTypeLocal(){

		// Column 0 is read as the id and column 1 as the type; the result is null when the DAO
		// returns a null cursor.
		Cursor cursor = dbHelper.queryIdAndType();

		SparseArray<Set<Long>> listSparseArray = null;

		if (cursor!=null){

			listSparseArray = new SparseArray<>();

			while (cursor.moveToNext()) {
				int type = cursor.getInt(1);

				if (listSparseArray.indexOfKey(type)<0){

					listSparseArray.put(type,new HashSet<>());
				}

				listSparseArray.get(type).add(cursor.getLong(0));

			}

			cursor.close();
		}

		return listSparseArray;
	}

	/**
	 * 从系统数据库读取所有事项类型的集合
	 * @return
	 */
	public final SparseArray<Set<Long>> queryEventIdsByType(){

		// The type property value is read as an int and becomes the group key, so every event with
		// a type row lands in exactly one set per row.
		String[] projection = new String[]{

				ExtendedProperties.EVENT_ID,
				ExtendedProperties.VALUE
		};
		String selection = "(" +ExtendedProperties.NAME + " =?)";
		String[] args = new String[]{"custom_data_type"};


		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI, projection, selection, args, null);

		SparseArray<Set<Long>> listSparseArray = null;

		if (cursor!=null){

			listSparseArray = new SparseArray<>();

			while (cursor.moveToNext()) {
				int type = cursor.getInt(1);

				if (listSparseArray.indexOfKey(type)<0){

					listSparseArray.put(type,new HashSet<>());
				}

				listSparseArray.get(type).add(cursor.getLong(0));

			}

			cursor.close();
		}
		return listSparseArray;
	}

	/**
	 * 读取指定事件的编辑时间
	 * @param id
	 * @return
	 */
	public final long getEditTime(long id){

		// Negative stored values are clamped, e.g. -5 becomes 0, and an absent row also yields 0.
		String[] projection = new String[]{ExtendedProperties.VALUE};

		String Seletion = "("+ExtendedProperties.EVENT_ID+" =?)AND("+ExtendedProperties.NAME+" =?)";

		String[] args = new String[]{String.valueOf(id), "custom_edit_time"};

		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI,projection,Seletion,args,null);

		if (cursor == null)
			return 0;

		long minutes = 0;

		if (cursor.moveToNext()){

			minutes = cursor.getLong(0);

			if (minutes<0){
				minutes = 0;
			}
		}

		cursor.close();
		return minutes;
	}

	/**
	 * 获取特定type值的所有事项id集合
	 * @param type
	 * @return
	 */
	public final Set<Long> queryEventIdsOfType(int type){

		// The type is compared as its decimal text, e.g. 3 becomes "3", against the property value
		// column.
		Set<Long> listSparseArray = new HashSet<>();

		String[] projection = new String[]{

				ExtendedProperties.EVENT_ID

		};
		String selection = "("+ExtendedProperties.NAME+" =?)AND("+ExtendedProperties.VALUE+" =?)";
		String[] args = new String[]{"custom_data_type",String.valueOf(type)};

		Cursor cursor = resolver.query(ExtendedProperties.CONTENT_URI, projection, selection, args, null);

		if (cursor!=null){

			while (cursor.moveToNext()) {
				listSparseArray.add(cursor.getLong(0));
			}
			cursor.close();
		}

		return listSparseArray;
	}

	/**
	 * Returns the in-memory value, which can trail the preference if another instance has since
	 * incremented it.
	 */
	public Long getStatisticalInsertCount(){

		return statisticalInsertCount;
	}

	/**
	 * 指定事项的扩展属性值
	 * @param eventId
	 * @param name
	 * @return
	 */
	public int getIntProperty(long eventId, String name){

		// Reads only the first matching row and returns 0 both when it is absent and on a null
		// cursor.
		String[] projection = new String[]{
				ExtendedProperties.VALUE
		};


		String selection = "("+ ExtendedProperties.EVENT_ID+" =?)AND("+ExtendedProperties.NAME +" =?)";

		String[] selectionArgs = new String[]{ String.valueOf(eventId),name };

		Cursor cursor = resolver.query( ExtendedProperties.CONTENT_URI,projection,selection,selectionArgs,null);

		if (cursor==null){
			return 0;
		}

		int result = 0;

		if (cursor.moveToNext()){
			result = cursor.getInt(0);
		}

		cursor.close();

		return result;
	}

	public LongSparseArray<Integer> loadIntProperties(String name){

		// The provider map wins only when non-null and non-empty; otherwise the local store is
		// used.
		if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {


			LongSparseArray<Integer> hashMap = this.loadIntExtProperties(name);

			if (hashMap != null && hashMap.size() > 0)
				return hashMap;
		}

		return loadIntPropertiesLocal(name);
	}

	public final LongSparseArray<Integer> loadIntPropertiesLocal(String name){

		// The name argument is not used here: this always returns each local id mapped to the
		// value in the DAO cursor's second column.
		Cursor cursor = dbHelper.queryIdAndType();

		LongSparseArray<Integer> hashMap = null;

		if (cursor!=null){

			hashMap = new LongSparseArray<>();

			while (cursor.moveToNext()){

				hashMap.put(cursor.getLong(0),cursor.getInt(1));

			}

			cursor.close();


		}

		return hashMap;
	}

}
