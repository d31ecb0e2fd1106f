package app.module.update.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.lu.autoupdate.R;

/**
 * 升级包下载进度（0–100）。
 */
public class DownloadDialog extends ProgressDialog {

    public DownloadDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(true);
        setMessage(context.getString(R.string.download_start));
    }
}
