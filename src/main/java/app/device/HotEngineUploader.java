package app.device;

import java.util.HashMap;

import app.net.OkHttpHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Sends the device snapshot to the statistics ("heat engine") server.
 */
public class HotEngineUploader {

    public static final String UPLOAD_URL = "https://www.app-service.example/hotengine/upload";

    /**
     * Posts {@code content} under the app key; the reply is not used and failures are dropped.
     */
    public static void upload(String appKey, String content) {
        HashMap<String, String> params = HttpParams.newHashMap(2);
        params.put("appkey", appKey == null ? "" : appKey);
        params.put("content", content == null ? "" : content);
        OkHttpHelper.enqueuePost(UPLOAD_URL, params, new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                Logger.i("热力引擎上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Logger.i("热力引擎上传结果：" + response.code());
                response.close();
            }
        });
    }
}
