/*
 * Retrofit declarations for the weather library's HTTP calls. A full URL in @GET overrides the
 * Retrofit base URL, while a relative path such as "weather/lifeSugges" is resolved against it. A
 * bare @GET takes the whole URL from its @Url argument. Each @QueryMap entry is appended as a
 * query parameter.
 */
package com.lu.weather.net;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.gaofen.AllWeatherGaoFenBean;
import com.lu.weather.bean.gaofen.SearchCityLonlatEntity;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 天气库用到的接口
 */
public interface WeatherLibApiService {

    /**
     * Returns a raw ResponseBody, so the caller parses the payload itself.
     */
    @GET("http://www.weather-app.example/weather/weather")
    Call<ResponseBody> requestWeather(@QueryMap Map<String, String> params);

    @GET("weather/lifeSugges")
    Call<ResponseBody> getLifeSuggestions();

    @GET
    Call<ResponseBody> requestHeWeather(@Url String url);

    @GET("http://gfapi.mlogcn.com/function/v001/poi")
    Call<SearchCityLonlatEntity> getCityByLonlat(@QueryMap Map<String,Object> params);

    @GET
    Call<CaiYunWeatherBean> getCaiYunWeatherData(@Url String url, @QueryMap Map<String,Object> params);

    @GET
    Call<AllWeatherGaoFenBean> getGaoFenAllWeather(@Url String url, @QueryMap Map<String,String> params);
}
