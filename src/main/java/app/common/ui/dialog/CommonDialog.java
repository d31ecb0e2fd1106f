package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lu.calendar.R;

/**
 * A message with a title and one button; the button closes the dialog and tells the listener.
 */
public class CommonDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener onConfirmListener;

    public CommonDialog(Context context) {
        super(context, R.style.DialogTheme_hot);
        setContentView(R.layout.dialog_common);
        findViewById(R.id.common_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Read at click time, so a listener set after show() still gets the click.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void show(String title, String message, String confirmText) {
        ((TextView) findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_dialog_message)).setText(message);
        ((TextView) findViewById(R.id.common_dialog_confirm)).setText(confirmText);
        show();
    }
}
