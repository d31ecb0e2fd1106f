/*
 * Stores the reading display mode as two booleans, day_net_mody and product_eye_mode, in the
 * private config SharedPreferences. The preferences are held in a static field that each method
 * opens lazily from the first context it receives. getReadMode turns the two flags into a
 * ReadModeType. The three setters commit new values and then send the mode-change broadcast
 * through ChanceModeManager.
 */
package com.lu.readmode;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.mode.AdSwitch;
import app.device.LocaleUtils;
import app.receiver.ChanceModeManager;

public class ReadModeManager {
    public static SharedPreferences prefs;
    public static ReadModeType mode = ReadModeType.DAY;

    public enum ReadModeType {
        DAY, // 白天模式
        NIGHT, // 夜间模式
        PRODUCT // 护眼模式
    }

    /**
     * Example: with product mode supported and both the eye flag and the night flag true, the
     * result is PRODUCT, because the eye flag is checked first.
     */
    public static ReadModeType getReadMode(Context context) {
        boolean isNightMode = isNightMode(context);
        boolean isProductEyeMode = isProductEyeMode(context);
        if (LocaleUtils.isProductModeSupported()) {
            if (isProductEyeMode) {
                return ReadModeType.PRODUCT;
            } else if (isNightMode) {
                return ReadModeType.NIGHT;
            } else {
                return ReadModeType.DAY;
            }
        } else {
            // Without product mode support the eye flag is ignored, and an open ad switch forces
            // DAY even when night is stored.
            if (AdSwitch.isOpen()) {
                return ReadModeType.DAY;
            } else if (isNightMode) {
                return ReadModeType.NIGHT;
            } else {
                return ReadModeType.DAY;
            }
        }
    }

    public static boolean isNightMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean("day_net_mody", false);
    }

    public static boolean isProductEyeMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean("product_eye_mode", false);
    }

    /**
     * 原生阅读模式
     */
    public static void resetMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("day_net_mody", false);
        editor.putBoolean("product_eye_mode", false);
        // commit writes synchronously, so the new values are stored before the broadcast is sent.
        editor.commit();

        // 发送模式切换广播
        ChanceModeManager.sendChanceModeBroadcast(context);
    }

    /**
     * 夜晚阅读模式
     */
    public static void setNightMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("day_net_mody", true);
        editor.putBoolean("product_eye_mode", false);
        editor.commit();

        // 发送模式切换广播
        ChanceModeManager.sendChanceModeBroadcast(context);
    }

    /**
     * 护眼模式
     */
    public static void setProductEyeMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The night flag is left as it was. getReadMode still reports PRODUCT while product mode
        // is supported, and resetMode clears both flags.
        editor.putBoolean("product_eye_mode", true);
        editor.commit();

        // 发送模式切换广播
        ChanceModeManager.sendChanceModeBroadcast(context);
    }
}
