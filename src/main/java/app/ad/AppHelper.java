/*
 * Gathers static helpers used across the app: an accessibility-service check that reads secure
 * settings, text and resource lookups, a reset routine that clears several singletons and the page
 * stack, a delay calculator that targets shortly after midnight in UTC+8, and the decision on
 * whether to show the agreement dialog, which is driven by SharedPreferences flags.
 * createLaunchIntent and createNewsDetailIntent both build their Intent and then call
 * putShareExtras. Only createLaunchIntent also calls putDownloadExtras. The class keeps no state
 * of its own, and only resetAppState writes to other classes' static fields.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.function.ActStart;
import com.valletix.calendar.function.MainActivity;
import com.lu.base.BaseApplication;
import com.lu.news.NewsDetailActivity;
import com.lu.news.entity.NewsMessage;
import com.lu.calendar.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.ads.config.RecommendManager;
import app.core.AppSettings;
import app.device.ActivityStack;
import app.device.CrashHandler;
import app.device.LocaleUtils;
import app.device.Logger;
import app.device.StartCounter;
import app.schedule.ScheduleManager;
import app.core.sdk.UserSession;
import ad.params.AdManager;
import app.module.update.util.ErrorHandler;
import app.common.SpUtils;

/**
 * 应用助手类
 *
 * 集中存放应用中各处调用的工具方法。
 */
public class AppHelper {

    /**
     * 检查指定服务是否启用了无障碍服务
     * @param context 上下文
     * @param clazz 要检查的服务类
     * @return 如果服务已启用无障碍功能则返回true
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class clazz) {
        // 构造服务组件名
        final String service = context.getPackageName() + "/" + clazz.getCanonicalName();
        // Starts at 0 so that a missing setting, whose exception is swallowed below, is treated as
        // disabled and the method returns false.
        int accessibilityEnabled = 0;
        try {
            // 获取系统设置中的无障碍服务状态
            accessibilityEnabled = Settings.Secure.getInt(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            // 未找到该设置时按未启用处理
        }

        // 创建分隔符解析器
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        // 检查是否有启用的无障碍服务
        if (accessibilityEnabled == 1) {
            // 获取已启用的无障碍服务列表
            String settingValue = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // The setting holds colon-separated "package/class" entries. The target is built from
            // the package name and the canonical class name, so a package "a.b" and a class
            // a.b.Svc give "a.b/a.b.Svc".
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                // 遍历已启用的服务，检查是否包含我们要找的服务
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    // An entry must match the whole string, ignoring case. A substring match does
                    // not count.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }

        // Reached when accessibility is off, when the service list is null, or when no entry
        // matches.
        return false;
    }

    /**
     * 将文本中出现的资源字符串替换为“本软件”
     * @param message 原始文本
     * @return 替换后的文本
     */
    public static String formatMessage(String message) {
        // Null and empty input both give "" rather than null, so callers can use the result
        // directly.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        
        // 获取资源字符串
        String appNameZH = MyApplication.getInstance().getString(2131821901);
        // 资源字符串不是“本软件”且文本包含它时进行替换
        if (!appNameZH.equals("本软件") && message.contains(appNameZH)) {
            // String.replace swaps every occurrence, not only the first. The guard above skips the
            // call when the resource text already equals the replacement.
            return message.replace(appNameZH, "本软件");
        }
        return message;
    }

    /**
     * 重置各模块状态
     * @param closeAdLunch 为true时结束全部页面并调用ErrorHandler，否则调用finishAllExcept(ActStart)
     */
    public static void resetAppState(boolean closeAdLunch) {
        // All steps share one try block, so an exception in any step silently skips every step
        // after it, including the page cleanup below. Keep that in mind when reordering.
        try {
            AdManager.getInstance().reset();
            MainActivity.isAlive = false;
            UserSession.instance = null;
            AppSettings.instance = null;
            ScheduleManager.getInstance().reload();
            StartCounter.getInstance().resetCounted();
            RecommendManager.getInstance().reset();

            if (closeAdLunch) {
                // The page stack is finished before killProcess runs. With false, only ActStart
                // pages are left open.
                ActivityStack.finishAll();
                ErrorHandler.killProcess();
            } else {
                ActivityStack.finishAllExcept(ActStart.class);
            }
        }
        catch (Exception ref) {
            // 忽略重置过程中的异常
        }
    }

