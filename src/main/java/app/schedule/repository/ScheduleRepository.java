/*
 * Base for the typed schedule repositories: subclasses supply synchronous query, insert, update
 * and delete methods. This class wraps each of them in an async variant that runs on TaskExecutor
 * and posts the listener callback to the main thread through handler. All instances share the
 * CalendarContentResolver and ScheduleManager singletons, with init called before getInstance.
 * After a successful insert or update the alarm service is started again; deletes do not start it.
 */
package app.schedule.repository;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.module.calendar.alarmreminder.AlarmService;

import java.util.List;

import app.schedule.ScheduleManager;
import app.calendar.provider.CalendarContentResolver;
import app.calendar.TaskExecutor;

public abstract class ScheduleRepository {

    /**
     * Shared content-resolver singleton through which schedules are saved, updated and deleted.
     */
    public CalendarContentResolver database;

    /**
     * Shared schedule cache, updated after each resolver write and used by every query.
     */
    public ScheduleManager store;

    public int type;

    /**
     * May be null; each async task checks it on the worker thread, just before posting.
     */
    public ScheduleListener listener;

    public Handler handler;

    public Context context;


    public ScheduleRepository(Context context, int type) {
        this.type = type;
        this.context = context.getApplicationContext();
        CalendarContentResolver.init(context);
        database = CalendarContentResolver.getInstance();
        store = ScheduleManager.getInstance();
        // Bound to the main looper so every listener callback runs on the UI thread.
        handler = new Handler(context.getMainLooper());
    }

    public void setListener(ScheduleListener listener) {
        this.listener = listener;
    }

    public void queryRangeSortedAsync(final long start, final long end) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final List<ScheduleBean> schedules = queryRangeSorted(start, end);
                // The list is handed to the main thread as returned, tagged with this repository's
                // type.
                if(listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onQueried(getType(ScheduleRepository.this), schedules);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }


    public void queryRangeAsync(final long start, final long end) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final List<ScheduleBean> schedules = queryRange(start, end);
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onQueried(getType(ScheduleRepository.this), schedules);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);

    }

    public void deleteAsync(final List<Long> ids) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
              // onDeleted is posted only when deleteIds returns true, and its status is always 0.
              if(deleteIds(ids) && listener != null) {
                  handler.post(new Runnable() {
                      @Override
                      public void run() {
                          listener.onDeleted(getType(ScheduleRepository.this), 0);
                      }
                  });
              }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    public void updateAsync(final ScheduleBean bean) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The alarm service is started from the worker thread whenever the save succeeds,
                // even when no listener is set.
                boolean saved = updateSchedule(bean);
                if (saved) {
                    startAlarmService();
                }
                if(saved && listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUpdated(getType(ScheduleRepository.this), 0);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    public void insertAsync(final ScheduleBean bean) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                boolean saved = insertSchedule(bean);
                if (saved) {
                    startAlarmService();
                }
                if(saved && listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInserted(getType(ScheduleRepository.this), 0);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * A saved schedule may hold the next reminder due, so AlarmService sets the next alarm again.
     */
    public final void startAlarmService() {
        context.startService(new Intent(context, AlarmService.class));
    }

    public abstract boolean updateSchedule(ScheduleBean bean);

    public abstract boolean insertSchedule(ScheduleBean bean);

    public abstract List<ScheduleBean> queryRange(long start, long end);

    public abstract List<ScheduleBean> queryRangeSorted(long start, long end);

    public abstract boolean deleteIds(List<Long> ids);

    /**
     * Static accessor used inside the anonymous runnables to read the enclosing repository's type.
     */
    public static int getType(ScheduleRepository repo) {
        return repo.type;
    }
}
