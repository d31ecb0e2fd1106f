/*
 * Finishes a collection delete. On success it restores the checked ids on the adapter and toasts
 * completion; on failure it toasts a failure. Either way it then forwards the result to the
 * callback given to confirmDelete.
 */
package app.news.adapter;

import android.widget.Toast;

import com.lu.news.R;

import app.news.widget.ToastUtil;
import app.receiver.ValueCallback;

public class DeleteCallback implements ValueCallback<Boolean> {

    public final DeleteConfirmListener listener;

    public DeleteCallback(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueReceived(Boolean value) {
        if (value) {
            listener.adapter.restoreCheckedIds(listener.ids);
            ToastUtil.showToastWithDuration(listener.adapter.activity, R.string.delete_complete, Toast.LENGTH_LONG);
        } else {
            ToastUtil.showToastWithDuration(listener.adapter.activity, R.string.failed, Toast.LENGTH_LONG);
        }
        listener.callback.onValueReceived(value);
    }

}
