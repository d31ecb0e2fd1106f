/*
 * Static helpers shared across screens: one sends an analytics event tagged with the default
 * locale's country code, the other opens a target Activity from a weakly held current Activity and
 * then finishes that current Activity.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valletix.calendar.base.MyApplication;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import app.core.stats.event.EventTracker;

/**
 * App通用帮助类
 */
public final class AppHelper {

    /**
     * 统计事件，包含国家标识
     *
     * @param eventId 事件ID
     */
    public static void trackEvent(String eventId) {
        // Any exception from building the properties or from the tracker is printed and caught
        // here, so a tracking failure does not reach the caller as an exception.
        try {
            HashMap<String, String> properties = new HashMap<>();
            // The value is read from the default locale at call time, so a locale change shows up
            // in the next event.
            properties.put("国家", Locale.getDefault().getCountry());
            EventTracker.onEvent(MyApplication.getInstance(), eventId, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动新Activity并关闭当前Activity
     *
     * @param activityWeakRef 当前Activity的弱引用
     * @param targetClass     目标Activity类
     * @param extras          传递的参数
     */
    public static void startActivityAndFinish(WeakReference<Activity> activityWeakRef, Class<?> targetClass, Bundle extras) {
        // A null reference and a cleared one both end the call without starting anything, so a
        // destroyed Activity is never used.
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // 清除目标之上的界面并复用栈顶实例
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // finish runs only after startActivity, so the current screen closes once the new one has
        // been requested.
        activity.finish();
    }
}
