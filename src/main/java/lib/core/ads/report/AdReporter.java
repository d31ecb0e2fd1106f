package lib.core.ads.report;

import android.text.TextUtils;

import com.lu.figerflyads.bean.BeiYeReportPositionBean;
import com.lu.figerflyads.bean.MediaInfo;

import java.io.IOException;

import app.device.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 聚合平台（倍业）的广告上报：曝光时请求素材的曝光地址（imptk），点击和出错写日志。
 */
public class AdReporter {
    private static OkHttpClient client;

    public static void reportExposure(MediaInfo mediaInfo) {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getImptk()) || !mediaInfo.getImptk().startsWith("http")) {
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(mediaInfo.getImptk()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public static void reportClick(MediaInfo mediaInfo, BeiYeReportPositionBean position) {
        Logger.info("广告点击 " + (position != null ? position.locationName + " " + position.positionId : ""));
    }

    public static void reportError(String position, String type) {
        Logger.info("广告出错 " + position + " " + type);
    }
}
