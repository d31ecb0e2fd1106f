/*
 * Declares the Retrofit GET endpoints used for ad-wall, configuration and module data. The two
 * methods marked with ResponseFormat("xml") return an RxJava Observable of Result that wraps a
 * parsed FindModuleBean. The rest return a raw ResponseBody Call, with query parameters passed as
 * a map. Retrofit lets an absolute URL in @GET replace the base URL, and a path with a leading
 * slash resolves from the host root instead of the base path.
 */
package com.valletix.calendar.common.net;

import com.lu.figerflyads.bean.apprecommend.FindModuleBean;

import io.reactivex.Observable;

import java.util.Map;

import app.base.net.annotation.ResponseFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CalendarApiService {

    /**
     * 获取广告墙 xml
     */
    @ResponseFormat("xml")
    @GET("backgrounds/adwall_flashlight_zhcn.xml")
    Observable<Result<FindModuleBean>> getAdWallXmlAd();

    @GET("/backgrounds/config")
    Call<ResponseBody> getConfig(@QueryMap Map<String, String> request);

    @ResponseFormat("xml")
    @GET("http://www.config-mirror.example/adwall_flashlight_zhcn.xml")
    Observable<Result<FindModuleBean>> getSinaAdWallXmlAd();

    @GET("http://config-mirror.example/config")
    Call<ResponseBody> getConfigBackups(@QueryMap Map<String, String> request);

    @GET("weather/basicModel")
    Call<ResponseBody> enterBasicModel(@QueryMap Map<String, String> request);

    @GET("weather/appFunctionModule?functionTag=calendar_almanac_ads")
    Call<ResponseBody> getAlmanac_middleAdsData();

}
