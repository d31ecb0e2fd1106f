/*
 * Copies schedules from the app's SQLite database into the calendar provider on a background
 * thread and reports whether any were found. migrate reads every row, rebuilds the provider
 * resolver, saves each schedule that lacks a system id and adds type-specific properties. The
 * callback, if present, is posted through a Handler on the context's main looper, so it may touch
 * the UI.
 */
package app.schedule.data;

import android.content.Context;
import android.os.Handler;

import com.valletix.calendar.module.data.ScheduleBean;

import java.io.File;
import java.util.List;

import app.db.DbHelper;
import app.db.ScheduleDao;
import app.calendar.provider.CalendarContentResolver;
import app.schedule.repository.TodoRepository;
import app.calendar.TaskExecutor;

/**
 * SQLite数据迁移到CalendarProvider数据源中
 */
public class DataMigrator {
    public Context context;
    public ScheduleCallback callback;
    public Handler handler;

    public DataMigrator(Context context, ScheduleCallback callback) {
        this.context = context;
        this.callback = callback;
        handler = new Handler(context.getMainLooper());
    }

    public void migrate() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                boolean isMigrated = false;
                // The directory and the database file are checked first, so a device without the
                // old database goes straight to the callback with false.
                String path = context.getDatabasePath(DbHelper.DB_NAME).getParent() + "/";
                File dir = new File(path);
                File dbFile = new File(path + DbHelper.DB_NAME);
                if (dir.exists() && dbFile.exists()) {
                    // 数据迁移
                    List<ScheduleBean> schedules = ScheduleDao.getInstance(context).queryAll();
                    if (schedules != null && schedules.size() > 0) {
                        // The result is true once any rows are read, even if every row already has
                        // a system id and nothing is inserted.
                        isMigrated = true;

                        // 强制重新初始化
                        CalendarContentResolver.release();
                        // init follows release so the instance fetched next is a fresh one.
                        CalendarContentResolver.init(context);

                        CalendarContentResolver resolver = CalendarContentResolver.getInstance();
                        for (int i = 0; i < schedules.size(); i++) {
                            ScheduleBean item = schedules.get(i);
                            // Null rows and rows with a positive system id are skipped as already
                            // present in the provider.
                            if (item != null && item.getSysId() <= 0L) {
                                // 插入日程
                                long id = resolver.saveSchedule(item, false);

                                int type = item.getType();
                                switch (type) {
                                    case 3:
                                        resolver.insertIntProperty(id, TodoRepository.todoStatusKey, item.getStatus());
                                        break;
                                    case 2:// 生日
                                        resolver.insertIntProperty(
                                                id, "BIRTHDAY_TIME_TYPE", item.getStatus());
                                        resolver.insertStringProperty(
                                                id, "BIRTHDAY_REAL_HAPPEN_TIME", item.getTag());
                                        resolver.insertStringProperty(
                                                id, "BIRTHDAY_IS_IGNORE_YEAR", item.getTag2());
                                        break;
                                }
                            }
                        }
                    }
                }

                if (callback != null) {
                    // Copied into a final local because the posted Runnable can capture only final
                    // or effectively final values, and isMigrated is reassigned.
                    final boolean result = isMigrated;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMigrationFinished(result);
                        }
                    });
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }
}
