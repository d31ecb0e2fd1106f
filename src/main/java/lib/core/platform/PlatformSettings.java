package lib.core.platform;

import android.os.Build;
import android.webkit.WebView;

import app.device.ProcessUtils;

/**
 * Process settings newer Android versions ask for. Each process that shows web pages needs its
 * own WebView data folder, so every process but the main one gets a suffix named after it.
 */
public class PlatformSettings {

    private static PlatformSettings instance;
    private boolean applied;

    public static synchronized PlatformSettings getInstance() {
        if (instance == null) {
            instance = new PlatformSettings();
        }
        return instance;
    }

    public synchronized void apply() {
        if (applied || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        applied = true;
        String processName = ProcessUtils.getProcessName();
        if (processName != null && processName.contains(":")) {
            try {
                WebView.setDataDirectorySuffix(processName.substring(processName.indexOf(':') + 1));
            } catch (Exception e) {
                // Already set, or a WebView was created first: keep the shared folder.
            }
        }
    }
}
