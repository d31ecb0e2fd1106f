/*
 * Wraps one Retrofit-generated AutoUpdateApiService and exposes it in three ways. Most methods
 * enqueue a call and pass the answer to an ApiCallbacks.ResultListener through CallbackWrapper.
 * getFeedBackReply returns an RxJava Observable that runs on the IO scheduler and emits on the
 * Android main thread. The fetchUpdate family blocks in readBody and returns the body text or
 * null. The push-tag methods differ only in how they send their input: Huawei, OPPO and VIVO calls
 * post a caller-supplied JSON string as a body, while Xiaomi calls pass a parameter map.
 */
package app.net;

import com.lu.bean.BeiyeBundle;
import com.lu.feedback.bean.FeedBackBean;
import com.lu.net.AutoUpdateApiService;
import com.lu.push.AuthResult;
import com.lu.push.huawei.bean.HuaWeiPushTagResult;
import com.lu.push.oppo.bean.OppoPushTagResult;
import com.lu.push.vivo.bean.VivoPushTagResult;
import com.lu.push.xiaomi.bean.XiaomiPushTagResult;

import app.network.callback.ApiCallbacks;
import app.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * 网络请求客户端（更新信息、反馈回复及华为/OPPO/VIVO/小米等推送平台接口）
 *
 * 封装各推送平台的Tag查询、订阅和取消订阅接口，提供统一的调用入口和回调处理。
 */
public class PushApiClient {

    /**
     * Created once in the constructor and shared by every request method; being final, it keeps
     * the same Retrofit configuration for the life of the instance.
     */
    public final AutoUpdateApiService apiService;

    /**
     * 获取PushApiClient单例实例
     *
     * @return PushApiClient单例
     */
    public static PushApiClient getInstance() {
        // Delegates to the holder, so the instance is built only when the holder class is first
        // initialized.
        return SingletonHolder.getInstance();
    }

    /**
     * 单例持有者，负责创建PushApiClient单例
     */
    public static final class SingletonHolder {
        /**
         * The JVM initializes this field under its class-initialization lock, so concurrent first
         * calls still see a single instance.
         */
        public static final PushApiClient INSTANCE = new PushApiClient();

