/*
 * Decides whether the app has stayed in the background too long and resets it when it has.
 * onActivityForeground and onActivityHidden keep a count of started activities; when the count
 * falls to zero, the time is stored and a delayed message is posted. If the app stays away for the
 * full timeout, the handler resets the app state. If the app comes back later than the timeout,
 * onActivityVisible redirects to ActStart, and creating ActStart then performs a partial reset.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valletix.calendar.function.ActStart;
import com.lu.base.BaseApplication;

import app.ad.AppHelper;
import app.common.ad.params.ActivityRegistry;
import app.common.device.ActivityHelper;
import app.device.Logger;

/**
 * Activity定时器管理类
 * <p>
 * 功能：
 * 1. 管理Activity的生命周期计时
 * 2. 处理应用切换前后台时的定时清理
 * 3. 当应用在后台超过一定时间时，清理所有Activity
 */
public class ActivityTimer {
    
    /** 单例实例 */
    public static volatile ActivityTimer instance = null;
    
    /**
     * 获取单例实例
     * 使用双重检查锁定实现线程安全的单例模式
     * @return ActivityTimer实例
     */
    public static ActivityTimer getInstance() {
        // Double-checked locking on the volatile field, so only one instance is created even when
        // several threads call this at once.
        if (instance == null) {
            synchronized(ActivityTimer.class) {
                if (instance == null) {
                    instance = new ActivityTimer();
                }
            }
        }
        return instance;
    }

    /** Activity计数 */
    public int activityCount = 0;
    
    /** 是否启用定时器 */
    public boolean timerEnabled;
    
    /** 上次进入后台的时间 */
    public long lastBackgroundTime = 0;
    
    /** 后台超时时间（10分钟） */
    public long timeoutMillis = 600000L;
    
    /** 是否需要清理Activity标志 */
    public boolean clearPending = false;
    
    /**
     * 定时器消息处理Handler
     */
    public Handler handler = new Handler() {
        // Fires timeoutMillis after startTimer posts message 111; the message is not inspected, so
        // any message on this handler triggers onTimeout.
        public void handleMessage(Message msg) {
            Logger.i("销毁所有Activity。。。。 ");
            onTimeout();
        }
    };

    /**
     * 应用切换到后台时启动定时器
     */
    public final void startTimerOnBackground() {
        startTimer();
    }

    /**
     * 重置定时器
     */
    public void resetTimer() {
        // With the timestamp at zero, both shouldClearAll and shouldRestart return false until the
        // next move to the background.
        lastBackgroundTime = 0;
    }

    /**
     * 启动定时器
     */
    public final void startTimer() {
        // Removing any pending message first leaves only one timeout queued, so each move to the
        // background restarts the full 10-minute countdown.
        handler.removeMessages(111);
        Logger.i("应用切换到后台了......启动定时器");
        handler.sendEmptyMessageDelayed(111, timeoutMillis);
    }

    /**
     * 超时后清理所有Activity
     */
    public void onTimeout() {
        AppHelper.resetAppState(true);
        // Zeroing the timestamp stops a later resume from also treating this absence as a restart.
        lastBackgroundTime = 0;
    }

    /**
     * 获取上次进入后台的时间
     */
    public long getLastBackgroundTime() {
        return lastBackgroundTime;
    }

    /**
     * 是否需要清理Activity
     */
    public boolean shouldClearAll() {
        // Example: backgrounded at t=1,000,000 ms, a check at 1,600,001 gives 600,001 > 600,000
        // and returns true; exactly 600,000 ms returns false. A true result clears the timestamp,
        // so it fires once.
        if (lastBackgroundTime > 0L && 
            System.currentTimeMillis() - lastBackgroundTime > timeoutMillis) {
            lastBackgroundTime = 0L;
            Logger.i("需要清空所有Activity。。");
            return true;
        }
        return false;
    }

    /**
     * 是否需要重启应用
     */
    public boolean shouldRestart() {
        // Unlike shouldClearAll, this clears the timestamp in both branches, so any call consumes
        // the pending background time.
        if (lastBackgroundTime > 0L && 
            System.currentTimeMillis() - lastBackgroundTime > timeoutMillis) {
            lastBackgroundTime = 0L;
            Logger.i("需要重启。。");
            return true;
        } else {
            Logger.i("不需要重启");
            lastBackgroundTime = 0L;
            return false;
        }
    }
    
    /**
     * 定时器处理 - Activity创建
     */
    public void onTimerActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Consumes the flag set in onActivityVisible: only the first ActStart created after a
        // redirect triggers the partial reset.
        if (clearPending && activity.getClass().getSimpleName()
            .equals(ActStart.class.getSimpleName())) {
            clearPending = false;
            Logger.i("定时器失效 需要清除除了Activity以外的所有Activity");
            AppHelper.resetAppState(false);
        }
    }
    
    /**
     * Activity销毁清理
     */
    public void onActivityDestroyedCleanup(Activity activity) {
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("界面销毁了 " + activity.getClass().getSimpleName());
        }
        ActivityRegistry.getInstance().unregister(activity);
        ActivityHelper.clearActivity(activity);
    }
    
    /**
     * Activity可见时的定时器处理
     */
    public void onActivityVisible(Activity activity) {
        if (timerEnabled) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("界面可见了 " + activity.getClass().getSimpleName());
            }
            // Any resume cancels the queued timeout, so returning before 10 minutes prevents
            // onTimeout.
            handler.removeMessages(111);
            // Because of the short-circuit, resuming ActStart itself never calls shouldRestart and
            // leaves the timestamp untouched.
            if (!activity.getClass().getSimpleName()
                .equals(ActStart.class.getSimpleName()) && 
                shouldRestart()) {
                // Set before redirecting so that creating ActStart sees it in
                // onTimerActivityCreated.
                clearPending = true;
                ActivityHelper.redirectTo(activity, ActStart.class);
            }
        }
    }
    
    /**
     * Activity启动到前台时的定时器处理
     */
    public void onActivityForeground(Activity activity) {
        if (timerEnabled) {
            activityCount += 1;
            ActivityRegistry.getInstance().register(activity);
        }
    }
    
    /**
     * Activity隐藏时的定时器处理
     */
    public void onActivityHidden(Activity activity) {
        if (timerEnabled) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("界面不可见 " + activity.getClass().getSimpleName());
            }
            // Example: A starts (1), B starts (2), A stops (1), B stops (0); only the last stop
            // records the time and starts the timer.
            activityCount -= 1;
            ActivityRegistry.getInstance().markHidden(activity);
            if (activityCount == 0) {
                lastBackgroundTime = System.currentTimeMillis();
                startTimerOnBackground();
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("应用切换到后台了" + activity.getClass().getSimpleName());
                }
            }
        }
    }
    
    /**
     * 设置是否启用定时器
     * @param enabled 是否启用
     */
    public void setTimerEnabled(boolean enabled) {
        this.timerEnabled = enabled;
    }
}
