/*
 * Routes a promoted-app click to a store link, a direct APK install or download, or a detail
 * screen, and tracks which packages are downloading. Callers enter through start,
 * startWithCallback or download. download stores the Context and RecommendAppEntity in instance
 * fields that installOrDownload, startDownload, openWebPage and openDownloadActivity read later,
 * so download must run before them. Direct-APK links go through installOrDownload, which installs
 * a cached file when isApkValid accepts it and otherwise calls startDownload. Other links open
 * WebActivity or WebDowloadActivity, and a shared instance is available from getInstance.
 */
package ad.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.lu.activity.WebDowloadActivity;
import com.lu.bean.WebActivityEntity;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.recommendapp.R;
import com.lu.recommendapp.activity.WebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.stats.event.EventTracker;
import app.core.download.util.ApkInstaller;
import app.weather.util.FileUtils;
import app.support.MarketLauncher;

public class AppDownloader {
    // 下载中的应用列表
    public ArrayList<String> downloadingPackages = new ArrayList<String>();
    public static AppDownloader instance;

    /**
     * Lazily creates the shared instance; synchronized so two threads calling at once cannot each
     * create one. Because context and recommendApp are fields of that instance, every caller of it
     * shares them.
     */
    public static synchronized AppDownloader getInstance() {
        if (instance == null) instance = new AppDownloader();
        return instance;
    }

    public RecommendAppEntity recommendApp;
    public Context context;

    /**
     * 开始下载应用.
     *
     */
    public final void startDownload(File file) {
        // A package already in the list returns at once, so a download in progress gets no
        // duplicate download or start toast.
        if (downloadingPackages.contains(recommendApp.getPackagename())) {
            return;
        }
        Toast.makeText(context, R.string.download_start, Toast.LENGTH_SHORT).show();
        // The name is copied into a final local so each listener removes the package it started,
        // even if a later download call replaces recommendApp first.
        final String downloadPkg = recommendApp.getPackagename();
        this.downloadingPackages.add(recommendApp.getPackagename());
        ApkInstaller.downloadApk(context, recommendApp, new ApkInstaller.DownloadListener() {
            @Override
            public void onSuccess() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("包名", downloadPkg);
                EventTracker.onEvent(context, "AdWallDownloadSuccess", hashMap);
                downloadingPackages.remove(downloadPkg);
            }

            @Override
            public void onFailure() {
                // The cast requires context to be an Activity; runOnUiThread makes sure the
                // failure toast is shown on the UI thread, whichever thread calls onFailure.
                downloadingPackages.remove(downloadPkg);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFinish() {
                downloadingPackages.remove(downloadPkg);
            }
        });
    }

    /**
     * 安装或下载apk.
     *
     */
    public void installOrDownload(File file, String downloadPath, DownloadCallback callback) {
        // A callback, when given, takes over both paths: it receives recommendApp and nothing is
        // installed or downloaded here. Without a callback, an existing file that parses as an APK
        // is installed directly, while a missing file, or one that isApkValid rejects and deletes,
        // leads to startDownload.
        if (file.exists()) {
            if (isApkValid(downloadPath)) {
                // 直接使用缓存的apk安装
                if (callback == null) {
                    ApkInstaller.installApk(context, file);
                } else {
                    callback.onComplete(recommendApp);
                }
                return;
            }
        }
        if (callback == null) {
            this.startDownload(file);
        } else {
            callback.onComplete(recommendApp);
        }
    }

    /**
     * 检查是否是有效的 apk.
     *
     */
    public final boolean isApkValid(String filePath) {
        // Asks the PackageManager to parse the archive, and any non-null PackageInfo counts as
        // valid. An unparseable file or any exception deletes the file at filePath and returns
        // false, so a partial or corrupt download is removed before installOrDownload fetches it
        // again.
        try {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageArchiveInfo(filePath,
                        PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
            }
            if (info != null) {
                return true;
            }
            File file = new File(filePath);
            file.delete();
            return false;
        } catch (Exception ignored) {
            new File(filePath).delete();
        }

        return false;
    }

    // 有网页参数时打开网页, 否则打开下载页面
    public final void openDetail(String url,RecommendAppEntity appEntity,WebActivityEntity webActivityEntity) {
    	// A non-null web entity wins. Otherwise the download screen opens, and url is used there
    	// only when appEntity is null.
    	if(webActivityEntity != null){
    		openWebPage(webActivityEntity);
    	}else{
    		openDownloadActivity(url,appEntity);
    	}
    }

