package app.module.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lu.autoupdate.R;

/**
 * 发现新版本：标题、更新说明，“以后再说”与“立即更新”。
 */
public class UpdateDialog extends Dialog {

    public interface UpdateDialogListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_app_update);
        titleView = findViewById(R.id.tv_update_title);
        messageView = findViewById(R.id.tv_update_message);
        findViewById(R.id.tv_update_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_update_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }
}
