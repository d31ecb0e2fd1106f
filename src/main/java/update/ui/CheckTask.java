/*
 * Background job queued by checkUpdateWithToast. It carries the updater, the installed version
 * code read beforehand and the optional toast flags, and starts UpdateChecker with a CheckCallback
 * that reads them back.
 */
package update.ui;

import app.module.update.util.UpdateChecker;

public class CheckTask implements Runnable {
    public final AppUpdater appUpdater;
    public final int versionCode;
    public final boolean[] toast;
    
    public CheckTask(AppUpdater appUpdater,int versionCode,boolean[] toast){
        this.appUpdater = appUpdater;
        this.versionCode = versionCode;
        this.toast = toast;
    }
    @Override
    public void run() {
        UpdateChecker.checkUpdate(AppUpdater.getContext(appUpdater), AppUpdater.getPackageName(appUpdater),
                new CheckCallback(this));
    }
}
