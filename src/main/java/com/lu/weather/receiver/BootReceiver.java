package com.lu.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.weather.update.UpdateScheduler;
import app.weather.util.WeatherStartup;

/**
 * Receives the periodic update that UpdateTask broadcasts under this class's name: refreshes the
 * weather of the saved cities (locating first when the default city is the located one) and
 * schedules the next update.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WeatherStartup.refresh(context.getApplicationContext());
        UpdateScheduler.scheduleUpdate(context.getApplicationContext());
    }
}
