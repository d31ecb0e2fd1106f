/*
 * Forwards each Activity lifecycle event of the application to the shared ActivityTimer and to
 * AdParamsTracker, and applies per-activity adjustments. register attaches one handler per
 * Application, with debug mode and the timer both switched on. On creation it logs, adjusts the
 * display for activities under two package prefixes, notifies the timer, and runs ActivityGuard
 * outside the default locale. Start and stop drive the timer's foreground counting, resume reports
 * visibility, and destroy removes the activity from the registries.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorradex.mz.Stub_Standard_Portrait_Activity;
import com.lu.base.BaseApplication;

import app.ads.config.ActivityGuard;
import app.core.sdk.UserSession;
import app.common.ad.params.AdParamsTracker;
import app.device.LocaleUtils;
import app.device.Logger;
import app.device.DisplayUtils;

/**
 * Activity生命周期处理器
 * <p>
 * 功能：
 * 1. 监听所有Activity的生命周期事件
 * 2. 管理定时器和Activity栈
 * 3. 记录Activity日志
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    
    /**
     * Application that last received a handler, compared by reference so registering the same
     * instance again is a no-op.
     */
    private static Application registeredApp;

    /**
     * Registers the handler once per application, with the background timer armed.
     */
    public static synchronized void register(Application application) {
        // Without this early return a second call would add a second handler, and every start and
        // stop would be counted twice by the shared timer.
        if (registeredApp == application) {
            return;
        }
        registeredApp = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(true));
    }

    /** 是否开启调试模式 */
    public boolean debugEnabled;
    
    /** Activity定时器 */
    public ActivityTimer timer;

    /**
     * 构造函数
     * @param debug 是否开启调试模式
     */
    public ActivityLifecycleHandler(boolean debug) {
        // The timer is a process-wide singleton, so setTimerEnabled overwrites its flag for all
        // holders; the most recently constructed handler decides whether counting runs.
        this.debugEnabled = debug;
        timer = ActivityTimer.getInstance();
        timer.setTimerEnabled(debug);
    }

    /**
     * Activity创建时调用
     * @param activity 创建的Activity
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 调试模式下记录日志
        if (this.debugEnabled && BaseApplication.isSdkInitialized()) {
            Logger.i("Activity 创建了 " + activity.getClass().getName());
        }
        
        // 仅处理本应用自身包名下的Activity
        String name = activity.getClass().getName();
        // Only class names starting with one of these two prefixes get the display adjustment; for
        // example, a class named "com.lu.Foo" qualifies but "com.other.Foo" does not.
        if (name != null && (
                name.startsWith("com.valletix.") ||
                name.startsWith("com.lu."))) {
            DisplayUtils.adjustForActivity(activity);
        }
        
        // 定时器处理
        timer.onTimerActivityCreated(activity, savedInstanceState);
        
        if (!LocaleUtils.isDefaultLocale()) {
            ActivityGuard.checkActivity(activity);
        }
    }

    /**
     * Activity销毁时调用
     * @param activity 销毁的Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Unregistering from ActivityRegistry and ActivityHelper happens only in debug mode;
        // handlers created through register always have it on.
        if (debugEnabled) {
            ActivityTimer.getInstance().onActivityDestroyedCleanup(activity);
        }
    }

    /**
     * Activity暂停时调用
     * @param activity 暂停的Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        AdParamsTracker.onPaused(activity);
    }

    /**
     * Activity恢复时调用
     * @param activity 恢复的Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // 定时器处理 - Activity可见
        timer.onActivityVisible(activity);
        // 记录当前Activity名
        UserSession.currentActivityName = activity.getLocalClassName();
        // The timer runs first and may already have redirected to ActStart before the tracker sees
        // the resume.
        AdParamsTracker.onResumed(activity);
    }

    /**
     * Activity保存实例状态时调用
     * @param activity 当前Activity
     * @param outState 保存的状态
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // 暂不处理
    }

    /**
     * Activity启动时调用
     * @param activity 启动的Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // 定时器处理 - Activity进入前台
        timer.onActivityForeground(activity);
        AdParamsTracker.onStarted(activity);
    }

    /**
     * Activity停止时调用
     * @param activity 停止的Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // 定时器处理 - Activity完全不可见
        timer.onActivityHidden(activity);
        AdParamsTracker.onStopped(activity);
        
        // 占位Activity停止时直接结束
        if (Stub_Standard_Portrait_Activity.class.getName().equals(activity.getClass().getName())) {
            // The stub is matched by fully qualified class name and finished as soon as it is no
            // longer visible.
            activity.finish();
        }
    }
}
