package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback endpoints: page_feedback/insertFeedBack.jsp stores a message (form field json, a
 * FeedBackBean), page_feedback/getFeedBackReply.jsp lists the messages of one device (mobileImei,
 * app_Type), each with the reply that data/feedback.json gives for its words. Kept while the JVM runs.
 */
class Feedback {
    private static final List<JSONObject> stored = new ArrayList<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static StubServer.Reply answer(Path data, StubServer.Request r) throws Exception {
        if (r.path.endsWith("/insertFeedBack.jsp")) return insert(r);
        if (r.path.endsWith("/getFeedBackReply.jsp")) return replies(data, r);
        return null;
    }

    static synchronized StubServer.Reply insert(StubServer.Request r) throws Exception {
        JSONObject message = new JSONObject(r.param("json", "{}"));
        if (message.optString("feedback_content").isEmpty()) {
            return StubServer.Reply.json("{\"code\":400,\"message\":\"empty feedback\"}");
        }
        message.put("id", String.valueOf(stored.size() + 1));
        message.put("feedback_time", LocalDateTime.now().format(TIME));
        stored.add(message);
        return StubServer.Reply.json("{\"code\":200,\"message\":\"ok\"}");
    }

    static synchronized StubServer.Reply replies(Path data, StubServer.Request r) throws Exception {
        JSONObject rules = new JSONObject(StubServer.readData(data, "feedback.json"));
        JSONArray list = new JSONArray();
        for (JSONObject message : stored) {
            if (!message.optString("mobile_imei").equals(r.param("mobileImei", ""))
                    || !message.optString("app_type").equals(r.param("app_Type", ""))) {
                continue;
            }
            JSONObject row = new JSONObject(message.toString());
            row.put("reply_content", reply(rules, message.getString("feedback_content")));
            row.put("reply_time", message.getString("feedback_time"));
            list.put(row);
        }
        return StubServer.Reply.json(list.toString());
    }

    /** The reply of the first rule with a keyword in the text, else the default one. */
    private static String reply(JSONObject rules, String text) throws Exception {
        JSONArray all = rules.getJSONArray("rules");
        for (int i = 0; i < all.length(); i++) {
            JSONArray words = all.getJSONObject(i).getJSONArray("keywords");
            for (int w = 0; w < words.length(); w++) {
                if (text.contains(words.getString(w))) return all.getJSONObject(i).getString("reply");
            }
        }
        return rules.getString("default");
    }
}
