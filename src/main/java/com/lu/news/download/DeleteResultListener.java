/*
 * Receives the service's answer for the rows chosen in the dialog. Only a true result removes
 * those rows from the adapter and shows the completion toast; null or false shows the failure
 * toast. Either way edit mode is left and the empty view is refreshed.
 */
package com.lu.news.download;

import android.widget.Toast;

import com.lu.news.R;

import app.receiver.ValueCallback;
import app.news.widget.ToastUtil;

public class DeleteResultListener implements ValueCallback<Boolean>
{

    public final DeleteConfirmListener confirmListener;

    public DeleteResultListener(DeleteConfirmListener listener)
    {
        confirmListener = listener;
    }

    @Override
    public void onValueReceived(Boolean paramBoolean)
    {
        if (paramBoolean != null && paramBoolean)
        {
            // Passes the first params entry whole, the same value given as the first argument of
            // deleteRecords.
            confirmListener.activity.adapter.removeByIds(confirmListener.params[0], true);
            ToastUtil.showWithDuration(confirmListener.activity,
                    confirmListener.activity.getString(R.string.delete_complete),
                    Toast.LENGTH_LONG);
        }
        else
        {
            ToastUtil.showWithDuration(confirmListener.activity,
                    confirmListener.activity.getString(
                            R.string.failed),
                    Toast.LENGTH_LONG);
        }
        confirmListener.activity.handleBackInEditMode();
        confirmListener.activity.refreshEmptyView();
    }
}
