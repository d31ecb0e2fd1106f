package stub.server;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Path;

/** The app's endpoints, each answered from the data files and the request (see StubServer). */
class Routes {
    private final Path data;

    Routes(Path data) {
        this.data = data;
    }

    StubServer.Reply answer(StubServer.Request r) throws Exception {
        String p = r.path;
        if (p.endsWith("/backgrounds/config") || p.equals("/config")) return config(r);
        return null;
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
