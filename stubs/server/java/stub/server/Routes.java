package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/** The app's endpoints, each answered from the data files and the request (see StubServer). */
class Routes {
    private final Path data;
    /** Push topics per registration_id, kept while the server runs. */
    private final Map<String, Set<String>> xiaomiTopics = new ConcurrentHashMap<>();

    Routes(Path data) {
        this.data = data;
    }

    StubServer.Reply answer(StubServer.Request r) throws Exception {
        String p = r.path;
        if (p.endsWith("/backgrounds/config") || p.equals("/config")) return config(r);
        if (p.endsWith("/weather/weather")) return weather(r);
        if (p.endsWith("/function/v001/allweather")) return WeatherSources.gaofen(data, r);
        if (p.endsWith("/function/v001/poi")) return WeatherSources.place(data, r);
        if (p.matches(".*/-?[0-9.]+,-?[0-9.]+/weather")) return WeatherSources.caiyun(data, r);
        if (p.endsWith("/weather/config")) return weatherConfig(r);
        if (p.endsWith("/weather/caledar_getHoliday")) return Calendars.holidayMarks(data, LocalDate.now());
        if (p.endsWith("/weather/queryEvent")) return Calendars.historyEvents(data, r);
        if (p.endsWith("/weather/queryDetail")) return Calendars.historyDetail(data, r);
        if (p.endsWith("/weather/appFunctionModule")) return apps(r);
        if (p.endsWith("adwall_flashlight_zhcn.xml")) return new StubServer.Reply(200, "text/xml; charset=utf-8", StubServer.readData(data, "adwall.xml"));
        if (p.matches(".*/update/calendar(_zhcn)?\\.json")) return StubServer.Reply.json(StubServer.readData(data, "update.json"));
        if (p.endsWith("/backgrounds/beiye/bundle")) return bundles(r);
        if (p.endsWith("/infoflow/channels")) return News.channels(data);
        if (p.endsWith("/infoflow/articles")) return News.articles(data, r, "http://" + r.host);
        if (p.endsWith("/infoflow/stat")) return StubServer.Reply.json("{\"status\":0}");
        if (p.startsWith("/article/") && p.endsWith(".html")) return News.page(data, p.substring(9, p.length() - 5));
        if (r.host.startsWith("sugs.") && p.equals("/api")) return News.suggestions(data, r.param("wd", ""));
        if (p.endsWith("/getNewsHotWords_realtime")) return News.hotWords(data);
        if (p.startsWith("/img/") && p.endsWith(".png")) return News.image(data, p.substring(5, p.length() - 4));
        if (p.startsWith("/comments/")) return News.comments(data, p.substring(10), Integer.parseInt(r.param("page", "1")));
        if (r.host.equals("video.news.example") && p.equals("/list.html")) return News.videoList(data);
        if (r.host.equals("video.news.example") && p.startsWith("/video/") && p.endsWith(".html")) return News.videoPage(data, p.substring(7, p.length() - 5));
        if (p.endsWith("/push/xiaomi/topic/all")) return xiaomiTopics(r, 0);
        if (p.endsWith("/push/xiaomi/topic/subscribe")) return xiaomiTopics(r, 1);
        if (p.endsWith("/push/xiaomi/topic/unsubscribe")) return xiaomiTopics(r, -1);
        if (r.host.equals("open.snssdk.com")) return ShortVideos.answer(data, r);
        if (p.contains("/page_feedback/")) return Feedback.answer(data, r);
        if (p.contains("/protocol/")) return Protocols.page(data, r);
        if (p.endsWith("/hotengine/upload")) return HotEngine.upload(r);
        if (p.endsWith("/apk.apk")) return new StubServer.Reply(200, "application/vnd.android.package-archive", StubServer.readData(data, "apk.txt"));
        return null;
    }

    /** Xiaomi push topics of one registration_id: list (0), subscribe (1) or unsubscribe (-1) a topic. */
    private StubServer.Reply xiaomiTopics(StubServer.Request r, int change) throws Exception {
        String regId = r.param("registration_id", "");
        if (regId.isEmpty()) return StubServer.Reply.json("{\"code\":20001,\"description\":\"no registration_id\"}");
        Set<String> topics = xiaomiTopics.computeIfAbsent(regId, k -> new TreeSet<>());
        if (change > 0) topics.add(r.param("topic", ""));
        if (change < 0) topics.remove(r.param("topic", ""));
        JSONObject reply = new JSONObject().put("code", 0).put("description", "ok")
                .put("data", new JSONObject().put("list", new JSONArray(topics)));
        return StubServer.Reply.json(reply.toString());
    }

    /** weather/config?configKey=...: holidays, the traffic-restriction cities, or one city's week. */
    private StubServer.Reply weatherConfig(StubServer.Request r) throws Exception {
        String key = r.param("configKey", "");
        if (key.equals("festivalHoliday")) return StubServer.Reply.json(StubServer.readData(data, "holidays.json"));
        JSONObject traffic = new JSONObject(StubServer.readData(data, "traffic.json"));
        if (key.equals("trafficRestrictionCitys")) return StubServer.Reply.json(traffic.getJSONObject("cities").toString());
        if (traffic.getJSONObject("rules").has(key)) return StubServer.Reply.json(Calendars.trafficWeek(traffic, key, LocalDate.now()).toString());
        return new StubServer.Reply(404, "application/json", "{\"error\":\"unknown configKey\"}");
    }

    /** The daily package list: the list only when the caller's version is older than the data's. */
    private StubServer.Reply bundles(StubServer.Request r) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "bundles.json"));
        int have = Integer.parseInt(r.param("version", "0").isEmpty() ? "0" : r.param("version", "0"));
        if (have >= all.getInt("version")) all.put("bundle_list", new JSONArray());
        return StubServer.Reply.json(all.toString());
    }

    /** weather/appFunctionModule?functionTag=...: the app rows of that module. */
    private StubServer.Reply apps(StubServer.Request r) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "apps.json"));
        JSONObject reply = new JSONObject().put("resultStatus", "0")
                .put("resultMsg", all.optJSONArray(r.param("functionTag", "")) == null ? new JSONArray() : all.getJSONArray(r.param("functionTag", "")));
        return StubServer.Reply.json(reply.toString());
    }

    /** Weather for one city id of the app's city database; an unknown city gets a status other than "ok". */
    private StubServer.Reply weather(StubServer.Request r) throws Exception {
        int days = Integer.parseInt(r.param("dailysteps", "7"));
        JSONObject reply = WeatherReply.forCity(data, r.param("city", ""), LocalDateTime.now(), days);
        if (reply == null) {
            return StubServer.Reply.json("{\"HeWeather5\":[{\"status\":\"unknown city\"}]}");
        }
        return StubServer.Reply.json(reply.toString());
    }

    /** Remote config: the shared keys ("SAME") and the section of the asking app (appid). */
    private StubServer.Reply config(StubServer.Request r) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "config.json"));
        String appid = r.param("appid", "");
        if (!all.has(appid)) return new StubServer.Reply(404, "application/json", "{\"error\":\"unknown appid\"}");
        JSONObject reply = new JSONObject();
        reply.put("SAME", all.getJSONObject("SAME"));
        reply.put(appid, all.getJSONObject(appid));
        return StubServer.Reply.json(reply.toString());
    }
}
