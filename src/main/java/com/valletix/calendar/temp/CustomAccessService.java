package com.valletix.calendar.temp;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.common.SpUtils;

/**
 * The app's accessibility service, turned on by the user from the system settings before a
 * recommended app is downloaded. When the user was sent to the settings by the app
 * (backActionKey set), turning it on takes them straight back.
 */
public class CustomAccessService extends AccessibilityService {
    public static final String backActionKey = "ACCESS_SERVICE_BACK_ACTION";

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        if (SpUtils.getBoolean(this, backActionKey, false)) {
            SpUtils.putBoolean(this, backActionKey, false);
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
