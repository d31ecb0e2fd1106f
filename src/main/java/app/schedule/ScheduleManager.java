/*
 * Keeps an in-memory index of calendar schedules, with each bean filed both under its type key
 * ("1", "2" or "3") and under its formatted start date. The first getInstance call fills the index
 * on the TaskExecutor's executor through load(). After that, refresh, replaceId and removeIds
 * patch single entries, and the query methods return filtered copies of one key's list. load and
 * the query methods share the instance lock, so a query that runs while load holds it waits for
 * load to finish. A query that runs before load takes the lock gets an empty list.
 */
package app.schedule;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.provider.CalendarContentResolver;
import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.TodoRepository;
import app.calendar.TaskExecutor;

/**
 * 日程缓存管理
 */
public class ScheduleManager {
  /**
   * Maps a type key or a date key to its beans; a type key's list and a date key's list can hold
   * the same bean object.
   */
  public Map<String, List<ScheduleBean>> scheduleMap;
  public static ScheduleManager instance;
  /**
   * Ids grouped by the type numbers 1, 2 and 3 that assignType and idSetForType use. load rebuilds
   * these sets on each run.
   */
  public Set<Long> reminderIds, birthdayIds, eventIds;

  public LongSparseArray<Integer> reminderStatuses;

  /**
   * The birthday maps are keyed by bean id; each stays null until loadBirthdayData finds at least
   * one birthday id.
   */
  public LongSparseArray<String> birthdayRealTimes;
  public LongSparseArray<Integer> birthdayTimeTypes;
  public LongSparseArray<String> birthdayIgnoreYear;

  public CalendarContentResolver store;

  public ScheduleManager() {
    Runnable runnable = new Runnable() {
      public void run() {
        load();
      }
    };

    // The constructor only schedules the load, so scheduleMap stays null until the background
    // load() runs.
    TaskExecutor.getExecutor().execute(runnable);
  }

  public static ScheduleManager getInstance() {
    if (instance == null) {
      synchronized (ScheduleManager.class) {
        if (instance == null) {
          instance = new ScheduleManager();
        }
      }
    }
    return instance;
  }

  public void reload() {
    load();
  }

  public final void prepareLoad() {

  }

  /**
   * Creates the list for a key on first use, so a key is present only once some bean has been
   * added under it.
   */
  public final void addToMap(Map<String, List<ScheduleBean>> map, String key, ScheduleBean bean) {
    List<ScheduleBean> scheduleList = map.get(key);
    if (scheduleList == null) {
      scheduleList = new ArrayList<ScheduleBean>();
      map.put(key, scheduleList);
    }

    scheduleList.add(bean);
  }

  /**
   * 按事件、生日、任务分类
   */
  public final synchronized void load() {
    // Fresh collections are built on each call, so a reload drops every entry added earlier
    // through addToIndex or replaceId.
    scheduleMap = new HashMap<String, List<ScheduleBean>>();
    reminderIds = new HashSet<Long>();
    birthdayIds = new HashSet<Long>();
    eventIds = new HashSet<Long>();

    CalendarContentResolver.init(BaseApplication.getAppContext());
    store = CalendarContentResolver.getInstance();

    final List<ScheduleBean> birthdays = BirthdayRepository.loadBirthdays(store);
    // 加载提前的生日
    BirthdayRepository.advanceBirthdays(store, birthdays);

    SparseArray<Set<Long>> eventsArray = store.getEventIdsByType();
    // The indexOfKey checks are needed because get returns null for an absent key, and
    // HashSet.addAll(null) would throw.
    if (eventsArray.indexOfKey(1) >= 0) eventIds.addAll(eventsArray.get(1));
    if (eventsArray.indexOfKey(2) >= 0) birthdayIds.addAll(eventsArray.get(2));
    if (eventsArray.indexOfKey(3) >= 0) reminderIds.addAll(eventsArray.get(3));

    prepareLoad();
    // These must run after the id sets are filled, because each returns early when its set is
    // empty.
    loadBirthdayData();
    loadReminderData();

    List<ScheduleBean> beans = store.getAllSchedules();

    for (ScheduleBean bean : beans) {

      // Beans without a title are left out of every key.
      if (bean.getTitle() == null) continue;

      // If the store reports no typed ids, assignType is skipped, so beans are filed only under
      // their date key and keep whatever type the store gave them.
      if (eventsArray.size() > 0) {
        assignType(bean);
      }

      String dateStart = DateUtils.formatDate(bean.getStartMillis());
      addToMap(scheduleMap, dateStart, bean);
    }
  }

