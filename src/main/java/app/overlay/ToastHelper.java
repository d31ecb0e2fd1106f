/*
 * Shows a short, centred toast using a custom layout whose text and size the caller sets.
 */
package app.overlay;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lu.weatherlib.R;

public class ToastHelper {
    public Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void showToast(String message, float textSize) {
        // Any exception while building or showing the toast, for instance from a missing view id,
        // is dropped and no toast appears.
        try {
            Toast toast = new Toast(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_toast_layout, null);

            TextView toastText = layout.findViewById(R.id.toast_text);
            toastText.setText(message);
            // The size is applied in dip units, so a textSize of 16 gives 16dp text that is not
            // scaled by the user's font setting.
            toastText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0); // 显示在屏幕中央
            toast.show();
        } catch (Exception e) {
        }
    }
}
