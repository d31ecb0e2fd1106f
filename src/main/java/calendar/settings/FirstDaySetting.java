/*
 * Stores the first day of the week as the string MonDay or SunDay through SpUtils, converts it to
 * and from java.util.Calendar constants, and posts each saved change on the KEY_FIRST_DAY_CHANGE
 * event channel.
 */
package calendar.settings;

import android.content.Context;

import com.lu.base.BaseApplication;

import java.util.Calendar;

import app.common.SpUtils;
import app.device.LiveEventBus;
public class FirstDaySetting {
    /**
     * Created lazily in getInstance, which locks on the class on every call.
     */
    public static FirstDaySetting instance = null;

    /**
     * The missing-value default and any stored value other than the two known strings both map to
     * Calendar.MONDAY.
     */
    public int getFirstDayOfWeek(Context pContext) {
        String firstDay = readFirstDayOfWeek(pContext);
        if ("MonDay".equals(firstDay)) {
            return Calendar.MONDAY;
        }
        if ("SunDay".equals(firstDay)) {
            return Calendar.SUNDAY;
        }
        return Calendar.MONDAY;
    }

    public static FirstDaySetting getInstance() {
        synchronized (FirstDaySetting.class) {
            if (instance == null) {
                instance = new FirstDaySetting();
            }
        }
        return instance;
    }

    public final String readFirstDayOfWeek(Context pContext) {
        return SpUtils.getString(pContext, "first_day_of_week", "MonDay");
    }

    /**
     * Only MONDAY and SUNDAY are handled; any other value saves nothing and posts no event.
     */
    public void setFirstDayOfWeek(int firstDay) {
        switch (firstDay) {
            case Calendar.MONDAY:
                saveMondayAsFirstDay();
                break;
            case Calendar.SUNDAY:
                saveSundayAsFirstDay();
                break;
        }
    }

    /**
     * Storage is written before the event is posted, and the event carries the Calendar constant
     * rather than the stored string.
     */
    public final void saveSundayAsFirstDay() {
        SpUtils.putString(BaseApplication.getAppContext(), "first_day_of_week", "SunDay");
        LiveEventBus.get("KEY_FIRST_DAY_CHANGE").post(Calendar.SUNDAY);
    }

    public final void saveMondayAsFirstDay() {
        SpUtils.putString(BaseApplication.getAppContext(), "first_day_of_week", "MonDay");
        LiveEventBus.get("KEY_FIRST_DAY_CHANGE").post(Calendar.MONDAY);
    }
}
