/*
 * Connects OkHttp's cookie hooks to the shared CookieStore, so every client built with this jar
 * reads and writes one process-wide store keyed by host.
 */
package app.device;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return CookieStore.getInstance().loadCookies(httpUrl);
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        CookieStore.getInstance().saveCookies(httpUrl, list);
    }
}
