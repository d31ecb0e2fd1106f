/*
 * Wraps a Retrofit service for weather endpoints. It offers one asynchronous city lookup by
 * coordinates and three blocking fetches. The blocking fetches return null on a non-2xx response
 * or any exception, and on Android they must not run on the main thread. A nested holder class
 * creates the shared instance when getInstance is first called, though the public constructor also
 * allows separate instances.
 */
package weather.api;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.gaofen.AllWeatherGaoFenBean;
import com.lu.weather.bean.gaofen.SearchCityLonlatEntity;
import com.lu.weather.net.WeatherLibApiService;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.network.RetrofitManager;
import app.network.callback.ApiCallbacks.CallbackWrapper;
import app.network.callback.ApiCallbacks.ResultListener;

/**
 * 天气数据仓库
 */
public class WeatherRepository {

    public final WeatherLibApiService weatherService;

    public static final class SingletonHolder {
        public static final WeatherRepository INSTANCE = new WeatherRepository();

        public static WeatherRepository getInstance() {
            return INSTANCE;
        }
    }

    public static WeatherRepository getInstance() {
        return SingletonHolder.getInstance();
    }


    public WeatherRepository() {
        // The service is created once per instance from the shared Retrofit, so every method here
        // uses the same configuration.
        weatherService = RetrofitManager.getRetrofit().create(WeatherLibApiService.class);
    }

    /**
     * 根据经纬度查询城市
     */
    public Call<SearchCityLonlatEntity> searchCityByLonlat(Map<String, Object> params,
                                                           final ResultListener<SearchCityLonlatEntity> listener) {
        Call<SearchCityLonlatEntity> call = weatherService.getCityByLonlat(params);
        // enqueue returns at once and the listener is wrapped for the result. Returning the call
        // lets the caller cancel it.
        call.enqueue(new CallbackWrapper<>(listener));
        return call;
    }

    /**
     * 获取彩云天气数据（同步）
     */
    public CaiYunWeatherBean getCaiYunWeather( String userId,  Map<String,Object> map) {
        CaiYunWeatherBean data = null;
        Call<CaiYunWeatherBean> call = weatherService.getCaiYunWeatherData(userId, map);
        try {
            // execute blocks the calling thread until the response or failure arrives.
            Response<CaiYunWeatherBean> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            }
        } catch (Exception e) {
            // Failures are only printed. The caller sees null, the same as an unsuccessful status.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取高分天气数据（同步）
     */
    public AllWeatherGaoFenBean fetchGaoFenWeather(String userId, Map<String,String> map) {
        AllWeatherGaoFenBean data = null;
        Call<AllWeatherGaoFenBean> call = weatherService.getGaoFenAllWeather(userId, map);
        try {
            Response<AllWeatherGaoFenBean> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public String fetchWeatherText( Map<String,String> params) {
        String data = null;
        Call<ResponseBody> call = weatherService.requestWeather(params);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it. An exception from
                // reading is caught below, and the method then returns null.
                data = response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
