package lib.common.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 视频页的提示框：提示开启视频播放，点"开启"回调 ClickListener（由调用方关闭对话框）。
 */
public class PromoDialog {

    public interface ClickListener {
        void onClick();
    }

    private final AlertDialog dialog;
    private ClickListener clickListener;

    public PromoDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("开启视频播放")
                .setMessage("开启后，在资讯页中可直接播放视频。")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("开启", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick();
                    } else {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
