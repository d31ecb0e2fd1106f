package app.module.update.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lu.autoupdate.entity.AppInfoEntity;
import com.lu.base.BaseApplication;
import com.lu.downloadapp.entity.NotificationEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.core.path.PathProvider;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载升级包到 rootPath + "fingerFly/app/downloads/包名_版本号.apk"（AppUpdater 在同一位置找它）。
 * 回调都在主线程；进度为 0–100，只在变化时通知。地址为空时用 info 的下载地址。
 * 按通知 id 记录进行中的下载，removeNotification 可取消它并移除通知。
 */
public class DownloadController {

    public interface DownloadListener {
        void onStart();

        void onProgress(int percent);

        void onSuccess();

        void onFailed();
    }

    private static final Map<Integer, Call> CALLS = new ConcurrentHashMap<>();
    private static final Map<Integer, Boolean> VISIBLE = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public static File getApkFile(AppInfoEntity info) {
        return new File(PathProvider.getInstance().getRootPath() + "fingerFly/app/downloads/"
                + info.getPackageName() + "_" + info.getVersionCode() + ".apk");
    }

    public static void download(AppInfoEntity info, String url, DownloadListener listener, NotificationEntity notification) {
        String target = !TextUtils.isEmpty(url) && url.startsWith("http") ? url : info.getUrl();
        if (TextUtils.isEmpty(target) || !target.startsWith("http")) {
            MAIN.post(listener::onFailed);
            return;
        }
        File file = getApkFile(info);
        File tmp = new File(file.getPath() + ".tmp");
        if (client == null) {
            client = new OkHttpClient();
        }
        Call call = client.newCall(new Request.Builder().url(target).build());
        int id = notification != null ? notification.getNotificationId() : 0;
        if (notification != null) {
            CALLS.put(id, call);
        }
        MAIN.post(listener::onStart);
        new Thread(() -> {
            boolean ok = false;
            try (Response response = call.execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = response.body().contentLength();
                    long read = 0;
                    int last = -1;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            read += n;
                            if (total > 0) {
                                int percent = (int) (read * 100 / total);
                                if (percent != last) {
                                    last = percent;
                                    MAIN.post(() -> listener.onProgress(percent));
                                }
                            }
                        }
                    }
                    ok = tmp.renameTo(file);
                }
            } catch (Exception e) {
                ok = false;
            } finally {
                CALLS.remove(id);
                if (!ok) {
                    tmp.delete();
                }
            }
            boolean success = ok;
            MAIN.post(() -> {
                if (success) {
                    listener.onProgress(100);
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            });
        }, "apk-download").start();
    }

    /** 记录该通知是否要显示给用户 */
    public static void setNotificationVisible(int notificationId, boolean visible) {
        VISIBLE.put(notificationId, visible);
    }

    /** 移除下载通知；cancel 为 true 时同时取消这条下载 */
    public static void removeNotification(int notificationId, boolean cancel) {
        if (cancel) {
            Call call = CALLS.remove(notificationId);
            if (call != null) {
                call.cancel();
            }
        }
        VISIBLE.remove(notificationId);
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(notificationId);
            }
        }
    }
}
