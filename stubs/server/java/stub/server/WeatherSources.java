package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

/**
 * The other weather sources the app asks by coordinates: GaoFen's all-weather reply and place
 * search (location=lon,lat) and CaiYun's weather (.../lon,lat/weather). The weather is that of the
 * spot itself (seed from the coordinates, mean temperature from the latitude) built by
 * WeatherReply for the request's time, turned into the source's shape with the code tables of
 * data/weather-sources.json; the place search names the nearest city of the app's city database.
 */
class WeatherSources {
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** GaoFen all-weather: 16 days and 48 hours; status 1 for a location that is no coordinate. */
    static StubServer.Reply gaofen(Path data, StubServer.Request r) throws Exception {
        JSONObject tables = new JSONObject(StubServer.readData(data, "weather-sources.json"));
        JSONObject city = spot(r.param("location", ""));
        if (city == null) return StubServer.Reply.json("{\"status\":1,\"msg\":\"bad location\"}");
        JSONObject codes = tables.getJSONObject("gaofen_codes");
        LocalDateTime now = LocalDateTime.now();
        JSONObject he = heWeather(data, city, now, 16, 48);
        JSONObject result = new JSONObject();

        JSONObject cur = he.getJSONObject("now");
        result.put("rt_weather", wind(new JSONObject().put("temp", cur.getDouble("tmp")).put("feels_like", cur.getDouble("fl"))
                .put("prec", 0).put("rh", cur.getDouble("hum")).put("pressure", cur.getDouble("pres"))
                .put("vis", cur.getDouble("vis") * 1000).put("code", codes.optString(code(cur, "code"), "01")), cur.getJSONObject("wind")));
        JSONObject air = he.getJSONObject("aqi").getJSONObject("city");
        JSONObject rtAir = new JSONObject();
        for (String k : new String[]{"aqi", "co", "no2", "so2", "o3", "pm10", "pm25"}) rtAir.put(k, air.getDouble(k));
        result.put("rt_air", rtAir);

        JSONArray daily = new JSONArray(), airDaily = new JSONArray(), sunrise = new JSONArray();
        JSONArray days = he.getJSONArray("daily_forecast");
        for (int i = 0; i < days.length(); i++) {
            JSONObject d = days.getJSONObject(i);
            String date = d.getString("date");
            daily.put(new JSONObject().put("date", date)
                    .put("code_day", codes.optString(code(d, "code_d"), "01")).put("code_night", codes.optString(code(d, "code_n"), "01"))
                    .put("high", d.getJSONObject("tmp").getDouble("max")).put("low", d.getJSONObject("tmp").getDouble("min"))
                    .put("wc_day", d.getJSONObject("wind").getString("sc") + "级").put("wd_day", d.getJSONObject("wind").getString("dir"))
                    .put("maxrh", d.getDouble("hum")).put("pressure", d.getDouble("pres")).put("vis", d.getDouble("vis") * 1000));
            airDaily.put(new JSONObject().put("date", date).put("aqi", d.getDouble("aqi")));
            JSONObject astro = d.getJSONObject("astro");
            sunrise.put(new JSONObject().put("data_time", date).put("sunrise", astro.getString("sr")).put("sunset", astro.getString("ss")));
        }
        result.put("wea_daily", daily).put("air_daily", airDaily).put("sunrise", sunrise);

        JSONArray hourly = new JSONArray(), airHourly = new JSONArray();
        JSONArray hours = he.getJSONArray("hourly_forecast");
        for (int i = 0; i < hours.length(); i++) {
            JSONObject h = hours.getJSONObject(i);
            String time = h.getString("date") + ":00";
            hourly.put(wind(new JSONObject().put("data_time", time).put("temp_fc", h.getDouble("tmp")).put("rh", h.getDouble("hum"))
                    .put("pressure", h.getDouble("pres")).put("code", codes.optString(code(h, "code"), "01")), h.getJSONObject("wind")));
            airHourly.put(new JSONObject().put("data_time", time).put("aqi", h.getDouble("aqi")));
        }
        result.put("wea_hourly", hourly).put("air_hourly", airHourly);
        result.put("update_time", new JSONObject().put("rt_weather", now.format(SECOND)));

        JSONArray alert = new JSONArray();
        JSONArray alarms = he.getJSONArray("alarms");
        for (int i = 0; i < alarms.length(); i++) {
            JSONObject a = alarms.getJSONObject(i);
            alert.put(new JSONObject().put("level", a.getString("level") + "预警").put("type", a.getString("type"))
                    .put("title", a.getString("title")).put("desc", a.getString("txt")));
        }
        result.put("alert", alert);

        // The life indexes under GaoFen's type names.
        JSONArray details = new JSONArray();
        JSONObject types = tables.getJSONObject("gaofen_index_types");
        JSONObject suggestion = he.getJSONObject("suggestion");
        for (Iterator<String> it = types.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject tip = suggestion.optJSONObject(key);
            if (tip != null) {
                details.put(new JSONObject().put("type", types.getString(key)).put("brief", tip.getString("brf")).put("detail", tip.getString("txt")));
            }
        }
        result.put("index", new JSONArray().put(new JSONObject().put("details", details)));
        return StubServer.Reply.json(new JSONObject().put("status", 0).put("result", result).toString());
    }

