package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Random;

/**
 * minutely_forecast of the weather reply (the minute-rain screen): precipitation for each minute of
 * the next two hours. Wet only while the current weather code is rain or snow (3xx, 4xx), until a
 * minute drawn from the city's seed and the hour; dry otherwise.
 */
class MinutelyRain {

    static JSONObject forecast(String nowCode, int seed, LocalDateTime now) throws Exception {
        Random r = new Random(seed * 13L + now.toLocalDate().toEpochDay() * 24 + now.getHour());
        boolean wet = nowCode.startsWith("3") || nowCode.startsWith("4");
        int end = wet ? 20 + r.nextInt(100) : 0;
        JSONArray hour = new JSONArray();
        JSONArray twoHours = new JSONArray();
        JSONArray probability = new JSONArray();
        for (int m = 0; m < 120; m++) {
            double mm = m < end ? Math.round((0.1 + 0.9 * r.nextDouble()) * 100) / 100.0 : 0.0;
            if (m < 60) hour.put(mm);
            twoHours.put(mm);
        }
        for (int q = 0; q < 4; q++) {
            probability.put(q * 30 < end ? 0.9 : 0.0);
        }
        String description = wet ? "降水将持续约" + end + "分钟" : "未来两小时不会下雨";
        return new JSONObject().put("status", "ok").put("datasource", "radar").put("description", description)
                .put("server_time", now.atZone(ZoneId.systemDefault()).toEpochSecond())
                .put("precipitation", hour).put("precipitation_2h", twoHours).put("probability", probability);
    }
}
