/*
 * Declares the Retrofit endpoints for calendar data: holiday lists (one parsed into beans),
 * traffic-restriction cities and per-city traffic info, plus an external page fetched as a raw
 * body.
 */
package com.valletix.module.calendar.net;

import com.valletix.calendar.bean.HolidayDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CalendarBaseFrameApiService {
    /**
     * An absolute URL overrides the Retrofit base URL, so only this call leaves the backend that
     * the relative paths use.
     */
    @GET("https://www.ip38.com/")
    Call<ResponseBody> getIPCity();
    @GET("weather/config?configKey=festivalHoliday")
    Call<List<HolidayDataBean>> getHolidayInfoList();

    @GET("weather/caledar_getHoliday")
    Call<ResponseBody> getHoliday();
    @GET("weather/config?configKey=trafficRestrictionCitys")
    Call<ResponseBody> getTrafficCityList();

    /**
     * Despite POST, the map entries are sent as query parameters, not as a body.
     */
    @POST("weather/config")
    Call<ResponseBody> getTrafficInfoByCityId(@QueryMap Map<String, String> p0);

}
