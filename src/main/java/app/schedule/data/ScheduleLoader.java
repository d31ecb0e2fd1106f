package app.schedule.data;

import android.content.Context;
import android.os.Handler;

import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.db.ScheduleDao;
import app.schedule.ScheduleManager;
import app.schedule.repository.TodoRepository;
import app.calendar.DateUtils;
import app.calendar.TaskExecutor;

/**
 * 日程加载器
 */
public class ScheduleLoader {
    public ScheduleCallback callback;
    public Handler handler;

    public ScheduleLoader(Context ctx, ScheduleCallback cb) {
        // 预先初始化数据访问实例
        ScheduleDao.getInstance(BaseApplication.getAppContext());
        callback = cb;
        handler = new Handler(ctx.getMainLooper());
    }

    public void loadSchedules(long start, long end) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ScheduleManager manager = ScheduleManager.getInstance();

                // Type numbers are passed to the query as strings, and start and end go unchanged
                // to each of the three queries.
                List<ScheduleBean> fastingList = manager.query(String.valueOf(3), start, end);
                final List<ScheduleBean> schedules = new ArrayList<>();
                final List<String> dateStrings = new ArrayList<>();
                // Each kept item adds one date string and one schedule, so both lists stay
                // index-aligned; dates may repeat.
                for (ScheduleBean item : fastingList) {
                    if (TodoRepository.isActive(item)) {
                        continue;
                    }

                    dateStrings.add(DateUtils.formatMonthDay(new Date(item.getStartMillis())));
                    schedules.add(item);
                }

                List<ScheduleBean> scheduleBeanList = manager.query(String.valueOf(1), start, end);
                for (ScheduleBean item : scheduleBeanList) {
                    dateStrings.add(DateUtils.formatMonthDay(new Date(item.getStartMillis())));
                    schedules.add(item);
                }

                // 生日
                List<ScheduleBean> birthdayList = manager.query(String.valueOf(2), start, end);
                for (ScheduleBean item : birthdayList) {
                    dateStrings.add(DateUtils.formatMonthDay(new Date(item.getStartMillis())));
                    schedules.add(item);
                }

                // Date strings are delivered before schedules, both from a single posted Runnable.
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDateStringsLoaded(dateStrings);
                            callback.onSchedulesLoaded(schedules);
                        }
                    });
                }
            }
        };

        TaskExecutor.getInstance().execute(task);
    }
}
