package app.news.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.news.db.CollectionDao;
import app.receiver.ValueCallback;

/**
 * 后台删除选中的收藏记录（ids 形如 "3,7,9"），删除结果（true 表示至少删除了一条）在主线程回调。
 */
public class CollectionDeleteTask {
    private final Activity activity;
    private final String ids;
    private final ValueCallback<Boolean> callback;

    public CollectionDeleteTask(Activity activity, String ids, ValueCallback<Boolean> callback) {
        this.activity = activity;
        this.ids = ids;
        this.callback = callback;
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean deleted = new CollectionDao(activity).deleteByIds(ids);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && !activity.isFinishing()) {
                            callback.onValueReceived(deleted);
                        }
                    }
                });
            }
        }, "CollectionDeleteTask").start();
    }
}
