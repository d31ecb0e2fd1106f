/*
 * Shows a 284dp-wide download prompt whose cancel text only dismisses it and whose download text
 * calls a listener supplied later. The download text does nothing until setDownloadClickListener
 * is called.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

public class DownloadDialog extends Dialog {
    public TextView downloadText;

    public DownloadDialog(Context context) {
        super(context, R.style.fifth_dialog_style);
        setContentView((ViewGroup) View.inflate(context, R.layout.layout_dialog_download_app, null), new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.tv_cancel_download_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        downloadText = findViewById(R.id.tv_download_dialog);
    }

    /**
     * Replaces any earlier click handler on the download text. The dialog is not dismissed here,
     * so the listener decides whether to close it.
     */
    public void setDownloadClickListener(DownloadClickListener listener) {
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadClick();
            }
        });
    }

    public interface DownloadClickListener {
        void onDownloadClick();
    }
}
