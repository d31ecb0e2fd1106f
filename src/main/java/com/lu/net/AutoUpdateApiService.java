package com.lu.net;

import com.lu.bean.BeiyeBundle;
import com.lu.feedback.bean.FeedBackBean;
import com.lu.push.AuthResult;
import com.lu.push.huawei.bean.HuaWeiPushTagResult;
import com.lu.push.oppo.bean.OppoPushTagResult;
import com.lu.push.vivo.bean.VivoPushTagResult;
import com.lu.push.xiaomi.bean.XiaomiPushTagResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 升级检查、倍业包列表、反馈回复和各推送平台标签接口。
 * 相对路径相对 RetrofitClient 的地址；*Back 为备用地址。
 */
public interface AutoUpdateApiService {

    /** 升级信息（json），国内渠道 */
    @GET("backgrounds/update/calendar.json")
    Call<ResponseBody> getUpdate();

    @GET("http://config-mirror.example/update/calendar.json")
    Call<ResponseBody> getUpdateBack();

    /** 升级信息，Google Play 渠道 */
    @GET("backgrounds/update/calendar_gp.json")
    Call<ResponseBody> getUpdateGp();

    @GET("http://config-mirror.example/update/calendar_gp.json")
    Call<ResponseBody> getUpdateGpBack();

    /** 升级信息，中文版 */
    @GET("backgrounds/update/calendar_zhcn.json")
    Call<ResponseBody> getUpdateZhcn();

    @GET("http://config-mirror.example/update/calendar_zhcn.json")
    Call<ResponseBody> getUpdateZhcnBack();

    /** 倍业包列表：version、os */
    @GET("backgrounds/beiye/bundle")
    Call<BeiyeBundle> getBeiYeBundle(@QueryMap Map<String, String> params);

    @GET("page_feedback/getFeedBackReply.jsp")
    Observable<Result<List<FeedBackBean>>> getFeedBackReply(@QueryMap Map<String, String> params);

    @GET("push/auth")
    Call<AuthResult> getPushAuth(@QueryMap Map<String, String> params);

    // 华为：token 为平台下发的 access token
    @POST("push/huawei/{appId}/topic/list")
    Call<HuaWeiPushTagResult> huaweiGetAllTags(@Path("appId") String appId, @Header("Authorization") String token, @Body RequestBody body);

    @POST("push/huawei/{appId}/topic/subscribe")
    Call<HuaWeiPushTagResult> huaweiSubScribeTags(@Path("appId") String appId, @Header("Authorization") String token, @Body RequestBody body);

    @POST("push/huawei/{appId}/topic/unsubscribe")
    Call<HuaWeiPushTagResult> huaweiUnsubScribeTags(@Path("appId") String appId, @Header("Authorization") String token, @Body RequestBody body);

    // OPPO
    @FormUrlEncoded
    @POST("push/oppo/auth")
    Call<OppoPushTagResult> oppoAuth(@FieldMap Map<String, String> params);

    @POST("push/oppo/{appId}/tags/list")
    Call<OppoPushTagResult> oppoGetAllTags(@Path("appId") String appId, @Body RequestBody body);

    @POST("push/oppo/{appId}/tags/subscribe")
    Call<OppoPushTagResult> oppoSubscribeTags(@Path("appId") String appId, @Body RequestBody body);

    @POST("push/oppo/{appId}/tags/unsubscribe")
    Call<OppoPushTagResult> oppoUnsubscribeTags(@Path("appId") String appId, @Body RequestBody body);

    // vivo
    @POST("push/vivo/{appId}/tags/subscribe")
    Call<VivoPushTagResult> vivoSubscribeTags(@Path("appId") String appId, @Body RequestBody body);

    @POST("push/vivo/{appId}/tags/unsubscribe")
    Call<VivoPushTagResult> vivoUnsubscribeTags(@Path("appId") String appId, @Body RequestBody body);

    // 小米：auth 为 "key=<AppSecret>"，表单含 registration_id、restricted_package_name（订阅时还有 topic）
    @GET("push/xiaomi/topic/all")
    Call<XiaomiPushTagResult> xiaomiAllTags(@Header("Authorization") String auth, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("push/xiaomi/topic/subscribe")
    Call<XiaomiPushTagResult> xiaomiSubScribeTags(@Header("Authorization") String auth, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("push/xiaomi/topic/unsubscribe")
    Call<XiaomiPushTagResult> xiaomiUnSubScribeTags(@Header("Authorization") String auth, @FieldMap Map<String, String> params);
}
