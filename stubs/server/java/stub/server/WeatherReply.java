package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The weather endpoint (weather/weather?city=ID) for the places of the app's city database
 * (src/main/sql/weather_cities.sql, from which res/raw/weather_cities is built), and the weather of
 * any spot for the other sources. The weather follows from the place's coordinates (seed, mean
 * temperature from the latitude, seasons by hemisphere) and the request's day, the same for the
 * same day; the alert, the life indices and the traffic restriction follow from the place and that
 * day's computed weather, with the tables of data/weather-sources.json and data/traffic.json.
 */
class WeatherReply {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] QUALITY = {"优", "良", "轻度污染", "中度污染"};
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** The city database's source, from the data folder stubs/server/data. */
    private static final String CITY_SQL = "../../../src/main/sql/weather_cities.sql";
    private static final Pattern VALUE = Pattern.compile("'((?:[^']|'')*)'|(-?[0-9.]+)");

    /** The reply for a city id of the city database; null for an id it does not hold. */
    static JSONObject forCity(Path data, String id, LocalDateTime now, int days) throws Exception {
        for (JSONObject city : cities(data)) {
            if (city.getString("id").equals(id)) return build(data, city, now, 1, days, 24);
        }
        return null;
    }

    /** The cities of the city database: id, city, prov, cnty ("中国" or the foreign city's country), lat, lon. */
    static List<JSONObject> cities(Path data) throws Exception {
        List<JSONObject> cities = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(CITY_SQL).normalize())) {
            if (!line.startsWith("INSERT INTO city VALUES")) continue;
            // id, name_chinese, name_english, province, province_en, lat, lon, country, ...
            List<String> v = new ArrayList<>();
            Matcher m = VALUE.matcher(line.substring(line.indexOf('(')));
            while (m.find()) v.add(m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2));
            cities.add(new JSONObject().put("id", v.get(0)).put("city", v.get(1)).put("prov", v.get(3))
                    .put("cnty", "0".equals(v.get(7)) ? "中国" : v.get(3)).put("lat", v.get(5)).put("lon", v.get(6)));
        }
        return cities;
    }

    /**
     * The reply for a place (id, city, prov, cnty, lat, lon): days of forecast starting past days
     * before the request's day (the app's weather endpoint starts at yesterday, which the app's own
     * alerts compare today with) and hours from the request's time.
     */
    static JSONObject build(Path data, JSONObject city, LocalDateTime now, int past, int days, int hours) throws Exception {
        JSONObject tables = new JSONObject(StubServer.readData(data, "weather-sources.json"));
        String id = city.getString("id");
        double lat = city.getDouble("lat"), lon = city.getDouble("lon");
        int seed = (int) Math.round(lat * 100) * 31 + (int) Math.round(lon * 100);
        JSONArray codes = tables.getJSONObject("codes").getJSONArray(lat >= 30 ? "north" : "south");
        JSONObject texts = tables.getJSONObject("texts");
        int base = (int) Math.round(30 - Math.abs(lat) / 2);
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
            LocalDate day = now.toLocalDate().plusDays(i - past);
            Random r = new Random(seed * 31L + day.toEpochDay());
            String codeD = codes.getString((int) Math.floorMod(day.toEpochDay() + seed, codes.length()));
            String codeN = codes.getString((int) Math.floorMod(day.toEpochDay() + seed + 1, codes.length()));
            int max = base + seasonal(day, lat) + r.nextInt(5);
            int min = max - 6 - r.nextInt(5);
            int aqi = aqi(seed, day);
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

        JSONObject today = daily.getJSONObject(past);
        int max = Integer.parseInt(today.getJSONObject("tmp").getString("max"));
        int min = Integer.parseInt(today.getJSONObject("tmp").getString("min"));
        JSONArray hourly = new JSONArray();
        JSONArray aqiHourly = new JSONArray();
        for (int h = 0; h < hours; h++) {
            LocalDateTime t = now.withMinute(0).plusHours(h);
            Random r = new Random(seed * 17L + t.toLocalDate().toEpochDay() * 24 + t.getHour());
            int tmp = min + (int) Math.round((max - min) * (1 - Math.cos((t.getHour() - 4) * Math.PI / 12)) / 2);
            String code = codes.getString(Math.floorMod(t.getHour() / 6 + seed, codes.length()));
            // the day's AQI, higher in the morning and lower in the afternoon
            int aqi = (int) Math.round(aqi(seed, t.toLocalDate()) * (1 + 0.15 * Math.cos((t.getHour() - 8) * Math.PI / 12)));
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
                .put("pm10", String.valueOf(aqi)).put("co", String.valueOf((2 + aqi / 10) / 10.0)).put("no2", String.valueOf(10 + r.nextInt(40)))
                .put("o3", String.valueOf(20 + r.nextInt(80))).put("so2", String.valueOf(2 + r.nextInt(10)))
                .put("qlty", QUALITY[Math.min(aqi / 50, QUALITY.length - 1)]);
        w.put("aqi", new JSONObject().put("city", aqiCity).put("daily_forecast", aqiDaily).put("hourly_forecast", aqiHourly));

        // The alert and the life indices follow today's computed weather; each alert carries the
        // prevention guide of its type (types 111-136 with their texts).
        JSONObject measures = measures(today);
        JSONArray alarms = new JSONArray();
        JSONArray rules = tables.getJSONArray("alarms");
        JSONObject guides = tables.getJSONObject("guides");
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            if (measures.getInt(rule.getString("by")) >= rule.getInt("from")) {
                JSONArray steps = guides.optJSONArray(rule.getString("type"));
                JSONArray guide = new JSONArray();
                for (int j = 0; steps != null && j < steps.length(); j++) {
                    guide.put(new JSONObject().put("type", steps.getJSONArray(j).getInt(0)).put("txt", steps.getJSONArray(j).getString(1)));
                }
                alarms.put(new JSONObject().put("level", rule.getString("level")).put("stat", "预警中").put("type", rule.getString("type"))
                        .put("title", city.getString("city") + "气象台发布" + rule.getString("type") + rule.getString("level") + "预警")
                        .put("txt", rule.getString("txt")).put("guide", guide));
            }
        }
        w.put("alarms", alarms);

        JSONObject suggestion = new JSONObject();
        JSONObject indices = tables.getJSONObject("indices");
        for (Iterator<String> it = indices.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject index = indices.getJSONObject(key);
            JSONArray levels = index.getJSONArray("levels");
            int value = measures.getInt(index.getString("by"));
            for (int i = 0; i < levels.length(); i++) {
                JSONArray level = levels.getJSONArray(i);
                if (value <= level.getInt(0) || i == levels.length() - 1) {
                    suggestion.put(key, new JSONObject().put("brf", level.getString(1)).put("txt", level.getString(2)));
                    break;
                }
            }
        }
        suggestion.put("traffic", traffic(data, city, now.toLocalDate()));
        // No ads: the lists the app reads stay empty.
        suggestion.put("ads", new JSONObject().put("list", new JSONArray())).put("mainPageBannerAds", new JSONArray());
        w.put("suggestion", suggestion);
        w.put("fortyWeatherMessage", new JSONObject().put("tempRise", 2 + r.nextInt(4)).put("tempDrop", 1 + r.nextInt(4))
                .put("tempAvg", base + seasonal(now.toLocalDate(), lat)).put("rainOrSnowDay", r.nextInt(12)));
        w.put("requestRtWeatherTime", now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        w.put("dataFrom", "stub");
        w.put("minutely_forecast", MinutelyRain.forecast(first.getJSONObject("cond").getString("code"), seed, now));
        return new JSONObject().put("HeWeather5", new JSONArray().put(w));
    }

    /** The place's AQI of a day: the day's mean, which the hourly values go round. */
    private static int aqi(int seed, LocalDate day) {
        return 30 + new Random(seed * 13L + day.toEpochDay()).nextInt(120);
    }

    /** Warmer in summer, colder in winter: a cosine over the year, peak in mid-July (mid-January south of the equator). */
    private static int seasonal(LocalDate day, double lat) {
        return (int) Math.round((lat < 0 ? -12 : 12) * Math.cos((day.getDayOfYear() - 196) * 2 * Math.PI / 365));
    }

    /** What the alert rules and the life indices of the tables look at, from one day of the forecast. */
    private static JSONObject measures(JSONObject day) throws Exception {
        int max = day.getJSONObject("tmp").getInt("max"), min = day.getJSONObject("tmp").getInt("min");
        String d = day.getJSONObject("cond").getString("code_d"), n = day.getJSONObject("cond").getString("code_n");
        boolean wet = d.matches("[34]..") || n.matches("[34].."), haze = d.equals("502");
        int sun = wet ? 0 : d.equals("100") ? 3 : d.equals("101") ? 2 : 1;
        return new JSONObject().put("tmp", (max + min) / 2).put("max", max).put("cold", -min).put("range", max - min)
                .put("wind", day.getJSONObject("wind").getInt("sc")).put("wet", wet ? 1 : 0).put("haze", haze ? 1 : 0)
                .put("snow", d.startsWith("4") || n.startsWith("4") ? 1 : 0).put("bad", wet || haze ? 1 : 0)
                .put("sun", sun + (sun > 0 && max >= 25 ? 1 : 0));
    }

    /** The traffic restriction of today and tomorrow for a city with rules in traffic.json; empty elsewhere. */
    private static JSONObject traffic(Path data, JSONObject city, LocalDate today) throws Exception {
        JSONObject traffic = new JSONObject(StubServer.readData(data, "traffic.json"));
        String id = city.getString("id");
        boolean rules = traffic.getJSONObject("rules").has(id);
        JSONArray week = rules ? Calendars.trafficWeek(traffic, id, today).getJSONArray("week") : new JSONArray();
        for (int i = 0; i < week.length(); i++) week.getJSONObject(i).put("weekDay", WEEK[i]);
        LocalDate tomorrow = today.plusDays(1);
        String next = rules ? Calendars.trafficWeek(traffic, id, tomorrow).getJSONArray("week")
                .getJSONObject(tomorrow.getDayOfWeek().getValue() - 1).getString("trafficCodes") : "";
        String msg = rules ? week.getJSONObject(today.getDayOfWeek().getValue() - 1).getString("trafficCodes") : "";
        return new JSONObject().put("desc", rules ? city.getString("city") + "机动车尾号限行" : "").put("msg", msg).put("url", "")
                .put("time", today.format(DAY)).put("week", week)
                .put("tomorrow", new JSONObject().put("msg", next).put("url", "").put("time", tomorrow.format(DAY)));
    }

    private static JSONObject wind(Random r) throws Exception {
        int dir = r.nextInt(DIRS.length);
        int spd = 5 + r.nextInt(25);
        return new JSONObject().put("deg", String.valueOf(dir * 45)).put("dir", DIRS[dir])
                .put("sc", String.valueOf(1 + spd / 8)).put("spd", String.valueOf(spd));
    }
}