        /**
         * 获取单例实例
         */
        public static PushApiClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 同步读取ResponseBody并转换为字符串
     *
     * @param call Retrofit的Call对象
     * @return 读取到的字符串内容，失败返回null
     */
    public final String readBody(Call<ResponseBody> call) {
        // Any exception, including a successful response that has no body, is printed and turns
        // into null, so callers cannot tell a network failure from an HTTP error.
        try {
            // execute() runs the request synchronously and blocks the calling thread until the
            // response or an error arrives.
            Response<ResponseBody> rsp = call.execute();
            // A non-2xx status skips the body and falls through to null.
            if (rsp.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                return rsp.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构造函数，初始化AutoUpdateApiService实例
     */
    public PushApiClient() {
        // Retrofit.create builds the implementation from the interface's annotations, using the
        // base URL and converters of the Retrofit instance that RetrofitClient supplies.
        apiService = RetrofitClient.getRetrofit().create(AutoUpdateApiService.class);
    }

    /**
     * 获取BeiyeBundle数据
     *
     * @param version  版本号
     * @param callback 结果回调
     */
    public void getBeiyeBundle(String version, final ApiCallbacks.ResultListener<BeiyeBundle> callback) {
        // The map is built fresh on every call and carries the caller's version plus os fixed to
        // the string "2".
        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        params.put("os", "2");
        apiService.getBeiYeBundle(params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 获取反馈回复列表
     *
     * @param params   请求参数Map
     * @return Observable<反馈回复列表>
     */
    public Observable<Result<List<FeedBackBean>>> getFeedBackReply(Map<String, String> params) {
        // Retrofit's RxJava2 adapter returns a cold stream, so no request is sent until someone
        // subscribes; wrapping in Result makes an HTTP or network failure arrive as a value
        // carrying the error rather than ending the stream with onError.
        return apiService.getFeedBackReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推送认证
     *
     * @param params   认证参数Map
     * @param callback 结果回调
     */
    public void authPush(Map<String, String> params, final ApiCallbacks.ResultListener<AuthResult> callback) {
        // params goes to the service unchanged; CallbackWrapper adapts Retrofit's callback to the
        // listener.
        apiService.getPushAuth(params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 获取更新信息（返回体转换为字符串）
     *
     * @return 更新信息字符串
     */
    public String fetchUpdate() {
        // Blocks the caller for the full round trip; null means a non-2xx status or a failure. The
        // Back, Gp, GpBack, Zhcn and ZhcnBack variants below behave the same way and differ only
        // in the service method they call.
        return readBody(apiService.getUpdate());
    }

    /**
     * 获取更新备份信息（返回体转换为字符串）
     *
     * @return 更新备份信息字符串
     */
    public String fetchUpdateBack() {
        return readBody(apiService.getUpdateBack());
    }

    /**
     * 获取Google Play版本更新信息（返回体转换为字符串）
     *
     * @return GP版本更新信息字符串
     */
    public String fetchUpdateGp() {
        return readBody(apiService.getUpdateGp());
    }

    /**
     * 获取Google Play版本更新备份信息（返回体转换为字符串）
     *
     * @return GP版本更新备份信息字符串
     */
    public String fetchUpdateGpBack() {
        return readBody(apiService.getUpdateGpBack());
    }

    /**
     * 获取中国区版本更新信息（返回体转换为字符串）
     *
     * @return 中国区版本更新信息字符串
     */
    public String fetchUpdateZhcn() {
        return readBody(apiService.getUpdateZhcn());
    }

    /**
     * 获取中国区版本更新备份信息（返回体转换为字符串）
     *
     * @return 中国区版本更新备份信息字符串
     */
    public String fetchUpdateZhcnBack() {
        return readBody(apiService.getUpdateZhcnBack());
    }

    /**
     * 获取华为推送平台的所有Tag
     *
     * @param appId    应用ID
     * @param token    华为推送Token
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void fetchHuaweiAllTags(String appId, String token, String json, final ApiCallbacks.ResultListener<HuaWeiPushTagResult> callback) {
        // The charset in the media type makes RequestBody encode the JSON string as UTF-8; the
        // string is sent as given, without validation, along with appId and token.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.huaweiGetAllTags(appId, token, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 订阅华为推送Tag
     *
     * @param appId    应用ID
     * @param token    华为推送Token
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void subscribeHuaweiTags(String appId, String token, String json, final ApiCallbacks.ResultListener<HuaWeiPushTagResult> callback) {
        // Same body construction as fetchHuaweiAllTags; only the service endpoint differs.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.huaweiSubScribeTags(appId, token, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 取消订阅华为推送Tag
     *
     * @param appId    应用ID
     * @param token    华为推送Token
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void unsubscribeHuaweiTags(String appId, String token, String json, final ApiCallbacks.ResultListener<HuaWeiPushTagResult> callback) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.huaweiUnsubScribeTags(appId, token, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * Oppo推送认证
     *
     * @param params   认证参数Map
     * @param callback 结果回调
     */
    public void authOppo(Map<String, String> params, final ApiCallbacks.ResultListener<OppoPushTagResult> callback) {
        // Authentication answers come back as OppoPushTagResult, the same type the OPPO tag calls
        // use, and params goes through unchanged.
        apiService.oppoAuth(params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 获取Oppo推送平台的所有Tag
     *
     * @param appId    应用ID
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void fetchOppoAllTags(String appId, String json, final ApiCallbacks.ResultListener<OppoPushTagResult> callback) {
        // OPPO calls send only appId with the JSON body; unlike the Huawei calls, no token
        // parameter is passed.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.oppoGetAllTags(appId, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 取消订阅Oppo推送Tag
     *
     * @param appId    应用ID
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void unsubscribeOppoTags(String appId, String json, final ApiCallbacks.ResultListener<OppoPushTagResult> callback) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.oppoUnsubscribeTags(appId, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 订阅Oppo推送Tag
     *
     * @param appId    应用ID
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void subscribeOppoTags(String appId, String json, final ApiCallbacks.ResultListener<OppoPushTagResult> callback) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.oppoSubscribeTags(appId, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 订阅Vivo推送Tag
     *
     * @param appId    应用ID
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void subscribeVivoTags(String appId, String json, final ApiCallbacks.ResultListener<VivoPushTagResult> callback) {
        // VIVO uses the same appId-plus-JSON-body shape as OPPO.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.vivoSubscribeTags(appId, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 取消订阅Vivo推送Tag
     *
     * @param appId    应用ID
     * @param json     JSON格式的请求参数
     * @param callback 结果回调
     */
    public void unsubscribeVivoTags(String appId, String json, final ApiCallbacks.ResultListener<VivoPushTagResult> callback) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json);
        apiService.vivoUnsubscribeTags(appId, body).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 获取小米推送平台的所有Tag
     *
     * @param appId    应用ID
     * @param params   请求参数Map
     * @param callback 结果回调
     */
    public void fetchXiaomiAllTags(String appId, Map<String, String> params, final ApiCallbacks.ResultListener<XiaomiPushTagResult> callback) {
        // Xiaomi calls send their input as a map rather than a JSON body, so no RequestBody is
        // built.
        apiService.xiaomiAllTags(appId, params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 订阅小米推送Tag
     *
     * @param appId    应用ID
     * @param params   请求参数Map
     * @param callback 结果回调
     */
    public void subscribeXiaomiTags(String appId, Map<String, String> params, final ApiCallbacks.ResultListener<XiaomiPushTagResult> callback) {
        apiService.xiaomiSubScribeTags(appId, params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

    /**
     * 取消订阅小米推送Tag
     *
     * @param appId    应用ID
     * @param params   请求参数Map
     * @param callback 结果回调
     */
    public void unsubscribeXiaomiTags(String appId, Map<String, String> params, final ApiCallbacks.ResultListener<XiaomiPushTagResult> callback) {
        apiService.xiaomiUnSubScribeTags(appId, params).enqueue(new ApiCallbacks.CallbackWrapper<>(callback));
    }

}
