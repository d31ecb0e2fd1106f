/*
 * Registers a NetConnBroadCast receiver with the given context for connectivity and Wi-Fi network
 * state broadcasts, and forwards listener and dialog settings to it. start registers the receiver;
 * stop unregisters it and calls dismissDialog on it. stop must therefore follow a start, because
 * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
 * registered.
 */
package app.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.lu.enums.WifiConnStatus;
import com.lu.receiver.NetConnBroadCast;

// 网络状态监控工具类
public class NetworkStateMonitor {

    // 网络变化监听器
    public interface NetChangeListener {
        void onNetChanged(boolean isMobile, boolean isWifi);
    }

    // WIFI状态监听器
    public interface WifiStatusListener {
        void onWifiStatusChanged(WifiConnStatus wifiConnStatus);
    }

    /**
     * Created in the constructor, so the listener setters work whether they are called before or
     * after start.
     */
    public NetConnBroadCast netReceiver;
    public Context context;

    public NetworkStateMonitor(Context context) {
        this.context = context;
        netReceiver = new NetConnBroadCast();
    }

    // 启动网络监听
    public void start() {
        registerReceivers();
    }

    // 注册广播接收器
    public final void registerReceivers() {
        IntentFilter netIntentFilter = new IntentFilter();
        netIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(netReceiver, netIntentFilter);
    }

    // 注册网络变化监听器
    public void setNetChangeListener(NetChangeListener listener) {
        netReceiver.setConnListener(listener);
    }

    // 设置网络检测开关
    public void setNetCheckEnabled(boolean enabled) {
        netReceiver.setDialogEnabled(enabled);
    }

    // 注册WIFI状态监听器
    public void setWifiStatusListener(WifiStatusListener listener) {
        netReceiver.setWifiListener(listener);
    }

    // 停止监听
    public void stop() {
        context.unregisterReceiver(netReceiver);
        netReceiver.dismissDialog();
    }
}
