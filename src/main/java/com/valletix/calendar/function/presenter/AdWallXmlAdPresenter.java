/*
 * Loads an ad-wall module for the view, trying one ad-wall request first and falling back to a
 * second when the first returns null data or fails. Both subscriptions go into the inherited
 * disposables. Results reach the view through onModuleLoaded, and errors are only logged, and only
 * once the SDK reports it is initialized.
 */
package com.valletix.calendar.function.presenter;

import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;
import com.lu.figerflyads.bean.apprecommend.FindModuleBean;

import androidx.lifecycle.LifecycleOwner;

import app.callback.ModuleCallback;
import app.device.Logger;
import app.device.CrashHandler;
import app.network.CalendarApiClient;
import app.network.callback.RxResultConsumer;

public class AdWallXmlAdPresenter extends BasePresenter<ModuleCallback> {

    public AdWallXmlAdPresenter(ModuleCallback moduleCallback, LifecycleOwner baseLifecycle) {
        super(moduleCallback, baseLifecycle);
    }

    /**
     * Fallback request; its own error is only logged, so when both requests fail the view gets no
     * callback.
     */
    private void loadAdModule() {
        disposables.add(CalendarApiClient.getInstance().fetchSinaAdWall()
                .subscribe(new RxResultConsumer<FindModuleBean>() {
                    @Override
                    public void onSuccess(FindModuleBean data) {
                        view.onModuleLoaded(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        logError(t);
                    }
                }));
    }


    public void loadAd() {
        disposables.add(CalendarApiClient.getInstance().fetchAdWall()
                .subscribe(new RxResultConsumer<FindModuleBean>() {
                    @Override
                    public void onSuccess(FindModuleBean data) {
                        // A null payload counts as a miss and triggers the fallback instead of
                        // passing null to the view.
                        if (data == null) loadAdModule();
                        else view.onModuleLoaded(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        logError(t);
                        // Runs after logging, so every failure of the first request still reaches
                        // the fallback.
                        loadAdModule();

                    }
                }));
    }

    private void logError(Throwable throwable) {
        // Logging is skipped entirely until the SDK reports initialization.
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("异常：" + CrashHandler.getStackTraceText(throwable));
        }
    }
}
