package lib.common.download;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lu.calendar.R;

import com.lu.downloadapp.entity.RecommendAppEntity;

import app.core.download.util.ApkInstaller;

/**
 * 推荐应用下载页中的下载：按网页给出的安装包地址下载，完成后打开安装界面；失败时提示。
 */
public class DownloadListener implements android.webkit.DownloadListener {
    private final Activity activity;
    private final RecommendAppEntity appEntity;

    public DownloadListener(Activity activity, RecommendAppEntity appEntity) {
        this.activity = activity;
        this.appEntity = appEntity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (TextUtils.isEmpty(url) || appEntity == null) {
            return;
        }
        appEntity.setApkDownloadUrl(url);
        if (TextUtils.isEmpty(appEntity.getId())) {
            appEntity.setId(String.valueOf(url.hashCode() & 0x7fffffff));
        }
        Toast.makeText(activity, R.string.download_start, Toast.LENGTH_SHORT).show();
        ApkInstaller.downloadApk(activity, appEntity, new ApkInstaller.DownloadListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
