/*
 * Wraps the system WifiManager in a lazily created singleton that can switch Wi-Fi off or on, and
 * provides a static helper that shows a connection-status message in a TextView. The WifiManager
 * is fetched once, from the context passed on the first getInstance call, and later contexts are
 * ignored.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.base.BaseApplication;
import com.lu.enums.WifiConnStatus;

/**
 * 功能：提供用户在执行WIFI业务时所需要的方法
 */

public final class WeatherStore {

    public WifiManager wifiManager;
    public static WeatherStore instance;

    public WeatherStore(Context context){
        getWifiManager(context);
    }


    public static WeatherStore getInstance(Context context){
        if(instance == null){
            instance = new WeatherStore(context);
        }
        return instance;
    }


    /**
     * 关闭掉WiFi 网络
     */
    public void disableWifi(){
        // Acts only when Wi-Fi is on, and the result of setWifiEnabled is discarded.
        if(wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(false);
        }
    }


    /**
     * 获取WifiManger
     */
    public WifiManager getWifiManager(Context context) {
        // The system service is fetched only while the field is null; the constructor's call fills
        // it.
        if(wifiManager == null){
           wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * 启用WIFI网络
     */
    public boolean enableWifi(){
        boolean success = true;
        // Already-enabled Wi-Fi returns true without any call. If enabling is refused, the general
        // settings screen opens and false is returned.
        if (!wifiManager.isWifiEnabled()) {
            success = wifiManager.setWifiEnabled(true);
            if (!success) {
                Intent goToWirelessSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // NEW_TASK is added because the activity is started from the application context
                // rather than from an Activity.
                goToWirelessSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getAppContext().startActivity(goToWirelessSettings);
            }
        }
        return success;
    }

    /**
     * 根据连接状态，更新连接状态并更新状态view
     *
     */
    public static void updateStatusView(WifiConnStatus status, TextView statusText) {
        // A null status or a null view is ignored.
        if (status == null || statusText == null) {
            return;
        }
        // Making the view visible before each text change undoes a GONE left by an earlier delayed
        // hide.
        statusText.setVisibility(View.VISIBLE);
        switch (status) {
            case WifiConnecting:
                statusText.setText(R.string.notice_network_connecting);
                break;
            case WifiConned:
                statusText.setText(R.string.notice_network_connected);
                // Hides the view 500 ms later, so the connected message is shown first.
                statusText.postDelayed(() -> statusText.setVisibility(View.GONE), 500);
                break;
            case WifiDisconned:
                statusText.setText(R.string.no_net_words);
                break;
        }
    }
}
