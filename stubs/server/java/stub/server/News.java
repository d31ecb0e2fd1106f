package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;

/**
 * The news feed endpoints that the infoflow replacement (stubs/java/com/uc) calls: channels, one
 * page of a channel's articles (by channel, city and page), and the read statistics. Articles come
 * from data/news.json; publish times are set from the request's time, newest first.
 */
class News {

    static StubServer.Reply channels(Path data) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "news.json"));
        JSONObject result = new JSONObject().put("channel", all.getJSONArray("channels"));
        return StubServer.Reply.json(new JSONObject().put("status", 0).put("result", result).toString());
    }

    /**
     * A page of a channel: method "new" (or no recoid) starts at the first article, "his" goes on
     * from the page that the recoid names; each article's recoid names the page after it. A page
     * past the end has no items; an unknown channel is an error.
     */
    static StubServer.Reply articles(Path data, StubServer.Request r, String host) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "news.json"));
        JSONArray list = all.getJSONObject("articles").optJSONArray(r.param("cid", ""));
        if (list == null) return StubServer.Reply.json("{\"status\":1,\"message\":\"unknown channel\"}");
        String city = r.param("city_name", "");
        JSONArray chosen = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            if (city.isEmpty() || city.equals(a.optString("city", city))) chosen.put(a);
        }
        int count = Integer.parseInt(r.param("count", "20"));
        String recoid = r.param("recoid", "");
        int from = !"his".equals(r.param("method", "new")) || !recoid.startsWith("p") ? 0 : Integer.parseInt(recoid.substring(1));
        int to = Math.min(from + count, chosen.length());
        long now = System.currentTimeMillis();
        JSONArray items = new JSONArray();
        JSONObject articles = new JSONObject();
        for (int i = from; i < to; i++) {
            JSONObject a = chosen.getJSONObject(i);
            String id = a.getString("id");
            JSONArray thumbnails = new JSONArray();
            for (int t = 0; t < a.optInt("thumbs"); t++) {
                thumbnails.put(new JSONObject().put("url", host + "/img/" + id + "_" + t + ".png").put("width", 300).put("height", 200));
            }
            JSONObject article = new JSONObject().put("id", id).put("title", a.getString("title"))
                    .put("summary", a.getString("summary")).put("source_name", a.getString("source_name"))
                    .put("url", host + "/article/" + id + ".html").put("share_url", host + "/article/" + id + ".html")
                    .put("cmt_url", host + "/comments/" + id).put("cmt_cnt", a.getInt("cmt_cnt"))
                    .put("publish_time", now - i * 600_000L).put("grab_time", now - i * 600_000L)
                    .put("item_type", a.getInt("item_type")).put("style_type", a.getInt("style_type"))
                    .put("recoid", "p" + to).put("content_type", 0).put("content_length", a.getString("summary").length())
                    .put("thumbnails", thumbnails);
            items.put(new JSONObject().put("id", id));
            articles.put(id, article);
        }
        JSONObject d = new JSONObject().put("items", items).put("banners", new JSONArray()).put("articles", articles);
        return StubServer.Reply.json(new JSONObject().put("status", 0).put("result", new JSONObject().put("data", d)).toString());
    }

    /** An article page: the self-rendering data after "xissJsonData" in the body, and the text as HTML. */
    static StubServer.Reply page(Path data, String id) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "news.json"));
        JSONObject found = null;
        for (java.util.Iterator<String> it = all.getJSONObject("articles").keys(); it.hasNext() && found == null; ) {
            JSONArray list = all.getJSONObject("articles").getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) found = list.getJSONObject(i);
        }
        if (found == null) return new StubServer.Reply(404, "text/html", "<html><body>not found</body></html>");
        String content = "<p>" + found.getString("summary") + "</p><p>" + found.getString("title") + "。</p>";
        JSONObject json = new JSONObject().put("title", found.getString("title")).put("source_name", found.getString("source_name"))
                .put("publish_time", System.currentTimeMillis()).put("content", content).put("images", new JSONArray());
        String html = "<html><head><title>" + found.getString("title") + "</title></head><body><script>var xissJsonData = " + json
                + ";</script><h1>" + found.getString("title") + "</h1>" + content + "</body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html);
    }

    /** Search suggestions: [query, [the article titles that contain the query, at most 10]]. */
    static StubServer.Reply suggestions(Path data, String wd) throws Exception {
        JSONArray words = new JSONArray();
        for (String title : titles(data)) {
            if (!wd.isEmpty() && title.contains(wd) && words.length() < 10) words.put(title);
        }
        return StubServer.Reply.json(new JSONArray().put(wd).put(words).toString());
    }

    /** Hot words: the first article title of each channel, as [{"title": ...}]. */
    static StubServer.Reply hotWords(Path data) throws Exception {
        JSONObject articles = new JSONObject(StubServer.readData(data, "news.json")).getJSONObject("articles");
        JSONArray reply = new JSONArray();
        for (java.util.Iterator<String> it = articles.keys(); it.hasNext(); ) {
            JSONArray list = articles.getJSONArray(it.next());
            if (list.length() > 0) reply.put(new JSONObject().put("title", list.getJSONObject(0).getString("title")));
        }
        return StubServer.Reply.json(reply.toString());
    }

    private static java.util.List<String> titles(Path data) throws Exception {
        JSONObject articles = new JSONObject(StubServer.readData(data, "news.json")).getJSONObject("articles");
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (java.util.Iterator<String> it = articles.keys(); it.hasNext(); ) {
            JSONArray list = articles.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) titles.add(list.getJSONObject(i).getString("title"));
        }
        return titles;
    }
}
