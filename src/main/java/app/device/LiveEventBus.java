package app.device;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on LiveData: one channel per key. A post reaches the observers of that key
 * on the main thread; an observer only gets the events posted after it started observing, and
 * stops with its LifecycleOwner.
 */
public final class LiveEventBus {
    private static final Map<String, Observable<Object>> channels = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LiveEventBus() {
    }

    public static Observable<Object> get(String key) {
        return get(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> get(String key, Class<T> type) {
        synchronized (channels) {
            Observable<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new Observable<>();
                channels.put(key, channel);
            }
            return (Observable<T>) channel;
        }
    }

    public static final class Observable<T> {
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        // Counts the posts, so a new observer can skip the value posted before it came.
        private int version;

        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                version++;
                liveData.setValue(value);
            } else {
                mainHandler.post(() -> post(value));
            }
        }

        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            liveData.observe(owner, new SkipOldObserver<>(observer, version));
        }

        private final class SkipOldObserver<V> implements Observer<V> {
            private final Observer<? super V> observer;
            private final int startVersion;

            SkipOldObserver(Observer<? super V> observer, int startVersion) {
                this.observer = observer;
                this.startVersion = startVersion;
            }

            @Override
            public void onChanged(V value) {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            }
        }
    }
}
