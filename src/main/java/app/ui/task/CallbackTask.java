/*
 * Base for background tasks whose subclasses compute a result. onPostExecute, which AsyncTask runs
 * on the main thread, hands that result to the callback if one is set.
 */
package app.ui.task;

import android.content.Context;
import android.os.AsyncTask;

import app.ui.callback.ResultCallback;

/**
 * 异步任务
 */
public abstract class CallbackTask<T> extends AsyncTask<Void, Void, T> {

    public CallbackTask(Context context, ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public Context context;
    public ResultCallback<T> callback;

    @Override
    public void onPostExecute(T result) {
        super.onPostExecute(result);
        if (callback != null) callback.onResult(result);
    }

}
