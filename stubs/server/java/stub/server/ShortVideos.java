package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the short-video open API (open.snssdk.com) that app/feed/video/ToutiaoFeedLoader
 * calls: an access token (device or wap register), the stream of a category, the play url of one
 * video, and the video files, covers and avatars those urls name. Videos come from data/shortvideos.json. Every
 * request is checked for the partner id and the md5 signature over the sorted key, nonce,
 * timestamp (and the device fields when registering); stream and url requests need a token this
 * server issued. Each stream request of a token gets the next page of its category, with publish
 * times set from the request's time. A failed check or an unknown category gets ret "1".
 */
class ShortVideos {
    private static final String PARTNER = "YOUR_PARTNER_ID";
    private static final String KEY = "YOUR_SECURE_KEY";
    private static final int PAGE = 6;
    /** Issued tokens and the next stream page of each, kept while the JVM runs. */
    private static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();
    private static final AtomicInteger ISSUED = new AtomicInteger();

    static StubServer.Reply answer(Path data, StubServer.Request r) throws Exception {
        String p = r.path;
        if (p.startsWith("/video/play/") && p.endsWith(".mp4")) return file(data, p.substring(12, p.length() - 4));
        if (p.matches("/(cover|avatar)/[^/]+\\.jpg")) return image(data, p.substring(p.lastIndexOf('/') + 1, p.length() - 4), p.startsWith("/cover/"));
        if (!PARTNER.equals(r.param("partner", ""))) return error("partner unknown");
        if (p.equals("/access_token/register/device/v4/")) return register(r, "udid", "openudid", "os");
        if (p.equals("/access_token/register/wap/v4/")) return register(r, "uuid");
        if (!signed(r)) return error("signature error");
        if (!TOKENS.containsKey(r.param("access_token", ""))) return error("access_token invalid");
        if (p.equals("/data/stream/v3/")) return stream(data, r);
        if (p.equals("/data/video/url/v1/")) return videoUrl(data, r);
        return null;
    }

    /** A new token for the device named by the given fields. */
    private static StubServer.Reply register(StubServer.Request r, String... fields) throws Exception {
        if (!signed(r, fields)) return error("signature error");
        String device = r.param(fields[0], "");
        if (device.isEmpty()) return error(fields[0] + " missing");
        String token = "tk" + ISSUED.incrementAndGet() + "_" + md5(device + r.param("nonce", "")).substring(0, 12);
        TOKENS.put(token, 0);
        JSONObject d = new JSONObject().put("access_token", token).put("expires_in", 90L * 24 * 3600);
        return StubServer.Reply.json(new JSONObject().put("ret", "0").put("data", d).toString());
    }

    /** The next page of the category for this token, wrapping round at the end of the list. */
    private static StubServer.Reply stream(Path data, StubServer.Request r) throws Exception {
        JSONArray list = new JSONObject(StubServer.readData(data, "shortvideos.json")).optJSONArray(r.param("category", ""));
        if (list == null) return error("category unknown");
        String token = r.param("access_token", "");
        int page = TOKENS.merge(token, 1, Integer::sum) - 1;
        long now = System.currentTimeMillis() / 1000;
        JSONArray items = new JSONArray();
        for (int i = 0; i < PAGE; i++) {
            int n = page * PAGE + i;
            JSONObject v = list.getJSONObject(n % list.length());
            String id = v.getString("id");
            String cover = "http://open.snssdk.com/cover/" + id + ".jpg";
            JSONObject image = new JSONObject().put("url", cover).put("width", v.getInt("width")).put("height", v.getInt("height"))
                    .put("url_list", new JSONArray().put(new JSONObject().put("url", cover)));
            items.put(new JSONObject().put("title", v.getString("title")).put("video_id", id).put("has_video", true)
                    .put("group_id", 6_000_000L + n).put("video_duration", v.getInt("duration"))
                    .put("video_watch_count", v.getLong("watch") + n).put("digg_count", v.getLong("digg"))
                    .put("share_count", v.getLong("share")).put("publish_time", now - n * 1800L).put("behot_time", now - n * 60L)
                    .put("share_url", "http://open.snssdk.com/share/" + id).put("url", "http://open.snssdk.com/share/" + id)
                    .put("cover_image_list", new JSONArray().put(image))
                    .put("user_info", new JSONObject().put("name", v.getString("author"))
                            .put("avatar_url", "http://open.snssdk.com/avatar/" + id + ".jpg")));
        }
        return StubServer.Reply.json(new JSONObject().put("ret", "0").put("data", items).toString());
    }

    /** The play url, size and poster of one video id. */
    private static StubServer.Reply videoUrl(Path data, StubServer.Request r) throws Exception {
        JSONObject v = find(data, r.param("video_id", ""));
        if (v == null) return error("video not found");
        String id = v.getString("id");
        JSONObject url = new JSONObject().put("main_url", "http://open.snssdk.com/video/play/" + id + ".mp4")
                .put("vwidth", v.getInt("width")).put("vheight", v.getInt("height")).put("definition", "360p");
        JSONObject d = new JSONObject().put("poster_url", "http://open.snssdk.com/cover/" + id + ".jpg")
                .put("video_duration", v.getInt("duration")).put("video_list", new JSONArray().put(url));
        return StubServer.Reply.json(new JSONObject().put("ret", "0").put("data", d).toString());
    }

    /** The video file: as many bytes as the data gives it, made from its id. */
    private static StubServer.Reply file(Path data, String id) throws Exception {
        JSONObject v = find(data, id);
        if (v == null) return new StubServer.Reply(404, "text/plain", "no such video: " + id);
        byte[] seed = id.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[v.getInt("size")];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (seed[i % seed.length] + i / seed.length);
        return new StubServer.Reply(200, "video/mp4", body);
    }

    /** A cover (a quarter of the video's size) or a 64x64 avatar, in a colour made from the id. */
    private static StubServer.Reply image(Path data, String id, boolean cover) throws Exception {
        JSONObject v = find(data, id);
        if (v == null) return new StubServer.Reply(404, "text/plain", "no such video: " + id);
        BufferedImage img = cover ? new BufferedImage(v.getInt("width") / 4, v.getInt("height") / 4, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(id.hashCode() & 0xffffff));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return new StubServer.Reply(200, "image/jpeg", out.toByteArray());
    }

    private static JSONObject find(Path data, String id) throws Exception {
        JSONObject all = new JSONObject(StubServer.readData(data, "shortvideos.json"));
        for (String category : all.keySet()) {
            JSONArray list = all.getJSONArray(category);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The signature: md5 of the sorted key, nonce, timestamp and the named fields, concatenated. */
    private static boolean signed(StubServer.Request r, String... fields) throws Exception {
        List<String> values = new ArrayList<>();
        values.add(KEY);
        values.add(r.param("nonce", ""));
        values.add(r.param("timestamp", ""));
        for (String f : fields) values.add(r.param(f, ""));
        Collections.sort(values);
        return md5(String.join("", values)).equals(r.param("signature", ""));
    }

    private static StubServer.Reply error(String msg) throws Exception {
        return StubServer.Reply.json(new JSONObject().put("ret", "1").put("msg", msg).toString());
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
