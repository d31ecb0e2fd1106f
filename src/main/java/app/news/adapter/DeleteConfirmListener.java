/*
 * Runs when the delete dialog is confirmed. It starts a CollectionDeleteTask for the id string
 * captured in confirmDelete, with a DeleteCallback that reads this listener's adapter, ids and
 * callback once the task reports.
 */
package app.news.adapter;

import app.news.task.CollectionDeleteTask;
import app.news.widget.ConfirmDialog;
import app.receiver.ValueCallback;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {

    public final CollectionAdapter adapter;
    public final String ids;
    public final ValueCallback callback;

    public DeleteConfirmListener(CollectionAdapter adapter, String ids, ValueCallback callback) {
        this.adapter = adapter;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        CollectionDeleteTask task = new CollectionDeleteTask(
                adapter.activity, ids, new DeleteCallback(this));
        task.execute();
    }

}
