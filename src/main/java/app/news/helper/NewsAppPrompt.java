/*
 * Shows, on some app opens, a dialog offering to download a news app when that app is not
 * installed. Each call reads and bumps the open counter in ChannelStorage, so calling it once per
 * open is what spaces the prompts out. The package to check comes from SpUtils and is kept in the
 * static packageName, which the install button reads back through getPackageName when it builds
 * the download request.
 */
package app.news.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lu.news.R;

import ad.params.AppInstallUtils;
import app.common.SpUtils;
import app.dialog.CloseableDialog;
import app.core.stats.event.EventTracker;

/**
 * 资讯应用下载提示工具
 */
public class NewsAppPrompt {

    /**
     * Static and shared: written on each prompting call and through setPackageName, which returns
     * its argument; the install button uses whatever it holds at click time.
     */
    public static String packageName;

    public static String getPackageName() {
        return packageName;
    }

    public static String setPackageName(String pkgName) {
        packageName = pkgName;
        return pkgName;
    }

    /**
     * 显示资讯应用下载提示
     */
    public static void showAppInstallPrompt(final Activity activity, final String url) {
        int showCount = ChannelStorage.getOpenCount(activity);
        ChannelStorage.incrementOpenCount(activity, showCount);
        // Prompts when the count read before incrementing is 2, 5, 8 and so on: the first call
        // reads the default 1 and only writes 2, the second reads 2 and prompts.
        if ((showCount - 2 >= 0) && (showCount - 2) % 3 == 0) {
            packageName = SpUtils.getStringValue(activity, "NEWS_PACKAGENAME", "com.lu.newsbanner");
            if (!AppInstallUtils.isAppInstalled(activity, packageName)) {
                final CloseableDialog closeableDialog = new CloseableDialog(activity);
                closeableDialog.setTexts(
                        activity.getString(R.string.label_tips),
                        activity.getString(R.string.news_app_download_text),
                        activity.getString(R.string.label_install_app)
                );
                closeableDialog.setListeners(new CloseableDialog.CloseClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(activity, "news_Client_closed");
                    }
                }, new CloseableDialog.SubmitClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(activity, "news_Client_download");
                        // Falls back to the same default package used when reading the preference,
                        // in case packageName was emptied after the dialog opened.
                        if (TextUtils.isEmpty(getPackageName())) {
                            setPackageName("com.lu.newsbanner");
                        }
                        String downloadUrl = url;
                        // A null or empty url falls back to a fixed download link.
                        if (TextUtils.isEmpty(downloadUrl)) {
                            downloadUrl = "http://download.apps.example/APP-INF/com.lu.newsbanner/apk.apk";
                        }
                        NewsUtils.openAppDownload(
                                activity,
                                getPackageName(),
                                downloadUrl
                        );
                    }
                });
                closeableDialog.show();
            }
        }
    }
}
