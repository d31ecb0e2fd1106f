package lib.calendar.app.helper;

import android.os.Process;

import app.device.ActivityStack;

public class AppHelper {

    /**
     * 退出应用: closes every screen; with killProcess the process ends too.
     */
    public static void exitApp(boolean killProcess) {
        ActivityStack.finishAll();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
