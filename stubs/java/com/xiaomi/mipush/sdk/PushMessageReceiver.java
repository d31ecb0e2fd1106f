package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the Xiaomi push SDK's receiver base. A command result arrives as a broadcast with
 * the extras "command", "result_code" (long) and "command_arguments" (string list), and is handed
 * to onCommandResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra("command")) {
            return;
        }
        ArrayList<String> args = intent.getStringArrayListExtra("command_arguments");
        onCommandResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                intent.getLongExtra("result_code", ErrorCode.ERROR_SERVICE_UNAVAILABLE),
                args != null ? args : new ArrayList<>()));
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
