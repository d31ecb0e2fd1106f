package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;

/**
 * The privacy and agreement pages (…/protocol/NAME.html or NAME.jsp) that the app opens in its web
 * screens: a plain html page from the page's title and paragraphs in data/protocol.json, the app's
 * name (appName, for the service agreement) put in; an unknown page is 404.
 */
class Protocols {

    static StubServer.Reply page(Path data, StubServer.Request r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\.(html|jsp)$", "");
        JSONObject all = new JSONObject(StubServer.readData(data, "protocol.json"));
        JSONObject page = all.getJSONObject("pages").optJSONObject(name);
        if (page == null) return new StubServer.Reply(404, "text/plain", "no such page: " + r.path);
        String app = all.getJSONObject("apps").optString(r.param("appName", ""), "");
        String title = page.getString("title").replace("{app}", app);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        JSONArray paragraphs = page.getJSONArray("paragraphs");
        for (int i = 0; i < paragraphs.length(); i++) {
            html.append("<p>").append(paragraphs.getString(i).replace("{app}", app)).append("</p>");
        }
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }
}
