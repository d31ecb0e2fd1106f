package app;

import android.content.Context;

import com.lu.base.BaseApplication;
import com.valletix.calendar.bean.AlmanacInformationBean;

import java.util.ArrayList;

import app.calendar.LunarCalendar;
import app.db.CalendarDatabase;

/**
 * The almanac (宜/忌 and the rest) of a range of days, read from calendar.db.
 */
public class AlmanacManager {
    private static AlmanacManager instance;

    public static synchronized AlmanacManager getInstance() {
        if (instance == null) {
            instance = new AlmanacManager();
        }
        return instance;
    }

    /**
     * One entry per day from the first date to the second, both included; months are 1-12.
     */
    public ArrayList<AlmanacInformationBean> queryAlmanac(int fromYear, int fromMonth, int fromDay,
                                                          int toYear, int toMonth, int toDay) {
        Context context = BaseApplication.getAppContext();
        return CalendarDatabase.getInstance(context).getAlmanacRange(fromYear, fromMonth, fromDay,
                toYear, toMonth, toDay, LunarCalendar.INSTANCE, context);
    }
}
