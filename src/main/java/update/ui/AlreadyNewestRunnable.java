/*
 * Shows a short toast with the already_Newest string, taking the context from the updater that the
 * callback's check task holds; CheckCallback posts it to the Activity's UI thread.
 */
package update.ui;

import android.widget.Toast;

import com.lu.autoupdate.R;

public class AlreadyNewestRunnable implements Runnable {
    public final CheckCallback checkCallback;
    
    public AlreadyNewestRunnable(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }
    
    @Override
    public void run() {
        Toast.makeText(AppUpdater.getContext(checkCallback.checkTask.appUpdater),
                AppUpdater.getContext(checkCallback.checkTask.appUpdater)
                        .getString(R.string.already_Newest),
                Toast.LENGTH_SHORT).show();
    }
}