    /**
     * 获取距离下一次执行的毫秒数
     * 用于定时执行任务的延迟计算
     * @return 距离下一次执行的毫秒数
     */
    public static long getMillisUntilNextRun() {
        // These are int products that are widened on assignment. For example, 24 * 60 * 60 * 1000
        // is 86,400,000, which fits in an int.
        final long ONE_DAY_MS = 24 * 60 * 60 * 1000;         // 一天的毫秒数
        final long BEIJING_OFFSET_MS = 8 * 60 * 60 * 1000;   // 北京时间相对于UTC的偏移量
        final long MIN_DELAY_MS = 5 * 60 * 1000;             // 最小延迟时间（5分钟）
        final long MAX_RANDOM_DELAY_MS = 15 * 60 * 1000;     // 最大随机延迟时间（15分钟）

        // 获取当前时间并转换为北京时间
        long now = new Date().getTime() + BEIJING_OFFSET_MS;
        
        // 计算今天已经过去的时间
        long todayElapsed = now % ONE_DAY_MS;                // 今天已经过去的时间
        
        // 计算距离下一个零点的时间
        long delay = ONE_DAY_MS - todayElapsed;              // 距离下一个零点的时间
        
        // 增加固定延迟和随机延迟时间
        delay += MIN_DELAY_MS + (long) (new Random().nextDouble() * MAX_RANDOM_DELAY_MS);
        
        return delay;
    }

    /**
     * 获取颜色资源映射
     * 
     * 创建一个从颜色值到资源ID的映射。
     * 
     * @return 将颜色值映射到资源ID的Map
     */
    public static Map<Integer, Integer> getStyleNameResIds() {
        // Each call builds a new map, so callers may change it freely. The keys are ARGB ints from
        // six-digit hex strings, which parseColor makes fully opaque, so a lookup with a colour
        // that has any other alpha finds nothing.
        Map<Integer, Integer> colorMap = new HashMap<Integer, Integer>(0);
        // 白色
        colorMap.put(Color.parseColor("#FFFFFF"), 2131821604);
        // 黄色
        colorMap.put(Color.parseColor("#d9ba41"), 2131821595);
        // 蓝色
        colorMap.put(Color.parseColor("#4ccfff"), 2131821593);
        // 绿色
        colorMap.put(Color.parseColor("#47b256"), 2131821597);
        // 紫色
        colorMap.put(Color.parseColor("#e24cfc"), 2131821598);
        // 红色
        colorMap.put(Color.parseColor("#ff4b64"), 2131821599);
        // 灰色
        colorMap.put(Color.parseColor("#999999"), 2131821596);
        // 深灰色
        colorMap.put(Color.parseColor("#333333"), 2131821592);
        return colorMap;
    }

    /**
     * 创建用于启动Activity的Intent
     * 
     * 这个方法创建一个用于启动指定Activity的Intent，并设置必要的参数。
     * 
     * @param act 上下文环境
     * @param destination 目标Activity的类
     * @param source 来源标识
     * @return 创建好的Intent，如果参数无效则返回null
     */
    public static Intent createLaunchIntent(Context act, Class destination, String source) {
        // Returns null instead of throwing, so callers must check the result before starting an
        // activity.
        if (act == null || destination == null) {
            return null;
        }
        // Extras are added in this order: source, download values, then share values. The keys do
        // not overlap, so no value overwrites another.
        Intent intent = new Intent(act, destination);
        // 设置来源标识
        intent.putExtra("from", source);
        // 添加下载相关参数
        putDownloadExtras(act, intent);
        // 添加分享相关参数
        putShareExtras(intent);
        return intent;
    }

    /**
     * 创建用于启动新闻详情页面的Intent
     * 
     * 这个方法创建一个用于启动新闻详情页面的Intent，并设置相关参数。
     * 
     * @param activity 上下文环境
     * @param message 新闻消息对象
     * @param cutTitle 分享用的标题文本
     * @return 创建好的Intent
     */
    public static Intent createNewsDetailIntent(Activity activity, NewsMessage message, String cutTitle) {
        // activity and message must be non-null, because reading message.url on a null message
        // throws NullPointerException. Unlike createLaunchIntent, no download extras are added.
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        // 设置新闻URL
        intent.putExtra("URL", message.url);
        // 设置新闻标题
        intent.putExtra("Title", message.title);
        // 设置分享用的标题
        intent.putExtra("shreTitle", cutTitle);
        // 添加分享相关参数
        putShareExtras(intent);
        return intent;
    }

    /**
     * 获取应用名称
     * 
     * 这个方法从资源文件中获取当前应用的名称。
     * 
     * @return 应用名称
     */
    public static String getAppName() {
        return MyApplication.getInstance().getResources().getString(R.string.app_name);
    }

