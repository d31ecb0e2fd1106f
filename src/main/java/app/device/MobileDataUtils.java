/*
 * Inspects mobile data and tries to switch it on. Connectivity is read from the active network,
 * and the data switch state comes from the global setting on Lollipop and later or from a
 * reflective call on the connectivity service below that. Enabling also goes through that
 * reflective service object. ensureMobileData ties these together: it first turns Wi-Fi off
 * through WeatherStore, then either enables data or opens a settings screen. An instance built
 * with a null context keeps both fields null; ensureMobileData, openDataRoamingSettings and the
 * connection checks then return early.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 功能：移动数据业务类
 */

public final class MobileDataUtils {

    public ConnectivityManager connectivityManager;
    public Context context;

    public MobileDataUtils(Context context){
        if(context == null){
            return;
        }
        this.context = context;
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 获取有没有SIM 卡
     */
    public static boolean hasSimCard(Context context) {
        // Only the absent and unknown SIM states count as no card; any other state, such as a
        // locked card, returns true.
        TelephonyManager mgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mgr.getSimState();
        boolean result = true;
        if (simState == TelephonyManager.SIM_STATE_ABSENT
                || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            result = false; // 没有SIM卡
        }
        Log.i("Utils", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    /**
     * 移动数据业务
     */
    public void ensureMobileData(){
        if(this.context == null){
            return;
        }
        // isMobileConnected inspects only the active network, so it reports false for as long as
        // Wi-Fi is still the active network.
        WeatherStore.getInstance(this.context).disableWifi();
        // When mobile data is not connected and a SIM is present, the reflective switch is tried
        // and the state re-read; only if it still reads off does the roaming settings screen open.
        // Every other case, including already connected or no SIM, opens the general settings
        // screen.
        if (!isMobileConnected() && hasSimCard(this.context)) {
            setMobileDataEnabled(this.context, true);
            if (isMobileDataEnabled()) {
                return;
            }
            openDataRoamingSettings();
        } else {
            this.context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 获取系统的链接服务对象connectivittManager.
     */
    public final Object getConnectivityService(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Looks up the mService field declared directly on the manager's runtime class and
            // returns null if it is missing or access is refused; the reflective callers below
            // then fail inside their own catch.
            Class<?> cmClass = Class.forName(cm.getClass().getName());
            Field iConnectivityManagerField = cmClass
                    .getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            return iConnectivityManagerField.get(cm);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * network type 判断用户网络是否活跃
     */
    public final boolean isNetworkTypeConnected(int networkType)
    {
        if(this.connectivityManager == null){
            return false;
        }
        // Only the currently active network is examined, so with Wi-Fi active and mobile data also
        // up, a TYPE_MOBILE query returns false.
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        if(info != null && info.getType() == networkType && info.isConnected())
        {
            return true;
        }
        return false;
    }

    /**
     * 判断用户移动网络是否连接成功
     */
    public boolean isMobileConnected()
    {
        return isNetworkTypeConnected(ConnectivityManager.TYPE_MOBILE);
    }


    /**
     * 判断当前是否连接WiFi网络
     */
    public boolean isWifiConnected()
    {
        return isNetworkTypeConnected(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 通过系统设置判断移动数据开关是否开启
     */
    public final boolean isMobileDataSettingOn(Context context)
    {
        // The key is read with default 0, so a missing setting counts as off; below Lollipop the
        // short-circuit skips the read and returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && android.provider.Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    /**
     * 通过反射判断移动数据开关是否开启
     */
    public final boolean isMobileDataEnabledByReflection(Context context)
    {
        boolean isEnable = false; // 判断移动网络是否开启
        try
        {
            // A null service object throws NullPointerException on getClass, and a null result
            // from invoke throws on unboxing. Both land in the catch, as does any other reflection
            // failure, and the result stays false.
            Object serviceObj = getConnectivityService(context);
            Class<?> ownerClass = Class.forName(serviceObj.getClass().getName());
            Method method = ownerClass.getDeclaredMethod("getMobileDataEnabled"); // 反射调用方法名
            method.setAccessible(true); // 将该方法设置为可访问
            isEnable = (Boolean) method.invoke(serviceObj);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isEnable;
    }

    /**
     * 判断互联网开关是否开启
     */
    public boolean isMobileDataEnabled()
    {
        // Requires an instance built with a non-null context, because neither branch checks it
        // before reading from it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return isMobileDataSettingOn(this.context);
        }
        return isMobileDataEnabledByReflection(this.context);
    }


    /**
     * 设置互联网开关打开或关闭
     */
    public final void setMobileDataEnabled(Context context, boolean isEnable)
    {
        try
        {
            // Failures are only printed, so callers learn the outcome only by re-reading the
            // state, as ensureMobileData does.
            Object serviceObj = getConnectivityService(context);
            Class<?> ownerClass = Class.forName(serviceObj.getClass().getName());
            Method method = ownerClass.getDeclaredMethod("setMobileDataEnabled", boolean.class); // 反射调用方法名
            method.setAccessible(true); // 将该方法设置为可访问
            method.invoke(serviceObj, isEnable); // 操作set方法并将设置的值(false或true)传进去
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * 打开数据漫游设置
     */
    public void openDataRoamingSettings()
    {
        if(this.context == null){
            return;
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
        this.context.startActivity(intent);
    }
}
