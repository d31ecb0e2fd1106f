/*
 * Stores true through SpUtils under the key taken from the intent's SHORTCUT_FROM extra, and skips
 * the write when that extra is missing or empty.
 */
package com.lu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.SpUtils;

public class CreateShotcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("SHORTCUT_FROM");
        if (!TextUtils.isEmpty(from)){
            SpUtils.putBoolean(context,from,true);
        }
    }
}
