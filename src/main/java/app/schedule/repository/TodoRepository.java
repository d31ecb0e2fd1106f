package app.schedule.repository;

import android.content.Context;

import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.schedule.TodoOrder;
import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.TaskExecutor;

public class TodoRepository extends ScheduleRepository {

    public static int activeStatus = 1;
    public static int inactiveStatus = 0;

    public Context context;

    public TodoRepository(Context context) {
        super(context, 3);
        this.context = context;
    }

    public static boolean isActive(ScheduleBean bean) {
        int status = bean.getStatus();
        // Only status 1 counts as active; any other value is treated as inactive.
        return status == activeStatus;
    }

    public static void setActive(ScheduleBean bean, boolean yes) {
        bean.setStatus(yes ? activeStatus : inactiveStatus);
    }

    @Override
    public void deleteAsync(List<Long> ids) {
        super.deleteAsync(ids);
        TodoOrder.getInstance(context).removeIds(ids);
    }

    @Override
    public void insertAsync(ScheduleBean bean) {
        super.insertAsync(bean);
    }

    @Override
    public boolean deleteIds(List<Long> ids) {
        database.deleteSchedules(ids);
        store.removeIds(ids, 3);
        return true;
    }

    @Override
    public boolean insertSchedule(ScheduleBean schedule) {
        schedule.setType(3);
        schedule.setEditMillis(System.currentTimeMillis());
        // Neither the date nor the status property is written on insert; the cache entry is
        // reloaded by the new id.
        long id = database.saveSchedule(schedule, true);
        store.refresh(id);
        return true;
    }

    @Override
    public List<ScheduleBean> queryRange(long start, long end) {
        return store.query(String.valueOf(3), start, end);
    }

    @Override
    public List<ScheduleBean> queryRangeSorted(long start, long end) {
        return store.queryEdited(String.valueOf(3), start, end);
    }

    @Override
    public boolean updateSchedule(ScheduleBean schedule) {
        schedule.setType(3);
        schedule.setEditMillis(System.currentTimeMillis());
        schedule.setDate(DateUtils.formatYearMonth(schedule.getStartMillis()));
        if(CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
            long uid = schedule.getId();
            long id = database.updateSchedule(schedule);
            database.insertIntProperty(id, todoStatusKey, schedule.getStatus());
            ScheduleBean updateBean = new ScheduleBean(schedule);
            updateBean.setId(id);
            store.replaceId(3, uid, id, updateBean);
            List<Long> ids = new ArrayList<Long>();
            ids.add(uid);
            TodoOrder.getInstance(context).removeIds(ids);
        }else {
            long id = database.updateSchedule(schedule);
            store.replaceId(3, id, id, schedule);
        }

        return true;
    }

    public static String todoStatusKey = "TODO_DATA_STATUS";

    public List<ScheduleBean> queryByTag(String tag) {
        // Searches the cached type-3 schedules by title for the given text.
        return store.searchByTitle(String.valueOf(3), tag);
    }

    public void queryByTagAsync(final String tag) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final List<ScheduleBean> result = queryByTag(tag);
                // A null result posts nothing, so the listener gets no callback; an empty list is
                // still delivered.
                if (result == null) {
                    return;
                }
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reports type 3 directly rather than through getType.
                            listener.onQueried(3, result);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

}
