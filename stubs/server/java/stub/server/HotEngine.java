package stub.server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * hotengine/upload: keeps each device snapshot (form fields appkey, content: a JSON object) while
 * the JVM runs; a content that is not a JSON object is refused.
 */
public class HotEngine {
    private static final List<JSONObject> uploads = new ArrayList<>();

    static synchronized StubServer.Reply upload(StubServer.Request r) throws Exception {
        JSONObject content;
        try {
            content = new JSONObject(r.param("content", ""));
        } catch (Exception e) {
            return new StubServer.Reply(400, "application/json", "{\"code\":400,\"message\":\"content is not json\"}");
        }
        uploads.add(new JSONObject().put("appkey", r.param("appkey", "")).put("content", content));
        return StubServer.Reply.json("{\"code\":200,\"count\":" + uploads.size() + "}");
    }

    /** The snapshots uploaded under one app key, oldest first. */
    public static synchronized List<JSONObject> uploadsOf(String appKey) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : uploads) {
            if (u.getString("appkey").equals(appKey)) list.add(u.getJSONObject("content"));
        }
        return list;
    }
}
