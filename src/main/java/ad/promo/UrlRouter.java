/*
 * Decides how an ad or web URL is opened and reports whether it was handled. openUrl returns true
 * when it acted or chose to ignore the URL. It returns false only for a URL that matches no rule,
 * such as an ordinary http address, and leaves that case to the caller. For two promoted apps it
 * checks whether the app is installed, then either launches it through openNewsApp or openCalendar
 * or opens its APK URL. Store and APK links go to DensityUtils.openLink, and deep links go to
 * openUri.
 */
package ad.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lu.recommendapp.activity.WebActivity;

import java.util.ArrayList;

import ad.params.AppInstallUtils;
import app.device.DensityUtils;

public class UrlRouter {

    public static boolean openUrl(Activity activity, String url, String newsPackageName, String newsApkUrl,String calendarPackageName, String calendarApkUrl) {
        //屏蔽无效地址
        if (TextUtils.isEmpty(url) || activity == null) {
            // Empty input and a fixed set of APK names and hosts return true with no action, so
            // the caller skips them as well.
            return true;
        } else if (url.endsWith("tq_top.apk")) {
            return true;
        } else if (url.endsWith("tqwapShipin.apk")) {
            return true;
        } else if (url.endsWith("wltt_latest_87564432678.apk")) {
            return true;
        } else if (url.endsWith("gongyp@dibubannerAR") && url.contains("down2.uc.cn")) {
            return true;
        } else if (url.contains("eastnews") || url.contains("mini.eastday.com/toutiaoh5/wakeupdfttapp.html") || "http://tianqi.2345.com/redirect.php?downloadQr=1&downloadwap".equals(url)) { //东方头条
            if (!AppInstallUtils.isInstalled(activity, newsPackageName)) {
                DensityUtils.openLink(activity, newsApkUrl);
            } else {
                UrlRouter.openNewsApp(activity);
            }
        } else if ((url.contains("zhwnl") && url.endsWith(".apk")) || url.startsWith("zhwnl:")) {  // 中华万年历
            // Without both a package name and an APK URL for the calendar app, the link is dropped
            // and true is still returned.
            if (TextUtils.isEmpty(calendarPackageName) || TextUtils.isEmpty(calendarApkUrl)) return true;
            if (!AppInstallUtils.isInstalled(activity, calendarPackageName)) {
                DensityUtils.openLink(activity, calendarApkUrl);
            } else {
                UrlRouter.openCalendar(activity);
            }
        } else if (url.startsWith("samsungapps") ||
                url.startsWith("market") || url.endsWith(".apk")|| url.contains(".apk?")) {
            DensityUtils.openLink(activity, url);
        } else if (isDeepLink(url)) {
            openUri(activity, url);
        } else {
            return false;
        }
        return true;
    }
    public static boolean isTencentNewsUrl(WebActivity activity,String url){
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("qqnews://");
        arrayList.add("pgdt.gtimg.cn");
        arrayList.add("TencentNews");

        for (int i = 0; i < arrayList.size(); i++) {
            // A null url counts as a match and returns true on the first check.
            if(url ==null ||url.contains(arrayList.get(i)) ){
                return true;
            }
        }
        return false;
    }
    /**
     * 是否为deeplink
     */
    public static boolean isDeepLink(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")
                || url.startsWith("https") || url.contains("about:blank"))
            return false;
        return true;
    }

    /**
     * 判断是否是当前应用
     *
     * @return 是 则返回 true, 否则返回 false
     */
    public static boolean isCurrentPackage(Context context, String packageName) {
        if (context == null) {
            return false;
        }

        return TextUtils.equals(context.getPackageName(), packageName);
    }

    /**
     * 启动应用
     */
    public static void launchApp(Context context, String packageName) {
        if (context == null) {
            return;
        }

        // The app's own package is never launched. For a package with no launcher entry
        // getLaunchIntentForPackage returns null, and the resulting exception reaches the caller;
        // openCalendar and openNewsApp catch it and try their second package name.
        if (!isCurrentPackage(context, packageName)) {
            Intent LaunchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(LaunchIntent);
        }
    }

    /**
     * 打开Uri
     *
     * @param content Intent Uri
     */
    public static void openUri(Context context, String content) {
        // Any failure to start the activity, such as no app handling the URI, is swallowed.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(content));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 打开万年历
     *
     * @param context context
     */
    public static void openCalendar(Context context) {
        try {
            UrlRouter.launchApp(context, "com.lu.calendar");
        } catch (Exception e1) {
            try {
                UrlRouter.launchApp(context, "com.lu.calendar2");
            } catch (Exception ignored) {
            }
        }
    }



    public static void openNewsApp(Context context) {
        try {
            UrlRouter.launchApp(context, "com.lu.newsbanner");
        } catch (Exception e1) {
            try {
                UrlRouter.launchApp(context, "com.lu.news");
            } catch (Exception ignored) {
            }
        }
    }
}
