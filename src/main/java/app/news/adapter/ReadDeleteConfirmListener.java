/*
 * Acts on confirmation of the read-history delete dialog by launching a ReadDeleteTask for the id
 * string captured when the dialog opened. The task gets a ReadDeleteCallback that reads this
 * listener's fields when it finishes.
 */
package app.news.adapter;

import app.news.task.ReadDeleteTask;
import app.news.widget.ConfirmDialog;
import app.receiver.ValueCallback;

public class ReadDeleteConfirmListener implements ConfirmDialog.ConfirmListener {

    public final ReadHistoryAdapter adapter;
    public final String ids;
    public final ValueCallback callback;

    public ReadDeleteConfirmListener(ReadHistoryAdapter adapter, String ids, ValueCallback callback) {
        this.adapter = adapter;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        ReadDeleteTask task = new ReadDeleteTask(
                adapter.activity, ids, new ReadDeleteCallback(this));
        task.execute();
    }

}
