package lib.core.data.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import app.network.callback.ApiCallbacks.ResultListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 取网页原文（GET），结果在主线程回调：成功时交出（已读入内存的）响应体，失败时交出原因。
 */
public class ApiClient {
    private static ApiClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * @param tag     请求标记（如进程名），用于取消
     * @param headers 额外的请求头，可为 null
     */
    public void request(String tag, Map<String, String> headers, String url, final ResultListener<ResponseBody> listener) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, and handed over in memory.
                ResponseBody raw = response.body();
                final ResponseBody body;
                try {
                    body = raw == null ? null : ResponseBody.create(raw.bytes(), raw.contentType());
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                final boolean ok = response.isSuccessful();
                mainHandler.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (ok) {
                        listener.onSuccess(body);
                    } else {
                        listener.onError("http " + response.code());
                    }
                });
            }
        });
    }
}
