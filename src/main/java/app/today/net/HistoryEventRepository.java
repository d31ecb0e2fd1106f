/*
 * Wraps the Retrofit service for history events behind one shared instance. Each fetch method
 * builds a call, enqueues it asynchronously with the listener wrapped in CallbackWrapper, and
 * returns the call so the caller can cancel it later.
 */
package app.today.net;

import com.valletix.calendar.function.todayhistory.net.HistoryEventService;
import com.valletix.calendar.function.todayhistory.net.bean.EventContent;
import com.valletix.calendar.function.todayhistory.net.bean.Events;

import app.network.retrofit.RetrofitClient;
import app.network.callback.ApiCallbacks;

import retrofit2.Call;

public class HistoryEventRepository {

    public final HistoryEventService service;

    public HistoryEventRepository() {
        service = RetrofitClient.getRetrofit().create(HistoryEventService.class);
    }

    /**
     * Holder is initialised only on first access, so the shared instance and its Retrofit service
     * are created lazily, and JVM class initialisation makes that creation happen once.
     */
    public static HistoryEventRepository getInstance() {
        return Holder.getInstance();
    }

    /**
     * The view models pass a month from 1 to 12 and a day of month.
     */
    public Call<Events> fetchEvents(int month, int day, ApiCallbacks.ResultListener<Events> resultListener) {
        Call<Events> eventsCall = service.queryEvents(month, day);
        eventsCall.enqueue(new ApiCallbacks.CallbackWrapper<>(resultListener));
        return eventsCall;
    }

    public Call<EventContent> fetchEvent(int id, ApiCallbacks.ResultListener<EventContent> resultListener) {
        Call<EventContent> eventContentCall = service.getEventContent(id);
        eventContentCall.enqueue(new ApiCallbacks.CallbackWrapper<>(resultListener));
        return eventContentCall;
    }

    public static final class Holder {
        public static final HistoryEventRepository INSTANCE = new HistoryEventRepository();

        public static HistoryEventRepository getInstance() {
            return INSTANCE;
        }
    }

}
