package com.lu.enums;

/**
 * WiFi 连接状态（NetConnBroadCast 广播给各页面）
 */
public enum WifiConnStatus {
    WifiConned,
    WifiConnecting,
    WifiDisconnecting,
    WifiDisconned
}
