package com.lorradex.process;

import android.app.Application;
import android.os.Build;

/**
 * Stand-in for the lorradex IPC framework's process helper: whether this is the app's main
 * process (whose name equals the package name).
 */
public class ProcessUtils {

    public static boolean isMainProcess() {
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