  public final void loadBirthdayData() {
    // On an early return the birthday maps keep their values from any earlier load.
    if (birthdayIds.size() <= 0) {
      return;
    }

    // Without calendar permission, values come from the store's local copies instead of provider
    // properties.
    boolean useLocalCopies =
        !CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext());
    // Without permission, the maps come from the store's status map for type 2 and its local maps;
    // with permission, they come from the per-event provider properties.
    if (useLocalCopies) {
      birthdayTimeTypes = store.getStatusMap(2);
      birthdayRealTimes = store.getRealHappenMap();
      birthdayIgnoreYear = store.getIgnoreYearMap();
    } else {
      birthdayTimeTypes = store.loadIntProperties("BIRTHDAY_TIME_TYPE");
      birthdayRealTimes = store.loadStringExtProperties("BIRTHDAY_REAL_HAPPEN_TIME");
      birthdayIgnoreYear = store.loadStringExtProperties("BIRTHDAY_IS_IGNORE_YEAR");
    }
  }

  public final void loadReminderData() {
    if (reminderIds.size() <= 0) {
      return;
    }

    boolean useLocalCopies =
        !CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext());
    if (useLocalCopies) {
      reminderStatuses = store.getStatusMap(3);
    } else {
      reminderStatuses = store.loadIntProperties(TodoRepository.todoStatusKey);
    }
  }

  /**
   * Sorts in place by ascending start time. Collections.sort is stable, so beans with equal starts
   * keep their insertion order.
   */
  public final void sortByStart(List<ScheduleBean> data) {
    Collections.sort(data, new Comparator<ScheduleBean>() {

      @Override
      public int compare(ScheduleBean bean1, ScheduleBean bean2) {
        if (bean1.getStartMillis() > bean2.getStartMillis()) {
          return 1;
        } else if (bean1.getStartMillis() == bean2.getStartMillis()) {
          return 0;
        } else {
          return -1;
        }
      }

    });
  }

  /**
   * Copies the time type into status, the real happen time into tag and the ignore-year value into
   * tag2, each only when the bean's id is in that map. date always becomes the four-digit year of
   * the start time.
   */
  public final void applyBirthdayFields(ScheduleBean bean) {
    Calendar c = Calendar.getInstance();

    if (birthdayTimeTypes != null) {
      if (birthdayTimeTypes.indexOfKey(bean.getId()) >= 0) {
        bean.setStatus(birthdayTimeTypes.get(bean.getId()));
      }
    }

    if (birthdayRealTimes != null) {
      if (birthdayRealTimes.indexOfKey(bean.getId()) >= 0) {
        bean.setTag(birthdayRealTimes.get(bean.getId()));
      }
    }

    if (birthdayIgnoreYear != null) {
      if (birthdayIgnoreYear.indexOfKey(bean.getId()) >= 0) {
        bean.setTag2(birthdayIgnoreYear.get(bean.getId()));
      }
    }

    c.setTimeInMillis(bean.getStartMillis());

    bean.setDate(String.valueOf(c.get(Calendar.YEAR)));
  }

  public final void applyNormalFields(ScheduleBean bean) {
  }

  /**
   * Copies the reminder status map entry for the bean's id into its status.
   */
  public final void applyBirthdayStatus(ScheduleBean bean) {
    if (reminderStatuses != null) {
      if (reminderStatuses.indexOfKey(bean.getId()) >= 0) {
        bean.setStatus(reminderStatuses.get(bean.getId()));
      }
    }
  }

  /** 分配日程类型 */
  public final void assignType(ScheduleBean bean) {
    // The sets are checked in the order events, birthdays, reminders, so an id in more than one
    // set takes the first match. An id in no set falls back to type 1.
    if (eventIds.contains(bean.getId())) {
      bean.setType(1);
      applyNormalFields(bean);
    } else if (birthdayIds.contains(bean.getId())) {
      applyBirthdayFields(bean);
      bean.setType(2);
    } else if (reminderIds.contains(bean.getId())) {
      applyBirthdayStatus(bean);
      bean.setType(3);
    } else {
      bean.setType(1);
    }

    // The bean is filed here under its type key; load then files it under its date key.
    addToMap(scheduleMap, String.valueOf(bean.getType()), bean);
  }

  /**
   * Searches only the list under the type key, so the type passed in must match the type the bean
   * was filed with.
   */
  public synchronized ScheduleBean findBean(long scheduleId, int type) {
    if (scheduleMap == null) return null;
    List<ScheduleBean> list = scheduleMap.get(String.valueOf(type));
    if (list != null && list.size() > 0) {
      for (ScheduleBean bean : list) {
        if (bean.getId() == scheduleId) return bean;
      }
    }

    return null;
  }

  public synchronized long replaceId(int type, long oldId, long replaceId, ScheduleBean replaceBean) {
    // Returns 0 without changing anything when either id is 0. Otherwise it returns replaceId.
    if (oldId == 0 || replaceId == 0) return 0;

    ScheduleBean bean = findBean(oldId, type);
    if (bean != null) removeFromIndex(bean);
    // replaceBean is filed under its own type and start date, while the id swap below uses the
    // type argument.
    if (replaceBean != null && scheduleMap != null) addToIndex(replaceBean);

    Set<Long> list = idSetForType(type);
    if (list != null) {
      list.remove(oldId);
      list.add(replaceId);
    }

    return replaceId;
  }

  /**
   * Both touched lists are re-sorted so that queries return beans in start order.
   */
  public final void addToIndex(ScheduleBean bean) {
    String key = String.valueOf(bean.getType());
    addToMap(scheduleMap, key, bean);
    // sortByStart(scheduleMap.get(key)) is safe here because addToMap has just created that key's
    // list if it was missing.
    sortByStart(scheduleMap.get(key));

    String dateKey = DateUtils.formatDate(bean.getStartMillis());
    addToMap(scheduleMap, dateKey, bean);
    sortByStart(scheduleMap.get(dateKey));
  }

  public synchronized void refresh(long beanId) {
    if (beanId == 0) return;

    // The fresh bean is read before removal. Removal uses the cached bean's old start date, so an
    // entry whose date changed leaves its old date list.
    ScheduleBean loadBean = loadBean(beanId);
    // Clears the id from every type key, in case its type has changed since it was cached.
    for (int type = 1; type <= 3; type++) {
      removeById(beanId, type);
    }
    if (loadBean != null) {
      removeById(beanId, loadBean.getType());
      addToIndex(loadBean);
    }
  }

  public final ScheduleBean loadBean(long beanId) {
    // Re-reads one schedule from the store, keeping the type the store gives it. Provider
    // properties are applied only with calendar permission. Without permission, a birthday gets
    // only its year and a reminder keeps the store's status.
    ScheduleBean eventBean = store.getSchedule(beanId);
    if (eventBean != null) {
      switch (eventBean.getType()) {
      case 1:
        break;
      case 2:
        if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
          int defineBirthday = store.getIntProperty(beanId, "BIRTHDAY_TIME_TYPE");
          String realTimes = store.getStringProperty(beanId, "BIRTHDAY_REAL_HAPPEN_TIME");
          String ignoreYear = store.getStringProperty(beanId, "BIRTHDAY_IS_IGNORE_YEAR");

          eventBean.setStatus(defineBirthday);
          eventBean.setTag(realTimes);
          eventBean.setTag2(ignoreYear);
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(eventBean.getStartMillis());
        String year = String.valueOf(c.get(Calendar.YEAR));
        eventBean.setDate(year);

        break;
      case 3:
        if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
          int status = store.getIntProperty(beanId, TodoRepository.todoStatusKey);
          eventBean.setStatus(status);
        }

        break;
      }
    }

    return eventBean;
  }

  public synchronized void removeIds(List<Long> ids, int type) {
    // The type must be the one each id was filed under, since removeById searches only that type's
    // list.
    if (ids.size() <= 0) return;

    for (Long id : ids) {
      removeById(id, type);
    }
  }

  public final void removeById(Long id, int type) {
    ScheduleBean bean = findBean(id, type);
    if (bean != null) {
      removeFromIndex(bean);
    }
  }

  public final void removeFromIndex(ScheduleBean bean) {
    String key = String.valueOf(bean.getType());
    removeFromKey(key, bean);

    String dateKey = DateUtils.formatDate(bean.getStartMillis());
    removeFromKey(dateKey, bean);
  }

  /**
   * Removes only the first bean with a matching id. The break is required because removing inside
   * the for-each loop would throw ConcurrentModificationException on the next iteration.
   */
  public final void removeFromKey(String dateKey, ScheduleBean bean) {
    List<ScheduleBean> scheduleList = scheduleMap.get(dateKey);
    if (scheduleList != null && scheduleList.size() > 0) {
      for (ScheduleBean oldBean : scheduleList) {
        if (oldBean.getId() == bean.getId()) {
          scheduleList.remove(oldBean);
          break;
        }
      }
    }
  }

  /**
   * 按开始时间范围查询事件
   */
  public final synchronized List<ScheduleBean> queryByRange(String key, long startTime, long endTime) {
    if (scheduleMap == null) {
      return new ArrayList<ScheduleBean>(0);
    }

    List<ScheduleBean> eventList = scheduleMap.get(key);
    int size = eventList == null ? 0 : eventList.size();
    List<ScheduleBean> dateEvents = new ArrayList<ScheduleBean>(size);

    // Both bounds at or below 0 means no filter. Otherwise the range is half-open: with start 1000
    // and end 2000, a bean starting at 2000 is excluded. With start 0 and end 5000, the filter
    // still runs.
    if (startTime <= 0 && endTime <= 0) {
      if (eventList != null && eventList.size() > 0) {
        dateEvents.addAll(eventList);
      }
    } else {
      if (eventList != null && eventList.size() > 0) {
        for (ScheduleBean bean : eventList) {
          if (bean.getStartMillis() >= startTime && bean.getStartMillis() < endTime) {
            dateEvents.add(bean);
          }
        }
      }
    }

    return dateEvents;
  }

  /**
   * 按修改时间查询
   */
  public final synchronized List<ScheduleBean> queryByEditTime(String key, long startTime, long endTime) {
    if (scheduleMap == null) {
      return new ArrayList<ScheduleBean>(0);
    }

    List<ScheduleBean> eventList = scheduleMap.get(key);
    int size = eventList == null ? 0 : eventList.size();
    List<ScheduleBean> dateEvents = new ArrayList<ScheduleBean>(size);

    if (startTime <= 0 && endTime <= 0) {
      if (eventList != null && eventList.size() > 0) {
        dateEvents.addAll(eventList);
      }
    } else {
      // The flag stays true only when no bean in the list has an edit time above 0.
      boolean hasEditedTime = true;
      if (eventList != null && eventList.size() > 0) {
        for (ScheduleBean bean : eventList) {
          if (bean.getEditMillis() > 0) {
            hasEditedTime = false;
          }
          if (bean.getEditMillis() >= startTime && bean.getEditMillis() < endTime) {
            dateEvents.add(bean);
          }
        }
      }

      // Example: every bean has editMillis 0 and startTime is 100. Nothing matches the range, so
      // the whole list is returned.
      if (hasEditedTime && size > 0 && dateEvents.size() == 0) {
        // 未记录编辑时间时，返回全部结果
        dateEvents.addAll(eventList);
      }
    }

    return dateEvents;
  }

  /**
   * 查询指定类型的全部内容
   */
  public List<ScheduleBean> queryAll(String key) {
    return queryByRange(key, -1, -1);
  }

  /**
   * 特定类型、特定时间范围内的日程
   */
  public List<ScheduleBean> query(String key, long startTime, long endTime) {
    return queryByRange(key, startTime, endTime);
  }

  /**
   * 按标题搜索
   */
  public List<ScheduleBean> searchByTitle(String key, String keyword) {
    List<ScheduleBean> timeList = queryByRange(key, -1, -1);

    List<ScheduleBean> dateEvents = new ArrayList<ScheduleBean>(timeList == null ? 0 : timeList.size());
    if (timeList != null && timeList.size() > 0) {
      for (ScheduleBean bean : timeList) {
        if (bean == null) continue;
        String title = bean.getTitle();
        // The match is a case-sensitive substring test; empty titles never match.
        if (!TextUtils.isEmpty(title) && title.contains(keyword)) {
          dateEvents.add(bean);
        }
      }
    }

    return dateEvents;
  }

  public List<ScheduleBean> queryEdited(String key, long startTime, long endTime) {
    return queryByEditTime(key, startTime, endTime);
  }

  /**
   * Returns the live set, so callers' changes affect this manager. Types other than 1–3 return
   * null.
   */
  public Set<Long> idSetForType(int type) {
    Set<Long> idList = null;
    switch (type) {
    case 1:
      idList = eventIds;
      break;
    case 2:
      idList = birthdayIds;
      break;
    case 3:
      idList = reminderIds;
      break;
    }

    return idList;
  }

  public synchronized void release() {
    try {
      // Clearing the instance makes the next getInstance call build a new manager and start a new
      // background load.
      instance = null;
      if (scheduleMap != null) {
        scheduleMap.clear();
      }

      if (eventIds != null) {
        eventIds.clear();
      }

      if (reminderIds != null) {
        reminderIds.clear();
      }

      if (birthdayIds != null) {
        birthdayIds.clear();
      }
    } catch (Exception e) {
    }
  }
}
