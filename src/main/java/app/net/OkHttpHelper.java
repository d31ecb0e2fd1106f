package app.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.device.CookieJarImpl;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttp网络请求工具类，支持自动Cookie管理
 *
 * 封装OkHttp的GET/POST请求。
 */
public class OkHttpHelper {

    /**
     * Cookie管理器，自动保存和发送Cookie
     */
    public static CookieJarImpl cookieJar;

    /**
     * 构建POST请求的表单Body
     *
     * @param params 参数Map，key为参数名，value为参数值
     * @return FormBody实例，参数为空时返回null
     */
    public static FormBody buildFormBody(HashMap<String, String> params) {
        // A null or empty map returns null. An entry with a null key or value is left out, so the
        // other parameters are still posted.
        try {
            if (params == null || params.size() <= 0)
                return null;
            FormBody.Builder builder = new FormBody.Builder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() != null && entry.getValue() != null)
                    builder.add(entry.getKey(), entry.getValue()); // 添加表单参数
            }
            return builder.build();
        } catch (Exception e) {
            // 构建Body异常不影响业务，返回null
        }
        return null;
    }

    /**
     * 异步发送GET请求（支持Cookie管理）
     *
     * @param url      请求URL
     * @param callback 响应回调，成功/失败/异常处理
     */
    public static synchronized void enqueueGet(String url, Callback callback) {
        try {
            // The jar is created lazily and shared by all requests, so cookies from one response
            // are sent on later GET and POST calls.
            if (cookieJar == null) {
                cookieJar = new CookieJarImpl(); // 初始化Cookie管理器
            }
            // A new client is built for every request; only the cookie jar carries over between
            // calls.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(cookieJar) // 绑定Cookie管理器
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            // An exception here, such as an invalid URL, is swallowed, and the callback is never
            // invoked.
            client.newCall(request).enqueue(callback); // 发送异步GET请求
        } catch (Exception e) {
            // 请求发送异常不影响业务
        }
    }

    /**
     * 异步发送POST请求（支持Cookie管理）；参数为空时发送不带Body的请求
     *
     * @param url      请求URL
     * @param params   表单参数Map
     * @param callback 响应回调
     */
    public static void enqueuePost(String url, HashMap<String, String> params,
                                   Callback callback) {
        try {
            if (cookieJar == null) {
                cookieJar = new CookieJarImpl(); // 初始化Cookie管理器
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(cookieJar) // 绑定Cookie管理器
                    .build();

            Request request;
            FormBody body = buildFormBody(params); // 构建表单Body
            if (body != null) {
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            } else {
                // Request.Builder defaults to GET, so a null or empty params map sends a GET
                // rather than an empty POST.
                request = new Request.Builder()
                        .url(url)
                        .build();
            }
            client.newCall(request).enqueue(callback); // 发送异步请求
        } catch (Exception e) {
            // 请求发送异常不影响业务
        }
    }
}
