/*
 * Handles the confirm button of the delete dialog. It first asks the activity to refresh, and if
 * checked is true delete, the records behind the header. It then asks the download service to
 * delete the rows whose values are in params. The subscription joins the activity's disposables so
 * it ends with the activity.
 */
package com.lu.news.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.news.widget.ConfirmDialog;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener
{
    public final DownloadManagerActivity activity;
    public final boolean checked;
    public final String[] params;

    public DeleteConfirmListener(DownloadManagerActivity activity,
                                 boolean checked, String[] params)
    {
        this.activity = activity;
        this.checked = checked;
        this.params = params;
    }

    @Override
    public void onConfirm()
    {
        activity.deleteSelectedRecords(checked);
        // The first two params entries are both read, so fewer than two skips the row delete. The
        // empty accept means the outcome is seen only through DeleteResultListener.
        if (params != null && params.length > 1)
        {
            Disposable disposable = activity.adapter.getDownloadService()
                    .deleteRecords(params[0], params[1],
                            new DeleteResultListener(this)).subscribe(new Consumer<Object>()
                    {
                        @Override
                        public void accept(Object o) throws Exception
                        {

                        }
                    });
            activity.disposables.add(disposable);
        }
    }
}
