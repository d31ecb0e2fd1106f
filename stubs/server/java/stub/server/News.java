package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/**
 * The news feed endpoints that the infoflow replacement (stubs/java/com/uc) calls: channels, one
 * page of a channel's articles (by channel, city and page), and the read statistics; an article's
 * page, thumbnails and comments; the video channel's web page. Articles come from data/news.json;
 * publish times are set from the request's time, newest first.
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
        JSONObject found = find(data, id);
        if (found == null) return new StubServer.Reply(404, "text/html", "<html><body>not found</body></html>");
        String content = "<p>" + found.getString("summary") + "</p><p>" + found.getString("title") + "。</p>";
        JSONObject json = new JSONObject().put("title", found.getString("title")).put("source_name", found.getString("source_name"))
                .put("publish_time", System.currentTimeMillis()).put("content", content).put("images", new JSONArray());
        String html = "<html><head><title>" + found.getString("title") + "</title></head><body><script>var xissJsonData = " + json
                + ";</script><h1>" + found.getString("title") + "</h1>" + content + "</body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html);
    }

    /** Thumbnail n of an article (/img/<id>_<n>.png): one solid rectangle in a colour made from the name. */
    static StubServer.Reply image(Path data, String name) throws Exception {
        int cut = name.lastIndexOf('_');
        JSONObject a = cut < 0 ? null : find(data, name.substring(0, cut));
        if (a == null || !name.substring(cut + 1).matches("\\d+") || Integer.parseInt(name.substring(cut + 1)) >= a.optInt("thumbs")) {
            return new StubServer.Reply(404, "text/plain", "no such image: " + name);
        }
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Reply(200, "image/png", out.toByteArray());
    }

    /**
     * An article's comments as a web page: its cmt_cnt comments, 20 a page (?page=N from 1), each
     * made from the article and its number, with a link to the next page while there is one.
     */
    static StubServer.Reply comments(Path data, String id, int page) throws Exception {
        JSONObject a = find(data, id);
        if (a == null) return new StubServer.Reply(404, "text/html", "<html><body>not found</body></html>");
        String[] words = {"说得有道理", "期待后续报道", "长知识了", "支持一下", "写得很清楚"};
        int total = a.getInt("cmt_cnt"), from = Math.max(page - 1, 0) * 20, to = Math.min(from + 20, total);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>评论</title></head><body><h3>")
                .append(a.getString("title")).append("</h3><p>共").append(total).append("条评论</p><ul>");
        for (int k = from; k < to; k++) {
            html.append("<li><b>网友").append(1000 + Math.floorMod((id + k).hashCode(), 9000)).append("</b>：")
                    .append(words[k % words.length]).append("（").append(k + 1).append("楼）</li>");
        }
        html.append("</ul>");
        if (to < total) html.append("<a href=\"/comments/").append(id).append("?page=").append(page + 1).append("\">更多评论</a>");
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** The video channel's web page: the video channel's articles, each linking to its video page. */
    static StubServer.Reply videoList(Path data) throws Exception {
        JSONArray list = new JSONObject(StubServer.readData(data, "news.json")).getJSONObject("articles").getJSONArray("24");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>视频</title></head><body><ul>");
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            html.append("<li><a href=\"/video/").append(a.getString("video")).append(".html\">").append(a.getString("title")).append("</a></li>");
        }
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
    }

    /** A video's page: its title and the player, whose file and cover the short-video host serves. */
    static StubServer.Reply videoPage(Path data, String video) throws Exception {
        JSONArray list = new JSONObject(StubServer.readData(data, "news.json")).getJSONObject("articles").getJSONArray("24");
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            if (a.getString("video").equals(video)) {
                return new StubServer.Reply(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + a.getString("title")
                        + "</title></head><body><h3>" + a.getString("title") + "</h3><video controls src=\"http://open.snssdk.com/video/play/" + video
                        + ".mp4\" poster=\"http://open.snssdk.com/cover/" + video + ".jpg\"></video></body></html>");
            }
        }
        return new StubServer.Reply(404, "text/html", "<html><body>not found</body></html>");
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

    private static JSONObject find(Path data, String id) throws Exception {
        JSONObject articles = new JSONObject(StubServer.readData(data, "news.json")).getJSONObject("articles");
        for (java.util.Iterator<String> it = articles.keys(); it.hasNext(); ) {
            JSONArray list = articles.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        }
        return null;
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
