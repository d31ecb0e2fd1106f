/*
 * Watches connectivity and Wi-Fi state broadcasts, forwards each change to optional listeners, and
 * shows or dismisses a no-network tips dialog. On a connectivity change it asks MobileDataUtils
 * whether Wi-Fi or mobile data is up, and it shows the dialog when neither is. The dialog's Wi-Fi
 * button enables Wi-Fi, stamps wifiClickMillis and arms reconnectPending. A Wi-Fi disconnect that
 * arrives at least five seconds later, with still no network, then reopens the dialog with the
 * airplane-mode tip. The dialog is built once and reused, and setDialogEnabled(false) stops
 * onReceive from opening it.
 */
package com.lu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import com.lu.enums.WifiConnStatus;

import java.util.Calendar;

import app.device.MobileDataUtils;
import app.device.WeatherStore;
import app.dialog.MessageDialog;
import app.dialog.NetworkTipsDialog;
import app.core.net.state.NetworkUtils;
import app.receiver.NetworkStateMonitor;

public class NetConnBroadCast extends BroadcastReceiver {
    public final String logTag = getClass().getSimpleName();
    /**
     * Created on first use by obtainNetUtil and then reused; the dialog's mobile-data button reads
     * this field directly.
     */
    public MobileDataUtils netUtil;
    public NetworkTipsDialog networkDialog;

    /**
     * Called with mobile first, then Wi-Fi, on every connectivity broadcast, whether or not the
     * dialog is enabled.
     */
    public NetworkStateMonitor.NetChangeListener connListener;
    public NetworkStateMonitor.WifiStatusListener wifiListener;

    // 为false时不显示网络提示框
    public boolean dialogEnabled = true;

    // 点击开启wifi时的时间戳
    public long wifiClickMillis;
    // 是否在等待开启wifi后的重连结果
    public boolean reconnectPending;
    // 最近一次请求的飞行模式提示
    private boolean airplaneTipRequested;


    /**
     * Lazily builds MobileDataUtils from the first context passed in. onReceive calls this before
     * any showNetDialog call it makes, so the field is set by then.
     */
    public final MobileDataUtils obtainNetUtil(Context context) {
        if (null == netUtil) {
            netUtil = new MobileDataUtils(context);
        }
        return netUtil;
    }

    /**
     * 关闭当前的提示框
     */
    public void dismissDialog() {
        // Calling this when no dialog exists, or when it is hidden, does nothing.
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismissIfShowing();
        }
    }

    public void setConnListener(NetworkStateMonitor.NetChangeListener connListener) {
        this.connListener = connListener;
    }

    public void setDialogEnabled(boolean enabled) {
        dialogEnabled = enabled;
    }

    public void setWifiListener(NetworkStateMonitor.WifiStatusListener listener) {
        wifiListener = listener;
    }

    /**
     * 显示网络提示
     *
     * @param showAirPlaneModeTip : 是否显示飞行模式提示
     */
    public void showNetDialog(final Context context, final boolean showAirPlaneModeTip) {
        // The dialog and its listeners are built only on the first call, so the context from
        // that call stays in effect. Later calls reapply styles and show the dialog again.
        airplaneTipRequested = showAirPlaneModeTip;
        if (networkDialog == null) {
            networkDialog = new NetworkTipsDialog(context);
            // The first listener argument is null; only the center and right handlers are
            // installed.
            networkDialog.setClickListeners(null, new MessageDialog.OnCenterClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the timestamp makes the next Wi-Fi click count as a first click
                    // again.
                    resetWifiClickTime(context);
                    netUtil.ensureMobileData();
                }
            }, new MessageDialog.OnRightInputListener() {
                @Override
                public void onInput(View viewDividerVertical, String content) {
                }

                @Override
                public void onClick(View view) {
                    WeatherStore.getInstance(context).enableWifi();
                    // A zero timestamp marks a first click: it arms reconnectPending and records
                    // the time. A second click before any reset, for example at 12,000 ms after a
                    // first click at 10,000 ms, instead shows the airplane tip if one was
                    // requested, disarms the wait and clears the timestamp.
                    if (wifiClickMillis == 0) {
                        reconnectPending = true;
                        // 记录时间，用来检测5秒内收到断开广播而网络仍未连接的情况
                        wifiClickMillis = Calendar.getInstance().getTimeInMillis();
                    } else {
                        if (airplaneTipRequested) {
                            NetworkUtils.showAirplaneModeTip(context);
                        }
                        reconnectPending = false;
                        resetWifiClickTime(context);
                    }
                }
            });
            networkDialog.show();
        } else {
            networkDialog.applyStyles();
            networkDialog.show();
        }
    }

    public final void resetWifiClickTime(Context context) {
        wifiClickMillis = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean isWifi = obtainNetUtil(context).isWifiConnected();
            boolean isMobile = obtainNetUtil(context).isMobileConnected();
            if (connListener != null) {
                connListener.onNetChanged(isMobile, isWifi);
            }
            Log.i(logTag, "----isWifi-----=" + isWifi);
            Log.i(logTag, "----isMobile-----=" + isMobile);
            if (dialogEnabled) {
                if ((!isWifi) && (!isMobile)) {
                    // The dialog opens only when it is not already up, so repeated no-network
                    // broadcasts do not reset the Wi-Fi click state each time.
                    if (networkDialog == null || !networkDialog.isShowing()) {
                        // 重置点击开启wifi的时间戳
                        resetWifiClickTime(context);
                        showNetDialog(context, false);
                    }
                } else {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismissIfShowing();
                    }
                }
            }
        } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {// 判断当前wifi的连接状态
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (info.getState().equals(State.DISCONNECTED)) {

                    if (null != wifiListener) {
                        wifiListener.onWifiStatusChanged(WifiConnStatus.WifiDisconned);
                    }
                    if (dialogEnabled) {
                        long now = Calendar.getInstance().getTimeInMillis();
                        // Example: Wi-Fi is clicked at 10,000 ms. A disconnect at 12,000 ms is
                        // ignored and the wait stays armed. A disconnect at 15,000 ms or later
                        // disarms the wait and, if neither network is up, shows the dialog with
                        // the airplane tip.
                        if (now - wifiClickMillis >= 5000 && reconnectPending) {
                            if (networkDialog == null
                                    || !networkDialog.isShowing()) {
                                // The wait is disarmed before the network check, so a disconnect
                                // that finds a network up still ends it.
                                reconnectPending = false;
                                boolean isWifi = obtainNetUtil(context)
                                        .isWifiConnected();
                                boolean isMobile = obtainNetUtil(context)
                                        .isMobileConnected();
                                if ((!isWifi) && (!isMobile)) {
                                    showNetDialog(context, true);
                                }
                            }
                        }
                    }
                } else if (info.getState().equals(State.CONNECTED)) {
                    // A Wi-Fi connection closes the dialog even when dialogEnabled is false.
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismissIfShowing();
                    }
                    if (null != wifiListener) {
                        wifiListener.onWifiStatusChanged(WifiConnStatus.WifiConned);
                    }
                } else if (info.getState().equals(State.CONNECTING)) {
                    if (null != wifiListener) {
                        wifiListener
                                .onWifiStatusChanged(WifiConnStatus.WifiConnecting);
                    }
                } else if (info.getState().equals(State.DISCONNECTING)) {

                    if (null != wifiListener) {
                        wifiListener
                                .onWifiStatusChanged(WifiConnStatus.WifiDisconnecting);
                    }
                }
            }
        }
    }
}