    /**
     * Same as download with no callback and no web entity, so APK links are installed or
     * downloaded here instead of being handed back to the caller.
     */
    public void start(Context context, RecommendAppEntity recommendApp) {
        startWithCallback(context, recommendApp, null);
    }

    public void startWithCallback(Context context, RecommendAppEntity recommendApp, DownloadCallback callback) {
        download(context, recommendApp, callback, null);
    }

    /**
     * 开始下载应用.
     *
     */
    public void download(Context context, RecommendAppEntity recommendApp, DownloadCallback callback, WebActivityEntity webActivityEntity) {
        // These shared fields are overwritten on every call, and the later steps read whatever the
        // most recent call stored.
        this.context = context;
        this.recommendApp = recommendApp;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("包名", recommendApp.getPackagename());
        EventTracker.onEvent(context, "AdWallClick", hashMap);
        // The cache path is keyed by the app id, so id 42 gives rootDir +
        // fingerFly/app/downloads/42/42.apk and a repeat click finds the earlier file.
        String downloadPath = FileUtils.rootDir + "fingerFly/app/downloads/" + recommendApp
                .getId() + "/" + recommendApp.getId() + ".apk";
        File file = new File(downloadPath);

        String url = recommendApp.getApkDownloadUrl();
        //URL获取备用下载地址
        String urlBak = recommendApp.getApkBakDownloadUrl();

        // 应用商店下载
        if (!TextUtils.isEmpty(url)
                && (url.startsWith("samsungapps") || url.startsWith("market"))) {
            // If opening the store link throws, the APK is installed from the cache or downloaded
            // instead.
            try {
                MarketLauncher.openMarketUri(context, url, urlBak);
            } catch (Exception e) {
                installOrDownload(file, downloadPath, callback);
            }
        }
        // 点击后直接下载安装
        else if (!TextUtils.isEmpty(url) && (url.endsWith(".apk") || url.contains(".apk?"))) {
            // Matches links that end in .apk or carry a query after it, such as a path ending in
            // a.apk?v=2.
            installOrDownload(file, downloadPath, callback);
        } else {
            // 详情页下载
            openDetail(null, recommendApp, webActivityEntity);
        }
    }
    
    public final void openWebPage(WebActivityEntity webActivityEntity){
    	if(webActivityEntity != null){
    		// Only a non-null entity opens WebActivity, and its fields are copied into extras
    		// under fixed keys.
    		Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("URL", webActivityEntity.getNewsUrl());
            intent.putExtra("Title", webActivityEntity.getNewsTitle());
    		// Each colour extra is added only when it is non-zero, so a zero value leaves that
    		// extra out of the intent.
    		if(webActivityEntity.getTitleBgColor() != 0){
    			intent.putExtra("titleBgColor", webActivityEntity.getTitleBgColor());
    		}
    		if(webActivityEntity.getBtnBackPressColor() != 0){
    			intent.putExtra("btnBackPressColor", webActivityEntity.getBtnBackPressColor());
    		}
    		intent.putExtra("isShare", webActivityEntity.isShare());
            intent.putExtra("appName", webActivityEntity.getAppName());
            intent.putExtra("applogo", webActivityEntity.getAppLogId());
            intent.putExtra("shreTitle", webActivityEntity.getShareTitle());
            intent.putExtra("wXAppKeyId", webActivityEntity.getwXAppKeyId());
            intent.putExtra("deeplink_url", webActivityEntity.getDeeplink());
            intent.putExtra("backBtnResId", webActivityEntity.getBackBtnResId());
            intent.putExtra("titleColor", webActivityEntity.getTitleColor());
            intent.putExtra("is_hide_ad", webActivityEntity.isHideAd());
            intent.putExtra("is_show_title_close", webActivityEntity.isShowClose());
    		context.startActivity(intent);
    	}
    }
    
    /**
     * 打开下载页面
     */
    public final void openDownloadActivity(String dowloadAppUrl,RecommendAppEntity appEntity) {
        // 默认跳转到下载页面
        Intent intent = new Intent(context, WebDowloadActivity.class);
        // The entity extra takes priority, and the raw URL is sent only when there is no entity.
        if (appEntity != null) {
            intent.putExtra("entity", appEntity);
        }else{
        	intent.putExtra("URL",dowloadAppUrl);
        }
        context.startActivity(intent);
    }

    /**
     * When a caller passes this callback, it receives the entity in place of the built-in install
     * or download step.
     */
    public interface DownloadCallback {
        void onComplete(RecommendAppEntity appEntity);
    }
}
