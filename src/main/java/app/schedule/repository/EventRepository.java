/*
 * Repository for type-1 schedules whose date is set with DateUtils.formatDate; it writes through
 * the shared content resolver and then updates the ScheduleManager cache.
 */
package app.schedule.repository;

import android.content.Context;

import com.valletix.calendar.module.data.ScheduleBean;

import java.util.List;

import app.calendar.DateUtils;

public class EventRepository extends ScheduleRepository {

    /**
     * Becomes true after the first query with start 0 and is never reset, so every later query on
     * this instance also starts at 0.
     */
    public boolean fromStart;

    public EventRepository(Context context) {
        super(context, 1);
    }

    @Override
    public boolean deleteIds(List<Long> ids) {
        database.deleteSchedules(ids);
        store.removeIds(ids, 1);
        return true;
    }

    @Override
    public boolean insertSchedule(ScheduleBean schedule) {
        schedule.setType(1);
        schedule.setEditMillis(System.currentTimeMillis());
        String date = DateUtils.formatDate(schedule.getStartMillis());
        schedule.setDate(date);
        long id = database.saveSchedule(schedule, true);
        // The saved id is copied back onto the caller's bean.
        schedule.setId(id);
        store.refresh(id);
        return true;
    }

    @Override
    public List<ScheduleBean> queryRange(long start, long end) {
        if(start == 0) {
            fromStart = true;
        }
        long realStart = fromStart ? 0L : start;
        return store.query(String.valueOf(1), realStart, end);
    }

    @Override
    public List<ScheduleBean> queryRangeSorted(long start, long end) {
        if(start == 0) {
            fromStart = true;
        }
        long realStart = fromStart ? 0L : start;
        return store.queryEdited(String.valueOf(1), realStart, end);
    }

    @Override
    public boolean updateSchedule(ScheduleBean schedule) {
        schedule.setType(1);
        // uid is the cached key to replace; the resolver's returned id becomes the new key, on a
        // copy of the bean.
        long uid = schedule.getId();
        schedule.setEditMillis(System.currentTimeMillis());
        schedule.setDate(DateUtils.formatDate(schedule.getStartMillis()));
        long id = database.updateSchedule(schedule);
        ScheduleBean updateBean = new ScheduleBean(schedule);
        updateBean.setId(id);
        store.replaceId(1, uid, id, updateBean);
        return true;
    }

}
