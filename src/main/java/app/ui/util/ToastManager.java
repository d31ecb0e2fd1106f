/*
 * Keeps one shared CustomToast, so repeated messages replace the current toast's text instead of
 * stacking new toasts. Each show cancels any pending timed dismissal first, so an earlier timer
 * cannot cut short the new message.
 */
package app.ui.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 处理屏蔽多个toast不停弹出
 */
public final class ToastManager {
    public static CustomToast current;
    /**
     * Bound to the looper of the thread that first initializes this class; dismissTask runs on
     * that thread.
     */
    public static Handler handler = new Handler(Looper.myLooper());
    public static Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (getCurrent() != null) getCurrent().cancel();
        }
    };

    public static CustomToast getCurrent() {
        return current;
    }

    public static void showResource(Context context, int resId, int duration) {
        String text = context.getResources().getString(resId);
        showText(context, text, duration);
    }

    public static void showText(Context context, String text, int duration) {
        handler.removeCallbacks(dismissTask);

        if (current == null) {
            // Only the first caller's context builds the toast; contexts passed in later calls are
            // not used.
            current = CustomToast.create(context, text, duration);
        } else {
            current.setText(text);
        }
        current.showWithDuration(duration);
        // The standard Toast lengths end on their own; any other duration is also the dismiss
        // delay in milliseconds.
        if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
            handler.postDelayed(dismissTask, duration);
        }
    }

}
