/*
 * Holds cookies in memory per request host for CookieJarImpl. Nothing is persisted, so the cookies
 * are lost when the process ends. Writes and reads are synchronized on the single shared instance,
 * so OkHttp threads can call them at the same time.
 */
package app.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore {
    public static CookieStore instance;
    /**
     * Keyed by the exact host of the URL, not by cookie domain, so cookies saved for one host are
     * not returned for its subdomains.
     */
    public Map<String, ArrayList<Cookie>> cookieMap = new HashMap(0);

    public static CookieStore getInstance() {
        if (instance == null) {
            synchronized (CookieStore.class) {
                if (instance == null) {
                    instance = new CookieStore();
                }
            }
        }
        return instance;
    }

    /**
     * A cookie that is sent again replaces the stored one with the same name, domain and path;
     * expired cookies are dropped. Other entries stay for the life of the process.
     */
    public synchronized void saveCookies(HttpUrl httpUrl, List<Cookie> list) {
        ArrayList<Cookie> arrayList = this.cookieMap.get(httpUrl.host());
        if (arrayList == null) {
            arrayList = new ArrayList<>(0);
            this.cookieMap.put(httpUrl.host(), arrayList);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            Iterator<Cookie> it = arrayList.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                // Each pass over the stored list also sweeps out every expired cookie, not only
                // the one being replaced.
                if (old.expiresAt() <= now || (old.name().equals(cookie.name())
                        && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()))) {
                    it.remove();
                }
            }
            // An incoming cookie already past its expiry removes the matching stored one and is
            // not added, which is how a server deletes a cookie.
            if (cookie.expiresAt() > now) {
                arrayList.add(cookie);
            }
        }
    }

    /**
     * Returns a new list, empty for an unknown host, so callers never get null and can't change
     * the stored list.
     */
    public synchronized List<Cookie> loadCookies(HttpUrl httpUrl) {
        ArrayList<Cookie> arrayList = new ArrayList<>(0);
        if (this.cookieMap.containsKey(httpUrl.host())) {
            arrayList.addAll(this.cookieMap.get(httpUrl.host()));
        }
        return arrayList;
    }
}
