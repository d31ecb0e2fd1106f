package app.network.retrofit;

import com.lu.figerflyads.bean.apprecommend.FindModuleBean;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用自有服务（云控配置、广告墙、推送标签、升级检查等）共用的 Retrofit。
 * 接口里的相对路径相对 BASE_URL，绝对地址则直接请求该地址。
 * 广告墙 xml 解析为 FindModuleBean，其余 json 用 gson 解析；ResponseBody 原样返回。
 * 回调与设备上一样在主线程执行。
 */
public class RetrofitClient {
    public static final String BASE_URL = "http://www.weather-app.example/";

    private static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(client)
                            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                            .addConverterFactory(new XmlModuleConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /** 广告墙 xml → FindModuleBean */
    static final class XmlModuleConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != FindModuleBean.class) {
                return null;
            }
            return (Converter<ResponseBody, FindModuleBean>) body -> {
                try {
                    return FindModuleBean.fromXml(body.string());
                } catch (java.io.IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new java.io.IOException(e);
                } finally {
                    body.close();
                }
            };
        }
    }
}
