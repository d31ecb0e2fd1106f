/*
 * Initializes the library with the application context on creation and, only outside the main
 * process, registers the tracker's activity lifecycle callbacks before returning the parent's
 * onCreate result.
 */
package com.lorradex.server;

import android.app.Application;
import android.content.Context;

import com.lorradex.annotation.ModuleInfo;
import com.lorradex.process.ProcessUtils;
import com.lorradex.ipc.AbsServerManager;
import com.lorradex.tracker.ActivityTracker;

import lib.init.app.core.Initializer;

@ModuleInfo(version = {0, 1, 1886, 172})
public class MainServerManager extends AbsServerManager {

    @Override
    public boolean onCreate() {
        Context ctx = getContext().getApplicationContext();
        Initializer.init(ctx);

        if (!ProcessUtils.isMainProcess()) {
            // Lifecycle callbacks can only be registered on an Application, so any other context
            // type skips registration without error.
            if (ctx instanceof Application)
                ((Application) ctx).registerActivityLifecycleCallbacks(ActivityTracker.instance().getActivityLifecycleCallback());
        }


        return super.onCreate();
    }
}
