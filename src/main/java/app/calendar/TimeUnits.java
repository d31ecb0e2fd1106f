/*
 * Converts amounts of days, hours or minutes to milliseconds or minutes and back, switching on
 * TimeType, and gives a whole-day distance from the current time.
 */
package app.calendar;

import com.valletix.calendar.enums.TimeType;

import java.util.Calendar;

public class TimeUnits {

    public static long toMillis(int time, TimeType type) {
        long out = 0 ;
        switch (type) {
            case DAY:{
                // Everything is first reduced to minutes in int arithmetic and scaled to
                // milliseconds at the end; for example, 2 HOUR gives 120 minutes and then
                // 7,200,000. A TimeType not handled here leaves 0.
                out = time * 24 * 60 ;
                break;
            }
            case HOUR:{
                out = time * 60;
                break;
            }
            case MINUTE:{
                out = time;
                break;
            }
        }
        return out * 60 * 1000;
    }

    public static int toMinutes(int time, TimeType type) {
        int out = 0;
        switch (type) {
            case DAY:{
                out = time * 24 * 60;
                break;
            }
            case HOUR:{
                out = time * 60;
                break;
            }
            case MINUTE:{
                out = time;
                break;
            }
        }
        return out;
    }

    public static int fromMillis(long mills ,TimeType type) {
        long out ;
        switch (type) {
            case DAY:{
                // Integer division truncates, so 90 minutes' worth of milliseconds gives 1 for
                // HOUR and 0 for DAY.
                out = mills / (1000 * 60 * 60 * 24);
                break;
            }
            case HOUR:{
                out = mills / (1000 * 60 * 60);
                break;
            }
            case MINUTE:{
                out = mills / (1000 * 60);
                break;
            }
            default:{
                out = 0;
                break;
            }
        }
        return (int)out;
    }

    public static int fromMinutes(int minutes, TimeType type) {
        int out ;
        switch (type) {
            case DAY:{
                // Truncates the same way: 1500 minutes gives 1 day, and 59 minutes gives 0 hours.
                out = minutes / (24 * 60);
                break;
            }
            case HOUR:{
                out = minutes / 60;
                break;
            }
            case MINUTE:{
                out = minutes;
                break;
            }
            default:{
                out = 0;
                break;
            }
        }
        return out;
    }

    public static int daysFromNow(long start) {
        Calendar c = Calendar.getInstance();
        // Both values are whole days since the epoch, so the result counts UTC midnights crossed
        // rather than elapsed 24-hour spans; start is in epoch milliseconds.
        return fromMillis(start, TimeType.DAY) - fromMillis(c.getTimeInMillis(), TimeType.DAY);
    }

}
