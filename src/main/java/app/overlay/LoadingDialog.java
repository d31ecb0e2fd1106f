/*
 * Shows a small AlertDialog with a spinner above a loading message, built in code instead of from
 * a layout file. The view is created in onCreate, which runs on the first display(); hideLoading
 * and display only dismiss and show it.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lu.weatherlib.R;

public class LoadingDialog extends AlertDialog {
    public Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void hideLoading() {
        this.dismiss();
    }

    public void display() {
        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create a custom layout for the progress dialog
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp, so the spacing looks smaller on denser
        // screens.
        layout.setPadding(35, 20, 35, 20);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Create a progress spinner
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        // Create a text view for the loading message
        TextView textView = new TextView(context);
        textView.setText(context.getString(R.string.loading_news_progressbar));
        textView.setTextColor(0xFF000000);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(textView);

        // Set the custom layout to the dialog
        setContentView(layout);
    }
}
