/*
 * Started service that refreshes the alias shortcut each time it receives a start command; it does
 * not support binding.
 */
package com.lu.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.news.helper.ShortcutHelper;

public class DeleteShortCutService extends Service {


    public DeleteShortCutService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ShortcutHelper.refreshAliasShortcut(getApplicationContext());
        // Returns whatever start mode the Service superclass gives by default.
        return super.onStartCommand(intent, flags, startId);
    }


}