    /** GaoFen place search: the nearest city within three degrees as the one place of the reply. */
    static StubServer.Reply place(Path data, StubServer.Request r) throws Exception {
        JSONObject city = nearestCity(data, r.param("location", ""));
        if (city == null) return StubServer.Reply.json("{\"status\":1,\"msg\":\"no place\"}");
        JSONObject poi = new JSONObject().put("name", city.getString("city")).put("province", city.getString("prov"))
                .put("city", city.getString("city")).put("district", city.getString("city"));
        return StubServer.Reply.json(new JSONObject().put("status", 0).put("msg", "ok").put("result", new JSONArray().put(poi)).toString());
    }

    /**
     * CaiYun weather for the path's "lon,lat": dailysteps days and hourlysteps hours from begin
     * (epoch seconds, for the history request) or from now; realtime and minutely are now's.
     */
    static StubServer.Reply caiyun(Path data, StubServer.Request r) throws Exception {
        String path = r.path.substring(0, r.path.lastIndexOf("/weather"));
        JSONObject tables = new JSONObject(StubServer.readData(data, "weather-sources.json"));
        JSONObject city = spot(path.substring(path.lastIndexOf('/') + 1));
        if (city == null) return StubServer.Reply.json("{\"status\":\"failed\",\"error\":\"bad location\"}");
        JSONObject skycons = tables.getJSONObject("caiyun_skycons");
        JSONObject rain = tables.getJSONObject("caiyun_rain");
        LocalDateTime now = LocalDateTime.now();
        String begin = r.param("begin", "");
        LocalDateTime start = begin.isEmpty() ? now : LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(begin)), ZoneId.systemDefault());
        JSONObject he = heWeather(data, city, start, Integer.parseInt(r.param("dailysteps", "5")), Integer.parseInt(r.param("hourlysteps", "48")));

        JSONObject current = heWeather(data, city, now, 1, 1);
        JSONObject cur = current.getJSONObject("now");
        JSONObject air = current.getJSONObject("aqi").getJSONObject("city");
        JSONObject realtime = new JSONObject().put("status", "ok").put("temperature", cur.getDouble("tmp"))
                .put("apparent_temperature", cur.getDouble("fl")).put("humidity", cur.getDouble("hum") / 100)
                .put("skycon", skycons.optString(code(cur, "code"), "CLOUDY")).put("visibility", cur.getDouble("vis"))
                .put("pres", cur.getDouble("pres") * 100).put("wind", new JSONObject()
                        .put("speed", cur.getJSONObject("wind").getDouble("spd")).put("direction", cur.getJSONObject("wind").getDouble("deg")));
        for (String k : new String[]{"aqi", "pm25", "pm10", "o3", "so2", "no2", "co"}) realtime.put(k, air.getDouble(k));

        double nowRain = rain.optDouble(code(cur, "code"), 0);
        JSONArray twoHours = new JSONArray(), hour = new JSONArray();
        for (int i = 0; i < 120; i++) {
            twoHours.put(nowRain);
            if (i < 60) hour.put(nowRain);
        }
        String description = tables.getJSONObject("caiyun_minutely").getString(nowRain > 0 ? "wet" : "dry");
        JSONObject minutely = new JSONObject().put("status", "ok").put("datasource", "radar").put("description", description)
                .put("precipitation_2h", twoHours).put("precipitation", hour)
                .put("probability", new JSONArray().put(nowRain > 0 ? 0.8 : 0).put(nowRain > 0 ? 0.8 : 0).put(0).put(0));

        JSONObject hourly = new JSONObject().put("status", "ok").put("description", description);
        for (String s : new String[]{"skycon", "cloudrate", "aqi", "humidity", "pres", "pm25", "precipitation", "wind", "temperature", "visibility"}) {
            hourly.put(s, new JSONArray());
        }
        JSONArray hours = he.getJSONArray("hourly_forecast");
        for (int i = 0; i < hours.length(); i++) {
            JSONObject h = hours.getJSONObject(i);
            String t = h.getString("date");
            String code = code(h, "code");
            point(hourly, "skycon", t, skycons.optString(code, "CLOUDY"));
            point(hourly, "cloudrate", t, "100".equals(code) ? 0.1 : 0.8);
            point(hourly, "aqi", t, h.getDouble("aqi"));
            point(hourly, "humidity", t, h.getDouble("hum") / 100);
            point(hourly, "pres", t, h.getDouble("pres") * 100);
            point(hourly, "pm25", t, h.getDouble("aqi") * 2 / 3);
            point(hourly, "precipitation", t, rain.optDouble(code, 0));
            point(hourly, "temperature", t, h.getDouble("tmp"));
            point(hourly, "visibility", t, 10);
            hourly.getJSONArray("wind").put(new JSONObject().put("datetime", t)
                    .put("speed", h.getJSONObject("wind").getDouble("spd")).put("direction", h.getJSONObject("wind").getDouble("deg")));
        }

        JSONObject daily = new JSONObject().put("status", "ok");
        for (String s : new String[]{"astro", "temperature", "skycon_08h_20h", "skycon_20h_32h", "precipitation", "aqi"}) {
            daily.put(s, new JSONArray());
        }
        JSONArray days = he.getJSONArray("daily_forecast");
        for (int i = 0; i < days.length(); i++) {
            JSONObject d = days.getJSONObject(i);
            String date = d.getString("date");
            double max = d.getJSONObject("tmp").getDouble("max"), min = d.getJSONObject("tmp").getDouble("min");
            double pr = rain.optDouble(code(d, "code_d"), 0);
            JSONObject astro = d.getJSONObject("astro");
            daily.getJSONArray("astro").put(new JSONObject().put("date", date)
                    .put("sunrise", new JSONObject().put("time", astro.getString("sr"))).put("sunset", new JSONObject().put("time", astro.getString("ss"))));
            daily.getJSONArray("temperature").put(range(date, max, (max + min) / 2, min));
            daily.getJSONArray("skycon_08h_20h").put(new JSONObject().put("date", date).put("value", skycons.optString(code(d, "code_d"), "CLOUDY")));
            daily.getJSONArray("skycon_20h_32h").put(new JSONObject().put("date", date).put("value", skycons.optString(code(d, "code_n"), "CLOUDY")));
            daily.getJSONArray("precipitation").put(range(date, pr, pr, 0));
            daily.getJSONArray("aqi").put(range(date, d.getDouble("aqi"), d.getDouble("aqi"), d.getDouble("aqi")));
        }

        JSONObject result = new JSONObject().put("realtime", realtime).put("minutely", minutely).put("hourly", hourly)
                .put("daily", daily).put("forecast_keypoint", description);
        return StubServer.Reply.json(new JSONObject().put("status", "ok")
                .put("server_time", now.atZone(ZoneId.systemDefault()).toEpochSecond()).put("result", result).toString());
    }

    /** The spot "lon,lat" as a place of WeatherReply; null when no coordinate. */
    private static JSONObject spot(String location) throws Exception {
        double[] at = lonLat(location);
        if (at == null) return null;
        return new JSONObject().put("id", location).put("city", "").put("prov", "").put("cnty", "")
                .put("lon", String.valueOf(at[0])).put("lat", String.valueOf(at[1]));
    }

    /** The city of the city database nearest to "lon,lat" within three degrees, else null. */
    private static JSONObject nearestCity(Path data, String location) throws Exception {
        double[] at = lonLat(location);
        if (at == null) return null;
        JSONObject best = null;
        double bestDistance = 3 * 3;
        for (JSONObject c : WeatherReply.cities(data)) {
            double dLat = c.getDouble("lat") - at[1], dLon = c.getDouble("lon") - at[0];
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = c;
            }
        }
        return best;
    }

    private static double[] lonLat(String location) {
        try {
            String[] parts = location.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject heWeather(Path data, JSONObject city, LocalDateTime time, int days, int hours) throws Exception {
        return WeatherReply.build(data, city, time, 0, days, hours).getJSONArray("HeWeather5").getJSONObject(0);
    }

    private static String code(JSONObject item, String name) throws Exception {
        return item.getJSONObject("cond").getString(name);
    }

    /** GaoFen's wind fields: direction, m/s, degrees and a class such as "3级". */
    private static JSONObject wind(JSONObject target, JSONObject wind) throws Exception {
        return target.put("wind_dir", wind.getString("dir")).put("wind_speed", wind.getDouble("spd") / 3.6)
                .put("wind_angle", wind.getDouble("deg")).put("wind_class", wind.getString("sc") + "级");
    }

    private static void point(JSONObject series, String name, String datetime, Object value) throws Exception {
        series.getJSONArray(name).put(new JSONObject().put("datetime", datetime).put("value", value));
    }

    private static JSONObject range(String date, double max, double avg, double min) throws Exception {
        return new JSONObject().put("date", date).put("max", max).put("avg", avg).put("min", min);
    }
}
