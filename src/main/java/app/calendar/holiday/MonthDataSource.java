package app.calendar.holiday;

import android.content.Context;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

import org.json.JSONObject;

import java.io.IOException;

import app.calendar.network.HolidayRepository;
import app.common.SpUtils;
import app.network.callback.ApiCallbacks.ResultListener;
import okhttp3.ResponseBody;

/**
 * Rest and work days of the month grids, as the holiday server sends them: a JSON object saved
 * under HOLIDAY_S whose keys are "yyyyMM" and whose values list one mark per cell of that month's
 * grid (0 none, 1 rest, 2 work), comma separated. The copy is fetched again after a day.
 */
public class MonthDataSource {
    public static final String KEY_JSON = "HOLIDAY_S";
    public static final String KEY_TIME = "HOLIDAY_S_TIME";
    public static final long CACHE_MILLIS = 24 * 60 * 60 * 1000L;
    public static final int GRID_CELLS = 42;

    private static MonthDataSource instance;

    public static synchronized MonthDataSource getInstance() {
        if (instance == null) {
            instance = new MonthDataSource();
        }
        return instance;
    }

    /**
     * Fetches the holiday marks unless a fresh copy is saved.
     */
    public static void load() {
        if (!isCacheValid()) {
            return;
        }
        HolidayRepository.getInstance().fetchHoliday(new ResultListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    saveHolidayJson(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * Whether the marks are due to be fetched: none saved yet, or saved a day ago or more.
     */
    public static boolean isCacheValid() {
        Context context = BaseApplication.getAppContext();
        if (TextUtils.isEmpty(SpUtils.getString(context, KEY_JSON, ""))) {
            return true;
        }
        long savedAt = SpUtils.getLong(context, KEY_TIME, 0L);
        return System.currentTimeMillis() - savedAt >= CACHE_MILLIS;
    }

    public static void saveHolidayJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Context context = BaseApplication.getAppContext();
        SpUtils.putString(context, KEY_JSON, json);
        SpUtils.putLong(context, KEY_TIME, System.currentTimeMillis());
    }

    /**
     * The marks of the 42 cells of a month's grid; all 0 when the month is not known.
     *
     * @param month 1-12
     */
    public int[] getMonthData(int year, int month) {
        int[] marks = new int[GRID_CELLS];
        try {
            String json = SpUtils.getString(BaseApplication.getAppContext(), KEY_JSON, "");
            String key = year + (month < 10 ? "0" : "") + month;
            if (TextUtils.isEmpty(json)) {
                return marks;
            }
            JSONObject object = new JSONObject(json);
            if (!object.has(key)) {
                return marks;
            }
            String[] values = object.getString(key).split(",");
            for (int i = 0; i < values.length && i < GRID_CELLS; i++) {
                marks[i] = Integer.parseInt(values[i].trim());
            }
        } catch (Exception e) {
        }
        return marks;
    }
}
