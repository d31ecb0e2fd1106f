/*
 * Sets up a message dialog that offers cancel, mobile-network and Wi-Fi choices. It writes the
 * texts straight into the views after the parent constructor has built them.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.lu.autoupdate.R;

/**
 * 网络提示弹窗
 */
public class NetworkTipsDialog extends MessageDialog {

    public NetworkTipsDialog(Context context) {
        super(context);
        setupTexts();
    }

    /**
     * This bypasses setTexts, so updateViews never runs and all three buttons stay visible with
     * these labels.
     */
    public final void setupTexts() {
        titleView.setText(getContext().getString(R.string.label_tips));
        contentView.setText(getContext().getString(R.string.notice_network_conn_msg));
        inputEdit.setVisibility(View.GONE);
        leftButton.setText(getContext().getString(R.string.cancel));
        centerButton.setText(getContext().getString(R.string.label_conn_net_mobile));
        rightButton.setText(getContext().getString(R.string.label_conn_wifi));
    }
}
