package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Random;

/**
 * The weather endpoint (weather/weather?city=ID): builds the reply for one city of
 * data/weather-cities.json for the request's day. Each city has its own seed, base temperature and
 * sequence of weather codes, so the reply differs by city and by day, the same for the same day.
 */
class WeatherReply {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] QUALITY = {"优", "良", "轻度污染", "中度污染"};

    static JSONObject build(JSONObject city, String id, LocalDateTime now, int days) throws Exception {
        return build(city, id, now, days, 24);
    }

    /** The same reply with the given number of hours from the request's hour. */
    static JSONObject build(JSONObject city, String id, LocalDateTime now, int days, int hours) throws Exception {
        int seed = city.optInt("seed", id.hashCode());
        JSONArray codes = city.getJSONArray("codes");
        JSONObject texts = city.getJSONObject("texts");
        int base = city.getInt("temp");
        JSONObject w = new JSONObject();
        w.put("status", "ok");
        JSONObject basic = new JSONObject();
        basic.put("id", id).put("city", city.getString("city")).put("prov", city.getString("prov"))
                .put("cnty", city.getString("cnty")).put("lat", city.getString("lat")).put("lon", city.getString("lon"));
        basic.put("update", new JSONObject().put("loc", now.format(MINUTE)).put("utc", now.minusHours(8).format(MINUTE)));
        w.put("basic", basic);

        JSONArray daily = new JSONArray();
        JSONArray aqiDaily = new JSONArray();
        for (int i = 0; i < days; i++) {
            LocalDate day = now.toLocalDate().plusDays(i);
            Random r = new Random(seed * 31L + day.toEpochDay());
            String codeD = codes.getString((int) Math.floorMod(day.toEpochDay() + seed, codes.length()));
            String codeN = codes.getString((int) Math.floorMod(day.toEpochDay() + seed + 1, codes.length()));
            int max = base + seasonal(day) + r.nextInt(5);
            int min = max - 6 - r.nextInt(5);
            int aqi = 30 + r.nextInt(120);
            JSONObject d = new JSONObject();
            d.put("date", day.format(DAY)).put("hum", String.valueOf(40 + r.nextInt(50))).put("pcpn", "0")
                    .put("pop", String.valueOf(r.nextInt(100))).put("pres", String.valueOf(1000 + r.nextInt(30)))
                    .put("vis", String.valueOf(5 + r.nextInt(20))).put("aqi", aqi);
            d.put("astro", new JSONObject().put("sr", "07:" + (10 + r.nextInt(30))).put("ss", "17:" + (10 + r.nextInt(40))));
            d.put("cond", new JSONObject().put("code_d", codeD).put("code_n", codeN)
                    .put("txt_d", texts.optString(codeD)).put("txt_n", texts.optString(codeN)));
            d.put("tmp", new JSONObject().put("max", String.valueOf(max)).put("min", String.valueOf(min)));
            d.put("wind", wind(r));
            daily.put(d);
            aqiDaily.put(new JSONObject().put("date", day.format(DAY)).put("avg", String.valueOf(aqi)));
        }
        w.put("daily_forecast", daily);

        JSONObject today = daily.getJSONObject(0);
        int max = Integer.parseInt(today.getJSONObject("tmp").getString("max"));
        int min = Integer.parseInt(today.getJSONObject("tmp").getString("min"));
        JSONArray hourly = new JSONArray();
        JSONArray aqiHourly = new JSONArray();
        for (int h = 0; h < hours; h++) {
            LocalDateTime t = now.withMinute(0).plusHours(h);
            Random r = new Random(seed * 17L + t.toLocalDate().toEpochDay() * 24 + t.getHour());
            int tmp = min + (int) Math.round((max - min) * (1 - Math.cos((t.getHour() - 4) * Math.PI / 12)) / 2);
            String code = codes.getString(Math.floorMod(t.getHour() / 6 + seed, codes.length()));
            int aqi = 30 + r.nextInt(120);
            hourly.put(new JSONObject().put("date", t.format(MINUTE)).put("hum", String.valueOf(40 + r.nextInt(50)))
                    .put("pop", String.valueOf(r.nextInt(100))).put("pres", String.valueOf(1000 + r.nextInt(30)))
                    .put("tmp", String.valueOf(tmp)).put("aqi", aqi).put("wind", wind(r))
                    .put("cond", new JSONObject().put("code", code).put("txt", texts.optString(code))));
            aqiHourly.put(new JSONObject().put("datetime", t.format(MINUTE)).put("value", String.valueOf(aqi)));
        }
        w.put("hourly_forecast", hourly);

        JSONObject first = hourly.getJSONObject(0);
        Random r = new Random(seed * 7L + now.toLocalDate().toEpochDay());
        w.put("now", new JSONObject().put("tmp", first.getString("tmp")).put("fl", String.valueOf(Integer.parseInt(first.getString("tmp")) - 2))
                .put("hum", first.getString("hum")).put("pcpn", "0").put("pres", first.getString("pres")).put("vis", "10")
                .put("cond", first.getJSONObject("cond")).put("wind", first.getJSONObject("wind")));

        int aqi = today.getInt("aqi");
        JSONObject aqiCity = new JSONObject().put("aqi", String.valueOf(aqi)).put("pm25", String.valueOf(aqi * 2 / 3))
                .put("pm10", String.valueOf(aqi)).put("co", "0.6").put("no2", String.valueOf(10 + r.nextInt(40)))
                .put("o3", String.valueOf(20 + r.nextInt(80))).put("so2", String.valueOf(2 + r.nextInt(10)))
                .put("qlty", QUALITY[Math.min(aqi / 50, QUALITY.length - 1)]);
        w.put("aqi", new JSONObject().put("city", aqiCity).put("daily_forecast", aqiDaily).put("hourly_forecast", aqiHourly));

        JSONArray alarms = new JSONArray();
        if (city.has("alarm") && r.nextInt(3) == 0) alarms.put(city.getJSONObject("alarm"));
        w.put("alarms", alarms);

        JSONObject suggestion = new JSONObject();
        JSONObject tips = city.getJSONObject("suggestion");
        for (java.util.Iterator<String> it = tips.keys(); it.hasNext(); ) {
            String key = it.next();
            suggestion.put(key, tips.getJSONObject(key));
        }
        w.put("suggestion", suggestion);
        w.put("fortyWeatherMessage", new JSONObject().put("tempRise", 2 + r.nextInt(4)).put("tempDrop", 1 + r.nextInt(4))
                .put("tempAvg", base + seasonal(now.toLocalDate())).put("rainOrSnowDay", r.nextInt(12)));
        w.put("requestRtWeatherTime", now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        w.put("dataFrom", "stub");
        w.put("minutely_forecast", MinutelyRain.forecast(first.getJSONObject("cond").getString("code"), seed, now));
        return new JSONObject().put("HeWeather5", new JSONArray().put(w));
    }

    /** Warmer in summer, colder in winter: a cosine over the year, peak in mid-July. */
    private static int seasonal(LocalDate day) {
        return (int) Math.round(12 * Math.cos((day.getDayOfYear() - 196) * 2 * Math.PI / 365));
    }

    private static JSONObject wind(Random r) throws Exception {
        int dir = r.nextInt(DIRS.length);
        int spd = 5 + r.nextInt(25);
        return new JSONObject().put("deg", String.valueOf(dir * 45)).put("dir", DIRS[dir])
                .put("sc", String.valueOf(1 + spd / 8)).put("spd", String.valueOf(spd));
    }
}
