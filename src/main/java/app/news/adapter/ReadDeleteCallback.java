/*
 * Completes a read-history delete. Success restores the checked ids on the ReadHistoryAdapter and
 * toasts completion, and failure toasts a failure message. Either way the result is passed on to
 * the callback supplied to confirmDelete.
 */
package app.news.adapter;

import android.widget.Toast;

import com.lu.news.R;

import app.news.widget.ToastUtil;
import app.receiver.ValueCallback;

public class ReadDeleteCallback implements ValueCallback<Boolean> {

    public final ReadDeleteConfirmListener listener;

    public ReadDeleteCallback(ReadDeleteConfirmListener listener) {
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
