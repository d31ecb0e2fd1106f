package app.core.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 向系统的移动安全联盟（MSA）服务取 OAID。本构建没有接入 MSA SDK，结果总是空 id。
 */
public class OaidHelper {

    public interface OaidCallback {
        void onResult(String id, boolean limitTracking);
    }

    public void getOaid(Context context, OaidCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult("", false));
    }
}
