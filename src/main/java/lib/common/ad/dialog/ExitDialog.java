package lib.common.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lu.calendar.R;

/**
 * 退出确认弹窗: exit, or stay in the app.
 */
public class ExitDialog extends Dialog {

    private OnExitListener listener;

    public ExitDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.exit_dialog_btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onExit();
                }
            }
        });
        findViewById(R.id.exit_dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnExitListener(OnExitListener listener) {
        this.listener = listener;
    }

    /**
     * Back while the dialog shows closes it and counts as a back press on the screen.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        if (listener != null) {
            listener.onBack();
        }
    }

    public interface OnExitListener {
        void onExit();

        void onBack();
    }
}
