/*
 * Wraps one Retrofit CalendarApiService in a lazily created singleton and exposes its endpoints in
 * two styles. The two ad-wall calls return RxJava Observables that run on the IO scheduler and
 * deliver on the Android main thread. The remaining calls enqueue the request at once with a
 * listener adapter and return the Call so that callers can cancel it.
 */
package app.network;

import com.valletix.calendar.common.net.CalendarApiService;
import com.lu.figerflyads.bean.apprecommend.FindModuleBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.network.callback.TimedCallbackAdapter;
import app.network.callback.TimedListener;
import app.network.callback.ApiCallbacks.CallbackWrapper;
import app.network.callback.ApiCallbacks.ResultListener;
import app.network.retrofit.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;

/**
 * 日历相关网络请求客户端
 * 负责处理与日历、广告墙等API的网络请求
 */
public class CalendarApiClient {
    /**
     * 单例模式实现
     */
    public static CalendarApiClient getInstance() {
        // Holder idiom: the JVM creates INSTANCE on first access to InstanceHolder, which makes
        // creation lazy and thread-safe without locking.
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final CalendarApiClient INSTANCE = new CalendarApiClient();

        public static CalendarApiClient getInstance() {
            return INSTANCE;
        }
    }

    public CalendarApiClient() {}

    /** API服务接口 */
    public final CalendarApiService apiService = 
        RetrofitClient.getRetrofit().create(CalendarApiService.class);

    /**
     * 获取广告墙数据（RxJava方式）
     * @return 广告数据的Observable
     */
    public Observable<Result<FindModuleBean>> fetchAdWall() {
        // Nothing is sent until subscription; work then runs on the IO scheduler and results
        // arrive on the main thread, wrapped in Result so a response or an error comes back as a
        // value.
        return apiService.getAdWallXmlAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * 获取新浪广告墙数据
     * @return 广告数据的Observable
     */
    public Observable<Result<FindModuleBean>> fetchSinaAdWall() {
        return apiService.getSinaAdWallXmlAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取配置信息
     * @param params 请求参数
     * @param listener 请求结果监听器
     * @return 请求Call对象
     */
    public Call<ResponseBody> fetchConfig(Map<String, String> params, TimedListener<ResponseBody> listener) {
        // enqueue sends the request asynchronously; the listener is reached through
        // TimedCallbackAdapter, while the returned Call lets the caller cancel it.
        Call<ResponseBody> call = apiService.getConfig(params);
        call.enqueue(new TimedCallbackAdapter<>(listener));
        return call;
    }
    
    /**
     * 获取备份配置信息
     * @param params 请求参数
     * @param listener 请求结果监听器
     * @return 请求Call对象
     */
    public Call<ResponseBody> fetchConfigBackups(Map<String, String> params, TimedListener<ResponseBody> listener) {
        Call<ResponseBody> call = apiService.getConfigBackups(params);
        call.enqueue(new TimedCallbackAdapter<>(listener));
        return call;
    }

    /**
     * 获取基本数据模型
     * @param params 请求参数
     * @param listener 请求结果监听器
     * @return 请求Call对象
     */
    public Call<ResponseBody> enqueueBasicModel(Map<String, String> params, 
                                               ResultListener<ResponseBody> listener) {
        // Uses CallbackWrapper with a ResultListener instead of the timed adapter used by the
        // config requests.
        Call<ResponseBody> call = apiService.enterBasicModel(params);
        call.enqueue(new CallbackWrapper<>(listener));
        return call;
    }
    
    /**
     * 获取黄历中部广告数据
     * @param listener 请求结果监听器
     * @return 请求Call对象
     */
    public Call<ResponseBody> requestRecommendApps(ResultListener<ResponseBody> listener) {
        // Takes no parameters, unlike the map-based requests above; the listener is adapted the
        // same way as for enqueueBasicModel.
        Call<ResponseBody> call = apiService.getAlmanac_middleAdsData();
        call.enqueue(new CallbackWrapper<>(listener));
        return call;
    }
}
