package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The calendar part's endpoints: holiday marks, traffic restrictions, today in history. */
class Calendars {

    /**
     * weather/caledar_getHoliday: for this month and the next ones of data/holidays.json, a key
     * "yyyyMM" whose value marks the 42 cells of that month's grid (weeks from Sunday), comma
     * separated: 1 a day off, 2 a working day moved to a weekend, 0 neither.
     */
    static StubServer.Reply holidayMarks(Path data, LocalDate today) throws Exception {
        JSONArray holidays = new JSONArray(StubServer.readData(data, "holidays.json"));
        JSONObject reply = new JSONObject();
        for (int m = -1; m < 12; m++) {
            LocalDate first = today.withDayOfMonth(1).plusMonths(m);
            LocalDate cell = first.minusDays(first.getDayOfWeek().getValue() % 7);
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < 42; i++, cell = cell.plusDays(1)) {
                if (i > 0) marks.append(',');
                marks.append(mark(holidays, cell));
            }
            reply.put(String.format("%d%02d", first.getYear(), first.getMonthValue()), marks.toString());
        }
        return StubServer.Reply.json(reply.toString());
    }

    private static int mark(JSONArray holidays, LocalDate day) throws Exception {
        for (int i = 0; i < holidays.length(); i++) {
            JSONObject h = holidays.getJSONObject(i);
            if (!day.isBefore(LocalDate.parse(h.getString("startDate"))) && !day.isAfter(LocalDate.parse(h.getString("endDate")))) return 1;
            JSONArray work = h.getJSONArray("workDate");
            for (int w = 0; w < work.length(); w++) if (day.toString().equals(work.getString(w))) return 2;
        }
        return 0;
    }

    /**
     * One city's restrictions for the week of the given day: the rule's digit pairs go to Monday
     * to Friday and move on by one every few weeks; weekends have none.
     */
    static JSONObject trafficWeek(JSONObject traffic, String cityId, LocalDate today) throws Exception {
        JSONArray rule = traffic.getJSONObject("rules").getJSONArray(cityId);
        int every = traffic.optInt("rotateEveryWeeks", 13);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int shift = (int) (ChronoUnit.WEEKS.between(LocalDate.of(2024, 1, 1), monday) / every);
        JSONArray week = new JSONArray();
        for (int d = 0; d < 7; d++) {
            LocalDate day = monday.plusDays(d);
            String codes = d < 5 ? rule.getString(Math.floorMod(d + shift, rule.length())) : "不限行";
            week.put(new JSONObject().put("day", day.toString()).put("trafficCodes", codes));
        }
        return new JSONObject().put("week", week);
    }

    /** weather/queryEvent?month=&day=: the events of that day. */
    static StubServer.Reply historyEvents(Path data, StubServer.Request r) throws Exception {
        int month = Integer.parseInt(r.param("month", "0"));
        int day = Integer.parseInt(r.param("day", "0"));
        JSONArray all = new JSONArray(StubServer.readData(data, "history.json"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (e.getInt("month") == month && e.getInt("day") == day) {
                list.put(new JSONObject().put("id", e.getInt("id")).put("timer", e.getString("timer")).put("title", e.getString("title")));
            }
        }
        return StubServer.Reply.json(new JSONObject().put("resultStatus", "0").put("resultMsg", list).toString());
    }

    /** weather/queryDetail?id=: one event with its text. */
    static StubServer.Reply historyDetail(Path data, StubServer.Request r) throws Exception {
        int id = Integer.parseInt(r.param("id", "0"));
        JSONArray all = new JSONArray(StubServer.readData(data, "history.json"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (e.getInt("id") == id) {
                JSONObject msg = new JSONObject().put("id", id).put("timer", e.getString("timer"))
                        .put("title", e.getString("title")).put("content", e.getString("content"));
                return StubServer.Reply.json(new JSONObject().put("resultStatus", "0").put("resultMsg", msg).toString());
            }
        }
        return StubServer.Reply.json("{\"resultStatus\":\"1\",\"resultMsg\":null}");
    }
}
