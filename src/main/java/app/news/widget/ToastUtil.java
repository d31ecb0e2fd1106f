package app.news.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public class ToastUtil {

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void showWithDuration(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        showWithDuration(context, context.getString(resId), duration);
    }

    public static void show(Context context, CharSequence text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        showWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastWithDuration(Context context, int resId, int duration) {
        showWithDuration(context, resId, duration);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        showWithDuration(context, text, duration);
    }
}
