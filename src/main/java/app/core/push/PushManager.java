package app.core.push;

import app.push.xiaomi.XiaomiTagManager;

/**
 * 厂商推送的标签入口：目前只有小米推送维护标签。
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setTag(String tag) {
        XiaomiTagManager.getInstance().setTag(tag);
    }

    public void syncTags() {
        XiaomiTagManager.getInstance().syncTags();
    }
}
