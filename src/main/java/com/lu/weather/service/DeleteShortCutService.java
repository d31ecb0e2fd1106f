/*
 * Unbound service that, on each start command, calls AppWidgetHelper.createShortcut with the
 * application context and then returns the default start mode.
 */
package com.lu.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.weather.util.AppWidgetHelper;

public class DeleteShortCutService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppWidgetHelper.createShortcut(getApplicationContext());
        return super.onStartCommand(intent, flags, startId);
    }

}
