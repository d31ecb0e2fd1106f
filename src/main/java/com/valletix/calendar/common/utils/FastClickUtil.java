/*
 * Debounces clicks with one static timestamp that every caller in the process shares.
 */
package com.valletix.calendar.common.utils;

/**
 * 快速点击工具类
 */

public class FastClickUtil {

    public static long lastClickTime;

    /**
     * 判断是否是快速点击
     * @return true 是快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of zero or less counts as a new click, and a rejected call keeps the old
        // timestamp, so the 500 ms window runs from the last accepted click.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
