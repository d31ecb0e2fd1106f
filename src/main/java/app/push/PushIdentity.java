package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

/**
 * 本机在厂商推送平台的注册 id（小米、华为等回调时更新），保存在 sp 中，标签接口用它标识设备。
 */
public class PushIdentity {
    private static final String PREFS = "push_identity";
    private static final String KEY_REG_ID = "reg_id";
    private static final PushIdentity INSTANCE = new PushIdentity();

    private String regId;

    public static PushIdentity getInstance() {
        return INSTANCE;
    }

    public synchronized void updateRegId(String regId) {
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        this.regId = regId;
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REG_ID, regId).apply();
        }
    }

    public synchronized String getRegistrationId() {
        if (regId == null) {
            Context context = BaseApplication.getAppContext();
            if (context != null) {
                regId = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
            }
        }
        return regId;
    }
}
