/*
 * Registers the app with the MiPush client using the given id and key, and swallows any exception,
 * logging it only once the SDK reports itself initialized.
 */
package app.push.xiaomi;

import com.lu.base.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.device.CrashHandler;
import app.device.Logger;

public class XiaomiPushInit {

    public static void register(String mXiaomiId, String mXiaomiKey) {
        try {
            Logger.info("小米推送 初始化");
            MiPushClient.registerPush(BaseApplication.getAppContext(), mXiaomiId, mXiaomiKey);
        } catch (Exception e) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.info("小米推送 初始化异常 " + CrashHandler.getStackTraceText(e));
            }
        }
    }
}
