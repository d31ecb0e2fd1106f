/*
 * Shows a short toast made by joining the check_update and failed strings, using the updater's
 * context. CheckCallback posts it when the check reports no update and toasts were requested.
 */
package update.ui;

import android.widget.Toast;

import com.lu.autoupdate.R;

public class CheckFailedRunnable implements Runnable {
    public final CheckCallback checkCallback;
    
    public CheckFailedRunnable(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }
    
    @Override
    public void run() {
        Toast.makeText(AppUpdater.getContext(checkCallback.checkTask.appUpdater),
                AppUpdater.getContext(checkCallback.checkTask.appUpdater).getString(
                        R.string.check_update)
                        + AppUpdater.getContext(checkCallback.checkTask.appUpdater)
                        .getString(R.string.failed),
                Toast.LENGTH_SHORT).show();
    }
}
