/*
 * Base presenter that ties a view reference and pending work to a LifecycleOwner. The constructor
 * registers it as an observer when an owner is given. On ON_DESTROY it unregisters, drops the
 * view, cancels each Retrofit call in calls that is not already cancelled, and disposes the RxJava
 * composite. Subclasses add their calls and subscriptions to these shared collections so that they
 * end with the owner.
 */
package com.lu.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description:Presenter基类，实现LifecycleObserver, 跟随Activity生命周期
 */
public abstract class BasePresenter<T> implements LifecycleObserver {
    public List<Call> calls = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public T view;

    //注意生命周期是Activity, 还是Application
    public LifecycleOwner lifecycleOwner;


    public BasePresenter(T view, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }

        view = null;//Activity/Fragment 退出时，及时释放引用
        //presenter 退出时，及时释放回调
        for (int i = 0; i < calls.size(); i++) {
            Call call = calls.get(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // A disposed CompositeDisposable also disposes anything added to it later.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


}
