/*
 * An abstract AsyncTask base that keeps the given Context in a public field for subclasses.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

public abstract class AsyncLoadTask<Params, Progress, T>
        extends AsyncTask<Params, Progress, T> {

    public Context context;

    public AsyncLoadTask(Context context, TaskCallback<T> callback) {
        this.context = context;
    }
}
