/*
 * Singleton wrapper around one CalendarBaseFrameApiService that Retrofit creates from
 * RetrofitClient's shared Retrofit instance. Each fetch method creates its call and enqueues it
 * asynchronously with the listener wrapped in a CallbackWrapper. It then returns the same Call,
 * which the caller can use to cancel it. Results arrive only through the listener, never through
 * the return value.
 */
package app.calendar.network;

import com.valletix.calendar.bean.HolidayDataBean;
import com.valletix.module.calendar.net.CalendarBaseFrameApiService;

import java.util.List;
import java.util.Map;

import app.network.callback.ApiCallbacks.CallbackWrapper;
import app.network.callback.ApiCallbacks.ResultListener;
import app.network.retrofit.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HolidayRepository {

    /**
     * Holder is initialized on its first access, so INSTANCE is built lazily, and the JVM's class
     * initialization makes that creation happen once.
     */
    public static final class Holder{
        public static final HolidayRepository INSTANCE=new HolidayRepository();
        public static HolidayRepository getInstance(){
            return INSTANCE;
        }
    }

    /**
     * The service is created once per repository and shared by every fetch method.
     */
    public final CalendarBaseFrameApiService apiService;

    public HolidayRepository() {
        apiService = RetrofitClient
                .getRetrofit()
                .create(CalendarBaseFrameApiService.class);
    }

    public static HolidayRepository getInstance(){
        return Holder.getInstance();
    }

    public Call<ResponseBody> fetchHoliday(ResultListener<ResponseBody> listener){
        Call<ResponseBody> call=apiService.getHoliday();
        // enqueue returns at once. The request runs asynchronously and the outcome reaches the
        // listener through the wrapper.
        call.enqueue(new CallbackWrapper<>(listener));
        return call;
    }

    public Call<List<HolidayDataBean>> fetchHolidayInfoList(ResultListener<List<HolidayDataBean>> callback){
        Call<List<HolidayDataBean>> call=apiService.getHolidayInfoList();
        call.enqueue(new CallbackWrapper<>(callback));
        return call;
    }

    public Call<ResponseBody> fetchIpCity(ResultListener<ResponseBody> resultListener) {
        Call<ResponseBody> call = apiService.getIPCity();
        call.enqueue(new CallbackWrapper<>(resultListener));
        return call;
    }

    public Call<ResponseBody> fetchTrafficCityList(ResultListener<ResponseBody> resultListener){
        Call<ResponseBody> call=apiService.getTrafficCityList();
        call.enqueue(new CallbackWrapper<>(resultListener));
        return call;
    }

    /**
     * The map is passed unchanged to the service method.
     */
    public Call<ResponseBody> fetchTrafficInfoByCityId(Map<String,String> map,ResultListener<ResponseBody> resultListener){
        Call<ResponseBody> call = apiService.getTrafficInfoByCityId(map);
        call.enqueue(new CallbackWrapper<>(resultListener));
        return call;
    }

}
