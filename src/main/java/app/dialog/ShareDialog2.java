/*
 * Shows a full-width share sheet with six target buttons and a close button. Each target button
 * calls the matching ShareListener method and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lu.autoupdate.R;
import com.lu.base.BaseApplication;

import app.core.AppConfig;
import app.device.DensityUtils;

public class ShareDialog2 extends Dialog {
    public ShareDialog2(Context context, ShareListener listener) {
        super(context, R.style.custom_share_dialog_style);
        // The content width is the screen width in pixels and the height fills the window, so the
        // sheet spans the screen instead of the 284dp width the other dialogs use.
        setContentView((ViewGroup) View.inflate(context, R.layout.custom_share_app_dialog, null), new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(BaseApplication.getAppContext()), ViewGroup.LayoutParams.MATCH_PARENT)));
        Window window = getWindow();
        if (window != null) {
            // Replaces the window background with a color resource; this step is skipped if the
            // dialog has no window.
            window.setBackgroundDrawableResource(R.color.color_000000_00);
        }

        findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismissal, so it runs while the dialog is still
                // showing.
                listener.onWechat();
                dismiss();
            }
        });
        findViewById(R.id.ll_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWechatCircle();
                dismiss();
            }
        });
        findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQq();
                dismiss();
            }
        });
        findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQqZone();
                dismiss();
            }
        });

        findViewById(R.id.ll_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSms();
                dismiss();
            }
        });

        findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMore();
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close button resets this shared field; closing through a share target
                // leaves it set.
                AppConfig.currentShareDialog = null;
                dismiss();
            }
        });
    }

    public interface ShareListener {
        void onWechat();

        void onWechatCircle();

        void onQq();

        void onQqZone();

        void onSms();

        void onMore();
    }
}
