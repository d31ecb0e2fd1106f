package app.module.update.util;

import android.content.Context;
import android.text.TextUtils;

import com.lu.autoupdate.entity.AppInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.device.LocaleUtils;
import app.net.PushApiClient;

/**
 * 查询升级信息。升级接口返回一个 json 数组，每项为一个应用的最新版本：
 * packageName、versionCode、versionName、url、bakurl、updateLog、isForcedUpdate、forceVersionList。
 * 取出与 packageName 相同的一项交给 onUpdateInfo（版本比较由调用方做）；
 * 请求失败或没有这一项时 onNoUpdate。会阻塞当前线程，须在后台线程调用。
 */
public class UpdateChecker {

    public interface UpdateCheckListener {
        void onUpdateInfo(AppInfoEntity info);

        void onNoUpdate();
    }

    public static void checkUpdate(Context context, String packageName, UpdateCheckListener listener) {
        AppInfoEntity info = null;
        try {
            PushApiClient client = PushApiClient.getInstance();
            boolean chinese = LocaleUtils.isChineseLocale();
            String body = chinese ? client.fetchUpdateZhcn() : client.fetchUpdate();
            if (TextUtils.isEmpty(body)) {
                body = chinese ? client.fetchUpdateZhcnBack() : client.fetchUpdateBack();
            }
            info = parse(body, packageName);
        } catch (Exception ignored) {
        }
        if (listener == null) {
            return;
        }
        if (info != null) {
            listener.onUpdateInfo(info);
        } else {
            listener.onNoUpdate();
        }
    }

    public static AppInfoEntity parse(String body, String packageName) throws Exception {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONArray apps = new JSONArray(body);
        for (int i = 0; i < apps.length(); i++) {
            JSONObject entry = apps.getJSONObject(i);
            if (!TextUtils.equals(packageName, entry.optString("packageName"))) {
                continue;
            }
            AppInfoEntity info = new AppInfoEntity();
            info.setPackageName(packageName);
            info.setVersionCode(entry.optInt("versionCode"));
            info.setVersionName(entry.optString("versionName"));
            info.setUrl(entry.optString("url"));
            info.setBakurl(entry.optString("bakurl"));
            info.setUpdateLog(entry.optString("updateLog"));
            info.setForcedUpdate(entry.optBoolean("isForcedUpdate"));
            List<Integer> forced = new ArrayList<>();
            JSONArray list = entry.optJSONArray("forceVersionList");
            if (list != null) {
                for (int j = 0; j < list.length(); j++) {
                    forced.add(list.getInt(j));
                }
            }
            info.setForceVersionList(forced);
            return info;
        }
        return null;
    }
}
