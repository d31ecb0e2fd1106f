package lib.common.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.download.util.ApkInstaller;

/**
 * 网页中点击下载：apk 由应用下载并安装，其他文件交给系统（浏览器）处理。
 */
public class WebDownloadListener implements android.webkit.DownloadListener {
    private final Activity activity;
    private final String pageUrl;

    public WebDownloadListener(Activity activity, String pageUrl) {
        this.activity = activity;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url == null) {
            return;
        }
        if (url.contains(".apk") || "application/vnd.android.package-archive".equals(mimetype)) {
            ApkInstaller.openApk(activity, url);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException ignored) {
        }
    }
}
