package app.core.download.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lu.downloadapp.entity.RecommendAppEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.support.MarketLauncher;
import app.weather.util.FileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import update.ui.AppUpdater;

/**
 * 推荐应用与升级包的下载和安装。
 * 推荐应用下载到 rootDir + "fingerFly/app/downloads/id/id.apk"，失败时换备用地址，成功后打开安装界面。
 * 安装通过 FileProvider（authority 为 包名 + ".fileprovider"）把 apk 交给系统安装器。
 */
public class ApkInstaller {

    public interface DownloadListener {
        void onSuccess();

        void onFailure();

        void onFinish();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void downloadApk(Context context, RecommendAppEntity app, DownloadListener listener) {
        File file = new File(FileUtils.rootDir + "fingerFly/app/downloads/" + app.getId() + "/" + app.getId() + ".apk");
        String url = app.getApkDownloadUrl();
        String bak = app.getApkBakDownloadUrl();
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            boolean ok = fetch(url, file) || fetch(bak, file);
            MAIN.post(() -> {
                if (ok) {
                    listener.onSuccess();
                    installApk(appContext, file);
                } else {
                    listener.onFailure();
                }
                listener.onFinish();
            });
        }, "apk-download").start();
    }

    static boolean fetch(String url, File file) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
    }

    /** 打开系统安装界面 */
    public static void installApk(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 网页中的 apk 或应用市场链接：市场链接交给应用市场，apk 带通知栏进度下载后安装 */
    public static void openApk(Activity activity, String url) {
        if (url.startsWith("samsungapps") || url.startsWith("market")) {
            try {
                MarketLauncher.openMarketUri(activity, url, null);
                return;
            } catch (Exception ignored) {
            }
        }
        new AppUpdater(activity, url).download();
    }
}
