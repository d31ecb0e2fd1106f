/*
 * A Retrofit interface with two GET requests: one lists the events for a month and day sent as
 * query parameters, and the other gets one event's detail by id. Both return Call objects that the
 * caller has to execute or enqueue.
 */
package com.valletix.calendar.function.todayhistory.net;

import com.valletix.calendar.function.todayhistory.net.bean.EventContent;
import com.valletix.calendar.function.todayhistory.net.bean.Events;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HistoryEventService {
    @GET("weather/queryEvent")
    Call<Events> queryEvents(@Query("month") int month, @Query("day") int day);

    @GET("weather/queryDetail")
    Call<EventContent> getEventContent(@Query("id") int id);
}
