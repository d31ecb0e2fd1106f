/*
 * Receives the result of the check that CheckTask starts: it stores the info in the updater,
 * records its version code in the "new_version" preference, and posts a Runnable to the Activity's
 * UI thread. That Runnable is ForceUpdateRunnable when an update applies; otherwise, only if
 * toasts were requested, it is AlreadyNewestRunnable or CheckFailedRunnable.
 */
package update.ui;

import android.app.Activity;

import com.lu.autoupdate.entity.AppInfoEntity;

import app.common.SpUtils;
import app.module.update.util.UpdateChecker;

public class CheckCallback implements UpdateChecker.UpdateCheckListener {
    public final CheckTask checkTask;
    
    public CheckCallback(CheckTask checkTask) {
        this.checkTask = checkTask;
    }
    
    @Override
    public void onUpdateInfo(AppInfoEntity info) {
        AppUpdater.setAppInfo(checkTask.appUpdater, info);
        if (info != null) {
            SpUtils.putInt(AppUpdater.getContext(checkTask.appUpdater),
                    "new_version", info.getVersionCode());
        }
        // An update applies when the installed version is in a forced update's list or is below
        // the server's, e.g. installed 7 against server 8. Server 7 with no forced match leads
        // only to the optional toast.
        if (info != null && ((info.isForcedUpdate() &&
                (info.getForceVersionList() != null) && info.getForceVersionList()
                .contains(checkTask.versionCode)) || checkTask.versionCode < info
                .getVersionCode())) {
            ((Activity) AppUpdater.getContext(checkTask.appUpdater)).runOnUiThread(new ForceUpdateRunnable(this));
        } else if (checkTask.toast != null && checkTask.toast.length > 0 && checkTask.toast[0]) {
            ((Activity) AppUpdater.getContext(checkTask.appUpdater)).runOnUiThread(new AlreadyNewestRunnable(this));
        }
    }
    
    @Override
    public void onNoUpdate() {
        if (checkTask.toast != null && checkTask.toast.length > 0 && checkTask.toast[0]) {
            ((Activity) AppUpdater.getContext(checkTask.appUpdater)).runOnUiThread(new CheckFailedRunnable(this));
        }
    }
}
