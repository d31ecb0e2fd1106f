package core.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.calendar.R;

/**
 * Asks the user to turn on the app's accessibility service before a recommended app is
 * downloaded: a title, a hint, a picture, an open button and a close button. The dismiss callback
 * runs however the dialog closes.
 */
public class AuxOpenDialog extends Dialog {

    public interface DismissCallback {
        void onDismiss();
    }

    public interface OpenCallback {
        void onOpen();
    }

    public interface CancelCallback {
        void onCancel();
    }

    public DismissCallback dismissCallback;
    public OpenCallback openCallback;
    public CancelCallback cancelCallback;

    public AuxOpenDialog(Context context) {
        super(context, R.style.DialogTheme_hot);
        setContentView(R.layout.dialog_aux_open);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        });
        findViewById(R.id.aux_open_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open callback runs before the dismiss callback.
                if (openCallback != null) {
                    openCallback.onOpen();
                }
                dismiss();
            }
        });
        findViewById(R.id.aux_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public void setOpenCallback(OpenCallback callback) {
        this.openCallback = callback;
    }

    public void setCancelCallback(CancelCallback callback) {
        this.cancelCallback = callback;
    }

    public void showDialog(String title, String message, String openText, int imageRes) {
        ((TextView) findViewById(R.id.aux_title)).setText(title);
        ((TextView) findViewById(R.id.aux_message)).setText(message);
        ((TextView) findViewById(R.id.aux_open_button)).setText(openText);
        ((ImageView) findViewById(R.id.aux_image)).setImageResource(imageRes);
        show();
    }
}
