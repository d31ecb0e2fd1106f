/*
 * An AlertDialog that builds its own content in code: a white, vertically stacked, centred layout
 * with an indeterminate ProgressBar above a line of text taken from a string resource. The
 * constructor sets a default message resource, setMessageRes can replace it, and onCreate reads it
 * when the dialog is first built. open and close wrap show and dismiss.
 */
package app.share2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lu.autoupdate.R;

public class LoadingDialog extends AlertDialog {
    /**
     * Created in onCreate, so it stays null until the dialog has been shown once.
     */
    public TextView messageView;

    public Context context;

    /**
     * Read only in onCreate, so setMessageRes must run before the first open; a later change does
     * not update messageView.
     */
    public int messageRes;

    public LoadingDialog(Context context) {
        super(context);
        this.messageRes = R.string.loading_news_progressbar;

        this.context = context;
    }

    public void close() {
        this.dismiss();
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    public void open() {
        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // WRAP_CONTENT in both directions lets the dialog size itself to the spinner and text plus
        // the padding below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(35, 20, 35, 20);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        messageView = new TextView(context);
        messageView.setText(context.getResources().getString(messageRes));
        messageView.setTextColor(Color.BLACK);


        messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        layout.addView(messageView);
        setContentView(layout);
    }

    @Override
    public void show() {
        // Any Exception thrown by the framework show is caught and dropped, so open returns
        // normally even when the dialog cannot be displayed.
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
