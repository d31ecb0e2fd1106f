/*
 * Runs on the UI thread after a check finds an applicable update. In background mode it starts the
 * download, or only marks the request as pending when AppConfig shows a download already running;
 * otherwise it shows the update dialog.
 */
package update.ui;

import app.core.AppConfig;

public class ForceUpdateRunnable implements Runnable {
    public final CheckCallback checkCallback;
    
    public ForceUpdateRunnable(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }
    
    @Override
    public void run() {
        if (AppUpdater.isAutoUpdating(checkCallback.checkTask.appUpdater)) {
            if (AppConfig.downloading) {
                AppConfig.pendingRequest = true;
                return;
            }
            AppUpdater.triggerDownload(checkCallback.checkTask.appUpdater);
        } else {
            AppUpdater.triggerUpdateDialog(checkCallback.checkTask.appUpdater);
        }
    }
}