    /**
     * 初始化日志和崩溃处理
     * 
     * 这个方法初始化应用的日志记录和崩溃捕获功能。
     * 只有在基础框架初始化后才会执行。
     */
    public static void initLogging() {
        // The same flag is passed for both boolean parameters, so both are always true whenever
        // this branch runs.
        if (BaseApplication.isSdkInitialized()) {
            // 初始化日志系统
            Logger.init(BaseApplication.isSdkInitialized(),
                BaseApplication.isSdkInitialized(),
                "demoApp/app/downloads/logUtil",
                "calendar");
            // 初始化崩溃处理
            CrashHandler.init(BaseApplication.getAppContext());
        }
    }

    /**
     * 获取应用图标资源ID
     * 
     * @return 应用图标资源ID
     */
    public static int getAppIconResId() {
        // A fixed resource id, which differs from the applogo id put by putShareExtras.
        return 2131231647;
    }

    /**
     * 检查字符串是否是JSON对象格式
     * 
     * 这个方法检查字符串是否以{开头并以}结尾，判断其是否可能是JSON对象格式。
     * 
     * @param jsonStr 待检查的字符串
     * @return 如果字符串可能是JSON对象格式则返回true
     */
    public static boolean isJsonObjectString(String jsonStr) {
        // Checks only the first and last characters and does no trimming. So " {}" gives false,
        // "{x}" gives true, and a lone "{" gives false because its last character is also '{'.
        if (!TextUtils.isEmpty(jsonStr)) {
            char firstChar = jsonStr.charAt(0);
            char lastChar = jsonStr.charAt(jsonStr.length() - 1);
            return firstChar == '{' && lastChar == '}';
        }
        return false;
    }

    /**
     * 判断是否应该隐藏安装提醒
     * 
     * 目前总是返回false，即显示提醒。
     * 
     * @param context 上下文环境
     * @return 如果应该隐藏安装提醒则返回true
     */
    public static boolean shouldHideInstallAlert(Context context) {
        // Because this returns a constant, putDownloadExtras always stores false under its key.
        return false;
    }

    /**
     * 放入下载相关的参数
     * 
     * 这个方法将下载相关的参数放入Intent中，包括下载URL和是否隐藏安装提醒。
     * 
     * @param act 上下文环境
     * @param intent 目标Intent
     */
    public static void putDownloadExtras(Context act, Intent intent) {
        // A null argument leaves the intent unchanged and throws nothing.
        if (act == null || intent == null) {
            return;
        }
        // 获取下载URL并放入Intent
        String url = RemoteConfigManager.getConfigValue(act, "NEWS_APK_DOWNLOAD_URL");
        intent.putExtra("NEWS_APK_DOWNLOAD_URL", url);
        // 设置是否隐藏安装提醒
        boolean hideInstallAlert = shouldHideInstallAlert(MyApplication.getInstance());
        intent.putExtra("is_hide_alert_install_news_app", hideInstallAlert);
    }

    /**
     * 放入分享相关的参数
     * 
     * 这个方法将分享相关的参数放入Intent中，包括应用名称、logo资源和分享状态。
     * 
     * @param intent 目标Intent
     */
    public static void putShareExtras(Intent intent) {
        // A null intent is ignored. Every value put below is fixed except the app name, which is
        // read from resources on each call.
        if (intent == null) {
            return;
        }
        // 设置是否隐藏广告
        intent.putExtra("is_hide_ad", false);
        // 设置应用名称
        intent.putExtra("appName", MyApplication.getInstance().getString(R.string.app_name));
        // 设置logo资源
        intent.putExtra("applogo", 2131231648);
        // 设置是否支持分享
        intent.putExtra("isShare", true);
        // 设置是否显示标题
        intent.putExtra("is_vis_title", false);
    }

    /**
     * 检查是否应该显示隐私协议弹窗
     *
     * @return 是否应该显示隐私协议弹窗
     */
    public static boolean shouldShowAgreement() {
        // Applies only when the locale needs an agreement. After the app has started, the dialog
        // shows while the user has not agreed. Before that, it also requires that the dialog was
        // shown earlier. Example: not started, hasShowAgreement true and hasAgreeAgreement false
        // gives true. On a first launch, where nothing has been shown yet, the result is false.
        if (LocaleUtils.isAgreementRequired()) {
            if (BaseApplication.isAppStarted()) {
                return !SpUtils.getBoolean(MyApplication.getInstance(), "hasAgreeAgreement", false);
            }
            // 尚未显示过协议时不弹出
            if (!SpUtils.getBoolean(MyApplication.getInstance(), "hasShowAgreement", false)) {
                return false;
            }
            // 用户尚未同意协议时弹出
            return !SpUtils.getBoolean(MyApplication.getInstance(), "hasAgreeAgreement", false);
        }
        return false;
    }

    /**
     * 打开无障碍设置页面
     * @param context 上下文环境
     */
    public static void openAccessibilitySettings(final Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开安全设置页面
     * @param context 上下文环境
     */
    public static void openSecuritySettings(final Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
