package com.uc.application.infoflow.model.network.api;

import android.content.Context;

import com.uc.application.infoflow.model.bean.InfoflowEvStatItem;
import com.uc.application.infoflow.model.network.bean.ErrorReason;
import com.uc.application.infoflow.model.network.response.InfoFlowNetResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the UC infoflow SDK's network entry point (com.uc.application.infoflow), which is
 * not served by any registry. It keeps only the members the app calls: it fetches the channel list
 * and a channel's articles over HTTP and posts read statistics. Replies are JSON of the form
 * {"status":0,"message":"...","result":{...}}; a status other than 0 or an I/O failure is passed to
 * ResponseListener.onErrorResponse. Requests run on one worker thread and the listener is called
 * there.
 * <p>
 * The base URL is the system property app.server when set (the same setting as every other
 * stand-in), otherwise {@link #DEFAULT_HOST}. Endpoints:
 * <ul>
 * <li>GET /infoflow/channels?app=&amp;imei=&amp;lat=&amp;lon= → result.channel[{id, name}]</li>
 * <li>GET /infoflow/articles?cid=&amp;is_new=&amp;recoid=&amp;count=&amp;method=... → result.data{items, banners, articles}</li>
 * <li>POST /infoflow/stat (form: the body parameters and items, a JSON array) → status</li>
 * </ul>
 */
public class InfoFlowNetWorkApi {

    /** The SDK's host is not known; unset app.server leaves this placeholder. */
    public static final String DEFAULT_HOST = "http://infoflow.example";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "infoflow-net");
        t.setDaemon(true);
        return t;
    });

    private static final Setting SETTING = new Setting();
    private static final WebPageHandler WEB_PAGE_HANDLER = new WebPageHandler();
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Setting getSetting() {
        return SETTING;
    }

    public static WebPageHandler getWebPageHandler() {
        return WEB_PAGE_HANDLER;
    }

    static String baseUrl() {
        String server = System.getProperty("app.server");
        String base = server != null && !server.isEmpty() ? server : DEFAULT_HOST;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public static void requestChannelList(InfoFlowParameters parameters, ResponseListener listener) {
        StringBuilder url = new StringBuilder(baseUrl()).append("/infoflow/channels?");
        appendSetting(url);
        appendUrlParams(url, parameters);
        get(url.toString(), listener);
    }

    /**
     * @param isNew true for newer articles (pull to refresh), false for older ones (load more)
     */
    public static void requestChannelArticle(long channelId, String recoid, boolean isNew, boolean withBanner,
                                             boolean autoRefresh, String extra, InfoFlowParameters parameters,
                                             ResponseListener listener) {
        StringBuilder url = new StringBuilder(baseUrl()).append("/infoflow/articles?");
        url.append("cid=").append(channelId);
        url.append("&is_new=").append(isNew ? 1 : 0);
        url.append("&banner=").append(withBanner ? 1 : 0);
        appendSetting(url);
        InfoFlowParameters p = parameters != null ? parameters : InfoFlowParameters.getEmpty();
        if (p.getUrlParams("recoid=", null) == null) {
            url.append("&recoid=").append(encode(recoid));
        }
        appendUrlParams(url, p);
        get(url.toString(), listener);
    }

    public static void sendClientEvent(List<InfoflowEvStatItem> items, InfoFlowParameters parameters, ResponseListener listener) {
        StringBuilder body = new StringBuilder();
        if (parameters != null) {
            for (Map.Entry<String, String> e : parameters.getBodyParams().entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
        }
        JSONArray array = new JSONArray();
        if (items != null) {
            for (InfoflowEvStatItem item : items) {
                array.put(item.toJson());
            }
        }
        if (body.length() > 0) body.append('&');
        body.append("items=").append(encode(array.toString()));
        StringBuilder url = new StringBuilder(baseUrl()).append("/infoflow/stat?");
        appendSetting(url);
        post(url.toString(), body.toString(), listener);
    }

    private static void appendSetting(StringBuilder url) {
        url.append(url.charAt(url.length() - 1) == '?' ? "" : "&");
        url.append("app=").append(encode(SETTING.appname));
        url.append("&imei=").append(encode(SETTING.imei));
        url.append("&lat=").append(SETTING.latitude);
        url.append("&lon=").append(SETTING.longitude);
    }

    /** Url parameters are kept as the caller gave them (keys end with '=', values already encoded). */
    private static void appendUrlParams(StringBuilder url, InfoFlowParameters parameters) {
        if (parameters == null) {
            return;
        }
        for (Map.Entry<String, Object> e : parameters.getAllUrlParams().entrySet()) {
            String key = e.getKey().endsWith("=") ? e.getKey() : e.getKey() + "=";
            url.append('&').append(key).append(e.getValue() == null ? "" : e.getValue());
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void get(final String url, final ResponseListener listener) {
        EXECUTOR.execute(() -> deliver(url, null, listener));
    }

    private static void post(final String url, final String body, final ResponseListener listener) {
        EXECUTOR.execute(() -> deliver(url, body, listener));
    }

    @SuppressWarnings("unchecked")
    private static void deliver(String url, String body, ResponseListener listener) {
        InfoFlowNetResponse<JSONObject> response = null;
        ErrorReason error = null;
        try {
            JSONObject json = new JSONObject(fetch(url, body));
            int status = json.optInt("status", -1);
            if (status == 0) {
                response = new InfoFlowNetResponse<>(status, json.optJSONObject("result"));
            } else {
                error = new ErrorReason(status, json.optString("message"));
            }
        } catch (Exception e) {
            error = new ErrorReason(-1, String.valueOf(e.getMessage()));
        }
        if (listener == null) {
            return;
        }
        if (response != null) {
            listener.onResponse(response);
        } else {
            listener.onErrorResponse(error);
        }
    }

    private static String fetch(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new Exception("http " + code);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    /** The settings sent with every request. */
    public static class Setting {
        String appname = "";
        String imei = "";
        double latitude;
        double longitude;

        public Setting setAppname(String appname) {
            this.appname = appname == null ? "" : appname;
            return this;
        }

        public Setting setGeo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Setting setImei(String imei) {
            this.imei = imei == null ? "" : imei;
            return this;
        }
    }

    /** Holds the callback that InfoFlowWebView pages report to. */
    public static class WebPageHandler {
        private WebPageListener callback;

        public void setWebPageCallback(WebPageListener callback) {
            this.callback = callback;
        }

        public WebPageListener getWebPageCallback() {
            return callback;
        }
    }
}
