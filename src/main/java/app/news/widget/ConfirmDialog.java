package app.news.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 删除确认对话框：一条提示，"取消"和"确定"两个按钮；确定时回调 ConfirmListener。
 */
public class ConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private int messageRes;
    private int cancelRes = android.R.string.cancel;
    private int okRes = android.R.string.ok;
    private ConfirmListener confirmListener;
    private AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * @param messageRes 提示文字
     * @param cancelRes  取消按钮文字
     * @param okRes      确定按钮文字
     */
    public void setButtonTexts(int messageRes, int cancelRes, int okRes) {
        this.messageRes = messageRes;
        this.cancelRes = cancelRes;
        this.okRes = okRes;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        builder.setNegativeButton(cancelRes, null);
        builder.setPositiveButton(okRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
